/*
 * Tracks two selections on a theme screen, a color index and a theme index, and keeps two arrays
 * of ImageViews in step with them. Clicks on known view ids go through onClick to setColorPosition
 * or setThemePosition; each stores its index and calls refreshViews, which redraws both arrays.
 * colorViews and themeViews must be assigned before the first click or refresh. saveThemeSelection
 * writes both indices to PrefsHelper when the caller asks.
 */
package app.watermark3;

import android.view.View;
import android.widget.ImageView;

import com.zenvirel.watermark.R;

import y30.PrefsHelper;

public class EngineerThemePicker implements View.OnClickListener{

    public int themeColorPosition;
    public int themePosition;

    public ImageView[] colorViews;
    public ImageView[] themeViews;

    public void saveThemeSelection() {
        PrefsHelper.putInt("key_wmengineerthemeutil_theme_color_position", themeColorPosition);
        PrefsHelper.putInt("key_wmengineerthemeutil_theme_position", themePosition);
    }

    public final void refreshViews() {
        // Only the color view at the selected index is visible; an index outside the array hides
        // them all.
        for (int i = 0; i < colorViews.length; i++) {
            if (i == themeColorPosition) {
                colorViews[i].setVisibility(View.VISIBLE);
            } else {
                colorViews[i].setVisibility(View.GONE);
            }
        }
        // Theme views stay visible and switch between the selected and unselected icons.
        for (int i = 0; i < themeViews.length; i++) {
            if (i == themePosition) {
                themeViews[i].setImageResource(R.drawable.wm_icon_circle_select_blue);
            } else {
                themeViews[i].setImageResource(R.drawable.wm_icon_unselect);
            }
        }
    }

    public final void setColorPosition(int index) {
        themeColorPosition = index;
        refreshViews();
    }

    public final void setThemePosition(int position) {
        themePosition = position;
        refreshViews();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The layout ids map to theme indices out of layout order: empty gives 2, half gives 0 and
        // all gives 1.
        if (id == R.id.fragment_build_emptyLinear) {
            setThemePosition(2);
        } else if (id == R.id.fragment_build_halfLinear) {
            setThemePosition(0);
        } else if (id == R.id.fragment_build_allLinear) {
            setThemePosition(1);
        } else if (id == R.id.fragment_build_colorRel0) {
            setColorPosition(0);
        } else if (id == R.id.fragment_build_colorRel1) {
            setColorPosition(1);
        } else if (id == R.id.fragment_build_colorRel2) {
            setColorPosition(2);
        } else if (id == R.id.fragment_build_colorRel3) {
            setColorPosition(3);
        } else if (id == R.id.fragment_build_colorRel4) {
            setColorPosition(4);
        }
    }
}
