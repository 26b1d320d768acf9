package cards;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.elbebex.tools.widget.model.CardModel;

import org.json.JSONObject;

import app.widget.AlipayHealthWidget;
import app.widgetdata.WidgetStore;
import appcontext.AppContext;
import config.ConfigManager;
import intents.RequestHelper;
import launch.ActivityLauncher;

/**
 * Opens a health or travel card: a city's card and the travel card as their pages in the app's
 * browser, an Alipay card through its alipays:// link; puts the card widget on the home screen
 * (Android 8 and above, where the launcher allows it) or opens the tutorial page that tells how.
 */
public class CardNavigator {
    public static final String DEFAULT_TUTORIAL_URL = "https://healthcard.example/tutorial.html";

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    private static Context context() {
        return sContext != null ? sContext : AppContext.get();
    }

    /** The tutorial page: the config's "tutorial_url" of wk_healthy_travel, else the default. */
    public static void openTutorial(Context context) {
        ActivityLauncher.start(context, RequestHelper.createWebIntent(context, tutorialUrl()));
    }

    /** Where a direct add is not possible: the tutorial page, with the caller's extras. */
    public static void openAddCardPage(Context context, Bundle extras) {
        Intent intent = RequestHelper.createWebIntent(context, tutorialUrl());
        intent.putExtras(extras);
        ActivityLauncher.start(context, intent);
    }

    /** True once the card widget is on the home screen: another add is not needed. */
    public static boolean isFeatureAvailable() {
        return WidgetStore.isWidgetEnabled(context(), new AlipayHealthWidget().getType());
    }

    /**
     * Asks the launcher to pin the card widget showing this card (kept as the widget's card); the
     * launcher's confirmation reaches the widget with the extras' "from". False when the launcher
     * cannot pin widgets.
     */
    public static boolean tryAddCard(Activity activity, CardModel card, Bundle extras) {
        if (activity == null || card == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(activity);
        if (manager == null || !manager.isRequestPinAppWidgetSupported()) {
            return false;
        }
        WidgetStore.saveModel(activity, card);
        Intent added = new Intent(activity, AlipayHealthWidget.class);
        added.setAction(AppWidgetManager.ACTION_APPWIDGET_ENABLED);
        added.putExtras(extras);
        PendingIntent callback = PendingIntent.getBroadcast(activity, 0, added,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return manager.requestPinAppWidget(new ComponentName(activity, AlipayHealthWidget.class), extras, callback);
    }

    public static void openWechatCard(CardModel card) {
        ActivityLauncher.start(context(), withNewTask(createIntent(context(), card)));
    }

    public static void openTravelCard(CardModel card) {
        ActivityLauncher.start(context(), withNewTask(createIntent(context(), card)));
    }

    public static void openAlipayCard(CardModel card) {
        ActivityLauncher.start(context(), withNewTask(createAlipayIntent(context(), card)));
    }

    /** A city's card or the travel card: its page in the app's browser. */
    public static Intent createIntent(Context context, CardModel card) {
        return RequestHelper.createWebIntent(context, card.url == null ? "" : card.url);
    }

    /** An Alipay card: its alipays:// link, opened by Alipay. */
    public static Intent createAlipayIntent(Context context, CardModel card) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(card.url == null ? "" : card.url));
    }

    private static Intent withNewTask(Intent intent) {
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private static String tutorialUrl() {
        JSONObject config = ConfigManager.getInstance(context()).getJSONObject(CardRepository.CONFIG_KEY);
        String url = config == null ? null : config.optString("tutorial_url", null);
        return TextUtils.isEmpty(url) ? DEFAULT_TUTORIAL_URL : url;
    }
}
