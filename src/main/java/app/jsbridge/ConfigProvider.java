/*
 * Declares one lookup that returns a WebAppConfig for a web view and a configuration key.
 */
package app.jsbridge;

import com.elbebex.browser.WkBrowserWebView;
import com.elbebex.belsara.domain.WebAppConfig;

/**
 * @Description: 配置信息获取
 */
public interface ConfigProvider {

    WebAppConfig getAppConfig(WkBrowserWebView webView, String configKey);
}
