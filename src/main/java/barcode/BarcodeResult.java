package barcode;

import com.google.zxing.Result;

/**
 * A decoded code: its text and raw bytes (of ZXing's Result).
 */
public class BarcodeResult {

    public Result result;

    public BarcodeResult(Result result) {
        this.result = result;
    }

    public String getText() {
        return result.getText();
    }

    public byte[] getRawBytes() {
        return result.getRawBytes();
    }
}
