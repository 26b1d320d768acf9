package com.hongri.multimedia.audio.state;

/**
 * Part of the stand-in for the audio-record library (not served by any registry): the states a
 * recording goes through.
 */
public enum AudioRecordStatus {
    AUDIO_RECORD_IDLE,
    AUDIO_RECORD_PREPARE,
    AUDIO_RECORD_START,
    AUDIO_RECORD_PAUSE,
    AUDIO_RECORD_STOP,
    AUDIO_RECORD_FINISH,
    AUDIO_RECORD_CANCEL,
    AUDIO_RECORD_RELEASE
}
