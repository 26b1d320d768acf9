/*
 * Application module that registers three config classes with the shared ConfigManager under fixed
 * string keys. This happens in onCreate, after the superclass onCreate has run.
 */
package com.zenvirel.alone.entry;

import bluefay.app.AppModule;

import config.ConfigManager;

import com.elbebex.core.dynamictab.DkTabConfig;
import com.elbebex.tools.clean.box.config.ToolsBoxConfig;
import com.elbebex.tools.clean.main.config.MineConfig;

/*
* 将组件注册入口随app 使用
* 内部使用进行注册，如果有迁移独立出去，需要自行注册
*
* */
public class App extends AppModule {
    public App() {
        super();
    }
    public final void registerConfigs() {
        ConfigManager configManager = ConfigManager.getInstance(mContext);
        // Each call pairs a config key with the class that ConfigManager associates with it, so
        // the key strings must stay unchanged for existing configs to resolve.
        configManager.register("tab_setting", DkTabConfig.class);
        configManager.register("md_tools_box_A0028", ToolsBoxConfig.class);
        configManager.register("md_mine_A0028", MineConfig.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerConfigs();
    }
}
