/*
 * Shows a centered card after a package event. For an installed package it gives the app's label,
 * size and icon; for an uninstalled one it gives a name from a bundled mapping. It offers a button
 * that opens the clean screen. onCreate picks one of two layouts by experiment group, loads the
 * install-pop config and wires the views, then reads the intent to choose the installed or
 * uninstalled path. Each path fills the shared appName, cleanSize and appIcon fields inside a
 * stream source and renders them in the receiver on the main thread. Every way of closing goes
 * through sendCleanPush, and the pushSent and pushDismissed flags keep it to at most one push.
 */
package com.ralvetix.outpop;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import remoteconfig.ConfigManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.util.TaiChiUtil;
import com.elbebex.tools.clean.R;
import com.ralvetix.bean.AppPkInfo;
import com.ralvetix.bean.PushInfo;
import com.ralvetix.config.CleanConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analytics.EventReporter;

import app.outpop.OutPopManager;

import app.settings.SinkHolder;

import app.util.PackageIconLoader;
import util.SizeFormatter;

import dalnerio.PushNotifier;

import launcher.ActivityLauncher;

import common.FileUtils;
import common.Logger;

import reactive.Receiver;
import reactive.Stream;

import typeinfo.TypeHolder;

import uithread.MainThreadScheduler;

import core.AppContextHolder;

public class OutInstallPopActivity extends Activity implements View.OnClickListener {
  /**
   * Starts as a generic string resource in loadIntentData and is then replaced by the package
   * label (installed path) or by a name from the asset mapping (uninstalled path).
   */
  public String appName;
  /**
   * Set only on the installed path, from SizeFormatter.formatSize of the package size.
   */
  public String cleanSize;
  public Drawable appIcon;
  /**
   * True when the intent's action type extra is positive; it chooses the loading path, the event
   * names and the openstyle extra sent by the enter button.
   */
  public boolean isInstalled;

  public ConstraintLayout cardContainer;
  public TextView appNameText;
  public View divider;
  public ImageView appIconView;
  public TextView contentText;
  public TextView cancelButton;
  public TextView enterButton;
  public ImageView closeButton;

  /**
   * Set just before the enter button starts the clean screen, so the later onStop does not also
   * post a push.
   */
  public boolean pushDismissed = false;
  /**
   * Set on the first push, so back, close and onStop together post at most one.
   */
  public boolean pushSent = false;
  public CleanConfig.InstallPopConfig config;

