/*
 * Starts an audio recording through the RecordManager singleton. configure installs a 16 kHz,
 * 16-bit PCM, MP3-format config that writes under external storage. registerCallbacks attaches
 * listeners that only log each status change and sound level under the audiotag910 tag.
 * startRecording runs both of these and then sets the status to prepare and then to start.
 */
package app.audio;

import android.media.AudioFormat;
import android.os.Environment;
import android.util.Log;

import com.hongri.multimedia.audio.state.AudioRecordStatus;
import com.hongri.multimedia.audio.state.RecordConfig;

import record.RecordManager;

import listener.RecordSizeListener;
import listener.RecordStatusListener;

import java.util.Locale;

public class Recorder {
    public static void startRecording() {
        configure();
        registerCallbacks();

        // Sets prepare before start on the same singleton, after configure and registerCallbacks
        // have installed the config and listeners.
        RecordManager.getInstance().setStatus(AudioRecordStatus.AUDIO_RECORD_PREPARE);
        RecordManager.getInstance().setStatus(AudioRecordStatus.AUDIO_RECORD_START);
    }

    public static void configure() {
        RecordConfig config = new RecordConfig();
        config.setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT);
        config.setFormat(RecordConfig.RecordFormat.MP3);
        // The sample rate is in hertz: 16000 samples per second.
        config.setSampleRate(16000);
        String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        // With a root of /storage/emulated/0 this yields /storage/emulated/0/Record/magic/, ending
        // in a slash.
        String directory = String.format(Locale.getDefault(), "%s/Record/magic/", rootDir);
        config.setRecordDir(directory);
        RecordManager.getInstance().setConfig(config);
    }

    public static void registerCallbacks() {
        RecordManager.getInstance().setRecordStatusListener(new RecordStatusListener() {
            // onError is empty, so error strings reported here are neither logged nor passed on.
            @Override
            public void onError(String error) {
            }

            @Override
            public void onStatusChanged(AudioRecordStatus status) {
                // The switch has no default, so any status outside these eight logs nothing.
                switch (status) {
                    case AUDIO_RECORD_IDLE:
                        Log.d("audiotag910", "status ---> STATUS_IDLE");
                        break;
                    case AUDIO_RECORD_PREPARE:
                        Log.d("audiotag910", "status ---> STATUS_READY");
                        break;
                    case AUDIO_RECORD_START:
                        Log.d("audiotag910", "status ---> STATUS_START");
                        break;
                    case AUDIO_RECORD_PAUSE:
                        Log.d("audiotag910", "status ---> STATUS_PAUSE");
                        break;
                    case AUDIO_RECORD_STOP:
                        Log.d("audiotag910", "status ---> STATUS_STOP");
                        break;
                    case AUDIO_RECORD_FINISH:
                        Log.d("audiotag910", "status ---> STATUS_FINISH");
                        break;
                    case AUDIO_RECORD_CANCEL:
                        Log.d("audiotag910", "status ---> STATUS_CANCEL");
                        break;
                    case AUDIO_RECORD_RELEASE:
                        Log.d("audiotag910", "status ---> STATUS_RELEASE");
                        break;
                }
            }
        });

        RecordManager.getInstance().setRecordSoundSizeListener(new RecordSizeListener() {
            @Override
            public void onSoundSize(int db) {
                // Logs each sound size reading as it arrives; nothing else here consumes the
                // value.
                Log.d("audiotag910", "onSoundSize:" + db);
            }
        });
    }
}
