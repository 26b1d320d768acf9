package adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melrara.browser.R;
import com.melrara.browser.base.db.HistoryItem;
import com.melrara.browser.base.ui.SelectableAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.browser.util.DateFormatter;
import browser.db.HistoryDao;
import iy.BrowserLauncher;

/**
 * The history list, newest first, with a date row (a String) before each day's visits. A tap opens
 * the page; a long press starts the edit mode, where taps select and the delete removes the chosen
 * visits (outside the edit mode it clears all history).
 */
public class HistoryAdapter extends SelectableAdapter<Object> {

    public static final int TYPE_DATE = 0;
    public static final int TYPE_ITEM = 1;
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Takes the visits (newest first) and makes the rows; the rows themselves may come back, in
     * which case their visits are regrouped.
     */
    @Override
    public void setData(List<Object> items, Context context) {
        List<Object> rows = new ArrayList<>();
        String lastDate = null;
        int groupPosition = 0;
        if (items != null) {
            for (Object object : items) {
                if (!(object instanceof HistoryItem)) {
                    continue;
                }
                HistoryItem item = (HistoryItem) object;
                String date = DateFormatter.formatMillis(item.getCreateAt(), DATE_FORMAT);
                if (!date.equals(lastDate)) {
                    groupPosition = rows.size();
                    rows.add(date);
                    lastDate = date;
                }
                item.setGroupPosition(groupPosition);
                rows.add(item);
            }
        }
        super.setData(rows, context);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof String ? TYPE_DATE : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_DATE) {
            return new DateHolder(inflater.inflate(R.layout.layout_history_date_item, parent, false));
        }
        return new ItemHolder(inflater.inflate(R.layout.layout_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = getItem(position);
        if (holder instanceof DateHolder) {
            ((DateHolder) holder).date.setText((String) row);
            return;
        }
        final HistoryItem item = (HistoryItem) row;
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.title.setText(item.getTitle());
        itemHolder.url.setText(item.getUrl());
        itemHolder.checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        itemHolder.checkBox.setChecked(selected.contains(String.valueOf(item.getId())));
        itemHolder.itemView.setOnClickListener(v -> {
            if (editMode) {
                toggleSelection(item);
            } else {
                BrowserLauncher.open(v.getContext(), item.getUrl());
            }
        });
        itemHolder.itemView.setOnLongClickListener(v -> {
            if (!editMode) {
                editMode = true;
                if (itemCallback != null) {
                    itemCallback.onEditModeEnter();
                }
                toggleSelection(item);
            }
            return true;
        });
    }

    public void toggleSelection(HistoryItem item) {
        String id = String.valueOf(item.getId());
        if (!selected.remove(id)) {
            selected.add(id);
        }
        int visits = 0;
        for (Object row : data) {
            if (row instanceof HistoryItem) {
                visits++;
            }
        }
        selectState = selected.isEmpty() ? 0 : selected.size() == visits ? 2 : 1;
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selectState, null, null);
        }
        notifyDataSetChanged();
    }

    @Override
    public void selectAll() {
        for (Object row : data) {
            if (row instanceof HistoryItem && !selected.contains(String.valueOf(((HistoryItem) row).getId()))) {
                selected.add(String.valueOf(((HistoryItem) row).getId()));
            }
        }
        selectState = 2;
        notifyDataSetChanged();
    }

    /**
     * In the edit mode deletes the selected visits, else all history; then the remaining visits
     * are regrouped and the callback told.
     */
    @Override
    public void deleteSelected(boolean allData, DeleteCallback callback) {
        List<Object> remaining = new ArrayList<>();
        if (editMode) {
            if (data != null) {
                Iterator<Object> iterator = data.iterator();
                while (iterator.hasNext()) {
                    Object row = iterator.next();
                    if (row instanceof HistoryItem) {
                        HistoryItem item = (HistoryItem) row;
                        if (selected.contains(String.valueOf(item.getId()))) {
                            HistoryDao.getInstance().deleteById(item.getId());
                        } else {
                            remaining.add(item);
                        }
                    }
                }
            }
        } else {
            HistoryDao.getInstance().clearAll();
        }
        selected.clear();
        selectState = 0;
        setData(remaining, context);
        if (callback != null) {
            callback.success();
        }
    }

    public static class DateHolder extends RecyclerView.ViewHolder {
        public TextView date;

        public DateHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.tv_history_date);
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView url;
        public CheckBox checkBox;

        public ItemHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_history_title);
            url = itemView.findViewById(R.id.tv_history_url);
            checkBox = itemView.findViewById(R.id.cb_history_select);
        }
    }
}
