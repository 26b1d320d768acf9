package com.elbebex.tools.sound;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import ai0.SoundPkg;

import bluefay.app.BaseActivity;

import java.util.List;

import response.SoundResult;
import sound.ui.SoundPkgAdapter;
import task.SoundLoadTask;
import widget.ToastUtils;

/**
 * The sound packages of one category (extras typeId, typeName), loaded from the sound server; a
 * tap opens the package's sounds.
 */
public class SoundPkgActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sound_list_main);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("typeName"));
        View emptyView = findViewById(R.id.empty);
        RecyclerView recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SoundPkgAdapter adapter = new SoundPkgAdapter();
        recyclerView.setAdapter(adapter);
        SoundLoadTask.packages(getIntent().getIntExtra("typeId", 0), (retcode, reason, object) -> {
            if (isFinishing()) {
                return;
            }
            if (object instanceof SoundResult && !((SoundResult<?>) object).getItems().isEmpty()) {
                @SuppressWarnings("unchecked")
                List<SoundPkg> items = ((SoundResult<SoundPkg>) object).getItems();
                adapter.setData(items);
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                ToastUtils.makeTextById(this, R.string.sound_refresh_failed, Toast.LENGTH_SHORT).show();
            }
        }).execute();
    }
}
