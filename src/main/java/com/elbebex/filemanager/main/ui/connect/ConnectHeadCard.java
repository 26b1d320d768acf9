/*
 * Shows a card whose title, description and action button follow the device's connectivity, and
 * reports show and click events to DownloadReporter under either a browser-home or a filter scene
 * read from an XML attribute. NetworkChangeReceiver is registered when the views are set up and
 * unregistered on detach. It turns each connectivity broadcast into refreshState, which calls
 * showState; showState stores the type in state and sets the button tag that onClick later
 * dispatches on. A click opens a deep link chosen by that tag, then reports using state as it
 * stands after the tag was handled.
 */
package com.elbebex.filemanager.main.ui.connect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elbebex.tools.filemanager.R;

import app.opener.IntentLauncher;

import log.Logger;

import download.report.DownloadReporter;

public class ConnectHeadCard extends ConstraintLayout implements View.OnClickListener {

    public TextView stateTitleView;
    public TextView stateDescView;
    public TextView actionButton;
    /**
     * Value of the scene styleable attribute; only the exact value "browserHome" routes reports to
     * the browser calls, and anything else, including null, uses the filter calls.
     */
    public String scene;

    // -1 when there is no connected network, otherwise the active ConnectivityManager network type
    public int state = -100;
    /**
     * Set to true after the access deep link is opened from a click and never reset here; while
     * false a Wi-Fi state offers the access action tagged "net_acc", afterwards the connect
     * action.
     */
    public boolean accessGranted = false;
    /**
     * Created on first registration and kept after unregistering, so a later registration reuses
     * the same instance.
     */
    public NetworkChangeReceiver networkReceiver;

    /**
     * This constructor neither reads attributes nor inflates children nor registers the receiver;
     * those steps run only in the two-argument constructor.
     */
    public ConnectHeadCard(Context context) {
        super(context);
    }

