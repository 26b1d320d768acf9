/*
 * Searches the file list by name as the user types and streams matches into an embedded
 * FileSearchResultPage fragment. Each non-empty trimmed text change stores the keyword and calls
 * searchFiles, which scans on a background task and posts partial and final lists to the page.
 * Every search takes a new searchGeneration number, and clearing the input also bumps it, so
 * callbacks from an older scan find the counter moved on and leave the views alone. The fragment
 * calls back into setTitleBarVisible, titleBarView and searchFiles, while the title bar's buttons
 * drive its selection mode.
 */
package com.elbebex.filemanager.main.ui.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbebex.filemanager.bean.FileInfo;
import com.elbebex.filemanager.views.DownloadTitleBarView;
import com.elbebex.tools.filemanager.R;

import java.io.File;
import java.util.ArrayList;

import log.Logger;

import app.media.FileManagerUtils;
import app.media.KeyboardUtils;
import app.media.ResourceUtils;

import base.BaseActivity;

import task.TaskExecutor;

import app.util4.TouchAreaUtils;
import app.util4.ThreadUtils;

public class FileSearchResultActivity extends BaseActivity {

    public DownloadTitleBarView titleBarView;
    public LinearLayout inputLayout;
    public LinearLayout resultParent;
    public TextView resultText;
    public TextView emptyView;
    public ImageView backButton;
    public EditText searchInput;

    public FileSearchResultPage resultPage;

    /**
     * Starts empty, and String.contains("") is true, so a search run before any typing (for
     * example from the keyboard's search key) matches every file name.
     */
    public String keyword = "";

    /**
     * Raised by each searchFiles call and by clearing the input; every callback compares the value
     * it captured against this field. For example, typing "ab" after "a" starts generation 2, so
     * late partial results from generation 1 are dropped.
     */
    private int searchGeneration;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_search;
    }

    @Override
    public void initView(View contentView) {
        titleBarView = findViewById(R.id.tbv_file_search_title);
        inputLayout = findViewById(R.id.tbv_file_search_input);
        backButton = findViewById(R.id.file_search_title_input_back);
        searchInput = findViewById(R.id.file_search_input_edittext);
        resultText = findViewById(R.id.file_manager_search_result);
        resultParent = findViewById(R.id.file_manager_search_result_parent);

        // Every keystroke goes through textWatcher, so each edit starts a fresh scan.
        searchInput.addTextChangedListener(textWatcher);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is what the Enter key on a hardware keyboard reports, so Enter behaves
                // like the search key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_NULL) {
                    searchFiles();
                    KeyboardUtils.hideKeyboard(FileSearchResultActivity.this);
                    return true;
                }
                return false;
            }
        });
        // The result count row stays hidden until a scan finds its first match.
        resultParent.setVisibility(View.GONE);

        // The page comes from the layout, and every search and title-bar callback below uses it
        // without a null check.
        resultPage = (FileSearchResultPage) getSupportFragmentManager()
                .findFragmentById(R.id.detail_category_fragment);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TouchAreaUtils.expandTouchArea(backButton);

        // Confirm leaves edit mode and drops the selection; the page's onEditModeExit then hides
        // this title bar.
        titleBarView.setTitleBarConfirmTextListener(new DownloadTitleBarView.DownloadConfirmTextListener() {

            @Override
            public void onConfirmTextClick(View v) {
                resultPage.setEditMode(false);
                resultPage.clearSelection();
            }
        });
        titleBarView.setTitleBarBackTextListener(new DownloadTitleBarView.DownloadBackTextListener() {

            @Override
            public void onBackTextClick(View v) {
                // The label's current text decides the action, and FileSearchResultPage sets that
                // text through setSelectAllLabel.
                TextView tv = (TextView) v;
                if (tv.getText().equals(ResourceUtils.getString(R.string.base_select_all))) {
                    resultPage.selectAll(true);
                } else if (tv.getText().equals(ResourceUtils.getString(R.string.base_select_all_cancel))) {
                    resultPage.selectAll(false);
                }
            }

        });
        emptyView = findViewById(R.id.file_manager_empty_view_textview);
        // Left blank so nothing shows until a finished search comes back empty.
        emptyView.setText("");
    }

    /**
     * The title bar and the search input swap places: select mode shows only the bar, and normal
     * mode shows only the input.
     */
    public void setTitleBarVisible(boolean isSelectMode) {
        titleBarView.setVisibility(isSelectMode ? View.VISIBLE : View.GONE);
        inputLayout.setVisibility(isSelectMode ? View.GONE : View.VISIBLE);
    }

    public void searchFiles() {
        // Captured as final so both callbacks can tell whether a newer search or a clear has
        // happened since.
        final int generation = ++searchGeneration;
        TaskExecutor.getInstance().execute(new TaskExecutor.TaskCallback<ArrayList<FileInfo>>() {
            @Override
            public ArrayList<FileInfo> doInBackground() {
                final ArrayList<FileInfo> results = new ArrayList<>();
                try {
                    // Keeps entries from the type-0 list whose name contains the keyword
                    // (case-sensitive) and whose path still exists on disk.
                    for (FileInfo file : FileManagerUtils.getFilesByType(0)) {
                        if (file.getName().contains(keyword) && new File(file.getFilePath()).exists()) {
                            results.add(file);
                            // A new copy is made for each match so the UI thread never sees the
                            // list while the loop keeps adding to it; n matches post n copies.
                            final ArrayList<FileInfo> snapshot = new ArrayList<>(results);
                            // Show partial results while the scan is still running
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (generation != searchGeneration) {
                                        return;
                                    }
                                    resultParent.setVisibility(View.VISIBLE);
                                    resultText.setText(
                                            String.format(getString(R.string.file_manager_search_activity_result_txt_doing),
                                                    snapshot.size()));
                                    resultPage.setFileList(snapshot);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    Logger.debug(e.toString());
                }
                return results;
            }

            @Override
            public void onPostExecute(ArrayList<FileInfo> result) {
                super.onPostExecute(result);
                if (generation != searchGeneration) {
                    return;
                }
                // With zero matches the count row is hidden and the tip is shown; in both cases
                // the final list replaces any partial one.
                if (result.size() > 0) {
                    resultText.setText(String.format(getString(R.string.file_manager_search_activity_result_txt),
                            result.size()));
                    resultParent.setVisibility(View.VISIBLE);
                } else {
                    resultParent.setVisibility(View.GONE);
                    emptyView.setText(R.string.file_manager_search_activity_result_tips);
                }
                resultPage.setFileList(result);
            }
        });
    }

    public TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                String text = s.toString().trim();
                if (TextUtils.isEmpty(text)) {
                    // Bumping the counter makes a scan that is still running drop its remaining UI
                    // updates, so they cannot refill the list just cleared.
                    searchGeneration++;
                    resultPage.clearFiles();
                    resultParent.setVisibility(View.GONE);
                } else {
                    keyword = text;
                    searchFiles();
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    };

}
