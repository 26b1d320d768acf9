/*
 * Groups ads by their di value, each group being a TreeSet of soft references ordered by the
 * comparator given to setComparator, so the collector may reclaim any entry. add prunes every
 * group before inserting. peekBest takes the head of each group, re-ranks those heads with
 * AdComparator and returns the overall first. pop then takes that ad out of its group by identity.
 * removeExpired drops any whole group that holds a status-2 ad. Groups created while the
 * comparator is null fall back to natural ordering, which SoftReference does not support, so the
 * comparator must be set before the first add.
 */
package app.cache;

import android.text.TextUtils;

import app.adreport.AdReporter;
import admodel.AdInfo;
import adlog.AdLog;
import adsort.AdComparator;

import java.lang.ref.SoftReference;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeSet;

public class AdCache implements CacheContract<AdInfo> {

    /**
     * Maps di to its group; entries stay in the map even after purging empties them, and empty or
     * null keys are skipped by purging, ranking and dumping.
     */
    public HashMap<String, TreeSet<SoftReference<AdInfo>>> cache;
    /**
     * Each group's TreeSet captures this comparator when the group is created, so a later change
     * affects only groups created afterwards.
     */
    public Comparator<SoftReference<AdInfo>> comparator;

    public AdCache() {
        cache = new HashMap<>();
    }

    @Override
    public void removeExpired() {
        // Removal goes through the key-set iterator so the map can shrink during the walk; despite
        // the name, expiry is not checked here, only failure status.
        if (cache.size() > 0) {
            Iterator<String> it = cache.keySet().iterator();
            while (it.hasNext()) {
                String adCode = it.next();
                //如果数据组里有失败了，则清除掉数据组
                if (hasFailedAd(adCode, cache)) {
                    it.remove();
                }
            }
        }
    }

    @Override
    public boolean add(AdInfo adInfo) {
        // Every add costs a full pass over all groups, reporting and dropping expired ads before
        // the new one goes in.
        purgeExpiredIn(cache);

        //添加时，根据广告的di分类放在各自的treeset
        TreeSet<SoftReference<AdInfo>> treeSet = cache.get(adInfo.getDi());
        if (treeSet == null) {
            treeSet = new TreeSet<>(comparator);
            cache.put(adInfo.getDi(), treeSet);
        }
        // TreeSet treats references the comparator ranks as equal as duplicates, so such an ad is
        // silently not stored while add still returns true.
        treeSet.add(new SoftReference<>(adInfo));
        return true;
    }

    /**
     * Works on the map passed in rather than the field; emptied groups keep their key.
     */
    public final void purgeExpiredIn(HashMap<String, TreeSet<SoftReference<AdInfo>>> cache) {
        if (cache != null && cache.size() > 0) {
            Iterator<String> keySet = cache.keySet().iterator();
            while (keySet.hasNext()) {
                String key = keySet.next();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                purgeSet(cache.get(key));
            }
        }
    }

    //清除过期的
    public final void purgeSet(TreeSet<SoftReference<AdInfo>> treeSet) {
        if (treeSet != null) {
            Iterator<SoftReference<AdInfo>> it = treeSet.iterator();
            while (it.hasNext()) {
                SoftReference<AdInfo> rf = it.next();
                if (rf == null) {
                    it.remove();
                    continue;
                }
                AdInfo tempAd = rf.get();
                //软引用已被回收
                if (tempAd == null) {
                    it.remove();
                    continue;
                }

                if (tempAd.isExpired()) {
                    AdReporter.reportPopAddDestroy(tempAd);
                    it.remove();
                }
            }
        }
    }

