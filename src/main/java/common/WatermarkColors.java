package common;

/**
 * The text colours a watermark may take.
 */
public class WatermarkColors {

    public static String[] colors = new String[]{
            "#FFFFFF", "#000000", "#F5A623", "#D0021B",
            "#4A90E2", "#7ED321", "#9013FE", "#FF6F91",
            "#50E3C2", "#8B572A", "#9B9B9B", "#FFD700"};
}
