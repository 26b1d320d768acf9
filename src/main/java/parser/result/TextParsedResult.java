/*
 * Plain-text barcode result, used by ResultParser when no specific parser matches; its display
 * text is the raw text unchanged.
 */
package parser.result;

import com.google.zxing.client.result.ParsedResultType;

public final class TextParsedResult extends ParsedResult {

  public final String text;
  public final String language;

  public TextParsedResult(String text, String language) {
    super(ParsedResultType.TEXT);
    this.text = text;
    this.language = language;
  }

  @Override
  public String getDisplayResult() {
    return text;
  }

}
