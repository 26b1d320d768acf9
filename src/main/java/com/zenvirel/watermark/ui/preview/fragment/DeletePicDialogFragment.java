package com.zenvirel.watermark.ui.preview.fragment;

import android.os.Bundle;
import android.view.View;

import com.zenvirel.watermark.R;
import com.zenvirel.watermark.ui.base.BaseDialogFragment;
import com.zenvirel.watermark.ui.preview.PictureMoreActivity;
import com.zenvirel.watermark.ui.preview.PreviewActivity;

/**
 * Asks before deleting album pictures. The tag names the screen that opened it: "preview"
 * deletes the picture shown in the album pager, "pictureMore" the pictures checked in the grid.
 */
public class DeletePicDialogFragment extends BaseDialogFragment {

    public String from;

    public static DeletePicDialogFragment newInstance(String tag) {
        DeletePicDialogFragment fragment = new DeletePicDialogFragment();
        Bundle args = new Bundle();
        args.putString("from", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wm_dialog_deletepic;
    }

    @Override
    public void setupViews() {
        from = getArguments() == null ? null : getArguments().getString("from");
        View view = getView();
        mDialogHelper.dismissOnClick(view.findViewById(R.id.dialog_deletepic_cancel));
        view.findViewById(R.id.dialog_deletepic_confirm).setOnClickListener(v -> {
            if ("preview".equals(from) && getActivity() instanceof PreviewActivity) {
                PreviewActivity activity = (PreviewActivity) getActivity();
                activity.deleteCurrentPicture();
                activity.resetAfterDelete();
            } else if ("pictureMore".equals(from) && getActivity() instanceof PictureMoreActivity) {
                ((PictureMoreActivity) getActivity()).confirmDelete();
            }
            dismiss();
        });
    }
}
