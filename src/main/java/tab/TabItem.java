package tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

/**
 * One tab of the main tab host (bluefay.app.TabHostActivity): its tag, the class name of the
 * fragment that it shows with its arguments, its name and icon in the tab bar, and its badge (0
 * none, 1 dot, 2 count, 3 text) and pop text.
 */
public class TabItem {

    private final String tag;
    private final String fragment;
    private final Bundle args;
    private String name;
    private Drawable icon;
    private String normalGif;
    private String pressedGif;

    private int badgeType;
    private int badgeCount;
    private String badgeText;
    /** Hours after which a static badge shows again (the tab config's badgeExpires). */
    private int badgeValue = -1;

    private String popText;
    /** Time (ms) after which the pop text no longer shows; 0 for no limit. */
    private long popExpires;

    public String tabBu;
    public String iconUrl;
    public int internalRed;
    public int nameNormalColor = 0xFF757575;
    public int namePressedColor = 0xFF1E88E5;
    public int popBgColor = 0xFFFF4D4F;
    public int popTextColor = 0xFFFFFFFF;
    /** 0: the tip is cleared when the tab is selected. */
    public int tipMode;
    /** 2: the tip counts every stored tip; otherwise it shows at most 1. */
    public int tipType;

    public TabItem(Context context, String tag, String fragment, Bundle args) {
        this.tag = tag;
        this.fragment = fragment;
        this.args = args;
        this.name = tag;
    }

    public String getTag() {
        return tag;
    }

    /** The id under which the tab's badge state is kept: its tag. */
    public String getTabId() {
        return tag;
    }

    public String getFragment() {
        return fragment;
    }

    public Bundle getArgs() {
        return args;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setNormalGif(String path) {
        this.normalGif = path;
    }

    public void setPressedGif(String path) {
        this.pressedGif = path;
    }

    public int getBadgeType() {
        return badgeType;
    }

    public void setBadgeType(int badgeType) {
        this.badgeType = badgeType;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public String getBadgeText() {
        return badgeText;
    }

    public void setBadgeText(String badgeText) {
        this.badgeText = badgeText;
    }

    public void setBadgeExpires(long hours) {
        this.badgeValue = (int) hours;
    }

    public int getBadgeValue() {
        return badgeValue;
    }

    public String getPopText() {
        return popText;
    }

    public void setPopText(String popText) {
        this.popText = popText;
    }

    public long getPopExpires() {
        return popExpires;
    }

    public void setPopExpires(long popExpires) {
        this.popExpires = popExpires;
    }

    /** The badge type, for reports. */
    public int getRed() {
        return badgeType;
    }

    /** What the badge shows, for reports: the count or the text, else "". */
    public String getRedCon() {
        if (badgeType == 2) {
            return String.valueOf(badgeCount);
        }
        if (badgeType == 3 && badgeText != null) {
            return badgeText;
        }
        return "";
    }
}
