/*
 * Shows a bottom sheet of share targets and carries out the one the user taps. The theme
 * constructor inflates the grid layout into the FeedDialog body. The content constructor then
 * finds the grid and fills it from ShareItem.createShareItems through a ShareItemAdapter that
 * reports taps back to this dialog. onCreate pins the window to the bottom at full screen width
 * and calls setupDialog, which makes the dialog cancelable again and hides the negative button.
 * onClick reads the tapped drawable id from the view's tag, calls the matching sharing helper with
 * fields of content, and dismisses.
 */
package app.feed.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.GridView;

import com.melrara.browser.R;

import java.util.ArrayList;
import java.util.List;

import sharing.SystemShare;
import app.browser.util.WeChatShare;

import app.display.ResourceUtils;

import app.media.ShareUtils2;
import share.ShareTarget;

import launcher.ActivityLauncher;

import core.AppContext;

/**
 * 分享弹框
 */
public class ShareDialog extends FeedDialog implements View.OnClickListener {
    // 分享类型，默认是 null
    public String shareType = null;
    // 分享按钮的view
    public View contentView;
    public GridView gridView;
    public Context context;
    public ShareItemAdapter adapter;
    // 要分享的内容，包含标题、图标url、界面url等
    public ShareContent content;
    // 获取title
    public String title;
    
    /**
     * Set only by setShareContent, for http and data URLs; content passed to the constructor
     * leaves it false.
     */
    public boolean hasWebUrl;

    public ShareDialog(Context context, ShareContent content) {
        this(context, content, null);
    }

    public ShareDialog(Context context, ShareContent content, String shareType) {
        // Chains to the theme constructor first, so contentView is inflated before the grid lookup
        // below.
        this(context, R.style.share_dialog_bottom);
        // 准备要分享的内容
        this.content = content;
        this.shareType = shareType;
        // 在分享布局中找到 GridView
        gridView = (GridView) contentView.findViewById(R.id.grid_view);
        // 创建 ShareItemAdapter 的 adapter 并显示到 gridView 中
        adapter = new ShareItemAdapter(ShareItem.createShareItems(this.shareType), this);
        gridView.setAdapter(adapter);
    }

