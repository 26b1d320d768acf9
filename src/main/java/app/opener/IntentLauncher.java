/*
 * Turns link descriptions into Intents and starts them through ActivityLauncher. gotoByType uses a
 * numeric type to choose between a browser launch, a deep link launch or a plain action launch.
 * Other methods start the app's own web browser, web search or search result screens, or pass the
 * work to MiniProgramLauncher. startIntentAction, openBrowser and openDeepLink add
 * FLAG_ACTIVITY_NEW_TASK when the Context is not an Activity, which Android needs to start an
 * activity from such a context.
 */
package app.opener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.URLUtil;

import app.log.Logger;
import app.model.ActionInfo;
import io.ActivityLauncher;

public class IntentLauncher {
    public static void startIntentAction(Context context, String action, String pkg) {
        if (context != null && !TextUtils.isEmpty(action)) {
            Intent intent = new Intent(action);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // With no package given, the intent stays inside this app's own package, so an action
            // string cannot reach another app unless pkg names it.
            intent.setPackage(TextUtils.isEmpty(pkg) ? context.getPackageName() : pkg);
            ActivityLauncher.launch(context, intent);
        }
    }

    /**
     * Types other than 1, 2 and 3 fall through the switch and do nothing, and an empty sc also
     * does nothing. For type 3, sc becomes the Intent action name.
     */
    public static void gotoByType(Context context, int linkType, String sc, String pkg) {
        if (context != null && !TextUtils.isEmpty(sc)) {
            Logger.d("gotoByType, linkType:" + linkType + "; sc:" + sc);
            switch (linkType) {
                case 1: {
                    openBrowser(context, sc);
                    break;
                }
                case 2: {
                    openDeepLink(context, sc);
                    break;
                }
                case 3: {
                    startIntentAction(context, sc, pkg);
                    break;
                }
            }
        }
    }

    public static void openBrowser(Context context, String url) {
        // Only http and https URLs pass isNetworkUrl; any other scheme is dropped without a
        // message. The URL travels as the url extra.
        if (context != null && URLUtil.isNetworkUrl(url)) {
            Intent intent = new Intent();
            intent.setAction("wifi.intent.action.WEB_BROWSER");
            intent.putExtra("url", url);
            intent.setPackage(context.getPackageName());
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            ActivityLauncher.launch(context, intent);
        }
    }

    /**
     * Does nothing unless both strings are non-empty. It passes path before userName to match
     * launchMiniProgram's parameter order, with onResultIgnored as the callback.
     */
    public static void openMiniProgram(Context context, String userName, String path) {
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(userName)) {
            MiniProgramLauncher.launchMiniProgram(context, path, userName, (resultCode, resultMsg, options) -> onResultIgnored(resultCode, resultMsg, options));
        }
    }

    public static void openDeepLink(Context context, String deeplink) {
        if (context != null && !TextUtils.isEmpty(deeplink)) {
            try {
                // parseUri accepts intent: URIs as well as plain ones and throws on malformed
                // input; the catch below logs that error.
                Intent intent = Intent.parseUri(deeplink, Intent.URI_INTENT_SCHEME);
                // Clearing the component and selector leaves resolution to the action and data, so
                // the URI cannot name an explicit target class. Removing the grant flags stops the
                // link from passing this app's URI read or write permissions to whatever handles
                // it.
                intent.setComponent(null);
                intent.setSelector(null);
                intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                ActivityLauncher.launch(context, intent);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    public static void startWebSearch(Context context, ActionInfo actionInfo) {
        if (context != null && actionInfo != null) {
            Intent intent = new Intent();
            intent.setAction("wifi.intent.action.WEB_SEARCH");
            intent.putExtra("keyword", actionInfo.getTitle());
            // relateId is fixed at 0 and from at 2 here, unlike startSearchResult, which takes
            // relateId from the ActionInfo.
            intent.putExtra("relateId", String.valueOf(0));
            intent.putExtra("from", String.valueOf(2));
            intent.setPackage(context.getPackageName());
            ActivityLauncher.launch(context, intent);
        }
    }

    public static void startSearchResult(Context context, ActionInfo actionInfo) {
        if (context != null && actionInfo != null) {
            // No package is set here, unlike startWebSearch, so the action can resolve outside
            // this app.
            Intent intent = new Intent("wifi.intent.action.WEB_SEARCH_RESULT");
            intent.putExtra("from", "2");
            intent.putExtra("title", actionInfo.getTitle());
            intent.putExtra("relateId", String.valueOf(actionInfo.getRelateId()));
            intent.putExtra("previousPage", "filemanager");
            ActivityLauncher.launch(context, intent);
        }
    }

    /**
     * Empty body; results sent here are dropped.
     */
    public static void onResultIgnored(int i, String s, Object o) {
    }
}
