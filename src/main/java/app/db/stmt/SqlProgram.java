package app.db.stmt;

import java.io.Closeable;

/**
 * Binds arguments of various types to a SQLite program.
 */
public interface SqlProgram extends Closeable {
    /**
     * Binds a null value at {@code sqlIndex}.
     */
    void bindNull(int sqlIndex);

    /**
     * Binds a double value at {@code sqlIndex}.
     */
    void bindDouble(int sqlIndex, double value);

    /**
     * Binds a byte array at {@code sqlIndex}.
     */
    void bindBlob(int sqlIndex, byte[] value);

    /**
     * Binds a string at {@code sqlIndex}.
     */
    void bindString(int sqlIndex, String value);

    /**
     * Binds a long at {@code sqlIndex}.
     */
    void bindLong(int sqlIndex, long value);
}
