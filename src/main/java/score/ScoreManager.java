package score;

import android.content.Context;

import com.ralvetix.config.CleanHomeConfig;

import appcontext.AppContext;
import lorrilin.CleanSettings;
import prefs.PrefStore;

/**
 * The phone's score on the Clean tab (0..100): the base score of the clean_home_config, plus the
 * clean score while the last clean is younger than its limit (hours), plus the speed-up score
 * while the last speed-up is younger than its limit. It also keeps the size the last clean freed.
 */
public class ScoreManager {
    private static final ScoreManager INSTANCE = new ScoreManager();
    private static final String FILE = "clean_score";

    public static ScoreManager getInstance() {
        return INSTANCE;
    }

    public int getScore() {
        CleanHomeConfig config = CleanHomeConfig.getInstance();
        int score = config.getMainBaseScore();
        if (isCleanDone()) {
            score += config.getMainMaxCleanScore();
        }
        if (isAccessDone()) {
            score += config.getMainMaxAccessScore();
        }
        return Math.max(0, Math.min(100, score));
    }

    public boolean isCleanDone() {
        long last = CleanSettings.getLastCleanTaskTime(context());
        return within(last, CleanHomeConfig.getInstance().mainCleanLimitScore);
    }

    public boolean isAccessDone() {
        long last = CleanSettings.getLastDoAccessTaskTime(context());
        return within(last, CleanHomeConfig.getInstance().getMainAccessLimitScore());
    }

    public void markAccessDone() {
        CleanSettings.setLastDoAccessTaskTime(context(), System.currentTimeMillis());
    }

    /** The bytes the last clean freed. */
    public void setCleanSize(long bytes) {
        PrefStore.putLong(FILE, "clean_size", bytes);
    }

    public void setCleanSizeMb(long mb) {
        PrefStore.putLong(FILE, "clean_size_mb", mb);
    }

    private static boolean within(long time, int hours) {
        return time > 0 && System.currentTimeMillis() - time < hours * 60L * 60L * 1000L;
    }

    private static Context context() {
        return AppContext.get();
    }
}
