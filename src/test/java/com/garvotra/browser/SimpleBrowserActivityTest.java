package com.garvotra.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SimpleBrowserActivityTest {

    @Test
    public void theAgreementLinkOpensInThePlainBrowserPage() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("wifi.intent.action.simple.BROWSER",
                Uri.parse("https://policy.example/agreement/privacy/cn.html"));
        intent.setPackage(app.getPackageName());
        intent.putExtra("title", "Privacy policy");
        intent.setComponent(app.getPackageManager().resolveActivity(intent, 0).getComponentInfo().getComponentName());

        SimpleBrowserActivity activity = Robolectric.buildActivity(SimpleBrowserActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        SimpleBrowserFragment fragment = (SimpleBrowserFragment) activity.getFragmentManager()
                .findFragmentByTag(SimpleBrowserFragment.class.getName());
        assertEquals("https://policy.example/agreement/privacy/cn.html", shadowOf(fragment.webView).getLastLoadedUrl());
        assertEquals("Privacy policy", activity.getTitle().toString());
        fragment.titleListener.onTitleReceived("Policy page");
        assertEquals("Policy page", activity.getTitle().toString());
    }
}
