/*
 * Shows a dialog built from a title, a message, a custom view, an item list and up to three
 * buttons, each shown only when it was set. The Builder writes straight into a new dialog's
 * fields, and initView reads them once when the view is created, showing each section that has
 * text or data and hiding the rest. A non-empty item list turns the body into a RecyclerView
 * backed by a single-choice or a multi-select adapter, and both share the dialog's items list.
 * Button clicks go to the matching listener, and dismissal notifies the dismiss listener.
 */
package com.melrara.browser.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseDialog;

import app.imageloader.ImageLoader;

import app.display.ResourceUtils;

import app.display.ScreenUtils;

import model.DialogListItem;

import java.util.ArrayList;
import java.util.List;

public class CustomDialog extends BaseDialog {
    /**
     * Set only by the Builder. showDialog depends on it, so a dialog made with the public
     * constructor alone has no context to show with.
     */
    private Context context;
    private TextView titleView, messageView, recyclerTitleView;
    private FrameLayout customContainer;
    private TextView cancelButton, confirmButton, neutralButton;
    private LinearLayout buttonLayout, contentLayout, rootLayout;
    private RecyclerView recyclerView;
    private String cancelText, recyclerTitle, confirmText, neutralText, title, message;
    private RecyclerView.Adapter adapter;
    private View recyclerTitleDivider;

    /**
     * Defaults come from resources when the dialog is constructed. Later, a color of 0 means the
     * button keeps its layout color.
     */
    private int confirmTextColor = ResourceUtils.getColor(R.color.dialog_confirm_text_color);
    private int textSize = ResourceUtils.getDimensionPixelOffset3(R.dimen.text_size16);
    private int cancelTextColor = ResourceUtils.getColor(R.color.dialog_cancel_text_color);
    /**
     * Layout to inflate into the custom container when no customView is given. A value of 0 means
     * there is none.
     */
    private int customLayoutRes;
    private View customView = null;
    /**
     * Starts empty, so no list appears unless setItems supplies entries.
     */
    private List<DialogListItem> items = new ArrayList<>();
    /**
     * Picks MultiSelectAdapter over ItemAdapter. Only initView reads it.
     */
    private boolean multiSelect = false;

    /**
     * -1 leaves the root layout's margins untouched. Any value from 0 up becomes the left, right
     * and bottom margin.
     */
    private int margin = -1;

    private ItemClickListener itemClickListener;
    private ConfirmListener confirmListener;
    private CancelListener cancelListener;
    private NeutralListener neutralListener;
    private DismissListener dismissListener;

