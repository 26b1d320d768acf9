package share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elbebex.tools.filemanager.R;

import java.util.List;

import app.media.ShareUtils2;

/**
 * Bottom dialog that lists the apps able to receive the files; picking one sends the files of the
 * given share type there (ShareUtils2.shareFiles) and closes the dialog. cancelOnTouchOutside says
 * whether a touch outside the dialog closes it.
 */
public class ShareDialog extends Dialog {

    public ShareDialog(Context context, List<ShareTarget> targets, boolean cancelOnTouchOutside,
                       List<String> filePaths, String shareType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.file_share_dialog);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ListView listView = findViewById(R.id.share_target_list);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return targets.size();
            }

            @Override
            public ShareTarget getItem(int position) {
                return targets.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = convertView != null ? convertView
                        : LayoutInflater.from(parent.getContext()).inflate(R.layout.file_share_dialog_item, parent, false);
                ShareTarget target = getItem(position);
                ((ImageView) view.findViewById(R.id.share_target_icon)).setImageDrawable(target.getIcon());
                ((TextView) view.findViewById(R.id.share_target_label)).setText(target.getLabel());
                return view;
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            ShareUtils2.shareFiles(getContext(), targets.get(position), filePaths, shareType);
            dismiss();
        });
        findViewById(R.id.share_cancel).setOnClickListener(v -> dismiss());
    }
}
