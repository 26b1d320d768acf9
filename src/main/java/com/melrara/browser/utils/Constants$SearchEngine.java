/*
 * Enumerates four search engines by lowercase constant name.
 */
package com.melrara.browser.utils;

public enum Constants$SearchEngine {
    baidu,
    google,
    sogou,
    bing
}
