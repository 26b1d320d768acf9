package com.ralvetix.utils;

/**
 * The lifecycle observer of com.elbebex.core.utils as a class, for callers that extend it.
 */
public abstract class DefaultLifeCycleObserver implements com.elbebex.core.utils.DefaultLifeCycleObserver {
}
