package app.feed.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.melrara.browser.R;
import com.melrara.browser.browser.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.browser.util.EventPoster;
import iy.BrowserLauncher;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    private static TextView item(ShareDialog dialog, String label) {
        GridView grid = dialog.gridView;
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView text = (TextView) grid.getChildAt(i);
            if (label.contentEquals(text.getText())) {
                return text;
            }
        }
        throw new AssertionError("no share item " + label);
    }

    /** The browser's share menu (its event 1520) shares the page: by SMS or email with its address, or its link copied. */
    @Test
    public void theBrowsersPageIsSharedBySmsAndItsLinkCopied() {
        Application app = RuntimeEnvironment.getApplication();
        BrowserLauncher.open(app, "https://news.example/a");
        Intent started = shadowOf(app).getNextStartedActivity();
        started.setComponent(app.getPackageManager().resolveActivity(started, 0).getComponentInfo().getComponentName());
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        EventPoster.postCode(1520);
        shadowOf(Looper.getMainLooper()).idle();
        ShareDialog dialog = browser.webFragment.shareDialog;
        assertTrue(dialog.isShowing());
        item(dialog, "短信").performClick();
        Intent sms = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body").endsWith("\nhttps://news.example/a"));
        assertFalse(dialog.isShowing());

        EventPoster.postCode(1520);
        shadowOf(Looper.getMainLooper()).idle();
        item(dialog, "邮件").performClick();
        Intent email = shadowOf(browser).getNextStartedActivity();
        assertEquals("mailto:", email.getDataString());
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).endsWith("】\nhttps://news.example/a\n\n "));

        EventPoster.postCode(1520);
        shadowOf(Looper.getMainLooper()).idle();
        item(dialog, "复制链接").performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://news.example/a", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** "More" while sharing a picture offers the picture to the apps that take images. */
    @Test
    public void moreOnASharedPictureOpensTheImageShareList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareContent content = new ShareContent();
        content.url = "/sdcard/DCIM/a.jpg";
        new ShareDialog(activity, content, "share_image").onMoreClicked(R.drawable.iv_feed_share_more);
        assertTrue(ShadowDialog.getLatestDialog() instanceof share.ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
