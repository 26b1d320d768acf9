/*
 * Plain mutable holder pairing a text label, empty by default, with an integer count that starts
 * at zero.
 */
package app.badge;

public class LabelCounter {
    public String label = "";
    public int count = 0;

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
