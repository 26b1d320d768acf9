package delegate;

/**
 * A delegate that a service may provide (app.shared.DefaultService provides none).
 */
public interface Delegate {
}
