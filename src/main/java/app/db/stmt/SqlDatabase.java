package app.db.stmt;

import android.database.Cursor;
import android.database.SQLException;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

/**
 * Connection abstraction whose methods mirror SQLiteDatabase. It extends Closeable, so it can be
 * closed along with other resources.
 */
public interface SqlDatabase extends Closeable {

    void execSql(String sql) throws SQLException;

    SqlStatement compileStatement(String sql);

    /**
     * Runs the given query, binding its arguments first.
     */

    Cursor query(BindableQuery query);


    Cursor rawQuery(String query);

    boolean inTransaction();

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    /**
     * Check if the SQLite connection is open.
     */
    boolean isOpen();

    /**
     * Returns all the attached databases to this database.
     */
    List<Pair<String, String>> attachedDatabases();


    String getPath();

}
