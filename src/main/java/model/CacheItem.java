package model;

/**
 * One kind of junk a clean scan found: its type (5 is memory) and its size in bytes.
 */
public class CacheItem {
    private final int type;
    private final long size;

    public CacheItem(int type, long size) {
        this.type = type;
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public long getSize() {
        return size;
    }
}
