/*
 * Concrete dispatcher that adds nothing to WebEventDispatcher and starts with no listeners.
 */
package app.belsara;

public class DefaultWebEventDispatcher extends WebEventDispatcher {

    public DefaultWebEventDispatcher() {
        super();
    }
}
