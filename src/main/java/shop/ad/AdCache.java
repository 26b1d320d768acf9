/*
 * Keeps ads per scene, both in memory and on disk. Each scene has a list in cacheMap, and all
 * lists are written together as one AdList file under the app's files directory, then read back on
 * init, where each ad is regrouped by its scene. Splash and popup ads also get their first image
 * copied into an image directory under the MD5 of its URL. After loading, files in that directory
 * that no ad points to are deleted. Disk and image work runs through AsyncTasks, while each list
 * change is synchronized on its list.
 */
package shop.ad;

import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.elbebex.shop.advertise.config.ShopAdConfig;

import threads.TaskRunner;

import task.AsyncTasks;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import common.FileUtils;
import common.Logger;

import core.FileChecker;

import host.AppContextHolder;

import image.ImageRequestManager;

import proto.Ad;
import proto.AdItem;
import proto.AdList;

import hash.HashUtils;

public class AdCache {

    public final String dirPath = AppContextHolder.getAppContext().getFilesDir().getAbsolutePath() +
            File.separator + "pzshop" + File.separator + "ad" + File.separator;
    public final String imageDirPath = dirPath + "image" + File.separator;

    public final ConcurrentHashMap<String, CopyOnWriteArrayList<Ad>> cacheMap = new ConcurrentHashMap<>();

    /**
     * Set before the background load starts, so a repeated init does not load the file twice.
     */
    public boolean initialized = false;

