package com.elbebex.tools.clean.main.set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.webcamx666.clean.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BenefitServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void stopServer() {
        BenefitServer.stop();
    }

    @Test
    public void theEntriesOpenTheAboutPageAndTheAgreementInTheAppsBrowser() throws Exception {
        // The page asks the benefit server whether WeChat is bound.
        BenefitServer.start();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        activity.findViewById(R.id.tv_set_about_us).performClick();
        assertEquals(AboutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.tv_set_service_agreement).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals("wifi.intent.action.BROWSER", browser.getAction());
        assertEquals("https://static.cleaner.example/apps-static/cleanmaster/a/agreement/cn.html",
                browser.getDataString());
        assertEquals(activity.getPackageName(), browser.getPackage());
    }
}
