package com.elbebex.tools.clean.main.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.elbebex.core.dynamictab.DkTabBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import delegate.AppDelegate;
import tab.TabItem;

@RunWith(RobolectricTestRunner.class)
public class TabFactoryTest {

    @Test
    public void keepsOnlyTabsWhoseFragmentIsBuiltAndWhoseRulesMatch() throws Exception {
        String clean = "com.elbebex.tools.clean.main.cleanhome.CleanFoldHomeFragment";
        JSONObject config = new JSONObject("{\"tabs\":["
                + "{\"ftTag\":\"Clean\",\"ftClass\":\"" + clean + "\",\"nameCn\":\"清理\","
                + "\"nameNormalColor\":\"#757575\",\"namePressedColor\":\"#1E88E5\"},"
                + "{\"ftTag\":\"Connect\",\"ftClass\":\"com.example.NoSuchFragment\"},"
                + "{\"ftTag\":\"Mine\",\"ftClass\":\"" + clean + "\",\"minSdk\":99},"
                + "{\"ftTag\":\"GameAcc\",\"ftClass\":\"" + clean + "\","
                + "\"ext\":{\"taichiKey\":\"V1_LSKEY_1\",\"taichiValue\":\"B\"}},"
                + "{\"ftTag\":\"\",\"ftClass\":\"" + clean + "\"}]}");
        List<DkTabBean> beans = DkTabBean.getTabBeanListFromJson(config, false);
        AppDelegate.getInstance().onPrivacyAgreed(true);
        Context context = RuntimeEnvironment.getApplication();

        List<TabItem> tabs = TabFactory.buildTabs(context, null, beans);

        assertEquals(1, tabs.size());
        TabItem tab = tabs.get(0);
        assertEquals("Clean", tab.getTag());
        assertEquals(clean, tab.getFragment());
        assertEquals("清理", tab.getName());
        assertEquals(0xFF1E88E5, tab.namePressedColor);
        assertNotNull("the built-in Clean icon", tab.getIcon());
        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            reported |= item.msg.startsWith("wifi_tab_addfail") && item.msg.contains("\"tabTag\":\"Connect\"")
                    && item.msg.contains("ClassNotFoundException");
        }
        assertTrue("the tab whose fragment is not built is reported", reported);
    }

    @Test
    public void theBundledConfigIsUsedWhenTheServerSentNoTabs() {
        List<TabItem> tabs = TabFactory.loadTabs(RuntimeEnvironment.getApplication(), null);
        assertEquals("Clean", tabs.get(0).getTag());
    }
}
