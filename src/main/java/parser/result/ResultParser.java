/*
 * Base for barcode text parsers and home of their shared scanning helpers. parseResult offers the
 * barcode to each registered parser in order and falls back to plain text when all of them return
 * null; only a Wi-Fi parser is registered. matchMultiple collects every key-prefixed value up to
 * an unescaped delimiter, and matchSingle, unescape and the backslash counter build on it or serve
 * it.
 */
package parser.result;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import barcode.BarcodeResult;

public abstract class ResultParser {
    /**
     * an array of all known parsers
     */
    public static final ResultParser[] parsers = {new WifiParser()};

    public static final Pattern EQUALS_PATTERN = Pattern.compile("=");
    public static final String[] EMPTY_STRINGS = new String[0];

    public abstract ParsedResult parse(BarcodeResult result);

    public static ParsedResult parseResult(BarcodeResult theResult) {
        for (ResultParser parser : parsers) {
            ParsedResult result = parser.parse(theResult);
            if (result != null) {
                return result;
            }
        }
        // The text fallback has no language.
        return new TextParsedResult(theResult.getText(), null);
    }

    /**
     * Counts consecutive backslashes just before pos. Two backslashes before a ';' give 2, an even
     * count, so that ';' is a real delimiter.
     */
    public static int countPrecedingBackslashes(CharSequence s, int pos) {
        int count = 0;
        for (int i = pos - 1; i >= 0; i--) {
            if (s.charAt(i) == '\\') {
                count++;
            } else {
                break;
            }
        }
        return count;
    }

    public static String getTextWithoutBom(BarcodeResult result) {
        String text = result.getText();
        // Drops a leading U+FEFF byte order mark so that prefix checks with startsWith see the
        // real text.
        return text.startsWith("\ufeff") ? text.substring(1) : text;
    }

    public static String[] matchMultiple(String key,
                                         String douBachiHao,
                                         char delimiter,
                                         boolean trim) {
        int max = douBachiHao.length();
        List<String> matches = null;
        int i = 0;
        while (i < max) {
            // Each search resumes after the previous value's delimiter, so every occurrence of the
            // key is collected in order.
            int keyIndex = douBachiHao.indexOf(key, i);
            if (keyIndex < 0) {
                break;
            }
            // Example: for key S: and text S:ab\;c;P:x; start is 2. The ';' at 5 has one backslash
            // before it and is skipped. The one at 7 ends the value, which unescapes to ab;c.
            int start = keyIndex + key.length();
            i = start;
            boolean more = true;
            while (more) {
                i = douBachiHao.indexOf(delimiter, i);
                if (i < 0) {
                    // no closing delimiter, the value is not taken
                    i = douBachiHao.length();
                } else if (countPrecedingBackslashes(douBachiHao, i) % 2 != 0) {
                    // odd number of preceding backslashes, so it is escaped
                    i++;
                    continue;
                } else {
                    if (matches == null) {
                        matches = new ArrayList<>(3); // lame initial capacity
                    }
                    String element = unescape(douBachiHao.substring(start, i));
                    if (trim) {
                        element = element.trim();
                    }
                    // Empty values, after trimming when trim is set, are dropped instead of
                    // returned.
                    if (!element.isEmpty()) {
                        matches.add(element);
                    }
                    i++;
                }
                more = false;
            }
        }
        // Returns null, never an empty array, when nothing matched.
        return (matches == null || matches.isEmpty()) ?
                null :
                matches.toArray(EMPTY_STRINGS);
    }

    /**
     * Returns only the first match.
     */
    public static String matchSingle(String prefix, String douBachiHao, char delimiter, boolean trim) {
        String[] matches = matchMultiple(prefix, douBachiHao, delimiter, trim);
        if (matches == null)
            return null;
        return matches[0];
    }

    /**
     * Each backslash escapes the next character and is itself removed, and a trailing lone
     * backslash is dropped. Example: a followed by two backslashes and b becomes a, one backslash,
     * b.
     */
    public static String unescape(String s) {
        int first = s.indexOf('\\');
        if (first < 0) {
            return s;
        }
        int max = s.length();
        // Capacity is max - 1 because at least one backslash is removed.
        StringBuilder unescaped = new StringBuilder(max - 1);
        unescaped.append(s.toCharArray(), 0, first);
        boolean nextIsEscaped = false;
        for (int i = first; i < max; i++) {
            char c = s.charAt(i);
            if (nextIsEscaped || c != '\\') {
                unescaped.append(c);
                nextIsEscaped = false;
            } else {
                nextIsEscaped = true;
            }
        }
        return unescaped.toString();
    }

}
