package com.elbebex.tools.sound;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import ai0.SoundItem;

import bluefay.app.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import core.DynamicPrefs;
import sound.ui.SoundAdapter;

/**
 * My favourite sounds: the favourites kept in DynamicPrefs, each playable, shareable and
 * un-favourable as in a package's list.
 */
public class FavorActivity extends BaseActivity {
    private SoundAdapter mAdapter;
    private View mEmptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sound_list_main);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText(R.string.sound_favor_title);
        mEmptyView = findViewById(R.id.empty);
        RecyclerView recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SoundAdapter("favor", "collect");
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        List<SoundItem> items = new ArrayList<>();
        for (String favor : DynamicPrefs.getVoiceList(this, false)) {
            try {
                items.add(SoundItem.fromJson(new JSONObject(favor)));
            } catch (Exception e) {
                // an entry that is no JSON is not listed
            }
        }
        mAdapter.setData(items);
        mEmptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        mAdapter.stopPlaying();
    }
}
