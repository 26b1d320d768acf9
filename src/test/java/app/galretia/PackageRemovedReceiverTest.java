package app.galretia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import messaging.CodedMessageHandler;

@RunWith(RobolectricTestRunner.class)
public class PackageRemovedReceiverTest {
    private final List<Object> removed = new ArrayList<>();
    private final CodedMessageHandler boosterList =
            new CodedMessageHandler(Looper.getMainLooper(), new int[]{109501009}) {
                @Override
                public void handleMessage(Message msg) {
                    removed.add(msg.obj);
                }
            };

    @After
    public void tearDown() {
        CodedMessageHandler.unregister(boosterList);
        PackageRemovedReceiver.INSTANCE.unregister(RuntimeEnvironment.getApplication());
    }

    @Test
    public void anUninstallReachesTheBoosterListButAnUpdateDoesNot() {
        Application app = RuntimeEnvironment.getApplication();
        CodedMessageHandler.register(boosterList);
        PackageRemovedReceiver.INSTANCE.register(app);

        Intent update = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.game.updated"));
        update.putExtra(Intent.EXTRA_REPLACING, true);
        app.sendBroadcast(update);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.game.gone")));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[com.game.gone]", removed.toString());
    }
}
