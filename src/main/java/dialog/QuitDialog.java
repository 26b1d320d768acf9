/*
 * Quit confirmation dialog that keeps the caller's source and reports a stat code with it for each
 * outcome. The cancel button reports "2", dismisses and finishes the activity; the continue button
 * reports "1" and only dismisses. Back reports "2" and leaves cancelling to the base class, and
 * show() reports "3".
 */
package dialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.elbebex.idcamera.R;

import app.stat.StatReporter;

public class QuitDialog extends BaseIdDialog {
    public int source;

    public QuitDialog(Activity activity, int source) {
        super(activity);
        this.source = source;
    }

    @Override
    public int getLayoutId() {
        return R.layout.algo_quit_dialog;
    }

    @Override
    public void inflateContent() {
        super.inflateContent();
        TextView dialogTitle = (TextView) contentView.findViewById(R.id.algo_dialog_title);
        TextView leftBtn = (TextView) contentView.findViewById(R.id.algo_dialog_cancel);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads source at click time through getSource, after the constructor has assigned
                // it; while inflateContent itself runs, the field is still 0.
                StatReporter.report("2", getSource(QuitDialog.this));

                dismissSafely();
                if (activity instanceof Activity && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        });
        TextView rightBtn = (TextView) contentView.findViewById(R.id.algo_dialog_continue);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatReporter.report("1", getSource(QuitDialog.this));
                dismissSafely();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                StatReporter.report("2", source);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        super.show();
        // Reported after super.show() whether or not the base guard actually displayed the dialog.
        StatReporter.report("3", source);
    }


    public static int getSource(QuitDialog dialog) {
        return dialog.source;
    }
}
