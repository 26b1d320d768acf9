/*
 * Hosts CardChooseFragment inside a permission-aware activity. On first creation it adds the
 * fragment with the launch extras; after recreation it looks the fragment up again by tag. It
 * forwards granted permissions to the fragment and logs a back-button event tagged with the launch
 * source.
 */
package com.elbebex.tools.widget.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MenuItem;

import java.util.List;

import cardui.PermissionRequester;

import common.Logger;

import cards.CardTracker;

import permission.PermActivity;

public class CardChooseActivity extends PermActivity implements PermissionRequester {
    /**
     * Stays empty only when there are no extras. If the extras lack "from", getString returns
     * null.
     */
    public String fromSource = "";

    @Override
    public void onPermissionsGranted(
            int requestCode, @NonNull List<String> perms) {

        super.onPermissionsGranted(requestCode, perms);

        // Forwarding the grant lets the fragment start locating once the location permission it
        // asked for through this activity is granted.
        Object fragment = currentFragment;
        if (fragment instanceof CardChooseFragment) {
            ((CardChooseFragment) fragment).onPermissionsGranted(requestCode, perms);
        }
    }

    @Override
    public void requestDefaultPermissions(String... args) {
        super.requestDefaultPermissions(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initActivity();

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        } else {
            fromSource = bundle.getString("from");
        }

        // After recreation the fragment manager has already restored the fragment. It is only
        // looked up by its class-name tag, because adding it again would create a duplicate.
        if (savedInstanceState == null) {
            addFragment(CardChooseFragment.class.getName(), bundle, false);
        } else {
            currentFragment = getFragmentManager().findFragmentByTag(CardChooseFragment.class.getName());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Logger.d( "onOptionsItemSelected id:" + id);
        if (id == android.R.id.home) { // 返回键
            // The back event carries the fromSource read in onCreate.
            CardTracker.trackEvent("diverwgt_healthpage_back_click",fromSource);
        }
        return super.onOptionsItemSelected(item);
    }
}
