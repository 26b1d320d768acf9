/*
 * Shows the processed photo and lets the user change its effect or hair color and then save it.
 * The GPU image view shows the shared BitmapHolder bitmap, and each edit writes into photoParams
 * and reruns the algorithm through runWithStoragePermission, after which onAlgoFinished reloads
 * the bitmap. ImageSaver rotation callbacks rotate the view. An EventBus message with code 1000
 * closes the activity, and onBack posts it after a save so other subscribed instances close too.
 * Leaving without saving opens a dialog, and the two bottom buttons switch between the operation
 * panel and the color grid.
 */
package com.elbebex.idcamera.main.algo.app;

import dialog.BaseIdDialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elbebex.idcamera.R;
import com.elbebex.idcamera.config.IDNormConfig;
import com.elbebex.idcamera.main.algo.adapter.AlgoEffectItem;
import com.elbebex.idcamera.main.algo.widget.AlgoActionBar;
import com.elbebex.idcamera.main.algo.widget.AlgoBlankLayout;
import com.elbebex.idcamera.main.algo.widget.AlgoOperationPanel;
import com.elbebex.idcamera.main.algo.widget.ColorChooseGridView;
import com.elbebex.idcamera.main.norm.data.NormItem;
import com.elbebex.idphotodemo.gpuimage.GPUImageView;
import com.elbebex.idphotodemo.gpuimage.Rotation;

import java.util.ArrayList;
import java.util.List;

import common.ColorPalette;
import common.StatReporter;

import org.greenrobot.eventbus.Subscribe;

import base.Logger;

import toast.ToastUtils;

import palette.ColorAdapter;
import palette.ColorItem;

import event.EventMessage;

import saver.ImageSaver;

import bitmap.BitmapHolder;

