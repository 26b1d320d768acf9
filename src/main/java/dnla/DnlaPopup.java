package dnla;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvirel.watermark.R;

/**
 * Shows an app's information notice (name, version, developer, privacy policy, permissions) over
 * a view; the privacy line opens the policy, a tap outside the card closes it.
 */
public class DnlaPopup {

    public final Context context;
    public final DnlaInfo info;
    public final PopupWindow.OnDismissListener dismissListener;

    public DnlaPopup(Context context, DnlaInfo info, PopupWindow.OnDismissListener dismissListener) {
        this.context = context;
        this.info = info;
        this.dismissListener = dismissListener;
    }

    public void show(View anchor) {
        View view = LayoutInflater.from(context).inflate(R.layout.wm_popup_dnla, null);
        ((TextView) view.findViewById(R.id.popup_dnla_name)).setText(info.appName);
        ((TextView) view.findViewById(R.id.popup_dnla_version)).setText(
                context.getString(R.string.wm_dnla_version, info.version));
        ((TextView) view.findViewById(R.id.popup_dnla_developer)).setText(
                context.getString(R.string.wm_dnla_developer, info.developer));
        StringBuilder perms = new StringBuilder();
        for (String[] perm : info.perms) {
            perms.append(perm[0]).append('\n').append(perm[1]).append("\n\n");
        }
        ((TextView) view.findViewById(R.id.popup_dnla_perms)).setText(perms.toString().trim());
        final PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOnDismissListener(dismissListener);
        View privacy = view.findViewById(R.id.popup_dnla_privacy);
        privacy.setVisibility(TextUtils.isEmpty(info.privacy) ? View.GONE : View.VISIBLE);
        privacy.setOnClickListener(v -> {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.privacy)));
            } catch (RuntimeException ignore) {
            }
        });
        view.setOnClickListener(v -> popup.dismiss());
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
