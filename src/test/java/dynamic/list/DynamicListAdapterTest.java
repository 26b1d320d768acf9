package dynamic.list;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elbebex.core.dynamic.list.R;
import com.elbebex.dynamic.list.ui.baseadapter.BaseViewHolder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import model.GuideItem;

@RunWith(RobolectricTestRunner.class)
public class DynamicListAdapterTest {

    @Test
    public void aRowReusedForACardWithoutTagsShowsNoTags() throws Exception {
        ArrayList<GuideItem> cards = new ArrayList<>(Arrays.asList(
                GuideItem.fromJson(new JSONObject("{\"itemType\":14,\"tags\":[\"Fast\",\"Free\"]}")),
                GuideItem.fromJson(new JSONObject("{\"itemType\":14}"))));
        DynamicListAdapter adapter = new DynamicListAdapter("tools", cards, null, null);
        ViewGroup parent = new FrameLayout(Robolectric.buildActivity(Activity.class).setup().get());
        BaseViewHolder row = adapter.onCreateViewHolder(parent, 14);
        ViewGroup tags = row.itemView.findViewById(R.id.tagsLayout);

        adapter.onBindViewHolder(row, 0);
        assertEquals(2, tags.getChildCount());
        adapter.onBindViewHolder(row, 1);
        assertEquals(0, tags.getChildCount());
    }
}
