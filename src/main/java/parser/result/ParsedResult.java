package parser.result;

import com.google.zxing.client.result.ParsedResultType;

/**
 * <p>Abstract class representing the result of decoding a barcode, as more than
 * a String -- as some type of structured data. {@link ResultParser}
 * has the factory method {@link ResultParser#parseResult(barcode.BarcodeResult)} which returns a given
 * barcode's decoded contents in a parsed form.</p>
 *
 */
public abstract class ParsedResult {

  public final ParsedResultType type;

  public ParsedResult(ParsedResultType type) {
    this.type = type;
  }

  public abstract String getDisplayResult();

  /**
   * Final, so the display text is always what a result prints as.
   */
  @Override
  public final String toString() {
    return getDisplayResult();
  }

  /**
   * Skips null and empty values and puts a newline only between entries. For example, "a", "", "b"
   * gives "a\nb".
   */
  public static void appendIfNotEmpty(String append, StringBuilder buf) {
    if (append != null && !append.isEmpty()) {
      if (buf.length() > 0) {
        buf.append('\n');
      }
      buf.append(append);
    }
  }

}
