/*
 * Simulates an ad request for a listener, delivering two callbacks on the Android main thread with
 * a one-second gap between them. When run, it first queues a task that calls the listener's
 * prepare with the ad info. It then blocks the thread that is executing it for one second, and
 * afterwards queues a second task that calls respond with a fixed JSON body, the status 200 and
 * the same ad info. Both tasks go through the main looper's queue, so the listener always sees
 * prepare before respond, and both run on the UI thread. The only shared state is the two final
 * fields set by the constructor, which both tasks read without any locking.
 */
package app.ad.loader;

import browser.DefaultBrowserHelper;

import android.os.Handler;
import android.os.Looper;

import log.LogUtil;

import context.AppContext;

/**
 * Holds no mutable state, so one instance can be run more than once, and each run produces another
 * prepare and respond pair with the same ad info. Because run sleeps, it should execute on a
 * worker thread. If it runs on the main thread, both callbacks still arrive in order, but the UI
 * thread is frozen for the full second, and prepare cannot run until run has returned.
 */
public class DelayedAdLoader implements Runnable {

    /**
     * Receives both callbacks and may be null. Both posted tasks test it when they execute on the
     * main thread rather than when they are queued, so a null listener turns each task into a
     * no-op. It is final, so the main thread reliably sees the value the constructor stored.
     */
    private final AppContext listener;
    /**
     * Forwarded unchanged as the argument to prepare and as the last argument to respond. This
     * class never inspects it or checks it for null, so whatever the caller passes reaches the
     * listener as is.
     */
    private final DefaultBrowserHelper adInfo;

    /**
     * The parameters come in the reverse order of the field declarations, with the ad info first.
     * Neither value is checked here, and a null listener only shows up later as silently skipped
     * callbacks.
     */
    public DelayedAdLoader(DefaultBrowserHelper adInfo, AppContext listener) {
        this.listener = listener;
        this.adInfo = adInfo;
    }

