/*
 * Presents three items that act like radio buttons for image blocking modes 0, 1 and 2, and keeps
 * the stored block-images value matched to the selected one. Each item's listener calls
 * setImageMode with its fixed index and ignores the reported checked state. setImageMode first
 * redraws the checks, then writes to settings only when the mode differs from what is stored.
 * initView ends by applying the stored mode, so the matching item shows as checked without a
 * write.
 */
package com.melrara.browser.settings;

import android.os.Bundle;
import android.view.View;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseFragment;

public class ImageModeSettingFragment extends BaseFragment {
    public LSettingItem noImageOffItem;
    public LSettingItem noImageGrayItem;
    public LSettingItem noImageOnItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_imagemode_setting;
    }

    /**
     * For 0, 1 or 2 exactly one item ends checked; any other value leaves every item as it was.
     */
    public final void updateItemStates(int pos){
        if(pos == 0){
            noImageOffItem.setCheckedState(true);
            noImageGrayItem.setCheckedState(false);
            noImageOnItem.setCheckedState(false);
        }else if(pos == 1){
            noImageOffItem.setCheckedState(false);
            noImageGrayItem.setCheckedState(true);
            noImageOnItem.setCheckedState(false);
        }else if(pos == 2){
            noImageOffItem.setCheckedState(false);
            noImageGrayItem.setCheckedState(false);
            noImageOnItem.setCheckedState(true);
        }
    }

    public final void setImageMode(int pos){
        // Read before any change so the comparison uses the stored value. Example: stored 1 and
        // pos 1 only redraws; stored 1 and pos 2 redraws and writes 2.
        int originPos = settings.getBlockImages();
        updateItemStates(pos);
        if(originPos == pos){
            return;
        }
        settings.setBlockImages(pos);
    }

    @Override
    public void initView(View rootView) {
        noImageOffItem = rootView.findViewById(R.id.noimage_off);
        noImageGrayItem = rootView.findViewById(R.id.noimage_g);
        noImageOnItem = rootView.findViewById(R.id.noimage_on);
        noImageOffItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean isOpen) {
                // isOpen is ignored; the click alone selects mode 0.
                setImageMode(0);
            }
        });
        noImageGrayItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean isOpen) {
                setImageMode(1);
            }
        });
        noImageOnItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean isOpen) {
                setImageMode(2);
            }
        });

        // Must come after the findViewById calls, because updateItemStates uses these fields.
        // Since pos equals the stored value here, this call never writes.
        setImageMode(settings.getBlockImages());
    }
}
