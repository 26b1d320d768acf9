package com.hongri.multimedia.audio.state;

import android.media.AudioFormat;

/**
 * Part of the stand-in for the audio-record library (not served by any registry): how and where a
 * recording is written (sample encoding and rate, file format, folder).
 */
public class RecordConfig {

    /** The file format asked for; the stand-in writes the samples as they are (PCM in a WAV frame). */
    public enum RecordFormat {
        MP3(".mp3"),
        WAV(".wav"),
        PCM(".pcm");

        private final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }

    private int encodingConfig = AudioFormat.ENCODING_PCM_16BIT;
    private RecordFormat format = RecordFormat.WAV;
    private int sampleRate = 16000;
    private String recordDir;

    public void setEncodingConfig(int encodingConfig) {
        this.encodingConfig = encodingConfig;
    }

    public int getEncodingConfig() {
        return encodingConfig;
    }

    public void setFormat(RecordFormat format) {
        this.format = format;
    }

    public RecordFormat getFormat() {
        return format;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setRecordDir(String recordDir) {
        this.recordDir = recordDir;
    }

    public String getRecordDir() {
        return recordDir;
    }
}
