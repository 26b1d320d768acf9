package callback;

/**
 * A pending action, run once when its moment comes.
 */
public interface Callback {

    void run();
}
