package com.elbebex.individuation.pb;

/**
 * The pop-up protocol's TriggerTiming enum: when a pop-up may be shown (any time, or on a special event).
 */
public final class TriggerTimingOuterClass {

    private TriggerTimingOuterClass() {
    }

    public enum TriggerTiming {
        universality, special
    }
}
