package com.zenvirel.watermark.ui.camera.fragment;

import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenvirel.watermark.R;
import com.zenvirel.watermark.ui.base.BaseFragment;
import com.zenvirel.watermark.ui.wm.view.BaseWmView;

import java.util.ArrayList;
import java.util.List;

import manager.WatermarkManager;
import wm.WmViewFactory;

/**
 * The watermark templates to choose from, with the selected template's watermark on top. A tap
 * on another template switches to it (option 2), a tap on the selected one edits it (option 0);
 * the edit button asks for the edit panel (option 4) and the close button closes (option 3). The
 * camera hears these through OnWatermarkListener, the editor through OnWmGroupListener.
 */
public class WmGroupFragment extends BaseFragment {

    public interface OnWatermarkListener {
        void onWatermarkOption(String tag, int option);
    }

    public interface OnWmGroupListener {
        void onWatermarkAction(String tag, int action);
    }

    /** 0 for the camera. */
    public int mode;
    /** 1 for the editor. */
    public int from;
    public OnWatermarkListener watermarkListener;
    public OnWmGroupListener groupListener;

    public String selectedTag;
    public List<String> templates = new ArrayList<>();
    public RecyclerView recyclerView;
    public FrameLayout previewFrame;
    public BaseWmView previewView;
    public TemplateAdapter adapter;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setListener(OnWatermarkListener listener) {
        this.watermarkListener = listener;
    }

    public void setListener(OnWmGroupListener listener) {
        this.groupListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wm_fragment_wmgroup;
    }

    @Override
    public void onViewReady(View view) {
        selectedTag = WatermarkManager.getInstance().getTag();
        templates = WmViewFactory.getTemplates(getContext());
        previewFrame = view.findViewById(R.id.fragment_wmgroup_previewFrame);
        recyclerView = view.findViewById(R.id.fragment_wmgroup_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new TemplateAdapter();
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.fragment_wmgroup_closeImg).setOnClickListener(v -> report(selectedTag, 3));
        view.findViewById(R.id.fragment_wmgroup_editBtn).setOnClickListener(v -> report(selectedTag, 4));
        showPreview();
    }

    public void report(String tag, int option) {
        if (watermarkListener != null) {
            watermarkListener.onWatermarkOption(tag, option);
        }
        if (groupListener != null) {
            groupListener.onWatermarkAction(tag, option);
        }
    }

    public void onTemplateClick(String tag) {
        if (tag.equals(selectedTag)) {
            report(tag, 0);
        } else {
            selectWatermark(tag);
            report(tag, 2);
        }
    }

    private void showPreview() {
        if (previewFrame == null || selectedTag == null) {
            return;
        }
        previewFrame.removeAllViews();
        previewView = WmViewFactory.createView(getContext(), selectedTag);
        previewFrame.addView(previewView);
    }

    /** Marks the template as selected. */
    public void selectWatermark(String tag) {
        selectedTag = tag;
        showPreview();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void updateTag(String tag) {
        if (tag != null && !tag.equals(selectedTag)) {
            selectWatermark(tag);
        }
    }

    public void showGroup() {
        refreshGroup();
        if (recyclerView != null) {
            recyclerView.scrollToPosition(Math.max(0, templates.indexOf(selectedTag)));
        }
    }

    public void onShow() {
        showGroup();
    }

    public void refreshGroup() {
        if (getContext() != null && adapter != null) {
            templates = WmViewFactory.getTemplates(getContext());
            adapter.notifyDataSetChanged();
        }
        if (previewView != null) {
            previewView.refreshView();
        }
    }

    public void refresh() {
        refreshGroup();
    }

    public void clearGroup() {
        if (previewView != null) {
            previewView.resetView();
        }
    }

    public void resetData() {
        clearGroup();
    }

    public void updateWatermark(String text) {
        setLocation(text);
    }

    public void setLocation(String text) {
        if (previewView != null) {
            previewView.setWMLocation(text);
        }
    }

    @Override
    public void handleMessage(Message msg) {
    }

    public class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.wm_item_template, parent, false);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String tag = templates.get(position);
            TextView name = holder.itemView.findViewById(R.id.item_template_name);
            name.setText(WmViewFactory.getTemplateName(holder.itemView.getContext(), tag));
            name.setSelected(tag.equals(selectedTag));
            holder.itemView.setOnClickListener(v -> onTemplateClick(tag));
        }

        @Override
        public int getItemCount() {
            return templates.size();
        }
    }
}
