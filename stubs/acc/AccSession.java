package acc;

/**
 * Stand-in for the game-acceleration engine SDK's session under the name the clean home screen
 * uses; it is the SDK stand-in's session (jv.AccSession).
 */
public class AccSession extends jv.AccSession {
}
