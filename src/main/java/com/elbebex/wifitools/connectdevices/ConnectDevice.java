package com.elbebex.wifitools.connectdevices;

/**
 * A device found on the connected Wi-Fi: its IP address, name, manufacturer, and whether it is
 * this phone.
 */
public class ConnectDevice {
    private final String ip;
    private final String name;
    private final String manufacture;
    private final boolean myDevice;

    public ConnectDevice(String ip, String name, String manufacture, boolean myDevice) {
        this.ip = ip;
        this.name = name;
        this.manufacture = manufacture;
        this.myDevice = myDevice;
    }

    public String getIp() {
        return ip;
    }

    public String getName() {
        return name;
    }

    public String getManufacture() {
        return manufacture;
    }

    public boolean isMyDevice() {
        return myDevice;
    }
}
