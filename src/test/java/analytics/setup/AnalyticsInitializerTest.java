package analytics.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.webcamx666.clean.R;
import com.zenvirel.alone.ui.splash.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import analytics.EventReporter;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsInitializerTest {
    @Test
    public void theSdkStartsOnceTheUserAgreedOnTheLauncherAndTakesTheAppsEvents() {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(analyticsLog().isEmpty());

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cn_agree).performClick();
        EventReporter.reportWebShow();

        List<String> log = analyticsLog();
        assertEquals("init 06001002", log.get(0));
        assertTrue("the splash's own event, through EventBuilder", log.contains("cl_splash_show {}"));
        assertEquals("cl_web_show {}", log.get(log.size() - 1));
    }

    private static List<String> analyticsLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            messages.add(item.msg);
        }
        return messages;
    }
}
