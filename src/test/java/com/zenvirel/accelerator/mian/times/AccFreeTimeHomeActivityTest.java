package com.zenvirel.accelerator.mian.times;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvirel.accelerator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import adstandin.PlaceholderAdForTests;
import delegate.AppDelegate;

@RunWith(RobolectricTestRunner.class)
public class AccFreeTimeHomeActivityTest {
    private AccFreeTimeHomeActivity activity;

    @Before
    public void setUp() {
        AppDelegate.getInstance().onPrivacyAgreed(true);
        activity = Robolectric.buildActivity(AccFreeTimeHomeActivity.class).setup().get();
        layout(activity.findViewById(R.id.rv_video_list));
        layout(activity.findViewById(R.id.rv_times_list));
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
    }

    private String cell(int listId, int position, int viewId) {
        RecyclerView list = activity.findViewById(listId);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(viewId)).getText().toString();
    }

    @Test
    public void watchingTheFirstVideoGivesItsHourAndTheNextVideoComesUp() {
        assertEquals("第1个视频免费获取1小时", cell(R.id.rv_video_list, 0, R.id.tv_task_des));
        assertEquals("+1小时", cell(R.id.rv_video_list, 0, R.id.tv_task_status));
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rv_video_list)).getAdapter().getItemCount());

        // The second video waits for the first.
        ((RecyclerView) activity.findViewById(R.id.rv_video_list)).findViewHolderForAdapterPosition(1)
                .itemView.performClick();
        assertEquals("按顺序观看视频哦", ShadowToast.getTextOfLatestToast());

        ((RecyclerView) activity.findViewById(R.id.rv_video_list)).findViewHolderForAdapterPosition(0)
                .itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PlaceholderAdForTests.watchToTheEnd(ShadowDialog.getLatestDialog());
        layout(activity.findViewById(R.id.rv_video_list));
        layout(activity.findViewById(R.id.rv_times_list));

        assertEquals("恭喜获得1小时加速时长", ShadowToast.getTextOfLatestToast());
        assertEquals("01小时00分00秒",
                ((TextView) activity.findViewById(R.id.tv_time_card_time)).getText().toString());
        assertEquals("明日再来", cell(R.id.rv_video_list, 0, R.id.tv_task_status));
        assertEquals("+3小时", cell(R.id.rv_video_list, 1, R.id.tv_task_status));
        assertEquals("+1小时", cell(R.id.rv_times_list, 0, R.id.tv_task_status));
    }
}
