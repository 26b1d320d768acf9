package listener;

/**
 * Part of the stand-in for the audio-record library (not served by any registry): hears the
 * loudness (dB) of each block recorded.
 */
public interface RecordSizeListener {
    void onSoundSize(int db);
}
