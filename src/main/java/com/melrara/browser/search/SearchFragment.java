/*
 * Runs the search screen: text typed into the edit box is either reported as a search or opened as
 * a URL, and it sits alongside a recent-input list, recommendations, a row offering a link copied
 * to the clipboard and a helper bar shown above the keyboard. initView reads the SearchInfo
 * argument, seeds keyword and relateId from it, finds the views and wires the listeners.
 * Submissions from the action button and from the keyboard both go through submitSearch, which
 * reports or opens the text, saves it as recent and reloads the list. The relateIds map is shared
 * by every path so that a reported keyword carries its related id, or 0 when the keyword is
 * unknown. Instances need newInstance, because initView reads their arguments.
 */
package com.melrara.browser.search;

import com.melrara.browser.R;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrara.browser.base.ui.BaseFragment;
import com.melrara.browser.bean.InputRecentItem;
import com.melrara.browser.search.bean.SearchInfo;
import com.melrara.browser.view.InputHelperView;
import com.melrara.browser.view.InputRecentView;
import com.melrara.browser.view.SearchRecommendView;

import java.util.HashMap;

import constants.SearchConstants;

import app.select.MaterialInfo;

import org.jetbrains.annotations.NotNull;

import app.browser.util.KeyboardUtil;
import tools.KeyboardVisibilityUtil;
import app.browser.util.SearchConfig;
import app.browser.util.UrlKeyEncoder;

import app.display.ResourceUtils;
import app.display.ScreenUtils;
import app.display.ActivityStateUtil;

import analytics.EventReporter;

import browser.db.InputRecentDao;

import adapter.InputRecentAdapter;

import stat.StatHelper;

/**
 * One instance handles clicks on the header buttons and the copied-link row, and it also handles
 * editor actions from the input field.
 */
public class SearchFragment extends BaseFragment implements TextView.OnEditorActionListener, View.OnClickListener {
    public TextView searchActionView;
    public ImageView searchIconView;
    public EditText searchEdit;
    public View clearButton;
    public InputRecentView recentView;
    public InputHelperView helperView;
    public SearchRecommendView recommendView;
    public LinearLayout copyItemLayout;
    public TextView copyUrlView;
    public ViewGroup rootView;

    public SearchInfo searchInfo;
    /**
     * The launch keyword; an empty-input submit uses the hint text only when it equals this value.
     */
    public String keyword = "";
    public int relateId = 0;
    public boolean hintMode = true;
    @NotNull
    public HashMap<String, Integer> relateIds = new HashMap<>();
    /**
     * After each edit, the action button is relabelled search or enter depending on whether the
     * trimmed text counts as a search keyword. The clear button is shown here for non-empty text
     * but hidden only by the clear click in onClick.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String str = s.toString().trim();
            if (UrlKeyEncoder.isSearchKeyword(str)) {
                searchActionView.setText(R.string.search_button_search);
            } else {
                searchActionView.setText(R.string.search_button_enter);
            }
            if (!TextUtils.isEmpty(str)) {
                clearButton.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Fills the input with the suggestion and reports it as a search, then hides the keyboard and
     * logs the click. Null items and empty keywords are ignored.
     */
    private void onSuggestItemClick(View view, int position, MaterialInfo item) {
        if (item == null) {
            return;
        }
        String keyword = item.getKeyword();
        if (!TextUtils.isEmpty(keyword)) {
            setInputText(keyword);
            // Stored before reporting, so getRelateIdFor on the next line returns this item's id.
            relateIds.put(keyword, item.getRelateId());
            StatHelper.reportSearch(getContext(), item.getKeyword(), getRelateIdFor(item.getKeyword()), "1", SearchConstants.SOURCE_SEARCH);
            KeyboardUtil.hideKeyboard(searchEdit);
            EventReporter.reportSearchClick("1", String.valueOf(item.getRelateId()), keyword);
        }
    }

