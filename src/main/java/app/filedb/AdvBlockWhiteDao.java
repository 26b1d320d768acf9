/*
 * Looks up a whitelist entry by host name for the current user, through one shared DAO created on
 * first use; the first match is returned, otherwise null.
 */
package app.filedb;

import com.j256.ormlite.dao.Dao;
import com.elbebex.filemanager.db.bean.AdvBlockWhite;

import java.util.List;

import account.UserAccount;
import app.util4.DebugLog;
import orm.BaseDao;

public class AdvBlockWhiteDao extends BaseDao<AdvBlockWhite> {

	public static AdvBlockWhiteDao instance;

	/**
	 * Creates the shared instance on the first call, locking on the class so that concurrent first
	 * calls build only one.
	 */
	public static AdvBlockWhiteDao getInstance(){
        if (instance == null) {
            synchronized (AdvBlockWhiteDao.class){
                if(instance==null){
                    instance=new AdvBlockWhiteDao();
                }
            }
        }
        return instance;
    }

    public AdvBlockWhiteDao() {
        super(AdvBlockWhite.class);
    }

	public AdvBlockWhite findByHost(String host) {
		try {
			Dao<AdvBlockWhite, Integer> dao = getDao();
			// Filters on both host and current user, so a host whitelisted only under another user
			// is not found; any query error is logged and yields null.
			List<AdvBlockWhite> files = dao.queryBuilder().where().eq("hostName", host).and().eq("user", UserAccount.currentUser).query();
			if(files != null && files.size() > 0) {
				return files.get(0);
			}
		} catch (Exception e) {
			DebugLog.error(e);
		}
		return null;
	}

}
