/*
 * Pairs a drawable id with a text resource id for one entry of the share grid, and builds the
 * ordered entry list for a share type. The drawable id also identifies the action, because
 * ShareDialog.onClick compares it against known drawables.
 */
package app.feed.share;

import android.text.TextUtils;

import com.melrara.browser.R;

import java.util.ArrayList;

/**
 * 分享弹框中每个分享的图标和名称
 */
public class ShareItem {
    public int iconRes;
    public int textRes;

    public ShareItem(int iconRes, int textRes) {
        this.iconRes = iconRes;
        this.textRes = textRes;
    }

    /**
     * 创建分享列表的item
     * 
     * @param shareType 分享类型，图片分享为 "share_image"
     * @return 分享项列表
     */
    public static ArrayList<ShareItem> createShareItems(String shareType) {
        ArrayList<ShareItem> shareItems = new ArrayList<ShareItem>();

        // Image sharing offers two WeChat entries; any other type, null included, gets the five
        // entries below, in the order they appear in the grid.
        if (TextUtils.equals("share_image", shareType)) {
            shareItems.add(new ShareItem(R.drawable.iv_feed_share_friend,
                    R.string.araapp_feed_platform_weichat));
            shareItems.add(new ShareItem(R.drawable.iv_feed_share_timeline,
                    R.string.araapp_feed_platform_weichat_circle));
        } else {
            // 五个分享的图标
            shareItems.add(new ShareItem(R.drawable.iv_feed_share_timeline,
                    R.string.araapp_feed_platform_weichat_circle));
            shareItems.add(new ShareItem(R.drawable.iv_feed_share_friend,
                    R.string.araapp_feed_platform_weichat));
            shareItems.add(new ShareItem(R.drawable.iv_feed_share_message,
                    R.string.araapp_feed_platform_message));
            shareItems.add(new ShareItem(R.drawable.iv_feed_share_email,
                    R.string.araapp_feed_platform_email));
            shareItems.add(new ShareItem(R.drawable.iv_feed_share_copylink,
                    R.string.araapp_feed_share_copy_link));
        }

        // A new list is built on each call.
        return shareItems;
    }
}
