package parser.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResultType;

import org.junit.Test;

import barcode.BarcodeResult;

public class WifiParserTest {

    private static ParsedResult parse(String text) {
        return ResultParser.parseResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE)));
    }

    @Test
    public void aWifiCodeGivesItsNetworkAndOtherTextStaysText() {
        WifiParsedResult wifi = (WifiParsedResult) parse("\ufeffWIFI:T:WPA;S:Cafe\\;Bar;P:pa\\:ss;H:true;;");
        assertEquals(ParsedResultType.WIFI, wifi.type);
        assertEquals("Cafe;Bar", wifi.getSsid());
        assertEquals("pa:ss", wifi.getPassword());
        assertEquals("WPA", wifi.getNetworkEncryption());
        assertTrue(wifi.isHidden());

        WifiParsedResult open = (WifiParsedResult) parse("WIFI:S:Lobby;;");
        assertEquals("nopass", open.getNetworkEncryption());
        assertNull(open.getPassword());

        ParsedResult text = parse("WIFI:P:secret;;");
        assertEquals(ParsedResultType.TEXT, text.type);
        assertEquals("WIFI:P:secret;;", text.getDisplayResult());
    }
}
