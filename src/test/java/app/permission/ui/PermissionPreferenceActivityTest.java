package app.permission.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Message;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import event.EventBus;
import messaging.CodedMessageHandler;
import permission.PermissionResultEvent;

@RunWith(RobolectricTestRunner.class)
public class PermissionPreferenceActivityTest {

    /** A main screen built on the permission base, as CleanMainActivity is. */
    public static class Screen extends PermissionPreferenceActivity {
        List<String> granted;
        List<String> denied;

        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            granted = perms;
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
            denied = perms;
            super.onPermissionsDenied(requestCode, perms);
        }
    }

    private final List<Object> events = new ArrayList<>();
    private final CodedMessageHandler bus = new CodedMessageHandler(new int[]{EventBus.MSG_EVENT}) {
        @Override
        public void handleMessage(Message msg) {
            events.add(msg.obj);
        }
    };

    @After
    public void tearDown() {
        CodedMessageHandler.unregister(bus);
    }

    @Test
    public void theScreensOwnCodeGoesToTheScreenOtherCodesToTheEventBus() {
        CodedMessageHandler.register(bus);
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.requestCode = 7;
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};

        screen.onRequestPermissionsResult(7, perms,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(Manifest.permission.CAMERA), screen.granted);
        assertEquals(Collections.singletonList(Manifest.permission.READ_PHONE_STATE), screen.denied);
        assertEquals(0, events.size());

        screen.granted = null;
        screen.onRequestPermissionsResult(9, perms,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.granted);
        assertEquals(1, events.size());
        assertEquals(9, ((PermissionResultEvent) events.get(0)).getRequestCode());
    }
}
