/*
 * Keeps the current user's recent input strings, one row per content value, and trims them to the
 * ten newest. saveRecent refreshes the timestamp of a matching row or creates a new one.
 * listRecent both reads and prunes, so the table only shrinks when the list is read.
 */
package browser.db;

import com.melrara.browser.bean.InputRecentItem;

import java.util.List;

import app.browser.util.CurrentUser;

import app.util4.DebugLog;

public class InputRecentDao extends BaseDao<InputRecentItem> {
    public static InputRecentDao instance;


    public InputRecentDao() {
        super(InputRecentItem.class);
    }

    public static InputRecentDao getInstance() {
        if (instance == null) {
            synchronized (InputRecentDao.class) {
                if (instance == null) {
                    instance = new InputRecentDao();
                }
            }
        }
        return instance;
    }

    public void clearAll() {
        try {
            // Deletes every row of the current user in one batch through deleteAll.
            List<InputRecentItem> items = getDao2().queryBuilder().where().eq("user", CurrentUser.user).query();
            if (items != null) {
                deleteAll(items);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public InputRecentItem findByContent(String content) {
        try {
            List<InputRecentItem> items = getDao2().queryBuilder().where().eq("content", content).and().eq("user", CurrentUser.user).query();
            if (items != null && items.size() > 0) {
                return items.get(0);
            }
        } catch (Exception e) {
            DebugLog.e(e);
        }
        return null;
    }

    public int saveRecent(InputRecentItem entity) {
        try {
            // An existing match is updated instead of duplicated, which moves it to the front of
            // the createAt-ordered list.
            InputRecentItem inputRecentEntity = findByContent(entity.getContent());
            int result = 0;
            if (inputRecentEntity != null) {
                inputRecentEntity.setCreateAt(System.currentTimeMillis());
                inputRecentEntity.setUser(CurrentUser.user);
                result = super.update(inputRecentEntity);
            } else {
                entity.setUser(CurrentUser.user);
                result = super.create(entity);
            }
            return result;
        } catch (Exception e) {
            DebugLog.e(e);
        }
        return 0;
    }

    public List<InputRecentItem> listRecent() {
        List<InputRecentItem> items = null;
        try {
            // The page of ten and the pruning query are separate reads; for example, with 13 rows
            // the ten newest are returned and the three oldest are deleted.
            items = getDao2()
                    .queryBuilder().orderBy("createAt", false)
                    .limit((long) 10)
                    .where().eq("user", CurrentUser.user).query();
            List<InputRecentItem> all = getDao2()
                    .queryBuilder().orderBy("createAt", false)
                    .where().eq("user", CurrentUser.user).query();
            if (all != null && all.size() > 10) {
                List<InputRecentItem> deletes = all.subList(10, all.size());
                getDao2().delete(deletes);
            }

        } catch (Exception e) {
            // If pruning throws, the ten rows already read are still returned; if the first query
            // throws, null is returned.
            DebugLog.e(e);
        }
        return items;
    }
}
