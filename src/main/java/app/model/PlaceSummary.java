/*
 * Plain holder for a name, address and tag list. The constructor stores the caller's list
 * reference itself, so the caller's later changes show through getTags.
 */
package app.model;

import java.util.List;

public class PlaceSummary {

    public String address;

    public String name;

    public List<String> tags;

    public PlaceSummary(String name, String address, List<String> tags) {
        this.name = name;
        this.address = address;
        this.tags = tags;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }
}
