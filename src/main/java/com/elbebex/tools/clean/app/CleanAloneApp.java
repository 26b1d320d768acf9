/*
 * Application entry point that, at startup, registers remote config keys, installs the connect
 * page header factory, runs tool, score and shortcut setup, and arranges for JudgeUserLabelTask to
 * run once a DHID exists. The DHID case has two paths. onCreate starts the task at once if the
 * server already reports a non-empty DHID. Otherwise the static messageHandler, added as a
 * listener in onCreate, starts it when message 158034001 arrives.
 */
package com.elbebex.tools.clean.app;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import bluefay.app.BaseApp;

import config.ConfigManager;

import com.elbebex.tools.clean.main.cleanhome.guide.CleanMainGuideConfig;
import com.elbebex.tools.clean.main.config.HomeListConfig;
import com.elbebex.tools.clean.main.utils.ShortcutHelper;
import com.elbebex.tools.clean.main.utils.TaskMgr;
import com.elbebex.tools.connect.header.config.ConnectListConfig;
import com.elbebex.tools.connect.header.config.ConnectMainConfig;
import com.elbebex.tools.connect.header.view.ConnectHeaderView;
import com.elbebex.tools.jalrivio.config.JalriVioConfig;
import com.elbebex.wifitools.netacc.NetAccConfig;
import com.ralvetix.config.CleanHomeConfig;
import com.ralvetix.push.config.LocalPushConfigV2;

import app.ad.bridge.AdViewRegistry;
import app.modules.ModuleRegistry;

import homeheader.AdView;

import userlabel.JudgeUserLabelTask;

import logging.Logger;

import messaging.CodedMessageHandler;

import appcore.AppContextHolder;

import score.ScoreSetup;

import startup.ToolsInitializer;

public class CleanAloneApp extends BaseApp {

    // Starts the user label task once the DHID has been initialized.
    public static CodedMessageHandler messageHandler = new CodedMessageHandler(new int[]{158034001}) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler is built for this one code; any other message only reaches the
            // superclass call above.
            if (msg.what == 158034001) {
                Logger.debug("aio_q receive message : MSG_APP_DHID_INITIALIZED init JudgeUserLabelTask");
                // The task goes to a TaskMgr executor instead of running inside handleMessage
                // itself.
                TaskMgr.getExecutor(2).execute(new JudgeUserLabelTask());
            }
        }
    };

    /**
     * Maps each remote config key to the class that parses it, while registerKey entries are
     * tracked by key alone with no parsing class. onCreate calls this ahead of the other setup
     * steps.
     */
    public final void registerConfigs() {
        ConfigManager configManager = ConfigManager.getInstance(mContext);
        configManager.register("clean_home_config", CleanHomeConfig.class);
        configManager.register("md_clean_home_A0028", HomeListConfig.class);
        configManager.registerKey("shortcut_dyn");
        configManager.register("md_connect_home_A0028", ConnectListConfig.class);
        configManager.register("connect_main_config", ConnectMainConfig.class);
        configManager.register("clean_wifispeed", NetAccConfig.class);
        configManager.registerKey("link_welfareentrance");
        configManager.register("local_push_config", LocalPushConfigV2.class);
        configManager.registerKey("tools_score_config");
        configManager.register("lockapp_guide", JalriVioConfig.class);
        configManager.register("function_guide", CleanMainGuideConfig.class);
    }

    /** The connect page takes its header card (the connect_main_config card) from here. */
    public final void registerConnectHeader() {
        // isEnabled always returns true, and each createAdView call builds a new ConnectHeaderView
        // for the given context.
        AdViewRegistry.setFactory(new AdViewRegistry.Factory() {
            @Override
            public boolean isEnabled() {
                return true;
            }

            @Override
            public AdView createAdView(Context context) {
                return new ConnectHeaderView(context);
            }
        });
    }

    @Override
    public Object getKoinModules(Object context) {
        // Ignores the passed context and returns the shared module list from ModuleRegistry.
        return ModuleRegistry.getModules();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerConfigs();
        registerConnectHeader();
        ToolsInitializer.init(mContext);
        ScoreSetup.init();
        ShortcutHelper.scheduleShortcutTask();
        // The listener is added before the DHID check below, so a DHID that becomes available
        // after the check still starts the task through messageHandler.
        AppContextHolder.addListener(messageHandler);
        // The server or its DHID may be absent this early; in that case the task waits for the
        // message instead.
        if (AppContextHolder.getServer() != null && !TextUtils.isEmpty(AppContextHolder.getServer().getDHID())) {
            Logger.debug("aio_q start getDHID not null init JudgeUserLabelTask");
            TaskMgr.getExecutor(2).execute(new JudgeUserLabelTask());
        }
    }
}
