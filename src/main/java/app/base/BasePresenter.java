package app.base;

/**
 * The base of a screen's presenter.
 */
public abstract class BasePresenter {
}
