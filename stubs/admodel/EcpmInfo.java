package admodel;

/**
 * Stand-in for the in-house ad SDK's price of an ADX ad (an ad service, not rebuilt): the raw
 * ecpm and the one used in bidding.
 */
public class EcpmInfo {
    public int rawEcpm;
    public int ecpm;
}
