package app.filedb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elbebex.filemanager.db.bean.AdvBlockWhite;
import com.elbebex.filemanager.db.bean.AdvManualRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import core.UserAccount;
import delegate.AppDelegate;
import user.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class AdBlockDaoTest {

    @Before
    public void freshDatabase() {
        FileDbHelper.instance = null;
        AdvBlockWhiteDao.instance = null;
        AdvManualRuleDao.instance = null;
        AppDelegate.getInstance().onPrivacyAgreed(true);
        UserAccount.getInstance().logout();
    }

    @After
    public void signOut() {
        UserAccount.getInstance().logout();
    }

    private static AdvManualRule rule(String host, String url, long at) {
        AdvManualRule rule = new AdvManualRule();
        rule.setHostName(host);
        rule.setUrl(url);
        rule.setCreateAt(at);
        return rule;
    }

    @Test
    public void theBrowsersWhitelistIsPerUserAndManualRulesAreFoundByUrlAndHostNewestFirst() {
        AdvBlockWhite white = new AdvBlockWhite();
        white.setHostName("news.test");
        AdvBlockWhiteDao.getInstance().insert(white);
        AdvManualRuleDao rules = AdvManualRuleDao.getInstance();
        rules.insert(rule("news.test", "http://news.test/ad1.js", 1));
        rules.insert(rule("shop.test", "http://shop.test/banner.png", 2));

        assertEquals("news.test", AdvBlockWhiteDao.getInstance().findByHost("news.test").getHostName());
        assertNull(AdvBlockWhiteDao.getInstance().findByHost("shop.test"));
        assertEquals("shop.test", rules.findByUrl("http://shop.test/banner.png").getHostName());
        assertNull(rules.findByUrl("http://shop.test/other.png"));
        assertTrue(rules.hasRuleForHost("news.test"));
        assertFalse(rules.hasRuleForHost("mail.test"));
        assertEquals("http://shop.test/banner.png", rules.queryAll().get(0).getUrl());

        // A signed-in user has a whitelist of his own; the manual rules are everyone's.
        UserInfo info = new UserInfo();
        info.uhid = "u42";
        info.token = "t";
        UserAccount.getInstance().saveUserInfo(info);
        assertNull(AdvBlockWhiteDao.getInstance().findByHost("news.test"));
        assertTrue(rules.hasRuleForHost("news.test"));
    }
}
