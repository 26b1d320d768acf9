/*
 * Lets the user hear the fixed recording under recordDir through one of the AiSound voice effects,
 * numbered 0 to 17, and then share it or save a converted copy. A tap on an effect button marks
 * that button as selected, stores its index in effectIndex and starts async playback, while the
 * WaveView animates for the recording's length, taken from the "duration" intent extra. onCreate
 * selects the normal button, so effect 0 plays as soon as the screen opens. AiSound is initialised
 * in onCreate, paused and resumed with the activity, and closed in onDestroy. Saving writes a new
 * wav named by the current time in milliseconds and stores a JSON entry for it through
 * DynamicPrefs.
 */
package com.elbebex.tools.sound;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import bluefay.app.BaseActivity;

import com.elbebex.tools.sound.view.WaveView;

import toast.ToastUtils;

import app.audio.ShareDialog;
import app.audio.PlayTimer;

import io.microshow.aisound.AiSound;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import statusbar.StatusBarUtils;

import core.Analytics;
import core.DynamicPrefs;

public class UmlautActivity extends BaseActivity {
    /**
     * Selection marker (child 1) of the button chosen last; it is hidden again when another button
     * is chosen.
     */
    public View mSelectedView;
    /**
     * Length of the recording in milliseconds, read from the intent. It times the wave stop and
     * the play button's return, and it is formatted into the saved entry.
     */
    public long duration;
    /**
     * Label text of the selected button; it goes into the analytics events and into the saved
     * entry's name and type.
     */
    public String selectedLabel;
    public WaveView waveView;
    /**
     * Effect number passed to AiSound for playback, sharing and saving; clickFix sets it from the
     * button's id.
     */
    public int effectIndex;
    /**
     * One handler for all wave timing, so that scheduleWaveStop can cancel a stop that is still
     * pending.
     */
    public final Handler mHandler;
    /**
     * A single instance, so that removeCallbacks can find and drop it.
     */
    public final Runnable mStopRunnable;
    // The folder the recorder writes (RecordActivity, Recorder): external storage + /Record/magic/.
    public final String recordDir = Environment.getExternalStorageDirectory() + "/Record/magic/";

    public UmlautActivity() {
        this.effectIndex = 0;
        this.mHandler = new Handler();
        this.mStopRunnable = new Runnable() {
            @Override
            public void run() {
                UmlautActivity.getWaveView(UmlautActivity.this).stop();
            }
        };
    }

    private void startWave() {
        this.waveView.start(3000);
    }

    /**
     * Playback and the wave start together, since the wave's delay is 0.
     */
    public void playEffect(String path, int effectIndex) {
        AiSound.playSoundAsync(path, effectIndex);
        scheduleWaveStop(0L);
    }

    /**
     * Only the wave start is delayed; playback begins at once.
     */
    public void playEffectDelayed(String path, int effectIndex, long delayMillis) {
        AiSound.playSoundAsync(path, effectIndex);
        scheduleWaveStop(delayMillis);
    }

