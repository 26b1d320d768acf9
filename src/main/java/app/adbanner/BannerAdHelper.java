package app.adbanner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import core.ProviderHolder;
import response.AdResult;

/**
 * Shows the shop ad of a position as a banner: its image fills the container, which appears; with
 * no ad the container stays as it is.
 */
public class BannerAdHelper {

    public static void show(FrameLayout adContainer, String positionId) {
        if (adContainer == null) {
            return;
        }
        AdResult ad = ProviderHolder.get().load(positionId);
        if (ad == null) {
            return;
        }
        ImageView image = new ImageView(adContainer.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        adContainer.removeAllViews();
        adContainer.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(adContainer.getContext()).load(ad.imageUrl).into(image);
        adContainer.setVisibility(View.VISIBLE);
    }
}
