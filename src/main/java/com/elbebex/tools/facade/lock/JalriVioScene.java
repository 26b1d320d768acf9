package com.elbebex.tools.facade.lock;

/**
 * Where the recent-lock banner may show: after a clean, after a speed-up, after a security scan.
 */
public enum JalriVioScene {
    CLEAN,
    TURBO,
    SECURITY
}
