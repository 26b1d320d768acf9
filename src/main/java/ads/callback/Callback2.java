/*
 * Declares a single action that takes no arguments and returns nothing.
 */
package ads.callback;

public interface Callback2 {

	void run();

}
