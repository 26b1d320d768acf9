package com.elbebex.filemanager.main.reader;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elbebex.filemanager.views.FileTitleBarView;
import com.elbebex.tools.filemanager.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import app.util4.ToastUtils;
import base.BaseActivity;
import util.streams.StreamUtils;

/**
 * The text reader (action wifi.intent.action.TXT_READER): shows the text of the file in the
 * "FilePath" extra, under the "FileName" extra or else the file's name. A file that cannot be
 * read closes the reader with a tip.
 */
public class TxtReaderActivity extends BaseActivity {

    public FileTitleBarView titleBar;
    public TextView contentView;

    @Override
    public int getLayoutId() {
        return R.layout.file_txt_reader_activity;
    }

    @Override
    public void initViews(View contentView) {
        titleBar = findViewById(R.id.txt_reader_title);
        this.contentView = findViewById(R.id.txt_reader_content);
        titleBar.setTitleBarBackListener(this::finish);

        String path = getIntent().getStringExtra("FilePath");
        File file = TextUtils.isEmpty(path) ? null : new File(path);
        String name = getIntent().getStringExtra("FileName");
        try (FileInputStream in = new FileInputStream(file)) {
            String text = new String(StreamUtils.readBytes(in), StandardCharsets.UTF_8);
            titleBar.setTitle(TextUtils.isEmpty(name) ? file.getName() : name);
            this.contentView.setText(text);
        } catch (IOException | RuntimeException e) {
            ToastUtils.show(this, R.string.file_manager_txt_not_exist);
            finish();
        }
    }
}