    // Starts the wave after the delay and stops it once the recording's duration has passed.
    public final void scheduleWaveStop(long delayMillis) {
        // Drops the stop left by an earlier tap, so that it cannot end the new animation early.
        this.mHandler.removeCallbacks(this.mStopRunnable);
        this.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UmlautActivity.this.startWave();
            }
        }, delayMillis);
        // The stop comes duration ms after the wave starts, e.g. a 100 ms delay and a duration of
        // 5000 start the wave at 100 ms and stop it at 5100 ms.
        this.mHandler.postDelayed(this.mStopRunnable, delayMillis + duration);
    }

    // Child 1 of an effect button is its selection marker, child 2 its label.
    public final void selectButton(View view) {
        // A view that is not a ViewGroup changes nothing; the old marker and label stay as they
        // were.
        if (view instanceof ViewGroup) {
            View container = ((ViewGroup) view).getChildAt(1);
            // Null on the first selection, so there is no earlier marker to hide.
            if (this.mSelectedView != null) {
                this.mSelectedView.setVisibility(View.GONE);
            }
            this.mSelectedView = container;
            this.mSelectedView.setVisibility(View.VISIBLE);
            TextView textView = (TextView) ((ViewGroup) view).getChildAt(2);
            this.selectedLabel = textView.getText().toString();
        }

    }

    /**
     * Dispatches on the view's id. Each effect button selects itself, sets effectIndex and plays
     * the fixed recording; the other ids handle back, play, share and save.
     */
    public void clickFix(View view) {
        if (view.getId() == R.id.btn_normal) {
            selectButton(view);
            this.effectIndex = 0;
            // The normal effect is the only one that starts its wave 100 ms late; every other
            // effect uses playEffect with no delay.
            this.playEffectDelayed(recordDir + RecordActivity.FIXED_NAME, this.effectIndex, 100L);
        } else if (view.getId() == R.id.btn_luoli) {
            selectButton(view);
            this.effectIndex = 1;
            this.playEffect(recordDir + RecordActivity.FIXED_NAME, this.effectIndex);
        } else if (view.getId() == R.id.btn_dashu) {
            selectButton(view);
            this.effectIndex = 2;
            this.playEffect(recordDir + RecordActivity.FIXED_NAME, this.effectIndex);
        } else if (view.getId() == R.id.btn_jingsong) {
            selectButton(view);
            this.effectIndex = 3;
            this.playEffect(recordDir + RecordActivity.FIXED_NAME, this.effectIndex);
        } else if (view.getId() == R.id.btn_gaoguai) {
            selectButton(view);
            this.effectIndex = 4;
            this.playEffect(recordDir + RecordActivity.FIXED_NAME, this.effectIndex);
        } else if (view.getId() == R.id.btn_kongling) {
            selectButton(view);
            this.effectIndex = 5;
            this.playEffect(recordDir + RecordActivity.FIXED_NAME, this.effectIndex);
        } else if (view.getId() == R.id.btn_gaoguai2) {
            selectButton(view);
            this.effectIndex = 6;
            this.playEffect(recordDir + RecordActivity.FIXED_NAME, this.effectIndex);
        } else if (view.getId() == R.id.btn_kongling2) {
            selectButton(view);
            this.effectIndex = 7;
            this.playEffect(recordDir + RecordActivity.FIXED_NAME, this.effectIndex);
        } else if (view.getId() == R.id.btn_shangu) {
            selectButton(view);
            this.effectIndex = 8;
            this.playEffect(recordDir + RecordActivity.FIXED_NAME, this.effectIndex);
        } else if (view.getId() == R.id.btn_datang) {
            selectButton(view);
            this.effectIndex = 9;
            this.playEffect(recordDir + RecordActivity.FIXED_NAME, this.effectIndex);
        } else if (view.getId() == R.id.btn_nansheng) {
            selectButton(view);
            this.effectIndex = 10;
            this.playEffect(recordDir + RecordActivity.FIXED_NAME, this.effectIndex);
        } else if (view.getId() == R.id.btn_jiaoshi) {
            selectButton(view);
            this.effectIndex = 11;
            this.playEffect(recordDir + RecordActivity.FIXED_NAME, this.effectIndex);
        } else if (view.getId() == R.id.btn_nvsheng) {
            selectButton(view);
            this.effectIndex = 12;
            this.playEffect(recordDir + RecordActivity.FIXED_NAME, this.effectIndex);
        } else if (view.getId() == R.id.btn_dianliu) {
            selectButton(view);
            this.effectIndex = 13;
            this.playEffect(recordDir + RecordActivity.FIXED_NAME, this.effectIndex);
        } else if (view.getId() == R.id.btn_huangren) {
            selectButton(view);
            this.effectIndex = 14;
            this.playEffect(recordDir + RecordActivity.FIXED_NAME, this.effectIndex);
        } else if (view.getId() == R.id.btn_mantun) {
            selectButton(view);
            this.effectIndex = 15;
            this.playEffect(recordDir + RecordActivity.FIXED_NAME, this.effectIndex);
        } else if (view.getId() == R.id.btn_xianchang) {
            selectButton(view);
            this.effectIndex = 16;
            this.playEffect(recordDir + RecordActivity.FIXED_NAME, this.effectIndex);
        } else if (view.getId() == R.id.btn_waiguo) {
            selectButton(view);
            this.effectIndex = 17;
            this.playEffect(recordDir + RecordActivity.FIXED_NAME, this.effectIndex);
        } else if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.play) {
            // Replays with the current effect and hides the play button for duration ms, after
            // which showView makes it visible again.
            this.playEffect(recordDir + RecordActivity.FIXED_NAME, this.effectIndex);
            view.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showView(view);
                }
            }, duration);
        } else if (view.getId() == R.id.share) {
            // The share string is "aisound:" + index + "//" + file path, e.g. effect 3 gives
            // "aisound:3//" followed by recordDir and the fixed name.
            ShareDialog.showShareDialog(this, "aisound:" + this.effectIndex + "//" + recordDir + RecordActivity.FIXED_NAME);
            Map<String, Object> map = new HashMap<>();
            map.put("choice", "share");
            map.put("type", this.selectedLabel);
            Analytics.onExtEvent("voice_changevoice_page_click", map);
        } else if (view.getId() == R.id.save) {
            // Disabled until the save finishes or fails, so one tap starts only one save.
            view.setEnabled(false);
            ToastUtils.show(Toast.makeText(this, "开始合成", Toast.LENGTH_SHORT));
            // This one timestamp names the output file and, after formatting, starts the saved
            // entry's name.
            final long myRecordId = System.currentTimeMillis();
            final String targetSoundFile = recordDir + myRecordId + "_changed.wav";
            // Both callbacks switch to the UI thread with runOnUiThread before they touch views or
            // show toasts.
            AiSound.saveSoundAsync(recordDir + RecordActivity.FIXED_NAME, targetSoundFile, effectIndex, new AiSound.IAiSoundListener() {

                private void showError(String error) {
                    Toast toast = Toast.makeText(UmlautActivity.this, "出错了: " + error, Toast.LENGTH_SHORT);
                    ToastUtils.show(toast);
                }

                // Turns the save back on and builds the entry: name (formatted time + "_" +
                // label), duration, size, path and type.
                private void saveResult(View view, final long id, final String path) {
                    view.setEnabled(true);
                    JSONObject soundRecord = new JSONObject();

                    try {
                        String label = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)).format(new Date(id));
                        soundRecord.put("name", label + "_" + getSelectedLabel(UmlautActivity.this));
                        soundRecord.put("duration", PlayTimer.formatTime(getDuration(UmlautActivity.this)));
                        // Size is whole KB, switching to whole MB only above 1024 KB, e.g.
                        // 3,500,000 bytes gives 3417 K and then "3M"; exactly 1024 KB stays
                        // "1024K".
                        long fileSize = (new File(path)).length();
                        fileSize /= 1024L;
                        if (fileSize > 1024L) {
                            fileSize /= 1024L;
                            soundRecord.put("size", fileSize + "M");
                        } else {
                            soundRecord.put("size", fileSize + "K");
                        }

                        soundRecord.put("path", path);
                        soundRecord.put("type", getSelectedLabel(UmlautActivity.this));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    DynamicPrefs.saveVoice(UmlautActivity.this, soundRecord.toString(), true);
                    Toast toast = Toast.makeText(UmlautActivity.this, "成功: 已保存到我的变声", Toast.LENGTH_LONG);
                    ToastUtils.show(toast);
                }

                @Override
                public void onFinish(String sourceSoundFile, String outFile, int ret) {
                    // Stores the entry for targetSoundFile, the path worked out before the call;
                    // the callback's own arguments are not read.
                    UmlautActivity.this.runOnUiThread(() -> {
                        saveResult(view, myRecordId, targetSoundFile);
                    });
                }

                @Override
                public void onError(final String error) {
                    UmlautActivity.this.runOnUiThread(() -> {
                        view.setEnabled(true);
                        showError(error);
                    });
                }
            });
            // Logged as soon as the save starts, before its result is known.
            Map<String, Object> map = new HashMap<>();
            map.put("choice", "save");
            map.put("type", this.selectedLabel);
            Analytics.onExtEvent("voice_changevoice_page_click", map);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // waveView and duration are set before clickFix below, because the first playback reads
        // both.
        this.setContentView(R.layout.umlaut_main);
        StatusBarUtils.with(this).init();
        // With no extra the value stays 0, so the wave stop is scheduled with no delay after the
        // start, and the play button returns at once.
        this.duration = this.getIntent().getLongExtra("duration", this.duration);
        AiSound.init(this);
        this.waveView = (WaveView) this.findViewById(R.id.playing);
        // Selects the normal button and plays effect 0 as the screen opens.
        this.clickFix(this.findViewById(R.id.btn_normal));
        Analytics.onEvent("voice_changevoice_page_show");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AiSound.close();
    }

    @Override
    public void onPause() {
        super.onPause();
        AiSound.pauseSound();
    }

    @Override
    public void onResume() {
        super.onResume();
        AiSound.resumeSound();
    }

    public static WaveView getWaveView(UmlautActivity activity) {
        return activity.waveView;
    }

    public static String getSelectedLabel(UmlautActivity activity) {
        return activity.selectedLabel;
    }

    public static long getDuration(UmlautActivity activity) {
        return activity.duration;
    }

    /**
     * Used by the play branch to bring the play button back after duration.
     */
    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
