package com.elbebex.tools.sound;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.widget.TextView;
import android.widget.Toast;

import com.hongri.multimedia.audio.state.AudioRecordStatus;

import app.audio.PlayTimer;
import app.audio.Recorder;

import bluefay.app.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import record.RecordManager;
import widget.ToastUtils;

/**
 * Records the user's voice (Recorder into &lt;sdcard&gt;/Record/magic/) while a timer runs; a second
 * tap stops, keeps the recording as record_fixed.mp3 there and opens the voice-effect screen
 * (UmlautActivity) with the recording's duration.
 */
public class RecordActivity extends BaseActivity {
    public static final String FIXED_NAME = "record_fixed.mp3";

    private TextView mTimeText;
    private TextView mRecordButton;
    private boolean mRecording;

    private final Handler mTimeHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            mTimeText.setText((String) msg.obj);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sound_record);
        mTimeText = findViewById(R.id.time);
        mRecordButton = findViewById(R.id.record);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        mRecordButton.setOnClickListener(v -> {
            if (mRecording) {
                stopRecording();
            } else {
                startRecording();
            }
        });
    }

    private void startRecording() {
        PlayTimer.setElapsedMillis(0);
        Recorder.startRecording();
        if (RecordManager.getInstance().getStatus() != AudioRecordStatus.AUDIO_RECORD_START) {
            ToastUtils.makeTextById(this, R.string.sound_record_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        mRecording = true;
        mRecordButton.setText(R.string.sound_record_stop);
        PlayTimer.startTimer(SystemClock.elapsedRealtime(), mTimeHandler);
    }

    private void stopRecording() {
        mRecording = false;
        PlayTimer.stopTimer();
        mRecordButton.setText(R.string.sound_record);
        RecordManager.getInstance().setStatus(AudioRecordStatus.AUDIO_RECORD_STOP);
        File recorded = RecordManager.getInstance().getRecordFile();
        File fixed = new File(Environment.getExternalStorageDirectory(), "Record/magic/" + FIXED_NAME);
        if (recorded == null || !copy(recorded, fixed)) {
            ToastUtils.makeTextById(this, R.string.sound_record_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        recorded.delete();
        Intent intent = new Intent(this, UmlautActivity.class);
        intent.putExtra("duration", PlayTimer.getElapsedTime());
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRecording) {
            mRecording = false;
            PlayTimer.stopTimer();
            RecordManager.getInstance().setStatus(AudioRecordStatus.AUDIO_RECORD_CANCEL);
        }
        mTimeHandler.removeCallbacksAndMessages(null);
    }

    private static boolean copy(File from, File to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
