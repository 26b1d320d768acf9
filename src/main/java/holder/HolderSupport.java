package holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.elbebex.tools.filemanager.R;

/**
 * A list row that can be selected: its check box (R.id.checkbox) shows in selection mode.
 */
public class HolderSupport extends RecyclerView.ViewHolder {

    public CheckBox checkBox;

    public HolderSupport(View itemView) {
        super(itemView);
        checkBox = itemView.findViewById(R.id.checkbox);
    }
}
