/*
 * Keeps two static maps keyed by request tag, a random load sequence and the first code id seen,
 * and writes both into an AdSlot builder. applyAdSlotParams does this only when TaiChiUtil reports
 * the key "V1_LSKEY_101482" as empty. resetData clears one tag's entries so its next request gets
 * a new sequence and prime id. Both maps are created lazily and are plain HashMaps with no
 * locking.
 */
package ads.csj;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;

import java.util.HashMap;

import log.AdLog;
import admodel.AdRequest;
import app.util.TaiChiUtil;

public class CsjParamsHelper {
    public static HashMap<String, Integer> sTag2Seq;
    public static HashMap<String, String> sTag2PrimeRit;

    public static int getSeq(String from) {
        if (sTag2Seq == null) {
            sTag2Seq = new HashMap<>();
        }
        Integer seq = sTag2Seq.get(from);
        if (seq == null) {
            // 每个 tag 首次请求时生成随机加载序号
            seq = (int) ((Math.random() + 1f) * 100000000f);
            sTag2Seq.put(from, seq);
        }
        return seq;
    }

    public static String cachePrimeRit(String codeId, String from) {
        if (sTag2PrimeRit == null) {
            sTag2PrimeRit = new HashMap<>();
        }
        String value = sTag2PrimeRit.get(from);
        // A missing or empty entry stores the given codeId, otherwise the stored id replaces the
        // argument. So calls with "a" and then "b" under the same tag both return "a".
        if (TextUtils.isEmpty(value)) {
            sTag2PrimeRit.put(from, codeId);
        } else {
            codeId = value;
        }
        return codeId;
    }

    public static void resetData(String from) {
        if (sTag2Seq != null) {
            // Storing null rather than removing still makes getSeq see null and generate a fresh
            // number; likewise "" counts as empty in cachePrimeRit.
            sTag2Seq.put(from, null);
        }
        if (AdLog.isDebug()) {
            AdLog.i(" CsjParamsHelper resetData from=" + from);
        }
        if (sTag2PrimeRit != null) {
            sTag2PrimeRit.put(from, "");
        }
    }

    public static void applyParams(AdSlot.Builder builder, AdRequest request) {
        if (request != null) {
            applyAdSlotParams(builder, request.getTag(), request.getCodeId());
        }
    }

    public static void applyAdSlotParams(AdSlot.Builder builder, String from, String codeId) {
        if (TaiChiUtil.isEmptyValue("V1_LSKEY_101482")) {
            int seq = getSeq(from);
            String primeRit = cachePrimeRit(codeId, from);
            builder.setAdloadSeq(seq)
                    .setPrimeRit(primeRit);
            if (AdLog.isDebug()) {
                AdLog.d(from, "CsjParamsHelper addi: " + codeId + "  adLoadSeq: " + seq + "  primeRit: " + primeRit);
            }

        }
    }
}
