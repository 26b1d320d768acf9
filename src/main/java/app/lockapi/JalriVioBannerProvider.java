package app.lockapi;

import android.content.Context;
import android.view.ViewGroup;

import com.elbebex.tools.facade.lock.JalriVioScene;

import lockservice.RecentLockService;

/**
 * The recent-lock banner: whether it may show in a scene, showing it in a container, and recording
 * that it was seen. Its service answer (shouldShow) is canShow.
 */
public interface JalriVioBannerProvider extends RecentLockService {
    boolean showBanner(ViewGroup container, JalriVioScene scene);

    boolean canShow(Context context, JalriVioScene scene);

    void markShown(JalriVioScene scene);

    @Override
    default boolean shouldShow(Context context, JalriVioScene scene) {
        return canShow(context, scene);
    }
}
