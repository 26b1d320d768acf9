package com.elbebex.wifitools.filepicker;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import fileitem.ItemBeanImpl;
import filepicker.FilePickerConfig;
import filepicker.FilePickerManager;

/**
 * The file picker that FilePickerConfig opens: it lists one folder of the phone's storage (the
 * storage root, or the folder of the "newPath" extra), folders first; tapping a folder opens it,
 * tapping a file ticks it (up to the config's maximum; folders too unless skipped). The config's
 * list filter and item processor shape the rows. Confirm hands the ticked paths to
 * FilePickerManager.updatePaths and returns RESULT_OK.
 */
public class FilePickerActivity extends AppCompatActivity {

    private FilePickerConfig config;
    private File root;
    private File current;
    private final List<ItemBeanImpl> items = new ArrayList<>();
    private final List<String> checkedPaths = new ArrayList<>();
    private TextView titleView;
    private Button confirmButton;
    private Button selectAllButton;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        config = FilePickerManager.INSTANCE.getConfig();
        setTheme(config.getThemeRes());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_picker);

        root = Environment.getExternalStorageDirectory();
        current = root;
        String newPath = getIntent().getStringExtra("newPath");
        if (!TextUtils.isEmpty(newPath)) {
            File start = new File(newPath);
            current = start.isDirectory() ? start : start.getParentFile();
        }

        titleView = findViewById(R.id.tv_toolbar_title_file_picker);
        Button backButton = findViewById(R.id.btn_go_back_file_picker);
        backButton.setText(config.getGoBackText());
        backButton.setOnClickListener(v -> onBackPressed());
        selectAllButton = findViewById(R.id.btn_selected_all_file_picker);
        selectAllButton.setOnClickListener(v -> toggleAll());
        confirmButton = findViewById(R.id.btn_confirm_file_picker);
        confirmButton.setOnClickListener(v -> confirm());

        RecyclerView list = findViewById(R.id.rv_list_file_picker);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ItemAdapter();
        list.setAdapter(adapter);
        showFolder(current);
    }

    private void showFolder(File folder) {
        current = folder;
        titleView.setText(folder.equals(root) ? config.getTitle() : folder.getName());
        ArrayList<ItemBeanImpl> rows = new ArrayList<>();
        File[] children = folder.listFiles();
        if (children != null) {
            List<File> files = new ArrayList<>(Arrays.asList(children));
            Collections.sort(files, (a, b) -> a.isDirectory() != b.isDirectory()
                    ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
            for (File file : files) {
                boolean hidden = file.getName().startsWith(".");
                if (hidden) {
                    continue;
                }
                ItemBeanImpl item = new ItemBeanImpl(file.getName(), file.getAbsolutePath(),
                        checkedPaths.contains(file.getAbsolutePath()), file.isDirectory(), false, null);
                if (config.getItemProcessor() != null) {
                    item = config.getItemProcessor().process(item);
                }
                rows.add(item);
            }
        }
        if (config.getFileFilter() != null) {
            rows = config.getFileFilter().filter(rows);
        }
        items.clear();
        items.addAll(rows);
        adapter.notifyDataSetChanged();
        updateCount();
    }

    private boolean selectable(ItemBeanImpl item) {
        return !item.isDir() || !config.getSkipEnabled();
    }

    private void toggle(ItemBeanImpl item) {
        if (item.isChecked()) {
            item.setChecked(false);
            checkedPaths.remove(item.getPath());
        } else if (checkedPaths.size() < config.getMaxCount()) {
            item.setChecked(true);
            checkedPaths.add(item.getPath());
        }
        adapter.notifyDataSetChanged();
        updateCount();
    }

    private void toggleAll() {
        boolean allChecked = anyChecked();
        for (ItemBeanImpl item : items) {
            if (selectable(item) && item.isChecked() == allChecked) {
                toggle(item);
            }
        }
    }

    private boolean anyChecked() {
        for (ItemBeanImpl item : items) {
            if (selectable(item) && item.isChecked()) {
                return true;
            }
        }
        return false;
    }

    private void updateCount() {
        confirmButton.setText(String.format(config.getSelectedCountText(), checkedPaths.size(),
                config.getMaxCount() == Integer.MAX_VALUE ? items.size() : config.getMaxCount()));
        confirmButton.setEnabled(!checkedPaths.isEmpty());
        selectAllButton.setText(anyChecked() ? config.getUnselectAllText() : config.getSelectAllText());
    }

    private void confirm() {
        FilePickerManager.INSTANCE.updatePaths(new ArrayList<>(checkedPaths));
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        File parent = current.getParentFile();
        if (!current.equals(root) && parent != null) {
            showFolder(parent);
        } else {
            super.onBackPressed();
        }
    }

    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_file_picker, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemBeanImpl item = items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_list_file_picker)).setText(item.getFileName());
            holder.itemView.findViewById(R.id.iv_icon_list_file_picker).setBackgroundResource(
                    item.isDir() ? R.drawable.file_icon_phone : R.drawable.file_icon_other);
            CheckBox checkBox = holder.itemView.findViewById(R.id.cb_list_file_picker);
            checkBox.setVisibility(selectable(item) ? View.VISIBLE : View.GONE);
            checkBox.setChecked(item.isChecked());
            checkBox.setOnClickListener(v -> toggle(item));
            holder.itemView.setOnClickListener(v -> {
                if (item.isDir()) {
                    showFolder(new File(item.getPath()));
                } else {
                    toggle(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
