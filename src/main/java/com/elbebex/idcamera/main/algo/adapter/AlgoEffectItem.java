package com.elbebex.idcamera.main.algo.adapter;

/**
 * One effect of the ID-photo result: its level (value), background colour, whether it is the
 * default, and its kind.
 */
public class AlgoEffectItem {

    public enum ALGO_EFFECT {
        NORMAL, SENIOR
    }

    private final int value;
    private final int color;
    private final boolean isDefault;
    private final ALGO_EFFECT effect;

    public AlgoEffectItem(int value, int color, boolean isDefault, ALGO_EFFECT effect) {
        this.value = value;
        this.color = color;
        this.isDefault = isDefault;
        this.effect = effect;
    }

    public int getValue() {
        return value;
    }

    public int getLevel() {
        return value;
    }

    public int getColor() {
        return color;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public ALGO_EFFECT getEffect() {
        return effect;
    }
}
