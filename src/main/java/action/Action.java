package action;

/**
 * An action that app.shared.DefaultService processes (it hands each one back unchanged).
 */
public interface Action {
}
