/*
 * Shows a share sheet anchored to the bottom of the screen, with a cancel button and two app
 * buttons. Choosing an app looks up that app's launch intent and, if one exists, replaces the
 * sheet with a delay dialog. Each of the eleven delay buttons hands the audio URL to DelayedPlayer
 * with a fixed wait of one to ten seconds, opens the other app and closes the dialog. MusicPlayer
 * then plays the clip on a worker thread after the chosen delay. The class keeps no fields;
 * dialogs, views and intents travel as arguments and lambda captures.
 */
package app.audio;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.elbebex.tools.sound.R;

import ui.ToastUtils;

public class ShareDialog {

    /**
     * 显示分享弹窗
     *
     * @param context       上下文
     * @param shareAudioUrl 分享音频地址
     */
    public static void showShareDialog(Context context, String shareAudioUrl) {
        // Below API 21 the method returns without showing anything, so none of the share buttons
        // exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Inflating with a null parent means the layout root's own layout parameters are not
            // applied; the window width is set further down instead.
            View dialogView = LayoutInflater.from(context).inflate(R.layout.sound_share, null);

            // 创建对话框
            AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransDialog)
                    .setView(dialogView)
                    .create();

            // 使用SpannableStringBuilder设置部分文字颜色
            TextView tipTextView = dialogView.findViewById(R.id.tip);
            // The span indices below refer to this resource string as loaded for the current
            // locale, so different wording shifts which characters turn green.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(context.getString(R.string.sound_share_tip));
            // Colours characters 21 to 33 green, since the end index 34 is exclusive; the string
            // must be at least 34 characters long or setSpan throws IndexOutOfBoundsException.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.sound_green)), 21, 34, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // setText keeps the span because a SpannableStringBuilder is passed rather than a
            // plain String.
            tipTextView.setText(spannableStringBuilder);

            // 隐藏提示
            View tipLayout = dialogView.findViewById(R.id.tip_layout);
            tipLayout.setVisibility(View.GONE);

            // 取消按钮
            dialogView.findViewById(R.id.cancel).setOnClickListener(v -> onCancel(dialog, v));

            // QQ
            dialogView.findViewById(R.id.share_qq).setOnClickListener(v -> {
                // Both app buttons go through launchApp and differ only in the package name they
                // pass.
                shareToQq(context, dialog, shareAudioUrl, v);
            });

            // 微信
            dialogView.findViewById(R.id.share_vx).setOnClickListener(v -> {
                shareToWeChat(context, dialog, shareAudioUrl, v);
            });

