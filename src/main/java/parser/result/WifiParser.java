/*
 * Recognizes Wi-Fi configuration barcodes whose text starts with WIFI: and splits the rest into
 * semicolon-terminated fields found by prefix. Without a non-empty SSID it returns null, which
 * lets ResultParser try other parsers or fall back to text.
 */
package parser.result;

import barcode.BarcodeResult;

public final class WifiParser extends ResultParser {

  @Override
  public WifiParsedResult parse(BarcodeResult result) {
    String rawText = getTextWithoutBom(result);
    if (!rawText.startsWith("WIFI:")) {
      return null;
    }
    // Skips the five characters of the WIFI: prefix.
    String douBachiHao = rawText.substring(5);

    String ssid = matchSingle("S:", douBachiHao, ';', false);
    if (ssid == null || ssid.isEmpty()) {
      return null;
    }
    String pass = matchSingle("P:", douBachiHao, ';', false);
    String type = matchSingle("T:", douBachiHao, ';', false);
    // A missing T: field defaults the security type to nopass.
    String typeValue = type == null ? "nopass" : type;
    String ph2 = matchSingle("PH2:", douBachiHao, ';', false);
    String phase2 = ph2;

    boolean hidden = false;
    String hiddenValue = matchSingle("H:", douBachiHao, ';', false);
    if (hiddenValue != null) {
      // When a PH2: field is present, H: is always parsed as a boolean, so a value that is not a
      // boolean becomes false.
      if (ph2 != null || "true".equalsIgnoreCase(hiddenValue) || "false".equalsIgnoreCase(hiddenValue)) {
        hidden = Boolean.parseBoolean(hiddenValue);
      } else {
        // an H: value that is not a boolean is taken as the phase 2 method
        phase2 = hiddenValue;
      }
    }
    String identity = matchSingle("I:", douBachiHao, ';', false);
    String anonymousIdentity = matchSingle("A:", douBachiHao, ';', false);
    String eapMethod = matchSingle("E:", douBachiHao, ';', false);

    return new WifiParsedResult(typeValue, ssid, pass, hidden, identity, anonymousIdentity, eapMethod, phase2);
  }

}
