/*
 * Widget card of type 2 that shows a city name and item name from the cached card model. When
 * nothing is cached it falls back to a new model carrying only the type and a launch URL.
 */
package app.widget;

import android.content.Context;
import android.widget.RemoteViews;

import com.elbebex.tools.widget.R;
import com.elbebex.tools.widget.model.CardModel;

import app.widgetdata.WidgetStore;

public class AlipayHealthWidget extends CardWidgetProvider {

    @Override
    public CardModel loadModel(Context context) {
        CardModel model = WidgetStore.getCachedModel(context);
        if (model == null) {
            model = new CardModel();
            model.type = getType();
            model.url = "alipays://platformapi/startapp?appId=YOUR_ALIPAY_APP_ID";
        }

        return model;
    }

    @Override
    public RemoteViews buildViews(Context context, CardModel model) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.wk_ht_alpay_health_item);
        // A null model leaves the layout's own texts in place.
        if (model != null) {
            views.setTextViewText(R.id.wk_ht_item_city_name, model.cityName);
            views.setTextViewText(R.id.wk_ht_item_name, model.name);
        }
        return views;
    }

    /**
     * The base class also uses this number as the PendingIntent request code and as the key for
     * the enabled state.
     */
    @Override
    public int getType() {
        return 2;
    }

}