            // getWindow can return null; the dialog then still shows, but with the default
            // position, padding, width and background.
            Window window = dialog.getWindow();
            if (window != null) {
                // 设置显示在底部
                window.setGravity(Gravity.BOTTOM);
                // 消除padding
                window.getDecorView().setPadding(0, 0, 0, 0);
                // 设置宽度
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // MATCH_PARENT combined with zero decor padding stretches the sheet edge to edge
                // along the bottom.
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
                // 设置背景色
                window.getDecorView().setBackgroundColor(context.getResources().getColor(R.color.sound_share_bg));
            }
            // 显示
            dialog.show();
        }
    }

    /**
     * 分享到QQ
     *
     * @param context       上下文
     * @param dialog        弹窗
     * @param shareAudioUrl 分享音频地址
     * @param v             view
     */
    public static void shareToQq(Context context, AlertDialog dialog, String shareAudioUrl, View v) {
        // The view argument is ignored; only the package name decides which app opens.
        launchApp(context, dialog, shareAudioUrl, "com.tencent.mobileqq");
    }

    /**
     * 分享到微信
     *
     * @param context       上下文
     * @param dialog        弹窗
     * @param shareAudioUrl 分享音频地址
     * @param v             view
     */
    public static void shareToWeChat(Context context, AlertDialog dialog, String shareAudioUrl, View v) {
        launchApp(context, dialog, shareAudioUrl, "com.tencent.mm");
    }

    /**
     * 启动对应应用
     *
     * @param context       上下文
     * @param dialog        弹窗
     * @param shareAudioUrl 分享音频地址
     * @param packageName   包名
     */
    public static void launchApp(Context context, AlertDialog dialog, String shareAudioUrl, String packageName) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launchable activity, which leads to the toast branch and leaves the share sheet open.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // The share sheet is dismissed before the delay dialog is built, so the two dialogs
            // are not open together.
            dialog.dismiss();
            // 展示分享延迟弹窗
            showDelayDialog(context, intent, shareAudioUrl);
        } else {
            // 应用未安装
            ToastUtils.makeText(context, "应用未安装", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 显示分享延迟弹窗
     * @param context 上下文
     */
    public static void showDelayDialog(Context context, Intent intent, String shareAudioUrl) {
        // Uses the same API 21 guard as the share sheet, so on older versions the app intent is
        // never started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Inflated like the share sheet, but its window gravity, width and background are not
            // changed, so it keeps the default dialog placement.
            View dialogView = LayoutInflater.from(context).inflate(R.layout.share_delay, null);

            // 使用SpannableStringBuilder设置部分文字颜色
            TextView tipTextView = dialogView.findViewById(R.id.step2);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(context.getString(R.string.sound_share_step2));
            // Colours characters 15 to 18 of sound_share_step2 green; the string needs at least 19
            // characters for this span.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.sound_green)), 15, 19, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tipTextView.setText(spannableStringBuilder);

            // 创建对话框
            AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransDialog)
                    .setView(dialogView)
                    .create();
            // Buttons are bound before show, and every handler captures this same dialog so it can
            // dismiss it. Each handler first calls DelayedPlayer.playAfterDelay, so the delay
            // counts from the click rather than from when the other app appears. It then starts
            // the intent through the dialog view's context and dismisses the dialog. The intent is
            // started only from a button, so closing the dialog any other way opens nothing and
            // plays nothing.
            bindDelayButtons(dialog, dialogView, shareAudioUrl, intent);
            dialog.show();
        }
    }

    /**
     * 绑定分享延迟弹窗按钮
     */
    public static void bindDelayButtons(Dialog dialog, View dialogView, String shareAudioUrl, Intent intent) {
        // 无延迟按钮
        dialogView.findViewById(R.id.btn_no).setOnClickListener(v -> onClickNoDelay(shareAudioUrl, dialogView, intent, dialog, v));
        // 1秒按钮
        dialogView.findViewById(R.id.btn_1s).setOnClickListener(v -> onClick1s(shareAudioUrl, dialogView, intent, dialog, v));
        // 2秒按钮
        dialogView.findViewById(R.id.btn_2s).setOnClickListener(v -> onClick2s(shareAudioUrl, dialogView, intent, dialog, v));
        // 3秒按钮
        dialogView.findViewById(R.id.btn_3s).setOnClickListener(v -> onClick3s(shareAudioUrl, dialogView, intent, dialog, v));
        // 4秒按钮
        dialogView.findViewById(R.id.btn_4s).setOnClickListener(v -> onClick4s(shareAudioUrl, dialogView, intent, dialog, v));
        // 5秒按钮
        dialogView.findViewById(R.id.btn_5s).setOnClickListener(v -> onClick5s(shareAudioUrl, dialogView, intent, dialog, v));
        // 6秒按钮
        dialogView.findViewById(R.id.btn_6s).setOnClickListener(v -> onClick6s(shareAudioUrl, dialogView, intent, dialog, v));
        // 7秒按钮
        dialogView.findViewById(R.id.btn_7s).setOnClickListener(v -> onClick7s(shareAudioUrl, dialogView, intent, dialog, v));
        // 8秒按钮
        dialogView.findViewById(R.id.btn_8s).setOnClickListener(v -> onClick8s(shareAudioUrl, dialogView, intent, dialog, v));
        // 9秒按钮
        dialogView.findViewById(R.id.btn_9s).setOnClickListener(v -> onClick9s(shareAudioUrl, dialogView, intent, dialog, v));
        // 10秒按钮
        dialogView.findViewById(R.id.btn_10s).setOnClickListener(v -> onClick10s(shareAudioUrl, dialogView, intent, dialog, v));
    }

    /**
     * 点击取消按钮
     */
    public static void onCancel(AlertDialog dialog, View v) {
        // Closes only the share sheet; no audio is preloaded and no app is launched.
        dialog.dismiss();
    }

    //region 延迟播放
    /**
     * 点击无延迟按钮
     */
    public static void onClickNoDelay(String shareAudioUrl, View dialogView, Intent intent, Dialog dialog, View v) {
        // 1秒后播放语音
        DelayedPlayer.playAfterDelay(shareAudioUrl, 1000);
        // 进入vx或qq
        dialogView.getContext().startActivity(intent);
        // 关闭弹窗
        dialog.dismiss();
    }

    /**
     * 点击1s
     */
    public static void onClick1s(String shareAudioUrl, View dialogView, Intent intent, Dialog dialog, View v) {
        // 1秒后播放语音
        DelayedPlayer.playAfterDelay(shareAudioUrl, 1000);
        // 进入vx或qq
        dialogView.getContext().startActivity(intent);
        // 关闭弹窗
        dialog.dismiss();
    }

    /**
     * 点击2s
     */
    public static void onClick2s(String shareAudioUrl, View dialogView, Intent intent, Dialog dialog, View v) {
        // 2秒后播放语音
        DelayedPlayer.playAfterDelay(shareAudioUrl, 2000);
        // 进入vx或qq
        dialogView.getContext().startActivity(intent);
        // 关闭弹窗
        dialog.dismiss();
    }

    /**
     * 点击3s
     */
    public static void onClick3s(String shareAudioUrl, View dialogView, Intent intent, Dialog dialog, View v) {
        // 3秒后播放语音
        DelayedPlayer.playAfterDelay(shareAudioUrl, 3000);
        // 进入vx或qq
        dialogView.getContext().startActivity(intent);
        // 关闭弹窗
        dialog.dismiss();
    }

    /**
     * 点击4s
     */
    public static void onClick4s(String shareAudioUrl, View dialogView, Intent intent, Dialog dialog, View v) {
        // 4秒后播放语音
        DelayedPlayer.playAfterDelay(shareAudioUrl, 4000);
        // 进入vx或qq
        dialogView.getContext().startActivity(intent);
        // 关闭弹窗
        dialog.dismiss();
    }

    /**
     * 点击5s
     */
    public static void onClick5s(String shareAudioUrl, View dialogView, Intent intent, Dialog dialog, View v) {
        // 5秒后播放语音
        DelayedPlayer.playAfterDelay(shareAudioUrl, 5000);
        // 进入vx或qq
        dialogView.getContext().startActivity(intent);
        // 关闭弹窗
        dialog.dismiss();
    }

    /**
     * 点击6s
     */
    public static void onClick6s(String shareAudioUrl, View dialogView, Intent intent, Dialog dialog, View v) {
        // 6秒后播放语音
        DelayedPlayer.playAfterDelay(shareAudioUrl, 6000);
        // 进入vx或qq
        dialogView.getContext().startActivity(intent);
        // 关闭弹窗
        dialog.dismiss();
    }

    /**
     * 点击7s
     */
    public static void onClick7s(String shareAudioUrl, View dialogView, Intent intent, Dialog dialog, View v) {
        // 7秒后播放语音
        DelayedPlayer.playAfterDelay(shareAudioUrl, 7000);
        // 进入vx或qq
        dialogView.getContext().startActivity(intent);
        // 关闭弹窗
        dialog.dismiss();
    }

    /**
     * 点击8s
     */
    public static void onClick8s(String shareAudioUrl, View dialogView, Intent intent, Dialog dialog, View v) {
        // 8秒后播放语音
        DelayedPlayer.playAfterDelay(shareAudioUrl, 8000);
        // 进入vx或qq
        dialogView.getContext().startActivity(intent);
        // 关闭弹窗
        dialog.dismiss();
    }

    /**
     * 点击9s
     */
    public static void onClick9s(String shareAudioUrl, View dialogView, Intent intent, Dialog dialog, View v) {
        // 9秒后播放语音
        DelayedPlayer.playAfterDelay(shareAudioUrl, 9000);
        // 进入vx或qq
        dialogView.getContext().startActivity(intent);
        // 关闭弹窗
        dialog.dismiss();
    }

    /**
     * 点击10s
     */
    public static void onClick10s(String shareAudioUrl, View dialogView, Intent intent, Dialog dialog, View v) {
        // 10秒后播放语音
        DelayedPlayer.playAfterDelay(shareAudioUrl, 10000);
        // 进入vx或qq
        dialogView.getContext().startActivity(intent);
        // 关闭弹窗
        dialog.dismiss();
    }
    //endregion
}
