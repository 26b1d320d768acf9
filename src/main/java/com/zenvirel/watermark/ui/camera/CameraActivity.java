/*
 * Runs the watermark camera screen: a camera surface fragment plus overlay panels for watermark
 * groups, location, two editors and an item switcher, each in its own container whose visibility
 * the activity toggles. initPage builds the views, initialises WatermarkManager and commits the
 * fragments, then delays orientation handling. The selected template tag is kept in both
 * currentWatermarkTag and surfaceFragment.watermarkTag, and it is reloaded from preferences on
 * resume and after camera, flash or delay changes. Child fragments and the option view call back
 * through the listener interfaces, and the back key closes the topmost open panel first.
 */
package com.zenvirel.watermark.ui.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseActivity;

import camerainfo.CameraInfoHelper;

import com.zenvirel.watermark.R;
import com.zenvirel.watermark.app.WmApplication;
import com.zenvirel.watermark.config.WmConfig;
import com.zenvirel.watermark.ui.camera.fragment.SurfaceFragment;
import com.zenvirel.watermark.ui.camera.fragment.WmGroupFragment;
import com.zenvirel.watermark.ui.camera.view.CameraSetTwoView;
import com.zenvirel.watermark.ui.set.SetActivity;
import com.zenvirel.watermark.ui.wm.edit.BuildEditFragment;
import com.zenvirel.watermark.ui.wm.edit.CommonEditFragment;
import com.zenvirel.watermark.ui.wm.edit.LocationFragment;
import com.zenvirel.watermark.ui.wm.edit.SwitchWMItemFragment;
import com.zenvirel.watermark.ui.wm.edit.WaterMarkThemeActivity;
import com.zenvirel.watermark.ui.wm.view.BaseWmView;
import com.tbruyelle.rxpermissions2.PermissionHelper;
import com.zennora.connect.service.MsgService;

import event.EventMessage;
import event.MessageEvent;

import app.watermark2.DiversionHelper;
import app.watermark2.WatermarkSettings;

import init.AppInitializer;

import intent.IntentHandler;

import launcher.ActivityLauncher;

import manager.WatermarkManager;

import org.greenrobot.eventbus.Subscribe;

import app.watermark3.TemplateTypeUtil;

import theme.ThemeLauncher;

import timestub.TimeListener;
import timestub.TimeStubHelper;

import util.AppModeHelper;
import util.BackgroundExecutor;
import util.LifecycleHelper;
import util.PrefsHelper;
import util.StatsHelper;
import util.ToastUtils;

import wifi.WifiChecker;

/**
 * 相机界面
 */
