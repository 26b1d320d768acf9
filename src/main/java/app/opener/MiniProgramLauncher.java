/*
 * Launches a WeChat mini program through the open SDK and reports the outcome to a ResultCallback.
 * A one-shot listener is registered on WXEntryActivity before sending. It is cleared when the
 * response arrives, or at once if sendReq fails; in that case the callback gets ERR_SENT_FAILED
 * with the request's transaction.
 */
package app.opener;

import android.content.Context;
import android.text.TextUtils;

import com.quararex.wifilocating.wxapi.OnWeChatResponse;
import com.quararex.wifilocating.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.callback.ResultCallback;

public class MiniProgramLauncher {
   public static void launchMiniProgram(Context context, String path, String userName, ResultCallback callback) {
      if (context != null && !TextUtils.isEmpty(path)) {
         // The listener is static on WXEntryActivity, so a second launch made before the first
         // response replaces the first listener.
         WXEntryActivity.setListener(new OnWeChatResponse() {
            @Override
            public void onResp(int errorCode, String transaction) {
               if (callback != null) {
                  callback.onResult(errorCode, transaction, null);
               }

               WXEntryActivity.setListener(null);
            }
         });
         IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
         WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
         // A null or empty userName is sent as an empty string.
         req.userName = TextUtils.isEmpty(userName) ? "" : userName;
         req.path = path;
         req.miniprogramType = 0;
         if (!api.sendReq(req)) {
            WXEntryActivity.setListener(null);
            if (callback != null) {
               callback.onResult(BaseResp.ErrCode.ERR_SENT_FAILED, req.transaction, null);
            }
         }
      }
   }
}
