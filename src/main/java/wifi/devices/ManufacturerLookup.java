/*
 * Maps a MAC address to a manufacturer name using a properties table loaded from a raw resource,
 * keyed by the first three octets of the address.
 */
package wifi.devices;

import android.content.Context;
import android.text.TextUtils;

import com.elbebex.wifitools.connectdevices.R;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Properties;

public class ManufacturerLookup {
    public Properties properties = new Properties();

    public ManufacturerLookup(Context context) {
        try (InputStream input = context.getResources().openRawResource(R.raw.manufacture)) {
            properties.load(input);
        } catch (Exception e) {
            // A failed load leaves properties null, after which lookup always returns null.
            properties = null;
        }
    }

    /**
     * 根据MAC地址的前六位查询对应的设备制造商
     */
    public String lookup(String macAddress) {
        if (properties == null || TextUtils.isEmpty(macAddress)
                || macAddress.length() < 8) {
            return null;
        }

        // Drops the separators at positions 2 and 5; for example, "aa:bb:cc:dd:ee:ff" becomes
        // "aabbcc" and then "AABBCC".
        macAddress = macAddress.substring(0, 2) + macAddress.substring(3, 5)
                + macAddress.substring(6, 8);
        macAddress = macAddress.toUpperCase();
        String software = properties.getProperty(macAddress);

        if (software != null) {
            try {
                // Properties.load reads the stream as ISO 8859-1, so re-encoding those chars and
                // decoding them as UTF-8 restores non-Latin names.
                software = new String(software.getBytes("ISO8859-1"), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return software;
    }
}