public class CameraActivity extends BaseActivity implements WmGroupFragment.OnWatermarkListener,
        SwitchWMItemFragment.OnItemListener, CameraSetTwoView.ViewClickListener {

    /**
     * String resource ids for the delay labels, indexed by surfaceFragment.delayIndex. The array
     * is filled in setupFragments, so cycleDelay must not run before that.
     */
    public int[] takePictureDelays;

    /**
     * Default template tag, replaced by the "key_watermark_tag_selected" preference each time
     * loadWatermarkTag runs.
     */
    public String currentWatermarkTag = "timeaddweather";

    public WmGroupFragment wmGroupFragment;
    public SurfaceFragment surfaceFragment;
    public LocationFragment locationFragment;
    public BuildEditFragment buildEditFragment;
    public CameraSetTwoView cameraSetTwoView;
    public TextView flashLightView;

    /**
     * orientationReady stays false for about one second after waitForRotation, and the listener
     * ignores rotations until it turns true.
     */
    public CameraOrientationListener orientationListener;
    public boolean orientationReady;

    public FrameLayout watermarkGroupContainer;
    public FrameLayout surfaceContainer;
    public FrameLayout locationContainer;
    public FrameLayout buildEditContainer;
    public FrameLayout switchWMItemContainer;
    public FrameLayout commonEditContainer;
    public CommonEditFragment commonEditFragment1;
    public SwitchWMItemFragment switchWMItemFragment;

    /**
     * These permissions are requested together, only on first launch, by checkStartPermissions.
     */
    public static String[] permissions = new String[] {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION};


    @Override
    public void initPage() {
        // Views come first because setupFragments registers a listener on cameraSetTwoView, and
        // WatermarkManager is initialised before setupFragments posts a refresh to it.
        initViews();

        WatermarkManager.getInstance().init();

        setupFragments();

        waitForRotation();

        initTimeStub(this);
    }

    public final void initTimeStub(Activity activity) {
        // The listener shows the time-unavailable stub when the time cannot be read, and it
        // refreshes the displayed time on each change.
        TimeStubHelper.setStubLayout(activity, R.id.stub_time_immutable);
        TimeStubHelper.addTimeListener(activity, new TimeListener() {
            @Override
            public void onTimeUnavailable() {
                TimeStubHelper.showTimeStub(activity, R.id.stub_time_unavailable,R.id.layout_time_immutable, this);
            }

            @Override
            public void onTimeChanged(long millis) {
                TimeStubHelper.refreshTime(activity);
            }
        });
    }

    public final void initViews() {
        surfaceContainer = findViewById(R.id.activity_camera_surfaceContainer);
        watermarkGroupContainer = findViewById(R.id.activity_camera_watermarkGroupContainer);
        locationContainer = findViewById(R.id.activity_camera_locationContainer);
        buildEditContainer = findViewById(R.id.activity_camera_buildEditContainer);
        switchWMItemContainer = findViewById(R.id.activity_camera_switchWMItem);
        commonEditContainer =findViewById(R.id.activity_camera_commonEditContainer);
        cameraSetTwoView =findViewById(R.id.item_camera_cameraSetTwoView);

        View ivSetting = findViewById(R.id.iv_setting);
        ivSetting.setOnClickListener(this::onClick);
        // Home mode shows iv_setting and hides iv_setting1 and the close button; any other mode
        // shows the reverse.
        ivSetting.setVisibility(AppModeHelper.isHomeMode(this) ? View.VISIBLE : View.GONE);

        View ivSetting1 = findViewById(R.id.iv_setting1);
        ivSetting1.setOnClickListener(this::onClick);
        ivSetting1.setVisibility(AppModeHelper.isHomeMode(this) ? View.GONE : View.VISIBLE);

        View viewCloseImg = findViewById(R.id.view_title_closeImg);
        viewCloseImg.setVisibility(AppModeHelper.isHomeMode(this) ? View.GONE : View.VISIBLE);
        viewCloseImg.setOnClickListener(this::onClick);

        View llWifi = findViewById(R.id.ll_wifi_container);
        llWifi.setOnClickListener(this::onClick);
        // The Wi-Fi entry needs both home mode and a "wifi_connect" value of 1 in WmConfig;
        // otherwise it is hidden.
        boolean wifiEnable = AppModeHelper.isHomeMode(this) && WmConfig.isWifiConnectEnabled(this);
        llWifi.setVisibility(wifiEnable ? View.VISIBLE : View.GONE);

        flashLightView = findViewById(R.id.iv_flash_light);
        flashLightView.setOnClickListener(this::onClick);

        View cameraSWView = findViewById(R.id.iv_camera_switch);
        cameraSWView.setOnClickListener(this::onClick);

        View countDownView = findViewById(R.id.iv_count_down_time);
        countDownView.setOnClickListener(this::onClick);

        final ImageView diversionView = findViewById(R.id.iv_diversion);
        diversionView.setOnClickListener(this::onClick);
        // When the diversion button should not show, its visibility is left as the layout sets it
        // and no show event is logged.
        if (DiversionHelper.shouldShowBtnDiversion(this)) {
            DiversionHelper.loadDiversionBtnImage(diversionView);
            diversionView.setVisibility(View.VISIBLE);
            StatsHelper.onEvent("inn_topicon_show");
        }
    }

    /**
     * Index 1 only sets the off icon. Every other index applies the surface fragment's current
     * flash mode and reloads the tag, which also hides the option view.
     */
    public void updateFlashMode(int index) {
        if (index == 1) {
            flashLightView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.wm_icon_flash_light_off, 0, 0);
        } else {
            surfaceFragment.applyFlashMode();
            loadWatermarkTag();
        }
    }

    public void handleWatermarkTag() {
        // Covid templates are skipped; every other tag goes through handleWatermarkAction.
        if (!TemplateTypeUtil.isCovidTemplate(currentWatermarkTag)) {
            handleWatermarkAction(currentWatermarkTag);
        }
    }

    public void handleWatermarkAction(String tag) {
        // Type 0 opens the common editor and type 1 the build editor, both without editing rights.
        // Type 2 opens location after a permission check, types 3 and 4 open theme screens, and
        // any other type does nothing.
        int type = TemplateTypeUtil.getTemplateType(tag);
        if (type == 0) {
            showCommonEdit(false);
        } else if (type == 1) {
            showBuildEdit(false);
        } else if (type == 2) {
            checkLocationAndShow();
        } else if (type == 3) {
            WaterMarkThemeActivity.start(this, tag);
        } else if (type == 4) {
            ThemeLauncher.openTheme(this, tag);
        }
    }

    public final void cycleDelay() {
        // Wraps an index past the end back to the start: with four labels, a delayIndex of 4
        // becomes 0 and the first label is shown.
        if (surfaceFragment.delayIndex >= takePictureDelays.length) {
            surfaceFragment.delayIndex = 0;
        }

        String hotText = WmApplication.getAppString(takePictureDelays[surfaceFragment.delayIndex]);
        ToastUtils.show(hotText);

        // Reloading the tag also hides cameraSetTwoView, which closes the option panel after a
        // choice.
        loadWatermarkTag();
    }

    @Override
    public void onOptionSelected(int type, int value) {
        // Type 0 comes from the delay panel and type 1 from the flash panel, matching the setType
        // values used in onClick. The value is the chosen index or flash mode.
        if (type == 0) {
            surfaceFragment.delayIndex = value;
            cycleDelay();
        } else if (type == 1) {
            surfaceFragment.flashMode = value;
            surfaceFragment.applyFlashMode();
            loadWatermarkTag();
        }
    }

    @Override
    public void onWatermarkOption(String tag, int option) {
        // Options 0 and 1 both run the tag's action, but option 1 skips covid templates. Option 2
        // selects the tag, option 3 hides the group panel and option 4 opens the edit panel for
        // the current tag.
        if (option == 0) {
            handleWatermarkAction(tag);
        } else if (option == 1) {
            if (!TemplateTypeUtil.isCovidTemplate(tag)) {
                handleWatermarkAction(tag);
            }
        } else if (option == 2) {
            applyWatermarkTag(tag);
        } else if (option == 3) {
            hideWatermarkGroup();
        } else if (option == 4) {
            showWatermarkPanel(true);
        }
    }

    public final void hideWatermarkGroup() {
        // Hides the watermark on the surface as well as the group panel.
        surfaceFragment.setWatermarkVisible(false);
        watermarkGroupContainer.setVisibility(View.GONE);
    }

    public final void setupFragments() {
        // The order of these labels defines what each delayIndex value means in cycleDelay.
        takePictureDelays = new int[]{R.string.wm_take_picture_delay0, R.string.wm_take_picture_delay3,
                R.string.wm_take_picture_delay5, R.string.wm_take_picture_delay10};

        // Each commit is asynchronous, so the setMode and setListener calls below act on the new
        // instances before they are attached.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.activity_camera_surfaceContainer, surfaceFragment = new SurfaceFragment())
                .commit();

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.activity_camera_watermarkGroupContainer,
                        wmGroupFragment = new WmGroupFragment())
                .commit();
        wmGroupFragment.setMode(0);
        wmGroupFragment.setListener(this);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.activity_camera_locationContainer, locationFragment = new LocationFragment())
                .commit();

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.activity_camera_commonEditContainer,
                        commonEditFragment1 = new CommonEditFragment())
                .commit();

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.activity_camera_buildEditContainer, buildEditFragment = new BuildEditFragment())
                .commit();

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.activity_camera_switchWMItem, switchWMItemFragment = new SwitchWMItemFragment())
                .commit();

        switchWMItemFragment.setListener(this);

        // The listener is created here but is enabled and disabled only in onResume and onPause.
        orientationListener = new CameraOrientationListener(this);

        WatermarkManager.getInstance().post(this::refreshAll);
        cameraSetTwoView.setViewClickListener(this);

        // Clears the surface one second after setup, through the activity's handler.
        handler.postDelayed(this::clearSurfaceOnPost, 1000);
    }

    public final void waitForRotation() {
        // The flag is reset before the background task starts, so rotations are ignored until the
        // task sets it back after its one-second sleep.
        orientationReady = false;
        BackgroundExecutor.getInstance().execute(this::enableOrientation);
    }

    /**
     * Called from onResume, after a camera switch and after flash and delay choices. It keeps the
     * activity and the surface fragment on the same tag.
     */
    public void loadWatermarkTag() {
        String templateTag = PrefsHelper.getString("key_watermark_tag_selected",
                "timeaddweather");
        this.currentWatermarkTag = templateTag;
        surfaceFragment.watermarkTag = templateTag;

        // The group fragment receives the tag 500 ms later through the handler, not right away.
        handler.postDelayed(this::refreshGroupTag, 500);

        cameraSetTwoView.setVisibility(View.GONE);
    }

    public void clearSurface() {
        surfaceFragment.clear();
    }

    public void applyWatermarkTag(String tag) {
        // The tag is stored through WatermarkManager and drawn on the surface, and the surface is
        // cleared one second later.
        currentWatermarkTag = tag;
        WatermarkManager.getInstance().saveTag(tag);

        surfaceFragment.applyTag(currentWatermarkTag);

        handler.postDelayed(this::clearSurfaceAfterTag, 1000);
    }

    public void refreshFragments() {
        wmGroupFragment.refreshGroup();
        surfaceFragment.refreshView();
        locationFragment.hide();
    }

    private void refreshAll() {
        refreshFragments();
    }

    private void clearSurfaceOnPost() {
        clearSurface();
    }

    private void enableOrientation() {
        // Runs on the BackgroundExecutor thread. An interrupt cuts the wait short, but the flag is
        // still set afterwards.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        orientationReady = true;
    }

    /**
     * A null wmText triggers a full refresh. Otherwise the text goes to the surface and to each
     * panel that is visible at the time, and canEdit false shows a not-editable toast unless the
     * current tag is a sign-in template.
     */
    public void onWatermarkEdited(String wmText, boolean canEdit) {
        locationContainer.setVisibility(View.GONE);
        surfaceFragment.clear();
        if (wmText != null) {
            if (!canEdit && !TemplateTypeUtil.isSignInTemplate(currentWatermarkTag)) {
                ToastUtils.show(getString(R.string.wm_not_editable));
            }
            surfaceFragment.setWatermarkText(wmText);
            if (watermarkGroupContainer.getVisibility() == View.VISIBLE) {
                wmGroupFragment.updateWatermark(wmText);
            }
            if (commonEditContainer.getVisibility() == View.VISIBLE) {
                commonEditFragment1.applyText(wmText);
            }
            if (buildEditContainer.getVisibility() == View.VISIBLE) {
                buildEditFragment.applyText(wmText);
            }
        } else {
            refreshFragments();
        }
    }

    public void resetFragments() {
        wmGroupFragment.clearGroup();
        surfaceFragment.reset();
    }

    public void showBuildEdit(boolean canEdit) {
        buildEditContainer.setVisibility(View.VISIBLE);
        // Opening an editor always hides the item switcher. The callback runs when the editor
        // finishes and restores the camera view.
        switchWMItemContainer.setVisibility(View.GONE);
        buildEditFragment.show(currentWatermarkTag, canEdit, this::onBuildEditFinished);
    }

    /**
     * Hides the editor, resets and refreshes the group and surface fragments, then resets and
     * clears the surface.
     */
    private void onBuildEditFinished() {
        buildEditContainer.setVisibility(View.GONE);
        resetFragments();
        refreshFragments();
        surfaceFragment.resetSurface();
        clearSurface();
    }

    public void showCommonEdit(boolean canEdit) {
        commonEditContainer.setVisibility(View.VISIBLE);
        switchWMItemContainer.setVisibility(View.GONE);
        commonEditFragment1.show(currentWatermarkTag, canEdit, this::onCommonEditFinished);
    }

    private void onCommonEditFinished() {
        commonEditContainer.setVisibility(View.GONE);
        resetFragments();
        refreshFragments();
        surfaceFragment.resetSurface();
        clearSurface();
    }

    public void checkLocationAndShow() {
        String permission = Manifest.permission.ACCESS_FINE_LOCATION;
        // When the permission is missing it is requested. A grant shows location, and a denial
        // offers the app settings page instead.
        if (PermissionHelper.lacksAny(this, permission)) {
            PermissionHelper.request(this, success -> handleLocationPermission(this, permission, success),
                    permission);
        } else {
            showLocation();
        }
    }

    private void handleLocationPermission(FragmentActivity activity, String permission, Boolean success) {
        if (success) {
            showLocation();
        } else {
            PermissionHelper.offerAppSettings(activity, permission, null);
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    public final void showLocation() {
        // The current location text is logged with the show event before the panel is revealed.
        String currentLocationText = WatermarkManager.getInstance().getLocationText();
        StatsHelper.createEvent("photo_location_show")
                .putObject("nowlocation", currentLocationText).send();

        locationContainer.setVisibility(View.VISIBLE);
        locationFragment.show();
    }

    public void toggleGroupPanel(boolean showGroup) {
        if (showGroup) {
            StatsHelper.createEvent("photo_watermark_show")
                    .putObject("section", 0).send();
            watermarkGroupContainer.setVisibility(View.VISIBLE);
            wmGroupFragment.showGroup();
        } else {
            hideWatermarkGroup();
        }
    }

    @Override
    public void onExtra(EventMessage eventMessage) {
        int action = eventMessage.code;
        // Code 1000 rebuilds the group and surface. Code 1001 reopens whichever editor is visible,
        // checking the common editor first, with editing rights off. Other codes are ignored.
        if (action == 1000) {
            resetFragments();
            refreshFragments();
        } else if (action == 1001) {
            if (commonEditContainer.getVisibility() == View.VISIBLE) {
                showCommonEdit(false);
            } else if (buildEditContainer.getVisibility() == View.VISIBLE) {
                showBuildEdit(false);
            }
        }
    }

    public class CameraOrientationListener extends OrientationEventListener {

        public int rotation = 0;

        public CameraOrientationListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {

            // Skipped so the previous rotation stays while the device cannot report an angle.
            if (orientation == ORIENTATION_UNKNOWN) {
                return;
            }

            // snap to the nearest right angle; values between the ranges keep the last rotation
            if (orientation <= 350 && orientation >= 10) {
                // Example: 95 gives 90 and 185 gives 180, while 45 keeps the previous value and
                // both 5 and 355 give 0.
                if (orientation > 80 && orientation < 100) {
                    rotation = 90;
                } else if (orientation > 170 && orientation < 190) {
                    rotation = 180;
                } else if (orientation > 260 && orientation < 280) {
                    rotation = 270;
                }
            } else {
                rotation = 0;
            }

            if (orientationReady) {
                // Watermark orientation setting 0 follows the device, 1 fixes the rotation at 0
                // and 2 fixes it at 270. Any other value leaves the surface rotation unchanged.
                if (WatermarkSettings.getWatermarkOrientation() == 0) {
                    surfaceFragment.setRotation(rotation);
                } else if (WatermarkSettings.getWatermarkOrientation() == 1) {
                    surfaceFragment.setRotation(0);
                } else if (WatermarkSettings.getWatermarkOrientation() == 2) {
                    surfaceFragment.setRotation(270);
                }
            }
        }
    }

    public void showWatermarkPanel(boolean visible) {
        // Hiding closes the switcher and refreshes everything. Showing picks the switcher for
        // templates with multiple entries, then the common editor for baby templates, and
        // otherwise the build editor; both editors open with editing rights.
        if (!visible) {
            switchWMItemContainer.setVisibility(View.GONE);
            surfaceFragment.refreshView();
            wmGroupFragment.refreshGroup();
            locationFragment.hide();
        } else if (TemplateTypeUtil.hasMultipleEntries(currentWatermarkTag)) {
            showSwitchItem();
        } else if (TemplateTypeUtil.isBabyTemplate(currentWatermarkTag)) {
            showCommonEdit(true);
        } else {
            showBuildEdit(true);
        }
    }

    public final void showSwitchItem() {
        switchWMItemContainer.setVisibility(View.VISIBLE);
        switchWMItemFragment.show(currentWatermarkTag);
    }

    @Override
    public void onPanelSwitch(int panelType) {
        // Panel type 0 closes the switcher and refreshes, and type 1 opens the matching editor
        // with editing rights. Other values are ignored.
        if (panelType == 0) {
            showWatermarkPanel(false);
        } else if (panelType == 1) {
            if (TemplateTypeUtil.isBabyTemplate(currentWatermarkTag)) {
                showCommonEdit(true);
            } else {
                showBuildEdit(true);
            }
        }
    }

    public static boolean checkStartPermissions(FragmentActivity activity) {
        String[] requestPermissions = permissions;
        // A missing preference means first launch. The app is marked as started before the
        // request, so later launches never ask from here, even after a denial. Returns true only
        // when a request with request code 1 was issued.
        String startTimes = PrefsHelper.getString("key_start_applicition");
        if (startTimes == null) {
            markAppStarted();
            String[] permissions = requestPermissions;
            if (PermissionHelper.lacksAny(activity, permissions)) {
                PermissionHelper.requestPermissions(activity, permissions, 1);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wm_activity_camera;
    }

    public static void markAppStarted() {
        PrefsHelper.putString("key_start_applicition", "start");
    }

    @Override
    public void onBackPressed() {
        // In home mode the task is sent to the background instead of finishing the activity.
        if (AppModeHelper.isHomeMode(this)) {
            moveTaskToBack(true);
        } else {
            super.onBackPressed();
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_setting) {
            SetActivity.start(this);
        } else if (id == R.id.iv_setting1) {
            SetActivity.start(this);
        } else if (id == R.id.view_title_closeImg) {
            // The diversion helper receives onBackPressed as its continuation. When it shows
            // nothing, the page closes at once.
            if (!DiversionHelper.tryShowBackDiversion(this, this::onBackPressed)) {
                //返回键关闭页面
                onBackPressed();
            }
        } else if (id == R.id.ll_wifi_container) {
            StatsHelper.onEvent("photo_freewifi_click");
            // The implicit intent is limited to this app's package. CLEAR_TOP closes any
            // activities above an existing instance of the target in the task.
            Intent intent = new Intent("android.intent.action.FREE_WIFI");
            intent.setPackage(CameraActivity.this.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ActivityLauncher.launch(CameraActivity.this, intent);
        } else if (id == R.id.iv_flash_light) {
            // A stored camera id of 1 is treated as the front camera. In that case a toast is
            // shown and the flash panel does not open.
            boolean isCamera = PrefsHelper.getInt("key_camera_id", 0) == 1;
            if (isCamera){
                ToastUtils.show("当前是前置摄像头");
                return;
            }
            cameraSetTwoView.setType(1);
        } else if (id == R.id.iv_camera_switch) {
            // The logged direction is read before the switch, so it describes the camera that was
            // in use when the user tapped.
            String direction = CameraInfoHelper.getInstance().isBackCamera() ? "1" : "2";
            StatsHelper.createEvent("photo_camera_select").putObject("direction", direction).send();
            surfaceFragment.switchCamera();
            loadWatermarkTag();
        } else if (id == R.id.iv_count_down_time) {
            cameraSetTwoView.setType(0);
        } else if (id == R.id.iv_diversion) {
            DiversionHelper.showBtnDiversionDialog(this);
            StatsHelper.onEvent("inn_topicon_click");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 关闭activity切换动画效果
        overridePendingTransition(0, 0);

        // set source intent for stats
        StatsHelper.setSourceIntent(getIntent());

        StatsHelper.onEvent("photo_camera_show");
        // Home-mode launches run the app initialiser, start MsgService, check Wi-Fi and process
        // the launch intent; other modes skip all of these.
        if (AppModeHelper.isHomeMode(this)) {
            AppInitializer.init(this);
            MsgService.start(this);
            WifiChecker dWifi = new WifiChecker(this);
            dWifi.check(this, false, null);
            IntentHandler.handleIntent(getIntent(), false);
        }

        checkStartPermissions(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WatermarkManager.getInstance().release();
        // The shared static text is cleared so a later instance does not start with this screen's
        // watermark text.
        BaseWmView.currentText = null;
    }

    /**
     * Sets the flash icon for each known FlashEvent value. Other event types and unknown values
     * leave the icon unchanged.
     */
    @Subscribe
    public void onEventMark(MessageEvent ev) {
        if (ev != null) {
            if (ev.getType().equals("FlashEvent")) {
                String value = ev.getValue();
                switch (value) {
                    case "FlashOFF":
                        flashLightView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.wm_icon_flash_light_off, 0, 0);
                        break;
                    case "FlashAuto":
                        flashLightView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.wm_icon_cameraflash_auto, 0, 0);
                        break;
                    case "FlashON":
                        flashLightView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.wm_icon_flash_light, 0, 0);
                        break;
                    case "FlashTorch":
                        flashLightView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.wm_icon_flash_light_torch, 0, 0);
                        break;
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes one panel per press, in this order: option view, location, build editor,
        // common editor, switcher, group. Each of these branches consumes the key even when the
        // editor refuses to dismiss. With nothing open, the diversion helper may take the key;
        // otherwise default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (cameraSetTwoView.getVisibility() == View.VISIBLE){
                cameraSetTwoView.setVisibility(View.GONE);
                return true;
            } else if (locationContainer.getVisibility() == View.VISIBLE) {
                if (locationFragment.tryClose()) {
                    // A successful close reapplies the shared BaseWmView.currentText with editing
                    // allowed.
                    onWatermarkEdited(BaseWmView.currentText, true);
                }
                return true;
            } else if (buildEditContainer.getVisibility() == View.VISIBLE) {
                if (buildEditFragment.canDismiss()) {
                    buildEditFragment.dismiss();
                    buildEditContainer.setVisibility(View.GONE);
                }
                return true;
            } else if (commonEditContainer.getVisibility() == View.VISIBLE) {
                if (commonEditFragment1.canDismiss()) {
                    commonEditFragment1.dismiss();
                    commonEditContainer.setVisibility(View.GONE);
                }
                return true;

            } else if (switchWMItemContainer.getVisibility() == View.VISIBLE) {
                switchWMItemContainer.setVisibility(View.GONE);
                return true;
            } else if (watermarkGroupContainer.getVisibility() == View.VISIBLE) {
                toggleGroupPanel(false);
                return true;
            } else  if (DiversionHelper.tryShowBackDiversion(this, this::onBackPressed)) {
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Volume keys go to the surface fragment and are consumed, so they do not reach the
            // default key handling.
            surfaceFragment.onVolumeKey();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();

        LifecycleHelper.onActivityPause(this);

        WatermarkManager.getInstance().onPause();

        // The listener is toggled only when the device can detect orientation.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.disable();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        LifecycleHelper.onActivityResume(this);

        WatermarkManager.getInstance().onResume();

        loadWatermarkTag();

        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }

        // Each resume registers another time listener, and this one reacts only when the time is
        // unavailable.
        TimeStubHelper.addTimeListener(this, new TimeListener() {
            @Override
            public void onTimeChanged(long millis) {

            }

            @Override
            public void onTimeUnavailable() {
                TimeStubHelper.showTimeStub(CameraActivity.this, R.id.stub_time_unavailable,R.id.layout_time_immutable, this);
            }
        });

        // The fragments are refreshed through WatermarkManager after the manager itself has
        // resumed.
        WatermarkManager.getInstance().post(this::refreshOnResume);
    }

    private void refreshOnResume() {
        refreshFragments();
    }

    private void clearSurfaceAfterTag() {
        clearSurface();
    }

    private void refreshGroupTag() {
        wmGroupFragment.updateTag(currentWatermarkTag);
    }

}
