package com.zenvirel.watermark.ui.wm.edit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zenvirel.watermark.R;
import com.zenvirel.watermark.ui.base.BaseFragment;
import com.zenvirel.watermark.ui.camera.CameraActivity;
import com.zenvirel.watermark.ui.edit.PictureVideoEditActivity;
import com.zenvirel.watermark.ui.wm.view.BaseWmView;

import java.util.List;
import java.util.Locale;

import manager.WatermarkManager;

/**
 * The location panel: the watermark's location text, which can be typed or taken from the
 * device's last known position. Confirm stores it and applies it to the host's watermark.
 */
public class LocationFragment extends BaseFragment {

    public EditText locationEdit;

    @Override
    public int getLayoutId() {
        return R.layout.wm_fragment_location;
    }

    @Override
    public void onViewReady(View view) {
        locationEdit = view.findViewById(R.id.fragment_location_edit);
        view.findViewById(R.id.fragment_location_locateBtn).setOnClickListener(v -> locate());
        view.findViewById(R.id.fragment_location_confirmBtn).setOnClickListener(v -> confirm());
        view.findViewById(R.id.fragment_location_closeImg).setOnClickListener(v -> {
            if (tryClose()) {
                ((View) getView().getParent()).setVisibility(View.GONE);
            }
        });
        refresh();
    }

    public void show() {
        if (getView() != null) {
            getView().setVisibility(View.VISIBLE);
            refresh();
        }
    }

    public void hide() {
        if (getView() != null) {
            getView().setVisibility(View.GONE);
        }
    }

    /** Shows the stored location text again. */
    public void refresh() {
        if (locationEdit != null) {
            locationEdit.setText(WatermarkManager.getInstance().getLocationText());
        }
    }

    /** Opens the panel and fills it from the device's position. */
    public void startLocation() {
        show();
        locate();
    }

    /** Closes the panel, dropping the unconfirmed text; it may always close. */
    public boolean tryClose() {
        hide();
        return true;
    }

    @SuppressLint("MissingPermission")
    public void locate() {
        Context context = getContext();
        if (context == null || locationEdit == null) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        } catch (SecurityException e) {
            location = null;
        }
        if (location == null) {
            locationEdit.setHint(R.string.wm_location_unavailable);
            return;
        }
        locationEdit.setText(describe(context, location));
    }

    /** The address of the position when the geocoder knows it, else its coordinates. */
    public static String describe(Context context, Location location) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getMaxAddressLineIndex() >= 0) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (Exception ignore) {
        }
        return String.format(Locale.US, "%.5f, %.5f", location.getLatitude(), location.getLongitude());
    }

    public void confirm() {
        String text = locationEdit.getText().toString();
        WatermarkManager.getInstance().setLocationText(text);
        BaseWmView.currentText = text;
        if (getActivity() instanceof CameraActivity) {
            ((CameraActivity) getActivity()).onWatermarkEdited(TextUtils.isEmpty(text) ? null : text, true);
        } else if (getActivity() instanceof PictureVideoEditActivity) {
            ((PictureVideoEditActivity) getActivity()).applyWMLocation(TextUtils.isEmpty(text) ? null : text, true);
        }
        hide();
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
