/*
 * Shows devices found on the network in a RecyclerView, one row per ConnectDevice, with its IP, a
 * name and a brand icon. The device flagged as this phone gets a label and is shown with the
 * platform's Build.DEVICE and Build.BRAND values; other devices use their stored name and
 * manufacturer. The adapter holds the caller's list by reference, so changes to it show up once
 * the caller notifies the adapter.
 */
package wifi.devices;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbebex.wifitools.connectdevices.ConnectDevice;
import com.elbebex.wifitools.connectdevices.R;

import java.util.ArrayList;

import log.Logger;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder> {
    public Context context;
    public ArrayList<ConnectDevice> devices = new ArrayList<>();


    public DeviceAdapter(Context context, ArrayList<ConnectDevice> devices) {
        this.context = context;
        this.devices = devices;
    }


    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        ConnectDevice device = devices.get(position);


        holder.subtitle.setText(device.getIp());

        // The label's visibility is set in both branches because recycled holders keep the
        // previous row's state.
        if (device.isMyDevice()) {
            holder.myDevicesLabel.setVisibility(View.VISIBLE);
            holder.title.setText(Build.DEVICE);
            String brandStr = Build.BRAND ;
            holder.icon.setImageDrawable(context.getDrawable(getBrandIcon(brandStr)));

            Logger.debug("zzzDevices "+ brandStr);


        } else {
            holder.title.setText(device.getName());
            holder.myDevicesLabel.setVisibility(View.GONE);
            holder.icon.setImageDrawable(context.getDrawable(getBrandIcon(device.getManufacture())));

        }

    }

    /**
     * Matching ignores letter case because the brand is upper-cased first; any string outside the
     * six cases, including an empty one, gets condevice_unknown.
     */
    public final int getBrandIcon(String brand) {
        int icon = R.drawable.condevice_unknown;
        switch (brand.toUpperCase()) {
            case "SAMSUNG" : icon = R.drawable.condevice_samsung; break;
            case "XIAOMI": icon = R.drawable.condevice_xiaomi; break;
            case "HUAWEI": icon = R.drawable.condevice_huawei; break;
            case "APPLE": icon = R.drawable.condevice_apple; break;
            case "VIVO": icon = R.drawable.condevice_vivo; break;
            case "OPPO": icon = R.drawable.condevice_oppo; break;
        }
        return icon;
    }

    @Override
    @NonNull
    public DeviceAdapter.DeviceViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View itemView =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_device_info, parent, false);

        return new DeviceViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title ;
        public TextView subtitle ;
        public TextView myDevicesLabel ;

        /**
         * Views are looked up once here and reused each time the holder is rebound.
         */
        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
            subtitle = itemView.findViewById(R.id.tv_subtitle);
            myDevicesLabel = itemView.findViewById(R.id.tv_my_devices);
        }
    }
}
