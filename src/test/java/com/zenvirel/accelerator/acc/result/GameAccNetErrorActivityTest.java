package com.zenvirel.accelerator.acc.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenvirel.accelerator.R;
import com.zenvirel.accelerator.acc.GameAccDetailActivity;
import com.zenvirel.accelerator.mian.entity.GameListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class GameAccNetErrorActivityTest {

    @Test
    public void showsTheNetworkStateAndRetryBoostsTheGameAgain() throws ReflectiveOperationException {
        // The app remembers its last tap in a static field, which a new test's clock must not meet.
        Field last = viewutil.ViewUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        Application app = RuntimeEnvironment.getApplication();
        GameListItem game = new GameListItem();
        game.setPackageName("com.tencent.tmgp.sgame");
        GameAccNetErrorActivity.Launcher.start(app, game, false);
        Intent intent = shadowOf(app).getNextStartedActivity();
        GameAccNetErrorActivity activity =
                Robolectric.buildActivity(GameAccNetErrorActivity.class, intent).setup().get();

        assertEquals("网络未连接", ((TextView) activity.findViewById(R.id.acc_act_acc_net_error_tv_net_status))
                .getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.acc_act_acc_net_error_iv_net_status_icon).getVisibility());

        activity.findViewById(R.id.acc_act_acc_net_error_tv_again).performClick();
        Intent retry = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameAccDetailActivity.class.getName(), retry.getComponent().getClassName());
        assertEquals("com.tencent.tmgp.sgame",
                ((GameListItem) retry.getSerializableExtra("app_info_param")).getPackageName());
        assertTrue(activity.isFinishing());
    }
}
