package share;

import android.graphics.drawable.Drawable;

/**
 * An app screen that can receive shared files: its label and icon, and the package and activity
 * class the share intent is sent to.
 */
public class ShareTarget {

    private String label;
    private Drawable icon;
    private String packageName;
    private String className;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