    public void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        AsyncTasks.run(this::initCache);
    }

    private Object initCache(TaskRunner.Context context) {
        // Ads are regrouped by their scene field, and this load applies no per-scene limit.
        List<Ad> ads = readCachedAds();
        if (ads != null) {
            for (Ad ad : ads) {
                String scene = ad.getScene();
                CopyOnWriteArrayList<Ad> list = listFor(scene);
                synchronized (list) {
                    list.add(ad);
                }
            }
            for (Map.Entry<String, CopyOnWriteArrayList<Ad>> entry : cacheMap.entrySet()) {
                List<Ad> list = entry.getValue();
                Logger.log("100000-, 缓存初始化完成 场景：" + entry.getKey() + " 数量：" + list.size());
            }
            // Runs only after the lists are filled, since an image counts as referenced only by an
            // ad in cacheMap.
            clearExpiredImages();
        }
        return "";
    }

    public final void clearExpiredImages() {
        List<Ad> ads = new ArrayList<>();
        for (Map.Entry<String, CopyOnWriteArrayList<Ad>> entry : cacheMap.entrySet()) {
            List<Ad> list = entry.getValue();
            ads.addAll(list);
        }
        // With no ads in memory every file would count as unreferenced, so the images are kept
        // instead of all being deleted.
        if (ads.isEmpty()) {
            return;
        }
        File imageDir = new File(imageDirPath);
        if (!FileChecker.exists(imageDir.getAbsolutePath())) {
            Logger.log("100000-, 清理过期图片：图片目录不存在");
            return;
        }
        try {
            File[] imageFiles = imageDir.listFiles();
            if (imageFiles == null || imageFiles.length == 0) {
                Logger.log("100000-, 清理过期图片：图片数量为空");
                return;
            }
            int cleanCount = 0;
            for (File file : imageFiles) {
                // Each file is compared against the hash of every ad's first image URL, so the
                // cost grows with the number of files times the number of ads.
                if (isNotReferenced(file.getName(), ads)) {
                    file.delete();
                    cleanCount++;
                }
            }
            Logger.log("100000-, 清理过期图片完成 删除数量： " + cleanCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isNotReferenced(String fileName, List<Ad> list) {
        if (list == null || list.isEmpty()) return true;
        for (Ad ad : list) {
            String imageUrl = getImageUrl(ad);
            String cacheFile = hashUrl(imageUrl);
            // An empty hash from a failed hashUrl never matches a file name.
            if (!TextUtils.isEmpty(cacheFile) && cacheFile.equals(fileName)) {
                return false;
            }
        }
        return true;
    }

    public final List<Ad> readCachedAds() {
        AdList adList = readCacheFile();
        if (adList == null) {
            // A missing or unreadable cache file yields an empty list.
            return Collections.emptyList();
        }
        return adList.getAds();
    }


    /**
     * Returns null when the bytes cannot be read or do not parse as an AdList.
     */
    public final AdList readCacheFile() {
        File dataFile = getCacheFile();
        String filePath = dataFile.getAbsolutePath();
        byte[] bytes = FileUtils.readBytes(filePath);
        if (bytes == null) {
            return null;
        }
        try {
            return AdList.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return null;
    }

    public final File getCacheFile() {
        String filePath = dirPath + "data.cache";
        File dataFile = new File(filePath);
        try {
            // Only the parent directories are created; the file itself is not created here.
            if (!dataFile.exists()) {
                dataFile.getParentFile().mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataFile;
    }

    public void cacheAds(final List<Ad> ads) {
        if (ads == null || ads.isEmpty()) {
            return;
        }
        // A null or empty list returns at once, so no save is scheduled.
        AsyncTasks.run(context -> cacheAdList(ads, context));
    }

    private Object cacheAdList(List<Ad> ads, TaskRunner.Context context) {
        for (Ad ad : ads) {
            // 缓存 ad
            String scene = ad.getScene();
            // Only these three scenes are kept, each capped by its own configured count; an ad of
            // any other scene is not added.
            if ("splash".equals(scene)) {
                addWithLimit(ad, ShopAdConfig.getInstance().getSplashCacheCount());
            } else if ("popup".equals(scene)) {
                addWithLimit(ad, ShopAdConfig.getInstance().getPopupCacheCount());
            } else if ("feed".equals(scene)) {
                addWithLimit(ad, ShopAdConfig.getInstance().getFeedCacheCount());
            }
            if (isPriorityAd(ad)) {
                cacheAdImage(ad);
            }
        }
        // One save runs for the whole batch, after every ad has been added.
        saveCacheAsync();
        return "";
    }

    public final boolean isPriorityAd(Ad ad) {
        if (ad == null) {
            return false;
        }
        return "splash".equals(ad.getScene()) || "popup".equals(ad.getScene());
    }

    public final void addWithLimit(Ad ad, int limit) {
        String scene = ad.getScene();
        // A limit below 1 still keeps one ad.
        limit = Math.max(limit, 1);
        CopyOnWriteArrayList<Ad> list = listFor(scene);
        // Locking the list makes the size check, the removal and the append one step against
        // fetchCache, which the list's own per-call locking would not do. For example, with a
        // limit of 3, adding d to [a, b, c] gives [b, c, d].
        synchronized (list) {
            if (list.size() >= limit) {
                list.remove(0);
            }
            list.add(ad);
        }
        Logger.log("100000-, 检查缓存数量3 场景：" + ad.getScene() + " 数量：" + list.size() + " 限制：" + limit);
    }

    public final void saveCacheAsync() {
        AsyncTasks.run(this::saveCacheFile);
    }

    private Object saveCacheFile(TaskRunner.Context context) {
        // With no scenes in memory nothing is written, so the file keeps its previous contents.
        if (cacheMap.isEmpty()) {
            return "";
        }
        List<Ad> ads = new ArrayList<>();
        for (Map.Entry<String, CopyOnWriteArrayList<Ad>> entry : cacheMap.entrySet()) {
            // Scenes are flattened into one list. Each Ad carries its own scene, which initCache
            // uses to rebuild the map.
            ads.addAll(entry.getValue());
        }
        try {
            AdList adList = AdList.newBuilder().addAllAds(ads).build();
            File dataFile = getCacheFile();
            String path = dataFile.getAbsolutePath();
            FileUtils.writeBytes(path, adList.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("100000-, 转json失败 " + e.getMessage());
        }
        return "";
    }

    /**
     * The scene's list; a missing one is created and put in the map in one step, so two threads
     * share the same list.
     */
    private CopyOnWriteArrayList<Ad> listFor(String scene) {
        CopyOnWriteArrayList<Ad> list = new CopyOnWriteArrayList<>();
        CopyOnWriteArrayList<Ad> existing = cacheMap.putIfAbsent(scene, list);
        return existing != null ? existing : list;
    }

    public Ad fetchCache(final String scene) {
        List<Ad> list = cacheMap.get(scene);
        if (list == null || list.isEmpty()) {
            Logger.log("100000-, fetchCache 场景：" + scene + " 缓存数量：0");
            return null;
        }
        Logger.log("100000-, fetchCache 场景：" + scene + " 缓存数量：" + list.size());
        // 取出最后一条并移到队首，轮换展示
        Ad ad;
        synchronized (list) {
            // Moves the last ad to the front and returns it, so repeated calls cycle through the
            // list: [a, b, c] returns c and leaves [c, a, b], and the next call returns b and
            // leaves [b, c, a]. The ad stays in the cache.
            int index = list.size() - 1;
            ad = list.remove(index);
            list.add(0, ad);
        }
        // The new order is saved, so the rotation carries on after a reload.
        saveCacheAsync();
        return ad;
    }

    public void cacheAdImage(Ad ad) {
        if (ad == null) {
            return;
        }

        String url = getImageUrl(ad);
        String imagePath = getImagePath(ad);
        // If a file already exists under the URL's hash, the image is not fetched again.
        if (!TextUtils.isEmpty(imagePath) && FileChecker.exists(imagePath)) {
            Logger.log("100000-, 本地图片存在 " + ad.getScene());
            return;
        }

        Logger.log("100000-, 开始缓存图片 " + ad.getScene() + " " + url);
        AsyncTasks.run(context -> cacheImage(url, ad, context));
    }

    private Object cacheImage(String url, Ad ad, TaskRunner.Context context) {
        // Fetches the image as a file through the image loader, then copies it under the hashed
        // name. If the fetch fails nothing is copied, and a later cacheAdImage call finds no file
        // and tries again.
        File cachedFile = getCachedFile(url);
        if (cachedFile != null && FileChecker.exists(cachedFile.getAbsolutePath())) {
            File imageFile = getImageFile(hashUrl(url));
            if (FileUtils.copy(cachedFile, imageFile)) {
                Logger.log("100000-, 缓存成功 " + ad.getScene() + " " + url);
            }
        }
        return "";
    }

    /**
     * Blocks on get() until the loader returns a file, so it must run off the main thread. An
     * empty URL or any exception gives null.
     */
    @WorkerThread
    public final File getCachedFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            ImageRequestManager requestManager = ImageRequestManager.with(AppContextHolder.getContext());
            return requestManager
                    .load(url)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final File getImageFile(String cacheFile) {
        String filePath = imageDirPath + cacheFile;
        File dataFile = new File(filePath);
        try {
            if (!dataFile.exists()) {
                dataFile.getParentFile().mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataFile;
    }

    /**
     * The image URL is the first URL of the ad's first item; a missing level at any point gives an
     * empty string.
     */
    public final String getImageUrl(Ad ad) {
        if (ad == null) {
            return "";
        }
        List<AdItem> items = ad.getItems();
        if (items == null || items.isEmpty()) {
            return "";
        }
        AdItem item = items.get(0);
        if (item == null) {
            return "";
        }
        List<String> urls = item.getUrls();
        if (urls == null || urls.size() <= 0) {
            return "";
        }
        return urls.get(0);
    }

    public String getImagePath(Ad ad) {
        String imageUrl = getImageUrl(ad);
        File imageFile = getImageFile(hashUrl(imageUrl));
        return imageFile.getAbsolutePath();
    }

    /**
     * Image files are named by the MD5 of their URL. On failure this returns an empty string,
     * which isNotReferenced never matches.
     */
    public final String hashUrl(String url) {
        try {
            return HashUtils.md5(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