public class AlgoResultFragment extends AlgoBaseFragment

        implements AlgoActionBar.ActionListener, AlgoOperationPanel.OperationListener, View.OnClickListener {

    public GPUImageView imageView;

    public AlgoActionBar actionBar;

    public AlgoOperationPanel operationPanel;

    public BaseIdDialog loadingDialog;

    public boolean saved = false;

    public TextView bottomBtn;

    public TextView hairBtn;

    /**
     * Norm item that newInstance finds for the requested type; it is static, so it holds the
     * result of the last newInstance call for all instances, and onSave passes it to the save
     * record.
     */
    public static volatile NormItem normItem2;

    public HorizontalScrollView gridScrollView;

    public ColorChooseGridView effectGridView;

    public ColorAdapter effectAdapter;

    /**
     * Index of the chosen hair color in ColorPalette; 0 preselects the first color.
     */
    public int selectedIndex = 0;

    public AlgoEffectItem defaultEffect;
    /**
     * Effect values reported with each applyEffect: effectType is the panel position plus one and
     * effectValue is the effect's value, with 1 and 0 used until an effect is picked.
     */
    public int effectType = 1;
    public int effectValue = 0;

    /** Added to ImageSaver with the view and removed with it. */
    public ImageSaver.RotationListener rotationListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatReporter.onResultShown(normItem.getTypeId());
        defaultEffect = new AlgoEffectItem(1, Color.parseColor("#438EDA"), true, AlgoEffectItem.ALGO_EFFECT.NORMAL);
        //注册事件订阅
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {//创建Fragment的视图时被调用
        View rootView = inflater.inflate(R.layout.algo_result_fragment_layout, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismissSafely();//关闭弹窗
        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);//注销事件订阅
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Removed here because initViews, run from onCreateView, adds a new listener each time the
        // view is created.
        ImageSaver.removeRotationListener(rotationListener);
        super.onDestroyView();
    }

    //收到事件码为1000的EventMessage时，关闭Activity
    @Subscribe
    public void onEventSub(EventMessage eventItem) {
        if (eventItem.code == 1000) {
            final Activity activity = getActivity();
            // The finishing check skips an activity that is already closing, for example one that
            // posted the event itself in onBack.
            if (activity != null && !activity.isFinishing()) {//如果Activity不为null，并且未在结束中
                activity.finish();//结束Activity
            }
        }
    }

    @Override
    public void onStop() {

        super.onStop();
    }

    public final void initViews(View rootView) {

        actionBar = (AlgoActionBar) rootView.findViewById(R.id.algo_action_bar);
        actionBar.setOnActionListener(this);//设置操作事件侦听器

        imageView = (GPUImageView) rootView.findViewById(R.id.algo_result_view);
        operationPanel = (AlgoOperationPanel) rootView.findViewById(R.id.algo_result_op_panel);
        operationPanel.setOnActionListener(this);

        // Shows the current shared bitmap; onAlgoFinished reloads it after each rerun.
        imageView.setImage(BitmapHolder.getBitmap());

        rotationListener = degree -> {
                    // Only positive degrees rotate the view, so 0 leaves the current rotation as
                    // it is.
                    if (degree > 0) {
                        imageView.setRotation(Rotation.fromInt(degree));
                        Logger.log("@@@,degree2:" + degree);
                    }
                    return null;
                };
        ImageSaver.addRotationListener(rotationListener);

        AlgoBlankLayout blankLayout = (AlgoBlankLayout) rootView.findViewById(R.id.algo_blank_bg);
        blankLayout.setParam(normItem);
        bottomBtn = (TextView) rootView.findViewById(R.id.algo_result_bottom_btn);
        bottomBtn.setOnClickListener(this);//设置点击事件侦听器
        hairBtn = (TextView) rootView.findViewById(R.id.algo_result_bottom_hair_btn);
        hairBtn.setOnClickListener(this);
        gridScrollView = (HorizontalScrollView) rootView.findViewById(R.id.layout_gridview);

        initEffectGrid(rootView);//初始化颜色选择网格
    }

    public final void initEffectGrid(View rootView) {

        effectGridView = (ColorChooseGridView) rootView.findViewById(R.id.idphoto_effect_view);
        // NAMES is read with the same index as COLORS, so it needs at least as many entries.
        int[] colors = ColorPalette.COLORS;
        effectGridView.setNumColumns(colors.length);//设置GridView的列数
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);//获取屏幕参数
        float density = dm.density;
        int screenWidth = dm.widthPixels;
        // Each item is budgeted at 61 dp while its column is 60 dp. If all items fit, the spare
        // width is split into the gaps: 5 colors at density 2 on a 1080 px screen give allWidth
        // 610 and spacing (1080 - 610) / 4 = 117 px. Otherwise, or with a single color, the
        // spacing is 5 px and the grid is as wide as all items so the scroll view can scroll it.
        int allWidth = (int) (colors.length * 61 * density);
        int itemWidth = (int) (60 * density);
        int columnSpace;
        if (allWidth < screenWidth && colors.length != 1) {
            columnSpace = (screenWidth - allWidth) / (colors.length - 1);
        } else {
            columnSpace = 5;
            screenWidth = allWidth;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = -1;
        effectGridView.setLayoutParams(params);
        effectGridView.setColumnWidth(itemWidth);
        effectGridView.setHorizontalSpacing(columnSpace);
        effectGridView.setStretchMode(GridView.NO_STRETCH);
        effectGridView.setNumColumns(colors.length);

        List<ColorItem> items = new ArrayList<>(colors.length);

        for (int i = 0; i < colors.length; i++) {
            final ColorItem item = new ColorItem(colors[i], ColorPalette.NAMES[i]);
            items.add(item);
        }

        effectAdapter = new ColorAdapter(getContext());
        effectAdapter.setItems(items);//设置数据
        effectGridView.setAdapter(effectAdapter);

        //设置每一个colorItem的点击事件
        effectGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the item, stores the index that applyEffect reads, and reruns the
                // algorithm with flag 2.
                effectAdapter.setSelected(position);//选中点击的item
                selectedIndex = position;
                applyEffect(2);
            }
        });
        // Preselects selectedIndex, which is 0 when the fragment is first created.
        effectGridView.setSelection(selectedIndex);//设置用户选中的item是第几个
        effectAdapter.setSelected(selectedIndex);//将对应的item设置为选中状态
    }

    /**
     * Only the two known button ids change anything. The edit button shows the operation panel and
     * hides the grid, and the hair button does the reverse; each also swaps both buttons' icons
     * and text colors so that one looks selected.
     */
    public void updateBottomTabs(int btnId) {
        if (btnId == R.id.algo_result_bottom_btn) {
            operationPanel.setVisibility(View.VISIBLE);
            gridScrollView.setVisibility(View.INVISIBLE);

            bottomBtn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.algo_result_cancel_sel, null), null, null, null);
            bottomBtn.setTextColor(getResources().getColor(R.color.color_select_bg));

            hairBtn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.algo_result_hair_cancel, null), null, null, null);
            hairBtn.setTextColor(getResources().getColor(R.color.color_unselect_bg));
        }


        if (btnId == R.id.algo_result_bottom_hair_btn) {
            operationPanel.setVisibility(View.INVISIBLE);
            gridScrollView.setVisibility(View.VISIBLE);

            bottomBtn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.algo_result_cancel, null), null, null, null);
            bottomBtn.setTextColor(getResources().getColor(R.color.color_unselect_bg));

            hairBtn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.algo_result_hair, null), null, null, null);
            hairBtn.setTextColor(getResources().getColor(R.color.color_select_bg));

        }
    }

    public final void showLoadingDialog() {
        // The dialog is created once and reused, and onDestroy dismisses it.
        if (loadingDialog == null) {
            loadingDialog = BaseIdDialog.createQuitDialog(getActivity(), normItem.getTypeId());
        }
        loadingDialog.show();
    }

    public final void applyEffect(int flag) {
        // Stores the color index in photoParams before reporting and rerunning, so the rerun uses
        // the current choice.
        photoParams.setHairColorIndex(selectedIndex);
        StatReporter.onEffectApplied(effectType, effectValue, normItem.getTypeId(), selectedIndex);
        runWithStoragePermission(2, flag);
    }

    @Override
    public void onEffectSelected(int position, AlgoEffectItem effect) {//操作回调
        // Copies the picked effect into photoParams; senior mode is on only for the SENIOR effect.
        effectType = position + 1;
        effectValue = effect.getValue();
        photoParams.setSenior(effect.getEffect().compareTo(AlgoEffectItem.ALGO_EFFECT.SENIOR) == 0);
        photoParams.setEffectLevel(effect.getLevel());
        photoParams.setEffectColor(effect.getColor());

        applyEffect(2);
    }

    @Override
    public void onSave() {//保存照片
        // Once onImageSaved has set saved, any further save is ignored.
        if (saved) {
            debug.Logger.e("Has been saved!");
            return;
        }
        // The record is made before the permission check, so it is made even when this call ends
        // by requesting permission.
        ImageSaver.saveRecord(normItem.getTitle(), normItem2, normItem.getTypeId());
        if (ImageSaver.needsPermission()) {
            ImageSaver.requestPermission(getActivity());//请求权限
            return;
        }
        showProgress(getString(R.string.algo_loading_content02));
        // onImageSaved runs when saving finishes; it hides the progress, sets saved and shows a
        // toast only if the activity is still alive.
        ImageSaver.saveImage(false, () -> onImageSaved());

    }

    private Object onImageSaved() {
        hideProgress();
        saved = true;
        if (getActivity() != null && !getActivity().isFinishing()) {
            ToastUtils.makeText(getContext(), R.string.algo_result_saved, Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    @Override
    public void onBack() {//退出
        if (saved) {//如果保存过数据
            // Posting code 1000 lets other subscribed instances close their activities before this
            // one finishes; without a save, the quit dialog is shown instead.
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage<>(1000));
            getActivity().finish();
            return;
        }
        showLoadingDialog();
    }

    @Override
    public void onClick(View v) {
        // The tab state follows whichever bottom button was clicked.
        updateBottomTabs(v.getId());
        if (v.getId() == R.id.algo_result_bottom_btn) {
            updateBottomTabs(v.getId());
        }
        if (v.getId() == R.id.algo_result_bottom_hair_btn) {
            updateBottomTabs(v.getId());
        }
    }

    @Override
    public boolean interceptBackPress() {
        // Returning true consumes back while unsaved and shows the quit dialog; once saved, the
        // default back handling runs.
        if (!saved) {
            showLoadingDialog();
            return true;
        }
        return false;
    }

    @Override
    public void onAlgoFinished(boolean result, long use, int code) {
        if (result && getActivity() != null && !getActivity().isFinishing()) {
            // Errors while reloading are only printed, so a failed reload keeps the previous
            // image.
            try {
                imageView.setImage(BitmapHolder.getBitmap());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static AlgoBaseFragment newInstance(int normType, String cameraPath, String galleryPath, Context context) {
        AlgoResultFragment fragment = new AlgoResultFragment();
        // Looks the type up in the 全部 group; when nothing matches, the user is told and the
        // calling activity finishes, which needs the context to be a bluefay BaseActivity for the
        // cast.
        normItem2 = IDNormConfig.loadConfig().findItem("全部", normType);
        if (normItem2 == null) {
            //未找到对应规格时提示并关闭页面
            ToastUtils.showNotice(context, context.getString(R.string.norm_notice_except_msg), 2000);
            ((bluefay.app.BaseActivity) context).finish();
        }
        Bundle args = new Bundle();
        // Uses the same argument keys as the process fragment: the norm type and both image paths.
        args.putInt("norm_type", normType);
        args.putString("camera_uri", cameraPath);
        args.putString("gallery_uri", galleryPath);
        fragment.setArguments(args);
        return fragment;
    }
}
