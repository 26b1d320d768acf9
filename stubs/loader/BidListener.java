package loader;

import java.util.List;

/**
 * Stand-in for the in-house ad SDK's load listener (an ad service, not rebuilt): the ads a load
 * gave, or why it gave none.
 */
public interface BidListener<T> {
    void onSuccess(List<T> list);

    void onFail(String code, String msg);
}
