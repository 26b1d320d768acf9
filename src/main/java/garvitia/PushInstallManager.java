package garvitia;

import com.elbebex.core.downloadnewguideinstall.GarviTiaInfoBean;

import prefs.PrefStore;

import apk.ApkUtils;

import appcore.AppContextHolder;

public class PushInstallManager {
    public String prefKey = "push_garvitia";
    public GarviTiaDao dao;
    public static PushInstallManager instance;

    public static PushInstallManager getInstance() {
        if (instance == null) {
            instance = new PushInstallManager();
        }
        return instance;
    }

    public PushInstallManager() {
        dao = new GarviTiaDao();
    }

    /**
     * 是否已经下载成功：成功返回下载 id，已安装返回 -1，否则返回 0
     */
    public long getDownloadId(String pkgName) {
        // Ids are stored per package in the push_garvitia preference file, with 0 when absent.
        // A record that is neither downloaded (200) nor installed is deleted, so later calls
        // return 0.
        long id = PrefStore.getFileLong(prefKey, pkgName, 0);
        GarviTiaInfoBean bean = dao.getByDownloadId(AppContextHolder.getAppContext(),
                id);
        if (bean == null) {
            return 0;
        }
        if (bean.getStatus() == 200) {
            return bean.getDownlaodId();
        } else {
            if (ApkUtils.isInstalled(
                    AppContextHolder.getAppContext(), pkgName)) {
                return -1;
            }
            dao.delete(AppContextHolder.getAppContext(), bean);
        }
        return 0;
    }
}
