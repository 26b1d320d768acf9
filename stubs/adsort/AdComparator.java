package adsort;

import java.util.Comparator;

import admodel.AdInfo;

/**
 * Stand-in for the in-house ad SDK's ad ranking (an ad service, not rebuilt): the higher cpm
 * first; ads of one cpm rank equal.
 */
public class AdComparator implements Comparator<AdInfo> {

    @Override
    public int compare(AdInfo a, AdInfo b) {
        return Integer.compare(b.getCpm(), a.getCpm());
    }
}
