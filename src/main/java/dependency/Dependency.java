package dependency;

import android.app.Application;

/**
 * What the Clean home's features are built with: the Application.
 */
public class Dependency {
    public final Application application;

    public Dependency(Application application) {
        this.application = application;
    }
}
