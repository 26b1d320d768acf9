/*
 * Activity that hosts the ExaminationFragment and stores a CheckResult through its getter and
 * setter.
 */
package examination;

import android.os.Bundle;

import bluefay.app.FragmentActivity;

import com.elbebex.wifiseccheck.protocol.CheckResult;
import com.elbebex.wifitools.examination.ExaminationFragment;

public class ExaminationActivity extends FragmentActivity {
    public CheckResult result;

    public CheckResult getResult() {
        return result;
    }

    public void setResult(CheckResult result) {
        this.result = result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContainer();
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing fragment, so adding it again would duplicate it.
        if (savedInstanceState == null) {
            addFragment(ExaminationFragment.class.getName(), savedInstanceState, false);
        }
    }
}
