package app.filecategory;

/**
 * Music and sound.
 */
public class AudioCategory extends FileCategory {

    public AudioCategory(int iconRes, int nameRes) {
        super(iconRes, nameRes);
        addMime("audio/mpeg", "mp3");
        addMime("audio/aac", "aac");
        addMime("audio/x-wav", "wav");
        addMime("audio/ogg", "ogg");
        addMime("audio/flac", "flac");
        addMime("audio/mp4", "m4a");
        addMime("audio/midi", "mid", "midi");
        addSpecialTag("audio/");
    }
}
