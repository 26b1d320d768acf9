package com.elbebex.filemanager.main.ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

    private static Intent photoIntent(Context context) {
        return new Intent("com.melrara.browser.media.photo").setPackage(context.getPackageName());
    }

    @Test
    public void thePhotoActionPagesThroughTheListFromTheGivenPicture() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<String> images = new ArrayList<>(Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg", "/sdcard/DCIM/c.jpg"));
        Intent intent = photoIntent(context)
                .putExtra("path", images.get(1))
                .putStringArrayListExtra("imagelist", images)
                .putExtra("curIndex", 1);
        ResolveInfo target = context.getPackageManager().resolveActivity(intent, 0);
        assertEquals(PhotoActivity.class.getName(), target.activityInfo.name);

        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();

        assertEquals(3, activity.viewPager.getAdapter().getCount());
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertTrue(hasText(activity.titleBar, "2/3"));
        activity.viewPager.setCurrentItem(2);
        assertTrue(hasText(activity.titleBar, "3/3"));
    }

    @Test
    public void withoutAPathTheViewerTellsItCannotOpenAndCloses() {
        Context context = RuntimeEnvironment.getApplication();
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class, photoIntent(context)).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals(context.getString(com.elbebex.tools.filemanager.R.string.app_open_fail), ShadowToast.getTextOfLatestToast());
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
