package com.zenvirel.watermark.ui.wm.edit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvirel.watermark.R;
import com.zenvirel.watermark.ui.edit.view.PTTextColorView;
import com.zenvirel.watermark.ui.wm.view.BaseWmView;

import java.util.Calendar;

import app.watermark3.BabyUtils;
import app.watermark3.TemplateTypeUtil;
import app.watermark3.WatermarkConfigUtil;
import base.BaseActivity;
import event.EventMessage;
import m20.BabyInfo;
import org.greenrobot.eventbus.EventBus;
import y30.PrefsHelper;

/**
 * The theme of one watermark template: its title, text colour, background and date format, and
 * for baby templates the baby's name and birthday. Saving posts EventMessage 1000, so the
 * screens showing the watermark rebuild it.
 */
public class WaterMarkThemeActivity extends BaseActivity {

    public String watermarkTag;
    public EditText titleEdit;
    public TextView colorText;
    public TextView backTypeText;
    public TextView dateFormatText;
    public EditText babyNameEdit;
    public TextView babyBirthdayText;
    public PTTextColorView colorView;
    public BabyInfo baby;
    public String textColor;
    public int backType;
    public int dateFormat;

    public static void start(Activity activity, String tag) {
        Intent intent = new Intent(activity, WaterMarkThemeActivity.class);
        intent.putExtra("tag", tag);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wm_activity_watermark_theme;
    }

    @Override
    public boolean registerEventBus() {
        return false;
    }

    @Override
    public void initView() {
        watermarkTag = getIntent().getStringExtra("tag");
        ((TextView) findViewById(R.id.view_title_centerTitle)).setText(R.string.wm_theme_title);
        findViewById(R.id.view_title_closeImg).setOnClickListener(v -> finish());
        titleEdit = findViewById(R.id.wm_theme_titleEdit);
        colorText = findViewById(R.id.wm_theme_colorText);
        backTypeText = findViewById(R.id.wm_theme_backTypeText);
        dateFormatText = findViewById(R.id.wm_theme_dateFormatText);
        babyNameEdit = findViewById(R.id.wm_theme_babyNameEdit);
        babyBirthdayText = findViewById(R.id.wm_theme_babyBirthdayText);
        colorView = findViewById(R.id.wm_theme_colorView);

        titleEdit.setText(BaseWmView.getTitle(this, watermarkTag));
        textColor = BaseWmView.getTextColor(watermarkTag);
        backType = WatermarkConfigUtil.getBackType(watermarkTag);
        dateFormat = WatermarkConfigUtil.getDateFormatPosition(watermarkTag);
        showChoices();

        findViewById(R.id.wm_theme_colorRel).setOnClickListener(v -> colorView.show(color -> {
            textColor = color;
            showChoices();
        }));
        backTypeText.setOnClickListener(v -> {
            backType = (backType + 1) % BaseWmView.BACK_COLORS.length;
            showChoices();
        });
        dateFormatText.setOnClickListener(v -> {
            dateFormat = (dateFormat + 1) % BaseWmView.DATE_FORMATS.length;
            showChoices();
        });

        boolean isBaby = TemplateTypeUtil.isBabyTemplate(watermarkTag);
        findViewById(R.id.wm_theme_babyLinear).setVisibility(isBaby ? View.VISIBLE : View.GONE);
        if (isBaby) {
            baby = BabyUtils.getCurrentBaby(false);
            babyNameEdit.setText(BabyUtils.getBabyName());
            babyBirthdayText.setText(BabyUtils.formatBirthday(baby.birthday));
            babyBirthdayText.setOnClickListener(v -> BabyUtils.showBirthdayDialog(this, babyBirthdayText, baby));
        }
        findViewById(R.id.wm_theme_saveBtn).setOnClickListener(v -> save());
    }

    public final void showChoices() {
        colorText.setText(textColor);
        colorText.setTextColor(android.graphics.Color.parseColor(textColor));
        backTypeText.setText(getResources().getStringArray(R.array.wm_back_types)[backType]);
        dateFormatText.setText(BaseWmView.DATE_FORMATS[dateFormat]);
    }

    public void save() {
        PrefsHelper.putString("key_wm_title" + watermarkTag, titleEdit.getText().toString());
        PrefsHelper.putString("key_wmtextcolor" + watermarkTag, textColor);
        WatermarkConfigUtil.saveBackType(watermarkTag, backType);
        WatermarkConfigUtil.saveDateFormatPosition(watermarkTag, dateFormat);
        if (baby != null) {
            BabyUtils.saveBabyName(babyNameEdit.getText().toString());
            BabyUtils.saveBaby(baby);
            int[] parts = BabyUtils.getBirthdayParts(baby);
            if (parts.length > 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(parts[0], parts[1] - 1, parts[2], 0, 0, 0);
                BabyUtils.saveBirthday(calendar);
            }
        }
        EventBus.getDefault().post(new EventMessage<>(1000));
        finish();
    }

    @Override
    public void onBackPressed() {
        if (colorView.getVisibility() == View.VISIBLE) {
            colorView.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }
}
