package cardui;

import android.app.Activity;
import android.app.AlertDialog;

import com.elbebex.tools.widget.model.CardModel;

import java.util.List;

import base.EventCallback;

/**
 * The city list of the health-card chooser: a tap hands the city's card to the callback (code 1)
 * and closes the list.
 */
public class CityPickerDialog {
    private final AlertDialog dialog;

    public CityPickerDialog(Activity activity, final EventCallback callback, final List<CardModel> cities, String from) {
        String[] names = new String[cities == null ? 0 : cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).cityName;
        }
        dialog = new AlertDialog.Builder(activity)
                .setItems(names, (d, which) -> {
                    d.dismiss();
                    if (callback != null) {
                        callback.onResult(1, null, cities.get(which));
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
