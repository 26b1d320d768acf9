/*
 * Sends a NetBIOS name query to one address and extracts the name from the reply. getNetBiosName
 * runs send and receive from the base class, so it blocks for at most the socket timeout and
 * throws when no reply comes.
 */
package wifi.devices;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;

// NetBios名字查询
public class NetBiosQuery extends DatagramQuery {
    public static final String TAG = "c";

    public int port = 137;
    public String address = null;

    public NetBiosQuery(String address) throws IOException {
        this.address = address;
    }

    @Override
    public String getHost() {
        return address;
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public byte[] buildRequest() {
        // The request is exactly 50 bytes: a 12-byte header, three bytes at offsets 12 to 14,
        // thirty equal bytes at 15 to 44, then five bytes at 45 to 49.
        byte[] requestData = new byte[50];
        // Query
        requestData[0] = 0;
        requestData[1] = 0;
        requestData[2] = 0;
        requestData[3] = 16;
        // Questions
        requestData[4] = 0;
        requestData[5] = 1;
        // Answer RRs
        requestData[6] = 0;
        requestData[7] = 0;
        // Authority RRs
        requestData[8] = 0;
        requestData[9] = 0;
        // Additional RRs
        requestData[10] = 0;
        requestData[11] = 0;
        requestData[12] = 32;
        requestData[13] = 67;
        requestData[14] = 75;

        int index = 15;
        for (int i = 0; i < 30; i++) {
            requestData[index] = 65;
            index++;
        }

        requestData[index++] = 0;
        requestData[index++] = 0;
        requestData[index++] = 33;
        requestData[index++] = 0;
        requestData[index++] = 1;

        return requestData;
    }

    // 查询名字
    public String getNetBiosName() throws IOException {
        send();
        DatagramPacket dp = receive();

        byte[] bs = dp.getData();
        Log.d(TAG, "net bios receive = " + new String(bs));

        // The reply must be at least 72 bytes because the name is read from offsets 57 to 71;
        // shorter replies return null.
        if (dp.getLength() > 71) {
            StringBuffer netBios = new StringBuffer(15);
            for (int i = 1; i < 16; i++) {
                netBios.append((char) (bs[i + 56] & 0xff));
            }
            close();
            // trim strips leading and trailing spaces and control chars from the 15 copied chars.
            return netBios.toString().trim();
        }
        return null;
    }
}
