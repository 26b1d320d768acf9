package wm;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenvirel.watermark.R;
import com.zenvirel.watermark.ui.wm.view.BaseWmView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.watermark3.TemplateTypeUtil;
import com.zenvirel.watermark.config.WmConfig;

/**
 * Makes the watermark view of a template, and names the templates.
 */
public class WmViewFactory {

    private static final Map<String, Integer> NAMES = new HashMap<>();

    static {
        NAMES.put("timeaddweather", R.string.wm_tpl_timeaddweather);
        NAMES.put("newyears", R.string.wm_tpl_newyears);
        NAMES.put("tiger", R.string.wm_tpl_tiger);
        NAMES.put("bigtime", R.string.wm_tpl_bigtime);
        NAMES.put("smalltime", R.string.wm_tpl_smalltime);
        NAMES.put("bigloc", R.string.wm_tpl_bigloc);
        NAMES.put("city", R.string.wm_tpl_city);
        NAMES.put("blessing", R.string.wm_tpl_blessing);
        NAMES.put("fightcovid", R.string.wm_tpl_fightcovid);
        NAMES.put("bouncy", R.string.wm_tpl_bouncy);
        NAMES.put("fightepi", R.string.wm_tpl_fightepi);
        NAMES.put("defined", R.string.wm_tpl_defined);
        NAMES.put("electronictime", R.string.wm_tpl_electronictime);
        NAMES.put("definedtitle", R.string.wm_tpl_definedtitle);
        NAMES.put("project", R.string.wm_tpl_project);
        NAMES.put("onduty", R.string.wm_tpl_onduty);
        NAMES.put("property", R.string.wm_tpl_property);
        NAMES.put("meeting", R.string.wm_tpl_meeting);
        NAMES.put("sterilize", R.string.wm_tpl_sterilize);
        NAMES.put("babyage", R.string.wm_tpl_babyage);
        NAMES.put("babybirth", R.string.wm_tpl_babybirth);
        NAMES.put("signin", R.string.wm_tpl_signin);
    }

    /** The template's display name; the tag itself for a template without one. */
    public static String getTemplateName(Context context, String tag) {
        Integer name = NAMES.get(tag);
        return name == null ? tag : context.getString(name);
    }

    /**
     * The templates offered, in order: default, extended, baby and sign-in templates (each once),
     * then the remote config's extra watermarks.
     */
    public static List<String> getTemplates(Context context) {
        List<String> tags = new ArrayList<>();
        List<List<String>> groups = new ArrayList<>();
        groups.add(TemplateTypeUtil.defaultTemplates);
        groups.add(TemplateTypeUtil.extendedTemplates);
        groups.add(TemplateTypeUtil.babyTemplates);
        groups.add(TemplateTypeUtil.signinTemplates);
        groups.add(WmConfig.getWatermarks(context));
        for (List<String> group : groups) {
            for (String tag : group) {
                if (!tags.contains(tag)) {
                    tags.add(tag);
                }
            }
        }
        return tags;
    }

    public static BaseWmView createView(Context context, String tag) {
        BaseWmView view = new BaseWmView(context, tag);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** A watermark that fills width x height pixels. */
    public static BaseWmView createFixedSizeView(Context context, String tag, int width, int height) {
        BaseWmView view = new BaseWmView(context, tag);
        view.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        return view;
    }
}
