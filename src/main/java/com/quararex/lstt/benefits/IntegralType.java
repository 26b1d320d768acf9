package com.quararex.lstt.benefits;

/**
 * The old integral tasks: a Wi-Fi connection, refreshing or reading the feed, a video, and the
 * golden eggs of the manor.
 */
public enum IntegralType {
    CONN_SUCCESS,
    FEED_REFRESH,
    FEEDS,
    VIDEO,
    EGGS_MANOR
}
