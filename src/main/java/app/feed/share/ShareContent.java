/*
 * Carries the data a share action sends; ShareDialog reads these fields, choosing url or imageUrl
 * per target.
 */
package app.feed.share;

import android.graphics.Bitmap;

/**
 * 分享的主要内容，比如标题、图标、url等
 */
public class ShareContent {
    // 种类，比如视频，网站等
    public String type;
    // 图标的链接
    public String imageUrl;
    // 具体的url
    public String url;
    // 标题
    public String title;
    public String description;
    // 缩略图
    public Bitmap thumbnail;
}
