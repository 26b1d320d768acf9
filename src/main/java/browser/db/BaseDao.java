/*
 * Wraps an ORMLite Dao keyed by Integer ids so that callers get plain results instead of
 * exceptions. The constructor fetches the Dao from the shared BrowserDbHelper. If that fails, the
 * field stays null and every CRUD method becomes a no-op that returns 0 or false. Each method logs
 * any exception through DebugLog and returns its default, so a 0 return cannot tell "no rows"
 * apart from "error".
 */
package browser.db;

import com.j256.ormlite.dao.Dao;

import java.util.List;

import app.util4.DebugLog;

public abstract class BaseDao<T> {
    /**
     * Null when the helper could not supply a Dao; the CRUD methods below check it before use.
     */
    public Dao<T, Integer> dao = null;

    public BaseDao(Class<T> tClass) {
        try {
            dao = BrowserDbHelper.getInstance().getDao(tClass);
        } catch (Exception e) {
            DebugLog.e(e);
            dao = null;
        }
    }


    /**
     * 返回个数
     */
    public long count() {
        long result = 0;
        if (dao != null) {
            try {
                result = dao.countOf();
            } catch (Exception e) {
                DebugLog.e(e);
            }
        }
        return result;
    }

    public int deleteById(int index) {
        int result = 0;
        if (dao != null) {
            try {
                result = dao.deleteById(index);
            } catch (Exception e) {
                DebugLog.e(e);
            }
        }
        return result;
    }

    public int delete2(T t) {
        int result = 0;
        if (dao != null) {
            try {
                result = dao.delete(t);
            } catch (Exception e) {
                DebugLog.e(e);
            }
        }
        return result;
    }


    public boolean deleteAll(List<T> tList) {
        boolean result = false;
        if (dao != null) {
            try {
                // True only when the number of rows deleted equals the list length; for example, 3
                // items with 2 rows deleted gives false.
                result = tList.size() == dao.delete(tList);
            } catch (Exception e) {
                DebugLog.e(e);
            }
        }
        return result;
    }

    public Dao<T, Integer> getDao2() {
        return dao;
    }

    public int create(T t) {
        int result = 0;
        if (dao != null) {
            try {
                result = dao.create(t);
            } catch (Exception e) {
                DebugLog.e(e);
            }
        }
        return result;
    }

    public int update(T t) {
        int result = 0;
        if (dao != null) {
            try {
                result = dao.update(t);
            } catch (Exception e) {
                DebugLog.e(e);
            }
        }
        return result;
    }
}
