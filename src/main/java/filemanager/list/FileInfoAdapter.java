/*
 * Shows a list of FileInfo records in a RecyclerView and turns taps into either selection changes
 * or file-opening intents. The host FileBasePage owns the edit-mode flag and the bottom bar, and
 * the adapter reads and updates it. Each row gets a name, a formatted size, a date or install
 * status, and an icon chosen by the record's type code and name suffix. In edit mode, taps, long
 * presses and checkbox clicks flip the record's delete-selected flag and then ask the page to
 * refresh its bottom bar. Outside edit mode, a tap builds an intent that depends on the type code.
 */
package filemanager.list;


import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import appcontext.AppContextHolder;

import com.elbebex.filemanager.bean.FileInfo;
import com.elbebex.filemanager.db.bean.RecentTxt;
import com.elbebex.filemanager.main.base.FileBasePage;
import com.elbebex.tools.filemanager.R;

import app.filedb.RecentTxtDao;

import io.ActivityLauncher;

import java.io.File;
import java.util.ArrayList;

import logging.Logger;

import app.media.DateFormatUtils;
import app.media.ImageLoadUtils;
import app.media.ResourceUtils;
import app.media.TxtReaderLauncher;

import app.filecategory.ApkHolderClass;

import app.util4.FileSizeUtils;
import app.util4.MimeTypes;
import app.util4.ToastUtils;
import app.util4.TouchAreaUtils;

import com.bumptech.glide.Glide;

public class FileInfoAdapter extends RecyclerView.Adapter<FileInfoViewHolder> {
    /**
     * Host page that supplies the context, the edit-mode state and the bottom bar that every
     * selection change refreshes.
     */
    public FileBasePage page;
    public ArrayList<FileInfo> items = null;

