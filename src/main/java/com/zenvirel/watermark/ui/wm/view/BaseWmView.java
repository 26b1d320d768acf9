package com.zenvirel.watermark.ui.wm.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvirel.watermark.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.watermark3.BabyUtils;
import app.watermark3.LogoHeadUtil;
import app.watermark3.TemplateTypeUtil;
import app.watermark3.ViewSizeUtil;
import app.watermark3.WatermarkConfigUtil;
import app.watermark3.WatermarkCountUtil;
import manager.WatermarkManager;
import wm.WmViewFactory;
import y30.PrefsHelper;

/**
 * The watermark of one template: its title, the time, the location, the remark, the count, the
 * baby's age (baby templates) and the logo head, in the template's text colour and background.
 * Stored per tag: key_wm_title, key_wm_remark, key_wmtextcolor.
 */
public class BaseWmView extends LinearLayout {

    /**
     * The location text last applied to a watermark on the current screen; null until one is.
     */
    public static String currentText;

    /** Date formats of the time line, by WatermarkConfigUtil's date format position. */
    public static final String[] DATE_FORMATS = {
            "yyyy-MM-dd HH:mm", "yyyy年MM月dd日 HH:mm", "yyyy.MM.dd HH:mm:ss"};

    /** Backgrounds by WatermarkConfigUtil's back type: dark, blue, none. */
    public static final int[] BACK_COLORS = {0x99000000, 0xCC1E6FD9, Color.TRANSPARENT};

    public final String watermarkTag;
    public String locationText;

    public ImageView logoHeadImg;
    public TextView titleText;
    public TextView timeText;
    public TextView locationTextView;
    public TextView remarkText;
    public TextView countText;
    public TextView babyText;

    public BaseWmView(Context context, String watermarkTag) {
        super(context);
        this.watermarkTag = watermarkTag;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.wm_view_watermark, this, true);
        logoHeadImg = findViewById(R.id.wm_view_logoHead);
        titleText = findViewById(R.id.wm_view_title);
        timeText = findViewById(R.id.wm_view_time);
        locationTextView = findViewById(R.id.wm_view_location);
        remarkText = findViewById(R.id.wm_view_remark);
        countText = findViewById(R.id.wm_view_count);
        babyText = findViewById(R.id.wm_view_baby);
        refreshView();
    }

    public static String getTitle(Context context, String tag) {
        return PrefsHelper.getString("key_wm_title" + tag, WmViewFactory.getTemplateName(context, tag));
    }

    public static String getRemark(String tag) {
        return PrefsHelper.getString("key_wm_remark" + tag, "");
    }

    public static String getTextColor(String tag) {
        return PrefsHelper.getString("key_wmtextcolor" + tag, "#FFFFFF");
    }

    /** Reads the template's stored data and the current time again. */
    public void refreshView() {
        int color = Color.parseColor(getTextColor(watermarkTag));
        titleText.setText(getTitle(getContext(), watermarkTag));
        int format = WatermarkConfigUtil.getDateFormatPosition(watermarkTag);
        if (format < 0 || format >= DATE_FORMATS.length) {
            format = 0;
        }
        timeText.setText(new SimpleDateFormat(DATE_FORMATS[format], Locale.getDefault()).format(new Date()));
        String location = locationText != null ? locationText
                : currentText != null ? currentText : WatermarkManager.getInstance().getLocationText();
        showLine(locationTextView, location);
        showLine(remarkText, getRemark(watermarkTag));
        showLine(countText, WatermarkCountUtil.isPositionSet(watermarkTag)
                ? WatermarkCountUtil.getContent(watermarkTag) : null);
        if (TemplateTypeUtil.isBabyTemplate(watermarkTag)) {
            showLine(babyText, "babybirth".equals(watermarkTag) ? BabyUtils.getBabyNameAndDetailedAge()
                    : BabyUtils.getBabyNameAndAge());
        } else {
            showLine(babyText, null);
        }
        for (TextView text : new TextView[]{titleText, timeText, locationTextView, remarkText, countText, babyText}) {
            text.setTextColor(color);
        }
        String logoPath = LogoHeadUtil.getImagePath(watermarkTag);
        if (LogoHeadUtil.isPositionSet(watermarkTag) && !TextUtils.isEmpty(logoPath)) {
            logoHeadImg.setImageBitmap(BitmapFactory.decodeFile(logoPath));
            logoHeadImg.setVisibility(VISIBLE);
        } else {
            logoHeadImg.setVisibility(GONE);
        }
        int backType = WatermarkConfigUtil.getBackType(watermarkTag);
        setBackgroundColor(BACK_COLORS[backType >= 0 && backType < BACK_COLORS.length ? backType : 0]);
        float size = ViewSizeUtil.getViewSize(watermarkTag);
        setScaleX(size);
        setScaleY(size);
    }

    private static void showLine(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /** Drops the location set on this view and shows the stored data again. */
    public void resetView() {
        locationText = null;
        refreshView();
    }

    public void setWMLocation(String location) {
        locationText = location;
        currentText = location;
        refreshView();
    }

    /** The watermark as a bitmap of its current size (measured first when not laid out). */
    public Bitmap getWaterMarkBitmap() {
        if (getWidth() == 0 || getHeight() == 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            measure(spec, spec);
            layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()),
                Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
