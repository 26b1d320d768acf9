package com.ralvetix.bean;

/**
 * One entry of the package-name mapping (asset wkpkname_mapping.json): a package and its app name.
 */
public class AppPkInfo {
    private String pk_name;
    private String app_name;

    public String getPk_name() {
        return pk_name;
    }

    public String getApp_name() {
        return app_name;
    }
}
