package app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The registry before any module registered its factory (WeatherCardTest takes the weather module's path). */
@RunWith(RobolectricTestRunner.class)
public class ViewFactoryRegistryTest {

    @Test
    public void withoutAFactoryThereIsNoViewAndALoadIsAnsweredWithAnError() {
        // The registry is process-wide: a module app that an earlier test started registered one.
        ViewFactoryRegistry.imp = null;
        List<String> results = new ArrayList<>();
        assertNull(ViewFactoryRegistry.createView(RuntimeEnvironment.getApplication(), "main"));
        ViewFactoryRegistry.loadImp((code, msg, result) -> results.add(code + " " + msg + " " + result));
        assertEquals("[0 imp == null null]", results.toString());
    }
}
