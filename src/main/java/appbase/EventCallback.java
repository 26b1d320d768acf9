package appbase;

/**
 * The result callback under the name appbase.EventCallback; it is a common.EventCallback, so the
 * pay tasks that take that name take it too.
 */
public interface EventCallback extends common.EventCallback {
}