    public ConnectHeadCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initViews();
    }

    public final void readAttributes(AttributeSet attrs) {
        // The TypedArray is recycled right after reading, as the platform requires; scene stays
        // null when the attribute is absent.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ConnectHeadCard);
        scene = array.getString(R.styleable.ConnectHeadCard_scene);
        array.recycle();
    }

    public final void initViews() {
        // Inflates the entry layout into this card itself, so the findViewById calls below search
        // those children; the texts stay as the layout defines them until a broadcast reaches
        // showState.
        inflate(getContext(), R.layout.file_main_connect_entry_layout, this);
        stateTitleView = findViewById(R.id.connect_state_tv);
        stateDescView = findViewById(R.id.connect_state_des);
        actionButton = findViewById(R.id.connect_btn);
        actionButton.setOnClickListener(this);
        registerNetworkReceiver();
    }

    public final boolean isBrowserHome() {
        return TextUtils.equals(scene, "browserHome");
    }

    /**
     * Unless force is set, a repeated type returns early, so a repeated broadcast for the same
     * network neither rewrites the texts nor reports a second show. The initial state of -100
     * matches no real type and not -1, so the first call always renders. Example: two Wi-Fi
     * broadcasts in a row render and report once; a following mobile broadcast renders again.
     */
    public final void showState(int tag, boolean force) {
        if (!force && state == tag) {
            return;
        }
        state = tag;
        // A type other than -1, Wi-Fi or mobile, such as Ethernet, is still stored in state but
        // leaves texts, tag and reports untouched.
        switch (state) {
            case -1:
                stateTitleView.setText(getContext().getString(R.string.net_state_title03));
                stateDescView.setText(getContext().getString(R.string.net_state_des02));
                actionButton.setText(getContext().getString(R.string.net_state_btn03));
                actionButton.setTag("connect");

                // The second report argument differs per state: 2 here, 1 for Wi-Fi and 3 for
                // mobile, the same codes onClick uses for click reports.
                if (isBrowserHome()) {
                    DownloadReporter.reportBrowserShow(1, 2);
                } else {
                    DownloadReporter.reportFilterShow(1, 2);
                }
                break;
            case ConnectivityManager.TYPE_WIFI:
                stateTitleView.setText(getContext().getString(R.string.net_state_title01));
                stateDescView.setText(getContext().getString(R.string.net_state_des01));
                if (!accessGranted) {
                    actionButton.setText(getContext().getString(R.string.net_state_btn01));
                    actionButton.setTag("net_acc");
                } else {
                    actionButton.setText(getContext().getString(R.string.net_state_btn02));
                    actionButton.setTag("connect");
                }

                if (isBrowserHome()) {
                    DownloadReporter.reportBrowserShow(1, 1);
                } else {
                    DownloadReporter.reportFilterShow(1, 1);
                }
                break;
            case ConnectivityManager.TYPE_MOBILE:
                stateTitleView.setText(getContext().getString(R.string.net_state_title02));
                stateDescView.setText(getContext().getString(R.string.net_state_des02));
                actionButton.setText(getContext().getString(R.string.net_state_btn03));
                actionButton.setTag("connect");

                if (isBrowserHome()) {
                    DownloadReporter.reportBrowserShow(1, 3);
                } else {
                    DownloadReporter.reportFilterShow(1, 3);
                }

                break;
        }
    }

    /**
     * Registration failures are logged and swallowed rather than thrown out of initViews and the
     * constructor.
     */
    public final void registerNetworkReceiver() {
        if (networkReceiver == null) {
            networkReceiver = new NetworkChangeReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        try {
            getContext().registerReceiver(networkReceiver, filter);
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException on Android;
     * it is caught and logged here, so repeated detaches are tolerated.
     */
    public final void unregisterNetworkReceiver() {
        if (networkReceiver != null) {
            try {
                getContext().unregisterReceiver(networkReceiver);
            } catch (Exception e) {
                Logger.d(e.getMessage());
            }
        }
    }

    public class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing active network and one that is not connected both map to -1; otherwise the
            // ConnectivityManager type is passed, without force, so an unchanged type is ignored.
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                refreshState(ConnectHeadCard.this, info.getType(), false);
            } else {
                refreshState(ConnectHeadCard.this, -1, false);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops the context from holding the receiver, and through it this
        // card, after the view leaves the window; nothing here registers it again on a later
        // attach.
        unregisterNetworkReceiver();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.connect_btn) {
            // The tag set by showState picks the deep link; "connect_no" is accepted alongside
            // "connect".
            Object tagObj = v.getTag();
            if (tagObj instanceof String) {
                String tag = (String) tagObj;
                if (TextUtils.equals(tag, "connect") || TextUtils.equals(tag, "connect_no")) {
                    String uri = "wkcleanc://com.elbebex.tools.clean.main.CleanMainActivity?jump_tab=Connect&jump_fallback=wifi.intent.action.CONNECT_ENTRY";
                    IntentLauncher.openDeepLink(getContext(), uri);
                } else if (TextUtils.equals(tag, "net_acc")) {
                    String uri = "wkcleanc://com.elbebex.tools.clean.main.CleanMainActivity/wifi.intent.action.NETACC_MAIN";
                    IntentLauncher.openDeepLink(getContext(), uri);
                    // Marks access as granted and forces a Wi-Fi redraw so the button switches to
                    // the connect action even when state is already Wi-Fi; that redraw also
                    // reports a Wi-Fi show event.
                    accessGranted = true;
                    showState(ConnectivityManager.TYPE_WIFI, true);
                }
            }
            // Read after the tag handling, so a "net_acc" click is reported as Wi-Fi; the browser
            // call takes the code as a string, the filter call the same code as an int.
            int mstate = state;
            if (mstate == ConnectivityManager.TYPE_WIFI) {
                if (isBrowserHome()) {
                    DownloadReporter.reportBrowserClick("1");
                } else {
                    DownloadReporter.reportFilterClick(1, 1);
                }
            } else if (mstate == ConnectivityManager.TYPE_MOBILE) {
                if (isBrowserHome()) {
                    DownloadReporter.reportBrowserClick("3");
                } else {
                    DownloadReporter.reportFilterClick(1, 3);
                }
            } else if (mstate == -1) {
                if (isBrowserHome()) {
                    DownloadReporter.reportBrowserClick("2");
                } else {
                    DownloadReporter.reportFilterClick(1, 2);
                }
            }
        }
    }

    /**
     * Entry used by the receiver; it only forwards to showState on the given card.
     */
    public static void refreshState(ConnectHeadCard headCard, int type, boolean force) {
        headCard.showState(type, force);
    }
}
