/*
 * Pairs a millisecond timestamp with a value in final fields, with equality, hashing and text form
 * based on both.
 */
package app.settings;

public final class Timestamped<T> {
    public final long timestampMillis;
    public final T value;

    public Timestamped(long timestampMillis, T value) {
        this.value = value;
        this.timestampMillis = timestampMillis;
    }

    public long getTimestampMillis() {
        return timestampMillis;
    }

    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null)) {
            return false;
        }
        if (!(obj instanceof Timestamped)) {
            return false;
        }
        Timestamped other = (Timestamped) obj;
        // Two instances are equal only when the timestamps match and the values are both null or
        // equal by equals.
        if (timestampMillis != other.timestampMillis) {
            return false;
        }
        if (value == null) {
            if (other.value != null) {
                return false;
            }
        } else if (!value.equals(other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The long is folded into an int by xoring its high and low halves. E.g. timestamp 5 gives
        // 5, so result becomes 31 + 5 = 36, and the value hash is then mixed in as 36 * 31 + hash.
        result = prime * result + (int) (timestampMillis ^ (timestampMillis >>> 32));
        // A null value contributes 0, which matches the null handling in equals.
        result = prime * result + ((value == null) ? 0 : value.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return String.format("Timestamped(timestampMillis = %d, value = %s)", timestampMillis, value);
    }
}
