/*
 * Shows promotional dialogs that offer to open a separate watermark app, and launches that app or
 * a fallback link when the user confirms. There are three entry points: a top button dialog, a
 * back-press dialog shown at most once per day, and a dialog shown on the Nth capture of the day.
 * All three fill their layouts through bindDiversionView, which routes clicks by view id to a
 * DiversionListener built by each show method. The back and capture paths are gated by
 * isDiversionAllowed plus a remote config switch, and their daily state is kept in PrefsHelper as
 * date-stamped strings.
 */
package app.watermark2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvirel.watermark.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.TaiChiUtil;

import config.ConfigReader;

import dnla.DnlaInfo;
import dnla.DnlaPopup;

import org.json.JSONException;
import org.json.JSONObject;

import common.AppEnvUtil;
import common.EventReporter;
import common.PrefsHelper;

import com.bumptech.glide.Glide;

public class DiversionHelper {

    /**
     * Callbacks for the dialog controls; onDiversionClick calls onConfirm for btn2, onCancel for
     * btn1 and onClose for the close icon.
     */
    public interface DiversionListener {
        void onConfirm();

        void onCancel();

        void onClose();
    }

    /**
     * Both conditions must hold: the environment must not be restricted, and TaiChiUtil must
     * report the given key as empty; tryShowBackDiversion, tryShowTakeDiversion and
     * shouldShowBtnDiversion check this first.
     */
    public static boolean isDiversionAllowed(Context context) {
        return !AppEnvUtil.isRestricted(context) && TaiChiUtil.isEmptyValue("V1_LSKEY_96939");
    }

    /**
     * The diversion_btn config value defaults to 1, so the entry is shown unless remote config
     * sets another value.
     */
    public static boolean shouldShowBtnDiversion(Context context) {
        return isDiversionAllowed(context) && ConfigReader.getInt("watermark", "diversion_btn", 1) == 1;
    }

    /**
     * Builds a non-cancellable dialog with an empty title, description and first button label;
     * only the configured logo and the confirm label are bound. Confirm dismisses the dialog and
     * launches with place "topicon". btn1 keeps its cancel handler even with empty text.
     */
    public static void showBtnDiversionDialog(final Activity activity) {
        final View view = LayoutInflater.from(activity).inflate(R.layout.wm_layout_diversion_btn, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.WmTheme_Dialog_FullScreen);
        builder.setView(view);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        String logo = ConfigReader.getString("watermark", "diversion_btn_logo", "");
        String btn2 = ConfigReader.getString("watermark", "diversion_btn_btn2", activity.getString(R.string.wm_diversion_btn2));
        bindDiversionView(view, "", "", logo, "", btn2, new DiversionListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                launchWatermarkApp(activity, "topicon");
                EventReporter.onEvent("inn_popwin_sure");
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                EventReporter.onEvent("inn_popwin_can");
            }

            @Override
            public void onClose() {
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The transparent window background lets the inflated layout draw its own shape instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        EventReporter.onEvent("inn_popwin_show");
    }

    /**
     * Returns true only when it actually showed the dialog, so the caller can decide whether to
     * continue its own back handling. The stored date is compared with today's yyyyMMdd string: a
     * value saved on an earlier day differs, so the dialog shows and today is written, and later
     * calls that day return false.
     */
    public static boolean tryShowBackDiversion(Activity activity, BackCallback callback) {
        if (!isDiversionAllowed(activity)) {
            return false;
        }
        if (ConfigReader.getInt("watermark", "diversion_back", 1) != 1) {
            return false;
        }
        String today = getTodayDate();
        String last = PrefsHelper.getString("diversion_back_date");
        if (!TextUtils.equals(today, last)) {
            showBackDiversionDialog(activity, callback);
            // Written only after showing, so a day on which config suppressed the dialog does not
            // use up the daily slot.
            PrefsHelper.putString("diversion_back_date", today);
            return true;
        }
        return false;
    }

    /**
     * Unlike the other dialogs, this one is cancellable: back, outside taps and taps on the root
     * view all cancel it, and the OnCancelListener then logs the back event. Only the first button
     * forwards to the caller's BackCallback, which lets the caller finish its own exit when the
     * user declines. Confirm launches with place "backinstall".
     */
    public static void showBackDiversionDialog(final Activity activity, final BackCallback callback) {
        final View view = LayoutInflater.from(activity).inflate(R.layout.wm_layout_diversion_exit, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.WmTheme_Dialog_FullScreen).create();
        String title = ConfigReader.getString("watermark", "diversion_back_title", activity.getString(R.string.wm_diversion_title));
        String desc = ConfigReader.getString("watermark", "diversion_back_desc", activity.getString(R.string.wm_diversion_desc));
        String logo = ConfigReader.getString("watermark", "diversion_back_logo", "");
        String btn1 = ConfigReader.getString("watermark", "diversion_back_btn1", activity.getString(R.string.wm_diversion_back_btn1));
        String btn2 = ConfigReader.getString("watermark", "diversion_back_btn2", activity.getString(R.string.wm_diversion_btn2));
        bindDiversionView(view, title, desc, logo, btn1, btn2, new DiversionListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                launchWatermarkApp(activity, "backinstall");
                EventReporter.onEvent("inn_backinstall_sure");
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                EventReporter.onEvent("inn_backinstall_can");
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onClose() {
                // Uses dismiss rather than cancel, so the OnCancelListener does not fire and the
                // back event is logged once, here.
                dialog.dismiss();
                EventReporter.onEvent("inn_backinstall_back");
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                EventReporter.onEvent("inn_backinstall_back");
            }
        });
        // Clicks on the root view cancel the dialog; clicks on the buttons go to the listeners set
        // in bindDiversionView.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Zero spacing removes the default AlertDialog padding around the custom view.
        dialog.setView(view, 0, 0, 0, 0);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // Sends today's counted captures along with the show event.
        EventReporter.newEvent("inn_backinstall_show").putObject("count", getTakeTimesToday()).send();
    }