    /**
     * getSet purges the group first, then the search matches by reference identity, not equals,
     * and removes only the first match; a null ad or unknown di returns false.
     */
    public boolean remove(AdInfo adInfo) {
        if (adInfo != null) {
            TreeSet<SoftReference<AdInfo>> treeSet = getSet(adInfo.getDi());
            if (treeSet != null && treeSet.size() > 0) {
                Iterator<SoftReference<AdInfo>> it = treeSet.iterator();
                while (it.hasNext()) {
                    SoftReference<AdInfo> rf = it.next();
                    if (rf == null) {
                        continue;
                    }
                    AdInfo item = rf.get();
                    if (item == adInfo) {
                        it.remove();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    //获取缓存中单次出价最高的
    public AdInfo peekBest() {
        // Ranks in two steps: the first entry of each group under its own comparator, then those
        // heads under AdComparator. Nothing is purged here, so an expired head not yet pruned can
        // win, and a group whose head referent was reclaimed contributes nothing even if later
        // entries are alive.
        TreeSet<AdInfo> tempSetAll = new TreeSet<>(new AdComparator());
        for (String key : cache.keySet()) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }

            //每个addi均有各自的数据组，取各组排在首位的数据
            TreeSet<SoftReference<AdInfo>> treeSet = cache.get(key);
            if (treeSet != null && !treeSet.isEmpty()) {
                SoftReference<AdInfo> soft = treeSet.first();
                if (soft != null && soft.get() != null) {
                    tempSetAll.add(soft.get());
                }
            }
        }

        logRank(tempSetAll);

        AdInfo best = null;
        if (tempSetAll.size() > 0) {
            best = tempSetAll.first();
            tempSetAll.clear();
        }
        return best;
    }

    /**
     * Purges in place and returns the live set itself, or null when the di has no group.
     */
    public TreeSet<SoftReference<AdInfo>> getSet(String di) {
        TreeSet<SoftReference<AdInfo>> set = cache.get(di);
        purgeSet(set);
        return set;
    }

    /**
     * Answers true on the first live ad with status 2; reclaimed and null references are skipped,
     * and an unknown key gives false.
     */
    public final boolean hasFailedAd(String key, HashMap<String, TreeSet<SoftReference<AdInfo>>> tempMap) {
        boolean isFailed = false;
        TreeSet<SoftReference<AdInfo>> treeSet = tempMap.get(key);
        if (treeSet != null && treeSet.size() > 0) {
            Iterator<SoftReference<AdInfo>> it = treeSet.iterator();
            while (it.hasNext()) {
                SoftReference<AdInfo> rf = it.next();
                if (rf == null) {
                    continue;
                }
                AdInfo ai = rf.get();
                if (ai == null) {
                    continue;
                }
                // 状态2表示失败
                if (ai.getStatus() == 2) {
                    isFailed = true;
                    break;
                }
            }
        }
        return isFailed;
    }

    /**
     * Logs every group without checking the debug flag itself; reclaimed referents get a
     * placeholder line and nothing is removed.
     */
    public void dump(String tag) {
        for (String key : cache.keySet()) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            AdLog.log(tag, "---------------------------------cache start--- di = " + key + "  --------------------------------------");
            TreeSet<SoftReference<AdInfo>> treeSet = cache.get(key);
            if (treeSet != null && treeSet.size() > 0) {
                for (SoftReference<AdInfo> rf : treeSet) {
                    if (rf == null) {
                        continue;
                    }
                    AdInfo ai = rf.get();
                    if (ai != null) {
                        AdLog.log(tag, "                dsp = " + ai.getDsp() + " di = " + ai.getDi() + " cpm = " + ai.getCpm() + " oid: " + ai.getOid() + " isExpired: " + ai.isExpired());
                    } else {
                        AdLog.log(tag, "SoftReference data is null");
                    }
                }
            } else {
                AdLog.log(tag, "all data is empty treeSet: " + treeSet);
            }
            AdLog.log(tag, "------------------------------------cache end-------------------------------------------------");
        }
    }

    /**
     * Every line uses the log tag of the top-ranked ad; the non-empty check makes first() safe.
     */
    public final void logRank(TreeSet<AdInfo> tempSetAll) {
        if (AdLog.isDebug() && tempSetAll.size() > 0) {
            AdInfo top = tempSetAll.first();
            AdLog.log(top.getLogTag(), "rank di start==========================");
            for (AdInfo item : tempSetAll) {
                AdLog.log(top.getLogTag(), "addi: " + item.getDi() + " adsrc: " + item.getDsp() + " ecpm: " + item.getCpm() + " ratio: " + item.getRatio() + " oid: " + item.getOidInfo() + " bidtype:" + item.getBidType());
            }
            AdLog.log(top.getLogTag(), "rank di end ==========================");
        }
    }

    public void setComparator(Comparator<SoftReference<AdInfo>> comparator) {
        this.comparator = comparator;
    }

    @Override
    public AdInfo pop() {
        AdInfo best = peekBest();
        remove(best);
        return best;
    }
}
