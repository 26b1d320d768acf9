/*
 * Hosts watermark editing for either a batch of pictures or a single video, which sit as pages 0
 * and 1 of a non-swipeable pager selected by mode. The selector, watermark group, location, common
 * edit, build edit and switch panels are overlays shown and hidden by visibility, and Back closes
 * them in a fixed order. watermarkTag decides which template view is built into cameraFrame and
 * which editor a tap opens. On confirm, the watermark container is rendered to a bitmap and handed
 * to the active fragment, which reports back through updateProgress. start must set
 * pendingAlbumPath before initView reads it.
 */
package com.zenvirel.watermark.ui.edit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvirel.watermark.R;
import com.zenvirel.watermark.data.info.PictureInfo;
import com.zenvirel.watermark.ui.base.BaseFragment;
import com.zenvirel.watermark.ui.camera.fragment.WmGroupFragment;
import com.zenvirel.watermark.ui.edit.fragment.EditPictureFragment;
import com.zenvirel.watermark.ui.edit.fragment.SelectPictureFragment;
import com.zenvirel.watermark.ui.edit.view.PictureEditPreview;
import com.zenvirel.watermark.ui.preview.PreviewActivity;
import com.zenvirel.watermark.ui.view.CameraFrameLayout2;
import com.zenvirel.watermark.ui.view.MyViewPager;
import com.zenvirel.watermark.ui.wm.edit.BuildEditFragment;
import com.zenvirel.watermark.ui.wm.edit.CommonEditFragment;
import com.zenvirel.watermark.ui.wm.edit.LocationFragment;
import com.zenvirel.watermark.ui.wm.edit.SwitchWMItemFragment;
import com.zenvirel.watermark.ui.wm.edit.WaterMarkThemeActivity;
import com.zenvirel.watermark.ui.wm.view.BaseWmView;
import com.tbruyelle.rxpermissions2.PermissionHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import adapter.EditPagerAdapter;
import adapter.PictureListAdapter;
import adapter.PreviewAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import log.Logger;

import router.WatermarkRouter;

import manager.WatermarkDataManager;

import app.watermark3.OnSitePhotoUtil;
import app.watermark3.ViewSizeUtil;
import app.watermark3.BabyUtils;
import app.watermark3.TemplateTypeUtil;

import wm.WmViewFactory;

import util.BitmapUtils;
import util.BitmapSaver;
import util.ToastUtil;
import util.PrefsHelper;
import util.EventReporter;
import util.ScreenUtils;

import base.BaseActivity;

import image.ImageRequestManager;

import event.EventMessage;

import config.AppConfig;

