/*
 * Sends an ActionInfo to the right launcher. It opens a mini program when both the user name and
 * the link URL are present; otherwise it calls IntentLauncher.gotoByType with the link type. For
 * type 2 links that contain the web search action, relateId and from query parameters are added
 * first, unless they are already there.
 */
package app.opener;

import android.content.Context;
import android.text.TextUtils;

import app.log.Logger;
import app.media.UriUtils;
import app.model.ActionInfo;

public class DetailOpener {
    /**
     * The contains check is a plain substring test, so "from" anywhere in the URL, even inside
     * another word, skips adding from=2. Null or empty input comes back unchanged.
     */
    public static String addFromParam(String linkUrl) {
        if (TextUtils.isEmpty(linkUrl)) {
            return linkUrl;
        } else if (!linkUrl.contains("from")) {
            linkUrl = UriUtils.addUriParameter(linkUrl, "from", String.valueOf(2));
        }

        return linkUrl;
    }

    /**
     * Uses the same substring rule: for relateId 7 and a URL without the text relateId, UriUtils
     * adds relateId=7.
     */
    public static String addRelateId(String linkUrl, int relateId) {
        if (TextUtils.isEmpty(linkUrl)) {
            return linkUrl;
        } else {
            if (!linkUrl.contains("relateId")) {
                linkUrl = UriUtils.addUriParameter(linkUrl, "relateId", String.valueOf(relateId));
            }

            return linkUrl;
        }
    }

    public static void openAction(Context context, ActionInfo actionInfo) {
        if (context != null && actionInfo != null) {
            String linkUrl = actionInfo.getLinkUrl();
            int linkType = actionInfo.getLinkType();
            // The mini program path wins over linkType whenever both strings are non-empty.
            if (!TextUtils.isEmpty(actionInfo.getUserName()) && !TextUtils.isEmpty(actionInfo.getLinkUrl())) {
                IntentLauncher.openMiniProgram(context, actionInfo.getUserName(), actionInfo.getLinkUrl());
            } else {
                // relateId is added only when getRelateIdFlag() is nonzero; from is added after it
                // in both cases.
                if (linkType == 2 && linkUrl != null && linkUrl.contains("wifi.intent.action.WEB_SEARCH")) {
                    if (actionInfo.getRelateIdFlag() != 0) {
                        linkUrl = addRelateId(linkUrl, actionInfo.getRelateId());
                    }

                    linkUrl = addFromParam(linkUrl);
                }

                IntentLauncher.gotoByType(context, linkType, linkUrl, actionInfo.getPackageName());
            }
        }
    }

    /**
     * Logs the link fields, then hands off to openAction, which checks for nulls again.
     */
    public static void openDetail(Context context, ActionInfo actionInfo) {
        if (context != null && actionInfo != null) {
            Logger.d("PzPlatzDetailOpener, startDetailPlatz linkUrl:" + actionInfo.getLinkUrl() + "; linkType:" + actionInfo.getLinkType() + "; pkg:" + actionInfo.getPackageName());
            openAction(context, actionInfo);
        }
    }
}
