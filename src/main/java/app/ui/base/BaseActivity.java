/*
 * Base activity that wraps the context for locale, forwards touch events to BaseFragment
 * instances, and builds each screen in onCreate in a fixed order: orientation workaround, density
 * adaptation, portrait lock, EventBus registration, layout, then initViews. It also replaces
 * fragments with slide animations and back-stack entries, finds the top fragment by back-stack
 * tag, and reads string intent extras with defaults. On API 26, for translucent or floating
 * windows, it clears the fixed orientation by reflection and drops orientation requests.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseFragment;
import com.elbebex.filemanager.eventbus.EventInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.browser.util.LocaleUtil;

import common.Logger;

import app.display.ScreenUtils;

import app.util4.DebugLog;

import app.settings2.AppSettings;

/**
 * Subclasses supply the layout and view setup; onCreate registers with EventBus and onDestroy
 * unregisters.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Shared settings instance, fetched in the constructor so it exists before attachBaseContext
     * and onCreate run.
     */
    public AppSettings settings;
    /**
     * Set true at the start of onDestroy, before super.onDestroy; this class never resets it.
     */
    public boolean destroyed;

    public BaseActivity() {
        settings = AppSettings.getInstance();
    }

    @Override
    public void attachBaseContext(Context base) {
        // On API 24 and later the base context is replaced by a locale-wrapped one. Older versions
        // call applyLocale on the original context and attach that context as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            super.attachBaseContext(LocaleUtil.wrapContext(base));
        } else {
            LocaleUtil.applyLocale(base);
            super.attachBaseContext(base);
        }
    }

    /**
     * Before normal dispatch, each touch event goes to top-level BaseFragment instances. A
     * BaseFragment with child fragments forwards only to its BaseFragment children, not to itself;
     * one with no children gets the event itself. Fragments that are not BaseFragment are skipped
     * along with their children, and only one level of nesting is visited.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            if (fm.getFragments() != null) {
                for (Fragment f : fm.getFragments()) {
                    if (f instanceof BaseFragment) {
                        if (f.getChildFragmentManager() != null && f.getChildFragmentManager().getFragments().size() > 0) {
                            List<Fragment> fragments = f.getChildFragmentManager().getFragments();
                            for (Fragment ff : fragments) {
                                if (ff instanceof BaseFragment) {
                                    ((BaseFragment) ff).onTouchEvent(ev);
                                }
                            }
                        } else {
                            ((BaseFragment) f).onTouchEvent(ev);
                        }

                    }
                }
            }
        } catch (Exception e) {
            // Any exception while walking the fragments is logged and swallowed, so the event
            // still reaches super.dispatchTouchEvent.
            DebugLog.e(e);
        }
        // Whatever the fragments do, the return value comes from normal view dispatch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android 8.0 上透明 Activity 固定方向会崩溃，先清除方向设置
        if (Build.VERSION.SDK_INT == 26 && isTranslucent()) {
            clearFixedOrientation();
        }
        // The orientation field is cleared before super.onCreate, so the cleared value is already
        // in place when the superclass runs its creation.
        super.onCreate(savedInstanceState);
        // isImmersiveMode returns false here, so ScreenUtils adaptation against the application is
        // the default. Subclasses that return true restore density instead.
        if (isImmersiveMode()) {
            ScreenUtils.restoreDensity(this);
        } else {
            ScreenUtils.adaptScreen(this, getApplication());
        }
        // Every screen requests portrait. The overridden setRequestedOrientation below drops this
        // request on API 26 when the window is translucent or floating.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // EventBus throws if the same subscriber registers twice, hence the guard. Registration
        // also needs at least one @Subscribe method, which onEvent provides.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The layout is set before initViews, and the root of the decor view is passed, so
        // subclasses find their views anywhere in the window hierarchy.
        setContentView(getLayoutId());
        View rootView = getWindow().getDecorView().getRootView();
        initViews(rootView);
    }

    @Override
    public void onDestroy() {
        // Marked before super.onDestroy, so code that runs during teardown already sees the
        // activity as destroyed.
        destroyed = true;
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // EventBus 事件响应
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventInfo eventInfo) {
    }

    /**
     * Replaces the contents of container with fragment under tag; nothing happens once the
     * activity is finishing or destroyed. The first fragment goes in with no animation and no
     * back-stack entry. Each later one gets slide animations and a back-stack entry named by tag,
     * which getTopFragment uses to find it again.
     */
    public void showFragment(int container, BaseFragment fragment, String tag) {
        if (!isFinishing() && !isDestroyed()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (getSupportFragmentManager().getFragments().size() > 0) {
                transaction.setCustomAnimations(R.animator.fragment_slide_left_enter, R.animator.fragment_slide_left_exit,
                        R.animator.fragment_slide_right_enter, R.animator.fragment_slide_right_exit);
                transaction.addToBackStack(tag);
            }
            transaction.replace(container, fragment, tag);
            // commitAllowingStateLoss commits even after state has been saved, so the transaction
            // may be lost if the activity is later restored.
            transaction.commitAllowingStateLoss();
        }
    }

    // 通过反射清除 Activity 信息中的固定屏幕方向
    public final boolean clearFixedOrientation() {
        try {
            // Reads the private mActivityInfo field of Activity and sets its orientation to
            // unspecified. Returns false after printing the stack trace if the field is missing or
            // not accessible.
            Field fieldScreen = Activity.class.getDeclaredField("mActivityInfo");
            fieldScreen.setAccessible(true);
            ActivityInfo obj = (ActivityInfo) fieldScreen.get(this);
            obj.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            // Accessibility is restored only on success; an exception before this line leaves it
            // set.
            fieldScreen.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * With a back stack, returns the fragment tagged by the newest entry. Without one, returns the
     * only fragment if exactly one exists, else null. Example: after two showFragment calls, only
     * the second added an entry, so the count is 1 and entry 0 names the second fragment's tag.
     */
    public BaseFragment getTopFragment() {
        FragmentManager fm = getSupportFragmentManager();
        int stackCount = fm.getBackStackEntryCount();
        List<Fragment> fragmentList = fm.getFragments();
        if (stackCount > 0) {
            return (BaseFragment) fm.findFragmentByTag(fm.getBackStackEntryAt(stackCount - 1).getName());
        } else if (fragmentList.size() == 1) {
            return (BaseFragment) fragmentList.get(0);
        } else {
            return null;
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 with a translucent or floating window, every orientation request is logged and
        // dropped, including the portrait one from onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {
            Logger.log("avoid calling setRequestedOrientation when Oreo.");
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    // 通过反射判断当前窗口主题是否为透明或浮动
    public final boolean isTranslucent() {
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the platform's internal Window styleable array and resolves it against this
            // activity's theme. It then calls isTranslucentOrFloating on ActivityInfo by
            // reflection.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            try {
                Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
                m.setAccessible(true);
                // Invoked with a null receiver, so the call works only if the method is static.
                isTranslucentOrFloating = (boolean) m.invoke(null, ta);
                m.setAccessible(false);
            } finally {
                // The TypedArray is recycled even when the reflective call throws.
                ta.recycle();
            }
        } catch (Exception e) {
            // Any reflection failure leaves the result false, so the window is treated as opaque
            // and orientation handling stays normal.
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * Subclasses return true to skip screen adaptation in onCreate and restore density instead.
     */
    public boolean isImmersiveMode() {
        return false;
    }

    /**
     * Returns the string extra for key. Returns defValue when there is no intent, the extra is
     * absent, or it is stored under a non-string type, since getStringExtra yields null in those
     * cases.
     */
    public String getIntentExtra(String key, String defValue) {
        Intent intent = getIntent();
        if (intent == null) {
            return defValue;
        }
        String value = intent.getStringExtra(key);
        if (null == value) {
            value = defValue;
        }
        return value;
    }

    /**
     * Layout resource that onCreate sets as the content view before initViews runs.
     */
    public abstract int getLayoutId();

    /**
     * Called from onCreate after setContentView, with the root of the window's decor view.
     */
    public abstract void initViews(View rootView);
}
