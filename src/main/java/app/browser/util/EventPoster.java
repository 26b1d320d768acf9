/*
 * Posts events to the default EventBus. Each code-based helper funnels into postEvent, which wraps
 * the code, text, extra object and Bundle into one EventInfo, with null for the parts the helper
 * omits; postObject posts any object unwrapped.
 */
package app.browser.util;

import android.os.Bundle;

import com.elbebex.filemanager.eventbus.EventInfo;

import events.EventBus;

/**
 * Event poster
 */
public class EventPoster {

    public static void postCode(int eventCode) {
        postEvent(eventCode, null, null, null);
    }

    public static void postCodeWithText(int code, String text) {
        postEvent(code, text, null, null);
    }

    public static void postCodeWithObject(int code, Object inputStr) {
        postEvent(code, null, inputStr, null);
    }

    public static void postEvent(int code, String message, Object extraInfo, Bundle obj) {
        EventBus.getDefault().post(new EventInfo(code, message, extraInfo, obj));
    }

    /**
     * 发布自定义消息事件
     */
    public static void postObject(Object customObject) {
        EventBus.getDefault().post(customObject);
    }
}
