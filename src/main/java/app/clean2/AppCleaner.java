/*
 * Clears web data for the held Application: first everything through clearAll, then the entries of
 * type "p" through clearByType.
 */
package app.clean2;

import android.app.Application;

import webdata.WebDataManager;

public class AppCleaner {

    public Application application;

    public AppCleaner(Application application) {
        this.application = application;
    }

    public void clean() {
        WebDataManager.getInstance(application).clearAll();
        WebDataManager.getInstance(application).clearByType("p");
    }
}
