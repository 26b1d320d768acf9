package theme;

import com.elbebex.tools.clean.alone.R;

import score.ScoreManager;

/**
 * The Clean tab's background for the current score: green from 80, orange from 60, red below.
 */
public class ThemeDrawables {

    public static int getHomeBackground() {
        int score = ScoreManager.getInstance().getScore();
        if (score >= 80) {
            return R.drawable.clean_home_bg_good;
        }
        if (score >= 60) {
            return R.drawable.clean_home_bg_medium;
        }
        return R.drawable.clean_home_bg_bad;
    }
}
