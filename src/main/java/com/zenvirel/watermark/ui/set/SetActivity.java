/*
 * Settings screen for the camera and watermark options. It shows the values stored in
 * WatermarkSettings, flips the on/off switches, and opens sub-screens for definition, orientation,
 * map source, save path, contact and privacy. refreshUi rereads every value and redraws the labels
 * and switch icons; it runs on each onResume, so changes made in sub-screens appear on return, and
 * again after each switch tap. The version row runs an update check behind a loading dialog and
 * reports the outcome through updateListener.
 */
package com.zenvirel.watermark.ui.set;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbebex.core.manager.WkRedDotManager;
import com.zenvirel.watermark.R;
import com.zenvirel.watermark.app.WmApplication;

import jv.UpdateInfo;
import jv.UpdateChecker;

import app.watermark2.WatermarkSettings;

import q5.ActivityLauncher;
import q5.PrefStore;

import r5.EventCallback;
import r5.Logger;

import u5.LoadingDialog;

import vh.Analytics;
import vh.DynamicPrefs;

import y30.AppVersion;
import y30.FeatureFlags;
import y30.RegionChecker;
import y30.StatBuilder;
import y30.ToastUtil;
import y30.VersionChecker;

import z20.BaseActivity;

import n20.EventMessage;

public class SetActivity extends BaseActivity {
	public TextView titleText;
	public ImageView closeImage;

	public TextView definitionText;
	public RelativeLayout saveWorkPathRow;
	public ImageView marketPraiseRedCircle;
	public ImageView versionRedCircle;
	public TextView versionText;
	public ImageView cameraVoiceSwitch;
	public ImageView saveOriginSwitch;
	public ImageView mirrorSwitch;
	public ImageView showWatermarkSwitch;
	public ImageView moveSwitch;
	public TextView orientationText;
	public TextView mapText;

	/**
	 * Each flag mirrors its WatermarkSettings value as last read by refreshUi. onClick inverts it,
	 * writes it back and refreshes.
	 */
	public boolean cameraVoiceEnabled;
	public boolean saveOriginEnabled;
	public boolean mirrorEnabled;
	public boolean watermarkEnabled;
	public boolean moveEnabled;

	/**
	 * Created on the first version tap and reused for later checks.
	 */
	public UpdateChecker updateDialog;
	/**
	 * Non-null only while a dialog is held. dismissLoadingDialog clears it, so the next
	 * showLoadingDialog builds a new dialog.
	 */
	public LoadingDialog loadingDialog;

	/**
	 * Opens the privacy policy page through a custom browser action. Restricting the intent to
	 * this app's package means only a screen inside the app can answer it. The extras hide that
	 * screen's option menu and set the page title.
	 */
	public static void openPrivacyPolicy(Context paramActivity)
	{
		Intent localIntent = new Intent("wifi.intent.action.simple.BROWSER");
		String urlValue = "https://b.example/apps-static/app/a/privacy/cn.html";
		localIntent.setData(Uri.parse(urlValue));
		localIntent.setPackage(paramActivity.getPackageName());
		localIntent.putExtra("showoptionmenu", false);
		localIntent.putExtra("title", paramActivity.getString(R.string.wm_privacy_policy));
		ActivityLauncher.startActivity(paramActivity, localIntent);
	}

	public static void start(Activity activity)
	{
		activity.startActivity(new Intent(activity, SetActivity.class));
	}

	/**
	 * Receives the storage permission result from onClick. A grant opens the save-path screen; a
	 * refusal shows a toast asking for the permissions.
	 */
	private void onStoragePermissionResult(Boolean granted){
		if (granted) {
			SaveWorkPathActivity.start(this);
		} else {
			ToastUtil.show(WmApplication.getAppString(R.string.wm_open_required_permissions));
		}
	}


	/**
	 * Handles the update check result, dismissing the loading dialog first whatever the code. Code
	 * 1 clears the new-version red dot, then shows an up-to-date toast when no UpdateInfo came
	 * back, or logs a confirm event when one did. Codes 13 and 11 log their cause; they and every
	 * other code show the network-error toast.
	 */
	public EventCallback updateListener = new EventCallback()
	{
		@Override
		public void onResult(int paramInt, String paramString, Object paramObject)
		{
			dismissLoadingFor(SetActivity.this);
			switch (paramInt)
			{
				case 1:
					WkRedDotManager.getInstance().clearRedDot(WkRedDotManager.RedDotItem.MINE_SETTING_NEW_VERSION);
					UpdateInfo localUpdateInfo = (UpdateInfo)paramObject;
					if (null == localUpdateInfo) {
						Logger.log("has no update");
						ActivityLauncher.showToast(R.string.wm_version_is_latest);
					} else {
						Analytics.onEvent("setting_update_confirm");
					}
					break;
				case 13:
					Logger.log("time out");
					ActivityLauncher.showToast(R.string.wm_version_network_error);
					break;
				case 11:
					Logger.log("none wifi");
					ActivityLauncher.showToast(R.string.wm_version_network_error);
					break;
				default:
					ActivityLauncher.showToast(R.string.wm_version_network_error);
			}
		}
	};

