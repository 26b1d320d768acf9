package lib.browser.listener;

/**
 * Told the title of the page a web view loaded.
 */
public interface TitleListener {
    void onTitleReceived(String title);
}
