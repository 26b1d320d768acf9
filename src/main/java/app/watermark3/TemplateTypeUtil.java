/*
 * Sorts watermark template names into groups by checking fixed name lists, and answers feature
 * questions from those groups. getTemplateType maps a name to a numeric group, while the is...
 * checks and hasSwitchButton combine the lists. hasMultipleEntries is the only method that reads
 * storage, counting babies through BabyDao or entries through WatermarkEntryDao.
 */
package app.watermark3;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

import m20.BabyInfo;
import m20.WatermarkEntry;
import q20.BabyDao;
import q20.WatermarkEntryDao;

public class TemplateTypeUtil {

    public static final List<String> extendedTemplates = Arrays.asList("timeaddweather", "newyears", "tiger", "bigtime"
            , "smalltime", "bigloc", "city", "blessing", "fightcovid", "bouncy", "fightepi");

    public static final List<String> defaultTemplates = Arrays.asList("defined", "electronictime", "definedtitle", "project", "onduty"
            , "property", "meeting", "sterilize");

    public static final List<String> babyTemplates = Arrays.asList("babyage", "babybirth");

    public static final List<String> signinTemplates = Arrays.asList("defined", "electronictime", "signin"
            , "definedtitle", "project", "tiger" , "property", "sterilize");

    public static final List<String> covidTemplates = Arrays.asList("fightcovid", "bouncy", "blessing");

    /**
     * Returns 1 for defaultTemplates, 2 for extendedTemplates, 4 for babyTemplates and -1 for an
     * empty or unlisted name; "signin", listed only in signinTemplates, therefore gives -1.
     */
    public static int getTemplateType(String template) {

        if (TextUtils.isEmpty(template)) {
            return -1;
        }

        if (defaultTemplates.contains(template)) {
            return 1;
        }
        if (extendedTemplates.contains(template)) {
            return 2;
        }
        if (babyTemplates.contains(template)) {
            return 4;
        }
        return -1;
    }

    public static boolean isBabyTemplate(String template) {
        return "babyage".equals(template) || "babybirth".equals(template);
    }

    //模板是否未使用
    public static boolean isUnusedTemplate(String template) {
        return false;
    }

    //模板是否不支持
    public static boolean isUnsupportedTemplate(String template) {
        if (TextUtils.isEmpty(template)) {
            return false;
        }
        return false;
    }

    //模板是否停用
    public static boolean isDisabledTemplate(String template) {
        return false;
    }

    public static boolean isCovidTemplate(String template) {
        return covidTemplates.contains(template);
    }

    public static boolean hasMultipleEntries(String template) {
        // Baby templates count all stored babies regardless of tag; other templates count the
        // entries saved under their own tag. More than one is needed, so a single entry gives
        // false.
        if (isBabyTemplate(template)) {
            List<BabyInfo> list = BabyDao.queryAll();
            return list != null && list.size() > 1;
        }

        List<WatermarkEntry> list = WatermarkEntryDao.queryByTag(template);
        return list != null && list.size() > 1;
    }

    /**
     * Templates that keep entries (sign-in projects, babies) get the editor's switch button.
     */
    public static boolean hasSwitchButton(String template) {
        return isSignInTemplate(template) || isBabyTemplate(template);
    }

    /**
     * Every extended template counts as a sign-in template, so "bigtime" gets the switch button
     * even though signinTemplates does not list it.
     */
    public static boolean isSignInTemplate(String template) {
        return signinTemplates.contains(template) || extendedTemplates.contains(template);
    }
}
