package suggest;

import java.util.ArrayList;
import java.util.List;

import model.SuggestEntry;
import model.SuggestLink;

/**
 * The suggestions for one keyword, as the server sends them (items); prepare() sorts them into
 * related keywords (entries), sites (links) and the one site the keyword names (directEntry).
 */
public class SuggestSet {
    public String keyword;
    public List<SuggestItem> items;

    public transient List<SuggestEntry> entries = new ArrayList<>();
    public transient List<SuggestLink> links = new ArrayList<>();
    public transient SuggestEntry directEntry;

    public void prepare() {
        entries = new ArrayList<>();
        links = new ArrayList<>();
        directEntry = null;
        if (items == null) {
            return;
        }
        for (SuggestItem item : items) {
            if (item == null) {
                continue;
            }
            if (SuggestItem.KIND_DIRECT.equals(item.kind)) {
                directEntry = new SuggestEntry(item);
            } else if (SuggestItem.KIND_LINK.equals(item.kind)) {
                links.add(new SuggestLink(item));
            } else {
                entries.add(new SuggestEntry(item));
            }
        }
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public List<SuggestItem> getItems() {
        return items;
    }

    public List<SuggestEntry> getEntries() {
        return entries;
    }

    public List<SuggestLink> getLinks() {
        return links;
    }

    /** The related keywords and sites, without the direct entry. */
    public List<Object> getSuggestions() {
        List<Object> list = new ArrayList<>(entries);
        list.addAll(links);
        return list;
    }

    public SuggestEntry getDirectEntry() {
        return directEntry;
    }
}
