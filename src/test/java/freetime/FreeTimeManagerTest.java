package freetime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import bean.TaskRecordItem;
import delegate.AppDelegate;

@RunWith(RobolectricTestRunner.class)
public class FreeTimeManagerTest {

    @Test
    public void eachOfTodaysVideosGivesItsHoursOnceInOrder() {
        AppDelegate.getInstance().onPrivacyAgreed(true);
        assertTrue(FreeTimeManager.isTimeUp());
        assertEquals(1, FreeTimeManager.getFreeTimeLeft());

        assertEquals(3600, FreeTimeManager.grantReward());
        assertEquals(3 * 3600, FreeTimeManager.grantReward());
        assertEquals(24 * 3600, FreeTimeManager.grantReward());
        // All of today's videos are watched.
        assertEquals(0, FreeTimeManager.grantReward());
        assertFalse(FreeTimeManager.canClaim());
        assertEquals(28 * 3600, FreeTimeManager.getRemainingTime());

        List<TaskRecordItem> records = FreeTimeManager.getTaskRecords();
        assertEquals(3, records.size());
        assertEquals(24, records.get(2).getHours());
    }

    @Test
    public void theGiftPopupGivesItsMinutesAndTheConfigSetsTheVideos() {
        config.ConfigManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
                .update("game_acc_free_time", "{\"video_time\":\"2,x,6\",\"free_time\":10}");
        AppDelegate.getInstance().onPrivacyAgreed(true);
        
        FreeTimeManager.setPopupShown(true);
        assertEquals(600, FreeTimeManager.getRemainingTime());
        assertFalse(FreeTimeManager.isTimeUp());
        // A piece that is no number is left out.
        assertEquals(2, FreeTimeManager.getVideoLimits().size());
        assertEquals(2 * 3600, FreeTimeManager.grantReward());
    }
}
