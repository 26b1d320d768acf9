package homestate;

import com.elbebex.tools.clean.alone.R;

import appcontext.AppContext;
import score.ScoreColors;
import score.ScoreManager;

/**
 * The look of the Clean tab's score header for the current score: the score's colour, the start
 * button in that colour, and the text shown in place of the score (the app's name).
 */
public class ScoreHeaderStyle {

    public static int themeColorRes() {
        return ScoreColors.colorOf(ScoreManager.getInstance().getScore());
    }

    public static int buttonBackgroundRes() {
        int score = ScoreManager.getInstance().getScore();
        if (score >= 80) {
            return R.drawable.clean_score_button_good;
        }
        if (score >= 60) {
            return R.drawable.clean_score_button_medium;
        }
        return R.drawable.clean_score_button_bad;
    }

    public static String placeholderText() {
        return AppContext.get().getString(R.string.app_name);
    }
}
