package app.zalmenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elbebex.tools.clean.main.cleanhome.guide.CleanMainGuideConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import delegate.AppDelegate;
import model.GuideItem;
import utils.UrlFileNames;

@RunWith(RobolectricTestRunner.class)
public class GuideControllerTest {

    @Test
    public void aClickedEntryLeadsToAnotherGuideWithinTheDailyLimit() throws Exception {
        AppDelegate.getInstance().onPrivacyAgreed(true);
        CleanMainGuideConfig config = KoinJavaComponent.get(CleanMainGuideConfig.class);
        config.onLoad(new JSONObject("{\"switch\":1,\"show_times\":1,\"interval_time\":30}"));
        GuideController guide = KoinJavaComponent.get(GuideController.class);

        // The images of guide 2 are in the guide cache already.
        app.zalmenia.GuideItem second = config.findGuide(2);
        for (String url : new String[]{second.getUrlCenter(), second.getUrlBack()}) {
            File file = GuideFileCache.INSTANCE.getImageFile(UrlFileNames.toFileName(url));
            new FileOutputStream(file).close();
        }
        GuideItem entry1 = GuideItem.fromJson(new JSONObject("{\"id\":1,\"section\":\"two_span\"}"));
        GuideItem entry2 = GuideItem.fromJson(new JSONObject("{\"id\":2,\"section\":\"two_span\"}"));
        ArrayList<GuideItem> page = new ArrayList<>();
        page.add(entry1);
        page.add(entry2);
        guide.filterDynamicItems(page);

        guide.onGuideItemClicked(entry1);

        app.zalmenia.GuideItem next = guide.findGuideToShow();
        assertEquals(2, next.getGuideId());
        assertSame(entry2, next.getItem());
        for (int i = 0; i < 100 && !next.hasAllImages(); i++) {
            Thread.sleep(50);
        }
        assertTrue(next.hasAllImages());
        assertTrue(guide.hasValidEnterId());
        assertTrue(guide.checkFrequencyAndTimes());

        // The guide page shows guide 2: one show a day, and both ids are spent for today.
        guide.recordGuideAndNotify(2, 1);
        assertFalse(guide.checkFrequencyAndTimes());
        GuideLocalCache stored = new GuideLocalCache();
        assertFalse(stored.canShowGuide(1));
        assertFalse(stored.canShowGuide(2));
        assertFalse(stored.isUnderDailyLimit(1));
    }
}
