package adlistener;

import java.util.List;

/**
 * Hears whether a feed ad loaded into its container: the ads and the placement, or the failure.
 */
public interface AdLoadListener {
    void onSuccess(List<?> list, String from);

    void onFail(String code, String message);
}
