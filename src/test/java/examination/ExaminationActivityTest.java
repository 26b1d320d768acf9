package examination;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.webcamx666.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;

import app.system.WifiStateHelper;

@RunWith(RobolectricTestRunner.class)
public class ExaminationActivityTest {

    @Test
    public void showsTheConnectedNetworkAndItsAddress() throws Exception {
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.5"));
        shadowOf(wifiManager).setConnectionInfo(info);
        WifiStateHelper.wifiManager = null;
        WifiStateHelper.refreshConnection(wifiManager);

        ExaminationActivity activity = Robolectric.buildActivity(ExaminationActivity.class).setup().get();

        assertEquals("Home", ((TextView) activity.findViewById(R.id.tv_exam_ssid)).getText().toString());
        assertEquals("192.168.1.5", ((TextView) activity.findViewById(R.id.tv_exam_ip)).getText().toString());
    }

    @Test
    public void aRecreatedScreenShowsTheExaminationOnce() {
        ActivityController<ExaminationActivity> controller = Robolectric.buildActivity(ExaminationActivity.class).setup();
        controller.recreate();
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.fragment_container_bluefay)).getChildCount());
    }
}
