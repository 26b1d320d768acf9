package bluefay.app;

import android.content.Context;
import android.support.v7.view.menu.MenuBuilder;

/**
 * A menu built in code for a panel of the action top bar (see Fragment.createPanel).
 */
public class PanelMenu extends MenuBuilder {

    public PanelMenu(Context context) {
        super(context);
    }
}
