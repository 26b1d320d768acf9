/*
 * Shows the same task-completion layout as an activity rather than a dialog, reading the response
 * from the "data" intent extra. The helper is attached to the activity, so its close actions call
 * finish. The activity is registered on the default EventBus from onCreate until onDestroy, and an
 * AdMessage finishes it.
 */
package com.quararex.lstt.benefits.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.quararex.lstt.benefits.AdMessage;
import com.quararex.lstt.benefits.AdStatusUtil;
import com.quararex.lstt.benefits.IntegralUtils;
import com.quararex.lstt.benefits.R;
import com.quararex.lstt.benefits.model.TaskCompleteResponse;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskCompleteDialogActivity extends AppCompatActivity {
    @Override
    public void finish() {
        // Cleared before finishing, so the flag is already false whether the close comes from the
        // helper, the EventBus handler or an outside tap; onDestroy clears it again.
        AdStatusUtil.setSignTaskDialogShowing(false);
        super.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_integral_task_complete);
        EventBus.getDefault().register(this);
        setFinishOnTouchOutside(true);
        TaskCompleteViewHelper taskCompleteViewHelper = new TaskCompleteViewHelper();
        taskCompleteViewHelper.initView(this, this, findViewById(R.id.root));
        Serializable dataObj = getIntent().getSerializableExtra("data");
        // If the extra is missing or of another type, this check fails, and the flag stays unset
        // and the views stay unfilled.
        if (dataObj instanceof TaskCompleteResponse) {
            AdStatusUtil.setSignTaskDialogShowing(true);
            taskCompleteViewHelper.setUpData((TaskCompleteResponse) dataObj);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdStatusUtil.setSignTaskDialogShowing(false);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvMsg(AdMessage message) {
        this.finish();
        // Records the forced close with argument 1 after requesting finish.
        IntegralUtils.eventForceClose(1);
    }
}
