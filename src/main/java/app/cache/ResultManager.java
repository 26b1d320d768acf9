package app.cache;

import java.util.ArrayList;
import java.util.List;

import admodel.AdInfo;

/**
 * The ads a single bid has accepted, in the order they came.
 */
public class ResultManager {
    private final List<AdInfo> results = new ArrayList<>();

    public synchronized void addResult(AdInfo adInfo) {
        results.add(adInfo);
    }
}
