/*
 * Announces the Download tab's badge count through two channels: each send call builds an explicit
 * broadcast Intent limited to this app's own package, then posts the same count to EventBus so
 * listeners on either channel see the same value. Callers reach it through the lazily created
 * shared instance.
 */
package app.badge;

import android.content.Intent;

import core.AppContext;
import events.EventBus;
import logging.Logger;

public class BadgeNotifier {
    public static BadgeNotifier instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized BadgeNotifier getInstance() {
        if (instance == null) {
            instance = new BadgeNotifier();
        }

        return instance;
    }

    public void sendAddBadge(int badgeNum) {
        Logger.d("117318, SEND sendAddDotBroadcast count:" + badgeNum);
        String action = "com.quararex.wifilocating.ADD_BADGE";
        Intent mIstentAdd = new Intent();
        mIstentAdd.setAction(action);
        mIstentAdd.putExtra("BADGE_NUMBER", badgeNum);
        mIstentAdd.putExtra("TAB_TAG", "Download");
        mIstentAdd.putExtra("force", 1);
        mIstentAdd.setPackage(AppContext.getPackageName());
        AppContext.getContext().sendBroadcast(mIstentAdd);
        Logger.d("117318, SEND ADD NUM-DOT BROADCAST! in F");
        EventBus.postBadge(badgeNum, "Download");
    }

    /**
     * The broadcast carries no BADGE_NUMBER extra, while the EventBus side receives a count of 0
     * for the same tab.
     */
    public void sendRemoveBadge() {
        String action = "com.quararex.wifilocating.REMOVE_BADGE";
        Intent mIstentRemove = new Intent();
        mIstentRemove.setAction(action);
        mIstentRemove.putExtra("TAB_TAG", "Download");
        mIstentRemove.setPackage(AppContext.getPackageName());
        AppContext.getContext().sendBroadcast(mIstentRemove);
        Logger.d("117318, SEND REMOVE RED-DOT BROADCAST!");
        EventBus.postBadge(0, "Download");
    }
}
