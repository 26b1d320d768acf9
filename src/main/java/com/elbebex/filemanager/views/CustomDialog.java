/*
 * Shows a dialog built from public fields set before its views are created: a title, a message, a
 * custom view, an item list and up to three buttons each appear only when their field is set. A
 * Builder creates the dialog and writes those fields. initViews receives the inflated layout named
 * by getLayoutId and reads the fields once, so changing a field afterwards does not update what is
 * shown. Button taps go through onClick to the matching listener, and dismissal reaches
 * dismissListener after the base handling. A non-empty item list shows a RecyclerView backed by
 * either a single-choice adapter, which reports the tapped item and then dismisses, or a
 * multi-select adapter, which flips each item's checked flag in place.
 */
package com.elbebex.filemanager.views;

import android.annotation.SuppressLint;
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

import com.elbebex.filemanager.main.base.BaseDialog;
import com.elbebex.tools.filemanager.R;
import model.DialogItem;
import ui.DensityUtils;
import app.media.ImageLoadUtils;
import app.media.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomDialog extends BaseDialog implements View.OnClickListener {

    public String title;// 标题
    public String message;// 内容
    public String confirmText;//确定文本
    public String cancelText;//取消文本
    public String neutralText;//中间文本
    /**
     * Layout resource inflated into the custom container only when customView is null; 0 means no
     * custom layout.
     */
    public int customLayoutId;
    public View customView = null;//自定义View
    /**
     * A value of 0 keeps the layout's own confirm color; any other value replaces it, and the same
     * rule holds for cancelTextColor.
     */
    public int confirmTextColor = ResourceUtils.getColor(R.color.dialog_confirm_text_color);//确定文本颜色
    /**
     * Pixels, not sp: initViews applies it with COMPLEX_UNIT_PX, so it is not scaled a second
     * time.
     */
    public int confirmTextSize = ResourceUtils.getDimensionPixelOffset(R.dimen.text_size16);//确定文本大小
    public int cancelTextColor = ResourceUtils.getColor(R.color.dialog_cancel_text_color);//取消文本颜色
    /**
     * A non-empty list replaces the message with the RecyclerView; an empty or null list leaves
     * the list hidden.
     */
    public List<DialogItem> items = new ArrayList<>();//dialog列表
    /**
     * Shown with its divider above the list, and only when items is non-empty.
     */
    public String recyclerTitle;
    public boolean multiSelect = false;
    /**
     * -1 keeps the layout's margins; 0 or more is applied in pixels to the root view's left, right
     * and bottom margins.
     */
    public int margin = -1;

    public ItemSelectListener itemListener = null;//列表item回调
    public ConfirmClickListener confirmListener = null;//确定按钮回调
    public CancelClickListener cancelListener = null;//取消按钮回调
    public NeutralClickListener neutralListener = null;//中间按钮回调
    public DismissListener dismissListener = null;//取消回调

    /**
     * Set by Builder; showInContext needs it non-null.
     */
    public Context context;

    public TextView titleView;
    public TextView messageView;
    public TextView confirmButton;
    public TextView cancelButton;
    public TextView neutralButton;
    public RecyclerView recyclerView;
    public FrameLayout customViewContainer;
    public LinearLayout contentContainer;
    public LinearLayout buttonLayout;
    public LinearLayout rootView;
    public TextView recyclerTitleView;
    public View recyclerTitleDivider;

    /**
     * Assigned in initViews only when items is non-empty; otherwise it stays null.
     */
    public RecyclerView.Adapter adapter;

    public interface DismissListener {
        /**
         * 取消回调
         */
        void onDismiss2(CustomDialog dialog);
    }

    public interface ItemSelectListener {
        /**
         * item回调
         */
        void onItemSelect(DialogItem item);
    }

    public interface ConfirmClickListener {
        /**
         * 确定按钮回调
         */
        void onConfirmClick(CustomDialog dialog);
    }

    public interface CancelClickListener {
        /**
         * 取消按钮回调
         */
        void onCancelClick(CustomDialog dialog);
    }

    public interface NeutralClickListener {
        /**
         * 中间按钮回调
         */
        void onNeutralClick(CustomDialog dialog);
    }

    /**
     * Passes the stored context and its class name to showIn; a null context throws
     * NullPointerException at getClass().
     */
    public void showInContext() {
        showIn(context, context.getClass().getName());
    }

    /**
     * Cancel with no listener falls back to dismiss(). Confirm or neutral with no listener does
     * nothing and leaves the dialog open, so those listeners must call dismiss themselves if they
     * want it closed.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_dialog_confirm) {
            // 确定按钮
            if (confirmListener != null) {
                confirmListener.onConfirmClick(this);
            }
        } else if (id == R.id.tv_dialog_cancle) {
            // 取消按钮
            if (cancelListener != null) {
                cancelListener.onCancelClick(this);
            } else {
                dismiss();
            }
        } else if (id == R.id.tv_dialog_neutral) {
            // 中间的按钮
            if (neutralListener != null) {
                neutralListener.onNeutralClick(this);
            }

        }
    }

    /**
     * Base handling runs first; dismissListener then receives this dialog rather than the
     * DialogInterface.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss2(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_custom_layout;
    }

    /**
     * Order matters: later steps override visibility set by earlier ones, for example the list
     * block hides the message, and the final checks decide the content area and the button bar.
     */
    @Override
    public void initViews(View view) {
        rootView = view.findViewById(R.id.ll_root_view);
        contentContainer = view.findViewById(R.id.ll_content_container);
        titleView = view.findViewById(R.id.tv_dialog_title);
        messageView = view.findViewById(R.id.tv_dialog_message);
        customViewContainer = view.findViewById(R.id.fl_dialog_container);
        recyclerTitleView = view.findViewById(R.id.tv_recycler_title);
        recyclerTitleDivider = view.findViewById(R.id.recycler_title_driver);
        recyclerView = view.findViewById(R.id.rv_dialog);
        cancelButton = view.findViewById(R.id.tv_dialog_cancle);
        cancelButton.setOnClickListener(this);
        neutralButton = view.findViewById(R.id.tv_dialog_neutral);
        neutralButton.setOnClickListener(this);
        confirmButton = view.findViewById(R.id.tv_dialog_confirm);
        confirmButton.setOnClickListener(this);
        buttonLayout = view.findViewById(R.id.layout_dialog_button);
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // A message hides the list here, but a non-empty item list further down shows the list
        // again and hides the message.
        if (!TextUtils.isEmpty(message)) {
            recyclerView.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        } else {
            messageView.setVisibility(View.GONE);
            // With no message, the title switches to the normal typeface.
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        if (customView == null && customLayoutId == 0) {
            customViewContainer.setVisibility(View.GONE);
        } else {
            // An explicit customView takes priority over customLayoutId; the layout is inflated
            // without a parent and gets its size from the LayoutParams below.
            if (customView == null && customLayoutId != 0) {
                customView = View.inflate(getContext(), customLayoutId, null);
            }
            customViewContainer.setVisibility(View.VISIBLE);
            // A view reused across shows may still sit in an earlier container, and addView throws
            // IllegalStateException for a child that already has a parent, so it is detached
            // first.
            if (customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            customViewContainer.addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            customViewContainer.setClipChildren(false);
        }
        if (TextUtils.isEmpty(confirmText)) {
            confirmButton.setVisibility(View.GONE);
        } else {
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setText(confirmText);
            confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, confirmTextSize);
            if (0 != confirmTextColor) {
                confirmButton.setTextColor(confirmTextColor);
            }
        }
        if (TextUtils.isEmpty(cancelText)) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(cancelText);
            if (0 != cancelTextColor) {
                cancelButton.setTextColor(cancelTextColor);
            }
        }

        if (TextUtils.isEmpty(neutralText)) {
            neutralButton.setVisibility(View.GONE);
        } else {
            neutralButton.setVisibility(View.VISIBLE);
            neutralButton.setText(neutralText);
        }

        // The casts require rootView to have FrameLayout params; the values are raw pixels.
        if (margin > -1) {
            ((FrameLayout.LayoutParams) rootView.getLayoutParams()).leftMargin = margin;
            ((FrameLayout.LayoutParams) rootView.getLayoutParams()).rightMargin = margin;
            ((FrameLayout.LayoutParams) rootView.getLayoutParams()).bottomMargin = margin;
        }

        //列表
        if (items != null && items.size() > 0) {
            if (!TextUtils.isEmpty(recyclerTitle)) {
                recyclerTitleView.setVisibility(View.VISIBLE);
                recyclerTitleDivider.setVisibility(View.VISIBLE);
                recyclerTitleView.setText(recyclerTitle);
            }
            recyclerView.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.GONE);
            // Hidden here, but the button check below shows the bar again whenever any button text
            // is set.
            buttonLayout.setVisibility(View.GONE);
            // Both adapter constructors also reassign the dialog's items field to the list they
            // are given.
            if (multiSelect) {
                adapter = new MultiSelectAdapter(items, itemListener);
            } else {
                adapter = new DialogItemAdapter(items, itemListener);
            }
            recyclerView.setAdapter(adapter);
            // The anonymous manager swallows IndexOutOfBoundsException thrown while laying out
            // children, skipping that layout pass instead of crashing.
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

        // The content area hides only when there is no custom view, title or message. A custom
        // view clears the padding so it fills the container edge to edge.
        if (customView == null && TextUtils.isEmpty(title) && TextUtils.isEmpty(message)) {
            contentContainer.setVisibility(View.GONE);
        } else {
            if (customView != null) {
                contentContainer.setPadding(0, 0, 0, 0);
            }
            contentContainer.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(confirmText) && TextUtils.isEmpty(cancelText) && TextUtils.isEmpty(neutralText)) {
            buttonLayout.setVisibility(View.GONE);
        } else {
            buttonLayout.setVisibility(View.VISIBLE);
            // With a visible list, the button bar gets an extra 10dp top margin. The list's
            // padding is cleared when a title or message string is set; the message string is
            // checked, not whether the message view is visible.
            if (recyclerView.getVisibility() == View.VISIBLE) {
                ((LinearLayout.LayoutParams) buttonLayout.getLayoutParams()).topMargin = DensityUtils.dpToPx(10.0F);
                buttonLayout.requestLayout();
                if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(message)) {
                    recyclerView.setPadding(0, 0, 0, 0);
                }
            }
        }
    }

    /**
     * 创建自定义dialog
     */
    public static class Builder {
        /**
         * Each Builder makes one dialog up front, and the setters write straight into its fields,
         * so every getDialog call returns that same instance.
         */
        public CustomDialog dialog = null;

        public Builder(Context context) {
            dialog = new CustomDialog();
            dialog.context = context;
        }

        public CustomDialog getDialog() {
            return dialog;
        }

        public Builder setDismissable(boolean state) {
            // Stored in the inherited field; this class does not read it.
            dialog.cancelableOnTouchOutside = state;
            return this;
        }

        /**
         * set the cancel's text and cancel's listener
         */
        public Builder setCancelButton(int strId, final CancelClickListener listener) {
            // The string is resolved at once. A null listener makes the cancel button simply
            // dismiss the dialog.
            dialog.cancelText = ResourceUtils.getString(strId);
            dialog.cancelListener = listener;
            return this;
        }

        /**
         * set the confirm's text and confirm's listener
         */
        public Builder setConfirmButton(int strId, final ConfirmClickListener listener) {
            dialog.confirmText = ResourceUtils.getString(strId);
            dialog.confirmListener = listener;
            return this;
        }

        public Builder setConfirmTextColor(int color) {
            dialog.confirmTextColor = color;
            return this;
        }

        public Builder setContentHeight(int height) {
            dialog.gravity = height;
            return this;
        }

        public Builder setMessage(int strId) {
            // Negative ids are ignored and leave message unchanged; any id of 0 or above is
            // resolved through ResourceUtils.
            if (strId >= 0) {
                dialog.message = ResourceUtils.getString(strId);
            }
            return this;
        }

        /**
         * 设置标题
         */
        public Builder setTitleText(int titleStrId) {
            dialog.title = ResourceUtils.getString(titleStrId);
            return this;
        }

        /**
         * 自定义View，不传 Dialog就显示正文和按钮
         */
        public Builder setCustomView(View view) {
            // Takes priority over customLayoutId when initViews runs.
            dialog.customView = view;
            return this;
        }
    }

    /**
     * item 列表
     */
    public class DialogItemAdapter extends RecyclerView.Adapter<DialogItemHolder> {

        public ItemSelectListener itemListener;

        /**
         * Dialog and adapter share one list: the given list becomes the dialog's items, or a new
         * empty list when null is passed.
         */
        public DialogItemAdapter(List<DialogItem> items, ItemSelectListener listener) {
            if (null != items) {
                CustomDialog.this.items = items;
            } else {
                CustomDialog.this.items = new ArrayList<>();
            }
            this.itemListener = listener;
        }

        /**
         * Binds one row of the single-choice list. The check mark follows the item's
         * selectedIndex, and the click handler changes that value.
         */
        @Override
        public void onBindViewHolder(final DialogItemHolder holder, @SuppressLint("RecyclerView") final int position) {
            if (null != holder) {
                String title = items.get(position).title;
                holder.titleView.setText(title);
                holder.itemImageView.setVisibility(View.VISIBLE);
                // The mark shows only when an item's selectedIndex equals its own position. A tap
                // sets every item to -1 and the tapped one to its position; for example, tapping
                // row 2 gives items[2].selectedIndex == 2 and -1 everywhere else, so one row at
                // most is marked.
                if (items.get(position).selectedIndex == position) {
                    holder.itemImageView.setVisibility(View.VISIBLE);
                    holder.itemImageView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.iv_ok));
                } else {
                    holder.itemImageView.setVisibility(View.GONE);
                    holder.itemImageView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.iv_ok));
                }
                // Icon bytes go through ImageLoadUtils.loadBytes; a null icon hides the icon view,
                // so a recycled row does not keep an old image.
                if (items.get(position).icon != null) {
                    holder.iconView.setVisibility(View.VISIBLE);
                    ImageLoadUtils.loadBytes(holder.iconView, items.get(position).icon);
                } else {
                    holder.iconView.setVisibility(View.GONE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without a listener a tap does nothing: no mark and no dismiss.
                        if (null != itemListener) {
                            for (DialogItem item : items) {
                                item.selectedIndex = -1;
                            }
                            items.get(position).selectedIndex = position;
                            notifyDataSetChanged();
                            // Posting runs the callback and dismiss after this click returns and
                            // the redraw has been requested. The activity check skips both when
                            // the host is gone or finishing. The position is the one captured when
                            // the row was bound.
                            view.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (CustomDialog.this.getActivity() != null && !CustomDialog.this.getActivity().isFinishing()) {
                                        itemListener.onItemSelect(items.get(position));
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
        public DialogItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            return new DialogItemHolder(LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom_item, parent, false));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * item
     */
    public class DialogItemHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public ImageView itemImageView;

        public DialogItemHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_dialog_icon);
            titleView = itemView.findViewById(R.id.tv_dialog_item);
            itemImageView = itemView.findViewById(R.id.iv_dialog_item);
        }
    }

    /**
     * Multi-select list: taps flip each DialogItem's checked flag in place without calling a
     * listener or dismissing, so the selection lives only in the items' checked fields.
     */
    public class MultiSelectAdapter extends RecyclerView.Adapter<MultiSelectHolder> {
        public ItemSelectListener itemListener;

        public MultiSelectAdapter(List<DialogItem> items, ItemSelectListener listener) {
            if (null != items) {
                CustomDialog.this.items = items;
            } else {
                CustomDialog.this.items = new ArrayList<>();
            }
            this.itemListener = listener;
        }


        @Override
        public void onBindViewHolder(MultiSelectHolder holder, int position) {
            if (null != holder) {
                final DialogItem item = items.get(position);
                String title = item.name;
                holder.nameView.setText(title);
                // type must not be null, because equals is called on it. "audio" gets the music
                // icon; any other type restores the layout's original icon, which clears the icon
                // left on a recycled holder.
                if (item.type.equals("audio")) {
                    holder.typeIconView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.file_icon_music));
                } else {
                    holder.typeIconView.setImageDrawable(holder.defaultTypeIcon);
                }
                holder.checkView.setImageDrawable(ResourceUtils.getDrawable(item.checked ? R.drawable.checkbox_pressed : R.drawable.checkbox_normal));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Updates the check icon directly instead of notifying the adapter, so
                        // only the tapped row is redrawn.
                        item.checked = !item.checked;
                        if (!item.checked) {
                            holder.checkView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.checkbox_normal));
                        } else {
                            holder.checkView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.checkbox_pressed));
                        }
                    }
                });
            }
        }

        @Override
        public MultiSelectHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new MultiSelectHolder(LayoutInflater.from(getContext()).inflate(R.layout.file_dialog_custom_item_multiselect, viewGroup, false));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public class MultiSelectHolder extends RecyclerView.ViewHolder {
        public ImageView checkView;
        public TextView nameView;
        public ImageView typeIconView;
        /**
         * Captured at creation, before any bind changes it, so it holds the layout's original type
         * icon.
         */
        private final Drawable defaultTypeIcon;

        public MultiSelectHolder(View itemView) {
            super(itemView);
            checkView = itemView.findViewById(R.id.video_download_check);
            nameView = itemView.findViewById(R.id.video_download_video_name);
            typeIconView = itemView.findViewById(R.id.detect_media_type);
            defaultTypeIcon = typeIconView.getDrawable();
        }
    }


}
