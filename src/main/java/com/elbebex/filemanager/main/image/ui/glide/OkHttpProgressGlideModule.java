/*
 * Installs an OkHttp client into Glide whose responses report download progress to UI listeners
 * registered per URL. The interceptor wraps each response body in ProgressResponseBody, whose
 * source counts bytes on every read and passes the running total to ProgressDispatcher. The
 * dispatcher finds the UiProgressListener stored under the URL string in a static map, throttles
 * by percent through shouldDispatch and posts onProgress to the main thread. registerListener and
 * unregisterListener fill and empty that map, so a listener must be registered before the body is
 * read to receive anything.
 */
package com.elbebex.filemanager.main.image.ui.glide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

public class OkHttpProgressGlideModule implements GlideModule {
    /**
     * Proceeds with the request unchanged and swaps only the body, keeping the request URL so that
     * progress can be matched to a listener.
     */
    public static Interceptor createProgressInterceptor(final ResponseProgressListener listener) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);
                return response.newBuilder()
                        .body(new ProgressResponseBody(request.url(), response.body(), listener))
                        .build();
            }
        };
    }

    @Override
    public void applyOptions(Context context, GlideBuilder glideBuilder) {

    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Added as a network interceptor, so it wraps the bodies that come off the network for the
        // requests this client sends.
        builder.networkInterceptors().add(createProgressInterceptor(new ProgressDispatcher()));
        OkHttpClient okHttpClient = builder.build();
        // Replacing the GlideUrl-to-InputStream loader routes Glide's URL loads through this
        // client and therefore through the progress interceptor.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(okHttpClient));
    }

    public interface ResponseProgressListener {
        void onResponseProgress(HttpUrl url, long bytesRead, long contentLength);
    }

    public static class ProgressDispatcher implements ResponseProgressListener {
        /**
         * Static, so every dispatcher instance and the static register methods share one map keyed
         * by URL string.
         */
        public static final Map<String, UiProgressListener> listeners =
                new ConcurrentHashMap<String, UiProgressListener>();
        /**
         * Holds the last dispatched percent bucket for each key, for use by shouldDispatch; it is
         * cleared together with the listener.
         */
        public static final Map<String, Long> lastPercents = new ConcurrentHashMap<String, Long>();
        public final Handler handler;

        public ProgressDispatcher() {
            // Reads happen on network threads, so posting through this main-looper handler moves
            // onProgress onto the UI thread.
            handler = new Handler(Looper.getMainLooper());
        }

        public static void putListener(String key, UiProgressListener listener) {
            listeners.put(key, listener);
        }

        public static void removeListener(String key) {
            listeners.remove(key);
            lastPercents.remove(key);
        }

        @Override
        public void onResponseProgress(HttpUrl url, final long bytesRead, final long contentLength) {
            final String key = url.toString();
            final UiProgressListener listener = listeners.get(key);
            if (listener == null) {
                return;
            }
            // Once the count reaches the length, the entry is dropped, but the local listener
            // reference still receives this final update.
            if (contentLength <= bytesRead) {
                removeListener(key);
            }
            final float granularity = listener.getGranularity();
            if (shouldDispatch(key, bytesRead, contentLength, granularity)) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(bytesRead, contentLength);
                    }
                });
            }
        }

        // Only dispatch when the percentage, scaled by the granularity, has changed
        public final boolean shouldDispatch(String key, long bytesRead, long contentLength, float granularity) {
            // A zero granularity, a zero count and completion always go through; returning early
            // here also avoids dividing by a zero granularity.
            if (granularity == 0 || bytesRead == 0 || contentLength == bytesRead) {
                return true;
            }
            // Example: 512 of 2048 bytes at granularity 1 gives 25, and a later read at 600 bytes
            // gives 29, which differs and dispatches. At granularity 5 both give 5, so the second
            // read is skipped.
            long percent = (long) ((bytesRead * 100f / contentLength) / granularity);
            Long last = lastPercents.get(key);
            if (last == null || percent != last) {
                lastPercents.put(key, percent);
                return true;
            }
            return false;
        }
    }

    public static class ProgressResponseBody extends ResponseBody {
        public final HttpUrl url;
        public final ResponseBody responseBody;
        public final ResponseProgressListener progressListener;
        public BufferedSource bufferedSource;

        public ProgressResponseBody(HttpUrl url, ResponseBody responseBody,
                                    ResponseProgressListener progressListener) {
            this.url = url;
            this.responseBody = responseBody;
            this.progressListener = progressListener;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once and reused, so all reads share one counting wrapper and one running
            // total.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
            }
            return bufferedSource;
        }

        public final Source wrapSource(Source source) {
            return new ForwardingSource(source) {
                // Running byte total across all reads of this one body.
                public long totalBytesRead = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    long fullLength = responseBody.contentLength();
                    // At end of stream the total is set to the full length, so the last callback
                    // reports completion.
                    if (bytesRead == -1) {
                        totalBytesRead = fullLength;
                    } else {
                        totalBytesRead += bytesRead;
                    }
                    progressListener.onResponseProgress(url, totalBytesRead, fullLength);
                    return bytesRead;
                }
            };
        }
    }

    /**
     * Static entry point over ProgressDispatcher's map; the key must be the URL string the
     * dispatcher will see.
     */
    public static void registerListener(String modelKey, UiProgressListener listener) {
        ProgressDispatcher.putListener(modelKey, listener);
    }

    public static void unregisterListener(String modelKey) {
        ProgressDispatcher.removeListener(modelKey);
    }

    public interface UiProgressListener {
        /**
         * Consulted on each progress event to scale the percent buckets used in shouldDispatch.
         */
        float getGranularity();

        void onProgress(long bytesRead, long totalBytes);
    }
}
