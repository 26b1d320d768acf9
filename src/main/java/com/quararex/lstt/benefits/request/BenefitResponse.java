package com.quararex.lstt.benefits.request;

/**
 * The answer of a benefit request: code 1 is success with its data, 0 a refusal with the server's
 * message, 10 no network or an empty reply, 30 a reply that could not be read.
 */
public class BenefitResponse<T> {
    private final int retCode;
    private final String retMsg;
    private final T data;

    public BenefitResponse(int retCode, String retMsg, T data) {
        this.retCode = retCode;
        this.retMsg = retMsg;
        this.data = data;
    }

    public boolean success() {
        return retCode == 1;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BenefitResponse{retCode=" + retCode + ", retMsg=" + retMsg + ", data=" + data + "}";
    }
}
