package app.view;

import android.os.Bundle;

import weather.WeatherWidget;

/**
 * A widget view that a host screen created through ViewFactoryRegistry; the host calls onInit to
 * have it load (again) what it shows. The Clean tab asks the same of its weather view as refresh.
 */
public interface WidgetCallback extends WeatherWidget {

    void onInit(Bundle argument);

    @Override
    default void refresh(Bundle argument) {
        onInit(argument);
    }
}
