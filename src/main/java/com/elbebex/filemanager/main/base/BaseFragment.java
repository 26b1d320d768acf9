/*
 * Base for content fragments: subclasses supply a layout and bind its views, and onActivityCreated
 * then calls the onFragmentReady hook. Each instance registers with the default EventBus when its
 * view is created and unregisters in onDestroy. onEvent hides the fragment according to the event
 * id and a class name carried in the message. pendingShow is a flag that consumePendingShow reads
 * and sets.
 */
package com.elbebex.filemanager.main.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elbebex.filemanager.eventbus.EventInfo;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {


    public boolean pendingShow = true;


    /**
     * Returns false while pendingShow is true and leaves it unchanged; only when it is false does
     * it reset it to true and return true, so a second call in a row returns false.
     */
    public boolean consumePendingShow() {
        if (pendingShow) {
            return false;
        }
        pendingShow = true; // yes, we consumed it
        return true;
    }

    public String title = "";

    public abstract int getLayoutId();

    public abstract void initViews(View rootView);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onFragmentReady();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registration happens in onCreateView, so it can run again on each view recreation;
            // the guard keeps a duplicate register from throwing.
            EventBus.getDefault().register(this);
        }
        View view = inflater.inflate(getLayoutId(), container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventInfo event) {
        // For 3001, each fragment whose class name differs from the message hides itself; for
        // 3002, only the fragment whose runtime class name (a subclass's own name) matches hides.
        // A null or empty message is ignored in both cases.
        switch (event.getId()) {
            case 3001:
                // 收到其他页面的显示参数
                if (!TextUtils.isEmpty(event.getMsg()) && !event.getMsg().equals(this.getClass().getName())) {
                    hideFragment();
                }
                break;
            case 3002:
                if (!TextUtils.isEmpty(event.getMsg()) && event.getMsg().equals(this.getClass().getName())) {
                    hideFragment();
                }
                break;
        }
    }

    public void hideFragment() {
        // An already hidden fragment is skipped; commitNowAllowingStateLoss applies the hide at
        // once and is allowed after state has been saved.
        if (!isHidden()) {
            getFragmentManager().beginTransaction().hide(this).commitNowAllowingStateLoss();
        }
    }

    public void onFragmentReady(){

    }

}
