/*
 * Holds the measurements of one connection attempt and turns them into a flat JSON object with
 * short keys for reporting. The constructor copies every field except apchKey, bkiKey and connId
 * from a ReportData. toJson builds the object, and both toJsonArray and toString call it to get
 * their result. Some stage groups (retry, layer1, layer2, net1, net2, credit) always write their
 * keys, with empty strings when the stage time is not positive, so the key set stays fixed. The
 * connect and first-net groups are left out entirely in that case.
 */
package app.report2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import data.ReportData;

/**
 * @Description : 连接报告
 */
public class ConnectReport {
    /**
     * The constructor never sets apchKey, bkiKey or connId, so they appear in the JSON only if a
     * caller assigns them afterwards.
     */
    public String apchKey;
    public String bkiKey;
    public String connId;
    public String eventId;
    public long elapsedTime;
    public String accessStatus;
    public String accessBucket;
    public int accessDuration;
    public boolean dklFlag;
    public boolean wfFlag;
    public String score;
    public String appId;
    public long connectTime;
    public boolean connectSuccess;
    public String connectName;
    public long firstNetTime;
    public boolean firstNetSuccess;
    public String firstNetName;
    public long retryTime;
    public String retryStatus;
    public String retryResult;
    public boolean retryKeyFlag;
    public long retryCount;
    public String retryQuery;
    /**
     * Defaults of -1 mean no slot was used; the constructor overwrites both from ReportData, and
     * toJson writes "us"/"usd" only when usedSlotIndex is 0 or more.
     */
    public int usedSlot = -1;
    public int usedSlotIndex = -1;
    public long layer1Time;
    public long layer1RespTime;
    public boolean layer1Success;
    public String layer1Result;
    public long layer2Time;
    public long layer2RespTime;
    public boolean layer2Success;
    public String layer2Result;
    public long net1Time;
    public long net1RespTime;
    public boolean net1Success;
    public String net1Result;
    public long net2Time;
    public long net2RespTime;
    public boolean net2Success;
    public String net2Result;
    public long creditTime;
    public boolean creditSuccess;
    public String creditResult;
    public long holdTime;
    public int sortOrder;
    public String uuid;
    public int connType;
    public int vipRecommend;

    /**
     * data must be non-null, since every copied field is read from it.
     */
    public ConnectReport(ReportData data) {
        this.eventId = data.eventId;
        this.elapsedTime = data.elapsedTime;
        this.accessStatus = data.accessStatus;
        this.accessBucket = data.accessBucket;
        this.accessDuration = data.accessDuration;
        this.dklFlag = data.dklFlag;
        this.wfFlag = data.wfFlag;
        this.holdTime = data.holdTime;
        this.appId = data.appId;
        this.connectTime = data.connectTime;
        this.connectSuccess = data.connectSuccess;
        this.connectName = data.connectName;
        this.firstNetTime = data.firstNetTime;
        this.firstNetSuccess = data.firstNetSuccess;
        this.firstNetName = data.firstNetName;
        this.retryTime = data.retryTime;
        this.retryStatus = data.retryStatus;
        this.retryResult = data.retryResult;
        this.retryKeyFlag = data.retryKeyFlag;
        this.retryCount = data.retryCount;
        this.retryQuery = data.retryQuery;
        this.usedSlot = data.usedSlot;
        this.usedSlotIndex = data.usedSlotIndex;
        this.layer1Time = data.layer1Time;
        this.layer1RespTime = data.layer1RespTime;
        this.layer1Success = data.layer1Success;
        this.layer1Result = data.layer1Result;
        this.layer2Time = data.layer2Time;
        this.layer2RespTime = data.layer2RespTime;
        this.layer2Success = data.layer2Success;
        this.layer2Result = data.layer2Result;
        this.net1Time = data.net1Time;
        this.net1RespTime = data.net1RespTime;
        this.net1Success = data.net1Success;
        this.net1Result = data.net1Result;
        this.net2Time = data.net2Time;
        this.net2RespTime = data.net2RespTime;
        this.net2Success = data.net2Success;
        this.net2Result = data.net2Result;
        this.creditSuccess = data.creditSuccess;
        this.creditResult = data.creditResult;
        this.creditTime = data.creditTime;
        this.score = data.score;
        this.sortOrder = data.sortOrder;
        this.uuid = data.uuid;
        this.connType = data.connType;
        this.vipRecommend = data.vipRecommend;
    }


    /**
     * Returns null when toJson hit a JSONException; otherwise returns an array holding exactly
     * that one object.
     */
    public JSONArray toJsonArray() {
        JSONArray array = null;
        JSONObject obj = toJson();
        if (obj != null) {
            array = new JSONArray();
            array.put(obj);
        }

        return array;
    }

