package app.adfull;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import core.ProviderHolder;
import response.AdResult;

/**
 * Shows the shop ad of a position over an activity: its image in a dialog that a tap closes.
 */
public class FullScreenAdLoader {

    public void show(Activity activity, String positionId) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AdResult ad = ProviderHolder.get().load(positionId);
        if (ad == null) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView image = new ImageView(activity);
        image.setAdjustViewBounds(true);
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Glide.with(activity).load(ad.imageUrl).into(image);
        dialog.show();
    }
}
