package record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.hongri.multimedia.audio.state.AudioRecordStatus;
import com.hongri.multimedia.audio.state.RecordConfig;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import listener.RecordSizeListener;
import listener.RecordStatusListener;

/**
 * Stand-in for the audio-record library's manager (not served by any registry). It records the
 * microphone as it is, 16-bit mono PCM at the configured rate, into a WAV frame, in a file
 * record_&lt;time&gt; with the configured extension in the configured folder; it does no MP3 encoding.
 * PREPARE opens the microphone, START records (again after PAUSE), STOP ends the file and reports
 * FINISH, CANCEL drops it, RELEASE frees the microphone. Listeners hear on the main thread.
 */
public class RecordManager {
    private static final RecordManager INSTANCE = new RecordManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RecordConfig config = new RecordConfig();
    private RecordStatusListener statusListener;
    private RecordSizeListener sizeListener;
    private AudioRecord audioRecord;
    private Thread worker;
    private volatile AudioRecordStatus status = AudioRecordStatus.AUDIO_RECORD_IDLE;
    private File recordFile;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public void setConfig(RecordConfig config) {
        this.config = config;
    }

    public void setRecordStatusListener(RecordStatusListener listener) {
        this.statusListener = listener;
    }

    public void setRecordSoundSizeListener(RecordSizeListener listener) {
        this.sizeListener = listener;
    }

    public AudioRecordStatus getStatus() {
        return status;
    }

    /** The file of the last recording (written once FINISH is reported), or null. */
    public File getRecordFile() {
        return recordFile;
    }

    public synchronized void setStatus(AudioRecordStatus newStatus) {
        switch (newStatus) {
            case AUDIO_RECORD_PREPARE:
                prepare();
                break;
            case AUDIO_RECORD_START:
                start();
                break;
            case AUDIO_RECORD_PAUSE:
                if (status == AudioRecordStatus.AUDIO_RECORD_START) {
                    changeStatus(AudioRecordStatus.AUDIO_RECORD_PAUSE);
                }
                break;
            case AUDIO_RECORD_STOP:
                stop(false);
                break;
            case AUDIO_RECORD_CANCEL:
                stop(true);
                break;
            case AUDIO_RECORD_RELEASE:
                stop(true);
                releaseRecord();
                changeStatus(AudioRecordStatus.AUDIO_RECORD_RELEASE);
                break;
            default:
                changeStatus(newStatus);
        }
    }

    private void prepare() {
        releaseRecord();
        int rate = config.getSampleRate();
        try {
            int size = Math.max(AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT), rate / 5);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size);
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IllegalStateException("microphone not available");
            }
        } catch (Exception e) {
            releaseRecord();
            error(String.valueOf(e.getMessage()));
            return;
        }
        changeStatus(AudioRecordStatus.AUDIO_RECORD_PREPARE);
    }

    private void start() {
        if (status == AudioRecordStatus.AUDIO_RECORD_PAUSE) {
            changeStatus(AudioRecordStatus.AUDIO_RECORD_START);
            return;
        }
        if (audioRecord == null) {
            error("not prepared");
            return;
        }
        File dir = new File(config.getRecordDir() != null ? config.getRecordDir() : ".");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            error("cannot make " + dir);
            return;
        }
        final File file = new File(dir, "record_" + System.currentTimeMillis() + config.getFormat().getExtension());
        final RandomAccessFile out;
        try {
            out = new RandomAccessFile(file, "rw");
            out.setLength(0);
            out.write(new byte[44]);
            audioRecord.startRecording();
        } catch (Exception e) {
            error(String.valueOf(e.getMessage()));
            return;
        }
        recordFile = file;
        changeStatus(AudioRecordStatus.AUDIO_RECORD_START);
        final AudioRecord record = audioRecord;
        worker = new Thread(() -> capture(record, out), "RecordManager");
        worker.start();
    }

    private void capture(AudioRecord record, RandomAccessFile out) {
        byte[] buffer = new byte[2048];
        long dataLength = 0;
        try {
            while (status == AudioRecordStatus.AUDIO_RECORD_START || status == AudioRecordStatus.AUDIO_RECORD_PAUSE) {
                int read = record.read(buffer, 0, buffer.length);
                if (read <= 0) {
                    Thread.sleep(20);
                    continue;
                }
                if (status != AudioRecordStatus.AUDIO_RECORD_START) {
                    continue;
                }
                out.write(buffer, 0, read);
                dataLength += read;
                final int db = loudness(buffer, read);
                final RecordSizeListener listener = sizeListener;
                if (listener != null) {
                    mainHandler.post(() -> listener.onSoundSize(db));
                }
            }
            writeWavHeader(out, dataLength, config.getSampleRate());
        } catch (Exception e) {
            error(String.valueOf(e.getMessage()));
        } finally {
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void stop(boolean cancel) {
        if (status != AudioRecordStatus.AUDIO_RECORD_START && status != AudioRecordStatus.AUDIO_RECORD_PAUSE) {
            return;
        }
        changeStatus(cancel ? AudioRecordStatus.AUDIO_RECORD_CANCEL : AudioRecordStatus.AUDIO_RECORD_STOP);
        Thread thread = worker;
        worker = null;
        try {
            if (audioRecord != null) {
                audioRecord.stop();
            }
            if (thread != null) {
                thread.join(2000);
            }
        } catch (Exception ignored) {
        }
        if (cancel) {
            if (recordFile != null) {
                recordFile.delete();
            }
            recordFile = null;
        } else {
            changeStatus(AudioRecordStatus.AUDIO_RECORD_FINISH);
        }
    }

    private void releaseRecord() {
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }

    /** Loudness of a block of 16-bit samples in dB (0 for silence). */
    private static int loudness(byte[] data, int length) {
        double sum = 0;
        int samples = length / 2;
        for (int i = 0; i + 1 < length; i += 2) {
            int sample = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
            sum += (double) sample * sample;
        }
        if (samples == 0 || sum == 0) {
            return 0;
        }
        return (int) (10 * Math.log10(sum / samples));
    }

    private static void writeWavHeader(RandomAccessFile out, long dataLength, int rate) throws IOException {
        out.seek(0);
        out.writeBytes("RIFF");
        out.writeInt(Integer.reverseBytes((int) (36 + dataLength)));
        out.writeBytes("WAVEfmt ");
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeInt(Integer.reverseBytes(rate));
        out.writeInt(Integer.reverseBytes(rate * 2));
        out.writeShort(Short.reverseBytes((short) 2));
        out.writeShort(Short.reverseBytes((short) 16));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes((int) dataLength));
    }

    private void changeStatus(AudioRecordStatus newStatus) {
        status = newStatus;
        final RecordStatusListener listener = statusListener;
        if (listener != null) {
            mainHandler.post(() -> listener.onStatusChanged(newStatus));
        }
    }

    private void error(String message) {
        final RecordStatusListener listener = statusListener;
        if (listener != null) {
            mainHandler.post(() -> listener.onError(message));
        }
    }
}
