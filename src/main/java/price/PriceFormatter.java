package price;

import java.util.Locale;

/**
 * A price in fen as yuan with two decimals ("990" fen is "9.90").
 */
public class PriceFormatter {

    public static String format(long fen) {
        return String.format(Locale.US, "%s%d.%02d", fen < 0 ? "-" : "", Math.abs(fen / 100), Math.abs(fen % 100));
    }
}
