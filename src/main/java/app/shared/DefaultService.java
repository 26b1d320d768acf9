package app.shared;

import action.Action;
import delegate.Delegate;

/**
 * Default service: passes actions through unchanged and provides no delegate
 */
public class DefaultService {
    public static final DefaultService INSTANCE = new DefaultService();

    public static DefaultService getInstance() {
        return INSTANCE;
    }

    public Action process(Action action) {
        return action;
    }

    public Delegate getDelegate() {
        return null;
    }
}
