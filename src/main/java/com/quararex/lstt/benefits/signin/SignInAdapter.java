/*
 * Feeds a list of SignInModel entries to a RecyclerView, choosing between two item layouts and
 * holder types with VersionUtils.isNewStyle. Both holders are SignInViewHolder, so
 * onBindViewHolder calls bind and the matching subclass override runs.
 */
package com.quararex.lstt.benefits.signin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quararex.lstt.benefits.R;

import config.VersionUtils;

import java.util.List;

public class SignInAdapter extends RecyclerView.Adapter<SignInViewHolder> {
    /**
     * May be null; getItemCount then reports 0 items and onBindViewHolder skips binding.
     */
    private List<SignInModel> data;

    public SignInAdapter(Context context, List<SignInModel> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    @Override
    public void onBindViewHolder(@NonNull SignInViewHolder holder, int position) {
        if (data == null) {
            return;
        }
        holder.bind(position, data.get(position));
    }

    @NonNull
    @Override
    public SignInViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The style check runs for each new holder: the new style pairs its layout with
        // SignInViewHolder114436, and the other branch uses the base holder.
        if (VersionUtils.isNewStyle()){
            View inflate = View.inflate(parent.getContext(), R.layout.integral_sigin_in_item_114436, null);
            return new SignInViewHolder114436(inflate);
        }
        View inflate = View.inflate(parent.getContext(), R.layout.integral_sigin_in_item_102721, null);
        return new SignInViewHolder(inflate);
    }
}
