package com.elbebex.tools.facade.lock;

/**
 * The result pages that can show the lock guide's banner.
 */
public enum JalriVioScene {
    CLEAN,
    TURBO,
    SECURITY
}
