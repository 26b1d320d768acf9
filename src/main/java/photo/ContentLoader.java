/*
 * Loader contract for the photo tabs: delete a batch of items, or load the page that follows an
 * item into a LoadCallback.
 */
package photo;

import java.util.List;

public abstract class ContentLoader<T> {

    public abstract void deleteItems(List<T> items);

    public abstract void loadPage(T item, LoadCallback<T> img);

}
