/*
 * Base for one-shot UDP probes: a subclass supplies the host, port and request bytes, send
 * resolves the host and transmits, and receive waits for one reply on the same socket. Calls go
 * send, then receive, then close.
 */
package wifi.devices;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

// UDP数据报探测
public abstract class DatagramQuery {

    public byte[] requestData;

    public DatagramSocket socket;

    public byte[] receiveBuffer = new byte[1024];

    public DatagramQuery() throws SocketException {
        socket = new DatagramSocket();
        // receive throws SocketTimeoutException when no reply arrives within 500 ms.
        socket.setSoTimeout(500);
    }

    public abstract String getHost();

    public abstract int getPort();

    public abstract byte[] buildRequest();

    /**
     * 关闭Socket
     */
    public void close() {
        if (socket != null) {
            socket.close();
        }
    }

    /**
     * 接收数据
     *
     * @return 返回接收的数据报
     */
    public DatagramPacket receive() throws IOException {
        // Every packet wraps the same 1024-byte buffer, so a later receive overwrites the data of
        // an earlier one.
        DatagramPacket dp = new DatagramPacket(receiveBuffer,
                receiveBuffer.length);
        socket.receive(dp);
        return dp;
    }

    /**
     * 发送请求数据
     */
    public void send() throws IOException {
        requestData = buildRequest();
        DatagramPacket dp = new DatagramPacket(requestData,
                requestData.length, InetAddress.getByName(getHost()),
                getPort());
        socket.send(dp);
    }
}
