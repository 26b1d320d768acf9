package app.view;

import android.os.Bundle;

/**
 * A widget view that a host screen created through ViewFactoryRegistry; the host calls onInit to
 * have it load (again) what it shows.
 */
public interface WidgetCallback {

    void onInit(Bundle argument);
}
