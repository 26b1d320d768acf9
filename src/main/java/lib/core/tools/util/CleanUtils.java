package lib.core.tools.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.ralvetix.config.CleanHomeConfig;

import storage.StorageSizeProvider;

/**
 * The older home page's clean state: the phone needs a clean while the junk it can free reaches
 * the clean_home_config's minimum size (MB).
 */
public class CleanUtils {

    public static boolean needsClean(Context context) {
        return StorageSizeProvider.getInstance().getCleanableSize(context)
                >= CleanHomeConfig.getInstance().getMinSize();
    }

    /** The text with the characters from start to end in the colour. */
    public static SpannableString getColoredText(String text, int start, int end, int color) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(color), start, Math.min(end, text.length()),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
