/*
 * Holds one SQL string and an optional array of positional arguments, and binds those arguments
 * onto a SqlProgram. bindArg maps each Java value to the matching SqlProgram bind method by its
 * 1-based position.
 */
package app.db.stmt;

import android.support.annotation.Nullable;

public final class BindableStatement implements BindableQuery {

    @Nullable
    public final Object[] bindArgs;

    public final String sql;

    public BindableStatement(String sql) {
        this(sql, null);
    }

    public BindableStatement(String sql, @Nullable Object[] bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;

    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SqlProgram program) {
        bindArgs(program, bindArgs);
    }

    /**
     * A null array binds nothing. For arguments {"a", 5}, "a" is bound at index 1 and 5 at index
     * 2.
     */
    public static void bindArgs(SqlProgram program, Object[] bindArgs) {
        if (bindArgs == null) {
            return;
        }

        int i = 0;
        for (Object arg : bindArgs) {
            // The counter is raised before the call so the first argument lands at index 1,
            // because SQLite parameters are 1-based.
            i++;
            bindArg(program, i, arg);
        }
    }

    /**
     * Null is tested first because instanceof is false for null. Float and Double widen to double,
     * and Long, Integer, Short and Byte widen to long. A Boolean becomes 1 or 0. Any other type,
     * such as a Character, throws IllegalArgumentException.
     */
    public static void bindArg(SqlProgram program, int index, Object arg) {
        if (arg == null) {
            program.bindNull(index);
        } else if (arg instanceof byte[]) {
            program.bindBlob(index, (byte[]) arg);
        } else if (arg instanceof Float) {
            program.bindDouble(index, (Float) arg);
        } else if (arg instanceof Double) {
            program.bindDouble(index, (Double) arg);
        } else if (arg instanceof Long) {
            program.bindLong(index, (Long) arg);
        } else if (arg instanceof Integer) {
            program.bindLong(index, (Integer) arg);
        } else if (arg instanceof Short) {
            program.bindLong(index, (Short) arg);
        } else if (arg instanceof Byte) {
            program.bindLong(index, (Byte) arg);
        } else if (arg instanceof String) {
            program.bindString(index, (String) arg);

        } else if (arg instanceof Boolean) {
            Boolean bool = (Boolean) arg;
            program.bindLong(index, bool ? 1 : 0);
        } else {
            throw new IllegalArgumentException(
                    "Cannot bind " + arg + " at index " + index + " Supported types: null, byte[],"
                            + " float, double, long, int, short, byte, string");
        }
    }
}
