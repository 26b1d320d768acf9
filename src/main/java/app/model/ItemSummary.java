/*
 * Plain holder for an id, label and detail string, set by the constructor and read through the
 * getters or the public fields.
 */
package app.model;

public class ItemSummary {
    public String id;

    public ItemSummary(String id, String lable, String detail) {
        this.id = id;
        this.lable = lable;
        this.detail = detail;
    }

    public String lable;

    public String detail;

    public String getLabel() {
        return lable;
    }

    public String getId() {
        return id;
    }

    public String getDetail() {
        return detail;
    }

}
