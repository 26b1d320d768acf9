/*
 * Wraps an interstitial ad view in a dialog that cannot be cancelled, and tears the view down when
 * it reports dismissal. attachView must run before show, because show does nothing while no dialog
 * exists. onDismiss releases the view and unbinds it from the SDK downloader when one exists, then
 * closes the dialog.
 */
package ads.interstitial;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

import com.zennora.adsdk.download.AdDownloader;
import com.zennora.adsdk.view.BririNorInterstitialView;

import ads.dialog.InterstitialDialog;
import ads.manager.AdSdkManager;

public class InterstitialDialogHolder implements BririNorInterstitialView.OnDismissListener {

    public InterstitialDialog dialog;

    public BririNorInterstitialView view;
    public Context context;

    public InterstitialDialogHolder(@NonNull Context context) {
        this.context = context;
    }

    public InterstitialDialog attachView(BririNorInterstitialView view) {
        this.view = view;
        view.setOnClickListener(this);
        // The builder is told to allow neither back-key cancel nor outside-touch cancel, which
        // leaves onDismiss as the shown path that closes the dialog.
        dialog = new InterstitialDialog.Builder(context)
                .setView(view)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .build();

        return dialog;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onDismiss() {
        // Acting only on a showing dialog means that after the first dismissal, isShowing is
        // false, so later dismiss reports do not release the view again.
        if (dialog != null && dialog.isShowing()) {
            if (view != null) {
                view.onDialogDismiss();
                view.release();
                AdDownloader downloadActor = AdSdkManager.getInstance().getAdCore().getDownloader();
                if (downloadActor != null) {
                    downloadActor.unbindView(view);
                }
            }
            dialog.dismiss();
        }
    }
}