public class PictureVideoEditActivity extends BaseActivity
	implements SelectPictureFragment.OnSelectListener, PictureListAdapter.OnPictureChangeListener, EditVideoFragment.OnDeleteListener,
	WmGroupFragment.OnWmGroupListener, SwitchWMItemFragment.OnSwitchListener
{
	/**
	 * Holds the path passed to the most recent start call; initView uses it to seed the first
	 * picture, the preview strip and the selector. It is not reset in this class.
	 */
	public static String pendingAlbumPath;
	public PreviewAdapter previewAdapter;
	public SelectPictureFragment selectPictureFragment;
	public EditPictureFragment editPictureFragment;
	public EditVideoFragment editVideoFragment;
	public CircleImageView albumImage;
	public Button switchProjectBtn;
	public RelativeLayout watermarkContainerRel;
	public RelativeLayout liveShotRel;
	public ImageView liveShotImg;
	public RelativeLayout albumRel;
	public RelativeLayout addPictureBtn;
	public TextView albumNumText;
	public RelativeLayout rootLayout;
	public MyViewPager viewPager;
	public CameraFrameLayout2 cameraFrame;
	public FrameLayout commonEditContainer, buildEditContainer, selectPictureFrame,
		locationContainer, waterMarkGroupContainer;
	public RelativeLayout progressLayout;
	public TextView progressText;
	public RecyclerView itemPreviewRecycler;
	public PictureEditPreview editPreview;
	public SwitchWMItemFragment switchItemFragment;
	public FrameLayout switchProjectContainer;
	public WmGroupFragment wmGroupFragment;
	public BuildEditFragment buildEditFragment;
	public CommonEditFragment commonEditFragment;
	public LocationFragment locationFragment;
	/**
	 * Template view currently attached to cameraFrame; null when the tag is empty, in which case
	 * attachWatermarkView hides the frame and saveVideo passes a null watermark bitmap.
	 */
	public BaseWmView wmView;

	public final void resetAlbumText() {
	}

	@Override
	public int getLayoutId() {
		return R.layout.wm_activity_pictureedit;
	}

	/**
	 * Stores the path in the static field rather than the Intent, so the value is read back in
	 * initView of the new instance.
	 */
	public static void start(Context context, String str) {
		pendingAlbumPath = str;
		Intent intent = new Intent(context, PictureVideoEditActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 0 means picture editing and 1 means video editing; the same value is used as the pager page
	 * index in setCurrentItem.
	 */
	public int mode = 0;
	/**
	 * Default tag, replaced in initView by the stored preference; every TemplateTypeUtil decision
	 * in this class reads this field.
	 */
	public String watermarkTag = "timeaddweather";

	@Override
	public boolean registerEventBus() {
		return true;
	}

	/**
	 * Must run before anything else touches the view fields; every clickable view routes to
	 * onClick, which dispatches on the view id.
	 */
	public final void initViews() {
		this.addPictureBtn = (RelativeLayout) findViewById(R.id.activity_pictureedit_addPictureBtn);
		this.albumImage = (CircleImageView) findViewById(R.id.activity_pictureedit_album);
		this.albumNumText = (TextView) findViewById(R.id.activity_pictureedit_albumNumText);
		this.albumRel = (RelativeLayout) findViewById(R.id.activity_pictureedit_albumRel);
		this.buildEditContainer = (FrameLayout) findViewById(R.id.activity_pictureedit_buildEditContainer);
		this.commonEditContainer = (FrameLayout) findViewById(R.id.activity_pictureedit_commonEditContainer);
		this.editPreview = (PictureEditPreview) findViewById(R.id.activity_pictureedit_edPreview);
		this.watermarkContainerRel = (RelativeLayout) findViewById(R.id.activity_pictureedit_frame0Rel);
		this.rootLayout = (RelativeLayout) findViewById(R.id.activity_pictureedit_frameRootRel);
		this.itemPreviewRecycler = (RecyclerView) findViewById(R.id.activity_pictureedit_itemPreviewRecycler);
		this.locationContainer = (FrameLayout) findViewById(R.id.activity_pictureedit_locationContainer);
		this.cameraFrame = (CameraFrameLayout2) findViewById(R.id.activity_pictureedit_frame0);
		this.viewPager = (MyViewPager) findViewById(R.id.activity_pictureedit_viewpage);
		this.switchProjectBtn = (Button) findViewById(R.id.activity_pictureedit_switchProjectBtn);
		this.progressLayout = (RelativeLayout) findViewById(R.id.activity_pictureedit_progressRel);
		this.progressText = (TextView) findViewById(R.id.activity_pictureedit_progressText);
		this.selectPictureFrame = (FrameLayout) findViewById(R.id.activity_pictureedit_selectPictureFrame);
		this.switchProjectContainer = (FrameLayout) findViewById(R.id.activity_pictureedit_switchPeojectContainer);
		this.waterMarkGroupContainer = (FrameLayout) findViewById(R.id.activity_pictureedit_waterMarkGroupContainer);
		this.liveShotImg = (ImageView) findViewById(R.id.activity_pictureedit_xianchangpaizhaoImg);
		this.liveShotRel = (RelativeLayout) findViewById(R.id.activity_pictureedit_xianchangpaizhaoRel);
		findViewById(R.id.activity_pictureedit_cancelImg).setOnClickListener(this::onClick);
		findViewById(R.id.activity_pictureedit_confirmBtn).setOnClickListener(this::onClick);
		findViewById(R.id.activity_pictureedit_addBtn).setOnClickListener(this::onClick);
		findViewById(R.id.activity_pictureedit_watermarkLinear).setOnClickListener(this::onClick);
		findViewById(R.id.activity_pictureedit_albumLinear).setOnClickListener(this::onClick);
		findViewById(R.id.activity_pictureedit_addPictureBtn).setOnClickListener(this::onClick);
		findViewById(R.id.activity_pictureedit_addLinear).setOnClickListener(this::onClick);
		findViewById(R.id.activity_pictureedit_frame0).setOnClickListener(this::onClick);
		findViewById(R.id.activity_pictureedit_switchProjectBtn).setOnClickListener(this::onClick);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		EventReporter.onEvent("photo_edit_show");
	}

	/**
	 * Ids are checked in separate groups; the add, album, cancel and confirm branches return
	 * early, the rest fall through to the watermark-list check.
	 */
	public void onClick(View view) {
		int id = view.getId();
		if ((id == R.id.activity_pictureedit_addBtn) || (id == R.id.activity_pictureedit_addLinear) ||
				(id == R.id.activity_pictureedit_addPictureBtn)) {
			EventReporter.event("photo_edit_select").putString("type", "add").send();
			// Video playback is stopped before the selector overlay covers the pager.
			this.editVideoFragment.stopVideo();
			this.selectPictureFrame.setVisibility(View.VISIBLE);
			// Passes the current pictures, paths and video so the selector opens with the existing
			// selection already marked.
			this.selectPictureFragment.setSelected((ArrayList) this.editPictureFragment.getPictureList(), (ArrayList) this.editPictureFragment.getPathList(), this.editVideoFragment.pictureInfo);
			return;
		}else if (id == R.id.activity_pictureedit_albumLinear) {
			PreviewActivity.start(this);
			return;
		}
		if (id == R.id.activity_pictureedit_cancelImg) {
			EventReporter.event("photo_edit_back").send();
			finish();
			return;
		}
		if (id == R.id.activity_pictureedit_confirmBtn) {
			// Only modes 0 and 1 save; any other value makes confirm do nothing. A null path is
			// passed to both save methods.
			int i = this.mode;
			if (i == 0) {
				savePhoto(null);
			} else if (i == 1) {
				saveVideo(null);
			}
			return;
		}else if (id == R.id.activity_pictureedit_frame0) {
			handleWatermarkType(this.watermarkTag);
        } else if (id == R.id.activity_pictureedit_switchProjectBtn) {
			switchProject(true);
		}
		if (id == R.id.activity_pictureedit_watermarkLinear) {
			EventReporter.event("photo_watermark_show").putObject("section", 1).send();
			setWatermarkVisible(true);
			wmGroupFragment.onShow();
		}
	}

	/**
	 * Does nothing when the picture list is null or empty. Otherwise it renders the watermark
	 * container to a bitmap and, when the live-shot image is shown, also renders that overlay
	 * scaled to screen width. Both are passed to the picture fragment.
	 */
	public final void savePhoto(String str) {
		if (this.editPictureFragment.getPictureList() != null) {
			int size = this.editPictureFragment.getPictureList().size();
			if (size != 0) {
				EventReporter.event("photo_edit_save").putObject("batch", size).putString("watermark", this.watermarkTag).send();
				Bitmap watermarkBitmap = BitmapUtils.fromView(this.watermarkContainerRel);
				Bitmap bitmap = null;
				if (this.liveShotImg.getVisibility() == View.VISIBLE) {
					Bitmap liveShotBitmap = BitmapUtils.fromView(this.liveShotRel);
					// Scale factor is screen width over overlay width; for example, a 1080 px
					// screen and a 540 px overlay give 2.0, doubling the overlay bitmap.
					bitmap = BitmapUtils.scale(liveShotBitmap, ((float) ScreenUtils.getScreenWidth()) / this.liveShotRel.getWidth());
				}
				if (this.editPictureFragment.savePictures(watermarkBitmap, bitmap, str, false)) {
					// The progress overlay appears only when savePictures returns true. The
					// percentage text is hidden for photos either way.
					this.progressLayout.setVisibility(View.VISIBLE);
				}
				this.progressText.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Video saving shows both the overlay and the percentage text, because updateProgress later
	 * fills in the percentage; nothing happens when no video is selected.
	 */
	public final void saveVideo(String str) {
		if (this.editVideoFragment.pictureInfo != null) {
			this.progressText.setVisibility(View.VISIBLE);
			this.progressLayout.setVisibility(View.VISIBLE);
			BaseWmView baseWmView = this.wmView;
			if (baseWmView != null) {
				this.editVideoFragment.dispatchProcess(baseWmView.getWaterMarkBitmap(), str);
			} else {
				this.editVideoFragment.dispatchProcess(null, str);
			}
		}
	}

	/**
	 * Template type 0 opens the common editor, 1 the build editor, 2 the location flow, 3 the
	 * theme activity and 4 the router; any other value is ignored.
	 */
	public void handleWatermarkType(String str) {
		int templateType = TemplateTypeUtil.getTemplateType(str);
		if (templateType == 0) {
			startCommonEdit(false);
		} else if (templateType == 1) {
			startBuildEdit(false);
		} else if (templateType == 2) {
			requestLocation();
		} else if (templateType == 3) {
            WaterMarkThemeActivity.start(this, str);
        } else if (templateType == 4) {
            WatermarkRouter.open(this, str);
        }
    }

	/**
	 * Reads the last saved image path from preferences and loads it into the round album button;
	 * an empty path falls back to the gray circle drawable. The null check lets it run safely
	 * before initViews has assigned the view.
	 */
	public final void loadAlbumThumbnail()
    {
        if (this.albumImage != null)
        {
            String str = PrefsHelper.getString("key_album_imgpath");
            if (!TextUtils.isEmpty(str))
            {
                ImageRequestManager.with(this).load(new File(str)).into(this.albumImage);
                return;
            }
            this.albumImage.setImageResource(R.drawable.wm_circle_gray);
        }
    }

	/**
	 * When fine location is missing, the request result continues in onLocationPermission;
	 * otherwise the location panel opens at once.
	 */
	public void requestLocation()
	{
		if (PermissionHelper.lacksAny(this, "android.permission.ACCESS_FINE_LOCATION"))
		{
			final FragmentActivity activity = this;
			PermissionHelper.request(this,
					granted -> onLocationPermission(activity, "android.permission.ACCESS_FINE_LOCATION", granted),
					"android.permission.ACCESS_FINE_LOCATION");
			return;
		}
		showLocationPanel();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// The shared data manager is singleton-wide, so it is told about resume and pause
		// explicitly; onPause mirrors this.
		WatermarkDataManager.getInstance().onResume();
		loadAlbumThumbnail();
		updateLiveShot();
		// Posted so it runs after layout, when getGlobalVisibleRect reports the container's real
		// on-screen bounds rather than an empty rect.
		this.watermarkContainerRel.post(new Runnable()
		{
			public void run()
			{
				updateParentRect();
			}
		});
	}

	/**
	 * Shows the live-shot image only for tags that OnSitePhotoUtil accepts, scaling both axes by
	 * the same factor from ViewSizeUtil; savePhoto checks this visibility to decide whether to
	 * render the overlay.
	 */
	public void updateLiveShot()
	{
		if (OnSitePhotoUtil.hasOnSitePhoto(this.watermarkTag))
		{
			this.liveShotImg.setVisibility(View.VISIBLE);
			float xcpzSize = ViewSizeUtil.getXcpzSize();
			this.liveShotImg.setScaleX(xcpzSize);
			this.liveShotImg.setScaleY(xcpzSize);
			return;
		}
		this.liveShotImg.setVisibility(View.GONE);
	}

	/**
	 * Gives cameraFrame the watermark container's visible screen bounds, which it uses as its
	 * parent rectangle.
	 */
	private void updateParentRect()
	{
		int[] location = new int[2];
		this.watermarkContainerRel.getLocationOnScreen(location);
		Rect rect = new Rect();
		this.watermarkContainerRel.getGlobalVisibleRect(rect);
		Logger.d("watermarkContainRel: Rect == " + rect.toString());
		this.cameraFrame.setParentRect(rect);
	}

	/**
	 * Only a count of zero is handled, resetting the counter text; other counts leave it as it is.
	 */
	@Override
	public void onDeleted(int count)
	{
		if (count == 0)
		{
			this.albumNumText.setText("(0)");
			resetAlbumText();
		}
	}

	/**
	 * The watermark container is made INVISIBLE rather than GONE while the group panel shows, so
	 * it keeps its layout space and the preview does not shift.
	 */
	public void setWatermarkVisible(boolean visible)
	{
		if (visible)
		{
			this.waterMarkGroupContainer.setVisibility(View.VISIBLE);
			this.watermarkContainerRel.setVisibility(View.INVISIBLE);
			return;
		}
		this.waterMarkGroupContainer.setVisibility(View.GONE);
		this.watermarkContainerRel.setVisibility(View.VISIBLE);
	}

	/**
	 * A null path means the save is still running; a non-null path means it finished. In that case
	 * the overlay is hidden and the album thumbnail is reloaded to show the new image.
	 */
	public void updateProgress(String savePath, int progress)
	{
		if (savePath == null)
		{
			// keep 100% for when the save has actually finished
			if (progress >= 100) {
				progress = 99;
			}
			// For example, a progress of 100 with a null path displays "99%", and "100%" appears
			// only on the final call.
			this.progressText.setText(progress + "%");
			return;
		}

		this.progressText.setText("100%");
		this.progressLayout.setVisibility(View.GONE);
		this.loadAlbumThumbnail();
	}

	/**
	 * Action 0 opens the editor for the given tag, 2 switches to that tag, and 3 and 4 hide the
	 * group panel; any other action, including 1, is ignored. Switching leaves the panel open.
	 */
	@Override
	public void onWatermarkAction(String tag, int action)
	{
		if (action == 0)
		{
			this.handleWatermarkType(tag);
		}
		else
		{
			if (action == 2)
			{
				this.switchWatermark(tag);
				return;
			}
			if (action == 3)
			{
				setWatermarkVisible(false);
				return;
			}
			if (action == 4)
			{
				setWatermarkVisible(false);
			}
		}
	}

	@Override
	public void onSelectClick(int id) {
		// 10000000 marks a confirmed video selection
		if (id == 10000000) {
			finishSelect(true);
		} else if (id == R.id.fragment_selectpicture_confirm ||
				id == R.id.fragment_selectpicture_cancelImg) {
            finishSelect(false);
        }
    }

	/**
	 * Closes the selector and applies its result. The video branch sets mode 1, empties the
	 * picture list and the preview strip, and shows "(1)" even when no video came back. The
	 * picture branch clears the video, sets mode 0 and shows a clamped "(current/total)" counter.
	 * The add button is hidden only when something was selected and is not shown again here.
	 */
	public final void finishSelect(boolean isVideo) {
        this.selectPictureFragment.setSelectMode(false);
		this.selectPictureFragment.setEditing(false);
		this.selectPictureFrame.setVisibility(View.GONE);
		boolean isEmpty = true;
		if (isVideo) {

            this.mode = 1;

			this.albumNumText.setText("(1)");

            this.editPictureFragment.clearPictures();

			this.previewAdapter.setData(null);

            this.editVideoFragment.pictureInfo = this.selectPictureFragment.getSelectedVideo();

			EditVideoFragment editVideoFragment = this.editVideoFragment;
			isEmpty = editVideoFragment.pictureInfo == null;
			editVideoFragment.refreshVideo();


        } else {
            this.editVideoFragment.pictureInfo = null;
			this.editVideoFragment.stopVideo();
			this.mode = 0;
			ArrayList<PictureInfo> arrayList = this.selectPictureFragment.getSelectedPictures();
			isEmpty = arrayList.size() == 0;
			this.editPictureFragment.setPictures(arrayList);
			this.previewAdapter.setData(arrayList);
			int i2 = arrayList.size();
			if (i2 == 0) {
				this.albumNumText.setText("(" + i2 + ")");
				resetAlbumText();


			} else {

				// Clamps the one-based position to the list size; for example, currentIndex 4 with
				// 3 pictures gives 5, clamped to "(3/3)".
				int i3 = this.editPictureFragment.currentIndex + 1;
				if (i3 > i2) {

					i3 = i2;
				}

				this.albumNumText.setText("(" + i3 + "/" + i2 + ")");


			}

            this.editPictureFragment.refreshPicture(this.editPictureFragment.currentIndex);
			// A second redraw runs 1000 ms later through the shared handler and reads currentIndex
			// at that moment, so an index change in between is picked up.
			handler.postDelayed(new Runnable() {
				public void run() {
					refreshCurrentPicture();
				}
			}, 1000);
        }

        if (!isEmpty) {

            this.addPictureBtn.setVisibility(View.GONE);
        }

        // Moves the pager to the page matching the new mode without animation, since scrolling is
        // disabled.
        this.viewPager.setCurrentItem(this.mode, false);

    }

	private void refreshCurrentPicture() {
		EditPictureFragment editPictureFragment = this.editPictureFragment;
		editPictureFragment.refreshPicture(editPictureFragment.currentIndex);
	}

	/**
	 * Redraws whichever page is active: the current picture in mode 0, or the video's watermark
	 * layout in mode 1.
	 */
	private void refreshCurrentItem() {
		int i = this.mode;
		if (i == 0) {
			EditPictureFragment editPictureFragment = this.editPictureFragment;
			editPictureFragment.refreshPicture(editPictureFragment.currentIndex);
		} else if (i == 1) {
			this.editVideoFragment.updateWatermarkLayout();
		}
	}

	/**
	 * The tag is stored first because updateLiveShot, updateSwitchButton and the posted refresh
	 * all read the field. The view is then rebuilt: an empty tag removes it, a template that
	 * isCovidTemplate accepts gets a view sized to the container's current width and height with
	 * cameraFrame taps disabled, and any other tag gets a default view with taps enabled.
	 */
	public void switchWatermark(String str) {
		this.watermarkTag = str;
		updateLiveShot();
		WatermarkDataManager.getInstance().setWatermarkTag(str);
		if (TemplateTypeUtil.hasSwitchButton(str)) {
            this.switchProjectBtn.setVisibility(View.VISIBLE);
			updateSwitchButton();
        } else {
            this.switchProjectBtn.setVisibility(View.GONE);
        }
		if (TextUtils.isEmpty(str)) {
			this.wmView = null;
		} else if (str != null && TemplateTypeUtil.isCovidTemplate(str)) {
            this.wmView = WmViewFactory.createFixedSizeView(this, str, this.watermarkContainerRel.getWidth(), this.watermarkContainerRel.getHeight());
            this.cameraFrame.setClickable(false);
        } else {
            this.wmView = WmViewFactory.createView(this, str);
            this.cameraFrame.setClickable(true);
        }
		// Attaching happens before the delayed refresh so the redraw 1000 ms later sees the new
		// view in place.
		attachWatermarkView();
		handler.postDelayed(new Runnable() {
			public void run() {
				refreshCurrentItem();
			}
		}, 1000);
	}

	/**
	 * Refreshes the group and location panels and the attached view; the switch button icon is
	 * updated only while the button is visible.
	 */
	public void refreshWatermark() {
		this.wmGroupFragment.refresh();
		this.locationFragment.refresh();
		BaseWmView baseWmView = this.wmView;
		if (baseWmView != null) {
			baseWmView.refreshView();
		}
		Button button = this.switchProjectBtn;
		if (button != null && button.getVisibility() == View.VISIBLE) {
			updateSwitchButton();
        }
    }

	/**
	 * Removes any previous view so cameraFrame holds exactly one watermark. updateLayout is posted
	 * so it runs after the new child has been laid out, using the tag as it is at that time.
	 */
	public final void attachWatermarkView() {
		BaseWmView baseWmView = this.wmView;
		if (baseWmView == null) {
			this.cameraFrame.setVisibility(View.INVISIBLE);
            return;
        }
		this.cameraFrame.setVisibility(View.VISIBLE);
        this.cameraFrame.removeAllViews();
		this.cameraFrame.addView(baseWmView);
		baseWmView.refreshView();
		this.cameraFrame.post(new Runnable() {
					  @Override
					  public void run() {
						  PictureVideoEditActivity.this.cameraFrame.updateLayout(PictureVideoEditActivity.this.watermarkTag);
					  }
				  }
		);
	}

	/**
	 * The location panel always closes. A null location only refreshes the watermark. Otherwise
	 * the location is applied to the view and to each edit panel that is visible, and a toast
	 * warns when it is not editable unless the template isSignInTemplate; the location is still
	 * applied in that case.
	 */
	public void applyWMLocation(String str, boolean editable) {
		this.locationContainer.setVisibility(View.GONE);
		if (str != null) {
			if (!editable && !TemplateTypeUtil.isSignInTemplate(this.watermarkTag)) {
				ToastUtil.show(getString(R.string.wm_not_editable));
			}
			BaseWmView wmView = this.wmView;
			if (wmView != null) {
				wmView.setWMLocation(str);
			}

			if (this.waterMarkGroupContainer.getVisibility() == View.VISIBLE) {
				this.wmGroupFragment.setLocation(str);
            }
            if (this.commonEditContainer.getVisibility() == View.VISIBLE) {
				this.commonEditFragment.setLocation(str);
			}
			if (this.buildEditContainer.getVisibility() == View.VISIBLE) {
				this.buildEditFragment.setLocation(str);
            }
            return;
        }
        refreshWatermark();
    }

	/**
	 * Resets the group panel's data and the attached view; callers follow this with
	 * refreshWatermark to redraw.
	 */
	public void resetWatermark() {
		this.wmGroupFragment.resetData();
		BaseWmView baseWmView = this.wmView;
		if (baseWmView != null) {
			baseWmView.resetView();
		}
	}

	/**
	 * False closes the switch panel, refreshes, and redraws the current picture 300 ms later. True
	 * opens the switch panel for templates with multiple entries; otherwise it forces the common
	 * editor for baby templates or the build editor for all others.
	 */
	public void switchProject(boolean z) {
		if (!z) {
			this.switchProjectContainer.setVisibility(View.GONE);
			refreshWatermark();
			handler.postDelayed(new Runnable() {
				  @Override
				  public void run() {
					  PictureVideoEditActivity.this.refreshPictureDelayed();
				  }
			  }, 300);
		} else if (TemplateTypeUtil.hasMultipleEntries(this.watermarkTag)) {
            showSwitchPanel();
        } else if (TemplateTypeUtil.isBabyTemplate(this.watermarkTag)) {
            startCommonEdit(true);
        } else {
            startBuildEdit(true);
        }
    }

	/**
	 * Shows the switch icon for templates with multiple entries and the add-frame icon otherwise,
	 * matching what switchProject(true) opens.
	 */
	public void updateSwitchButton() {
		if (!TemplateTypeUtil.hasMultipleEntries(this.watermarkTag)) {
			this.switchProjectBtn.setBackgroundResource(R.drawable.wm_icon_add_frame);
        } else {
            this.switchProjectBtn.setBackgroundResource(R.drawable.wm_icon_switch);
        }
    }

	/**
	 * Shows the given paths in the full-screen preview and empties the picture list. It then
	 * reports a full change at index 0 so the strip and counter are rebuilt from the cleared list,
	 * plays the album scale animation and reloads the thumbnail.
	 */
	public void onImagesSelected(List<String> list) {
		this.editPreview.showPictures(list);
		this.editPictureFragment.clearPictures();
		onPictureChanged(0, true);
		this.progressLayout.setVisibility(View.GONE);
		this.editPictureFragment.refreshPicture(-1);
		this.albumRel.startAnimation((ScaleAnimation) AnimationUtils.loadAnimation(this, R.anim.wm_scale_anim));
		loadAlbumThumbnail();
	}

	/**
	 * Setup order matters: views are bound first, the tag is restored from preferences, and the
	 * picture page is seeded from pendingAlbumPath. Both pages go into a pager whose offscreen
	 * limit equals the page count, so neither fragment is destroyed when switching. Each overlay
	 * fragment is committed in its own transaction into its container.
	 */
	@Override
	public void initView() {
		initViews();
		this.watermarkTag = PrefsHelper.getOrDefault("key_watermark_tag_selected", this.watermarkTag);
		List<BaseFragment> arrayList = new ArrayList();
		this.editPictureFragment = new EditPictureFragment();
		this.editPictureFragment.setListener(this);
		PictureInfo pictureInfo = new PictureInfo();
		if (!TextUtils.isEmpty(pendingAlbumPath)) {
			pictureInfo.isSelect = true;
			pictureInfo.albumPath = pendingAlbumPath;
			this.editPictureFragment.addPicture(pictureInfo);
		}
		this.editVideoFragment = new EditVideoFragment();
		this.editVideoFragment.setListener(this);
		arrayList.add(this.editPictureFragment);
		arrayList.add(this.editVideoFragment);
		// With scrolling disabled, only setCurrentItem calls driven by mode change the page.
		this.viewPager.setEnableScroll(false);
		this.viewPager.setOffscreenPageLimit(arrayList.size());
		viewPager.setAdapter(new EditPagerAdapter(getSupportFragmentManager(), arrayList));

		viewPager.setCurrentItem(mode, false);
		FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
		new SelectPictureFragment();
		selectPictureFragment = SelectPictureFragment.newInstance(pendingAlbumPath);
		selectPictureFragment.fromEditPage = true;

		beginTransaction.replace(R.id.activity_pictureedit_selectPictureFrame, selectPictureFragment).commit();

		this.selectPictureFragment.setOnSelectListener(this);
		this.albumNumText.setText("(0)");
		resetAlbumText();
		beginTransaction = getSupportFragmentManager().beginTransaction();
		this.wmGroupFragment = new WmGroupFragment();
		this.wmGroupFragment.setFrom(1);
		this.wmGroupFragment.setListener(this);
		beginTransaction.replace(R.id.activity_pictureedit_waterMarkGroupContainer, this.wmGroupFragment).commit();
		beginTransaction = getSupportFragmentManager().beginTransaction();
		this.locationFragment = new LocationFragment();
		beginTransaction.replace(R.id.activity_pictureedit_locationContainer, this.locationFragment).commit();
		beginTransaction = getSupportFragmentManager().beginTransaction();
		this.buildEditFragment = new BuildEditFragment();
		beginTransaction.replace(R.id.activity_pictureedit_buildEditContainer, this.buildEditFragment).commit();
		beginTransaction = getSupportFragmentManager().beginTransaction();
		this.commonEditFragment = new CommonEditFragment();
		beginTransaction.replace(R.id.activity_pictureedit_commonEditContainer, this.commonEditFragment).commit();
		beginTransaction = getSupportFragmentManager().beginTransaction();
		this.switchItemFragment = new SwitchWMItemFragment();
		this.switchItemFragment.setListener(this);
		beginTransaction.replace(R.id.activity_pictureedit_switchPeojectContainer, this.switchItemFragment).commit();
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		this.itemPreviewRecycler.setLayoutManager(linearLayoutManager);
		this.previewAdapter = new PreviewAdapter(this);
		this.itemPreviewRecycler.setAdapter(this.previewAdapter);
		// Tapping a strip item selects that picture in the edit fragment, which then reports back
		// through onPictureChanged.
		this.previewAdapter.setOnItemClickListener(i -> PictureVideoEditActivity.this.selectPictureItem(i));
		if (!TextUtils.isEmpty(pendingAlbumPath)) {
			this.previewAdapter.addItem(pictureInfo);
		}
		// Any data change in the shared manager refreshes the watermark; onDestroy clears this
		// listener so the singleton does not keep calling into a destroyed activity.
		WatermarkDataManager.getInstance().setOnUpdateListener(() -> onWatermarkRefresh());
		// The group selection runs 500 ms later and the picture redraw 1000 ms later, through the
		// shared handler, after the fragments committed above have been attached.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				PictureVideoEditActivity.this.loadWmGroup();
			}
		}, (long) 500);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				PictureVideoEditActivity.this.refreshPictureEdit();
			}
		}, (long) 1000);
		BitmapSaver.createDir(BitmapSaver.getDir(AppConfig.rootPath));
		// A seeded path means one picture is already loaded, so the counter shows "(1)" instead of
		// the "(0)" set earlier.
		if (!TextUtils.isEmpty(pendingAlbumPath)) {
			this.albumNumText.setText("(1)");
		}
	}

	private void selectPictureItem(int i) {
		this.editPictureFragment.selectPicture(i);
	}

	private void onWatermarkRefresh() {
		refreshWatermark();
	}

	private void loadWmGroup() {
		this.wmGroupFragment.selectWatermark(this.watermarkTag);
	}

	private void refreshPictureEdit() {
		this.editPictureFragment.refreshPicture(-1);
	}

	private void refreshPictureDelayed() {
		EditPictureFragment editPictureFragment = this.editPictureFragment;
		editPictureFragment.refreshPicture(editPictureFragment.currentIndex);
	}

	/**
	 * A true flag replaces the strip's data with the whole list; otherwise only the highlighted
	 * position moves. An empty or null list shows "(0)". Otherwise the counter is one-based and
	 * clamped; for example, index 2 of 3 gives "(3/3)", and index 5 of 3 also gives "(3/3)".
	 */
	@Override
	public void onPictureChanged(int i, boolean z) {
		List pictures = this.editPictureFragment.getPictureList();
		if (z) {
			this.previewAdapter.setData(pictures);
		} else {
			this.previewAdapter.setSelectedPosition(i);
		}
		int size = 0;
		if (pictures != null) {
			size = pictures.size();
		}
		if (size == 0) {
			this.albumNumText.setText("(" + size + ")");
			resetAlbumText();
			return;
		}
		i++;
		if (i > pictures.size()) {
			i = pictures.size();
		}
		this.albumNumText.setText("(" + i + "/" + pictures.size() + ")");
	}

	/**
	 * Item 0 closes the switch panel and item 1 forces the matching editor; other values are
	 * ignored.
	 */
	@Override
	public void onSwitch(int i) {
		if (i == 0) {
			switchProject(false);
		} else if (i == 1) {
			if (TemplateTypeUtil.isBabyTemplate(this.watermarkTag)) {
				startCommonEdit(true);
			} else {
				startBuildEdit(true);
			}
		}
	}

	/**
	 * Event 1000 resets and refreshes the watermark, then redraws the active page. Event 1001
	 * reopens whichever edit panel is visible, with the common editor checked first. Other codes
	 * are ignored.
	 */
	@Override
	public void onEvent(EventMessage event) {
		int i=event.what;
		if (i == 1000) {
			resetWatermark();
			refreshWatermark();
			int i2 = this.mode;
			if (i2 == 0) {
				EditPictureFragment editPictureFragment = this.editPictureFragment;
				if (editPictureFragment != null) {
					editPictureFragment.refreshPicture(editPictureFragment.currentIndex);
				}
			} else if (i2 == 1) {
				EditVideoFragment editVideoFragment = this.editVideoFragment;
				if (editVideoFragment != null) {
					editVideoFragment.refreshVideo();
				}
			}
		} else if (i == 1001) {
			if (this.commonEditContainer.getVisibility() == View.VISIBLE) {
				startCommonEdit(false);
			} else if (this.buildEditContainer.getVisibility() == View.VISIBLE) {
				startBuildEdit(false);
			}
		}
	}

	public void startCommonEdit(boolean z) {
		// A true argument skips the check; otherwise a baby template whose BabyUtils selection is
		// out of range opens the switch panel instead of the editor.
		if (z || !(TemplateTypeUtil.isBabyTemplate(this.watermarkTag) && BabyUtils.isSelectionOutOfRange())) {
			this.commonEditContainer.setVisibility(View.VISIBLE);
			this.switchProjectContainer.setVisibility(View.GONE);
			// The callback runs when the editor finishes, hiding the panel and resetting and
			// redrawing the watermark.
			this.commonEditFragment.show(this.watermarkTag, z, () -> resetCommonEdit());
			return;
		}
		showSwitchPanel();
	}

	private void resetCommonEdit() {
		this.commonEditContainer.setVisibility(View.GONE);
		resetWatermark();
		refreshWatermark();
		updateLiveShot();
	}

	/**
	 * Unlike startCommonEdit, this applies no range check and leaves the switch panel's visibility
	 * unchanged.
	 */
	public void startBuildEdit(boolean z) {
		this.buildEditContainer.setVisibility(View.VISIBLE);
		this.buildEditFragment.show(this.watermarkTag, z, () -> resetBuildEdit());
	}

	private void resetBuildEdit() {
		this.buildEditContainer.setVisibility(View.GONE);
		resetWatermark();
		refreshWatermark();
		updateLiveShot();
	}

	public final void showSwitchPanel() {
		this.switchProjectContainer.setVisibility(View.VISIBLE);
		this.switchItemFragment.show(this.watermarkTag);
	}

	/**
	 * A grant opens the location panel; a denial offers the app settings screen for that
	 * permission instead.
	 */
	private void onLocationPermission(FragmentActivity activity, String permission, Boolean granted)
	{
		if (granted.booleanValue())
		{
			showLocationPanel();
			return;
		}
		PermissionHelper.offerAppSettings(activity, permission, null);
	}

	public final void showLocationPanel() {
		this.locationContainer.setVisibility(View.VISIBLE);
		this.locationFragment.startLocation();
	}

	@Override
	public void onPause() {
		super.onPause();
		WatermarkDataManager.getInstance().onPause();
	}

	@Override
	public void onDestroy() {
		WatermarkDataManager.getInstance().setOnUpdateListener(null);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the topmost overlay in this fixed order and
		// consumes the event. Only when none is visible does the default handling run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The selector branch hides its inner preview first. Otherwise it finishes the
			// selection in video or picture mode, matching what is currently selected.
			if (this.editPreview.getVisibility() == View.VISIBLE) {
				this.editPreview.setVisibility(View.GONE);
				return true;
			}else if (this.selectPictureFrame.getVisibility() == View.VISIBLE) {
				if (this.selectPictureFragment.isPreviewShowing()) {
					this.selectPictureFragment.hidePreview();
				} else {
					if (this.selectPictureFragment.isVideoSelected()) {
						this.editPictureFragment.clearPictures();
					}

					finishSelect(this.selectPictureFragment.isVideoSelected());
				}
				return true;
			}else if (this.switchProjectContainer.getVisibility() == View.VISIBLE) {
				this.switchProjectContainer.setVisibility(View.GONE);
				return true;
			}else if (this.locationContainer.getVisibility() == View.VISIBLE) {
				this.locationContainer.setVisibility(View.GONE);
				return true;
			}else if (this.commonEditContainer.getVisibility() == View.VISIBLE) {
				// Back is consumed even when canClose is false, leaving the editor open; the build
				// editor branch behaves the same way.
				if (this.commonEditFragment.canClose()) {
					this.commonEditFragment.close();
					this.commonEditContainer.setVisibility(View.GONE);
				}
				return true;
			} else if (this.buildEditContainer.getVisibility() == View.VISIBLE) {
				if (this.buildEditFragment.canClose()) {
					this.buildEditFragment.close();
					this.buildEditContainer.setVisibility(View.GONE);
				}
				return true;
			}else if (this.waterMarkGroupContainer.getVisibility() == View.VISIBLE) {
				setWatermarkVisible(false);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void handleMessage(Message message)
	{
	}
}
