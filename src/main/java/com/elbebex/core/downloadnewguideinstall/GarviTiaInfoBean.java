package com.elbebex.core.downloadnewguideinstall;

/**
 * One app download that the install guide follows: its download id, package and APK, how it was
 * started (use mode, advertiser, extra JSON), its status (200 = downloaded), its type (500 =
 * installed, 502 = expired), when it started and for how many hours the guide stays valid.
 */
public class GarviTiaInfoBean {
    private long downlaodId;
    private String pkg;
    private String apkPath;
    private String useMode;
    private boolean showtask;
    private int status;
    private int downloadType;
    private String extra;
    private String advId;
    private long startDownloadTime;
    private int effective;
    private boolean apkError;

    public long getDownlaodId() {
        return downlaodId;
    }

    public void setDownlaodId(long downlaodId) {
        this.downlaodId = downlaodId;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public String getUseMode() {
        return useMode;
    }

    public void setUseMode(String useMode) {
        this.useMode = useMode;
    }

    public boolean isShowtask() {
        return showtask;
    }

    public void setShowtask(boolean showtask) {
        this.showtask = showtask;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getAdvId() {
        return advId;
    }

    public void setAdvId(String advId) {
        this.advId = advId;
    }

    public long getStartDownloadTime() {
        return startDownloadTime;
    }

    public void setStartDownloadTime(long startDownloadTime) {
        this.startDownloadTime = startDownloadTime;
    }

    public int getEffective() {
        return effective;
    }

    public void setEffective(int effective) {
        this.effective = effective;
    }

    public boolean isApkError() {
        return apkError;
    }

    public void setApkError(boolean apkError) {
        this.apkError = apkError;
    }
}
