package com.zenvirel.watermark.ui.wm.edit;

import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zenvirel.watermark.R;
import com.zenvirel.watermark.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.watermark3.BabyUtils;
import app.watermark3.TemplateTypeUtil;
import m20.BabyInfo;
import m20.WatermarkEntry;
import q20.BabyDao;
import q20.WatermarkEntryDao;

/**
 * The entries of a template that has several (the stored babies, or the template's stored
 * entries): tapping one selects it and closes the panel; the edit button opens the template's
 * editor. The host hears panel 0 (closed) or 1 (edit).
 */
public class SwitchWMItemFragment extends BaseFragment {

    public interface OnItemListener {
        void onPanelSwitch(int panelType);
    }

    public interface OnSwitchListener {
        void onSwitch(int type);
    }

    public OnItemListener itemListener;
    public OnSwitchListener switchListener;
    public String watermarkTag;
    public ListView listView;

    public void setListener(OnItemListener listener) {
        this.itemListener = listener;
    }

    public void setListener(OnSwitchListener listener) {
        this.switchListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wm_fragment_switch_item;
    }

    @Override
    public void onViewReady(View view) {
        listView = view.findViewById(R.id.fragment_switch_list);
        listView.setOnItemClickListener((parent, item, position, id) -> {
            if (TemplateTypeUtil.isBabyTemplate(watermarkTag)) {
                BabyUtils.saveSelectedBabyPosition(position);
            }
            report(0);
        });
        view.findViewById(R.id.fragment_switch_editBtn).setOnClickListener(v -> report(1));
        view.findViewById(R.id.fragment_switch_closeImg).setOnClickListener(v -> report(0));
        if (watermarkTag != null) {
            show(watermarkTag);
        }
    }

    private void report(int type) {
        if (itemListener != null) {
            itemListener.onPanelSwitch(type);
        }
        if (switchListener != null) {
            switchListener.onSwitch(type);
        }
    }

    /** Lists the entries of the template. */
    public void show(String tag) {
        watermarkTag = tag;
        if (listView == null) {
            return;
        }
        List<String> items = new ArrayList<>();
        if (TemplateTypeUtil.isBabyTemplate(tag)) {
            for (BabyInfo baby : BabyDao.queryAll()) {
                items.add(BabyUtils.formatBirthday(baby.birthday));
            }
        } else {
            List<WatermarkEntry> entries = WatermarkEntryDao.queryByTag(tag);
            for (int i = 0; i < entries.size(); i++) {
                items.add(getString(R.string.wm_entry_name, i + 1));
            }
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
