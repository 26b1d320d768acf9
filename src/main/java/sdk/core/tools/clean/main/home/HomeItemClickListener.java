package sdk.core.tools.clean.main.home;

import android.content.Intent;

import com.elbebex.tools.clean.main.cleanhome.CleanHomeFragment;
import com.elbebex.tools.clean.main.view.HomeHeadCardView;

import org.json.JSONObject;

import base.Analytics;
import launcher.ActivityLauncher;

/**
 * A tap on one of the older home page's six tool cards (1 to 6) is reported ("cl_tools_click");
 * the clean card (1) opens the clean page of this app.
 */
public class HomeItemClickListener implements HomeHeadCardView.ItemClickListener {
    private final CleanHomeFragment fragment;

    public HomeItemClickListener(CleanHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int index) {
        try {
            JSONObject json = new JSONObject();
            json.put("index", index);
            Analytics.onEvent("cl_tools_click", json.toString());
        } catch (Exception e) {
            // nothing to report
        }
        if (index == 1 && fragment.getActivity() != null) {
            Intent intent = fragment.newPackageIntent();
            intent.setAction("wifi.intent.action.clean");
            ActivityLauncher.start(fragment.getActivity(), intent);
        }
    }
}
