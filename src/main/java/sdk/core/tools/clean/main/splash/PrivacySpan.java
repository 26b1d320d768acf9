package sdk.core.tools.clean.main.splash;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zenvirel.alone.ui.splash.AgreementDialog;

/**
 * The privacy title in the splash's agreement text: a tap opens the privacy page in the app's
 * browser.
 */
public class PrivacySpan extends ClickableSpan {
    public static final String PRIVACY_URL = "https://b.app.example/apps-static/clean/a/privacy/cn.html";
    private final Context context;

    public PrivacySpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(@NonNull View widget) {
        AgreementDialog.openBrowser(context, PRIVACY_URL);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
        ds.setColor(context.getResources().getColor(com.webcamx666.clean.R.color.blue));
    }
}
