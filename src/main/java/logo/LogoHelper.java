package logo;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows an ad's logo. Loading the logo from its URL is off: ads show the logo bitmap their network
 * gives.
 */
public class LogoHelper {

    public static boolean isEnabled() {
        return false;
    }

    public static void load(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }
}
