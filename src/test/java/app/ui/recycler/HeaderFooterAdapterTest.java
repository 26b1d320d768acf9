package app.ui.recycler;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HeaderFooterAdapterTest {

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void aFooterSetAgainKeepsItsOneRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HeaderFooterAdapter<String> adapter = new HeaderFooterAdapter<String>(activity, new ArrayList<>(Arrays.asList("a", "b", "c"))) {
            @Override
            public void bindItem(SimpleViewHolder holder, String item) {
                ((TextView) holder.itemView).setText(item);
            }

            @Override
            public SimpleViewHolder createItemViewHolder(ViewGroup parent) {
                return new SimpleViewHolder(new TextView(parent.getContext()));
            }
        };
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        layout(list);

        View loading = new TextView(activity);
        adapter.addFooter(loading);
        layout(list);
        adapter.addFooter(loading);
        layout(list);
        assertSame(loading, list.findViewHolderForAdapterPosition(3).itemView);
        View more = new TextView(activity);
        adapter.addFooter(more);
        layout(list);
        assertSame(more, list.findViewHolderForAdapterPosition(3).itemView);
    }
}