    @SuppressLint("InflateParams")
    public ShareDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        // 加载 feed_dialog_cotent_share.xml 到 FeedDialog 的 body 中
        contentView = getLayoutInflater().inflate(R.layout.feed_dialog_cotent_share, null);
        setBodyWithPadding(contentView, 0);
    }

    /**
     * Fills an empty title with the app name; onClick shows a wait message and stops when this
     * returns false.
     */
    public final boolean prepareTitle() {
        if (TextUtils.isEmpty(title)) {
            title = context.getResources().getString(R.string.app_name);
        }
        return context != null;
    }

    public final void setupDialog() {
        // Overrides the setCancelable(false) from FeedDialog.initViews, so back presses and
        // outside taps now cancel the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setTitle("");
        // 隐藏取消按钮
        setNegativeButton(null, null);
        // 取消时不做处理
        setOnCancelListener(dialog -> ignoreCancel(dialog));
    }
    
    /**
     * 图片分享时点击“更多”的处理
     * 
     * @param iconRes 图片图标的ID
     */
    public final void onMoreClicked(int iconRes) {
        // Acts only for the "more" icon in image-share mode; any other combination does nothing.
        if (R.drawable.iv_feed_share_more == iconRes && TextUtils.equals("share_image", shareType)) {
            openGlobalPhoto(context, content.url);
        }
    }

    public final void openGlobalPhoto(Context context, String imageUrl) {
        ArrayList<String> images = new ArrayList<String>();
        images.add(imageUrl);
        // Queries share targets for the "photo_global" key and opens them in the separate
        // share.ShareDialog, with a one-element image list holding imageUrl.
        List<ShareTarget> targets = ShareUtils2.queryShareTargets(context, 1, "photo_global");
        new share.ShareDialog(context, targets, false, images, "photo_global").show();
    }

    public void setShareContent(ShareContent content) {
        this.content = content;
        String singal = content.url;
        // An http or data URL marks the content as having a web URL; other URLs leave hasWebUrl
        // unchanged, including a true value from an earlier call.
        if (URLUtil.isHttpUrl(singal) || URLUtil.isDataUrl(singal)) {
            hasWebUrl = true;
        }
    }

    @Override
    public void onClick(View v) {
        if (!prepareTitle()) {
            ActivityLauncher.showMessage(AppContext.getInstance(), ResourceUtils.getString3(R.string.araapp_feed_share_wait_tips));
            return;
        }

        // The tag is the item's drawable id, stored as an Integer by ShareItemAdapter.getView, so
        // drawable ids double as action keys.
        int iconRes = (Integer) v.getTag();
        
        // With hasWebUrl set, the "more" item goes through onMoreClicked, and the dialog closes.
        if (hasWebUrl && R.drawable.iv_feed_share_more == iconRes) {
            onMoreClicked(iconRes);
            dismiss();
            return;
        }
        
        if (R.drawable.iv_feed_share_timeline == iconRes) { // 朋友圈
            // Falls back to imageUrl when url is null or empty.
            if (!TextUtils.isEmpty(content.url)) {
                WeChatShare.shareWebpage(getContext(), 1, content.url, content.title, content.description, content.thumbnail);
            } else {
                WeChatShare.shareWebpage(getContext(), 1,
                              content.imageUrl, content.title, content.description, content.thumbnail);
            }
        } else if (R.drawable.iv_feed_share_friend == iconRes) { // 微信朋友
            if (!TextUtils.isEmpty(content.url)) {
                WeChatShare.shareWebpage(getContext(), 0, content.url, content.title, content.description, content.thumbnail);
            } else {
                WeChatShare.shareWebpage(getContext(), 0,
                              content.imageUrl, content.title, content.description, content.thumbnail);
            }
        } else if (R.drawable.iv_feed_share_copylink == iconRes) { // 复制链接
            SystemShare.copyToClipboard(context, content.title);
        } else if (R.drawable.iv_feed_share_email == iconRes) { // 邮箱
            String title = content.title;
            String subject = ShareTextFormatter.formatTitle(content.description);
            String body = ShareTextFormatter.formatMessageBody(content.description, title);
            SystemShare.sendEmail(context, subject, body);
        } else if (R.drawable.iv_feed_share_more == iconRes) { // 更多
            if (TextUtils.equals("share_image", shareType)) {
                openGlobalPhoto(context, content.url);
            }
        } else if (R.drawable.iv_feed_share_message == iconRes) { // 信息
            // Types other than about and website send an empty message.
            String shareContent = "";
            if (TextUtils.equals(content.type, "about")) {
                // 关于的分享文案
                shareContent = ResourceUtils.getString3(R.string.araapp_feed_share_app_context);
            } else if (TextUtils.equals(content.type, "website")) {
                String targetUrl = content.title;
                shareContent = ShareTextFormatter.formatSharedBy(content.description, targetUrl);
            }

            SystemShare.sendMessage(context, shareContent);
        }
        // Every tap that passes prepareTitle ends in dismiss, whether or not the tag matched a
        // target.
        dismiss();
    }

    /**
     * Used as the cancel listener, so cancelling triggers no extra action; the dialog still
     * closes.
     */
    public static void ignoreCancel(DialogInterface dialog) {
        // ignore cancel (back button clicked);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // 设置窗口的显示位置在底部
            window.setGravity(Gravity.BOTTOM);

            // 手动将宽度设置为屏幕宽度
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = display.getWidth();
            window.setAttributes(p);
        }

        // setupDialog runs here, after the window is configured, and replaces the non-cancelable
        // setup made at construction.
        setupDialog();
    }
}
