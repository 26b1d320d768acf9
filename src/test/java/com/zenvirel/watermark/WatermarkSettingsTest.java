package com.zenvirel.watermark;

import static com.zenvirel.watermark.WatermarkCameraTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zenvirel.watermark.ui.camera.CameraActivity;
import com.zenvirel.watermark.ui.set.CameraDefinitionActivity;
import com.zenvirel.watermark.ui.set.MapSourceActivity;
import com.zenvirel.watermark.ui.set.PrivacyActivity;
import com.zenvirel.watermark.ui.set.SaveWorkPathActivity;
import com.zenvirel.watermark.ui.set.SetActivity;
import com.zenvirel.watermark.ui.set.WalterOrientationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.watermark2.WatermarkSettings;
import app.watermark3.BabyUtils;
import app.watermark3.TemplateTypeUtil;
import z30.PathConfig;

@RunWith(RobolectricTestRunner.class)
public class WatermarkSettingsTest {

    @Test
    public void settingsOpenFromTheCameraAndKeepEachChoice() {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle();
        camera.findViewById(R.id.iv_setting1).performClick();
        Intent intent = shadowOf(camera).getNextStartedActivity();
        SetActivity set = Robolectric.buildActivity(SetActivity.class, intent).setup().get();

        assertTrue(WatermarkSettings.isMirrorPicture());
        set.findViewById(R.id.activity_set_mirrorImagSwitch).performClick();
        assertFalse(WatermarkSettings.isMirrorPicture());

        set.findViewById(R.id.activity_set_definitionRel).performClick();
        CameraDefinitionActivity definition = Robolectric.buildActivity(CameraDefinitionActivity.class,
                shadowOf(set).getNextStartedActivity()).setup().get();
        definition.findViewById(R.id.activity_cameradefinition_fhdRel).performClick();
        assertEquals(3, WatermarkSettings.getDefinitionType());
        assertTrue(definition.fhdText.isSelected());

        set.findViewById(R.id.activity_set_mapRel).performClick();
        MapSourceActivity map = Robolectric.buildActivity(MapSourceActivity.class,
                shadowOf(set).getNextStartedActivity()).setup().get();
        map.findViewById(R.id.activity_map_amap_Rel).performClick();
        assertEquals(1, WatermarkSettings.getWatermarkMap());

        set.findViewById(R.id.activity_set_orientationRel).performClick();
        WalterOrientationActivity orientation = Robolectric.buildActivity(WalterOrientationActivity.class,
                shadowOf(set).getNextStartedActivity()).setup().get();
        orientation.findViewById(R.id.activity_orientation_landscapeRel).performClick();
        assertEquals(2, WatermarkSettings.getWatermarkOrientation());

        // Back on the settings page, every row shows what was chosen.
        SetActivity again = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals(again.getString(R.string.wm_fhd) + ": 4MB", again.definitionText.getText().toString());
        assertEquals(again.getString(R.string.wm_map_source_amap), again.mapText.getText().toString());
        assertEquals(again.getString(R.string.wm_mark_orientation_landscape), again.orientationText.getText().toString());
    }

    @Test
    public void savePathAndPrivacyPagesShowTheirContent() {
        SaveWorkPathActivity path = Robolectric.buildActivity(SaveWorkPathActivity.class).setup().get();
        assertEquals(PathConfig.getSavePath(), path.pathText.getText().toString());
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertTrue(shownText(privacy.getWindow().getDecorView()).contains(privacy.getString(R.string.wm_privacy_content)));
    }

    static String shownText(android.view.View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                text.append(shownText(group.getChildAt(i)));
            }
        }
        return text.toString();
    }

    @Test
    public void definitionStoresRecommendAndUnknownValuesAsDocumented() {
        WatermarkSettings.setDefinition(4);
        assertEquals(2, WatermarkSettings.getDefinitionType());
        WatermarkSettings.setDefinition(9);
        assertEquals(0, WatermarkSettings.getDefinitionType());
    }

    @Test
    public void templateTypesRouteTheEditors() {
        assertEquals(1, TemplateTypeUtil.getTemplateType("project"));
        assertEquals(2, TemplateTypeUtil.getTemplateType("fightcovid"));
        assertEquals(4, TemplateTypeUtil.getTemplateType("babyage"));
        assertEquals(-1, TemplateTypeUtil.getTemplateType("unknown"));
        assertTrue(TemplateTypeUtil.hasSwitchButton("babybirth"));
        assertFalse(TemplateTypeUtil.hasSwitchButton("meeting"));
    }

    @Test
    public void babyAgeBorrowsAMonthAcrossTheBirthMonthLength() {
        java.util.Calendar birth = java.util.Calendar.getInstance();
        birth.add(java.util.Calendar.YEAR, -1);
        birth.add(java.util.Calendar.MONTH, -2);
        String age = BabyUtils.getAgeText(birth);
        assertEquals("1" + BabyUtils.getResString(R.string.wm_sui) + "2" + BabyUtils.getResString(R.string.wm_geyue), age);
        assertEquals(29, BabyUtils.getDaysInMonth(2000, 2));
        assertEquals(28, BabyUtils.getDaysInMonth(1900, 2));
    }
}
