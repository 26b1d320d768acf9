package com.elbebex.individuation.pb;

/**
 * The pop-up protocol's request: when a pop-up may be shown and what asked for it.
 */
public final class PopConfig {
    private final TriggerTimingOuterClass.TriggerTiming triggerTiming;
    private final SceneTypeOuterClass.SceneType sceneType;

    private PopConfig(TriggerTimingOuterClass.TriggerTiming triggerTiming, SceneTypeOuterClass.SceneType sceneType) {
        this.triggerTiming = triggerTiming;
        this.sceneType = sceneType;
    }

    public TriggerTimingOuterClass.TriggerTiming getTriggerTiming() {
        return triggerTiming;
    }

    public SceneTypeOuterClass.SceneType getSceneType() {
        return sceneType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private TriggerTimingOuterClass.TriggerTiming triggerTiming;
        private SceneTypeOuterClass.SceneType sceneType;

        public Builder setTriggerTiming(TriggerTimingOuterClass.TriggerTiming value) {
            triggerTiming = value;
            return this;
        }

        public Builder setSceneType(SceneTypeOuterClass.SceneType value) {
            sceneType = value;
            return this;
        }

        public PopConfig build() {
            return new PopConfig(triggerTiming, sceneType);
        }
    }
}
