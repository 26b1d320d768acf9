package app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.callback.Callback2;
import app.view.model.ViewResult;

@RunWith(RobolectricTestRunner.class)
public class ViewFactoryRegistryTest {

    @Before
    public void forgetEarlierFactories() {
        // the registry is process-wide: a module app that an earlier test started registered one
        ViewFactoryRegistry.imp = null;
    }

    @After
    public void tearDown() {
        ViewFactoryRegistry.imp = null;
    }

    @Test
    public void theRegisteredFactoryBuildsTheSectionsViewAndLoadsItsResult() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> results = new ArrayList<>();
        Callback2<ViewResult> callback = (code, msg, result) ->
                results.add(code + " " + msg + " " + (result == null ? null : result.getTemperature()));

        // The weather module registers its factory when the app starts; this test starts from none.
        ViewFactoryRegistry.imp = null;
        assertNull(ViewFactoryRegistry.createView(context, "main"));
        ViewFactoryRegistry.loadImp(callback);

        ViewFactoryRegistry.register(new ViewFactory() {
            @Override
            public void load(Callback2<ViewResult> callback2) {
                callback2.onResult(1, "ok", new ViewResult(null, "21", "sunny", null, "101010100"));
            }

            @Override
            public View createView(Context context, String name) {
                TextView view = new TextView(context);
                view.setText(name);
                return view;
            }
        });
        View mine = ViewFactoryRegistry.createView(context, "mine");
        ViewFactoryRegistry.loadImp(callback);

        assertEquals("mine", ((TextView) mine).getText().toString());
        assertEquals("[0 imp == null null, 1 ok 21]", results.toString());
    }
}
