package adapter;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.elbebex.dynamic.list.ui.baseadapter.BaseQuickAdapter;
import com.elbebex.dynamic.list.ui.baseadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import accelerator.model.MultiItemEntity;
import exposure.ExposureHelper;
import exposure.ExposureItem;

/**
 * A list adapter whose rows have several types: each item's type picks the layout registered for
 * it with addItemType. Exposure callbacks, when set, hear each bound item that the filter lets
 * through.
 */
public abstract class MultiTypeAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();
    private ExposureHelper.OnExposureListener<Object> exposureListener;
    private ExposureHelper.ExposureFilter<Object> exposureFilter;

    public MultiTypeAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        return item == null ? 0 : item.getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layouts.get(viewType));
    }

    @SuppressWarnings("unchecked")
    public <E> void setExposureCallbacks(ExposureHelper.OnExposureListener<E> listener,
                                         ExposureHelper.ExposureFilter<E> filter) {
        exposureListener = (ExposureHelper.OnExposureListener<Object>) (Object) listener;
        exposureFilter = (ExposureHelper.ExposureFilter<Object>) (Object) filter;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        super.onBindViewHolder(holder, position);
        if (exposureListener == null || holder.getItemViewType() == HEADER_VIEW) {
            return;
        }
        ExposureItem<Object> item = new ExposureItem<Object>(getItem(position - getHeaderLayoutCount()));
        if (exposureFilter == null || exposureFilter.needExposure(item)) {
            ArrayList<ExposureItem<Object>> list = new ArrayList<>();
            list.add(item);
            exposureListener.onExposure(list);
        }
    }
}
