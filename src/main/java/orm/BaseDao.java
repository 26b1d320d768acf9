package orm;

import com.j256.ormlite.dao.Dao;

import java.util.List;

import app.filedb.FileDbHelper;
import app.util4.DebugLog;

/**
 * Wraps an ORMLite Dao of the file manager's database (file.db). Failures are logged and
 * swallowed, so callers get 0 or false instead of an exception.
 */
public abstract class BaseDao<T> {
    private Dao<T, Integer> dao;

    public BaseDao(Class<T> tClass) {
        try {
            dao = FileDbHelper.getInstance().getDao(tClass);
        } catch (Exception e) {
            DebugLog.error(e);
            dao = null;
        }
    }

    public Dao<T, Integer> getDao() {
        return dao;
    }

    public int insert(T t) {
        try {
            return dao.create(t);
        } catch (Exception e) {
            DebugLog.error(e);
            return 0;
        }
    }

    public int update(T t) {
        try {
            return dao.update(t);
        } catch (Exception e) {
            DebugLog.error(e);
            return 0;
        }
    }

    public int delete(T t) {
        try {
            return dao.delete(t);
        } catch (Exception e) {
            DebugLog.error(e);
            return 0;
        }
    }

    public long getCount() {
        try {
            return dao.countOf();
        } catch (Exception e) {
            DebugLog.error(e);
            return 0;
        }
    }

    public boolean hasItems(List<T> items) {
        return items != null && !items.isEmpty();
    }
}
