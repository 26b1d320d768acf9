/*
 * Two constants, TIME and NUM, with no behaviour of their own.
 */
package com.melrara.browser.preference

enum class State{
    TIME,NUM
}
