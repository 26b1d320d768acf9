package com.elbebex.tools.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elbebex.tools.sound.fragment.SoundFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import core.DynamicPrefs;
import server.SoundServer;

@RunWith(RobolectricTestRunner.class)
public class SoundListsTest {

    @After
    public void stopServer() {
        SoundServer.stop();
    }

    @Test
    public void categoryOpensItsPackagesThenItsSoundsAndAFavouriteIsListedInMyFavourites() throws Exception {
        SoundServer.start();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SoundFragment()).commitNow();

        RecyclerView types = waitForRows(host.findViewById(R.id.list), 3);
        View animals = row(types, 2);
        assertEquals("动物", ((TextView) animals.findViewById(R.id.text)).getText().toString());
        animals.performClick();
        Intent toPackages = shadowOf(host).getNextStartedActivity();
        assertEquals(SoundPkgActivity.class.getName(), toPackages.getComponent().getClassName());
        assertEquals(3, toPackages.getIntExtra("typeId", 0));

        Activity packages = Robolectric.buildActivity(SoundPkgActivity.class, toPackages).setup().get();
        View pkg = row(waitForRows(packages.findViewById(R.id.list), 1), 0);
        assertEquals("萌宠叫声", ((TextView) pkg.findViewById(R.id.text)).getText().toString());
        assertEquals("2个声音", ((TextView) pkg.findViewById(R.id.count)).getText().toString());
        pkg.performClick();
        Intent toSounds = shadowOf(packages).getNextStartedActivity();
        assertEquals(SoundItemActivity.class.getName(), toSounds.getComponent().getClassName());

        Activity sounds = Robolectric.buildActivity(SoundItemActivity.class, toSounds).setup().get();
        View meow = row(waitForRows(sounds.findViewById(R.id.list), 2), 0);
        assertEquals("喵", ((TextView) meow.findViewById(R.id.text)).getText().toString());
        meow.findViewById(R.id.favor).performClick();
        assertEquals(1, DynamicPrefs.getVoiceList(sounds, false).size());
        assertTrue(DynamicPrefs.getVoiceList(sounds, false).get(0).contains("\"name\":\"喵\""));

        Activity favourites = Robolectric.buildActivity(FavorActivity.class).setup().get();
        View favourite = row(favourites.findViewById(R.id.list), 0);
        assertEquals("喵", ((TextView) favourite.findViewById(R.id.text)).getText().toString());
        // un-favoured there, it is gone from the kept list
        favourite.findViewById(R.id.favor).performClick();
        assertTrue(DynamicPrefs.getVoiceList(sounds, false).isEmpty());
    }

    @Test
    public void withoutTheServerTheGridShowsItsEmptyViewAndSaysLoadingFailed() throws Exception {
        SoundServer.start();
        SoundServer.stop();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SoundFragment()).commitNow();
        View empty = host.findViewById(R.id.empty);
        for (int i = 0; i < 500 && empty.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(host.getString(R.string.sound_refresh_failed), ShadowToast.getTextOfLatestToast());
    }

    static RecyclerView waitForRows(RecyclerView list, int rows) throws InterruptedException {
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() < rows; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(rows, list.getAdapter().getItemCount());
        return list;
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
