/*
 * Shares images and web pages to WeChat. getApi creates one IWXAPI on first use, registers the app
 * id and keeps the API in a static field, so only the first caller's context reaches createWXAPI;
 * isInstalled builds on it. shareImage bypasses the SDK and sends an ACTION_SEND intent straight
 * to a WeChat activity. shareWebpage builds an SDK message, with an optional thumbnail from
 * toPngBytes, and sends it through the same IWXAPI. Both methods show a toast and return when
 * WeChat is not installed.
 */
package app.browser.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import app.display.ResourceUtils;
import app.util4.ToastUtils;
import applog.Logger;
import com.melrara.browser.BrowserApp;
import com.melrara.browser.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WeChatShare {

    public static IWXAPI api;

    /**
     * PNG ignores the quality argument; returns null for a null bitmap or when compression throws.
     */
    public static byte[] toPngBytes(Bitmap bmp) {
        if (bmp == null) {
            return null;
        }

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] result = baos.toByteArray();
            return result;
        } catch (Exception ex) {
            return null;
        }
    }

    public static IWXAPI getApi(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
            if (api != null) {
                //将该app注册到微信
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
        }
        return api;
    }

    // 判断微信是否安装
    public static boolean isInstalled(Context context) {
        IWXAPI api = getApi(context);
        return api.isWXAppInstalled();
    }

    /**
     * 通过微信分享图片
     *
     * @param scene      1-微信朋友圈，其他-微信好友
     * @param picturePath picture path
     */
    public static void shareImage(Context context, int scene, String picturePath) {
        Logger.log("WXUtil", "shareToWX 217: " + picturePath);

        // The install check and the toast use the application context, not the caller's context.
        if (!isInstalled(BrowserApp.getAppContext())) {
            ToastUtils.show(BrowserApp.getAppContext(),  ResourceUtils.getString3(R.string.araapp_feed_share_weixin_not_install_tips));
            return;
        }

        Intent intent = new Intent();
        intent.setType("image/*");
        String className;
        // Scene 1 targets the timeline share screen; any other value targets the chat share
        // screen.
        if (scene == 1) {
            className = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
        } else {
            className = "com.tencent.mm.ui.tools.ShareImgUI";
        }
        ComponentName componentName = new ComponentName("com.tencent.mm", className);
        intent.setComponent(componentName);
        // FileUri.fromPath turns the file path into the URI handed to the receiving app.
        intent.putExtra(Intent.EXTRA_STREAM, FileUri.fromPath(context, picturePath));
        intent.setAction(Intent.ACTION_SEND);
        context.startActivity(intent);
    }

    /**
     * 分享网页到微信
     *
     * @param scene      微信分享场景
     */
    public static void shareWebpage(Context context, int scene, String webpageUrl, String title, String description, Bitmap bitmap) {
        if (!isInstalled(BrowserApp.getAppContext())) {
            ToastUtils.show(BrowserApp.getAppContext(), ResourceUtils.getString3(R.string.araapp_feed_share_weixin_not_install_tips));
            return;
        }

        Logger.log("WXUtil", "shareToWX 256: " + title);

        WXWebpageObject webpageObject = new WXWebpageObject();
        WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
        webpageObject.webpageUrl = webpageUrl;
        mediaMessage.title = title;
        mediaMessage.description = description;

        if (bitmap != null && !bitmap.isRecycled()) {
            // Scaled to 100x100 without keeping the aspect ratio, then encoded as PNG for the
            // message thumbnail.
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
            byte[] buff = toPngBytes(thumb);
            mediaMessage.thumbData = buff;
        }
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.scene = scene;
        // The current milliseconds as text serve as the request's transaction id.
        req.transaction = System.currentTimeMillis() + "";
        req.message = mediaMessage;
        getApi(context).sendReq(req);
    }
}
