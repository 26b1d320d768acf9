/*
 * Caches bid ads per key, each key holding a soft reference to an AdComparator-ordered TreeSet, so
 * a key's whole set can be reclaimed at once. addToCache fills the sets. getFirstValid, hasMore,
 * getCacheCounts and peekTop scan them, and all but getFirstValid drop and report expired or
 * blocked ads as they go. peekTop and peekTopList rank across every key. removeItem and removeAll
 * look sets up by the ad's di, so they only reach an ad stored under a key equal to its di. The
 * tag from setTag labels logs and reports.
 */
package app.cache;

import android.text.TextUtils;

import app.adreport.AdReporter;
import admodel.AdInfo;
import admodel.AdRequest;
import adlog.AdLog;
import adsort.AdComparator;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class BidCpmCache {
    /**
     * Stays null until the first non-empty addToCache; every reader checks for null first.
     */
    public HashMap<String, SoftReference<TreeSet<AdInfo>>> cache;
    public String tag;

    /**
     * A null or empty list changes nothing, not even creating the map; null and blocked ads are
     * skipped but expiry is not checked, and ads AdComparator ranks equal to one already present
     * are dropped by the TreeSet.
     */
    public void addToCache(String key, List<AdInfo> data) {
        if (AdLog.isDebug()) {
            AdLog.log(tag, "bid cpm add cache adCode:" + key + "; list:" + (data == null ? 0 : data
                    .size()));
        }
        if (data != null && data.size() > 0) {
            if (cache == null) {
                cache = new HashMap<>();
            }
            SoftReference<TreeSet<AdInfo>> sr = cache.get(key);
            // The referent may already have been reclaimed, in which case a fresh set replaces it
            // below.
            TreeSet<AdInfo> treeSet = sr != null ? sr.get() : null;
            if (treeSet == null) {
                treeSet = new TreeSet<>(new AdComparator());
                // Only the soft reference goes into the map; the local variable keeps the set
                // reachable while the loop fills it.
                sr = new SoftReference<>(treeSet);
                cache.put(key, sr);
            }

            for (int i = 0; i < data.size(); i++) {
                AdInfo ai = data.get(i);
                if (ai == null || ai.isBlocked()) {
                    continue;
                }
                treeSet.add(ai);
            }
        }
    }

    /**
     * Walks in AdComparator order and returns the first ad neither expired nor blocked, or null;
     * unlike the other scans it removes nothing.
     */
    public AdInfo getFirstValid(String key) {
        AdLog.log(tag, "bid cpm cache getCache adCode = " + key);
        AdInfo ai = null;
        if (cache != null && cache.size() > 0) {
            SoftReference<TreeSet<AdInfo>> sr = cache.get(key);
            if (sr != null) {
                TreeSet<AdInfo> treeSet = sr.get();
                if (treeSet != null && treeSet.size() > 0) {
                    for (AdInfo temp : treeSet) {
                        if (!temp.isExpired() && !temp.isBlocked()) {
                            ai = temp;
                            AdLog.log(tag, "bid cpm getCache WINNER SRC:" + ai.getDsp() + ";addi:" + ai.getDi() + ";cpm:" + ai.getCpm() + ";LEVEL:" + ai
                                    .getLevel() + ";TITLE:" + ai.getTitle());
                            break;
                        }
                    }
                }
            }
        }
        return ai;
    }

    /**
     * Returns {valid, dropped} summed over all keys, removing each expired or blocked ad and
     * reporting it with reason 3; e.g. a set of three with one expired yields {2, 1} and keeps
     * two. Returns null when the map is null or empty, and reclaimed sets count nothing.
     */
    public int[] getCacheCounts() {
        if (cache != null && cache.size() > 0) {
            int validCount = 0;
            int expiredCount = 0;
            Iterator<String> keySet = cache.keySet().iterator();
            while (keySet.hasNext()) {
                String key = keySet.next();
                SoftReference<TreeSet<AdInfo>> sr = cache.get(key);
                if (sr != null) {
                    TreeSet<AdInfo> treeSet = cache.get(key).get();
                    if (treeSet != null) {
                        Iterator<AdInfo> iterator = treeSet.iterator();
                        while (iterator.hasNext()) {
                            AdInfo temp = iterator.next();
                            if (temp.isExpired() || temp.isBlocked()) {
                                expiredCount++;
                                iterator.remove();
                                AdReporter.reportNoLoad(temp, tag, 3);
                            } else {
                                validCount++;
                            }
                        }
                    }
                }
            }
            int[] result = {validCount, expiredCount};
            return result;
        }
        return null;
    }

    /**
     * Returns null for a null or empty set and an empty list when nothing is valid; the size check
     * follows the add, so a count of 0 still returns one ad.
     */
    public final List<AdInfo> collectValid(TreeSet<AdInfo> treeSet, int count) {
        List<AdInfo> newList = null;
        if (treeSet != null && treeSet.size() > 0) {
            Iterator iterator = treeSet.iterator();
            newList = new ArrayList<>();
            while (iterator.hasNext()) {
                AdInfo temp = (AdInfo) iterator.next();
                if (temp == null || temp.isExpired() || temp.isBlocked()) {
                    continue;
                }
                newList.add(temp);
                if (newList.size() >= count) {
                    break;
                }
            }
        }
        return newList;
    }

    /**
     * isValidType picks the mode: when false a single valid ad is enough, when true count valid
     * ads are needed. Invalid ads are reported and removed only up to the point of return; e.g.
     * count 3 over valid, expired, valid, valid removes the expired one and returns true on the
     * third valid ad.
     */
    public boolean hasMore(AdRequest adRequest, int count) {
        if (cache != null) {
            SoftReference<TreeSet<AdInfo>> sr = cache.get(adRequest.getAdCode());
            boolean isOnetoMulti = isValidType(adRequest.getCacheType(), adRequest.getOldType());
            if (sr != null) {
                TreeSet<AdInfo> treeSet = sr.get();
                int validCacheCount = 0;
                if (treeSet != null && treeSet.size() > 0) {
                    Iterator<AdInfo> iterator = treeSet.iterator();
                    while (iterator.hasNext()) {
                        AdInfo temp = iterator.next();
                        if (AdLog.isDebug()) {
                            AdLog.log(tag, "bid cpm hasMore isExpired: " + temp.isExpired() + " isBlocked: " + temp.isBlocked());
                        }
                        if (temp.isExpired() || temp.isBlocked()) {
                            AdReporter.reportNoLoad(temp, tag, 3);
                            iterator.remove();
                            continue;
                        }
                        // Plain mode answers on the first valid ad without counting further.
                        if (!isOnetoMulti) {
                            if (AdLog.isDebug()) {
                                AdLog.log(tag, "bid cpm hasMore " + adRequest.getAdCode() + " data: " + treeSet.size()
                                        + "x" + count);
                            }
                            return true;
                        }
                        validCacheCount += 1;
                        if (validCacheCount >= count) {
                            if (AdLog.isDebug()) {
                                AdLog.log(adRequest.getLogTag(), "bid cpm onetoMulti " + adRequest
                                        .getAdCode() + " cacheSize: " + treeSet.size() + "  validCacheCount: " + validCacheCount + "  cofsize:" + count);
                            }
                            return true;
                        }
                    }
                }
            }
        }
        if (AdLog.isDebug()) {
            AdLog.log(tag, "bid cpm noMore " + adRequest.getAdCode());
        }
        return false;
    }

    /**
     * Debug-only; logs each ad, then a space-separated DSP list, and notes sets whose referent was
     * reclaimed.
     */
    public void dumpCache() {
        if (AdLog.isDebug()) {
            AdLog.log(tag, "bid cpm cache start============================================================================");
            StringBuffer sb = new StringBuffer();
            if (cache != null) {
                Iterator<String> keySet = cache.keySet().iterator();
                while (keySet.hasNext()) {
                    String key = keySet.next();
                    SoftReference<TreeSet<AdInfo>> sr = cache.get(key);
                    if (sr != null) {
                        TreeSet<AdInfo> treeSet = sr.get();
                        if (treeSet != null) {
                            for (AdInfo ai : treeSet) {
                                AdLog.log(tag, "bid cpm cache: " + ai.toString() + " isExpired = " + ai.isExpired());
                                sb.append(ai.getDsp() + "  ");
                            }
                        } else {
                            AdLog.log(tag, "bid cpm cache gc collect");
                        }
                    }
                }
            }

            AdLog.log(tag, "bid cpm cache: " + sb.toString());
            AdLog.log(tag, "bid cpm cache end============================================================================");
        }

    }

    /**
     * Merges valid ads from every key into one ranking, removing and reporting invalid ones on the
     * way. The winner must have a cpm strictly above threshold: with threshold 50 a top cpm of 50
     * reports reason 1 and returns null without removal, while 51 is returned and removed. An
     * empty ranking reports 3, and a null or empty map reports 2.
     */
    public AdInfo peekTop(int threshold, boolean isBidCpm) {
        AdInfo ai = null;
        dumpCache();
        if (cache != null && cache.size() > 0) {
            Iterator<String> keySet = cache.keySet().iterator();
            // Ads from different keys that AdComparator ranks equal collapse into one entry here.
            TreeSet<AdInfo> tempSet = new TreeSet<>(new AdComparator());
            while (keySet.hasNext()) {
                String key = keySet.next();
                SoftReference<TreeSet<AdInfo>> sr = cache.get(key);
                if (sr != null) {
                    TreeSet<AdInfo> treeSet = sr.get();
                    if (treeSet != null && treeSet.size() > 0) {
                        Iterator<AdInfo> iterator = treeSet.iterator();
                        while (iterator.hasNext()) {
                            AdInfo temp = iterator.next();
                            if (temp.isExpired() || temp.isBlocked()) {
                                // The bid flag is set before reporting so the report can carry it.
                                temp.setBidCpmFlag(isBidCpm ? 1 : 0);
                                AdReporter.reportNoLoad(temp, tag, 3);
                                iterator.remove();
                                continue;
                            }
                            tempSet.add(temp);
                        }
                    }
                }
            }
            if (tempSet.size() > 0) {
                ai = tempSet.first();
                if (ai.getCpm() > threshold) {
                    AdLog.log(tag, "bid cpm peekTopData WINNER SRC:" + ai.getDsp() + ";addi:" + ai.getDi() + ";cpm:" + ai.getCpm() + ";LEVEL:" + ai.getLevel() + ";TITLE:" + ai.getTitle());
                } else {
                    AdReporter.reportAllNoLoad(tag, 1);
                    return null;
                }
                removeItem(ai);
            } else {
                AdReporter.reportAllNoLoad(tag, 3);
            }

        } else {
            AdReporter.reportAllNoLoad(tag, 2);
        }
        return ai;
    }

    /**
     * Merges everything without pruning and leaves filtering to collectValid; returned ads stay
     * cached until removeItem or removeAll takes them out.
     */
    public List<AdInfo> peekTopList(int count) {
        dumpCache();
        AdLog.log(tag, "bid cpm cache peekTopData count = " + count);
        if (cache != null && cache.size() > 0) {
            Iterator<String> keySet = cache.keySet().iterator();
            TreeSet<AdInfo> tempSet = new TreeSet<>(new AdComparator());
            while (keySet.hasNext()) {
                String key = keySet.next();
                SoftReference<TreeSet<AdInfo>> sr = cache.get(key);
                if (sr != null) {
                    TreeSet<AdInfo> treeSet = sr.get();
                    if (treeSet != null) {
                        tempSet.addAll(treeSet);
                    }
                }
            }
            return collectValid(tempSet, count);
        }
        return null;
    }

    /**
     * Finds the set by the item's di and removes every entry sharing its unique id.
     */
    public void removeItem(AdInfo item) {
        if (cache != null) {
            SoftReference<TreeSet<AdInfo>> sr = cache.get(item.getDi());
            if (sr != null) {
                removeSame(sr.get(), item);
            }
        }
    }

    public void removeAll(List<AdInfo> list) {
        if (cache != null && list != null) {
            for (AdInfo item : list) {
                SoftReference<TreeSet<AdInfo>> sr = cache.get(item.getDi());
                if (sr != null) {
                    removeSame(sr.get(), item);
                }
            }
        }
    }

    //移除集合中与该数据标识相同的项
    public final void removeSame(TreeSet<AdInfo> temp, AdInfo wf) {
        if (temp != null && wf != null) {
            Iterator<AdInfo> iterator = temp.iterator();
            while (iterator.hasNext()) {
                AdInfo info = iterator.next();
                if (TextUtils.equals(info.getUniqueId(), wf.getUniqueId())) {
                    iterator.remove();
                    if (AdLog.isDebug()) {
                        AdLog.log(wf.getLogTag(), "remove: " + wf);
                    }
                }
            }
        }
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * True only when cacheType is not 2 and oldType is 1 or 3: (0,1) gives true, (2,1) and (0,2)
     * give false.
     */
    public final boolean isValidType(int cacheType, int oldType) {
        return cacheType != 2 && (oldType == 1 || oldType == 3);
    }
}