    public FileInfoAdapter(FileBasePage page, ArrayList<FileInfo> models) {
        super();
        this.page = page;
        this.items = models;
        // The default row long-press switches the page into edit mode and flips the pressed row's
        // selection, so the first long press also selects that row.
        this.setItemLongClickListener(new FileInfoAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View v, final int position) {
                FileInfoAdapter.this.page.setEditMode(true);
                FileInfoAdapter.this.page.onDeleteDone();
                FileInfo model = items.get(position);

                if (model == null) {
                    return;
                }
                model.setDeleteSelected(!model.isDeleteSelected());
                FileInfoAdapter.this.page.updateBottomBar();
            }
        });
    }

    @NonNull
    @Override
    public FileInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows use the APK layout when the page helper's class simple name ends with the
        // ApkHolderClass simple name. Subclasses match only if their names keep that suffix.
        if (page.pageHelper != null &&
                page.pageHelper.getClass().getSimpleName().endsWith(ApkHolderClass.class.getSimpleName()))
            return new FileInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fileinfo_item_apk, parent, false));
        else
            return new FileInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fileinfo_item, parent, false));
    }


    /**
     * Every click listener below captures the position given at bind time. After the list changes,
     * rows must be rebound so that position still points at the right record.
     */
    @Override
    public void onBindViewHolder(@NonNull final FileInfoViewHolder holder,
                                 @SuppressLint("RecyclerView") final int position) {
        final FileInfo model = items.get(position);

        if (model == null) {
            return;
        }

        holder.nameView.setText(model.getName());

        holder.sizeView.setText(FileSizeUtils.formatSize(model.getSize()));

        // The checkbox carries its record as a tag, so the shared clickListener finds the model
        // without needing a position.
        holder.checkBox.setTag(model);

        holder.checkBox.setVisibility(page.isEditMode() ? View.VISIBLE : View.GONE);

        holder.checkBox.setChecked(model.isDeleteSelected());

        Logger.log("model name "+model.getName()+ " select "+model.isDeleteSelected());

        holder.checkBox.setOnClickListener(clickListener);

        // The touch area grows only in edit mode, which is the only time the checkbox is visible.
        if (page.isEditMode()) {
            TouchAreaUtils.expandTouchArea(holder.checkBox);
        }

        if (null != itemLongClickListener) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemLongClickListener.onItemLongClick(holder.itemView, position);
                    return false;
                }
            });
        }

        Logger.log("createTime "+model.getCreateTime());
        // A create time of zero or less is treated as unknown, and the date text is skipped.
        if (model.getCreateTime() > 0) {
            holder.statusView.setText(DateFormatUtils.formatDateOnly(model.getCreateTime()));
        }

        // Cancels any Glide load still pending on this recycled icon view, so an earlier row's
        // picture cannot land on this row.
        Glide.with(holder.iconView.getContext()).clear(holder.iconView);
        if (model.getType() == 1) {
            Glide.with(holder.iconView.getContext()).asBitmap().load(model.getFilePath())
                    .into(holder.iconView);
        }

        if (model.getType() == 4) {
            holder.versionView.setVisibility(View.VISIBLE);
            holder.versionView.setText(model.apkVersion);
            // Type 4 rows use the status line for install state and a version line. The icon comes
            // from the record's own bytes, with the APK drawable as placeholder.
            if (model.isApkInstall) {
                holder.statusView.setText(ResourceUtils.getString(R.string.file_manager_installed));
            } else {
                holder.statusView.setText(ResourceUtils.getString(R.string.file_manager_uninstall));
            }
            ImageLoadUtils.loadBytesWithPlaceholder(holder.iconView, model.iconBytes, R.drawable.file_manager_detail_apk, true);
        } else {
            // findViewById returns null when the inflated layout has no version view, so this
            // branch checks before hiding it.
            if (holder.versionView != null)
                holder.versionView.setVisibility(View.GONE);
        }

        switch (model.getType()) {
            case 2:
                try {
                    // Loads a frame from a file Uri, with the default video drawable as
                    // placeholder and error image. A synchronous exception falls back to a static
                    // video icon.
                    Glide.with(AppContextHolder.getContext()).load(Uri.fromFile(new File(model.getFilePath())))
                            .placeholder(R.drawable.ic_video_default)
                            .error(R.drawable.ic_video_default)
                            .centerCrop()
                            .into(holder.iconView);
                } catch (Exception e) {
                    Logger.error(e.toString());
                    holder.iconView.setImageResource(R.drawable.file_icon_video);
                }
                break;

            case 4:
                holder.iconView.setImageResource(R.drawable.file_manager_detail_apk);
                break;

            case 5:
                holder.iconView.setImageResource(R.drawable.ic_compressed);
                break;

            case 6:
                holder.iconView.setImageResource(R.drawable.file_manager_detail_music);
                break;

            case 7:
                // The suffix checks are case-sensitive and include no dot. "page.html" gets the
                // html icon, while "page.HTML" or "page.htm" gets the web icon.
                if (model.getName().endsWith("html")) {
                    holder.iconView.setImageResource(R.drawable.file_manager_detail_html);
                } else {
                    holder.iconView.setImageResource(R.drawable.file_manager_detail_web);
                }
                break;

            case 3:
                // Suffixes are tested in this order, and the first match wins. Anything unmatched,
                // such as "a.doc", gets the generic icon.
                if (model.getName().endsWith("epub")) {
                    holder.iconView.setImageResource(R.drawable.file_manager_detail_epub);
                } else if (model.getName().endsWith("pdf")) {
                    holder.iconView.setImageResource(R.drawable.file_manager_detail_pdf);
                } else if (model.getName().endsWith("pptx")) {
                    holder.iconView.setImageResource(R.drawable.file_manager_detail_pptx);
                } else if (model.getName().endsWith("txt")) {
                    holder.iconView.setImageResource(R.drawable.file_manager_detail_txt);
                } else if (model.getName().endsWith("docx")) {
                    holder.iconView.setImageResource(R.drawable.file_manager_detail_word);
                } else if (model.getName().endsWith("xlsx")) {
                    holder.iconView.setImageResource(R.drawable.file_manager_detail_xlxs);
                } else {
                    holder.iconView.setImageResource(R.drawable.file_icon_other);
                }
                break;

            case 8:
                holder.iconView.setImageResource(R.drawable.file_icon_other);
                break;

            default:
                // images already got their bitmap loaded above
                if(model.getType() != 1)
                    holder.iconView.setImageResource(R.drawable.file_icon_other);
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FileInfo model = items.get(position);

                // In edit mode the tap toggles the checkbox, and then the model copies the
                // checkbox's new state so the two stay equal.
                if (page.isEditMode()) {
                    holder.checkBox.setChecked(!holder.checkBox.isChecked());
                    model.setDeleteSelected(holder.checkBox.isChecked());
                    page.updateBottomBar();

                } else {
                    Intent intent = new Intent();
                    intent.setPackage(page.getContext().getPackageName());
                    // The extension is the text after the last dot. For "notes.txt" this gives
                    // "txt", and for "README", which has no dot, lastIndexOf returns -1, so the
                    // whole name "README" is used.
                    String type = model.getName().substring(model.getName().lastIndexOf('.') + 1);
                    String mimetypeString = MimeTypes.getMimeType(type);
                    if (model.getType() == 7) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Opens the file in an activity of this app, named by class, with the MIME
                        // type found from the extension.
                        intent.setComponent(new ComponentName(page.getContext().getPackageName(), "com.melrara.browser.browser.BrowserActivity"));
                        intent.setDataAndType(Uri.fromFile(new File(model.getFilePath())), mimetypeString);
                        intent.setPackage(page.getContext().getPackageName());
                        ActivityLauncher.start(page.getContext(), intent);
                    } else if (model.getType() == 1) {
                        // The photo viewer receives a one-element image list, with the current
                        // index 0 pointing at the tapped file.
                        ArrayList<String> images = new ArrayList<>();
                        intent.setAction("com.melrara.browser.media.photo");
                        intent.setPackage(page.getContext().getPackageName());
                        intent.putExtra("path", model.getFilePath());
                        images.add(model.getFilePath());
                        intent.putExtra("curIndex", 0);
                        intent.putStringArrayListExtra("imagelist", images);
                        ActivityLauncher.start(page.getContext(), intent);
                    } else if (model.getType() == 2) {
                        // Type 2 and type 6 share this action and differ only in the "type" extra,
                        // "video" or "audio".
                        intent.setAction("wifi.intent.action.JZ_ACTION");
                        intent.putExtra("file", model.getFilePath());
                        intent.putExtra("name", model.getName());
                        intent.putExtra("type", "video");
                        ActivityLauncher.start(page.getContext(), intent);
                    } else if (model.getType() == 6) {
                        intent.setAction("wifi.intent.action.JZ_ACTION");
                        intent.putExtra("file", model.getFilePath());
                        intent.putExtra("name", model.getName());
                        intent.putExtra("type", "audio");
                        ActivityLauncher.start(page.getContext(), intent);
                    } else {
                        // The existence check comes before any intent work, so a missing file
                        // gives a toast instead of an activity with no content.
                        if (!new File(model.getFilePath()).exists()) {
                            ToastUtils.show(AppContextHolder.getContext(), R.string.file_manager_txt_not_exist);
                            return;
                        }
                        if (type.equals("txt")) {
                            // Text files are recorded in the recent-text table before opening, and
                            // they use the in-app reader rather than an external viewer.
                            RecentTxtDao.getInstance().saveOrUpdate(new RecentTxt(model));
                            TxtReaderLauncher.openTxtReader(page.getContext(), model.getFilePath());
                            return;
                        }
                        // A fresh intent drops the package restriction set earlier, so ACTION_VIEW
                        // can resolve to any installed app that handles the MIME type.
                        intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(android.content.Intent.ACTION_VIEW);
                        if (Build.VERSION.SDK_INT >= 24) {
                            try {
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.setDataAndType(FileProvider.getUriForFile(page.getActivity(), page.getActivity().getPackageName() + ".fileprovider", new File(model.getFilePath())), mimetypeString);
                            } catch (Exception e) {
                                Logger.error(e.getMessage());
                                ToastUtils.show(AppContextHolder.getContext(), R.string.file_manager_not_find_app_open);
                                return;
                            }
                        } else {
                            intent.setDataAndType(Uri.fromFile(new File(model.getFilePath())), mimetypeString);
                        }
                        // When no app can handle the intent, or the launch throws, the user sees a
                        // "no app to open" toast and the error is logged.
                        try {
                            ActivityLauncher.start(page.getContext(), intent);
                        } catch (Exception e) {
                            Logger.error(e.toString());
                            ToastUtils.show(AppContextHolder.getContext(), R.string.file_manager_not_find_app_open);
                        }
                    }
                }
            }
        });

    }

    /**
     * Shared listener for row checkboxes. The click has already toggled the checkbox itself, so
     * this only flips the tagged model's flag to match and refreshes the bottom bar.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getTag() == null) {
                return;
            }

            final FileInfo model = (FileInfo) view.getTag();

            if (model == null) {
                return;
            }
            model.setDeleteSelected(!model.isDeleteSelected());
            page.updateBottomBar();
        }
    };

    /**
     * Enters edit mode without selecting anything. It returns false, so the long press is not
     * reported as consumed.
     */
    public View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            page.setEditMode(true);
            page.onDeleteDone();
            return false;
        }
    };

    /**
     * Checked in onBindViewHolder. When null, rows get no long-press handler.
     */
    public OnItemLongClickListener itemLongClickListener;


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    public void setItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    /**
     * Only swaps the list reference. The caller must notify the adapter afterwards, or the rows
     * and captured positions will describe the old list.
     */
    public void setItems(ArrayList<FileInfo> list) {
        this.items = list;
    }

    /**
     * Callback that the adapter's bind code calls with the pressed row view and its bind-time
     * position.
     */
    public interface OnItemLongClickListener {

        void onItemLongClick(View itemView, int position);
    }
}
