/*
 * Immutable holder for a Wi-Fi barcode's security type, SSID, password and hidden flag, plus the
 * enterprise fields identity, anonymous identity, EAP method and phase 2 method. The four-argument
 * constructor leaves the enterprise fields null. The display text is the SSID alone, so toString
 * never includes the password.
 */
package parser.result;

import com.google.zxing.client.result.ParsedResultType;

public final class WifiParsedResult extends ParsedResult {

  private final String securityType;
  private final String ssid;
  private final String password;
  private final boolean isHidden;
  private final String identity;
  private final String anonymousIdentity;
  private final String eapMethod;
  private final String phase2Method;

  public WifiParsedResult(String securityType, String ssid, String password, boolean isHidden) {
    this(securityType, ssid, password, isHidden, null, null, null, null);
  }

  public WifiParsedResult(String securityType,
                          String ssid,
                          String password,
                          boolean isHidden,
                          String identity,
                          String anonymousIdentity,
                          String eapMethod,
                          String phase2Method) {
    // Tags the result as WIFI so callers can branch on its type.
    super(ParsedResultType.WIFI);
    this.securityType = securityType;
    this.ssid = ssid;
    this.password = password;
    this.isHidden = isHidden;
    this.identity = identity;
    this.anonymousIdentity = anonymousIdentity;
    this.eapMethod = eapMethod;
    this.phase2Method = phase2Method;
  }

  public String getSsid() {
    return ssid;
  }

  /**
   * Returns the security type string, which WifiParser sets to nopass when the code has no T:
   * field.
   */
  public String getNetworkEncryption() {
    return securityType;
  }

  public String getPassword() {
    return password;
  }

  public boolean isHidden() {
    return isHidden;
  }

  public String getIdentity() {
    return identity;
  }

  public String getAnonymousIdentity() {
    return anonymousIdentity;
  }

  public String getEapMethod() {
    return eapMethod;
  }

  public String getPhase2Method() {
    return phase2Method;
  }

  @Override
  public String getDisplayResult() {
    return ssid;
  }

}
