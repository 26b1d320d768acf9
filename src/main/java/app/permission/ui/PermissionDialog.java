/*
 * Dialog that shows one row for each requested permission not yet held, and when its add button is
 * tapped runs the caller's listener and then dismisses itself. The constructor copies the
 * permission names into a list; onCreate inflates the custom layout, skips held permissions via
 * PermissionUtils.hasPermission, picks a row layout for each permission group and may swap the row
 * text based on permissionType. Rows are built in onCreate, so permission state is read when the
 * dialog is created, not when the constructor runs.
 */
package app.permission.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbebex.core.R;

import java.util.ArrayList;
import java.util.List;

import permission.PermissionUtils;

/**
 * 权限申请的弹窗
 */
public class PermissionDialog extends Dialog {
    public Context context;
    public View.OnClickListener clickListener;
    public List<String> permissions;
    /**
     * Checked against 401, 400 and 402 in onCreate to choose the row text; any other value keeps
     * each row layout's own text.
     */
    public int permissionType;

    public PermissionDialog(Context context, View.OnClickListener listener, int permissionType, String... permissions) {
        super(context);
        this.context = context;
        clickListener = listener;
        this.permissionType = permissionType;
        this.permissions = new ArrayList<>();
        for (String permission : permissions
        ) {
            this.permissions.add(permission);
        }
    }

    public LinearLayout container;
    public TextView addPermissionButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_perm_custom, null);
        setContentView(v);
        container = (LinearLayout) v.findViewById(R.id.ly_container);
        addPermissionButton = (TextView) v.findViewById(R.id.tv_perm_add);
        // the layout is reset for each permission
        int layout = 0;
        for (String permission : permissions) {
            // A permission already granted gets no row; if every one is granted, the container
            // stays empty but the dialog and its button still show.
            if (PermissionUtils.hasPermission(context, permission)) {
                continue;
            }
            layout = 0;
            // Matching ignores case, and both location permissions share one layout, as do the two
            // storage permissions, so asking for both location permissions adds two identical
            // rows.
            if (Manifest.permission.ACCESS_FINE_LOCATION.equalsIgnoreCase(permission) || Manifest.permission.ACCESS_COARSE_LOCATION.equalsIgnoreCase(permission)) {
                layout = R.layout.layout_dialog_item_loc;
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equalsIgnoreCase(permission) || Manifest.permission.READ_EXTERNAL_STORAGE.equalsIgnoreCase(permission)) {
                layout = R.layout.layout_dialog_item_storage;
            } else if (Manifest.permission.READ_PHONE_STATE.equalsIgnoreCase(permission)) {
                layout = R.layout.layout_dialog_item_phone;
            } else if (Manifest.permission.CAMERA.equalsIgnoreCase(permission)) {
                layout = R.layout.layout_dialog_item_camera;
            }
            // An unsupported missing permission throws.
            if (layout == 0) {
                throw new IllegalArgumentException("permission [" + permission + "] is not defined layout item");
            }
            View child = LayoutInflater.from(getContext()).inflate(layout, null);
            // these request codes replace the item's description text
            if (permissionType == 401) {
                // findViewById returns null when the row layout has no tv_desc, and the row then
                // keeps its own text.
                TextView descText = child.findViewById(R.id.tv_desc);
                if (descText != null) {
                    descText.setText(R.string.permission_camera_takephoto);
                }
            } else if (permissionType == 400 || permissionType == 402) {
                TextView descText = child.findViewById(R.id.tv_desc);
                if (descText != null) {
                    descText.setText(R.string.permission_storage_album);
                }
            }
            container.addView(child);
        }
        addPermissionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional, and the dialog is dismissed after it runs either way.
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                PermissionDialog.this.dismiss();
            }
        });
    }
}
