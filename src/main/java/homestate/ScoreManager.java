package homestate;

/**
 * The phone's score on the Clean tab; held by score.ScoreManager.
 */
public class ScoreManager {
    private static final ScoreManager INSTANCE = new ScoreManager();

    public static ScoreManager getInstance() {
        return INSTANCE;
    }

    public int currentScore() {
        return score.ScoreManager.getInstance().getScore();
    }
}
