package jv;

/**
 * Stand-in for the game-acceleration engine SDK's session (outside code, not rebuilt): a session
 * that an accelerator screen holds from its creation until it releases it. The engine's network
 * acceleration is not done, so there is nothing to release.
 */
public class AccSession {

    public void release() {
    }
}