    /**
     * Counts one capture on each call and shows the dialog only when today's count exactly equals
     * the configured diversion_take value. With diversion_take at 3, the first two calls return
     * false and the third shows the dialog. Later calls return false again because the count has
     * passed 3. A value of 0 or below, the default, returns before the counter is touched.
     */
    public static boolean tryShowTakeDiversion(Activity activity) {
        if (!isDiversionAllowed(activity)) {
            return false;
        }
        int count = ConfigReader.getInt("watermark", "diversion_take", 0);
        if (count <= 0) {
            return false;
        }
        String today = getTodayDate();
        int times = getTakeTimesToday() + 1;
        // Stored as "yyyyMMdd:count". A new day restarts from 1 because getTakeTimesToday returns
        // 0 for a value dated another day.
        String value = String.format("%s:%d", today, times);
        PrefsHelper.putString("diversion_take_times", value);

        if (times == count) {
            showTakeDiversionDialog(activity);
            return true;
        }
        return false;
    }

    /**
     * A non-cancellable dialog that closes itself after diversion_take_dis seconds unless a button
     * dismisses it first; confirm launches with place "topinstall".
     */
    public static void showTakeDiversionDialog(final Activity activity) {
        final View view = LayoutInflater.from(activity).inflate(R.layout.wm_layout_diversion_take, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.WmTheme_Dialog_FullScreen)
                .create();
        String desc = ConfigReader.getString("watermark", "diversion_take_desc", activity.getString(R.string.wm_diversion_desc));
        String logo = ConfigReader.getString("watermark", "diversion_take_logo", "");
        String btn1 = ConfigReader.getString("watermark", "diversion_take_btn1", activity.getString(R.string.wm_diversion_top_btn1));
        String btn2 = ConfigReader.getString("watermark", "diversion_take_btn2", activity.getString(R.string.wm_diversion_btn2));
        long dissmiss = ConfigReader.getLong("watermark", "diversion_take_dis", 3L);
        bindDiversionView(view, "", desc, logo, btn1, btn2, new DiversionListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                launchWatermarkApp(activity, "topinstall");
                EventReporter.onEvent("inn_topinstall_sure");
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                EventReporter.onEvent("inn_topinstall_can");
            }

            @Override
            public void onClose() {
            }
        });
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // The config value is in seconds; for example, the default 3 becomes a 3000 ms delay.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, dissmiss * 1000);
        EventReporter.onEvent("inn_topinstall_show");
    }

    /**
     * SimpleDateFormat uses the default time zone, so the day boundary follows the device's local
     * time.
     */
    public static String getTodayDate() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    /**
     * Returns 0 when nothing is stored, when the value has no colon, or when the stored date is
     * not today; for example, "<today>:2" yields 2.
     */
    public static int getTakeTimesToday() {
        // 存储格式为 "日期:次数"，只统计当天
        String value = PrefsHelper.getString("diversion_take_times", "");
        String[] values = value.split(":");
        if (values != null && values.length > 1 && TextUtils.equals(getTodayDate(), values[0])) {
            return Integer.parseInt(values[1]);
        }
        return 0;
    }

    /**
     * Sets the title, description and close views only if the inflated layout contains them,
     * because each layout defines a different subset; the buttons, both info lines and the info
     * area are expected in every layout. All clickable views share one listener, which dispatches
     * by view id through onDiversionClick.
     */
    public static void bindDiversionView(View mView, String title, String desc, String logo,
                                         String btn1, String btn2, final DiversionListener listener) {
        final Context context = mView.getContext();
        TextView tvTitle = (TextView) mView.findViewById(R.id.tv_title);
        View mClose = mView.findViewById(R.id.iv_close);
        ImageView mLogo = (ImageView) mView.findViewById(R.id.iv_logo);
        TextView mDesc = (TextView) mView.findViewById(R.id.tv_desc);
        TextView mLine1 = (TextView) mView.findViewById(R.id.tv_line1);
        TextView mLine2 = (TextView) mView.findViewById(R.id.tv_line2);
        Button mBtn1 = (Button) mView.findViewById(R.id.btn1);
        Button mBtn2 = (Button) mView.findViewById(R.id.btn2);
        View mDnla = mView.findViewById(R.id.layout_dnla);

        // When no dnla object is configured, a built-in JSON default is parsed instead. If that
        // parse or DnlaInfo.parse still yields null, an empty DnlaInfo is used, so the info line
        // is built from empty strings.
        JSONObject dnlaJson = ConfigReader.getJSONObject("watermark", "dnla");
        if (dnlaJson == null) {
            try {
                dnlaJson = new JSONObject("{\"appName\":\"今日打卡水印相机\",\"developer\":\"示例软件工作室\",\"privacy\":\"https://app.example/docs/camera/android/privacy.html\",\"version\":\"1.0.0\",\"perms\":[{\"name\":\"查找设备上的帐号\",\"desc\":\"允许应用获取设备已安装应用的帐户列表\"},{\"name\":\"修改或删除存储卡中的内容\",\"desc\":\"允许应用修改或删除存储卡上的照片、媒体内容和文件\"},{\"name\":\"读取存储卡中的内容\",\"desc\":\"允许应用读取存储卡上的照片、媒体内容和文件\"},{\"name\":\"访问确切位置信息（使用 GPS 和网络进行定位）\",\"desc\":\"允许应用基于GPS、基站、 Wi-Fi 等网络源获取位置信息。这可能会增加耗电量\"},{\"name\":\"访问大致位置信息（使用网络进行定位）\",\"desc\":\"允许应用基于基站、 Wi-Fi 等网络源获取位置信息\"},{\"name\":\"相机\",\"desc\":\"允许应用拍摄照片和视频\"},{\"name\":\"更改网络连接性\",\"desc\":\"允许应用更改网络连接的状态\"},{\"name\":\"连接Wi-Fi或断开连接\",\"desc\":\"允许应用与Wi-Fi接入点建立和断开连接，并更改Wi-Fi网络的设备配置\"}]}");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        DnlaInfo dnla = DnlaInfo.parse(dnlaJson);
        if (dnla == null) {
            dnla = new DnlaInfo();
            dnla.appName = "";
            dnla.developer = "";
            dnla.version = "";
        }

        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        if (mDesc != null) {
            mDesc.setText(desc);
        }
        // With no logo URL, the ImageView keeps the content its layout gives it.
        if (!TextUtils.isEmpty(logo)) {
            Glide.with(context).load(logo).into(mLogo);
        }
        mBtn1.setText(btn1);
        mBtn2.setText(btn2);
        // The first info line is formatted from the app name, version and developer, in that
        // order.
        mLine1.setText(context.getString(R.string.wm_diversion_line1, dnla.appName, dnla.version, dnla.developer));
        mLine2.setText(R.string.wm_diversion_line2);

        final DnlaInfo dnlaInfo = dnla;
        View.OnClickListener clickListener = (v) -> {
            onDiversionClick(listener, context, dnlaInfo, mView, v);
        };
        mDnla.setOnClickListener(clickListener);
        mBtn1.setOnClickListener(clickListener);
        mBtn2.setOnClickListener(clickListener);
        if (mClose != null) {
            mClose.setOnClickListener(clickListener);
        }
    }

    /**
     * Dispatches on the clicked view's id: close, btn2 (confirm) and btn1 (cancel) go to the
     * listener when it is non-null, and the info area opens a DnlaPopup anchored to the dialog's
     * root view. Clicks from any other id do nothing.
     */
    public static void onDiversionClick(DiversionListener listener, Context context, DnlaInfo dnla,
                                        View view, View v) {
        if (v.getId() == R.id.iv_close) {
            if (listener != null) {
                listener.onClose();
            }
        } else if (v.getId() == R.id.btn2) {
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (v.getId() == R.id.btn1) {
            if (listener != null) {
                listener.onCancel();
            }
        } else if (v.getId() == R.id.layout_dnla) {
            new DnlaPopup(context, dnla, null).show(view);
        }
    }

    /**
     * Calls cancel rather than dismiss, so any OnCancelListener on the dialog runs.
     */
    public static void cancelDialogOnClick(AlertDialog dialog, View v) {
        dialog.cancel();
    }

    /**
     * Logs the same back event as the back dialog's own OnCancelListener.
     */
    public static void onBackDialogCancel(DialogInterface dialog) {
        EventReporter.onEvent("inn_backinstall_back");
    }

    /**
     * Loads a configured image into the entry button and shows the bundled drawable while it
     * loads; with no URL configured, the view is left unchanged.
     */
    public static void loadDiversionBtnImage(ImageView view) {
        String url = ConfigReader.getString("watermark", "diversion_btn_img");
        if (!TextUtils.isEmpty(url)) {
            Glide.with(view.getContext())
                    .load(url)
                    .placeholder(R.drawable.wm_diversion_btn)
                    .into(view);
        }
    }

    /**
     * Opens the target from a configured intent URI, or else from the target package's launch
     * intent, then finishes the calling activity and logs success tagged with the dialog's place
     * key. Any throwable on that path falls through to opening the fallback URI, which defaults to
     * a store details page for the package. This includes a package with no launch intent, whose
     * null result makes putExtra throw.
     */
    public static void launchWatermarkApp(Activity activity, String key) {
        try {
            String mustUri = ConfigReader.getString("watermark", "diversion_url", "");
            if (!TextUtils.isEmpty(mustUri)) {
                activity.startActivity(Intent.parseUri(mustUri, Intent.URI_INTENT_SCHEME));
            } else {
                // 默认启动水印应用
                String packageName = "com.zenvirel.watermark";
                PackageManager packageManager = activity.getPackageManager();
                Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
                launchIntent.putExtra("openstyle", 200);
                activity.startActivity(launchIntent);
            }
            // Reached only after startActivity returns, so the calling screen closes only once the
            // launch has been handed off.
            activity.finish();
            EventReporter.newEvent("inn_lahuo_suc").putString("place", key).send();
        } catch (Throwable e) {
            EventReporter.newEvent("inn_lahuo_fail").putString("place", key).send();
            // The fallback has its own try, so a failure there is reported instead of escaping to
            // the caller; the calling activity is not finished on this path.
            try {
                String fallbackUrl = ConfigReader.getString("watermark", "diversion_fallback",
                        String.format("market://details?id=%s", "com.zenvirel.watermark"));
                if (!TextUtils.isEmpty(fallbackUrl)) {
                    activity.startActivity(Intent.parseUri(fallbackUrl, Intent.URI_INTENT_SCHEME));
                }
                EventReporter.newEvent("inn_market_suc").putString("place", key).send();
            } catch (Throwable e2) {
                EventReporter.newEvent("inn_market_fail").putString("place", key).send();
            }
        }
    }

    /**
     * Lets the back dialog hand control back to the caller when the user picks the first button.
     */
    public interface BackCallback {
        void onCancel();
    }
}
