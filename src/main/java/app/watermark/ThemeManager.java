/*
 * Defines the two built-in themes, tagged "Empty" and "Supervisor". initThemes saves a
 * ThemeConfig2 for each tag into ThemeRegistry, unless a config with that tag is already there.
 * getThemes builds a cached list of ThemeData for the same two tags through ThemeDataFactory. The
 * two paths are independent, so neither needs the other to have run first.
 */
package app.watermark;

import com.zenvirel.watermark.R;
import com.zenvirel.watermark.app.WmApplication;
import com.zenvirel.watermark.data.info.ThemeData;

import java.util.ArrayList;
import java.util.List;

import model.ThemeConfig2;
import repository.ThemeRegistry;

/**
 * 主题管理器
 *
 */
public class ThemeManager {

    /**
     * Null until the first getThemes call; after that, the same list instance is returned to every
     * caller.
     */
    public static List<ThemeData> themes;

    public static List<ThemeData> getThemes() {
        if (themes != null) {
            return themes;
        }
        themes = new ArrayList<>();
        themes.add(ThemeDataFactory.create("Empty"));
        themes.add(ThemeDataFactory.create("Supervisor"));

        return themes;
    }

    /**
     * 初始化自带的主题
     */
    public static void initThemes() {
        addTheme("Empty", "空", "#ffffff");
        addTheme("Supervisor", WmApplication.getAppString(R.string.wm_work_record), "#094191");
    }

    public static void addTheme(String tag, String title, String themeBackColor) {

        // A config already saved under this tag is left untouched, so repeated initThemes calls
        // neither overwrite it nor save a second one.
        if (ThemeRegistry.find(tag) == null) {
            ThemeConfig2 themeConfig = new ThemeConfig2();

            themeConfig.ptTag = tag;
            themeConfig.mainTitle = title;
            themeConfig.themeBackColor = themeBackColor;
            themeConfig.secondTitle = WmApplication.getAppString(R.string.wm_duty_record);
            themeConfig.reporterUnitTitle = WmApplication.getAppString(R.string.wm_supervision_unit);
            themeConfig.reporterTitle = WmApplication.getAppString(R.string.wm_supervisor);
            // Fixed placeholder text, while the other section titles come from string resources.
            themeConfig.reporterContent = "XXXX";
            themeConfig.progressTitle = WmApplication.getAppString(R.string.wm_engineering_content);
            themeConfig.remarkTitle = WmApplication.getAppString(R.string.wm_remark);
            themeConfig.isReporter = true;
            themeConfig.isTime = true;
            themeConfig.isWeather = true;
            themeConfig.isAPPLogo = true;

            ThemeRegistry.save(themeConfig);
        }
    }
}