    private void showInputKeyboard() {
        // Called from a delayed post, so the view is checked first in case it is no longer usable.
        if (ActivityStateUtil.isViewReady(searchEdit)) {
            KeyboardUtil.showKeyboard(searchEdit);
        }
    }

    /**
     * An arguments bundle is always set, even when info is null; getSearchInfoArgument then
     * returns null and the getters fall back to "", 0 and hint mode true.
     */
    public static SearchFragment newInstance(SearchInfo info) {
        SearchFragment searchFragment = new SearchFragment();
        Bundle args = new Bundle();
        if (info != null) {
            args.putParcelable("search_info", info);
        }
        searchFragment.setArguments(args);
        return searchFragment;
    }

    /**
     * A keyword is reported as a search with its related id. Any other text is passed as it stands
     * to openUrl, without the URL guessing that openInputAsUrl applies. In both cases the text is
     * saved to recent input and the list is reloaded.
     */
    public final void submitSearch(String key) {
        EventReporter.reportSearchClick("3", "", key);
        if (UrlKeyEncoder.isSearchKeyword(key)) {
            StatHelper.reportSearch(getContext(), key, getRelateIdFor(key), "1",
                    SearchConstants.SOURCE_SEARCH);
        } else {
            // open input url
            openUrl(key);
        }
        // save key to Recent
        saveRecent(key);
        // refresh Recent
        recentView.reloadRecentItems();
    }

    /**
     * Trims the input and ignores it if empty. A search keyword is placed into the search engine
     * URL in place of %s; other text goes through URLUtil.guessUrl, which for example adds a
     * scheme to a bare host name.
     */
    public void openInputAsUrl(String input) {
        if (!TextUtils.isEmpty(input)) {
            input = input.trim();
        }
        if (TextUtils.isEmpty(input)) {
            return;
        }
        String url;
        if (UrlKeyEncoder.isSearchKeyword(input)) {
            // Put the query into the search engine url in place of %s
            url = URLUtil.composeSearchUrl(input, SearchConfig.getSearchEngineUrl(), "%s");
        } else {
            url = URLUtil.guessUrl(input);
        }
        openUrl(url);
    }

    /**
     * Returns true when there is no launch info.
     */
    public final boolean isHint() {
        return searchInfo == null || searchInfo.isHint();
    }

    public final String getKeyword() {
        if (searchInfo != null) {
            return searchInfo.getKeyword();
        }
        return "";
    }

    public final int getInfoRelateId() {
        if (searchInfo != null) {
            return searchInfo.getRelateId();
        }
        return 0;
    }

    public final SearchInfo getSearchInfoArgument() {
        Bundle args = getArguments();
        if (args != null) {
            return args.getParcelable("search_info");
        }
        return null;
    }

    /**
     * Unknown keywords give 0, the same value used when the launch info has no related id.
     */
    public final int getRelateIdFor(String keyword) {
        if (relateIds.containsKey(keyword)) {
            return relateIds.get(keyword);
        }
        return 0;
    }

