/*
 * Holds regex lists and matchers that classify URLs: app-link patterns used by
 * shouldOverrideUrlLoading, patterns for pages shown without a title, and rules from the search
 * config. Each matcher compiles its patterns on every call and returns true on the first partial
 * match. An exception gives false.
 */
package app.browser.webclient;

import android.text.TextUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;

import app.browser.util.SearchConfig;
import app.browser.util.UrlKeyEncoder;

public class UrlFilter {
  public static List<String> appUrlPatterns = new ArrayList<String>() {
    {
      add("baidu.*://utils?");
      add("baidu*://");
    }
  };

  public static List<String> hideTitleUrlPatterns = new ArrayList<String>() {
    {
      add("wkhideTitle=");
      add("https://kuaibao.qq.com/hotList");
    }
  };

  public static boolean matchesAppUrl(String url) {
    try {
      for (String pattern: appUrlPatterns) {
        if (Pattern.compile(pattern).matcher(url).find()) {
            return true;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public static boolean matchesHideTitleUrl(String url) {
    try {
      for (String pattern: hideTitleUrlPatterns) {
        if (Pattern.compile(pattern).matcher(url).find()) {
          return true;
        }
      }
    } catch (Exception e) {
    }
    return false;
  }

  /**
   * True when the encoded URL equals some rule's encoded base URL and the URL carries no fragment
   * and no path beyond "/". A URL containing s?word= or s?&word= is not held back by its path. The
   * URL is parsed inside the loop, so a malformed URL stops at the first rule and gives false.
   */
  public static boolean matchesRemoteRule(String url) {
    try {
      JSONArray rules = SearchConfig.getRules();
      for (int i = 0; i < rules.length(); ++i) {
        String baseUrl = rules.getJSONObject(i).getString("u");
        String encodedBaseUrl = UrlKeyEncoder.encode(baseUrl);
        URL currentUrl = new URL(url);
        boolean searchUrl = !TextUtils.isEmpty(currentUrl.getRef())
            || currentUrl.getPath().length() > 1;

        if (searchUrl && url.contains("s?word=") || url.contains("s?&word=")) {
          searchUrl = false;
        }

        if (TextUtils.equals(UrlKeyEncoder.encode(url), encodedBaseUrl) && !searchUrl) {
          return true;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public static boolean isNeverBlocked(String url) {
    // Always returns false, so shouldOverrideUrlLoading goes on past this check.
    return false;
  }
}
