package admodel;

import android.os.SystemClock;

/**
 * Stand-in for the in-house ad SDK's loaded-ad model (an ad service, not rebuilt): which request
 * gave it (position, code id, network, price, level), what it shows, and which of its events were
 * reported. T is the network's ad object; K and V its view and data types.
 */
public class AdInfo<T, K, V> {
    public String posId;
    public String di;
    public String dsp;
    public String requestId;
    public String originalRequestId;
    public String newsId;
    public String scene;
    public String showScene;
    public String logTag = "ad";
    public String source;
    public String adType;
    public String title;
    public String name;
    public String keyword;
    public String label;
    public String oid;
    public String oidInfo;
    public String pvid;
    public String act;
    public String taichi;
    public String appName;
    public String packageName;
    public String keywords;
    public String materialText;
    public String downloadUrl;
    public String logo;
    public String landingUrl;
    public String video;
    public String respButtonWord;
    public String showButtonWord;
    public int bidMode;
    public java.util.List<String> urls;
    public int sdkType;
    public int bidType;
    public int price;
    public int cpm;
    public int cpmType;
    public int level;
    public int adLevel;
    public int adChanged;
    public int template;
    public int materialType;
    public int minPrice;
    public int maxPrice;
    public int ratio;
    public int status;
    public int style;
    public int displayType;
    public int pos;
    public int clickX;
    public int clickY;
    public int turnTime;
    public int bidCpmFlag;
    public long startTime;
    public long expireTime;
    public boolean used;
    public boolean blocked;
    public boolean direct;
    public boolean fromCache;
    public boolean cached;
    public boolean download;
    public boolean directClose;
    public boolean showReported;
    public boolean showCallbackReported;
    public boolean dislikeReported;
    public boolean dislikeMarked;
    public boolean installReported;

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getDi() {
        return di;
    }

    public void setDi(String di) {
        this.di = di;
    }

    public String getDsp() {
        return dsp;
    }

    public void setDsp(String dsp) {
        this.dsp = dsp;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getOriginalRequestId() {
        return originalRequestId;
    }

    public void setOriginalRequestId(String originalRequestId) {
        this.originalRequestId = originalRequestId;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getShowScene() {
        return showScene;
    }

    public void setShowScene(String showScene) {
        this.showScene = showScene;
    }

    public String getLogTag() {
        return logTag;
    }

    public void setLogTag(String logTag) {
        this.logTag = logTag;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getOidInfo() {
        return oidInfo;
    }

    public void setOidInfo(String oidInfo) {
        this.oidInfo = oidInfo;
    }

    public String getPvid() {
        return pvid;
    }

    public void setPvid(String pvid) {
        this.pvid = pvid;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public String getTaichi() {
        return taichi;
    }

    public void setTaichi(String taichi) {
        this.taichi = taichi;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setMaterial(String material) {
        this.materialText = material;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getRespButtonWord() {
        return respButtonWord;
    }

    public void setRespButtonWord(String respButtonWord) {
        this.respButtonWord = respButtonWord;
    }

    public String getShowButtonWord() {
        return showButtonWord;
    }

    public void setShowButtonWord(String showButtonWord) {
        this.showButtonWord = showButtonWord;
    }

    public int getBidMode() {
        return bidMode;
    }

    public void setBidMode(int bidMode) {
        this.bidMode = bidMode;
    }

    public java.util.List<String> getUrls() {
        return urls;
    }

    public void setUrls(java.util.List<String> urls) {
        this.urls = urls;
    }

    public int getSdkType() {
        return sdkType;
    }

    public void setSdkType(int sdkType) {
        this.sdkType = sdkType;
    }

    public int getBidType() {
        return bidType;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getCpm() {
        return cpm;
    }

    public void setCpm(int cpm) {
        this.cpm = cpm;
    }

    public int getCpmType() {
        return cpmType;
    }

    public void setCpmType(int cpmType) {
        this.cpmType = cpmType;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getAdLevel() {
        return adLevel;
    }

    public void setAdLevel(int adLevel) {
        this.adLevel = adLevel;
    }

    public int getAdChanged() {
        return adChanged;
    }

    public void setAdChanged(int adChanged) {
        this.adChanged = adChanged;
    }

    public int getTemplate() {
        return template;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public int getMaterialType() {
        return materialType;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getClickX() {
        return clickX;
    }

    public void setClickX(int clickX) {
        this.clickX = clickX;
    }

    public int getClickY() {
        return clickY;
    }

    public void setClickY(int clickY) {
        this.clickY = clickY;
    }

    public int getTurnTime() {
        return turnTime;
    }

    public void setTurnTime(int turnTime) {
        this.turnTime = turnTime;
    }

    public int getBidCpmFlag() {
        return bidCpmFlag;
    }

    public void setBidCpmFlag(int bidCpmFlag) {
        this.bidCpmFlag = bidCpmFlag;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean isDirect() {
        return direct;
    }

    public void setDirect(boolean direct) {
        this.direct = direct;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public boolean isDirectClose() {
        return directClose;
    }

    public void setDirectClose(boolean directClose) {
        this.directClose = directClose;
    }

    public boolean isShowReported() {
        return showReported;
    }

    public void setShowReported(boolean showReported) {
        this.showReported = showReported;
    }

    public boolean isShowCallbackReported() {
        return showCallbackReported;
    }

    public void setShowCallbackReported(boolean showCallbackReported) {
        this.showCallbackReported = showCallbackReported;
    }

    public boolean isDislikeReported() {
        return dislikeReported;
    }

    public void setDislikeReported(boolean dislikeReported) {
        this.dislikeReported = dislikeReported;
    }

    public boolean isDislikeMarked() {
        return dislikeMarked;
    }

    public void setDislikeMarked(boolean dislikeMarked) {
        this.dislikeMarked = dislikeMarked;
    }

    public boolean isInstallReported() {
        return installReported;
    }

    public void setInstallReported(boolean installReported) {
        this.installReported = installReported;
    }

    /** Fills the request's fields in; the ad expires expireMs after now. */
    public void fromRequest(AdRequest request, long expireMs) {
        posId = request.getPosId();
        di = request.getCodeId();
        dsp = request.getSource();
        requestId = request.getRequestId();
        originalRequestId = request.getRequestId();
        scene = request.getScene();
        logTag = request.getTag();
        sdkType = request.getSdkType();
        bidType = request.getBidType();
        price = request.getPrice();
        cpm = request.getCpm();
        ratio = request.getRatio();
        level = request.getLevel();
        adLevel = request.getAdLevel();
        adType = request.getStyle();
        startTime = request.getStartTime();
        expireTime = SystemClock.elapsedRealtime() + expireMs;
    }

    public String getTag() {
        return logTag;
    }

    public String getAddi() {
        return di;
    }

    public String getRit() {
        return di;
    }

    public String getUniqueId() {
        return requestId + "_" + di;
    }

    public boolean isExpired() {
        return expireTime > 0 && SystemClock.elapsedRealtime() > expireTime;
    }

    /** The ad lost a bid to another: it will not be shown. */
    public void notifyLose(int winPrice, String reason, int winSdkType) {
        used = true;
    }
}
