/*
 * Base widget provider for card types. Subclasses supply the model, the views and the type number,
 * and refresh runs loadModel, buildViews and pushUpdate in that order. Update broadcasts and
 * onUpdate both refresh the card. Enable and delete events record the type's enabled state in
 * WidgetStore and log statistics with the current model.
 */
package app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.elbebex.tools.widget.R;
import com.elbebex.tools.widget.model.CardModel;
import com.elbebex.tools.widget.ui.CardTransitActivity;

import app.common.ActivityLauncher;
import app.widgetdata.WidgetStats;
import app.widgetdata.WidgetStore;

public abstract class CardWidgetProvider extends AppWidgetProvider {

    public abstract CardModel loadModel(Context context);

    public abstract int getType();

    public abstract RemoteViews buildViews(Context context, CardModel model);

    /**
     * Returns null when model is null; otherwise it returns an explicit intent to the transit
     * activity carrying the model as an extra.
     */
    public Intent createClickIntent(Context context, CardModel model) {
        Intent intent = null;
        if (model != null) {
            intent = new Intent(context, CardTransitActivity.class);
            intent.putExtra("model", model);
            return intent;
        }
        return intent;
    }

    public void pushUpdate(Context context, CardModel model, RemoteViews views) {
        Intent intent = createClickIntent(context, model);
        // Using getType as the request code keeps each card type's PendingIntent distinct, and
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one so the latest model is
        // delivered.
        PendingIntent pintent = PendingIntent.getActivity(context, getType(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.wk_ht_item_main, pintent);
        // Updates every instance of the concrete subclass at once, since the component name comes
        // from getClass.
        AppWidgetManager.getInstance(context).updateAppWidget(new ComponentName(context, getClass()), views);
    }

    public void refresh(Context context) {
        CardModel model = loadModel(context);
        RemoteViews views = buildViews(context, model);
        pushUpdate(context, model, views);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // The type is marked disabled only once no instances of this provider remain.
        int[] remaining = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, getClass()));
        if (remaining == null || remaining.length == 0) {
            WidgetStore.setWidgetEnabled(context, getType(), false);
        }
        // The deletion is logged with a freshly loaded model, whether or not instances remain.
        CardModel model = loadModel(context);
        WidgetStats.logEvent("diverwgt_del_suc", "", model);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // super.onReceive also sends update broadcasts that carry widget ids to onUpdate, which
        // refreshes as well.
        if (intent != null && TextUtils.equals(intent.getAction(), AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            refresh(context);
        }

        // This action arrives when the first instance of the provider is added. The type is
        // recorded as enabled, a success message is shown, and the add is logged with the intent's
        // "from" extra.
        if (AppWidgetManager.ACTION_APPWIDGET_ENABLED.equals(intent.getAction())) {
            WidgetStore.setWidgetEnabled(context, getType(), true);

            ActivityLauncher.showMessage(R.string.wk_ht_widget_add_suc);
            CardModel model = loadModel(context);
            WidgetStats.logEvent("diverwgt_add_suc", intent.getStringExtra("from"), model);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        refresh(context);
    }

}
