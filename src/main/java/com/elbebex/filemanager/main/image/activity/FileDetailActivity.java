/*
 * Shows details for one or several files received as a serialized List under the "file" extra.
 * With one file it fills in the name, type label, size, creation time and parent directory. With
 * any other count it shows a combined name, the file count and total size, and hides the rows that
 * only apply to one file. The open-location action launches the file picker at the file's path,
 * and getTypeName turns the numeric type into a label.
 */
package com.elbebex.filemanager.main.image.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbebex.filemanager.bean.FileInfo;
import com.elbebex.tools.filemanager.R;

import fileitem.ItemBeanImpl;

import filepicker.FilePickerManager;
import filepicker.ItemListProcessor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.media.DateFormatUtils;
import app.media.ResourceUtils;

import app.util4.FileSizeUtils;

import base.BaseActivity;

public class FileDetailActivity extends BaseActivity implements View.OnClickListener {
    public TextView nameView;
    public TextView typeTitleView;
    public TextView directoryTitleView;
    public TextView typeValueView;
    public TextView sizeValueView;
    public TextView dateValueView;
    public TextView directoryValueView;
    public TextView downloadUrlValueView;

    public LinearLayout dateRow;
    public LinearLayout sizeRow;
    public View openLocationView;

    public FileInfo fileInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Expects a List under "file"; any other extra leaves every view at its layout default.
        Serializable s = getIntent().getSerializableExtra("file");
        if (s instanceof List) {
            List<FileInfo> fileInfos = (List<FileInfo>) s;
            // Only a one-item list fills the single-file rows. Any other size takes the multi-file
            // branch, and an empty list there shows a count of 0 and a total size of 0.
            if (fileInfos.size() == 1) {
                fileInfo = fileInfos.get(0);

                nameView.setText(fileInfo.getName());

                typeValueView.setText(getTypeName(fileInfo.getType()));
                sizeValueView.setText(FileSizeUtils.formatSize(fileInfo.getSize()));
                dateValueView.setText(DateFormatUtils.formatDateTime(fileInfo.getCreateTime()));

                // Cuts the path at its last slash, e.g. "/sdcard/Download/a.txt" shows
                // "/sdcard/Download".
                directoryValueView.setText(fileInfo.getFilePath().substring(0, fileInfo.getFilePath().lastIndexOf("/")));
            } else {
                // Sums the sizes, e.g. files of 100 and 250 bytes give 350 before formatting.
                long totalSize = 0;
                for (FileInfo fileInfo :fileInfos) {
                    totalSize += fileInfo.getSize();
                }

                nameView.setText(R.string.multi_files);

                // The type and directory rows are relabelled to show the file count and total
                // size, while the date, size and open-location rows are hidden.
                typeValueView.setText(String.valueOf(fileInfos.size()));

                typeTitleView.setText(R.string.file_manager_detail_activity_file_number);
                directoryTitleView.setText(R.string.file_manager_detail_activity_size);

                directoryValueView.setText(FileSizeUtils.formatSize(totalSize));

                dateRow.setVisibility(View.GONE);
                sizeRow.setVisibility(View.GONE);
                openLocationView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_file_detail;
    }

    @Override
    public void initViews(View contentView) {
        nameView = findViewById(R.id.file_manager_file_detail_name);

        typeTitleView = findViewById(R.id.file_manager_file_detail_type_title);
        directoryTitleView = findViewById(R.id.file_manager_file_detail_directory_title);

        typeValueView = findViewById(R.id.file_manager_file_detail_type_value);
        sizeValueView = findViewById(R.id.file_manager_file_detail_size_value);
        dateValueView = findViewById(R.id.file_manager_file_detail_date_value);
        directoryValueView = findViewById(R.id.file_manager_file_detail_directory_value);
        downloadUrlValueView = findViewById(R.id.file_manager_file_detail_download_url_value);

        dateRow = findViewById(R.id.file_manager_file_detail_date);
        sizeRow = findViewById(R.id.file_manager_file_detail_size);
        openLocationView = findViewById(R.id.file_manager_file_detail_download_open_location);

        findViewById(R.id.file_manager_file_detail_download_rename).setOnClickListener(this);
        findViewById(R.id.file_manager_file_detail_download_open_location).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.file_manager_file_detail_download_rename) {

        } else if (vId == R.id.file_manager_file_detail_download_open_location) {
            // fileInfo is set only for a single file, so the multi-file case returns here.
            if (fileInfo == null) {
                return;
            }
            // Opens the picker at the file's path, allowing at most one item to be picked.
            FilePickerManager.INSTANCE.withActivity(this)
                    .setMaxCount(1)
                    .setFilter(new ItemListProcessor() {
                        @NotNull
                        @Override
                        public ArrayList<ItemBeanImpl> filter(@NotNull ArrayList<ItemBeanImpl> list) {
                            if (list == null || list.size() == 0) {
                                return list;
                            }

                            // Copies every item into a new list in the same order; a null or empty
                            // list is returned unchanged.
                            ArrayList<ItemBeanImpl> list1 = new ArrayList<>();
                            for (ItemBeanImpl itemBean: list) {
                                list1.add(itemBean);
                            }

                            return list1;
                        }
                    })
                    .setSkipDir(false)
                    .openPickerWithPath(1, fileInfo.getFilePath());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Maps type codes 1 to 8 to their localized labels; any other value gets the unknown label.
     */
    public String getTypeName(int type) {
        String name;
        switch (type) {
            case 1:
                name = ResourceUtils.getString(R.string.type_image);
                break;
            case 2:
                name = ResourceUtils.getString(R.string.type_video);
                break;
            case 3:
                name = ResourceUtils.getString(R.string.type_text);
                break;
            case 4:
                name = ResourceUtils.getString(R.string.type_apk);
                break;
            case 5:
                name = ResourceUtils.getString(R.string.type_zip);
                break;
            case 6:
                name = ResourceUtils.getString(R.string.type_music);
                break;
            case 7:
                name = ResourceUtils.getString(R.string.type_html);
                break;
            case 8:
                name = ResourceUtils.getString(R.string.type_other);
                break;
            default:
                name = ResourceUtils.getString(R.string.type_unknown);
        }
        return name;
    }
}
