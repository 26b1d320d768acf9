/*
 * Reads manual rules in three ways: an existence check by host, a lookup by URL, and a full
 * listing sorted newest first. Unlike the whitelist lookup, none of these queries filter by user.
 * Each method catches its own failures and returns false, null or a null list.
 */
package app.filedb;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.elbebex.filemanager.db.bean.AdvManualRule;

import java.util.List;

import app.util4.DebugLog;
import orm.BaseDao;

public class AdvManualRuleDao extends BaseDao<AdvManualRule> {

	public static AdvManualRuleDao instance;
	public static AdvManualRuleDao getInstance(){
        if (instance == null) {
            synchronized (AdvManualRuleDao.class){
                if(instance==null){
					instance=new AdvManualRuleDao();
                }
            }
        }
        return instance;
    }

    public AdvManualRuleDao() {
        super(AdvManualRule.class);
    }

	/**
	 * 该域名下是否存在规则
	 */
	public boolean hasRuleForHost(String host) {
		try {
			Dao<AdvManualRule, Integer> dao = getDao();
			List<AdvManualRule> files = dao.queryBuilder().where().eq("hostName", host).query();
			if(files != null) {
				// The answer for a host comes from hasItems applied to the matched rows, so an
				// empty result is passed there too rather than answered directly.
				return hasItems(files);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public AdvManualRule findByUrl(String url) {
		try {
			Dao<AdvManualRule, Integer> dao = getDao();
			List<AdvManualRule> files = dao.queryBuilder().where().eq("url", url).query();
			if(files != null && files.size() > 0) {
				return files.get(0);
			}
		} catch (Exception e) {
			DebugLog.error(e);
		}
		return null;
	}

	public List<AdvManualRule> queryAll() {
		List<AdvManualRule> rules = null;
		try {
			Dao<AdvManualRule, Integer> dao = getDao();
			QueryBuilder<AdvManualRule, Integer> queryBuilder = dao.queryBuilder();
			// Sorts descending on createAt; on a query error the method returns null, not an empty
			// list, so callers must check for null.
			rules = queryBuilder.orderBy("createAt", false).query();
		} catch (Exception e) {
			DebugLog.error(e);
		}
		return rules;
	}
	
}
