package admodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the in-house ad SDK's strategy level (an ad service, not rebuilt): the requests of
 * one level of a placement's strategy, their floor price and the ads they gave.
 */
public class AdResult {
    public int level;
    public int price;
    public int threshold;
    public String label;
    public List<AdRequest> requests = new ArrayList<>();
    public List<AdInfo> items = new ArrayList<>();
}