    /**
     * Returns as soon as the second task has been queued, without waiting for either callback to
     * run. The caller's thread is blocked for about one second in total, or for less if it is
     * interrupted.
     */
    @Override
    public void run() {

        // A new Handler bound to the main looper is created for each post, so this works from any
        // thread, including one with no looper of its own. The prepare task is queued before the
        // sleep, so the main thread can run it while this thread is still waiting.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            // Runs on the main thread at some point after being queued. When it runs depends on
            // the main queue's backlog, not on this thread.
            @Override
            public void run() {
                // Because of this check, a null listener still costs the full one-second sleep on
                // the worker thread, but it produces no log line and no callbacks.
                if (listener != null) {
                    // Logged only when a listener exists, and from the main thread. In the log it
                    // therefore marks the moment prepare is about to be delivered, not the moment
                    // run started.
                    LogUtil.log("onPrepare");
                    // Receives the same ad info object that respond later gets as its last
                    // argument, so the listener can match the two calls to one request.
                    listener.prepare(adInfo);
                }
            }
        });

        // 응답올때까지 1초대기.
        try {
            // The one-second wait is measured on the executing thread, not scheduled on the main
            // queue. The gap the listener sees between prepare and respond can therefore be longer
            // than 1000 ms if the main thread is busy, and it could be shorter if prepare itself
            // was delayed in the queue.
            Thread.sleep(1000);
        } catch (InterruptedException e1) {
            // An interrupt ends the wait early. The interrupted flag is restored for the owning
            // thread, and the respond task below is not posted.
            e1.printStackTrace();
            // Runs before the return, so the interrupt status is visible as soon as control goes
            // back to whatever is executing this runnable.
            Thread.currentThread().interrupt();
            // After this early exit the listener has received, or will receive, prepare but never
            // respond. Any code that waits for respond after prepare has to cope with that.
            return;
        }

        // This task is posted only after the sleep, so respond reaches the main queue at least one
        // second after prepare was queued. On an interrupt it is not posted at all.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            // Captures the same two final fields as the first task, so it sees exactly the
            // listener and ad info given to the constructor.
            @Override
            public void run() {
                // 고정된 테스트 응답을 전달.
                if (listener != null) {

                    // Called with three arguments in this order: a JSON string, the integer 200
                    // and the ad info. The status is always 200 and the body never changes, so
                    // there is no error path to exercise here. The top level holds retCd 0, a pvid
                    // and a result object. The result object holds a single entry in subAds, plus
                    // the sizes and flags that follow it and a dc object of tracking lists keyed
                    // by event name. Each tracking entry is an object with a url and a boolean
                    // pos, and pos is true only on the first inview entry in dc and on the inview
                    // entry in subDc. Several URLs keep unexpanded double-underscore tokens such
                    // as __CLICK_ID__, so any code that reads them receives those tokens verbatim.
                    // The pieces are joined as a constant expression, so the body is one string
                    // with no concatenation done at run time.
                    listener.respond(
                            "{\n" +
                                    "\t\"retCd\": 0,\n" +
                                    "\t\"pvid\": \"0a83206d46a05e13f5c100000066\",\n" +
                                    "\t\"result\": {\n" +
                                    "\t\t\"sid\": \"66591509fceb6ede\",\n" +
                                    "\t\t\"subAds\": [{\n" +
                                    "\t\t\t\"creativeId\": \"GuangDianTong3\",\n" +
                                    "\t\t\t\"imgUrls\": [\"https://scpic.chinaz.net/files/pic/pic9/202110/bpic24523.jpg\"],\n" +
                                    "\t\t\t\"feedsPosition\": 0,\n" +
                                    "\t\t\t\"feedsPage\": 0,\n" +
                                    "\t\t\t\"url\": \"https://www.landing.example?__WIDTH_PIXEL__aaa__HEIGHT_PIXEL__aaa__DOWN_X__aaa__DOWN_Y__aaa__UP_X__aaa__UP_Y__\",\n" +
                                    "\t\t\t\"feedsType\": 0,\n" +
                                    "\t\t\t\"popupType\": 0,\n" +
                                    "\t\t\t\"fromId\": 102,\n" +
                                    "\t\t\t\"subDc\": {\n" +
                                    "\t\t\t\t\"installed\": [{\n" +
                                    "\t\t\t\t\t\"url\": \"https://t.gdt.qq.com/conv/alliance/api/conv?client=6&action_id=6&click_id=__CLICK_ID__&product_id=APP_ID_PLACEHOLDER\",\n" +
                                    "\t\t\t\t\t\"pos\": false\n" +
                                    "\t\t\t\t}],\n" +
                                    "\t\t\t\t\"downloading\": [{\n" +
                                    "\t\t\t\t\t\"url\": \"https://t.gdt.qq.com/conv/alliance/api/conv?client=6&action_id=5&click_id=__CLICK_ID__&product_id=APP_ID_PLACEHOLDER\",\n" +
                                    "\t\t\t\t\t\"pos\": false\n" +
                                    "\t\t\t\t}],\n" +
                                    "\t\t\t\t\"inview\": [{\n" +
                                    "\t\t\t\t\t\"url\": \"https://v2.gdt.qq.com/gdt_stats.fcg?viewid=TtEfMSW8qi_dJGVwcEtyaox6eJ68cqODhtY!lOioMmypagOQlziHd_xFvjxijynGGygFz_9gv_l7qjghmE!kxAgYswe0CFiTyt2NzhEahcLRkj8K24hmxcIpXriPYXFOeJXCBkw5sDFCQvQ!VtPrBitYpn_E4arltNQ1htoMNDVf_Z_eqf01jqSEMNEbkbnl!7cqcppCtE447uAUnmeLvF1xGI8pzfl0wavJ4QqkdYi9K3kC2DGJ1Xu6i8fS9_1OvevuSwRfPfPZiiWMoOImmQ&i=1&os=2&datatype=json&xp=0&pre_as=1\",\n" +
                                    "\t\t\t\t\t\"pos\": true\n" +
                                    "\t\t\t\t}],\n" +
                                    "\t\t\t\t\"downloaded\": [{\n" +
                                    "\t\t\t\t\t\"url\": \"https://t.gdt.qq.com/conv/alliance/api/conv?client=6&action_id=7&click_id=__CLICK_ID__&product_id=APP_ID_PLACEHOLDER\",\n" +
                                    "\t\t\t\t\t\"pos\": false\n" +
                                    "\t\t\t\t}]\n" +
                                    "\t\t\t},\n" +
                                    "\t\t\t\"dlUrl\": \"http://s.downpp.com//anzhuo1/apkazbglq_v5.6.0_2265.com.apk\",\n" +
                                    "\t\t\t\"app\": {\n" +
                                    "\t\t\t\t\"pkg\": \"com.example.cardgame\",\n" +
                                    "\t\t\t\t\"icon\": \"https://pgdt.ugdtimg.com/gdt/0/EAArcE3AEsAEsAAAKp0BdprHUCRX4N6lZ.jpg/0?ck=2f94ed85bfd178c801c5365950f02042\"\n" +
                                    "\t\t\t},\n" +
                                    "\t\t\t\"macrosType\": 1,\n" +
                                    "\t\t\t\"video\": {\n" +
                                    "\t\t\t\t\"dura\": 0,\n" +
                                    "\t\t\t\t\"src\": \"https://adsmind.ugdtimg.com/ads_svp_video__0b6bzmaacaaaj4aonaqsgfpbvsyeahfqaaka.f32.mp4?dis_k=a9ac21af58f304079b820f821fc90e58&dis_t=1578297401\"\n" +
                                    "\t\t\t}\n" +
                                    "\t\t}],\n" +
                                    "\t\t\"closeType\": 1,\n" +
                                    "\t\t\"skip\": true,\n" +
                                    "\t\t\"width\": 1280,\n" +
                                    "\t\t\"height\": 720,\n" +
                                    "\t\t\"interval\": 10,\n" +
                                    "\t\t\"expire\": 86400,\n" +
                                    "\t\t\"ext\": {\n" +
                                    "\t\t\t\"dialogDisable\": 1,\n" +
                                    "\t\t\t\"is_inner_dsp\": 0,\n" +
                                    "\t\t\t\"showDialog\": 1,\n" +
                                    "\t\t\t\"adxsid\": \"66591509fceb6ede\",\n" +
                                    "\t\t\t\"filterApp\": 1\n" +
                                    "\t\t},\n" +
                                    "\t\t\"dc\": {\n" +
                                    "\t\t\t\"installed\": [{\n" +
                                    "\t\t\t\t\"url\": \"https://t1.adx.example/adx/click?price=Sf3pbQMfTQpcTQ9ytHT3Mkt3tBDHtnTsbDz4MOyxWB3KA3W5AHSrqxTwM4G8tPYwU0trSHTX1OVwbQRsTr9dCQirTQiyUPSYTPMHMOWX1OVGqHTwtOEY17t37f3pbQRsTPR4UQUdTwtJM7WXAOV4bOR4tHDyMQpcUQ9YUOqKtPUfMOayTP3kMrSlCPMcUftZqHTsAQYcUP9Ht7Ks1OWrbQVsUuowU0sfUPU2UQ9sULscUQ9rFPacUQa2UQRsUZscUr9cFPaYUPR2UQMsUwscTr9cFPalUPa2Uk9sUwswUk9Y7wsrTPVsFPUlUPU2UrpsUZsYUP9wFPVcUP92TPRsUwsYTr9wFPVyUPU2TQ9sUZs4UQ9cFPDcUQa2Tk9sUZsfUk9wFPMrUPEXULsfTr9cFPScUPR2TrRsULslTP9cFPi4UPa2CPMsULslTr9cFPilUPa2CPpsUZslCQVwFPpsUPU2CQRfULsyUkScFPpYUPR2CQDsULckA3GptOq4t4ocUkUYTQilCPil7rRsFB4Y7rEXU0c8tBTXU0cYULyd1fEem0ykAfY2tBK8tEGjM7Tj7rMrqH3sbQDlFkRcTLlcUPMeUQMsqxWrbQa4TrirTkMYUPRHSfG4SHT3bQaHSfK5z4GY1O43bQa4TrirTkMYUPRHAOup1OEX1OVGzf3H1Lt8AOu8bQifTrUsTQ9rTrRlUr9sT0tJMOUGCDUhUpDhVQahCQRhTYVhCPDHtBK8tPY4CQifMkqpTkRwUHVYtQKKCP9YUPKHCPzkTBDlMOMstLtHSHGJbLtYm7g37f3pbLtwzEGKz7WjbLtwzEG8tPYHSfKKSHuXzn3stQYsqxTjM7q37dqKzB35bQ9HMOTk7f3pbQ9HSdTs7dTwMf3pbLtrSdgXM7gs1OVGqxWKMkYsqHy3zdTX1OVGqHur1QYHtBuYMO327dgKtfuXSfG4SHT3bOt3tOWrqHW3zBE8AEGsMOz37dgf1OVGUBWpUPDrTPSlMrSYTBasCBEktOTZUQpsUkRfUBTHMr9HzBE81H3XSBEwMO43zBuwbQalTQ3oTQMfUns4TxscUrawUwtk1r4pUBRsUkKpTQEpCQu3tQidTQE3tParUPuZCQicUkD4UPgkUfTHUPad&pvsid=66591509fceb6ede&t=5\",\n" +
                                    "\t\t\t\t\"pos\": false\n" +
                                    "\t\t\t}],\n" +
                                    "\t\t\t\"videoAutoS\": [{\n" +
                                    "\t\t\t\t\"url\": \"https://t1.adx.example/adx/tracking?price=Sf3pbQMfTQpcTQ9ytHT3Mkt3tBDHtnTsbDz4MOyxWB3KA3W5AHSrqxTwM4G8tPYwU0trSHTX1OVwbQRsTr9dCQirTQiyUPSYTPMHMOWX1OVGqHTwtOEY17t37f3pbQRsTPR4UQUdTwtJM7WXAOV4bOR4tHDyMQpcUQ9YUOqKtPUfMOayTP3kMrSlCPMcUftZqHTsAQYcUP9Ht7Ks1OWrbQVsUuowU0sfUPU2UQ9sULscUQ9rFPacUQa2UQRsUZscUr9cFPaYUPR2UQMsUwscTr9cFPalUPa2Uk9sUwswUk9Y7wsrTPVsFPUlUPU2UrpsUZsYUP9wFPVcUP92TPRsUwsYTr9wFPVyUPU2TQ9sUZs4UQ9cFPDcUQa2Tk9sUZsfUk9wFPMrUPEXULsfTr9cFPScUPR2TrRsULslTP9cFPi4UPa2CPMsULslTr9cFPilUPa2CPpsUZslCQVwFPpsUPU2CQRfULsyUkScFPpYUPR2CQDsULckA3GptOq4t4ocUkUYTQilCPil7rRsFB4Y7rEXU0c8tBTXU0cYULyd1fEem0ykAfY2tBK8tEGjM7Tj7rMrqH3sbQDlFkRcTLlcUPMeUQMsqxWrbQa4TrirTkMYUPRHSfG4SHT3bQaHSfK5z4GY1O43bQa4TrirTkMYUPRHAOup1OEX1OVGzf3H1Lt8AOu8bQifTrUsTQ9rTrRlUr9sT0tJMOUGCDUhUpDhVQahCQRhTYVhCPDHtBK8tPY4CQifMkqpTkRwUHVYtQKKCP9YUPKHCPzkTBDlMOMstLtHSHGJbLtYm7g37f3pbLtwzEGKz7WjbLtwzEG8tPYHSfKKSHuXzn3stQYsqxTjM7q37dqKzB35bQ9HMOTk7f3pbQ9HSdTs7dTwMf3pbLtrSdgXM7gs1OVGqxWKMkYsqHy3zdTX1OVGqHur1QYHtBuYMO327dgKtfuXSfG4SHT3bOt3tOWrqHW3zBE8AEGsMOz37dgf1OVGUBWpUPDrTPSlMrSYTBasCBEktOTZUQpsUkRfUBTHMr9HzBE81H3XSBEwMO43zBuwbQalTQ3oTQMfUns4TxscUrawUwtk1r4pUBRsUkKpTQEpCQu3tQidTQE3tParUPuZCQicUkD4UPgkUfTHUPad&pvsid=66591509fceb6ede&url=&vtime=&vstat=4\",\n" +
                                    "\t\t\t\t\"pos\": false\n" +
                                    "\t\t\t}],\n" +
                                    "\t\t\t\"downloading\": [{\n" +
                                    "\t\t\t\t\"url\": \"https://t1.adx.example/adx/click?price=Sf3pbQMfTQpcTQ9ytHT3Mkt3tBDHtnTsbDz4MOyxWB3KA3W5AHSrqxTwM4G8tPYwU0trSHTX1OVwbQRsTr9dCQirTQiyUPSYTPMHMOWX1OVGqHTwtOEY17t37f3pbQRsTPR4UQUdTwtJM7WXAOV4bOR4tHDyMQpcUQ9YUOqKtPUfMOayTP3kMrSlCPMcUftZqHTsAQYcUP9Ht7Ks1OWrbQVsUuowU0sfUPU2UQ9sULscUQ9rFPacUQa2UQRsUZscUr9cFPaYUPR2UQMsUwscTr9cFPalUPa2Uk9sUwswUk9Y7wsrTPVsFPUlUPU2UrpsUZsYUP9wFPVcUP92TPRsUwsYTr9wFPVyUPU2TQ9sUZs4UQ9cFPDcUQa2Tk9sUZsfUk9wFPMrUPEXULsfTr9cFPScUPR2TrRsULslTP9cFPi4UPa2CPMsULslTr9cFPilUPa2CPpsUZslCQVwFPpsUPU2CQRfULsyUkScFPpYUPR2CQDsULckA3GptOq4t4ocUkUYTQilCPil7rRsFB4Y7rEXU0c8tBTXU0cYULyd1fEem0ykAfY2tBK8tEGjM7Tj7rMrqH3sbQDlFkRcTLlcUPMeUQMsqxWrbQa4TrirTkMYUPRHSfG4SHT3bQaHSfK5z4GY1O43bQa4TrirTkMYUPRHAOup1OEX1OVGzf3H1Lt8AOu8bQifTrUsTQ9rTrRlUr9sT0tJMOUGCDUhUpDhVQahCQRhTYVhCPDHtBK8tPY4CQifMkqpTkRwUHVYtQKKCP9YUPKHCPzkTBDlMOMstLtHSHGJbLtYm7g37f3pbLtwzEGKz7WjbLtwzEG8tPYHSfKKSHuXzn3stQYsqxTjM7q37dqKzB35bQ9HMOTk7f3pbQ9HSdTs7dTwMf3pbLtrSdgXM7gs1OVGqxWKMkYsqHy3zdTX1OVGqHur1QYHtBuYMO327dgKtfuXSfG4SHT3bOt3tOWrqHW3zBE8AEGsMOz37dgf1OVGUBWpUPDrTPSlMrSYTBasCBEktOTZUQpsUkRfUBTHMr9HzBE81H3XSBEwMO43zBuwbQalTQ3oTQMfUns4TxscUrawUwtk1r4pUBRsUkKpTQEpCQu3tQidTQE3tParUPuZCQicUkD4UPgkUfTHUPad&pvsid=66591509fceb6ede&t=3\",\n" +
                                    "\t\t\t\t\"pos\": false\n" +
                                    "\t\t\t}],\n" +
                                    "\t\t\t\"show\": [{\n" +
                                    "\t\t\t\t\"url\": \"https://t1.adx.example/adx/win?sid=66591509fceb6ede&pvsid=66591509fceb6ede&showpv=Sf3pbQMfTQpcTQ9ytHT3Mkt3tBDHtnTsbDz4MOyxWB3KA3W5AHSrqxTwM4G8tPYwU0tp1B3pbQDyCPtZUHVfUkRwtPW3CBalUPVsCBMlTfUYtQKKtkg3qH3JtOpGCPMdUr94UPUdUkirUP9YqH4KMrYyVrjwWQ8gUQjyUkjdWPjlTLtrAduwMfDGULtrSHTX1OVwbQRsTr9dCQirTQiyUPSYTPMHMdgJbQasU0t3mng8tnUGTP9c7rRsXkMsUdlcUP9cXkacUPTIUQacU7lcUk9wXkarUPEIUQVsUxlcTk9rXkadUPEIUQisU7lwUP9rXkRwUPWXXkUYTPgIUrisUdlrCQ9wXkVsUPqITPasUnlYUk9rXkVdUPqITPpsUdl4UP9wXkDcUPEITQacU7lfUP9wXkMwUPqITkUsUuocXkMdUPEITrasUxldUk9cXkiYUPEICPDsU7llTk9cXkidUPEICPisU7llCQ9wXkiyTPqICQ9sUdlyUkMcXkpwTrEICQVsUxlyTQ9cXHTe7fW3Mxux7rawUrV4CPilCPKXUkgIA7WXUuosXH3pM4osXxVcFxzNMOylFHT5A7yp1B3p7fKKSfKXTkUHSfK5z4GY1O43bQa4TrirTkMYUPRHAOup1OEX1OVGzf3H1Lt8AOu8bQifTrUsTQ9rTrRlUr9sT0tJMOUGCDUhUpDhVQahCQRhTYVhCPDHtBK8tPY4CQifMkqpTkRwUHVYtQKKCP9YUPKHCPzkTBDlMOMstLt8S4G8Axt8t7SGULtHSHGJbLtYm7g37f3pbLtwzEGKz7WjbLtwzEG8tPYHSfKKSHuXzn3stQYsqxTjM7q37dqKzB35bQ9HMOTk7f3pbQ9HSdTs7dTwMf3pbLtrSdgXM7gs1OVGqxWKMkYsqHy3zdTX1OVGqxq5zOyp7f3pbQ9Ht7T8bLtpt7WK1OcXSBExtuGrAduwMfDGtHu3tnUHtBuYMO327dgKtfuXSnt8tPYstBVsTQUYTrKkTrVYMQ9lMOT3MfRcCQ9wUkMsMftkU0tYMO3v1uGsM7qKAOuYt7RGUQi4C7s4TkMsXPDfXParUQRrqHTNbQarTHTkTHadTBVdCPiYUralTHtKCPT3UHU4tHarTr3HUHWZMfVfUOa&from=\",\n" +
                                    "\t\t\t\t\"pos\": false\n" +
                                    "\t\t\t}, {\n" +
                                    "\t\t\t\t\"url\": \"http://test.dc.example/cds-dc-website/dc.do?a=0&app=A0008&ci=debug&cid=1&dhid=5986b2d6222d4e8a80408f87c4e8af0e&nid=66591509fceb6ede&pid=cds099001&pn=1&pos=1&pvid=0a83206d46a05e13f5c100000066&spid=cds004002&vc=1234588888\",\n" +
                                    "\t\t\t\t\"pos\": false\n" +
                                    "\t\t\t}],\n" +

                                    "\t\t\t\"inview\": [{\n" +
                                    "\t\t\t\t\"url\": \"https://t1.adx.example/adx/win2?sid=66591509fceb6ede&pvsid=66591509fceb6ede&showpv=Sf3pbQMfTQpcTQ9ytHT3Mkt3tBDHtnTsbDz4MOyxWB3KA3W5AHSrqxTwM4G8tPYwU0tp1B3pbQDyCPtZUHVfUkRwtPW3CBalUPVsCBMlTfUYtQKKtkg3qH3JtOpGCPMdUr94UPUdUkirUP9YqH4KMrYyVrjwWQ8gUQjyUkjdWPjlTLtrAduwMfDGULtrSHTX1OVwbQRsTr9dCQirTQiyUPSYTPMHMdgJbQasU0t3mng8tnUGTP9c7rRsXkMsUdlcUP9cXkacUPTIUQacU7lcUk9wXkarUPEIUQVsUxlcTk9rXkadUPEIUQisU7lwUP9rXkRwUPWXXkUYTPgIUrisUdlrCQ9wXkVsUPqITPasUnlYUk9rXkVdUPqITPpsUdl4UP9wXkDcUPEITQacU7lfUP9wXkMwUPqITkUsUuocXkMdUPEITrasUxldUk9cXkiYUPEICPDsU7llTk9cXkidUPEICPisU7llCQ9wXkiyTPqICQ9sUdlyUkMcXkpwTrEICQVsUxlyTQ9cXHTe7fW3Mxux7rawUrV4CPilCPKXUkgIA7WXUuosXH3pM4osXxVcFxzNMOylFHT5A7yp1B3p7fKKSfKXTkUHSfK5z4GY1O43bQa4TrirTkMYUPRHAOup1OEX1OVGzf3H1Lt8AOu8bQifTrUsTQ9rTrRlUr9sT0tJMOUGCDUhUpDhVQahCQRhTYVhCPDHtBK8tPY4CQifMkqpTkRwUHVYtQKKCP9YUPKHCPzkTBDlMOMstLt8S4G8Axt8t7SGULtHSHGJbLtYm7g37f3pbLtwzEGKz7WjbLtwzEG8tPYHSfKKSHuXzn3stQYsqxTjM7q37dqKzB35bQ9HMOTk7f3pbQ9HSdTs7dTwMf3pbLtrSdgXM7gs1OVGqxWKMkYsqHy3zdTX1OVGqxq5zOyp7f3pbQ9Ht7T8bLtpt7WK1OcXSBExtuGrAduwMfDGtHu3tnUHtBuYMO327dgKtfuXSnt8tPYstBVsTQUYTrKkTrVYMQ9lMOT3MfRcCQ9wUkMsMftkU0tYMO3v1uGsM7qKAOuYt7RGUQi4C7s4TkMsXPDfXParUQRrqHTNbQarTHTkTHadTBVdCPiYUralTHtKCPT3UHU4tHarTr3HUHWZMfVfUOa&from=\",\n" +
                                    "\t\t\t\t\"pos\": true\n" +
                                    "\t\t\t}, {\n" +
                                    "\t\t\t\t\"url\": \"http://test.dc.example/cds-dc-website/dc.do?a=0&app=A0008&ci=debug&cid=1&dhid=5986b2d6222d4e8a80408f87c4e8af0e&nid=66591509fceb6ede&pid=cds099002&pn=1&pos=1&pvid=0a83206d46a05e13f5c100000066&spid=cds004002&vc=1234588888\",\n" +
                                    "\t\t\t\t\"pos\": false\n" +
                                    "\t\t\t}],\n" +
                                    "\t\t\t\"videoE\": [{\n" +
                                    "\t\t\t\t\"url\": \"https://vr.gdt.qq.com/gdt_stats.fcg?&datatype=json&viewid=TtEfMSW8qi_dJGVwcEtyaox6eJ68cqODhtY!lOioMmypagOQlziHd_xFvjxijynGGygFz_9gv_l7qjghmE!kxAgYswe0CFiTyt2NzhEahcLRkj8K24hmxcIpXriPYXFOeJXCBkw5sDFCQvQ!VtPrBitYpn_E4arltNQ1htoMNDVf_Z_eqf01jqSEMNEbkbnl!7cqcppCtE447uAUnmeLvF1xGI8pzfl0wavJ4QqkdYi9K3kC2DGJ1Xu6i8fS9_1OvevuSwRfPfPZiiWMoOImmQ&video=%7b%22vt%22%3a%22__VIDEO_TIME__%22%2c%22bt%22%3a%22__BEGIN_TIME__%22%2c%22et%22%3a%22__END_TIME__%22%2c%22bf%22%3a%22__PLAY_FIRST_FRAME__%22%2c%22ef%22%3a%22__PLAY_LAST_FRAME__%22%2c%22pp%22%3a%22__SCENE__%22%2c%22pa%22%3a%22__TYPE__%22%2c%22pb%22%3a%22__BEHAVIOR__%22%2c%22ps%22%3a%22__STATUS__%22%7d\",\n" +
                                    "\t\t\t\t\"pos\": false\n" +
                                    "\t\t\t}],\n" +
                                    "\t\t\t\"videoS\": [{\n" +
                                    "\t\t\t\t\"url\": \"https://vr.gdt.qq.com/gdt_stats.fcg?&datatype=json&viewid=TtEfMSW8qi_dJGVwcEtyaox6eJ68cqODhtY!lOioMmypagOQlziHd_xFvjxijynGGygFz_9gv_l7qjghmE!kxAgYswe0CFiTyt2NzhEahcLRkj8K24hmxcIpXriPYXFOeJXCBkw5sDFCQvQ!VtPrBitYpn_E4arltNQ1htoMNDVf_Z_eqf01jqSEMNEbkbnl!7cqcppCtE447uAUnmeLvF1xGI8pzfl0wavJ4QqkdYi9K3kC2DGJ1Xu6i8fS9_1OvevuSwRfPfPZiiWMoOImmQ&video=%7b%22vt%22%3a%22__VIDEO_TIME__%22%2c%22bt%22%3a%22__BEGIN_TIME__%22%2c%22et%22%3a%22__END_TIME__%22%2c%22bf%22%3a%22__PLAY_FIRST_FRAME__%22%2c%22ef%22%3a%22__PLAY_LAST_FRAME__%22%2c%22pp%22%3a%22__SCENE__%22%2c%22pa%22%3a%22__TYPE__%22%2c%22pb%22%3a%22__BEHAVIOR__%22%2c%22ps%22%3a%22__STATUS__%22%7d\",\n" +
                                    "\t\t\t\t\"pos\": false\n" +
                                    "\t\t\t}],\n" +
                                    "\t\t\t\"click\": [{\n" +
                                    "\t\t\t\t\"url\": \"https://t1.adx.example/adx/click?price=Sf3pbQMfTQpcTQ9ytHT3Mkt3tBDHtnTsbDz4MOyxWB3KA3W5AHSrqxTwM4G8tPYwU0trSHTX1OVwbQRsTr9dCQirTQiyUPSYTPMHMOWX1OVGqHTwtOEY17t37f3pbQRsTPR4UQUdTwtJM7WXAOV4bOR4tHDyMQpcUQ9YUOqKtPUfMOayTP3kMrSlCPMcUftZqHTsAQYcUP9Ht7Ks1OWrbQVsUuowU0sfUPU2UQ9sULscUQ9rFPacUQa2UQRsUZscUr9cFPaYUPR2UQMsUwscTr9cFPalUPa2Uk9sUwswUk9Y7wsrTPVsFPUlUPU2UrpsUZsYUP9wFPVcUP92TPRsUwsYTr9wFPVyUPU2TQ9sUZs4UQ9cFPDcUQa2Tk9sUZsfUk9wFPMrUPEXULsfTr9cFPScUPR2TrRsULslTP9cFPi4UPa2CPMsULslTr9cFPilUPa2CPpsUZslCQVwFPpsUPU2CQRfULsyUkScFPpYUPR2CQDsULckA3GptOq4t4ocUkUYTQilCPil7rRsFB4Y7rEXU0c8tBTXU0cYULyd1fEem0ykAfY2tBK8tEGjM7Tj7rMrqH3sbQDlFkRcTLlcUPMeUQMsqxWrbQa4TrirTkMYUPRHSfG4SHT3bQaHSfK5z4GY1O43bQa4TrirTkMYUPRHAOup1OEX1OVGzf3H1Lt8AOu8bQifTrUsTQ9rTrRlUr9sT0tJMOUGCDUhUpDhVQahCQRhTYVhCPDHtBK8tPY4CQifMkqpTkRwUHVYtQKKCP9YUPKHCPzkTBDlMOMstLtHSHGJbLtYm7g37f3pbLtwzEGKz7WjbLtwzEG8tPYHSfKKSHuXzn3stQYsqxTjM7q37dqKzB35bQ9HMOTk7f3pbQ9HSdTs7dTwMf3pbLtrSdgXM7gs1OVGqxWKMkYsqHy3zdTX1OVGqHur1QYHtBuYMO327dgKtfuXSfG4SHT3bOt3tOWrqHW3zBE8AEGsMOz37dgf1OVGUBWpUPDrTPSlMrSYTBasCBEktOTZUQpsUkRfUBTHMr9HzBE81H3XSBEwMO43zBuwbQalTQ3oTQMfUns4TxscUrawUwtk1r4pUBRsUkKpTQEpCQu3tQidTQE3tParUPuZCQicUkD4UPgkUfTHUPad&pvsid=66591509fceb6ede\",\n" +
                                    "\t\t\t\t\"pos\": false\n" +
                                    "\t\t\t}, {\n" +
                                    "\t\t\t\t\"url\": \"http://test.dc.example/cds-dc-website/dc.do?a=0&app=A0008&ci=debug&cid=1&dhid=5986b2d6222d4e8a80408f87c4e8af0e&nid=66591509fceb6ede&pid=cds099003&pn=1&pos=1&pvid=0a83206d46a05e13f5c100000066&spid=cds004002&vc=1234588888\",\n" +
                                    "\t\t\t\t\"pos\": false\n" +
                                    "\t\t\t}],\n" +
                                    "\t\t\t\"downloaded\": [{\n" +
                                    "\t\t\t\t\"url\": \"https://t1.adx.example/adx/click?price=Sf3pbQMfTQpcTQ9ytHT3Mkt3tBDHtnTsbDz4MOyxWB3KA3W5AHSrqxTwM4G8tPYwU0trSHTX1OVwbQRsTr9dCQirTQiyUPSYTPMHMOWX1OVGqHTwtOEY17t37f3pbQRsTPR4UQUdTwtJM7WXAOV4bOR4tHDyMQpcUQ9YUOqKtPUfMOayTP3kMrSlCPMcUftZqHTsAQYcUP9Ht7Ks1OWrbQVsUuowU0sfUPU2UQ9sULscUQ9rFPacUQa2UQRsUZscUr9cFPaYUPR2UQMsUwscTr9cFPalUPa2Uk9sUwswUk9Y7wsrTPVsFPUlUPU2UrpsUZsYUP9wFPVcUP92TPRsUwsYTr9wFPVyUPU2TQ9sUZs4UQ9cFPDcUQa2Tk9sUZsfUk9wFPMrUPEXULsfTr9cFPScUPR2TrRsULslTP9cFPi4UPa2CPMsULslTr9cFPilUPa2CPpsUZslCQVwFPpsUPU2CQRfULsyUkScFPpYUPR2CQDsULckA3GptOq4t4ocUkUYTQilCPil7rRsFB4Y7rEXU0c8tBTXU0cYULyd1fEem0ykAfY2tBK8tEGjM7Tj7rMrqH3sbQDlFkRcTLlcUPMeUQMsqxWrbQa4TrirTkMYUPRHSfG4SHT3bQaHSfK5z4GY1O43bQa4TrirTkMYUPRHAOup1OEX1OVGzf3H1Lt8AOu8bQifTrUsTQ9rTrRlUr9sT0tJMOUGCDUhUpDhVQahCQRhTYVhCPDHtBK8tPY4CQifMkqpTkRwUHVYtQKKCP9YUPKHCPzkTBDlMOMstLtHSHGJbLtYm7g37f3pbLtwzEGKz7WjbLtwzEG8tPYHSfKKSHuXzn3stQYsqxTjM7q37dqKzB35bQ9HMOTk7f3pbQ9HSdTs7dTwMf3pbLtrSdgXM7gs1OVGqxWKMkYsqHy3zdTX1OVGqHur1QYHtBuYMO327dgKtfuXSfG4SHT3bOt3tOWrqHW3zBE8AEGsMOz37dgf1OVGUBWpUPDrTPSlMrSYTBasCBEktOTZUQpsUkRfUBTHMr9HzBE81H3XSBEwMO43zBuwbQalTQ3oTQMfUns4TxscUrawUwtk1r4pUBRsUkKpTQEpCQu3tQidTQE3tParUPuZCQicUkD4UPgkUfTHUPad&pvsid=66591509fceb6ede&t=4\",\n" +
                                    "\t\t\t\t\"pos\": false\n" +
                                    "\t\t\t}],\n" +
                                    "\t\t\t\"videoHandS\": [{\n" +
                                    "\t\t\t\t\"url\": \"https://t1.adx.example/adx/tracking?price=Sf3pbQMfTQpcTQ9ytHT3Mkt3tBDHtnTsbDz4MOyxWB3KA3W5AHSrqxTwM4G8tPYwU0trSHTX1OVwbQRsTr9dCQirTQiyUPSYTPMHMOWX1OVGqHTwtOEY17t37f3pbQRsTPR4UQUdTwtJM7WXAOV4bOR4tHDyMQpcUQ9YUOqKtPUfMOayTP3kMrSlCPMcUftZqHTsAQYcUP9Ht7Ks1OWrbQVsUuowU0sfUPU2UQ9sULscUQ9rFPacUQa2UQRsUZscUr9cFPaYUPR2UQMsUwscTr9cFPalUPa2Uk9sUwswUk9Y7wsrTPVsFPUlUPU2UrpsUZsYUP9wFPVcUP92TPRsUwsYTr9wFPVyUPU2TQ9sUZs4UQ9cFPDcUQa2Tk9sUZsfUk9wFPMrUPEXULsfTr9cFPScUPR2TrRsULslTP9cFPi4UPa2CPMsULslTr9cFPilUPa2CPpsUZslCQVwFPpsUPU2CQRfULsyUkScFPpYUPR2CQDsULckA3GptOq4t4ocUkUYTQilCPil7rRsFB4Y7rEXU0c8tBTXU0cYULyd1fEem0ykAfY2tBK8tEGjM7Tj7rMrqH3sbQDlFkRcTLlcUPMeUQMsqxWrbQa4TrirTkMYUPRHSfG4SHT3bQaHSfK5z4GY1O43bQa4TrirTkMYUPRHAOup1OEX1OVGzf3H1Lt8AOu8bQifTrUsTQ9rTrRlUr9sT0tJMOUGCDUhUpDhVQahCQRhTYVhCPDHtBK8tPY4CQifMkqpTkRwUHVYtQKKCP9YUPKHCPzkTBDlMOMstLtHSHGJbLtYm7g37f3pbLtwzEGKz7WjbLtwzEG8tPYHSfKKSHuXzn3stQYsqxTjM7q37dqKzB35bQ9HMOTk7f3pbQ9HSdTs7dTwMf3pbLtrSdgXM7gs1OVGqxWKMkYsqHy3zdTX1OVGqHur1QYHtBuYMO327dgKtfuXSfG4SHT3bOt3tOWrqHW3zBE8AEGsMOz37dgf1OVGUBWpUPDrTPSlMrSYTBasCBEktOTZUQpsUkRfUBTHMr9HzBE81H3XSBEwMO43zBuwbQalTQ3oTQMfUns4TxscUrawUwtk1r4pUBRsUkKpTQEpCQu3tQidTQE3tParUPuZCQicUkD4UPgkUfTHUPad&pvsid=66591509fceb6ede&url=&vtime=&vstat=5\",\n" +
                                    "\t\t\t\t\"pos\": false\n" +
                                    "\t\t\t}],\n" +
                                    "\t\t\t\"videoPause\": [{\n" +
                                    "\t\t\t\t\"url\": \"https://t1.adx.example/adx/tracking?price=Sf3pbQMfTQpcTQ9ytHT3Mkt3tBDHtnTsbDz4MOyxWB3KA3W5AHSrqxTwM4G8tPYwU0trSHTX1OVwbQRsTr9dCQirTQiyUPSYTPMHMOWX1OVGqHTwtOEY17t37f3pbQRsTPR4UQUdTwtJM7WXAOV4bOR4tHDyMQpcUQ9YUOqKtPUfMOayTP3kMrSlCPMcUftZqHTsAQYcUP9Ht7Ks1OWrbQVsUuowU0sfUPU2UQ9sULscUQ9rFPacUQa2UQRsUZscUr9cFPaYUPR2UQMsUwscTr9cFPalUPa2Uk9sUwswUk9Y7wsrTPVsFPUlUPU2UrpsUZsYUP9wFPVcUP92TPRsUwsYTr9wFPVyUPU2TQ9sUZs4UQ9cFPDcUQa2Tk9sUZsfUk9wFPMrUPEXULsfTr9cFPScUPR2TrRsULslTP9cFPi4UPa2CPMsULslTr9cFPilUPa2CPpsUZslCQVwFPpsUPU2CQRfULsyUkScFPpYUPR2CQDsULckA3GptOq4t4ocUkUYTQilCPil7rRsFB4Y7rEXU0c8tBTXU0cYULyd1fEem0ykAfY2tBK8tEGjM7Tj7rMrqH3sbQDlFkRcTLlcUPMeUQMsqxWrbQa4TrirTkMYUPRHSfG4SHT3bQaHSfK5z4GY1O43bQa4TrirTkMYUPRHAOup1OEX1OVGzf3H1Lt8AOu8bQifTrUsTQ9rTrRlUr9sT0tJMOUGCDUhUpDhVQahCQRhTYVhCPDHtBK8tPY4CQifMkqpTkRwUHVYtQKKCP9YUPKHCPzkTBDlMOMstLtHSHGJbLtYm7g37f3pbLtwzEGKz7WjbLtwzEG8tPYHSfKKSHuXzn3stQYsqxTjM7q37dqKzB35bQ9HMOTk7f3pbQ9HSdTs7dTwMf3pbLtrSdgXM7gs1OVGqxWKMkYsqHy3zdTX1OVGqHur1QYHtBuYMO327dgKtfuXSfG4SHT3bOt3tOWrqHW3zBE8AEGsMOz37dgf1OVGUBWpUPDrTPSlMrSYTBasCBEktOTZUQpsUkRfUBTHMr9HzBE81H3XSBEwMO43zBuwbQalTQ3oTQMfUns4TxscUrawUwtk1r4pUBRsUkKpTQEpCQu3tQidTQE3tParUPuZCQicUkD4UPgkUfTHUPad&pvsid=66591509fceb6ede&url=&vtime=&vstat=6\",\n" +
                                    "\t\t\t\t\"pos\": false\n" +
                                    "\t\t\t}]\n" +
                                    "\t\t}\n" +
                                    "\t}\n" +
                                    "}", 200,
                            adInfo
                    );

                }

            }
        });

    }

}
