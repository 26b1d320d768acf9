package m20;

/**
 * The display settings of one watermark template: background type, date format and time
 * position, kept under the template's tag.
 */
public class WatermarkConfig {
    public long id;
    public String waterMarkTag;
    public int backType;
    public int dateFormatPosition;
    public int timeShowPosition;
}
