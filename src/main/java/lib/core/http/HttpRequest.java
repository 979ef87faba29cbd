/*
 * Sends every request as a POST form to baseUrl or to an absolute url, then turns the answer into
 * the callback's model. The Builder collects params and an optional activity binder. enqueue calls
 * onStart on the calling thread and queues the call on the shared OkHttp client. The client's
 * thread checks the status, parses the body with Moshi into the type from modelType or the one
 * given, and hands the model or the error to deliver. deliver posts to the main thread and runs
 * onResponse or onFailure and then onEnd, unless the bound activity is gone.
 */
package lib.core.http;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import app.api.urls.ApiUrls;
import common.kit.json.JsonUtils;
import lib.core.http.callback.HttpCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts form params to the API server and parses the answer with Moshi into the callback's type
 * argument. Callbacks run on the main thread.
 */
public final class HttpRequest {
    /** The API server; a setting (system property osapp.baseUrl), pointed at the stand-in by tests and the start. */
    public static String baseUrl = System.getProperty("osapp.baseUrl", ApiUrls.INSTANCE.getBaseUrl());

    /**
     * One client shared by every request, so its connection pool and threads are reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Bound to the main looper: deliver posts every outcome through it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HttpRequest() {
    }

    /** The type argument that a generic subclass gives its superclass, e.g. HttpCallback&lt;JDPModel&gt;. */
    public static Type modelType(Object callback) {
        // Walks up from the callback's class to the first class whose direct superclass is
        // generic. For an anonymous new HttpCallback<JDPModel>(){} that is the class itself, which
        // gives JDPModel. If no such class exists, it falls back to Object.class.
        Class<?> c = callback.getClass();
        while (c != null && !(c.getGenericSuperclass() instanceof ParameterizedType)) {
            c = c.getSuperclass();
        }
        return c == null ? Object.class : ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public static final class Builder {
        private final String url;
        /**
         * LinkedHashMap keeps params in insertion order, and the form body follows that order. A
         * repeated key overwrites its earlier value.
         */
        private final Map<String, String> params = new LinkedHashMap<>();
        /**
         * Held weakly, so a pending request doesn't keep a closed activity in memory.
         */
        private WeakReference<Activity> binder;

        public Builder(String url) {
            this.url = url;
        }

        public String getUrl() {
            // Absolute http(s) urls pass through unchanged. Anything else is appended to baseUrl,
            // which is read when enqueue runs, not when the builder is made.
            return url.startsWith("http://") || url.startsWith("https://") ? url : baseUrl + url;
        }

        public Map<String, String> getParams() {
            return params;
        }

        /** Ties the request to an activity: no callback runs once it is finishing. */
        public Builder binder(Activity activity) {
            binder = activity == null ? null : new WeakReference<>(activity);
            return this;
        }

        public Builder addParams(String key, Object value) {
            // Null becomes an empty string and every other value becomes its String.valueOf text,
            // so 3 becomes "3".
            params.put(key, value == null ? "" : String.valueOf(value));
            return this;
        }

        public Builder addParams(String key, String value) {
            // Goes through the Object overload so the null and text rules live in one place.
            return addParams(key, (Object) value);
        }

        public Builder addParams(String key, int value) {
            return addParams(key, (Object) value);
        }

        public <T> void enqueue(HttpCallback<T> callback) {
            enqueue(modelType(callback), callback);
        }

        /** Parses the answer into the given type instead of the callback's type argument. */
        public <T> void enqueue(final Type type, final HttpCallback<T> callback) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            // onStart runs on the caller's thread before the call is queued, while the other
            // callbacks are posted to the main thread.
            callback.onStart();
            CLIENT.newCall(new Request.Builder().url(getUrl()).post(form.build()).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliver(callback, null, e, true);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // A non-2xx status becomes an IOException, so it is reported as a network
                        // failure.
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        String body = response.body().string();
                        // Moshi returns null for a JSON null body, and that null reaches
                        // onResponse as the model.
                        T model = JsonUtils.INSTANCE.getMoshi().<T>adapter(type).fromJson(body);
                        deliver(callback, model, null, false);
                    } catch (Exception e) {
                        // Only IOExceptions, including the status one above, count as network
                        // failures. Parse errors and any other exception are reported with network
                        // false.
                        deliver(callback, null, e, e instanceof IOException);
                    } finally {
                        // Closes the response on every path, so the connection goes back to the
                        // pool.
                        response.close();
                    }
                }
            });
        }

        private <T> void deliver(final HttpCallback<T> callback, final T model, final Throwable error, final boolean network) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Activity activity = binder == null ? null : binder.get();
                    // When a binder was set and its activity is collected or finishing, the whole
                    // outcome is dropped, onEnd included. Without a binder, every outcome is
                    // delivered.
                    if (binder != null && (activity == null || activity.isFinishing())) {
                        return;
                    }
                    if (error == null) {
                        callback.onResponse(model);
                    } else {
                        callback.onFailure(error, network);
                    }
                    // onEnd follows either outcome, so callers can undo what onStart set.
                    callback.onEnd();
                }
            });
        }
    }
}
