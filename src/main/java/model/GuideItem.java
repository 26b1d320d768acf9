package model;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapter.ListItem;

/**
 * One card of a dynamic list page (home, Mine, tool box): what it shows (title, subtitle, icon,
 * tags, button, badge), what it opens (an action and its package, with the source it reports),
 * how wide it is in the 2-column grid, and the children of a carousel. The other item names
 * (listmodel.GuideItem, listitem.GuideItem, homeitem.HomeListItem, dynamiclist.DynamicListItem,
 * guide.GuideItem) are this class.
 */
public class GuideItem implements ListItem {
    private static final List<Integer> REPORT_TYPES = Arrays.asList(12, 13, 131, 14, 15);
    private static final List<Integer> SUPPORTED_TYPES = Arrays.asList(0, 12, 13, 131, 14, 15, 1000);

    private Integer id;
    private int itemType = -1;
    private int spanSize = 2;
    private int index;
    private String section;
    private String title;
    private String subTitle;
    private String altSubTitle;
    private String iconUrl;
    private String buttonText;
    private String action;
    private String source;
    private String packageName;
    private String module;
    private String reportParam;
    private String redDotType;
    private String redDotText;
    private String redDotTime;
    private boolean highlight;
    private boolean vip;
    private boolean vipVisible;
    private int shufflingMode;
    private int iconStyle;
    private List<String> tags;
    private float[] radiusArray;
    private ArrayList<GuideItem> children;
    private boolean hasReport;
    private boolean finished;

    /** The item types whose show and click are reported. */
    public static List<Integer> reportTypes() {
        return REPORT_TYPES;
    }

    public static List<Integer> reportItemTypes() {
        return REPORT_TYPES;
    }

    public static List<Integer> showReportTypes() {
        return REPORT_TYPES;
    }

    /** The item types the dynamic list draws. */
    public static List<Integer> supportedItemTypes() {
        return SUPPORTED_TYPES;
    }

    /**
     * An item of a page's "list": null for a null object. An item without an id gets none, and a
     * missing spanSize takes the whole row.
     */
    public static GuideItem fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        GuideItem item = new GuideItem();
        item.id = json.has("id") ? json.optInt("id") : null;
        item.itemType = json.optInt("itemType", -1);
        item.spanSize = json.optInt("spanSize", 2);
        item.section = json.optString("section", null);
        item.title = json.optString("title", null);
        item.subTitle = json.optString("subTitle", null);
        item.altSubTitle = json.optString("altSubTitle", null);
        item.iconUrl = json.optString("icon", null);
        item.buttonText = json.optString("buttonText", null);
        item.action = json.optString("action", null);
        item.source = json.optString("source", null);
        item.packageName = json.optString("packageName", null);
        item.module = json.optString("module", null);
        item.reportParam = json.optString("reportParam", null);
        item.redDotType = json.optString("redDotType", null);
        item.redDotText = json.optString("redDotText", null);
        item.redDotTime = json.optString("redDotTime", null);
        item.highlight = json.optBoolean("highlight", false);
        item.vip = json.optBoolean("vip", false);
        item.shufflingMode = json.optInt("shufflingMode", 0);
        item.iconStyle = json.optInt("iconStyle", 0);
        JSONArray tags = json.optJSONArray("tags");
        if (tags != null) {
            item.tags = new ArrayList<>();
            for (int i = 0; i < tags.length(); i++) {
                item.tags.add(tags.optString(i));
            }
        }
        JSONArray radius = json.optJSONArray("radius");
        if (radius != null) {
            item.radiusArray = new float[radius.length()];
            for (int i = 0; i < radius.length(); i++) {
                item.radiusArray[i] = (float) radius.optDouble(i, 0);
            }
        }
        JSONArray children = json.optJSONArray("children");
        if (children != null) {
            item.children = new ArrayList<>();
            for (int i = 0; i < children.length(); i++) {
                GuideItem child = fromJson(children.optJSONObject(i));
                if (child != null) {
                    child.itemType = 15;
                    child.section = item.section;
                    child.index = i;
                    item.children.add(child);
                }
            }
        }
        return item;
    }

    public Integer getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public int spanSize() {
        return spanSize;
    }

    /** The position among the items of its section. */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getSection() {
        return section;
    }

    /** The section is the key the reports name the card's group by. */
    public String getSecKey() {
        return section;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSubtitle() {
        return subTitle;
    }

    public String getText() {
        return subTitle;
    }

    /** The subtitle shown in place of the usual one while the card is highlighted. */
    public String getAltSubtitle() {
        return altSubTitle;
    }

    public String getHighlightText() {
        return altSubTitle;
    }

    public boolean hasAltSubtitle() {
        return highlight && !TextUtils.isEmpty(altSubTitle);
    }

    public boolean isHighlight() {
        return highlight;
    }

    public boolean isHighlighted() {
        return highlight;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getAction() {
        return action;
    }

    public String getSource() {
        return source;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getModule() {
        return module;
    }

    public String module() {
        return module;
    }

    public String getReportParam() {
        return reportParam;
    }

    public String getRedDotType() {
        return redDotType;
    }

    public String getRedDotText() {
        return redDotText;
    }

    public String getRedDotTime() {
        return redDotTime;
    }

    /** The badge type as the reports name it. */
    public String getRed() {
        return redDotType;
    }

    /** The badge text as the reports name it. */
    public String getRedCon() {
        return redDotText;
    }

    public String getRedContent() {
        return redDotText;
    }

    /** A finished card shows no badge. */
    public void setShowRedDot(boolean show) {
        if (!show) {
            redDotType = null;
            redDotText = null;
        }
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isVip() {
        return vip;
    }

    /** Whether the VIP mark shows on a VIP card (the VIP feature is on). */
    public boolean isVipVisible() {
        return vipVisible;
    }

    public void setVipVisible(boolean vipVisible) {
        this.vipVisible = vipVisible;
    }

    public int getShufflingMode() {
        return shufflingMode;
    }

    public int getIconStyle() {
        return iconStyle;
    }

    public List<String> getTags() {
        return tags;
    }

    /** Corner radii in dp: top left, top right, bottom right, bottom left. */
    public float[] getRadiusArray() {
        return radiusArray;
    }

    public ArrayList<GuideItem> getChildren() {
        return children;
    }

    public ArrayList<GuideItem> getChildList() {
        return children;
    }

    public ArrayList<GuideItem> getItems() {
        return children;
    }

    /** Whether its show was reported since the page was last loaded. */
    public boolean hasReport() {
        return hasReport;
    }

    public void setHasReport(boolean hasReport) {
        this.hasReport = hasReport;
    }

    public boolean isReported() {
        return hasReport;
    }

    public void setReported(boolean reported) {
        this.hasReport = reported;
    }
}
