package app.feed.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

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

    /** As the browser's page shares itself: its URL as the title, its page title as the description. */
    @Test
    public void aWebPageIsSharedBySmsAndItsLinkCopied() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareContent content = new ShareContent();
        content.type = "website";
        content.title = "https://news.example/a";
        content.imageUrl = content.description = "News";
        ShareDialog dialog = new ShareDialog(activity, content);
        dialog.show();
        ShadowLooper.idleMainLooper();

        item(dialog, "短信").performClick();
        Intent sms = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        assertEquals("分享自 WiFi清理：【News】\nhttps://news.example/a", sms.getStringExtra("sms_body"));
        assertFalse(dialog.isShowing());

        dialog.show();
        ShadowLooper.idleMainLooper();
        item(dialog, "复制链接").performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://news.example/a", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
