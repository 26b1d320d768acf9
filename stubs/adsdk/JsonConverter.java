package adsdk;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the in-house ad SDK's JSON helper API (an ad service, not rebuilt).
 */
public interface JsonConverter {
    Map<String, Object> toMap(String json);

    String toJson(Object data);

    List<String> toList(String data, Class<String> clz);
}
