package com.elbebex.wifiseccheck.protocol;

/**
 * The result of the security check of one access point, as the probe client returns it and the
 * examination screen keeps it. Its callers read no field of it yet.
 */
public class CheckResult {
}
