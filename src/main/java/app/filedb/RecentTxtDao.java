/*
 * Keeps a per-user list of recently opened texts keyed by originalId. Saving inserts a new entry
 * or refreshes the access time of an existing one; other calls rename, select or delete an entry,
 * and queryRecent lists entries newest first. Every lookup filters on UserAccount.currentUser as
 * well as originalId and acts only on the first match, so other users' entries stay untouched.
 * Errors are logged and swallowed, and the call then does nothing.
 */
package app.filedb;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.elbebex.filemanager.db.bean.RecentTxt;

import java.util.ArrayList;
import java.util.List;

import account.UserAccount;
import app.util4.DebugLog;
import orm.BaseDao;

/**
 * 最近文本记录的数据库操作，按当前用户区分
 */
public class RecentTxtDao extends BaseDao<RecentTxt> {

    public static RecentTxtDao instance;

    public static RecentTxtDao getInstance() {
        if (instance == null) {
            synchronized (RecentTxtDao.class) {
                if (instance == null) {
                    instance = new RecentTxtDao();
                }
            }
        }
        return instance;
    }

    public RecentTxtDao() {
        super(RecentTxt.class);
    }

    /**
     * 通过originalId 判断是否存在，存在则更新访问时间，否则插入
     */
    public void saveOrUpdate(RecentTxt recentTxt) {
        try {
            String originalId = recentTxt.getOriginalId();
            // When a row already exists, only its lastAccessTime is taken from the argument; the
            // argument's other fields are not written.
            List<RecentTxt> items = getDao().queryBuilder().where().eq("originalId", originalId).and().eq("user", UserAccount.currentUser).query();
            if (items != null && items.size() > 0) {
                items.get(0).setLastAccessTime(recentTxt.getLastAccessTime());
                updateTxt(items.get(0));
            } else {
                insertTxt(recentTxt);
            }
        } catch (Exception e) {
            DebugLog.error(e);
        }
    }

    /**
     * 通过originalId删除
     */
    public void deleteByOriginalId(String originalId) {
        try {
            List<RecentTxt> items = getDao().queryBuilder().where().eq("originalId", originalId).and().eq("user", UserAccount.currentUser).query();
            if (items != null && items.size() > 0) {
                // Removes only the first matching row; if several rows share this id and user, the
                // others remain.
                delete(items.get(0));
            }
        } catch (Exception e) {
            DebugLog.error(e);
        }
    }

    /**
     * 查询记录
     */
    public ArrayList<RecentTxt> queryRecent() {
        try {
            Dao<RecentTxt, Integer> dao = getDao();
            QueryBuilder<RecentTxt, Integer> queryBuilder = dao.queryBuilder();
            // Rows whose lastAccessTime is 0 are left out, so an entry with that time is hidden
            // without being deleted. Any error, including a failed cast to ArrayList, yields an
            // empty list rather than null.
            ArrayList<RecentTxt> recentTxts = (ArrayList<RecentTxt>) queryBuilder.orderBy("lastAccessTime", false)
                    .where().ne("lastAccessTime", 0).and().eq("user", UserAccount.currentUser).query();
            return recentTxts;
        } catch (Exception e) {
            DebugLog.error(e);
            return new ArrayList<RecentTxt>();
        }
    }

    /**
     * 插入一个新的text
     */
    public int insertTxt(RecentTxt txt) {
        return super.insert(txt);
    }

    /**
     * 更新
     */
    public int updateTxt(RecentTxt txt) {
        return super.update(txt);
    }

    /**
     * 更新下载文件的名称和地址
     */
    public void updateFileInfo(String originalId, String fileName, String filePath) {
        try {
            // Only the file name and path change; the access time, and so the entry's place in
            // queryRecent, stays the same.
            List<RecentTxt> items = getDao().queryBuilder().where().eq("originalId", originalId).and().eq("user", UserAccount.currentUser).query();
            if (items != null && items.size() > 0) {
                items.get(0).setFileName(fileName);
                items.get(0).setFilePath(filePath);
                updateTxt(items.get(0));
            }
        } catch (Exception e) {
            DebugLog.error(e);
        }
    }

    /**
     * 设置选中状态
     */
    public void setSelected(String originalIds, boolean isSelected) {
        try {
            // originalIds is matched as one single value, so each call marks at most one entry.
            List<RecentTxt> items = getDao().queryBuilder().where().eq("originalId", originalIds).and().eq("user", UserAccount.currentUser).query();
            if (items != null && items.size() > 0) {
                items.get(0).setDeleteSelected(isSelected);
                updateTxt(items.get(0));
            }
        } catch (Exception e) {
            DebugLog.error(e);
        }
    }
}
