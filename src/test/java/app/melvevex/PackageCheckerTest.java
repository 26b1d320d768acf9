package app.melvevex;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.elbebex.tools.clean.main.set.SettingActivity;
import com.webcamx666.clean.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BenefitServer;

@RunWith(RobolectricTestRunner.class)
public class PackageCheckerTest {

    @After
    public void stopServer() {
        BenefitServer.stop();
    }

    @Test
    public void theSettingsShowTheGameBoosterEntryOnlyInTheBoostersOwnPackage() throws Exception {
        // The page asks the benefit server whether WeChat is bound.
        BenefitServer.start();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_game_acc_set_app).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_game_acc_set_app_line).getVisibility());
    }
}
