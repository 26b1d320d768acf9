package exposure;

import java.util.ArrayList;

/**
 * What a list's exposure reporting is built of: a filter that picks the items worth reporting and
 * a listener that gets the picked items that came into view.
 */
public class ExposureHelper {

    public interface OnExposureListener<T> {
        void onExposure(ArrayList<ExposureItem<T>> list);
    }

    public interface ExposureFilter<T> {
        boolean needExposure(ExposureItem<T> item);
    }
}
