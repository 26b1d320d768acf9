package adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.elbebex.dynamic.list.ui.baseadapter.BaseQuickAdapter;
import com.elbebex.dynamic.list.ui.baseadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import exposure.ExposureHelper;
import exposure.ExposureItem;

/**
 * A BaseQuickAdapter whose rows take the layout registered for their item's type (the layout of
 * type -1 for a type not registered). It can report the items that come into view: after each
 * scroll and on checkExposure, the rows on screen whose items pass the filter go to the listener.
 */
public abstract class BaseMultiItemAdapter<T extends ListItem, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {
    private static final int TYPE_NOT_FOUND = -1;

    private final SparseIntArray layouts = new SparseIntArray();
    private ExposureHelper.OnExposureListener<T> exposureListener;
    private ExposureHelper.ExposureFilter<T> exposureFilter;

    public BaseMultiItemAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        if (item == null || layouts.indexOfKey(item.getItemType()) < 0) {
            return TYPE_NOT_FOUND;
        }
        return item.getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layouts.get(viewType, layouts.get(TYPE_NOT_FOUND)));
    }

    public void setOnExposeListener(ExposureHelper.OnExposureListener<T> listener,
                                    ExposureHelper.ExposureFilter<T> filter) {
        this.exposureListener = listener;
        this.exposureFilter = filter;
    }

    public void setExposeListener(ExposureHelper.OnExposureListener<T> listener,
                                  ExposureHelper.ExposureFilter<T> filter) {
        setOnExposeListener(listener, filter);
    }

    public void setExposureListener(ExposureHelper.OnExposureListener<T> listener,
                                    ExposureHelper.ExposureFilter<T> filter) {
        setOnExposeListener(listener, filter);
    }

    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        super.bindToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                checkExposure();
            }
        });
    }

    /**
     * Hands the items of the rows now on screen that pass the filter to the listener, in row
     * order; nothing when none passes or no listener is set.
     */
    public void checkExposure() {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null || exposureListener == null) {
            return;
        }
        ArrayList<ExposureItem<T>> list = new ArrayList<>();
        Rect rect = new Rect();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int position = recyclerView.getChildAdapterPosition(child) - getHeaderLayoutCount();
            T item = getItem(position);
            if (item == null || !child.getLocalVisibleRect(rect)) {
                continue;
            }
            ExposureItem<T> expItem = new ExposureItem<>(item);
            if (exposureFilter == null || exposureFilter.needExposure(expItem)) {
                list.add(expItem);
            }
        }
        if (!list.isEmpty()) {
            exposureListener.onExposure(list);
        }
    }
}
