package listener;

import com.hongri.multimedia.audio.state.AudioRecordStatus;

/**
 * Part of the stand-in for the audio-record library (not served by any registry): hears each
 * state the recording enters, and errors.
 */
public interface RecordStatusListener {
    void onError(String error);

    void onStatusChanged(AudioRecordStatus status);
}
