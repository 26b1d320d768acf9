package base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.EventMessage;

/**
 * The base of the file manager's and the watermark camera's screens: it sets the screen's layout
 * (getLayoutId, else getContentLayoutId), then runs the screen's set-up hook (initViews(View),
 * initView(View), initView(), initPage() or init(); the View is the layout's root). handler runs
 * handleMessage on the main thread. While registerEventBus() holds (the default), the screen is
 * registered on EventBus and each EventMessage posted there reaches onExtra, onEvent and
 * onEventMessage.
 */
public class BaseActivity extends bluefay.app.BaseActivity {

    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            BaseActivity.this.handleMessage(msg);
        }
    };

    private boolean mRegistered;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            layoutId = getContentLayoutId();
        }
        View contentView = null;
        if (layoutId != 0) {
            setContentView(layoutId);
            contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        }
        initViews(contentView);
        initView(contentView);
        initView();
        initPage();
        init();
        if (registerEventBus()) {
            EventBus.getDefault().register(this);
            mRegistered = true;
        }
    }

    @Override
    public void onDestroy() {
        if (mRegistered) {
            EventBus.getDefault().unregister(this);
            mRegistered = false;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** The screen's whole layout, or 0. */
    public int getLayoutId() {
        return 0;
    }

    /** The screen's layout when it has no getLayoutId, or 0. */
    public int getContentLayoutId() {
        return 0;
    }

    public void initViews(View contentView) {
    }

    public void initView(View contentView) {
    }

    public void initView() {
    }

    public void initPage() {
    }

    public void init() {
    }

    public String getResString(int resId) {
        return getString(resId);
    }

    /** A message that handler delivers on the main thread. */
    public void handleMessage(Message msg) {
    }

    /** Whether the screen hears EventMessages on EventBus while it exists. */
    public boolean registerEventBus() {
        return true;
    }

    /** Set by screens that show a title bar of their own layout. */
    public boolean isTitleBarVisible() {
        return true;
    }

    /** Set by screens that show a toolbar of their own layout. */
    public boolean useToolbar() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessagePosted(EventMessage message) {
        dispatchEventMessage(message);
    }

    /** Hands a posted EventMessage to the screen's event hooks. */
    public void dispatchEventMessage(EventMessage message) {
        onExtra(message);
        onEvent(message);
        onEventMessage(message);
    }

    public void onExtra(EventMessage message) {
    }

    public void onEvent(EventMessage message) {
    }

    public void onEventMessage(EventMessage message) {
    }
}
