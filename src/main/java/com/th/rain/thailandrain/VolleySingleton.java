/*
 * Application subclass that stores itself in a static field in onCreate and lazily builds one
 * Volley RequestQueue that callers share. Each request is tagged before it is queued, so that
 * groups of requests can later be cancelled by tag through cancelAll. getInstance returns null
 * until the application's onCreate has run.
 */
package com.th.rain.thailandrain;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public final class VolleySingleton extends Application {
    public static final SingletonAccessor Companion = new SingletonAccessor();
    private static final String TAG;
    private static VolleySingleton instance;
    private RequestQueue requestQueue;

    public static final class SingletonAccessor {
        private SingletonAccessor() {
        }

        /**
         * Synchronizes only on the accessor object and returns the same static field as the static
         * getInstance.
         */
        public final synchronized VolleySingleton getInstance()
        {
            return VolleySingleton.getInstance();
        }
    }

    public static final VolleySingleton getInstance() {
        return instance;
    }

    private final RequestQueue getRequestQueue() {
        RequestQueue queue = this.requestQueue;
        // Create the queue on first use and reuse it afterwards
        if (queue == null) {
            queue = Volley.newRequestQueue(this.getApplicationContext());
            this.requestQueue = queue;
        }
        return queue;
    }

    public final <T> void addToRequestQueue(Request<T> request, String tag) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Object requestTag;
        // An empty tag falls back to the class's simple name, so untagged requests share one tag
        // that cancelAll can target.
        if (TextUtils.isEmpty(tag)) {
            requestTag = VolleySingleton.TAG;
        } else {
            requestTag = tag;
        }
        request.setTag(requestTag);
        RequestQueue queue = getRequestQueue();
        if (queue != null) {
            queue.add(request);
        }
    }

    public final void cancelAll(Object tag) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        if (getRequestQueue() != null) {
            getRequestQueue().cancelAll(tag);
        }
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Set here and not in the constructor because the platform creates the Application itself
        // and calls onCreate before any activity starts.
        instance = this;
    }

    static {
        TAG = VolleySingleton.class.getSimpleName();
    }
}
