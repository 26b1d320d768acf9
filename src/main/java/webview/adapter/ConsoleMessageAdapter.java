/*
 * Wraps an Android ConsoleMessage in the IConsoleMessage type, keeping the platform object in a
 * public field with no other members.
 */
package webview.adapter;

import android.webkit.ConsoleMessage;

import com.elbebex.webviewsdk.webview_compats.IConsoleMessage;

public class ConsoleMessageAdapter implements IConsoleMessage {

    public ConsoleMessage consoleMessage;

    public ConsoleMessageAdapter(ConsoleMessage consoleMessage) {
        this.consoleMessage = consoleMessage;
    }
}
