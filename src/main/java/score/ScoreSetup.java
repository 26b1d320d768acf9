package score;

import scan.ScanContext;

/**
 * Sets up the phone score when the clean module starts: the scans that the score is estimated
 * from run with the app Context.
 */
public class ScoreSetup {

    public static void init() {
        ScanContext.init();
    }
}
