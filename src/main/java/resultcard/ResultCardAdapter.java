package resultcard;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elbebex.tools.clean.alone.R;
import com.elbebex.tools.facade.lock.JalriVioScene;

import java.util.List;

import app.lockapi.JalriVioBannerProvider;
import launcher.ActivityLauncher;
import lockservice.RecentLockService;

/**
 * The cards under a clean or speed-up result, one per key: "clean" and "access" suggest the job not
 * done yet, "benefit_withdrawal100" the benefits, "recent_lock_banner" the recent-lock banner (shown
 * by the bound banner provider, else a card that opens the recent-lock page), and the feed-ad keys
 * hold the page's feed ads. A card with a target opens it when tapped. Cards fade
 * in on the first load.
 */
public class ResultCardAdapter extends RecyclerView.Adapter<ResultCardAdapter.CardHolder> {
    private final Activity activity;
    private final List<String> items;
    private final JalriVioScene scene;
    public boolean firstLoad = true;

    public ResultCardAdapter(Activity activity, List<String> items, JalriVioScene scene) {
        this.activity = activity;
        this.items = items;
        this.scene = scene;
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView desc;

        CardHolder(View view) {
            super(view);
            title = view.findViewById(R.id.card_title);
            desc = view.findViewById(R.id.card_desc);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return "recent_lock_banner".equals(items.get(position)) && lockBanner() != null ? 1 : 0;
    }

    private static JalriVioBannerProvider lockBanner() {
        RecentLockService service = org.koin.java.KoinJavaComponent.<RecentLockService>inject(RecentLockService.class).getValue();
        return service instanceof JalriVioBannerProvider ? (JalriVioBannerProvider) service : null;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new CardHolder(new FrameLayout(parent.getContext()));
        }
        return new CardHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.result_card_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        String key = items.get(position);
        if (getItemViewType(position) == 1) {
            if (lockBanner().showBanner((ViewGroup) holder.itemView, scene)) {
                lockBanner().markShown(scene);
            }
            return;
        }
        holder.itemView.setVisibility(isAd(key) ? View.GONE : View.VISIBLE);
        holder.title.setText(titleOf(key));
        holder.desc.setText(descOf(key));
        final String action = actionOf(key);
        holder.itemView.setOnClickListener(TextUtils.isEmpty(action) ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(action);
                intent.setPackage(activity.getPackageName());
                if (scene != null) {
                    intent.putExtra("scene", scene.name());
                }
                ActivityLauncher.start(activity, intent);
            }
        });
        if (firstLoad) {
            AlphaAnimation fade = new AlphaAnimation(0f, 1f);
            fade.setDuration(300);
            fade.setStartOffset(position * 100L);
            holder.itemView.startAnimation(fade);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The page shows again: the cards are drawn anew, without fading in. */
    public void onResume() {
        firstLoad = false;
        notifyDataSetChanged();
    }

    private static boolean isAd(String key) {
        return key.startsWith("ad_feed_");
    }

    private int titleOf(String key) {
        switch (key) {
            case "clean":
                return R.string.result_card_clean_title;
            case "access":
                return R.string.result_card_access_title;
            case "benefit_withdrawal100":
                return R.string.result_card_benefit_title;
            case "recent_lock_banner":
                return R.string.result_card_lock_title;
            default:
                return R.string.result_card_ad_title;
        }
    }

    private int descOf(String key) {
        switch (key) {
            case "clean":
                return R.string.result_card_clean_desc;
            case "access":
                return R.string.result_card_access_desc;
            case "benefit_withdrawal100":
                return R.string.result_card_benefit_desc;
            case "recent_lock_banner":
                return R.string.result_card_lock_desc;
            default:
                return R.string.result_card_ad_title;
        }
    }

    private static String actionOf(String key) {
        switch (key) {
            case "clean":
                return "wifi.intent.action.clean";
            case "benefit_withdrawal100":
                return "wifi.intent.action.APP_CLEAN_ENTRY";
            case "recent_lock_banner":
                return "wifi.intent.action.JALRIVIO";
            default:
                return null;
        }
    }
}
