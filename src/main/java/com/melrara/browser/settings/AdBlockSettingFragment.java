/*
 * Shows the ad-block settings screen: an enable switch, a switch for showing results, counters of
 * blocked items and saved data with a reset dialog, and a list of hand-added host rules that the
 * user can remove one by one. Counters are read from and written to the shared settings object.
 * Rules are loaded from AdvManualRuleDao on a background task and merged into manualRules, which
 * RuleAdapter shows by reference. After each adapter update the list view's height is set to the
 * total height of its rows. initView must run first because it assigns every view field;
 * initSettings runs again on each resume.
 */
package com.melrara.browser.settings;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.SelectArg;
import com.elbebex.filemanager.db.bean.AdvManualRule;
import com.elbebex.filemanager.main.utils.CommonUtils;
import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseFragment;
import com.elbebex.filemanager.eventbus.EventInfo;
import com.melrara.browser.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.display.ResourceUtils;
import app.filedb.AdvManualRuleDao;
import task.TaskExecutor;

public class AdBlockSettingFragment extends BaseFragment {
    public LSettingItem adBlockSwitch;
    public LSettingItem resultShowSwitch;
    public LinearLayout resultContainer;
    public TextView countText;
    public TextView savedText;
    public LinearLayout manualRuleContainer;
    public ListView manualRuleListView;
    public TextView clearButton;
    /**
     * Stays null until initView creates it, and updateRuleListVisibility dereferences it, so that
     * method must not run before initView.
     */
    public RuleAdapter ruleAdapter = null;
    /**
     * The adapter keeps this same list object after updateRules, so removals made here show up on
     * the next updateRules call.
     */
    public List<AdvManualRule> manualRules = new ArrayList<>();

    private void onClearClicked(View view) {
        showResetDialog();
    }

    public final void resetCounters() {
        settings.setAdBlockCnt(0);
        settings.addAdBlockData(-1);
        // Refreshes the labels from the values just written, so they show the reset state without
        // waiting for a visibility change.
        updateCountText();
    }

