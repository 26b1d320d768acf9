package model;

import com.elbebex.filemanager.bean.FileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One photo album: the pictures of one folder, named after the folder.
 */
public class AlbumInfo {

    private String name;
    private final List<FileInfo> files = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FileInfo> getFiles() {
        return files;
    }

    public void addFile(FileInfo file) {
        files.add(file);
    }

    public int getCount() {
        return files.size();
    }

    /** The first picture of the album, or "" when it holds none. */
    public String getCoverPath() {
        return files.isEmpty() ? "" : files.get(0).getFilePath();
    }
}
