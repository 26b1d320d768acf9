/*
 * Concrete BaseDialog with a title, an optional custom content view, and confirm and cancel
 * buttons. CustomDialogBuilder creates the instance and writes its public fields, resolving
 * strings from resource ids through the builder's Context, so that context must be given before
 * any setter runs. bindViews() shows or hides each part from those fields when the view is
 * created, and onClick() and onDismiss() route button presses and dismissal to the optional
 * listener interfaces. showInActivity() uses the same Context to add the dialog through
 * BaseDialog.showFragment().
 */
package com.melrara.jzplayer.dailog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrara.jzplayer.R;

public class CustomDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Used both for resource lookups in the builder and as the host passed to showFragment(). A
     * context that is not a FragmentActivity makes showing fail.
     */
    public Context dialogContext;
    public String title;
    public String confirmText;
    /**
     * Pixel size. The default 0 keeps the layout's text size, since bindViews() only applies
     * values above 0.
     */
    public int confirmTextSize;

    public TextView titleView;
    public TextView messageView;
    public TextView confirmView;
    public TextView recyclerTitleView;
    public View recyclerTitleDivider;

    public FrameLayout dialogContainer;
    public LinearLayout contentContainer;
    public LinearLayout rootLayout;

    public View customView = null;//自定义弹窗内容区
    public TextView cancelView;//取消
    public LinearLayout buttonLayout;//确认取消按钮布局
    /**
     * -1 leaves the layout's margins alone. Any value of 0 or more is written to rootLayout's
     * left, right and bottom margins.
     */
    public int margin = -1;//根布局的左、右、下外边距

    public CustomDialogConfirmListener confirmListener = null;
    public CustomDialogCancelListener cancelListener = null;
    public CustomDialogDismissListener dismissListener = null;

    /**
     * 弹窗辅助创建类
     */
    public static class CustomDialogBuilder {

        /**
         * Each builder owns one dialog, and build() returns that same instance, so setter calls
         * made after build() still change it.
         */
        public CustomDialog dialog;

        public CustomDialogBuilder(Context context) {
            dialog = new CustomDialog();
            dialog.dialogContext = context;
        }

        public CustomDialog build() {
            return dialog;
        }

        /**
         * 触控外部是否消失
         */
        public CustomDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
            dialog.canceledOnTouchOutside = cancel;
            return this;
        }

        /**
         * 确认按钮+确认事件
         */
        public CustomDialogBuilder setConfirmButton(int resId, CustomDialogConfirmListener listener) {
            // The text is resolved now through dialogContext, not when the dialog is displayed.
            dialog.confirmText = dialog.dialogContext.getResources().getString(resId);
            dialog.confirmListener = listener;
            return this;
        }

        /**
         * 确认按钮的文字大小
         */
        public CustomDialogBuilder setConfirmTextSize(int confirmTextSize) {
            dialog.confirmTextSize = confirmTextSize;
            return this;
        }

        /**
         * 设置位置，默认底部
         */
        public CustomDialogBuilder setGravity(int gravity) {
            dialog.gravity = gravity;
            return this;
        }

        /**
         * dismiss的监听器
         */
        public CustomDialogBuilder setOnDismissListener(CustomDialogDismissListener listener) {
            dialog.dismissListener = listener;
            return this;
        }

        /**
         * 弹窗标题
         */
        public CustomDialogBuilder setTitle(int resId) {
            dialog.title = dialog.dialogContext.getResources().getString(resId);
            return this;
        }
    }

    /**
     * 自定义弹窗的确认按钮回调
     *
     */
    public interface CustomDialogConfirmListener {
        void onConfirm(CustomDialog dialog);
    }

    /**
     * 自定义弹窗的取消按钮回调
     *
     */
    public interface CustomDialogCancelListener {
        void onCancel(CustomDialog dialog);
    }

    /**
     * 自定义弹窗的dismiss回调
     *
     */
    public interface CustomDialogDismissListener {
        void onDismissed(CustomDialog dialog);
    }

    /**
     *  在Activity中通过该方法进行弹出
     */
    public void showInActivity() {
        // The tag is the host's class name, so dialogs shown from the same Activity share one tag.
        showFragment(dialogContext, dialogContext.getClass().getName());
    }

    /**
     * 按钮点击回调
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Confirm does not dismiss on its own. The listener decides, as the player Activity's
        // listener does by dismissing and finishing.
        if (id == R.id.tv_dialog_confirm) {
            if (confirmListener != null) {
                confirmListener.onConfirm(this);
            }
        } else if (id == R.id.tv_dialog_cancle) {
            if (cancelListener != null) {
                cancelListener.onCancel(this);
            } else {
                dismiss();
            }
        }

    }

    /**
     * 弹框dismiss之后回调
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener receives this fragment, not the DialogInterface argument, and is called
        // after the base handling.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismissed(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_dialog_custom_layout;
    }

    @Override
    public void bindViews(View rootView) {
        rootLayout = (LinearLayout) rootView.findViewById(R.id.ll_root_view);
        contentContainer = (LinearLayout)rootView.findViewById(R.id.ll_content_container);
        titleView = (TextView) rootView.findViewById(R.id.tv_dialog_title);
        messageView = (TextView) rootView.findViewById(R.id.tv_dialog_message);
        dialogContainer = (FrameLayout) rootView.findViewById(R.id.fl_dialog_container);
        recyclerTitleView = (TextView) rootView.findViewById(R.id.tv_recycler_title);
        recyclerTitleDivider = rootView.findViewById(R.id.recycler_title_driver);
        cancelView = (TextView) rootView.findViewById(R.id.tv_dialog_cancle);
        // Both buttons route through this class's onClick(), which tells them apart by view id.
        cancelView.setOnClickListener(this);
        confirmView = (TextView) rootView.findViewById(R.id.tv_dialog_confirm);
        confirmView.setOnClickListener(this);
        buttonLayout = (LinearLayout) rootView.findViewById(R.id.layout_dialog_button);

        //显示标题
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // bindViews() hides messageView in every case, since no field supplies a message.
        messageView.setVisibility(View.GONE);

        //标题默认细体
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        //添加自定义View到dialogContainer
        if (customView == null) {
            dialogContainer.setVisibility(View.GONE);
        } else {
            dialogContainer.setVisibility(View.VISIBLE);
            // customView is taken from its old parent first, since it is added again each time the
            // views are created.
            if (customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            dialogContainer.addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialogContainer.setClipChildren(false);
        }
        //显示确认按钮
        if (TextUtils.isEmpty(confirmText)) {
            confirmView.setVisibility(View.GONE);
        } else {
            confirmView.setVisibility(View.VISIBLE);
            confirmView.setText(confirmText);
            if (confirmTextSize > 0) {
                confirmView.setTextSize(TypedValue.COMPLEX_UNIT_PX, confirmTextSize);
            }
            // Colors are set in code on every bind, overriding any color given in the layout.
            confirmView.setTextColor(Color.parseColor("#0285F0"));
        }
        // Cancel is made visible regardless of any field.
        cancelView.setVisibility(View.VISIBLE);
        cancelView.setTextColor(Color.parseColor("#333333"));

        //左、右、下的外边距
        if (margin > -1) {
            ((FrameLayout.LayoutParams) rootLayout.getLayoutParams()).leftMargin = margin;
            ((FrameLayout.LayoutParams) rootLayout.getLayoutParams()).rightMargin = margin;
            ((FrameLayout.LayoutParams) rootLayout.getLayoutParams()).bottomMargin = margin;
        }

        // The content area is hidden only when there is neither a custom view nor a title. For
        // example, a title alone shows it with its padding, while a custom view also removes the
        // padding.
        if (customView == null && TextUtils.isEmpty(title)) {
            contentContainer.setVisibility(View.GONE);
        } else {
            if (customView != null) {
                contentContainer.setPadding(0, 0, 0, 0);
            }
            contentContainer.setVisibility(View.VISIBLE);
        }
        // Hides buttonLayout whenever confirmText is empty, regardless of the cancel view's own
        // visibility set above.
        if (TextUtils.isEmpty(confirmText)) {
            buttonLayout.setVisibility(View.GONE);
        } else {
            buttonLayout.setVisibility(View.VISIBLE);
        }

    }
}
