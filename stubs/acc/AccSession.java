package acc;

/**
 * Stand-in for the game-acceleration SDK's session, which the main screens hold while they are
 * open (the SDK is not served: its acceleration engine is not rebuilt). It holds nothing.
 */
public class AccSession {

    public void release() {
    }
}
