package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Baidu Mobads SDK's request parameters (an ad service, not rebuilt).
 */
public class RequestParameters {
    final Map<String, String> extras = new HashMap<>();
    int width;
    int height;

    public static class Builder {
        private final RequestParameters params = new RequestParameters();

        public Builder setHeight(int height) {
            params.height = height;
            return this;
        }

        public Builder setWidth(int width) {
            params.width = width;
            return this;
        }

        public Builder addExtra(String key, String value) {
            params.extras.put(key, value);
            return this;
        }

        public RequestParameters build() {
            return params;
        }
    }
}
