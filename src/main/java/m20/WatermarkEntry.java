package m20;

/**
 * One stored entry (project) of a watermark template, kept under the template's tag.
 */
public class WatermarkEntry {
    public long id;
    public String waterMarkTag;
}