  /* ================================================================
   *  Lifecycle
   * ================================================================ */

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Groups C and D get the second layout; any other value, including the default A, gets the
    // first.
    if (isExperimentGroup()) {
      setContentView(R.layout.wifitools_clean_activity_out_install2);
    } else {
      setContentView(R.layout.wifitools_clean_activity_out_install);
    }
    // Loaded before loadIntentData, whose callbacks read it for the text templates and the reveal
    // delays.
    config =
        ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfig(CleanConfig.class)
            .getInstallPop();
    // Views are looked up before loadIntentData because the uninstall path sets the enter button
    // text immediately.
    setupWindowAndViews();
    loadIntentData();
    OutPopManager.getInstance().recordMiddlePopShown();
  }

  @Override
  public void onStop() {
    super.onStop();
    // Any stop finishes the popup. The push is sent unless the enter button already opened the
    // clean screen.
    dismiss();
  }

  /**
   * The isFinishing check makes repeated calls harmless: after a click calls dismiss and finishes,
   * the following onStop sees isFinishing true and neither pushes nor finishes again.
   */
  public void dismiss() {
    if (!isFinishing()) {
      sendCleanPush();
      finish();
    }
  }

  /* ================================================================
   *  View initialization helpers
   * ================================================================ */

  public final void setupWindowAndViews() {
    Window window = getWindow();
    WindowManager.LayoutParams wm = window.getAttributes();
    // Full width, wrapped height and centered gravity make the window a card in the middle of the
    // screen; the same flag value is both assigned to the attributes and added to the window.
    wm.width = WindowManager.LayoutParams.MATCH_PARENT;
    wm.height = WindowManager.LayoutParams.WRAP_CONTENT;
    wm.flags = 262176;
    wm.gravity = Gravity.CENTER;
    window.addFlags(262176);
    window.setAttributes(wm);

    cardContainer = findViewById(R.id.cons_push_card_container);
    appNameText = findViewById(R.id.tv_app_name);
    divider = findViewById(R.id.view_line);
    appIconView = findViewById(R.id.iv_apk_icon);
    contentText = findViewById(R.id.tv_install_content);
    cancelButton = findViewById(R.id.tv_pop_cancel);
    enterButton = findViewById(R.id.tv_pop_enter);
    closeButton = findViewById(R.id.iv_right_cancel);

    // All three buttons share onClick, which tells them apart by view id.
    cancelButton.setOnClickListener(this::onClick);
    enterButton.setOnClickListener(this::onClick);
    closeButton.setOnClickListener(this::onClick);
  }

  public final void loadIntentData() {
    Intent intent = getIntent();
    String packageName = "";
    // packageName stays empty when the extra is absent. The installed path then finishes at once,
    // and the uninstalled path skips the lookup, so appName keeps the generic label.
    if (intent.hasExtra(OutPopManager.parcelInstallPkNameKey)) {
      packageName = intent.getStringExtra(OutPopManager.parcelInstallPkNameKey);
    }
    // A missing action type defaults to 0, which counts as uninstalled; for example 1 selects the
    // installed path.
    int actionType = intent.getIntExtra(OutPopManager.intentActionTypeKey, 0);
    isInstalled = actionType > 0;
    Logger.log(packageName);

    // Default name, shown as is on the uninstalled path when no mapping entry matches.
    appName =
        AppContextHolder.getAppContext().getResources().getString(R.string.wifitools_clean_soft);

    if (isInstalled) {
      Map<String, Object> params = new HashMap<>();
      params.put("position", "middle");
      EventReporter.onExtEvent("cl_pop_install_show", params);
      loadAppInfoForPackage(packageName);
    } else {
      Map<String, Object> params = new HashMap<>();
      params.put("position", "middle");
      EventReporter.onExtEvent("cl_pop_uninstall_show", params);
      loadAppNameFromMapping(packageName);
    }
  }

  /* ================================================================
   *  Delayed reveal helpers
   * ================================================================ */

  public final void scheduleDelayedReveals() {
    // Only the experiment group hides the buttons, and not when the config matches the official
    // channel.
    if (!isExperimentGroup()) return;
    if (config.matchesOfficialChannel()) return;

    cancelButton.setVisibility(View.GONE);
    // A delay of zero or less leaves the cancel button hidden; a value of 3 shows it after 3 *
    // 1000 = 3000 ms.
    int cancelDelay = config.getCancelBtnDur();
    if (cancelDelay > 0) {
      new Handler().postDelayed(() -> cancelButton.setVisibility(View.VISIBLE),
          cancelDelay * 1000);
    }

    closeButton.setVisibility(View.GONE);
    // Same rule as the cancel button: zero or less keeps the close icon hidden for the life of the
    // popup.
    int closeDelay = config.getCloseBtnDur();
    if (closeDelay > 0) {
      new Handler().postDelayed(() -> closeButton.setVisibility(View.VISIBLE),
          closeDelay * 1000);
    }
  }

  /* ================================================================
   *  Experiment group helpers
   * ================================================================ */

  public final boolean isExperimentGroup() {
    // The default A applies when no value is set; only C or D counts as the experiment group, so
    // every other value keeps the old layout, icons and texts.
    String group = TaiChiUtil.getString("V1_LSKEY_103476", "A");
    return "C".equals(group) || "D".equals(group);
  }

  /* ================================================================
   *  App info loading
   * ================================================================ */

  public void loadAppInfoForPackage(String packageName) {
    // Without a package name there is nothing to look up, so the popup closes before any stream is
    // built.
    if (TextUtils.isEmpty(packageName)) {
      finish();
      return;
    }

    Stream.create(new Stream.Source<Object>() {
      @Override
      public void call(Receiver<? super Object> subscriber) {
        // Label, size and icon are written straight into the activity's fields; the receiver reads
        // them back on the main thread.
        appName = PackageIconLoader.getAppLabel(AppContextHolder.getAppContext(), packageName);
        long size = PackageIconLoader.getPackageSize(AppContextHolder.getAppContext(), packageName);
        appIcon = PackageIconLoader.getAppIcon(AppContextHolder.getAppContext(), packageName);

        // A missing label, a size of zero or less, or a null icon is signalled through onError,
        // whose receiver calls dismiss.
        if (TextUtils.isEmpty(appName)
            || size <= 0
            || appIcon == null) {
          subscriber.onError(new Throwable("app infor error"));
        }

        cleanSize = SizeFormatter.formatSize(size);
        subscriber.onCompleted();
      }
    }).runOn(SinkHolder.getSecondary())
      .deliverOn(MainThreadScheduler.get())
      .subscribe(new Receiver<Object>() {
        @Override
        public void onCompleted() {
          // Re-checks the shared fields; if any is empty, the card keeps its layout text, and
          // neither the show is recorded nor the reveals scheduled.
          if (TextUtils.isEmpty(appName)
              || TextUtils.isEmpty(cleanSize)
              || appIcon == null) {
            return;
          }

          OutPopManager.getInstance().recordInstallPopShown();
          String contentStr;
          // New style fills the ${INSTALL_NAME} and ${CLEAN_SIZE} placeholders of the config
          // template; old style passes appName and cleanSize as format arguments to the string
          // resource.
          if (isNewStyle(OutInstallPopActivity.this)) {
            contentStr =
                config.getInstallPopText().replace("${INSTALL_NAME}", appName)
                .replace("${CLEAN_SIZE}", cleanSize);
          } else {
            contentStr = getString(
                R.string.wifitools_clean_out_install_content01,
                appName, cleanSize);
          }

          SpannableString spannable = new SpannableString(contentStr);
          // indexOf colors only the first occurrence of each value; with content "Chat left 12
          // MB", appName "Chat" is colored over 0..4 and cleanSize "12 MB" over 10..15.
          int nameStart = contentStr.indexOf(appName);
          int nameEnd = nameStart + appName.length();
          int sizeStart = contentStr.indexOf(cleanSize);
          int sizeEnd = sizeStart + cleanSize.length();

          spannable.setSpan(
              new ForegroundColorSpan(getResources().getColor(R.color.wifitools_clean_ff4d00)),
              nameStart, nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          spannable.setSpan(
              new ForegroundColorSpan(getResources().getColor(R.color.wifitools_clean_ff4d00)),
              sizeStart, sizeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

          contentText.setText(spannable);
          appIconView.setImageDrawable(appIcon);
          // Buttons are hidden and timed only after the content is on screen.
          scheduleDelayedReveals();
        }

        @Override
        public void onError(Throwable e) {
          dismiss();
        }

        @Override
        public void onNext(Object o) {
        }
      });
  }

  public void loadAppNameFromMapping(String packageName) {
    // The enter button gets the cleaning label right away, before the asynchronous lookup.
    enterButton.setText(getResources().getString(R.string.wifitools_clean_btn_cleaning));

    Stream.create(new Stream.Source<Object>() {
      @Override
      public void call(Receiver<? super Object> subscriber) {
        try {
          if (!TextUtils.isEmpty(packageName)) {
            // The name mapping is a JSON asset parsed by Gson into a list of AppPkInfo; every
            // entry whose package name matches overwrites appName, so with duplicates the last
            // match wins.
            String json =
                FileUtils.readAssetFile(AppContextHolder.getAppContext(), "wkpkname_mapping.json");
            if (!TextUtils.isEmpty(json)) {
              List<AppPkInfo> list = new Gson().fromJson(json,
                  new TypeHolder<List<AppPkInfo>>() {
                  }.getType());
              if (list != null && list.size() > 0) {
                for (AppPkInfo info : list) {
                  if (info != null && info.getPk_name().equals(packageName)) {
                    appName = info.getApp_name();
                  }
                }
              }
            }
          }
          subscriber.onCompleted();
        } catch (JsonSyntaxException e) {
          e.printStackTrace();
        } catch (Resources.NotFoundException e) {
          e.printStackTrace();
        }
      }
    }).runOn(SinkHolder.getSecondary())
      .deliverOn(MainThreadScheduler.get())
      .subscribe(new Receiver<Object>() {
        @Override
        public void onCompleted() {
          // Rendering is skipped if appName is empty, as when a matching entry carries an empty
          // name.
          if (TextUtils.isEmpty(appName)) return;
          try {
            // An uninstalled package has no icon to load, so new style shows the launcher icon and
            // old style a generic default icon.
            if (isNewStyle(OutInstallPopActivity.this)) {
              appIconView.setImageDrawable(
                  AppContextHolder.getApplication().getResources()
                      .getDrawable(R.drawable.launcher_icon));
            } else {
              appIconView.setImageDrawable(
                  AppContextHolder.getApplication().getResources()
                      .getDrawable(R.drawable.wifitools_clean_android_default_icon));
            }
            OutPopManager.getInstance().recordInstallPopShown();

            String content;
            if (isNewStyle(OutInstallPopActivity.this)) {
              // If reading or filling the uninstall template throws, the string resource is used
              // instead, so the card still gets text.
              try {
                content =
                    config.getUninstallPopText().replace("${UNINSTALL_NAME}", appName);
              } catch (Exception e) {
                content = AppContextHolder.getApplication().getString(
                    R.string.wifitools_clean_out_install_content02, appName);
              }
            } else {
              content = AppContextHolder.getApplication().getString(
                  R.string.wifitools_clean_out_install_content02, appName);
            }

            SpannableString spannable = new SpannableString(content);
            // Only the name is colored here; with content "Notes was removed" and appName "Notes",
            // the span covers 0..5.
            int start = content.indexOf(appName);
            int end = start + appName.length();
            spannable.setSpan(
                new ForegroundColorSpan(
                    getResources().getColor(R.color.wifitools_clean_ff4d00)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentText.setText(spannable);
            scheduleDelayedReveals();
          } catch (Resources.NotFoundException e) {
            e.printStackTrace();
          }
        }

        @Override
        public void onError(Throwable e) {
          dismiss();
        }

        @Override
        public void onNext(Object o) {
        }
      });
  }

  /* ================================================================
   *  Push notification
   * ================================================================ */

  public final void sendCleanPush() {
    // Returns when the enter button already opened the clean screen or a push was already posted;
    // the appNameText check covers calls made before setupWindowAndViews found the views.
    if (pushDismissed || pushSent) return;
    if (appNameText == null) return;

    // The flag is set before the push is built, so a second caller such as onStop after back
    // returns early.
    pushSent = true;
    // The push target is an intent for this package's clean entry, serialized to a URI string so
    // PushInfo can carry it.
    Intent intent = new Intent("wifi.intent.action.APP_CLEAN_ENTRY");
    intent.setPackage(getPackageName());
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("jump_action", "wifi.intent.action.clean");
    intent.putExtra("openstyle", "3");
    intent.putExtra("from", "dialog_to_push");
    intent.putExtra("type", "clean");
    intent.putExtra("pos", "middle");
    String uri = intent.toUri(Intent.URI_INTENT_SCHEME);

    // Title and body are copied from the card's current texts, so a push sent before the
    // asynchronous fill finishes carries the layout's initial text.
    PushInfo pushInfo = new PushInfo(
        "clean",
        "middle",
        appNameText.getText().toString(),
        contentText.getText().toString(),
        System.currentTimeMillis(),
        20001,
        "clean",
        uri);
    PushNotifier.addPush(pushInfo);
  }

  /* ================================================================
   *  Click handlers
   * ================================================================ */

  @Override
  public void onBackPressed() {
    // Push first, then the usual back handling; the onStop that follows finds pushSent set and
    // isFinishing true.
    sendCleanPush();
    super.onBackPressed();
    finish();
  }

  @Override
  public void onClick(View v) {
    // In the experiment group the close icon reports its own close events; otherwise it reports
    // the same cancel events as the cancel button.
    if (v.getId() == R.id.iv_right_cancel) {
      if (isExperimentGroup()) {
        EventReporter.onExtEvent(
            isInstalled ? "cl_pop_install_close" : "cl_pop_uninstall_close");
      } else {
        EventReporter.onExtEvent(
            isInstalled ? "cl_pop_install_cancel" : "cl_pop_uninstall_cancel");
      }
      dismiss();
    } else if (v.getId() == R.id.tv_pop_cancel) {
      EventReporter.onExtEvent(
          isInstalled ? "cl_pop_install_cancel" : "cl_pop_uninstall_cancel");
      dismiss();
    } else if (v.getId() == R.id.tv_pop_enter) {
      // Enter does not call dismiss; the activity ends in onStop once the clean screen covers it,
      // and pushDismissed keeps that dismiss from posting a push.
      EventReporter.onExtEvent(
          isInstalled ? "cl_pop_install_delete" : "cl_pop_uninstall_clean");

      Intent intent = new Intent("wifi.intent.action.APP_CLEAN_ENTRY");
      intent.setPackage(getPackageName());
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.putExtra("jump_action", "wifi.intent.action.clean");
      // openstyle 1021 marks the installed path and 1022 the uninstalled path, so the clean screen
      // can tell them apart.
      intent.putExtra("openstyle", isInstalled ? "1021" : "1022");
      intent.putExtra("from", "push");
      pushDismissed = true;
      ActivityLauncher.startActivity(this, intent);
    }
  }

  /* ================================================================
   *  Synthetic accessors
   * ================================================================ */

  public static boolean isNewStyle(OutInstallPopActivity activity) {
    // Same result as isExperimentGroup; the callbacks use it to choose between config templates
    // and string resources, and between the two icons.
    return activity.isExperimentGroup();
  }

  public static CleanConfig.InstallPopConfig getConfig(OutInstallPopActivity activity) {
    return activity.config;
  }

  public static String getAppName(OutInstallPopActivity activity) {
    return activity.appName;
  }

  public static TextView getContentText(OutInstallPopActivity activity) {
    return activity.contentText;
  }

  public static ImageView getAppIconView(OutInstallPopActivity activity) {
    return activity.appIconView;
  }

  /**
   * Delegates to scheduleDelayedReveals, so the same group and channel checks apply.
   */
  public static void revealDelayedViews(OutInstallPopActivity activity) {
    activity.scheduleDelayedReveals();
  }

  public static TextView getCancelButton(OutInstallPopActivity activity) {
    return activity.cancelButton;
  }

  public static ImageView getCloseButton(OutInstallPopActivity activity) {
    return activity.closeButton;
  }

  /**
   * Setters return the value they store, so a caller can assign and use it in one expression.
   */
  public static String setAppName(OutInstallPopActivity activity, String name) {
    activity.appName = name;
    return name;
  }

  public static String getCleanSize(OutInstallPopActivity activity) {
    return activity.cleanSize;
  }

  public static String setCleanSize(OutInstallPopActivity activity, String size) {
    activity.cleanSize = size;
    return size;
  }

  public static Drawable getAppIcon(OutInstallPopActivity activity) {
    return activity.appIcon;
  }

  public static Drawable setAppIcon(OutInstallPopActivity activity, Drawable icon) {
    activity.appIcon = icon;
    return icon;
  }
}
