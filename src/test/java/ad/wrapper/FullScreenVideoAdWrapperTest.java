package ad.wrapper;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import adcore.AdDisplayInfo;

@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoAdWrapperTest {

    @Test
    public void aSkippedVideoIsNoClickButABarClickIs() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Constructor<TTFullScreenVideoAd> make = TTFullScreenVideoAd.class.getDeclaredConstructor(Context.class, String.class);
        make.setAccessible(true);
        FullScreenVideoAdWrapper wrapper = new FullScreenVideoAdWrapper();
        wrapper.ad = make.newInstance(activity, "full");
        int[] clicks = {0};
        wrapper.setInteractionListener(new AdDisplayInfo.InteractionListener() {
            @Override public void onAdShow() { }
            @Override public void onAdClicked() { clicks[0]++; }
            @Override public void onAdSkip() { }
        });
        wrapper.showAd(activity);
        Field field = TTFullScreenVideoAd.class.getDeclaredField("listener");
        field.setAccessible(true);
        FullScreenVideoAdInteractionListener listener = (FullScreenVideoAdInteractionListener) field.get(wrapper.ad);

        listener.onSkippedVideo();
        assertEquals(0, clicks[0]);
        listener.onAdVideoBarClick();
        assertEquals(1, clicks[0]);
    }
}
