/*
 * Base for full-screen, title-less dialog fragments with a transparent, undimmed window.
 * Subclasses supply a layout id and setupViews. onCreate picks a fullscreen theme, and
 * onCreateDialog and onActivityCreated strip the title. onCreateView refreshes the status bar and
 * inflates the layout, and onViewCreated builds the DialogHelper before it calls setupViews, so
 * subclasses can already use the helper there.
 */
package com.zenvirel.watermark.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import helper.DialogHelper;

import util.ScreenUtils;
import util.StatusBarHelper;

/**
 * @description Dialog基类
 */
public abstract class BaseDialogFragment extends DialogFragment implements DialogHelper.Callback {

    public DialogHelper mDialogHelper;

    public abstract void setupViews();

    public abstract int getLayoutId();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The helper is created fresh each time the view is created, right before setupViews, so
        // subclasses must not touch it earlier.
        mDialogHelper = new DialogHelper(this);

        setupViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // The feature must be requested before super, because the superclass attaches the content
        // view to the dialog and a title request after that throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
        // Width fills the parent and height uses the full screen height from ScreenUtils, so the
        // dialog covers the screen rather than wrapping its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight());
        WindowManager.LayoutParams attributes = window.getAttributes();
        // A dim amount of zero keeps the content behind the dialog at full brightness.
        attributes.dimAmount = 0;
        window.setAttributes(attributes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StatusBarHelper.updateStatusBar(getActivity());
        // A layout id of 0 means no layout, and the default view is used instead. Inflating with a
        // null parent drops the layout params set on the root element of the XML.
        if (getLayoutId() != 0) {
            return inflater.inflate(getLayoutId(), null);
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The status bar is updated again on pause, as well as in onCreateView.
        StatusBarHelper.updateStatusBar(getActivity());
    }
}
