/*
 * Stores nine float slots, each either set or holding the UNDEFINED sentinel, with one flag bit
 * per slot recording which are set. setValue updates a slot and its bit, then recomputes
 * hasFallback whenever slot 6, 7 or 8 is set. getValue returns an explicitly set slot. Failing
 * that, when hasFallback holds, it tries slot 7 for indexes 1 and 3 or slot 6 otherwise, then slot
 * 8. The last resort is UNDEFINED for slots 4 and 5 and the constructor default elsewhere. Indexes
 * must be 0 to 8.
 */
package app.util3;

/**
 * 浮点数属性存储类
 */
public final class PropertyStore {
    public static final int[] MASKS = {1, 2, 4, 8, 16, 32, 64, 128, 256};
    public static float UNDEFINED = 1.0E21f;
    public final float[] values;
    public final float defaultValue;
    public boolean hasFallback;
    public int flags;

    public PropertyStore() {
        this(0.0f);
    }

    public PropertyStore(float defaultValue) {
        this.flags = 0;
        this.defaultValue = defaultValue;
        this.values = createUndefinedValues();
    }

    public static boolean isUndefined(float value) {
        return Float.compare(value, UNDEFINED) == 0;
    }

    public static float[] createUndefinedValues() {
        float[] values = new float[9];
        float f = UNDEFINED;
        values[0] = f;
        values[1] = f;
        values[2] = f;
        values[3] = f;
        values[4] = f;
        values[5] = f;
        values[6] = f;
        values[7] = f;
        values[8] = f;
        return values;
    }

    public final float getValue(int index) {
        float def;
        if (index != 4 && index != 5) {
            def = this.defaultValue;
        } else {
            def = UNDEFINED;
        }
        // With no bits set, no slot or fallback can apply, so the default is returned directly.
        if (this.flags == 0) {
            return def;
        }
        int[] iArr = MASKS;
        if ((iArr[index] & this.flags) != 0) {
            return this.values[index];
        }
        if (this.hasFallback) {
            // E.g. with only slot 7 set to 2.0, getValue(3) returns 2.0, while getValue(0) checks
            // slots 6 and 8, finds neither set and returns the default.
            int fallback = (index == 1 || index == 3) ? 7 : 6;
            if ((iArr[fallback] & this.flags) != 0) {
                return this.values[fallback];
            }
            if ((iArr[8] & this.flags) != 0) {
                return this.values[8];
            }
        }
        return def;
    }

    public final boolean setValue(int index, float value) {
        // A value within 1e-5 of the stored one is ignored and false is returned, leaving the
        // flags untouched.
        if (FloatUtil.approxEquals(this.values[index], value)) {
            return false;
        }
        this.values[index] = value;
        if (isUndefined(value)) {
            this.flags &= ~MASKS[index];
        } else {
            this.flags |= MASKS[index];
        }
        int i = this.flags;
        int[] iArr = MASKS;
        this.hasFallback = (((iArr[8] & i) != 0) || ((iArr[7] & i) != 0) || ((i & iArr[6]) != 0));
        return true;
    }

    /**
     * Bypasses flags and fallbacks, so an unset slot yields UNDEFINED.
     */
    public final float getRawValue(int index) {
        return this.values[index];
    }
}
