/*
 * Keeps per-user browsing history with one row per url and user, updated in place on repeat visits
 * and trimmed to about 5000 rows on insert. addVisit chooses between updateVisit and a fresh
 * insert, and uses listRecent to find the oldest rows to trim. addVisit, clearAll and updateVisit
 * are synchronized on the instance, so the check-then-insert for one url runs as a unit.
 */
package browser.db;

import android.text.TextUtils;

import com.melrara.browser.base.db.HistoryItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.browser.util.CurrentUser;

import app.util4.DebugLog;

public class HistoryDao extends BaseDao<HistoryItem> {
    public static HistoryDao instance;


    public HistoryDao() {
        super(HistoryItem.class);
    }

    public static HistoryDao getInstance() {
        if (instance == null) {
            synchronized (HistoryDao.class) {
                if (instance == null) {
                    instance = new HistoryDao();
                }
            }
        }
        return instance;
    }

    public synchronized void addVisit(HistoryItem item) {
        try {
            HistoryItem visitItem = getDao2()
                    .queryBuilder().where()
                    .eq("url", item.getUrl())
                    .and().eq("user", CurrentUser.user)
                    .queryForFirst();
            if (visitItem != null) {
                updateVisit(item);
            } else {
                // listRecent is newest first, so rows from index 5000 on are the oldest; for
                // example, 5003 rows deletes indexes 5000 to 5002, and 5001 remain after the new
                // insert. If listRecent returns null, the exception is logged and nothing is
                // inserted.
                List<HistoryItem> userHistories = listRecent();
                if (userHistories.size() > 5000) {
                    for (int index = 5000; index < userHistories.size(); index++) {
                        HistoryItem historyEntity = userHistories.get(index);
                        deleteById(historyEntity.getId());
                    }
                }
                item.setUser(CurrentUser.user);
                create(item);
                Map<String, String> params = new HashMap<>();
                params.put("url",item.getUrl());

            }
        } catch (Exception e) {
            DebugLog.e(e);
        }
    }

    public synchronized void clearAll() {
        try {
            List<HistoryItem> items = getDao2()
                    .queryBuilder().where()
                    .eq("user", CurrentUser.user)
                    .query();

            // Rows are deleted one at a time through delete2, and each failure is only logged
            // there.
            for (int index = 0; index < items.size(); index++) {
                HistoryItem item = items.get(index);
                delete2(item);
            }
        } catch (Exception e) {
            DebugLog.e(e);
        }
    }

    /**
     * Returns an empty HistoryItem, never null, for an empty url, no match or an error, so callers
     * must check its fields instead.
     */
    public HistoryItem findByUrl(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                List<HistoryItem> items = getDao2()
                        .queryBuilder().where()
                        .eq("url", url).and().eq("user", CurrentUser.user)
                        .query();
                if (items != null && items.size() > 0) {
                    return items.get(0);
                }
            }
        } catch (Exception e) {
            DebugLog.e(e);
        }
        return new HistoryItem();
    }

    public List<HistoryItem> listRecent() {
        try {
            List<HistoryItem> items = getDao2()
                    .queryBuilder()
                    .orderBy("createAt", false)
                    .where().eq("user", CurrentUser.user)
                    .query();
            return items;
        } catch (Exception e) {
            DebugLog.e(e);
        }
        return null;
    }

    public synchronized int updateVisit(HistoryItem item) {
        int result = 0;
        try {
            HistoryItem history = getDao2().queryBuilder()
                    .where().eq("url", item.getUrl())
                    .and().eq("user", CurrentUser.user)
                    .queryForFirst();
            // Nothing is written when no row matches, and the method then returns 0.
            if (history != null) {

                // The icon and title are replaced only by non-empty new values, so a visit
                // reported before the page title loads keeps the old title.
                if (item.getIconBytes() != null) {
                    history.setIconBytes(item.getIconBytes());
                }

                if (!TextUtils.isEmpty(item.getTitle())) {
                    history.setTitle(item.getTitle());
                }
                // 时间间隔大于5分钟
                if (System.currentTimeMillis() - history.getCreateAt() > 5 * 60 * 1000) {
                    // createAt is reset on every visit below, so the count grows only after a gap
                    // of over 300000 ms since the last visit; for example, visits every 4 minutes
                    // never raise it.
                    history.setVisitNum(history.getVisitNum() + 1);
                }
                history.setUrl(item.getUrl());
                history.setCreateAt(System.currentTimeMillis());
                history.setUser(CurrentUser.user);
                result = super.update(history);
            }
        } catch (Exception e) {
            DebugLog.e(e);
        }
        return result;
    }

}
