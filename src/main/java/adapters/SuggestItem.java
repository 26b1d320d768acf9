package adapters;

import model.SuggestEntry;
import model.SuggestLink;

/**
 * Told which suggestion was tapped: a related word or a site.
 */
public interface SuggestItem {
    void onEntryClick(SuggestEntry entry);

    void onLinkClick(SuggestLink link);
}
