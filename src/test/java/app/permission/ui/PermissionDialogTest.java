package app.permission.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import com.webcamx666.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionDialogTest {

    @Test
    public void listsOnlyTheMissingPermissionsAndClosesOnAdd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean[] clicked = {false};
        PermissionDialog dialog = new PermissionDialog(activity, v -> clicked[0] = true, 401,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        dialog.show();

        assertEquals(1, dialog.container.getChildCount());
        TextView item = (TextView) dialog.container.getChildAt(0);
        assertEquals(activity.getString(R.string.permission_camera_takephoto), item.getText().toString());

        dialog.addPermissionButton.performClick();
        assertTrue(clicked[0]);
        assertFalse(dialog.isShowing());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aPermissionWithoutItemLayoutIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new PermissionDialog(activity, null, 0, Manifest.permission.RECORD_AUDIO).show();
    }
}
