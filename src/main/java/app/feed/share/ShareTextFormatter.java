package app.feed.share;

import channel.ChannelUtil;
import browser.AppNavigator;

/**
 * 分享文案的处理，统一写在 ShareTextFormatter 类里面
 */
public class ShareTextFormatter {
    /**
     * Resolved once, at class load, from AppNavigator's context. That context must be
     * ready before this class is first used.
     */
    public static final String APP_NAME = ChannelUtil.getAppName(AppNavigator.getContext(), AppNavigator.getContext().getPackageName());

    public static String formatTitle(String title) {
        // A null title appends "null". Example: "T" gives "APP_NAME 【T】".
        return new StringBuilder(APP_NAME).append(" 【").append(title).append("】").toString();
    }

    public static String formatSharedBy(String title, String url) {
        return new StringBuilder("分享自 ").append(APP_NAME).append("：【").append(title).append("】\n").append(url).toString();
    }

    public static String formatMessageBody(String body, String url) {
        return new StringBuilder("【").append(body).append("】").append("\n").append(url).append("\n\n ").toString();
    }
}
