package app.defrag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralvetix.defragmentation.DefragmentationViewModel;
import com.ralvetix.defragmentation.config.DefragmentationConfig;
import com.ralvetix.defragmentation.model.DeFragmentationItemInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import config.ConfigManager;
import defragcache.CacheManager;

@RunWith(RobolectricTestRunner.class)
public class DefragmentationTest {

    private static long sum(List<Long> parts) {
        long total = 0;
        for (long part : parts) {
            total += part;
        }
        return total;
    }

    @Test
    public void aDayGivesAFourDigitScanThenAThreeDigitOneThenNothing() {
        CacheManager cache = new CacheManager();
        DefragmentationInfo first = cache.currentResult().getCurrentTimeShowInfo();
        assertTrue(first.getTempCount() >= 1000 && first.getTempCount() <= 6666);
        assertEquals(9, first.getRandomResultList().size());
        assertEquals(first.getTempCount(), sum(first.getRandomResultList()));
        // the same result until the scan is done; once scanned, also for a new screen the same day
        assertSame(first, cache.currentResult().getCurrentTimeShowInfo());
        cache.setCacheInfo(first);
        assertEquals(first.getTempCount(), new CacheManager().currentResult().getCurrentTimeShowInfo().getTempCount());

        DefragmentationViewModel viewModel = new DefragmentationViewModel();
        List<DeFragmentationItemInfo> rows = new ArrayList<>();
        for (DeFragmentationItemInfo row : viewModel.initItems(first)) {
            row.setCheck(true);
            rows.add(row);
        }
        assertEquals(9, rows.size());
        assertEquals("应用缓存碎片", rows.get(0).getTitle());
        // every row cleaned: the day's first scan is counted
        cache.updateLeftItems(new ArrayList<>(), 0);
        DefragmentationInfo second = cache.currentResult().getCurrentTimeShowInfo();
        assertTrue(second.getTempCount() >= 100 && second.getTempCount() <= 999);
        assertEquals(0, second.getShowType());

        cache.updateLeftItems(null, 0);
        DefragmentationInfo third = cache.currentResult().getCurrentTimeShowInfo();
        assertEquals(2, third.getShowType());
        assertEquals(0, third.getTempCount());
    }

    @Test
    public void withinTheConfiguredCoolingOffAScanFindsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigManager config = ConfigManager.getInstance(app);
        config.register("defragmentation", DefragmentationConfig.class);
        config.update("defragmentation", "{\"coolingOffSeconds\":600,\"firstScanCountRange\":[20,30],\"scanDuration\":-1}");

        CacheManager cache = new CacheManager();
        DefragmentationInfo first = cache.currentResult().getCurrentTimeShowInfo();
        assertTrue(first.getTempCount() >= 20 && first.getTempCount() <= 30);
        assertEquals(Integer.valueOf(3), first.getScanDuration());
        cache.updateLeftItems(null, 0);

        DefragmentationInfo cooling = cache.currentResult().getCurrentTimeShowInfo();
        assertEquals(1, cooling.getShowType());
        assertEquals(0, cooling.getTempCount());
    }
}
