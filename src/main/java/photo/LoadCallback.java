/*
 * Receives one loaded batch; the loaders here may pass null instead of an empty list.
 */
package photo;

import java.util.List;

public interface LoadCallback<T> {
    void onLoaded(List<T> items);
}
