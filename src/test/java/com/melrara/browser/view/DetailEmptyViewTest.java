package com.melrara.browser.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.melrara.browser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailEmptyViewTest {

    @Test
    public void theEmptyViewShowsTheEmptyContentMessage() {
        Context context = RuntimeEnvironment.getApplication();
        DetailEmptyView view = new DetailEmptyView(context, null);
        assertEquals(context.getString(R.string.araapp_feed_content_empty), view.messageView.getText().toString());
    }
}