    public final void showResetDialog() {
        int count = settings.getAdBlockCnt();
        long size = settings.getAdBlockData();
        // The dialog opens when either value is positive. The button colour in initSettings is
        // dark only when both are positive: with count 3 and size 0, the dialog still opens, but
        // the button is painted light.
        if (count <= 0 && size <= 0) {
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setTitle(getString(R.string.reset_adblock_count));
        builder.setWindowStyle(Gravity.CENTER);
        builder.setCancelable(false);
        builder.setConfirmButton(R.string.adblock_cleardata, new CustomDialog.ConfirmListener() {
            @Override
            public void onConfirmClick(CustomDialog dialog) {
                // The button takes the same light colour that initSettings uses when there is
                // nothing to clear, and this happens before the counters are reset.
                clearButton.setTextColor(ResourceUtils.getColor(R.color.blue_9ED3FF));
                resetCounters();
                dialog.dismiss();
            }
        });
        builder.setCancelButton(R.string.base_cancel, new CustomDialog.CancelListener() {
            @Override
            public void onCancelClick(CustomDialog dialog) {
                dialog.dismiss();
            }
        });
        builder.build().showDialog();
    }

    /**
     * Deletes the stored rules of the row's host and removes the row at position from the
     * in-memory list. This happens only when the host name is non-empty and the DAO reports a rule
     * for that host. Any exception, such as a position out of range, is printed and the list stays
     * as it was.
     */
    public final void removeRule(final int position) {
        try {
            AdvManualRule adv = manualRules.get(position);
            String hostName = adv.getHostName();

            if (!TextUtils.isEmpty(hostName)) {
                if (AdvManualRuleDao.getInstance().hasRuleForHost(hostName)) {
                    Dao<AdvManualRule, Integer> dao = AdvManualRuleDao.getInstance().getDao();
                    // Deletes every stored row whose hostName column equals the host. The value is
                    // bound through SelectArg rather than written into the query text.
                    dao.delete(dao.queryBuilder().where().eq("hostName", new SelectArg(hostName)).query());
                    // The list entry is removed only after the database delete returns, so if the
                    // delete throws, the list and the database stay in step.
                    manualRules.remove(position);
                    // Hides the container when this was the last rule. Otherwise it rebinds the
                    // adapter, which also refits the list height.
                    updateRuleListVisibility();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs from initView and again on every onResume, so the switch listeners are registered again
     * each time and the switches are reset to the stored values.
     */
    public final void initSettings() {
        adBlockSwitch.setCheckedState(settings.getAdBlock());
        updateResultVisibility();
        adBlockSwitch.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean z) {
                Map<String, String> hashMap = new HashMap<>();
                if (z) {
                    hashMap.put("auto", "0");
                    settings.setAdBlock(true);
                    // The checked state is set explicitly only when the switch turns on; when it
                    // turns off, only the setting is written.
                    adBlockSwitch.setCheckedState(true);
                } else {
                    hashMap.put("auto", "1");
                    settings.setAdBlock(false);
                }
                // The results block follows the stored enable flag, not the switch argument, so it
                // always matches what was just saved.
                updateResultVisibility();
            }
        });

        resultShowSwitch.setCheckedState(settings.getAdResultShow());
        resultShowSwitch.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean z) {
                // The value is saved before anything else runs, so the next initSettings reads
                // back the state the user chose.
                settings.setAdResultShow(z);
                Map<String, String> hashMap = new HashMap<>();
                if (z) {
                    hashMap.put("result", "0");
                } else {
                    hashMap.put("result", "1");
                }
            }
        });
        int count = settings.getAdBlockCnt();
        long size = settings.getAdBlockData();
        // The light colour is used when either value is zero or less; the dark colour only when
        // both are positive. Example: count 5 and size 0 give the light colour.
        if (count <= 0 || size <= 0) {
            clearButton.setTextColor(ResourceUtils.getColor(R.color.blue_9ED3FF));
        } else {
            clearButton.setTextColor(ResourceUtils.getColor(R.color.blue_0285F0));
        }
    }

    /**
     * Measures each row without limits, adds up their heights, then adds one divider between each
     * pair of rows. Example: 3 rows of 48 px with a 1 px divider give 144 + 2 = 146 px.
     */
    public final void fitManualRuleList(ListView adUrlList) {
        ListAdapter adapter = adUrlList.getAdapter();
        if (adapter != null) {
            int h = 0;
            for (int i = 0; i < adapter.getCount(); i++) {
                // Passing a null convertView makes the adapter inflate a fresh row each time, so
                // recycled views are never measured.
                View temp = adapter.getView(i, null, adUrlList);
                temp.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                h += temp.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = adUrlList.getLayoutParams();
            params.height = h + (adUrlList.getDividerHeight() * (adapter.getCount() - 1));
            adUrlList.setLayoutParams(params);
        }
    }

    public final void updateCountText() {
        int count = settings.getAdBlockCnt();
        long size = settings.getAdBlockData();
        // formatSize returns an array, and its first two elements are joined without a space to
        // form the saved-data label.
        String[] fileSizeValue = CommonUtils.formatSize((size));
        // The count is joined directly to the suffix string resource.
        countText.setText(count + ResourceUtils.getString3(R.string.adb_count_text_end));
        savedText.setText(fileSizeValue[0] + fileSizeValue[1]);
    }

    public final void updateRuleListVisibility() {
        // Null and empty lists are handled the same way: the container is hidden and the adapter
        // is not touched.
        if (manualRules != null && manualRules.size() > 0) {
            manualRuleContainer.setVisibility(View.VISIBLE);
            ruleAdapter.updateRules(manualRules,getContext());
        } else {
            manualRuleContainer.setVisibility(View.GONE);
        }
    }

    public final void updateResultVisibility(){
        if (settings.getAdBlock()) {
            resultContainer.setVisibility(View.VISIBLE);
        } else {
            resultContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Holds one row's views and is stored as the row view's tag, so recycled rows skip the
     * findViewById lookups.
     */
    public class ViewHolder {
        public TextView urlView;
        public TextView cancelButton;

        public TextView getCancelButton() {
            return cancelButton;
        }

        public void setCancelButton(TextView cancelButton) {
            this.cancelButton = cancelButton;
        }

        public TextView getUrlView() {
            return urlView;
        }

        void setUrlView(TextView urlView) {
            this.urlView = urlView;
        }
    }

    /**
     * rules stays null until the first updateRules call, and until then getCount returns 0.
     */
    public class RuleAdapter extends BaseAdapter {
        public List<AdvManualRule> rules;
        public Context context;

        public void updateRules(List<AdvManualRule> rules, Context context) {
            this.rules = rules;
            this.context = context;
            notifyDataSetChanged();
            // The height is refitted after notifying the list, so it matches the new row count.
            fitManualRuleList(manualRuleListView);
        }

        @Override
        public int getCount() {
            return rules == null ? 0 : rules.size();
        }

        @Override
        public Object getItem(int i) {
            return rules == null ? null : rules.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A fresh holder is created on each call, but for a recycled view it is replaced by
            // the holder stored in the tag.
            ViewHolder holder = new ViewHolder();
            if (view == null) {
                view = View.inflate(context, R.layout.adv_manual_rule_item, null);
                holder.setUrlView((TextView) view.findViewById(R.id.adv_rule_url));
                holder.setCancelButton((TextView) view.findViewById(R.id.cancel_block_btn));
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.getUrlView().setText(rules.get(position).getHostName());
            // A new listener replaces the old one on each bind, and it stores the position this
            // row is bound to at that moment. A click removes that index from manualRules.
            holder.getCancelButton().setOnClickListener(new View.OnClickListener() {
                public int index;

                {
                    index = position;
                }

                @Override
                public void onClick(View v) {
                    removeRule(this.index);
                }
            });
            return view;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_adblock_setting;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads the counters whenever the fragment is shown again, since blocking may have
            // changed them while it was hidden.
            updateCountText();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            updateCountText();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initSettings();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the counter labels as soon as the view exists, before any visibility callback.
        updateCountText();
    }

    @Override
    public void initView(View v) {
        adBlockSwitch = v.findViewById(R.id.adblock_enable);
        resultShowSwitch = v.findViewById(R.id.adblock_result_show);
        resultContainer = (LinearLayout) v.findViewById(R.id.result_enable_container);
        countText = v.findViewById(R.id.adb_count_text);
        savedText = v.findViewById(R.id.adb_saved_text);
        manualRuleContainer = (LinearLayout) v.findViewById(R.id.ad_manual_rule_list_container);
        manualRuleListView = v.findViewById(R.id.ad_manual_listview);
        clearButton = v.findViewById(R.id.adb_clear);
        // The clear button only opens the reset dialog, and that dialog returns early when there
        // is nothing to reset.
        clearButton.setOnClickListener(view -> onClearClicked(view));
        initSettings();
        ruleAdapter = new RuleAdapter();
        manualRuleListView.setAdapter(ruleAdapter);
        // Sets the initial container visibility from the stored row count, before the background
        // load has filled the list.
        if (AdvManualRuleDao.getInstance().getCount() > 0) {
            manualRuleContainer.setVisibility(View.VISIBLE);
        } else {
            manualRuleContainer.setVisibility(View.GONE);
        }

        // Loads every rule off the caller's thread. onResult adds each loaded rule whose host does
        // not already appear in manualRules, ignoring case. Example: if the list holds
        // "Ads.example", a loaded "ads.example" is skipped.
        TaskExecutor.getInstance().execute(new TaskExecutor.TaskCallback<List<AdvManualRule>>() {
            @Override
            public List<AdvManualRule> doInBackground() {
                return AdvManualRuleDao.getInstance().queryAll();
            }

            @Override
            public void onResult(List<AdvManualRule> advManualRules) {
                super.onResult(advManualRules);
                if (advManualRules != null) {
                    for(int i=0;i<advManualRules.size();i++){
                        boolean isExist=false;
                        for (int j = 0; j <manualRules.size(); j++){
                            if(manualRules.get(j).getHostName().equalsIgnoreCase(advManualRules.get(i).getHostName())){
                                isExist=true;
                                break;
                            }
                        }
                        if(!isExist) {
                            manualRules.add(advManualRules.get(i));
                        }
                    }
                    // Rebinds even when nothing new was added, which refits the list height;
                    // container visibility is not changed here.
                    ruleAdapter.updateRules(manualRules, getContext());
                }
            }
        });
    }

    @Override
    public void onEvent(EventInfo eventInfo) {
        // Only events with id 1220 refresh the counters, and every event is still passed to the
        // base class afterwards.
        if (eventInfo.getId() == 1220) {
            updateCountText();
        }
        super.onEvent(eventInfo);
    }
}
