package score;

import com.elbebex.tools.clean.alone.R;

/**
 * The colours of a score: green from 80, orange from 60, red below.
 */
public class ScoreColors {

    public static int getBackgroundColor() {
        return colorOf(ScoreManager.getInstance().getScore());
    }

    public static int colorOf(int score) {
        if (score >= 80) {
            return R.color.clean_score_good;
        }
        if (score >= 60) {
            return R.color.clean_score_medium;
        }
        return R.color.clean_score_bad;
    }
}
