package lockservice;

import android.content.Context;

import com.elbebex.tools.facade.lock.JalriVioScene;

/**
 * The recent-lock banner service (bound in Koin as app.lockservice.JalriVioService): whether its
 * banner shows on a result page of the scene.
 */
public interface RecentLockService {
    boolean shouldShow(Context context, JalriVioScene scene);
}
