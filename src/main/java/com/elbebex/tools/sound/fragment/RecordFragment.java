/*
 * Home tab with buttons for recording, favourites, a floating window and a banner page. Recording
 * needs RECORD_AUDIO and then WRITE_EXTERNAL_STORAGE; each missing permission is asked for through
 * PermRequestProxyActivity, one per tap, and any denial closes the screen. The floating window
 * needs the overlay permission on API 23 and up: without it the fragment opens the overlay
 * settings and sets mRequestDisplayOverlay, and onResume checks that flag and opens the window
 * once the permission is present. Each button except back logs a "voice_homepage_click" event with
 * its choice; the float button logs only when it toggles the window.
 */
package com.elbebex.tools.sound.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.elbebex.permission.ui.PermRequestProxyActivity;
import com.elbebex.permission.ui.PermViewPagerFragment;
import com.elbebex.tools.sound.FavorActivity;
import com.elbebex.tools.sound.R;
import com.elbebex.tools.sound.RecordActivity;

import sound.window.VoiceFloatWindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import launch.ActivityLauncher;

import perm.PermissionUtils;

import core.Analytics;

import widget.ToastUtils;

public class RecordFragment extends PermViewPagerFragment {

    public View mRecord;
    /**
     * Set when the user is sent to the overlay settings; it stays true until a resume finds the
     * permission granted.
     */
    public boolean mRequestDisplayOverlay;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.record_main, container, false);
        mRecord = contentView.findViewById(R.id.record);
        mRecord.setOnClickListener(v -> onRecordClick(v));
        contentView.findViewById(R.id.banner).setOnClickListener(v -> onBannerClick(v));
        // The back button is shown and wired only when the "from_inside" argument is true.
        if (getArguments() != null && getArguments().getBoolean("from_inside", false)) {
            View back = contentView.findViewById(R.id.back);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(v -> onBackClick(v));
        }
        contentView.findViewById(R.id.record_pop).setOnClickListener(v -> onFloatClick(v));
        contentView.findViewById(R.id.record_favor).setOnClickListener(v -> onFavorClick(v));
        return contentView;
    }

    private void onRecordClick(View view) {
        Activity activity = getActivity();
        // Asks for audio first. Storage is asked for only on a later tap, once audio is granted,
        // and RecordActivity opens only when both are held. Both requests use request code 900.
        if (!PermissionUtils.hasPermission(activity, Manifest.permission.RECORD_AUDIO)) {
            String title = getString(R.string.sound_audio_perm_title);
            String desc = getString(R.string.sound_audio_perm_desc);
            PermRequestProxyActivity.request(getActivity(), this, new String[]{Manifest.permission.RECORD_AUDIO}, title, desc, 900);
        } else if (!PermissionUtils.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            String title = getString(R.string.sound_storage_perm_title);
            String desc = getString(R.string.sound_storage_perm_desc);
            PermRequestProxyActivity.request(getActivity(), this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, title, desc, 900);
        } else {
            startActivity(new Intent(mContext, RecordActivity.class));
        }
        // Logged whichever branch above ran, including a permission request.
        Map<String, Object> map = new HashMap<>();
        map.put("choice", "record");
        Analytics.onExtEvent("voice_homepage_click", map);
    }

    private void onFavorClick(View view) {
        startActivity(new Intent(mContext, FavorActivity.class));
        Map<String, Object> map = new HashMap<>();
        map.put("choice", "mycollect");
        Analytics.onExtEvent("voice_homepage_click", map);
    }

    @Override
    public void onResume() {
        super.onResume();
        mRecord.setEnabled(true);
        if (!mRequestDisplayOverlay) {
            return;
        }
        // If the permission is still missing, the flag stays set, so the next resume checks again.
        if (Build.VERSION.SDK_INT >= 23
             && Settings.canDrawOverlays(mContext)) {
            mRequestDisplayOverlay = false;
            VoiceFloatWindow.getInstance().toggleWindow(mContext);
            ToastUtils.makeText(mContext, "悬浮窗已开启", Toast.LENGTH_SHORT).show();
        }
    }

    private void onFloatClick(View view) {
        // Below API 23 the tap does nothing and logs nothing.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        if (!Settings.canDrawOverlays(mContext)) {
            requestOverlayPermission(mContext);
            // Set after the settings screen is launched, so that onResume acts on the user's
            // return.
            mRequestDisplayOverlay = true;
        } else {
            VoiceFloatWindow.getInstance().toggleWindow(mContext);
            Map<String, Object> map = new HashMap<>();
            map.put("choice", "float");
            Analytics.onExtEvent("voice_homepage_click", map);
        }
    }

    // Tries the vendor overlay settings screen first, then falls back to the generic one.
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void requestOverlayPermission(Context context) {
        Intent intent;
        intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$AppDrawOverlaySettingsActivity"));
        // A result of 1 ends the method; any other result falls through to the plain
        // overlay-settings intent without a component.
        if (ActivityLauncher.startCheck(context, intent, false) == 1) {
            return;
        }
        intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        ActivityLauncher.start(context, intent);
    }

    private void onBannerClick(View view) {
        Intent intent = new Intent("wifi.intent.action.BROWSER", Uri.parse("https://a.sound.example/apps-static/soundtransformer/coursevideo/index.html"));
        // The browser action is limited to this app's own package, and "showoptionmenu" is passed
        // as false.
        intent.setPackage(mContext.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putBoolean("showoptionmenu", false);
        intent.putExtras(bundle);
        ActivityLauncher.start(mContext, intent);
        Map<String, Object> map = new HashMap<>();
        map.put("choice", "banner");
        Analytics.onExtEvent("voice_homepage_click", map);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onSelected(Context context, Bundle bundle) {
        super.onSelected(context, bundle);
        Analytics.onEvent("voice_homepage_show");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Every denial closes the screen, whatever the request code or permissions.
        finish();
    }
}
