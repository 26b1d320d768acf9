package z5;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Glide's entry under the name its callers use.
 */
public class g_2 {
    /** Glide's request manager for context (Glide.with). */
    public static RequestManager y(Context context) {
        return Glide.with(context);
    }
}
