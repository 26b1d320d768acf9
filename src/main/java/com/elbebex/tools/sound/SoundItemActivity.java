package com.elbebex.tools.sound;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import ai0.SoundItem;

import bluefay.app.BaseActivity;

import java.util.List;

import response.SoundResult;
import sound.ui.SoundAdapter;
import task.SoundLoadTask;
import widget.ToastUtils;

/**
 * The sounds of one package (extras pkgId, pkgName), loaded from the sound server: each plays,
 * shares to QQ or WeChat, and can be kept as a favourite.
 */
public class SoundItemActivity extends BaseActivity {
    private SoundAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sound_list_main);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        String pkgName = getIntent().getStringExtra("pkgName");
        ((TextView) findViewById(R.id.title)).setText(pkgName);
        View emptyView = findViewById(R.id.empty);
        RecyclerView recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SoundAdapter(pkgName, "packet");
        recyclerView.setAdapter(mAdapter);
        SoundLoadTask.sounds(getIntent().getIntExtra("pkgId", 0), (retcode, reason, object) -> {
            if (isFinishing()) {
                return;
            }
            if (object instanceof SoundResult && !((SoundResult<?>) object).getItems().isEmpty()) {
                @SuppressWarnings("unchecked")
                List<SoundItem> items = ((SoundResult<SoundItem>) object).getItems();
                mAdapter.setData(items);
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                ToastUtils.makeTextById(this, R.string.sound_refresh_failed, Toast.LENGTH_SHORT).show();
            }
        }).execute();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAdapter.stopPlaying();
    }
}
