package com.quararex.lstt.benefits;

/**
 * Posted on the EventBus when an ad takes the screen; the task popups close on it.
 */
public class AdMessage {
}
