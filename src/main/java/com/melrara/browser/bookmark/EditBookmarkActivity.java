/*
 * Edits one bookmark's title, URL and parent folder. Start values come from intent extras
 * ("title", "url", "pos", "id", "from" and a serialized item under "data"), and the folder starts
 * as the item's folder found through BookmarkDao, or as the root. A watcher on both inputs keeps
 * confirmEnabled and the confirm colour in step with whether both fields are non-blank. Confirm
 * checks the URL, reloads the bookmark by id, copies in the fields and the folder uuid, saves it
 * on a background task and closes. Choosing a folder starts HandleBookmarkActivity for a result
 * that replaces folderItem.
 */
package com.melrara.browser.bookmark;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.browser.util.UrlKeyEncoder;
import app.display.ResourceUtils;
import app.ui.base.BaseActivity;
import app.util4.ToastUtils;

import com.melrara.browser.BrowserApp;
import com.melrara.browser.R;
import com.melrara.browser.base.db.BookmarkItem;
import com.melrara.browser.widget.ActionBarView;

import task.TaskExecutor;

import browser.db.BookmarkDao;

public class EditBookmarkActivity extends BaseActivity {
    public EditText titleInput;
    public EditText urlInput;
    public ActionBarView titleBar;
    public LinearLayout clearUrlButton;
    public LinearLayout clearTitleButton;
    public TextView launcherButton;
    public TextView pathView;
    public int position;
    public int bookmarkId;
    /**
     * Read by the confirm listener; it starts true and is recomputed by textWatcher on every edit
     * of either field.
     */
    public boolean confirmEnabled = true;
    public String fromSource = "from_favfolder";
    /**
     * Comes from the "data" extra; while it is null the folder chooser does nothing and folderItem
     * stays null, so confirm keeps the bookmark's existing parent.
     */
    public BookmarkItem originalItem = null;
    public BookmarkItem folderItem = null;

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Whitespace counts as empty: a title of "  " trims to "" and disables confirm until
            // both fields hold visible text.
            if (TextUtils.isEmpty(titleInput.getText().toString().trim()) || TextUtils.isEmpty(urlInput.getText().toString().trim())) {
                titleBar.setConfirmTextColor(getResources().getColor(R.color.title_confirm_off_color));
                confirmEnabled = false;
            } else {
                titleBar.setConfirmTextColor(getResources().getColor(R.color.title_confirm_on_color));
                confirmEnabled = true;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        originalItem = (BookmarkItem) getIntent().getSerializableExtra("data");
        if (originalItem != null) {
            // If BookmarkDao finds no folder for the item, the root folder is fetched or created
            // instead and shown with the root title string.
            folderItem = BookmarkDao.getInstance().findFirstInFolder(originalItem);
            if (folderItem != null) {
                pathView.setText(folderItem.getTitle());
            } else {
                folderItem = BookmarkDao.getInstance().getOrCreateRoot();
                pathView.setText(ResourceUtils.getString3(R.string.bookmark_folder_root_title));
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs onBackPressed and then finish, and the event is still passed on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_bookmark;
    }

    @Override
    public void initViews(View view) {
        titleBar = findViewById(R.id.tbv_setting);
        titleInput = findViewById(R.id.edit_title);
        urlInput = findViewById(R.id.edit_url);
        clearUrlButton = findViewById(R.id.cancel_for_url);
        clearTitleButton = findViewById(R.id.cancel_for_title);
        launcherButton = findViewById(R.id.send_to_launcher);
        pathView = findViewById(R.id.tv_bookmark_path);

        titleInput.addTextChangedListener(textWatcher);
        titleInput.setOnFocusChangeListener(this::onTitleFocusChanged);
        titleInput.setOnTouchListener(this::onTitleTouch);
        clearTitleButton.setOnClickListener(this::onTitleClearClick);

        urlInput.addTextChangedListener(textWatcher);
        urlInput.setOnFocusChangeListener(this::onUrlFocusChanged);
        urlInput.setOnTouchListener(this::onUrlTouch);
        clearUrlButton.setOnClickListener(this::onUrlClearClick);

        // The title bar's back button ends the screen with RESULT_CANCELED.
        titleBar.setTitleBarBackListener(this::finishCancelled);
        titleBar.setTitleBarConfirmListener(new ActionBarView.ConfirmListener() {
            @Override
            public void onConfirm() {
                if (!confirmEnabled) {
                    return;
                }
                // An invalid URL only shows a toast and keeps the screen open so the user can
                // correct it.
                if (!isUrlValid()) {
                    ToastUtils.showRes(getApplicationContext(), R.string.favorite_edit_url_invalid);
                    return;
                }
                try {
                    // The bookmark is reloaded by the "id" extra (-1 when absent); if no item
                    // comes back nothing is saved, yet the screen still closes below.
                    BookmarkItem item = BookmarkDao.getInstance().findById(bookmarkId);
                    if (item != null) {
                        item.setTitle(titleInput.getText().toString());
                        item.setUrl(urlInput.getText().toString());
                        if (folderItem != null) {
                            item.setParent_uuid(folderItem.getUuid());
                        }
                        saveBookmarkAsync(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // finish does not wait for the background save, so the success toast may appear
                // after this screen is gone.
                finish();
            }
        });

        launcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        View topLayout = view.findViewById(R.id.rl_edit_location);
        topLayout.setOnClickListener(this::onChooseFolderClick);
        Intent intent = getIntent();
        titleInput.setText(intent.getStringExtra("title"));
        urlInput.setText(intent.getStringExtra("url"));
        // Both ints default to -1 when the extra is missing, and fromSource becomes null if "from"
        // is absent, replacing its default.
        position = intent.getIntExtra("pos", -1);
        bookmarkId = intent.getIntExtra("id", -1);
        fromSource = intent.getStringExtra("from");

    }

    private void onTitleFocusChanged(View view, boolean isFocus) {
        if (isFocus) {
            // The clear button is visible only while the field has focus and holds text.
            if (!TextUtils.isEmpty(titleInput.getText())) {
                clearTitleButton.setVisibility(View.VISIBLE);
            } else {
                clearTitleButton.setVisibility(View.GONE);
            }
            int length = titleInput.getText().length();
            // Moves the cursor to the end of the existing text when the field gains focus.
            titleInput.setSelection(length);
            titleInput.requestFocus();
        } else {
            clearTitleButton.setVisibility(View.GONE);
        }
    }

    private boolean onTitleTouch(View view, MotionEvent event) {
        titleInput.setFocusable(true);
        titleInput.setFocusableInTouchMode(true);
        // Returning false lets the EditText go on with its normal touch handling after focus is
        // enabled.
        return false;
    }

    private void onTitleClearClick(View view) {
        titleInput.setText("");
        clearTitleButton.setVisibility(View.GONE);
    }

    private void onUrlFocusChanged(View view, boolean isFocus) {
        if (isFocus) {
            if (!TextUtils.isEmpty(urlInput.getText())) {
                clearUrlButton.setVisibility(View.VISIBLE);
            } else {
                clearUrlButton.setVisibility(View.GONE);
            }
            int length = urlInput.getText().length();
            urlInput.setSelection(length);
            urlInput.requestFocus();
        } else {
            clearUrlButton.setVisibility(View.GONE);
        }
    }

    private boolean onUrlTouch(View view, MotionEvent event) {
        urlInput.setFocusable(true);
        urlInput.setFocusableInTouchMode(true);
        return false;
    }

    private void onUrlClearClick(View view) {
        urlInput.setText("");
        clearUrlButton.setVisibility(View.GONE);
    }

    private void finishCancelled() {
        setResult(RESULT_CANCELED, null);
        finish();
    }

    public final boolean isUrlValid() {
        String url = urlInput.getText().toString();
        return UrlKeyEncoder.isValidUrl(url);
    }

    private void onChooseFolderClick(View view) {
        // Passes the current folder's uuid as "folder_id" so the chooser opens on the current
        // location; request code 1 is not checked in onActivityResult.
        if (originalItem != null) {
            Intent intent = new Intent(this, HandleBookmarkActivity.class);
            intent.putExtra("state", HandleBookmarkActivity.State.FOLDER_LIST);
            intent.putExtra("folder_id", folderItem.getUuid());
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is taken as a folder choice, whatever the request code; the result intent
        // must carry a "folder" item.
        if (resultCode == RESULT_OK) {
            BookmarkItem item = (BookmarkItem) data.getSerializableExtra("folder");
            folderItem = item;
            pathView.setText(item.getTitle());
        }
    }

    public final void saveBookmarkAsync(BookmarkItem item) {
        TaskExecutor.getInstance().execute(new TaskExecutor.TaskCallback<Boolean>() {
            @Override
            public Boolean doInBackground() {
                // The update runs off the main thread and always reports true; the toast uses the
                // application context because this activity has usually finished by then.
                BookmarkDao.getInstance().update(item);
                return true;
            }

            @Override
            public void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                ToastUtils.showText(BrowserApp.getAppContext(), ResourceUtils.getString3(R.string.msg_bookmark_update_success));
            }
        });
    }


}