    /**
     * Empty URLs, and calls made while the fragment has no activity, do nothing; loading is left
     * to StatHelper.loadUrl.
     */
    public final void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            StatHelper.loadUrl(activity, url);
        }
    }

    public final void saveRecent(String key) {
        InputRecentItem item = new InputRecentItem();
        item.setContent(key);
        // The creation time is stamped on each save, so saving the same text again records a new
        // time.
        item.setCreateAt(System.currentTimeMillis());
        InputRecentDao.getInstance().saveRecent(item);
    }

    public final void resetSearchButton() {
        searchActionView.setText(R.string.search_button_search);
        searchActionView.setTextColor(ResourceUtils.getColor(R.color.base_theme_color));
    }

    /**
     * Null becomes empty text, and the cursor moves to the end, for example after "news" the
     * selection is at 4.
     */
    public final void setInputText(String key) {
        if (null == key) {
            key = "";
        }
        searchEdit.setText(key);
        searchEdit.setSelection(key.length());
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_search_action) {
            // button call to open url
            String key = searchEdit.getText().toString();
            if (!TextUtils.isEmpty(key)) {
                KeyboardUtil.hideKeyboard(searchEdit);
                submitSearch(key);
            } else {
                // With empty input, the hint is submitted only when it equals the launch keyword,
                // after being copied into the field so that the submitted text is visible.
                key = searchEdit.getHint().toString();
                if (!TextUtils.isEmpty(key) && TextUtils.equals(key, keyword)) {
                    setInputText(key);
                    KeyboardUtil.hideKeyboard(searchEdit);
                    submitSearch(key);
                }
            }
        } else if (id == R.id.layout_search_del) {
            // button call to clear input
            searchEdit.setText("");
            // This replaces the launch keyword as the hint, which changes what a later empty
            // submit can match.
            searchEdit.setHint(ResourceUtils.getString(R.string.input_search_website));
            searchActionView.setText(R.string.search_button_search);
            clearButton.setVisibility(View.GONE);
            recentView.setVisibility(View.VISIBLE);
            recentView.reloadRecentItems();
            recommendView.setVisibility(View.VISIBLE);
        } else if (id == R.id.fl_search_icon || id == R.id.fl_msc_icon) {
        } else if (id == R.id.fl_search_back) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        } else if (id == R.id.tv_input_copy_open || id == R.id.ll_search_copy_item) {
            // The copied link goes through openInputAsUrl, not submitSearch, so it is neither
            // reported as a search nor saved to recent input.
            String url = copyUrlView.getText().toString();
            openInputAsUrl(url);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Fires for the send action or for the Enter key. A hardware Enter press delivers both
        // down and up events, and only the up event (or a null event from the keyboard action)
        // submits, so one press submits once.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // click the input search button to open url
            if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                String key = searchEdit.getText().toString();
                if (!TextUtils.isEmpty(key)) {
                    KeyboardUtil.hideKeyboard(searchEdit);
                    submitSearch(key);
                } else {
                    key = searchEdit.getHint().toString();
                    if (!TextUtils.isEmpty(key) && TextUtils.equals(key, keyword)) {
                        setInputText(key);
                        KeyboardUtil.hideKeyboard(searchEdit);
                        submitSearch(key);
                    }
                }
            }
            // Returning true consumes every matching event, including the ignored key-down, so the
            // field does not handle Enter itself.
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void initView(View rootView) {
        // searchInfo must be set before the next three getters, which read it.
        searchInfo = getSearchInfoArgument();
        keyword = getKeyword();
        relateId = getInfoRelateId();
        hintMode = isHint();
        // A launch keyword with a non-zero id is registered so that submitting it later reports
        // that id.
        if (relateId != 0) {
            relateIds.put(keyword, relateId);
        }

        this.rootView = (ViewGroup) rootView.findViewById(R.id.rl_root_view);
        View backLayout = rootView.findViewById(R.id.fl_search_back);
        searchActionView = (TextView) rootView.findViewById(R.id.tv_search_action);
        searchIconView = (ImageView) rootView.findViewById(R.id.iv_search_icon);
        View iconContainer = rootView.findViewById(R.id.fl_search_icon);
        searchEdit = (EditText) rootView.findViewById(R.id.et_search);
        clearButton = rootView.findViewById(R.id.layout_search_del);
        recommendView = (SearchRecommendView) rootView.findViewById(R.id.search_recommend_view);
        recentView = (InputRecentView) rootView.findViewById(R.id.input_recent_view);
        copyItemLayout = (LinearLayout) rootView.findViewById(R.id.ll_search_copy_item);
        copyUrlView = (TextView) rootView.findViewById(R.id.tv_input_copy_url);
        recentView = (InputRecentView) rootView.findViewById(R.id.input_recent_view);

        searchActionView.setOnClickListener(this);
        searchIconView.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        iconContainer.setOnClickListener(this);

        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(this);
        copyItemLayout.setOnClickListener(this);
        rootView.findViewById(R.id.tv_input_copy_open).setOnClickListener(this);

        searchEdit.addTextChangedListener(textWatcher);
        searchEdit.setOnEditorActionListener(this);
        searchIconView.setImageResource(R.drawable.search_input_icon);
        // A link on the clipboard is offered in the copied-link row.
        ClipData clip = ((ClipboardManager) rootView.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // A missing clip, an empty clip or an item without text all leave copied null, which hides
        // nothing and shows nothing.
        CharSequence copied = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
        // URLUtil.isNetworkUrl accepts only http and https URLs, so other copied text does not
        // show the row.
        if (copied != null && URLUtil.isNetworkUrl(copied.toString().trim())) {
            copyUrlView.setText(copied.toString().trim());
            copyItemLayout.setVisibility(View.VISIBLE);
        }

        // Must run after rootView and searchEdit are assigned, because the helper bar is added to
        // one and bound to the other.
        initHelperView();

        // A recent keyword is put into the field and reported, without being saved again. A recent
        // URL is opened, saved again with a new time, and the list is reloaded.
        recentView.setInputRecentItemClickListener(new InputRecentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(InputRecentItem item) {
                if (item == null) {
                    return;
                }
                String content = item.getContent();
                if (UrlKeyEncoder.isSearchKeyword(content)) {
                    setInputText(content);
                    KeyboardUtil.hideKeyboard(searchEdit);
                    StatHelper.reportSearch(getContext(), content, getRelateIdFor(content), "1", SearchConstants.SOURCE_SEARCH);
                } else {
                    // open url
                    openUrl(content);
                    saveRecent(content);
                    recentView.reloadRecentItems();
                }
                EventReporter.reportSearchClick("2", "", content);
            }

            @Override
            public void clearAll() {
            }
        });
        recommendView.setSuggestItemClick((view, position, item) -> onSuggestItemClick(view, position, item));
        // Without a keyword or a related id, the keyword becomes only a hint, the keyboard is
        // opened 200 ms later and the action button is reset. Otherwise the keyword is placed into
        // the field as text and the keyboard is not opened here.
        if (TextUtils.isEmpty(keyword) || relateId == 0) {
            // no related id: show the keyword as hint and open the keyboard
            if (!TextUtils.isEmpty(keyword)) {
                searchEdit.setHint(keyword);
            }
            searchEdit.postDelayed(() -> showInputKeyboard(), 200);
            resetSearchButton();
        } else {
            // keyword with related id: put it into the input field
            if (!TextUtils.isEmpty(keyword)) {
                setInputText(keyword);
            }
        }
    }

    /**
     * Adds a 38 dp helper bar, bound to the search field, along the bottom of the root layout. It
     * stays hidden until the keyboard opens. Nothing is added when the fragment has no activity.
     */
    public final void initHelperView() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            helperView = new InputHelperView(activity);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(38.0F));
            // This rule only takes effect because the params are RelativeLayout params, which
            // suits the rl_root_view container.
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rootView.addView(helperView, params);
            helperView.setEditText(searchEdit);
            helperView.setVisibility(View.GONE);
            // 监测键盘
            KeyboardVisibilityUtil.observeKeyboard(activity, new KeyboardVisibilityUtil.KeyboardListener() {
                @Override
                public void onKeyboardHidden(int keyboardHeight) {
                    // 键盘收起 隐藏说明layout
                    helperView.setVisibility(View.GONE);
                }

                @Override
                public void onKeyboardShown(int keyboardHeight) {
                    // 键盘打开 显示说明layout
                    helperView.setVisibility(View.VISIBLE);
                    searchEdit.setCursorVisible(true);
                    String key = searchEdit.getText().toString();
                    searchActionView.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(key)) {
                        searchActionView.setText(R.string.search_button_search);
                    } else {
                        if (UrlKeyEncoder.isSearchKeyword(key)) {
                            searchActionView.setText(R.string.search_button_search);
                        } else {
                            searchActionView.setText(R.string.search_button_enter);
                        }
                        clearButton.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }
}
