package app.opener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.ActionInfo;

@RunWith(RobolectricTestRunner.class)
public class DetailOpenerTest {

    private static ActionInfo action(int linkType, String linkUrl) {
        ActionInfo info = new ActionInfo();
        info.setLinkType(linkType);
        info.setLinkUrl(linkUrl);
        return info;
    }

    @Test
    public void aWebSearchDeepLinkGetsItsRelateIdAndSourceAndCannotNameAComponent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActionInfo info = action(2, "intent://search?q=wifi#Intent;scheme=wkc;action=wifi.intent.action.WEB_SEARCH;"
                + "component=com.other/.Steal;launchFlags=0x1;end");
        info.setRelateIdFlag(1);
        info.setRelateId(7);

        DetailOpener.openDetail(activity, info);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("wifi.intent.action.WEB_SEARCH", started.getAction());
        assertEquals("wkc://search?q=wifi&relateId=7&from=2", started.getDataString());
        assertNull(started.getComponent());
        assertEquals(0, started.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    @Test
    public void aPageOpensInTheAppsBrowserAndAnActionStaysInTheApp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DetailOpener.openDetail(activity, action(1, "https://pages.example/a"));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("wifi.intent.action.WEB_BROWSER", page.getAction());
        assertEquals("https://pages.example/a", page.getStringExtra("url"));
        assertEquals(activity.getPackageName(), page.getPackage());

        // not a web address: nothing opens
        DetailOpener.openDetail(activity, action(1, "file:///sdcard/a.html"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        DetailOpener.openDetail(activity, action(3, "wifi.intent.action.clean"));
        Intent clean = shadowOf(activity).getNextStartedActivity();
        assertEquals("wifi.intent.action.clean", clean.getAction());
        assertEquals(activity.getPackageName(), clean.getPackage());
    }
}
