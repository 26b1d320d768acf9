package loader;

import java.util.List;

import admodel.AdResult;

/**
 * Stand-in for the in-house ad SDK's network loader API (an ad service, not rebuilt): loads the
 * ads of one strategy entry for a placement.
 */
public interface AdLoader {
    void loadAd(String from, List<AdResult> adResult);
}
