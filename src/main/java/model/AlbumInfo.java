package model;

/**
 * One photo album: the pictures of one folder, named after the folder.
 */
public class AlbumInfo {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
