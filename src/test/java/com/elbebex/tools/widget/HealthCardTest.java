package com.elbebex.tools.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.elbebex.tools.widget.model.CardModel;
import com.elbebex.tools.widget.ui.CardChooseActivity;
import com.elbebex.tools.widget.ui.CardChooseFragment;
import com.elbebex.tools.widget.ui.CardTransitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.widget.AlipayHealthWidget;
import app.widgetdata.WidgetStore;
import config.ConfigManager;
import delegate.AppDelegate;

@RunWith(RobolectricTestRunner.class)
public class HealthCardTest {

    private static final String CONFIG = "{\"data\":["
            + "{\"cityName\":\"杭州\",\"name\":\"杭州健康码\",\"url\":\"https://healthcard.example/hz\"},"
            + "{\"cityName\":\"苏州\",\"name\":\"苏康码\",\"url\":\"https://healthcard.example/sz\"}],"
            + "\"travel\":{\"name\":\"行程卡\",\"url\":\"https://healthcard.example/travel\"}}";

    private static CardChooseActivity openChooser(Application app) throws InterruptedException {
        Intent intent = new Intent("wifi.intent.action.HealthyTravel").setPackage(app.getPackageName());
        ComponentName component = intent.resolveActivity(app.getPackageManager());
        assertEquals(CardChooseActivity.class.getName(), component.getClassName());
        CardChooseActivity activity = Robolectric.buildActivity(CardChooseActivity.class,
                intent.setComponent(component).putExtra("from", "widget")).setup().get();
        CardChooseFragment fragment = (CardChooseFragment) activity.currentFragment;
        for (int i = 0; i < 500 && fragment.mCityCards == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return activity;
    }

    @Test
    public void chooserShowsTheConfiguredCitiesPicksOneAndAddsItsCardAsAWidget() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDelegate.getInstance().onPrivacyAgreed(true);
        assertTrue(ConfigManager.getInstance(app).isRegistered("wk_healthy_travel"));
        ConfigManager.getInstance(app).update("wk_healthy_travel", CONFIG);
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);

        CardChooseActivity activity = openChooser(app);
        CardChooseFragment fragment = (CardChooseFragment) activity.currentFragment;
        TextView city = activity.findViewById(R.id.wk_ht_city_name);
        assertEquals("杭州-杭州健康码", city.getText().toString());
        assertEquals("微信杭州健康码", activity.getTitle().toString());
        assertEquals(2, fragment.mGallery.getAdapter().getCount());
        // the location permission is asked once the cities are there
        assertNotNull(shadowOf(activity).getLastRequestedPermission());

        activity.findViewById(R.id.wk_ht_city_selector).performClick();
        ListView cities = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(cities).performItemClick(1);
        assertEquals("苏州-苏康码", city.getText().toString());

        activity.findViewById(R.id.wk_ht_add).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals("wifi.intent.action.BROWSER", page.getAction());
        assertEquals("https://healthcard.example/sz", page.getDataString());
        CardModel kept = WidgetStore.getCachedModel(app);
        assertEquals("苏州", kept.cityName);
        assertEquals(0, kept.type);
    }

    /** The phone's geocoder: every place lies in Zhejiang. */
    @Implements(Geocoder.class)
    public static class ZhejiangGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("浙江省");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = ZhejiangGeocoder.class)
    public void withoutConfigTheBundledCitiesShowAndTheLocatedProvinceIsChosen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(30.27);
        here.setLongitude(120.15);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        CardChooseActivity activity = openChooser(app);
        TextView city = activity.findViewById(R.id.wk_ht_city_name);
        for (int i = 0; i < 500 && !city.getText().toString().startsWith("浙江"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("浙江-浙江健康码", city.getText().toString());
    }

    /** The home screen: keeps what the widget last pushed. */
    @Implements(AppWidgetManager.class)
    public static class HomeScreen extends ShadowAppWidgetManager {
        static RemoteViews views;

        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            HomeScreen.views = views;
        }
    }

    @Test
    @Config(shadows = HomeScreen.class)
    public void widgetShowsTheChosenCardAndItsTapOpensTheCardThroughTheTrampoline() {
        Application app = RuntimeEnvironment.getApplication();
        CardModel card = new CardModel();
        card.type = 0;
        card.cityName = "苏州";
        card.name = "苏康码";
        card.url = "https://healthcard.example/sz";
        WidgetStore.saveModel(app, card);

        AlipayHealthWidget widget = new AlipayHealthWidget();
        widget.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).putExtra("from", "chooser"));
        assertTrue(WidgetStore.isWidgetEnabled(app, 2));
        assertEquals(app.getString(R.string.wk_ht_widget_add_suc), ShadowToast.getTextOfLatestToast());

        // The launcher asks the widget to update: it shows the chosen card, a tap opens the trampoline.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(app, AlipayHealthWidget.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{1}));
        shadowOf(Looper.getMainLooper()).idle();
        View shown = HomeScreen.views.apply(app, null);
        assertEquals("苏州", ((TextView) shown.findViewById(R.id.wk_ht_item_city_name)).getText().toString());
        assertEquals("苏康码", ((TextView) shown.findViewById(R.id.wk_ht_item_name)).getText().toString());
        shown.findViewById(R.id.wk_ht_item_main).performClick();
        Intent click = shadowOf(app).getNextStartedActivity();
        assertEquals(CardTransitActivity.class.getName(), click.getComponent().getClassName());
        CardTransitActivity transit = Robolectric.buildActivity(CardTransitActivity.class, click).setup().get();
        Intent opened = shadowOf(transit).getNextStartedActivity();
        assertEquals("https://healthcard.example/sz", opened.getDataString());
        assertTrue(transit.isFinishing());

        widget.onDeleted(app, new int[]{1});
        assertFalse(WidgetStore.isWidgetEnabled(app, 2));
        // without a chosen card the widget falls back to the Alipay link
        WidgetStore.setWidgetEnabled(app, 2, false);
        app.getSharedPreferences("wk_healthy_travel_widget", 0).edit().clear().commit();
        assertNull(WidgetStore.getCachedModel(app));
        assertEquals(2, widget.loadModel(app).type);
    }

    @Test
    public void removingOneOfTwoCardWidgetsKeepsTheOtherCounted() {
        Application app = RuntimeEnvironment.getApplication();
        AlipayHealthWidget widget = new AlipayHealthWidget();
        widget.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(2, new ComponentName(app, AlipayHealthWidget.class));
        widget.onDeleted(app, new int[]{1});
        assertTrue(WidgetStore.isWidgetEnabled(app, 2));
    }
}
