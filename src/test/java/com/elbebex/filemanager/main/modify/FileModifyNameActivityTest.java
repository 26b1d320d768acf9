package com.elbebex.filemanager.main.modify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elbebex.filemanager.eventbus.EventInfo;
import com.elbebex.tools.filemanager.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileModifyNameActivityTest {

    private final List<EventInfo> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(EventInfo event) {
        posted.add(event);
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    private FileModifyNameActivity start(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileModifyNameActivity.class)
                .putExtra("ORIGIN_NAME_TAG", name);
        return Robolectric.buildActivity(FileModifyNameActivity.class, intent).setup().get();
    }

    private static void confirm(FileModifyNameActivity activity) {
        ViewGroup bar = activity.titleBar;
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) child.getLayoutParams();
            if (params.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT] != 0) {
                child.performClick();
            }
        }
    }

    @Test
    public void confirmingANewNamePostsTheRenameEventAndCloses() {
        FileModifyNameActivity activity = start("notes.txt");
        assertEquals("notes", activity.nameEditText.getText().subSequence(
                activity.nameEditText.getSelectionStart(), activity.nameEditText.getSelectionEnd()).toString());

        activity.nameEditText.setText(" todo.txt ");
        confirm(activity);

        assertEquals(1, posted.size());
        assertEquals(2049, posted.get(0).getId());
        assertEquals("todo.txt", posted.get(0).getMsg());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBlankOrClimbingNameIsRefusedAndAnUnchangedOneClosesSilently() {
        FileModifyNameActivity activity = start("notes.txt");
        activity.nameEditText.setText("   ");
        confirm(activity);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tips_empty_filename), ShadowToast.getTextOfLatestToast());
        activity.nameEditText.setText("../notes.txt");
        confirm(activity);
        assertTrue(posted.isEmpty());
        assertTrue(!activity.isFinishing());

        activity.nameEditText.setText("notes.txt");
        confirm(activity);
        assertTrue(posted.isEmpty());
        assertTrue(activity.isFinishing());
    }
}
