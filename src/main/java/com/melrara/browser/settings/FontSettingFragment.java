/*
 * Lets the user pick a text size step on a FontSizeView, previews it on a sample TextView and
 * stores the step in settings as soon as it changes. initView reads the stored step first and
 * hands it to the view as its default position. The view's callback then maps each step to a point
 * size, records whether the step differs from the one read on entry, and writes to settings only
 * when the step differs from what is stored.
 */
package com.melrara.browser.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseFragment;
import com.melrara.browser.view.FontSizeView;

public class FontSettingFragment extends BaseFragment {

    /**
     * Step read from settings when the view is built, used as the baseline for fontSizeChanged.
     */
    public int originalPosition;
    public TextView sampleText;
    public FontSizeView fontSizeView;
    /**
     * True while the current step differs from originalPosition, so moving back to the starting
     * step clears it.
     */
    public boolean fontSizeChanged;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_font_setting;
    }

    @Override
    public void initView(View rootView) {
        fontSizeView = rootView.findViewById(R.id.fsv_font_size);
        sampleText = rootView.findViewById(R.id.font_text_sample);
        fontSizeView.setChangeCallbackListener(new FontSizeView.ChangeCallbackListener() {
            @Override
            public void onValueChanged(int position) {
                applySampleTextSize(position);
                // Example: opened at step 2, moved to 4, gives true; moved back to 2, gives false.
                fontSizeChanged = position != originalPosition;
                // Skips the write when settings already hold this step.
                if(position != settings.getTextSize()){
                    settings.setTextSize(position);
                }
            }
        });
        originalPosition = settings.getTextSize();
        fontSizeView.setDefaultPosition(originalPosition);
    }

    public final void applySampleTextSize(int position){
        sampleText.setTextSize(textSizeForPosition(position));
    }

    /**
     * Steps 0 to 6 give 14 to 26 in steps of 2, i.e. 14 + 2 * position, so step 3 gives 20. Any
     * other value, such as -1 or 7, falls back to 18, the same as step 2.
     * TextView.setTextSize(float) reads the value as scaled pixels.
     */
    public final float textSizeForPosition(int position){
        float textSize = 18.0F;
        if(position ==  0){
            textSize = 14.0F;
        }else if(position ==  1){
            textSize = 16.0F;
        }else if(position ==  2){
            textSize = 18.0F;
        }else if(position ==  3){
            textSize = 20.0F;
        }else if(position ==  4){
            textSize = 22.0F;
        }else if(position ==  5){
            textSize = 24.0F;
        }else if(position ==  6){
            textSize = 26.0F;
        }
        return textSize;
    }

    @Override
    public void onDestroy() {
        settings.getTextSize();
        super.onDestroy();
    }
}