	/**
	 * Static helper that lets the anonymous listener reach the dialog of its enclosing activity.
	 */
	public static void dismissLoadingFor(SetActivity paramSetActivity)
	{
		paramSetActivity.dismissLoadingDialog();
	}

	/**
	 * Hide and dismiss both run before the field is cleared. The null check makes a second call do
	 * nothing.
	 */
	public final void dismissLoadingDialog()
	{
		if (loadingDialog != null)
		{
			loadingDialog.hide();
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	/**
	 * A dialog that is still held is reused, so repeated taps show the same one. Touches outside
	 * it do not close it.
	 */
	public final void showLoadingDialog()
	{
		if (loadingDialog == null)
		{
			loadingDialog = new LoadingDialog(this);
			loadingDialog.setMessage(getString(R.string.wm_loading));
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}

	/**
	 * Redraws every settings row from WatermarkSettings and resets the five cached flags. After a
	 * toggle, the screen therefore shows the stored value, not just the inverted flag.
	 */
	public final void refreshUi()
	{
		// Builds the four definition labels as name plus size, then shows the one at
		// getDefinitionType. For example, the SD entry becomes its string followed by ": 2MB".
		String[] arrayOfString = new String[4];
		arrayOfString[0] =  getResString(R.string.wm_ld);
		StringBuilder localStringBuilder = new StringBuilder();
		localStringBuilder.append(arrayOfString[0]).append(": 1MB");
		arrayOfString[0] = localStringBuilder.toString();
		arrayOfString[1] =  getResString(R.string.wm_sd);
		localStringBuilder = new StringBuilder();
		localStringBuilder.append(arrayOfString[1]).append(": 2MB");
		arrayOfString[1] = localStringBuilder.toString();
		arrayOfString[2] =  getResString(R.string.wm_hd);
		localStringBuilder = new StringBuilder();
		localStringBuilder.append(arrayOfString[2]).append(": 3MB");
		arrayOfString[2] = localStringBuilder.toString();
		arrayOfString[3] =  getResString(R.string.wm_fhd);
		localStringBuilder = new StringBuilder();
		localStringBuilder.append(arrayOfString[3]).append(": 4MB");
		arrayOfString[3] = localStringBuilder.toString();
		definitionText.setText(arrayOfString[WatermarkSettings.getDefinitionType()]);
		cameraVoiceEnabled = WatermarkSettings.isTakeCameraVoice();
		// Each switch shows the pressed icon when on and the normal icon when off.
		if(cameraVoiceEnabled){
			cameraVoiceSwitch.setImageResource(R.drawable.wm_icon_switch_p);
		}else{
			cameraVoiceSwitch.setImageResource(R.drawable.wm_icon_switch_n);
		}

		saveOriginEnabled = WatermarkSettings.isSaveOriginPicture();
		if(saveOriginEnabled){
			saveOriginSwitch.setImageResource(R.drawable.wm_icon_switch_p);
		}else{
			saveOriginSwitch.setImageResource(R.drawable.wm_icon_switch_n);
		}

		mirrorEnabled = WatermarkSettings.isMirrorPicture();
		if(mirrorEnabled){
			mirrorSwitch.setImageResource(R.drawable.wm_icon_switch_p);
		}else{
			mirrorSwitch.setImageResource(R.drawable.wm_icon_switch_n);
		}

		watermarkEnabled = WatermarkSettings.isShowLogoWatermark();
		if(watermarkEnabled){
			showWatermarkSwitch.setImageResource(R.drawable.wm_icon_switch_p);
		}else{
			showWatermarkSwitch.setImageResource(R.drawable.wm_icon_switch_n);
		}

		moveEnabled = WatermarkSettings.isWatermarkMove();
		if(moveEnabled){
			moveSwitch.setImageResource(R.drawable.wm_icon_switch_p);
		}else{
			moveSwitch.setImageResource(R.drawable.wm_icon_switch_n);
		}
		// Orientation labels are indexed by getWatermarkOrientation: 0 auto, 1 portrait, 2
		// landscape.
		String[] textArray6 = new String[3];
		textArray6[0] =  getResString(R.string.wm_mark_orientation_auto);
		textArray6[1] =  getResString(R.string.wm_mark_orientation_portrait);
		textArray6[2] =  getResString(R.string.wm_mark_orientation_landscape);
		orientationText.setText(textArray6[WatermarkSettings.getWatermarkOrientation()]);

		// Map labels are indexed 0 and 1, the same values MapSourceActivity stores.
		String[] textArray2 = new String[2];
		textArray2[0] =  getResString(R.string.wm_map_source_baidu);
		textArray2[1] =  getResString(R.string.wm_map_source_amap);
		mapText.setText(textArray2[WatermarkSettings.getWatermarkMap()]);

		String version = AppVersion.getVersionName();
		// When a new version is flagged, the update label follows the version name in brackets
		// after two spaces; otherwise the bare name is shown.
		String updateText = DynamicPrefs.hasNewVersion(this) ? version+"  (" +  WmApplication.getAppString(R.string.wm_version_update)+")" : version;
		versionText.setText(updateText);
	}

	public void onClick(View paramView)
	{
		int j = paramView.getId();
		if (j == R.id.activity_set_contactUsRel) {
			StatBuilder.event( "photo_set_click")
					.putObject("type","contact")
					.send();
			Intent localIntent = new Intent("wifi.intent.action.SETTINGS_SPITSLOT");
			localIntent.putExtra("type", 1);
			localIntent.setPackage(getPackageName());
			ActivityLauncher.startActivity(this, localIntent);
		}
		else if (j == R.id.activity_set_definitionRel) {
			CameraDefinitionActivity.start(this);
		}
		else if (j == R.id.activity_set_mirrorImagSwitch) {
			// Every switch branch follows the same order: report the new state as the inverse of
			// the cached flag ("1" for on), flip the flag, store it, then call refreshUi. Example:
			// with mirror off, the event sends "1", and the flag becomes true and is saved.
			StatBuilder.event( "photo_set_click")
					.putObject("type","mirror")
					.putObject("mirrorswitch",!mirrorEnabled?"1":"0")
					.send();
			mirrorEnabled = !mirrorEnabled;
			WatermarkSettings.setMirrorPicture(mirrorEnabled);
			refreshUi();
		}
		else if (j == R.id.activity_set_privacyRel) {
			StatBuilder.event( "photo_set_click")
					.putObject("type","Privacy")
					.send();
			openPrivacyPolicy(this);
		}
		else if (j == R.id.activity_set_saveOriginPictureSwitch) {
			StatBuilder.event( "photo_set_click")
					.putObject("type","save")
					.putObject("saveswitch",!saveOriginEnabled?"1":"0")
					.send();
			saveOriginEnabled = !saveOriginEnabled;
			WatermarkSettings.setSaveOriginPicture(saveOriginEnabled);
			refreshUi();
		}
		else if (j == R.id.activity_set_saveWorkPathRel) {
			StatBuilder.event( "photo_set_click")
					.putObject("type","artwork")
					.send();

			// Storage permission is requested first; the lambda passes the result to
			// onStoragePermissionResult.
			SetActivity myAty = this;
			com.tbruyelle.rxpermissions2.PermissionHelper.request(this,(paramBoolean)->{
				myAty.onStoragePermissionResult(paramBoolean);
			}, com.tbruyelle.rxpermissions2.PermissionHelper.STORAGE_PERMISSIONS);

		}
		else if (j == R.id.activity_set_showWatermarkSwitch) {
			StatBuilder.event( "photo_set_click")
					.putObject("type","watermark")
					.putObject("watermarkswitch",!watermarkEnabled?"1":"0")
					.send();
			watermarkEnabled = !watermarkEnabled;
			WatermarkSettings.setShowLogoWatermark(watermarkEnabled);
			refreshUi();
		}
		else if (j == R.id.activity_set_takeCameraVoiceSwitch) {
			StatBuilder.event( "photo_set_click")
					.putObject("type","tone")
					.putObject("toneswitch",!cameraVoiceEnabled?"1":"0")
					.send();
			cameraVoiceEnabled = !cameraVoiceEnabled;
			WatermarkSettings.setTakeCameraVoice(cameraVoiceEnabled);
			refreshUi();
		}
		else if (j == R.id.activity_set_waterMarkMoveSwitch) {
			StatBuilder.event( "photo_set_click")
					.putObject("type","move")
					.putObject("moveswitch",!moveEnabled?"1":"0")
					.send();
			moveEnabled = !moveEnabled;
			WatermarkSettings.setWatermarkMove(moveEnabled);
			refreshUi();
		}
		else if (j == R.id.view_title_closeImg) {
			finish();
		}
		else if (j == R.id.activity_set_orientationRel) {
			WalterOrientationActivity.start(this);
		}
		else if (j == R.id.activity_set_mapRel) {
			MapSourceActivity.start(this);
		}else if (j == R.id.activity_set_versionRel) {

			StatBuilder.event( "photo_set_click")
					.putObject("type","software")
					.send();
			// The dialog is shown before the check starts, and updateListener dismisses it on any
			// result.
			showLoadingDialog();
			if (updateDialog == null) {
				updateDialog = new UpdateChecker(this);
			}
			updateDialog.check(this, true, updateListener);
			PrefStore.saveString("" + DynamicPrefs.getLastCheckTime(this), true);
			DynamicPrefs.setUpdateFlag(this, false);

			// The badge value records, as 1 or 0, whether the new-version red dot was present at
			// click time.
			Analytics.event("setting_update_click",
					"badge="+(WkRedDotManager.getInstance().hasRedDot(WkRedDotManager.RedDotItem.MINE_SETTING_NEW_VERSION)?"1":"0" )
			);
		}
	}

	/**
	 * Refreshing here picks up values changed by the sub-screens opened from this one.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		refreshUi();
	}


	@Override
	public int getLayoutId()
	{
		return R.layout.wm_activity_set;
	}

	@Override
	public void initViews()
	{
		bindViews();
		initBaseViews();

		closeImage.setImageResource(R.drawable.wm_icon_close_black);
		titleText.setText( getResString(R.string.wm_set));

		// The save-path row is shown only when FeatureFlags is enabled and VersionChecker.isLatest
		// is false; otherwise it is hidden.
		if (!FeatureFlags.isEnabled() || VersionChecker.isLatest()) {
			saveWorkPathRow.setVisibility(View.GONE);
		} else {
			saveWorkPathRow.setVisibility(View.VISIBLE);
		}
	}

	public final void bindViews(){
		closeImage = findViewById(R.id.view_title_closeImg);
		definitionText =  findViewById(R.id.activity_set_definitionText);
		marketPraiseRedCircle =  findViewById(R.id.activity_set_marketPraiseRedCircle);

		mirrorSwitch =  findViewById(R.id.activity_set_mirrorImagSwitch);
		saveOriginSwitch =  findViewById(R.id.activity_set_saveOriginPictureSwitch);
		saveWorkPathRow =  findViewById(R.id.activity_set_saveWorkPathRel);
		showWatermarkSwitch =  findViewById(R.id.activity_set_showWatermarkSwitch);
		cameraVoiceSwitch =  findViewById(R.id.activity_set_takeCameraVoiceSwitch);
		findViewById(R.id.view_title_lefttitle).setVisibility(View.GONE);
		titleText = findViewById(R.id.view_title_centerTitle);
		titleText.setVisibility(View.VISIBLE);


		versionRedCircle =  findViewById(R.id.activity_set_versionRedCircle);
		versionText =  findViewById(R.id.activity_set_versionText);
		moveSwitch =  findViewById(R.id.activity_set_waterMarkMoveSwitch);
		orientationText =  findViewById(R.id.activity_set_orientationText);
		mapText =  findViewById(R.id.activity_set_mapText);


		findViewById(R.id.view_title_closeImg).setOnClickListener(this::onClick);
		findViewById( R.id.activity_set_takeCameraVoiceSwitch).setOnClickListener(this::onClick);
		findViewById( R.id.activity_set_saveOriginPictureSwitch).setOnClickListener(this::onClick);
		findViewById( R.id.activity_set_mirrorImagSwitch).setOnClickListener(this::onClick);
		findViewById( R.id.activity_set_showWatermarkSwitch).setOnClickListener(this::onClick);
		findViewById( R.id.activity_set_orientationRel).setOnClickListener(this::onClick);
		findViewById(R.id.activity_set_definitionRel).setOnClickListener(this::onClick);
		findViewById(R.id.activity_set_waterMarkMoveSwitch).setOnClickListener(this::onClick);
		findViewById(R.id.activity_set_saveWorkPathRel).setOnClickListener(this::onClick);
		findViewById(R.id. activity_set_mapRel).setOnClickListener(this::onClick);

		// This container is shown only when RegionChecker.isDomestic returns true for this
		// context.
		findViewById(R.id. app_set_container).setVisibility(RegionChecker.isDomestic(this) ? View.VISIBLE : View.GONE);

		findViewById(R.id.activity_set_contactUsRel).setOnClickListener(this::onClick);
		findViewById(R.id.activity_set_privacyRel).setOnClickListener(this::onClick);

		findViewById(R.id.activity_set_versionRel).setOnClickListener(this::onClick);
		findViewById(R.id.activity_set_marketPraiseRel).setOnClickListener(this::onClick);
	}

	@Override
	public  void handleMessage(Message paramMessage) {
	}

	@Override
	public  void onExtra(EventMessage paramMessage) {
	}

	@Override
	public boolean isTitleBarVisible() {
		return false;
	}
}