    /**
     * Passes the Builder's context and that context's class name to showSafely.
     */
    public void showDialog() {
        showSafely(context, context.getClass().getName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_custom_layout;
    }

    /**
     * Turns the stored settings into visibility each time the view is created. Sections are
     * decided in order and later steps can override earlier ones. The item list hides the message
     * and the button row, and the final button step can show the button row again.
     */
    @Override
    public void initView(View view) {
        rootLayout = view.findViewById(R.id.ll_root_view);
        contentLayout = view.findViewById(R.id.ll_content_container);

        titleView = view.findViewById(R.id.tv_dialog_title);
        messageView = view.findViewById(R.id.tv_dialog_message);
        customContainer = view.findViewById(R.id.fl_dialog_container);

        recyclerTitleView = view.findViewById(R.id.tv_recycler_title);
        recyclerTitleDivider = view.findViewById(R.id.recycler_title_driver);
        recyclerView = view.findViewById(R.id.rv_dialog);

        cancelButton = view.findViewById(R.id.tv_dialog_cancle);
        neutralButton = view.findViewById(R.id.tv_dialog_neutral);
        confirmButton = view.findViewById(R.id.tv_dialog_confirm);
        buttonLayout = view.findViewById(R.id.layout_dialog_button);

        cancelButton.setOnClickListener(this::onClick);
        neutralButton.setOnClickListener(this::onClick);
        confirmButton.setOnClickListener(this::onClick);


        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
                titleView.setVisibility(View.GONE);
        }

        // A message hides the list. With no message, the title falls back to a normal typeface.
        if (!TextUtils.isEmpty(message)) {
            recyclerView.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        } else {
            messageView.setVisibility(View.GONE);
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // customView wins over customLayoutRes, and the layout is inflated only when no view was
        // supplied. The inflated view is kept, so a recreated view reuses it.
        if (customView != null || customLayoutRes != 0) {
            if (customView == null && customLayoutRes != 0) {
                customView = View.inflate(getContext(), customLayoutRes, null);
            }
            customContainer.setVisibility(View.VISIBLE);
            // The view is detached from its previous parent first, because addView throws if the
            // child already has a parent. This happens when the same view is reused after the
            // dialog's view is recreated.
            if (customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            // The custom view fills the container's width and wraps its height. Clipping is turned
            // off so its drawing may extend past the container.
            customContainer.addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            customContainer.setClipChildren(false);
        } else {
            customContainer.setVisibility(View.GONE);
        }

        // Each button shows only when its text is non-empty. Only the confirm button also gets the
        // stored text size.
        if (TextUtils.isEmpty(confirmText)) {
            confirmButton.setVisibility(View.GONE);
        } else {
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setText(confirmText);
            // textSize is applied as raw pixels.
            confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            if (confirmTextColor != 0) {
                confirmButton.setTextColor(confirmTextColor);
            }
        }
        if (TextUtils.isEmpty(cancelText)) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(cancelText);
            if (cancelTextColor != 0) {
                cancelButton.setTextColor(cancelTextColor);
            }
        }
        if (TextUtils.isEmpty(neutralText)) {
            neutralButton.setVisibility(View.GONE);
        } else {
            neutralButton.setVisibility(View.VISIBLE);
            neutralButton.setText(neutralText);
        }
        // With setMargin(24), rootLayout gets 24 px left, right and bottom. Its layout params must
        // be FrameLayout.LayoutParams for the cast to succeed.
        if (margin > -1) {
            ((FrameLayout.LayoutParams) rootLayout.getLayoutParams()).leftMargin = margin;
            ((FrameLayout.LayoutParams) rootLayout.getLayoutParams()).rightMargin = margin;
            ((FrameLayout.LayoutParams) rootLayout.getLayoutParams()).bottomMargin = margin;
        }
        // A non-empty list replaces the message and, for now, the button row. The list title and
        // its divider appear only when recyclerTitle is set.
        if (items != null && items.size() > 0) {
            if (!TextUtils.isEmpty(recyclerTitle)) {
                recyclerTitleView.setVisibility(View.VISIBLE);
                recyclerTitleDivider.setVisibility(View.VISIBLE);
                recyclerTitleView.setText(recyclerTitle);
            }
            recyclerView.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);
            // Both adapters take over the dialog's items list, replacing null with a new empty
            // list.
            if (multiSelect) {
                adapter = new MultiSelectAdapter(items, itemClickListener);
            } else {
                adapter = new ItemAdapter(items, itemClickListener);
            }
            recyclerView.setAdapter(adapter);
            // Vertical list in normal order. An IndexOutOfBoundsException thrown while laying out
            // children is caught, so that layout pass ends without propagating the exception.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                    try {
                        super.onLayoutChildren(recycler, state);
                    } catch (IndexOutOfBoundsException e) {
                    }
                }
            });
        }

        // The content area collapses only when there is no custom view, title or message.
        // customView here also covers a view inflated from customLayoutRes. A custom view clears
        // the area's padding.
        if (customView == null && TextUtils.isEmpty(title) && TextUtils.isEmpty(message)) {
            contentLayout.setVisibility(View.GONE);
        } else {
            if (customView != null) {
                contentLayout.setPadding(0, 0, 0, 0);
            }
            contentLayout.setVisibility(View.VISIBLE);
        }

        // Runs after the list step. For example, items plus a cancel text show the button row
        // again, 10 dp below the list. If a title or message is also set, the list loses its
        // padding.
        if (TextUtils.isEmpty(confirmText) && TextUtils.isEmpty(cancelText) && TextUtils.isEmpty(neutralText)) {
            buttonLayout.setVisibility(View.GONE);
        } else {
            buttonLayout.setVisibility(View.VISIBLE);
            if (recyclerView.getVisibility() == View.VISIBLE) {
                ((LinearLayout.LayoutParams) buttonLayout.getLayoutParams()).topMargin = ScreenUtils.dp2px(10.0F);
                buttonLayout.requestLayout();
                if(!TextUtils.isEmpty(title) || !TextUtils.isEmpty(message)) {
                    recyclerView.setPadding(0, 0, 0, 0);
                }
            }
        }
    }

    /**
     * Confirm and neutral do nothing without a listener and never dismiss on their own. Cancel
     * dismisses by default, but a cancel listener replaces that and must call dismiss itself if
     * the dialog should close.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_dialog_confirm) {
            if (confirmListener != null) {
                confirmListener.onConfirmClick(this);
            }
        } else if (id == R.id.tv_dialog_cancle) {
            if (cancelListener != null) {
                cancelListener.onCancelClick(this);
            } else {
                dismiss();
            }
        } else if (id == R.id.tv_dialog_neutral) {
            if (neutralListener != null) {
                neutralListener.onNeutralClick(this);
            }
        }
    }

    /**
     * The base dismissal runs first, then the dismiss listener receives this dialog.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismissed(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public interface ConfirmListener {
        void onConfirmClick(CustomDialog dialog);
    }

    public interface CancelListener {
        void onCancelClick(CustomDialog dialog);
    }

    public interface NeutralListener {
        void onNeutralClick(CustomDialog dialog);
    }

    public interface DismissListener {
        void onDismissed(CustomDialog dialog);
    }

    public interface ItemClickListener {
        void onItemClick(DialogListItem item);
    }

    /**
     * Every setter writes into the one dialog created in the constructor and returns the Builder
     * for chaining. build returns that same instance, so calling build twice gives the same
     * dialog.
     */
    public static class Builder {
        public CustomDialog dialog;

        public Builder(Context context) {
            dialog = new CustomDialog();
            dialog.context = context;
        }

        public CustomDialog build() {
            return dialog;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.canceledOnTouchOutside = cancelable;
            return this;
        }

        /**
         * The string is resolved when the setter is called. A null listener leaves cancel to
         * dismiss the dialog.
         */
        public Builder setCancelButton(int resId, CancelListener listener) {
            dialog.cancelText = ResourceUtils.getString3(resId);
            dialog.cancelListener = listener;
            return this;
        }

        public Builder setCancelButton(String text, CancelListener listener) {
            dialog.cancelText = text;
            dialog.cancelListener = listener;
            return this;
        }

        public Builder setConfirmButton(int resId, ConfirmListener listener) {
            dialog.confirmText = ResourceUtils.getString3(resId);
            dialog.confirmListener = listener;
            return this;
        }

        public Builder setConfirmButton(String text, ConfirmListener listener) {
            dialog.confirmText = text;
            dialog.confirmListener = listener;
            return this;
        }

        public Builder setConfirmTextColor(int color) {
            dialog.confirmTextColor = color;
            return this;
        }

        public Builder setWindowStyle(int style) {
            dialog.gravity = style;
            return this;
        }

        public Builder setMargin(int margin) {
            dialog.margin = margin;
            return this;
        }

        /**
         * Negative resource ids are ignored and leave any earlier message in place.
         */
        public Builder setMessage(int resId) {
            if (resId >= 0) {
                dialog.message = ResourceUtils.getString3(resId);
            }
            return this;
        }

        public Builder setMessage(String text) {
            dialog.message = text;
            return this;
        }

        public Builder setDismissListener(DismissListener listener) {
            dialog.dismissListener = listener;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            dialog.dismissOnStop = canceledOnTouchOutside;
            return this;
        }

        /**
         * The list is kept by reference, so the adapters read and change the caller's items. A
         * null or empty list shows no list at all.
         */
        public Builder setItems(List<DialogListItem> items, ItemClickListener listener) {
            dialog.items = items;
            dialog.itemClickListener = listener;
            return this;
        }

        public Builder setRecyclerTitle(int resId) {
            dialog.recyclerTitle = ResourceUtils.getString3(resId);
            return this;
        }

        public Builder setTitle(int resId) {
            dialog.title = ResourceUtils.getString3(resId);
            return this;
        }

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setCustomView(View view) {
            dialog.customView = view;
            return this;
        }
    }

    public CustomDialog() {
    }

    /**
     * Single-choice list. An item counts as chosen when its selected field equals its own
     * position, and a tap marks exactly one item before reporting it.
     */
    public class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private ItemClickListener itemClickListener;

        /**
         * Assigns the dialog's items field, so this adapter and the dialog read one shared list.
         */
        public ItemAdapter(List<DialogListItem> items, ItemClickListener listener) {
            if (items != null) {
                CustomDialog.this.items = items;
            } else {
                CustomDialog.this.items = new ArrayList<>();
            }
            this.itemClickListener = listener;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            if (holder != null) {
                String name = items.get(position).name;
                holder.title.setText(name);
                holder.checkIcon.setVisibility(View.VISIBLE);
                // Example: after a tap on row 2, items[2].selected is 2 and every other item's is
                // -1. Only row 2 then shows the check icon.
                if (items.get(position).selected == position) {
                    holder.checkIcon.setVisibility(View.VISIBLE);
                    holder.checkIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.iv_ok));
                } else {
                    holder.checkIcon.setVisibility(View.GONE);
                    holder.checkIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.iv_ok));
                }
                // The icon view shows only when iconUrl is non-null, and the image loader fills it
                // from that URL.
                if (items.get(position).iconUrl != null) {
                    holder.icon.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance(holder.icon.getContext()).displayImage(items.get(position).iconUrl, holder.icon, false);
                } else {
                    holder.icon.setVisibility(View.GONE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without a listener, a tap does nothing, not even selection.
                        if (itemClickListener != null) {
                            for (DialogListItem item : items) {
                                item.selected = -1;
                            }
                            items.get(position).selected = position;
                            notifyDataSetChanged();

                            // Posting puts the callback and dismissal into a later pass of the UI
                            // thread, after the refresh request. Both are skipped if the activity
                            // is gone or finishing by then.
                            view.post(new Runnable() {
                                @Override
                                public void run() {
                                    if ((getActivity() != null) && !getActivity().isFinishing()) {
                                        itemClickListener.onItemClick(items.get(position));
                                        CustomDialog.this.dismiss();
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom_item, parent, false));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkIcon;
        public ImageView icon;
        public TextView title;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.iv_dialog_icon);
            this.title = itemView.findViewById(R.id.tv_dialog_item);
            this.checkIcon = itemView.findViewById(R.id.iv_dialog_item);
        }
    }

    /**
     * Multi-select list. A tap toggles the item's checked flag in place and redraws only that
     * row's checkbox. Nothing is reported to the listener and the dialog stays open.
     */
    public class MultiSelectAdapter extends RecyclerView.Adapter<MultiSelectViewHolder> {
        private ItemClickListener itemClickListener;

        public MultiSelectAdapter(List<DialogListItem> items, ItemClickListener listener) {
            if (items != null) {
                CustomDialog.this.items = items;
            } else {
                CustomDialog.this.items = new ArrayList<>();
            }
            this.itemClickListener = listener;
        }

        @Override
        public void onBindViewHolder(MultiSelectViewHolder holder, int position) {
            if (holder != null) {
                DialogListItem item = items.get(position);
                String title = item.title;
                holder.title.setText(title);
                // Items whose media type is "audio" get the music icon. All others get the icon
                // the row had when it was created, so a recycled row does not keep the music icon.
                // mediaType must be non-null.
                if (item.mediaType.equals("audio")) {
                    holder.mediaTypeIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.file_icon_music));
                } else {
                    holder.mediaTypeIcon.setImageDrawable(holder.defaultMediaTypeIcon);
                }
                holder.checkBox.setImageDrawable(ResourceUtils.getDrawable(item.checked ? R.drawable.checkbox_pressed : R.drawable.checkbox_normal));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The checked state lives in the item rather than the row, so it survives
                        // rebinding and is what the caller reads afterwards.
                        item.checked = !item.checked;
                        if (!item.checked) {
                            holder.checkBox.setImageDrawable(ResourceUtils.getDrawable(R.drawable.checkbox_normal));
                        } else {
                            holder.checkBox.setImageDrawable(ResourceUtils.getDrawable(R.drawable.checkbox_pressed));
                        }
                    }
                });
            }
        }

        @Override
        public MultiSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MultiSelectViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom_item_multiselect, parent, false));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public class MultiSelectViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkBox;
        public TextView title;
        public ImageView mediaTypeIcon;
        /**
         * Captured when the row is created, before any binding changes the icon, so it gives a
         * default to fall back to.
         */
        private Drawable defaultMediaTypeIcon;

        public MultiSelectViewHolder(View itemView) {
            super(itemView);
            this.checkBox = itemView.findViewById(R.id.video_download_check);
            this.title = itemView.findViewById(R.id.video_download_video_name);
            this.mediaTypeIcon = itemView.findViewById(R.id.detect_media_type);
            this.defaultMediaTypeIcon = mediaTypeIcon.getDrawable();
        }
    }
}
