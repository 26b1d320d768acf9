package sdk.core.tools.clean.main.splash;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zenvirel.alone.ui.splash.AgreementDialog;

/**
 * The agreement title in the splash's agreement text: a tap opens the agreement page in the app's
 * browser.
 */
public class UserAgreementSpan extends ClickableSpan {
    public static final String AGREEMENT_URL = "https://b.app.example/apps-static/clean/a/agreement/cn.html";
    private final Context context;

    public UserAgreementSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(@NonNull View widget) {
        AgreementDialog.openBrowser(context, AGREEMENT_URL);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
        ds.setColor(context.getResources().getColor(com.webcamx666.clean.R.color.blue));
    }
}
