package com.elbebex.ktx;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.error.KoinAppAlreadyStartedException;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.startup.AppStarter;
import delegate.AppDelegate;

@RunWith(RobolectricTestRunner.class)
public class KtxAppTest {
    @Test
    public void koinStartsWithTheAppContextOnceTheUserAgreed() {
        Application app = RuntimeEnvironment.getApplication();
        assertNull(GlobalContext.INSTANCE.getOrNull());

        AppDelegate.getInstance().onPrivacyAgreed(true);

        assertSame(app, KoinJavaComponent.get(Context.class));
    }

    @Test(expected = KoinAppAlreadyStartedException.class)
    public void koinStartsOnlyOnce() {
        AppDelegate.getInstance().onPrivacyAgreed(true);
        AppStarter.INSTANCE.start(RuntimeEnvironment.getApplication());
    }
}
