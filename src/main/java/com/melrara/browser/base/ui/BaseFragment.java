/*
 * Base for the app's fragments: onCreateView inflates the subclass layout and calls initView, and
 * the fragment is subscribed to the default EventBus only between onCreateView and onDestroyView.
 * It tracks whether its view has been destroyed for isActive and hides the soft keyboard as the
 * view goes away. It also offers show and hide helpers that commit at once, plus a title and a
 * page tag.
 */
package com.melrara.browser.base.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elbebex.filemanager.eventbus.EventInfo;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.browser.util.KeyboardUtil;
import app.settings2.AppSettings;

/**
 * The EventBus calls are paired: made in onCreateView and undone in onDestroyView, each behind the
 * isRegistered check.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Fetched once, when the fragment object is built.
     */
    public AppSettings settings = AppSettings.getInstance();
    /**
     * Set in onDestroyView and never reset here, so isActive stays false once the first view is
     * gone, even if a new view is created later.
     */
    public boolean destroyed = false;
    public String tag = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyed = true;
        // Hides the keyboard only while the activity is still running, not while it is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            KeyboardUtil.hideSoftInput(getActivity());
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public boolean isActive() {
        return getActivity() != null && !getActivity().isFinishing() && !destroyed;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventInfo event) {

    }

    public void finishActivity() {
        Activity act = getActivity();
        // Skipped when there is no activity or it is already destroyed; exceptions from finish are
        // printed and swallowed.
        if (act != null && !act.isDestroyed()) {
            try {
                act.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** The fragment's view; throws when it has none yet (or any more). */
    public View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " has no view");
        }
        return view;
    }

    /** The page's title, as its host shows it in the title bar. */
    public String title = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPageTag() {
        return tag;
    }

    public void setPageTag(String tag) {
        this.tag = tag;
    }

    /**
     * Empty hook for subclasses.
     */
    public void onTouchEvent(MotionEvent event) {

    }

    public void showFragment() {
        // Acts only when the hidden state would change; commitNowAllowingStateLoss applies the
        // change synchronously and is allowed after state was saved.
        if (isHidden()) {
            getFragmentManager().beginTransaction().show(this).commitNowAllowingStateLoss();
        }
    }

    public void hideFragment() {
        if (!isHidden()) {
            getFragmentManager().beginTransaction().hide(this).commitNowAllowingStateLoss();
        }
    }

    public abstract int getLayoutId();

    public abstract void initView(View view);
}