    /**
     * Most numbers are written as strings via + "" and booleans as "1"/"0" or "S"/"F". With
     * org.json, putting a null value removes the key, so null strings such as eventId or
     * accessStatus simply do not appear. Any JSONException is printed and turns the whole result
     * into null.
     */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            if (apchKey != null) {
                object.put("apch", apchKey);
            }
            if (bkiKey != null) {
                object.put("bki", bkiKey);
            }
            if (connId != null) {
                object.put("conid", connId);
            }
            if (appId != null) {
                object.put("appo", appId);
            }
            object.put("eId", eventId);
            // For example, an elapsedTime of 1500 becomes the string "1500".
            object.put("act", elapsedTime + "");
            object.put("acs", accessStatus);
            object.put("acb", accessBucket);
            object.put("acd", accessDuration + "");
            object.put("dkl", dklFlag ? "1" : "0");
            object.put("wf", wfFlag ? "1" : "0");
            if (score != null) {
                object.put("score", score);
            }

            // A connectTime of zero or less omits cnt, cns and cnm entirely, unlike the retry and
            // layer groups below.
            if (connectTime > 0) {
                object.put("cnt", connectTime + "");
                object.put("cns", connectSuccess ? "S" : "F");
                object.put("cnm", connectName);
            }

            if (firstNetTime > 0) {
                object.put("fnt", firstNetTime + "");
                object.put("fnr", firstNetSuccess ? "S" : "F");
                object.put("fnm", firstNetName);
            }

            // The retry count goes out under "rst1" as a string, e.g. 3 becomes "3".
            if (retryTime > 0) {
                object.put("rt", retryTime + "");
                object.put("rst", retryStatus);
                object.put("rr", retryResult);
                object.put("rkf", retryKeyFlag ? "1" : "0");
                object.put("rst1", retryCount + "");
                object.put("rq", retryQuery);
            } else {
                // Empty strings keep all six retry keys present when no retry took place.
                object.put("rt", "");
                object.put("rst", "");
                object.put("rr", "");
                object.put("rkf", "");
                object.put("rst1", "");
                object.put("rq", "");
            }

            // The layer and net groups follow the same pattern: a positive time writes time,
            // response time, "S"/"F" and result; otherwise all four keys are blank.
            if (layer1Time > 0) {
                object.put("l1t", layer1Time + "");
                object.put("l1rt", layer1RespTime + "");
                object.put("l1rs", layer1Success ? "S" : "F");
                object.put("l1rr", layer1Result);
            } else {
                object.put("l1t", "");
                object.put("l1rt", "");
                object.put("l1rs", "");
                object.put("l1rr", "");
            }

            if (layer2Time > 0) {
                object.put("l2t", layer2Time + "");
                object.put("l2rt", layer2RespTime + "");
                object.put("l2rs", layer2Success ? "S" : "F");
                object.put("l2rr", layer2Result);
            } else {
                object.put("l2t", "");
                object.put("l2rt", "");
                object.put("l2rs", "");
                object.put("l2rr", "");
            }

            if (net1Time > 0) {
                object.put("n1t", net1Time + "");
                object.put("n1rt", net1RespTime + "");
                object.put("n1rs", net1Success ? "S" : "F");
                object.put("n1rr", net1Result);
            } else {
                object.put("n1t", "");
                object.put("n1rt", "");
                object.put("n1rs", "");
                object.put("n1rr", "");
            }

            if (net2Time > 0) {
                object.put("n2t", net2Time + "");
                object.put("n2rt", net2RespTime + "");
                object.put("n2rs", net2Success ? "S" : "F");
                object.put("n2rr", net2Result);
            } else {
                object.put("n2t", "");
                object.put("n2rt", "");
                object.put("n2rs", "");
                object.put("n2rr", "");
            }

            // A usedSlotIndex of -1, the field default, leaves out both slot keys.
            if (usedSlotIndex >= 0) {
                object.put("us", String.valueOf(usedSlot));
                // The index is written one-based, so index 2 is sent as "3".
                object.put("usd", String.valueOf((usedSlotIndex + 1)));
            }

            if (creditTime > 0) {
                object.put("crtt", creditTime + "");
                object.put("crt", creditSuccess ? "S" : "F");
                object.put("crr", creditResult);
            } else {
                object.put("crtt", "");
                object.put("crt", "");
                object.put("crr", "");
            }

            // These four are put as raw values rather than strings; order, connType and vip_recmd
            // stay numbers in the output.
            object.put("order", sortOrder);
            object.put("uuid", uuid);
            object.put("connType", connType);
            object.put("vip_recmd", vipRecommend);
        } catch (JSONException e) {
            e.printStackTrace();
            // Returning null here is what makes toJsonArray return null and toString fall back to
            // "{}".
            return null;
        }
        return object;
    }

    @Override
    public String toString() {
        JSONObject obj = toJson();
        // Gives "{}" instead of "null" when serialization failed.
        return obj != null ? obj.toString() : "{}";
    }
}
