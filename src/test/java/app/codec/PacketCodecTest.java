package app.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import app.crypto.CodecResult;
import app.crypto.CryptoKeys;
import app.crypto.CryptoUtils;

public class PacketCodecTest {

    @Test
    public void aPackedRequestOpensWithTheSharedKeyAndASealedReplyDecodesToItsBody() throws Exception {
        byte[] biz = "{\"pid\":\"66630001\"}".getBytes(StandardCharsets.UTF_8);
        byte[] packet = PacketCodec.pack("7", biz);

        // Clear header: a zero byte, the IV length and the IV; then the sealed entries.
        byte[] iv = CryptoKeys.getIv();
        assertEquals(0, packet[0]);
        assertEquals(iv.length, PacketCodec.readInt(Arrays.copyOfRange(packet, 1, 5)));
        assertArrayEquals(iv, Arrays.copyOfRange(packet, 5, 5 + iv.length));
        byte[] plain = GzipUtils.gunzip(CryptoUtils.decrypt(Arrays.copyOfRange(packet, 5 + iv.length, packet.length)));
        assertArrayEquals(PacketCodec.encode(CryptoKeys.getAesKey(), new String[]{"7"}, new byte[][]{biz}), plain);

        // A reply: zero int, zip flag 1, a code byte, then the gzipped, encrypted entries.
        ByteArrayOutputStream entries = new ByteArrayOutputStream();
        entries.write(1);
        entries.write(PacketCodec.toBytes(7));
        entries.write(PacketCodec.toBytes(biz.length));
        entries.write(biz);
        byte[] sealed = CryptoUtils.encrypt(GzipUtils.gzip(entries.toByteArray()));
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        reply.write(new byte[]{0, 0, 0, 0, 1, 0});
        reply.write(sealed);
        CodecResult result = PacketCodec.decode(reply.toByteArray());
        assertEquals(0, result.code);
        assertArrayEquals(biz, result.data);

        // A reply whose body does not open with the key gives -2; a nonzero first int is raw.
        byte[] tampered = reply.toByteArray();
        tampered[tampered.length - 1] ^= 1;
        assertEquals(-2, PacketCodec.decode(tampered).code);
        CodecResult raw = PacketCodec.decode(new byte[]{0, 0, 0, 1, 42});
        assertEquals(-1, raw.code);
        assertArrayEquals(new byte[]{42}, raw.data);
        assertNull(PacketCodec.decode(new byte[]{0, 0}));
    }
}
