package dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.webcamx666.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuitDialogTest {

    @Test
    public void continueKeepsTheScreenAndQuitClosesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseIdDialog dialog = BaseIdDialog.createQuitDialog(activity, 3);
        dialog.show();
        dialog.contentView.findViewById(R.id.algo_dialog_continue).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        dialog.show();
        dialog.contentView.findViewById(R.id.algo_dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
