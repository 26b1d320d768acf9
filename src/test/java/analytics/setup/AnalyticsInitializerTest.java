package analytics.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import analytics.EventReporter;
import delegate.AppDelegate;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsInitializerTest {
    @Test
    public void theSdkStartsOnceTheUserAgreedAndTakesTheAppsEvents() {
        assertTrue(analyticsLog().isEmpty());

        AppDelegate.getInstance().onPrivacyAgreed(true);
        EventReporter.reportWebShow();

        List<String> log = analyticsLog();
        assertEquals("init 06001002", log.get(0));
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
