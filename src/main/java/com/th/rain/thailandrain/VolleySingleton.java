package com.th.rain.thailandrain;

import a.d.b.c;
import a.d.b.a_2;

import android.app.Application;
import android.text.TextUtils;

import com.a.a.a.n;
import com.a.a.o;

/**
 * An Application subclass, so instance is set once per process in onCreate. Before that,
 * getInstance returns null.
 */
public final class VolleySingleton extends Application {
    public static final SingletonAccessor Companion = new SingletonAccessor(null);
    private static final String TAG;
    private static VolleySingleton instance;
    private o requestQueue;

    public static final class SingletonAccessor {
        private SingletonAccessor() {
        }

        public final synchronized VolleySingleton getInstance()
        {
            return VolleySingleton.getInstance();
        }

        public SingletonAccessor(a_2 marker) {
            this();
        }
    }

    public static final VolleySingleton getInstance() {
        return instance;
    }

    /**
     * Creates the queue lazily on first use from the application context and keeps it for the life
     * of the process.
     */
    private final o getRequestQueue() {
        o queue = this.requestQueue;
        // Create the queue on first use and reuse it afterwards
        if (queue == null) {
            queue = n.a(this.getApplicationContext());
            this.requestQueue = queue;
        }
        return queue;
    }

    public final <T> void addToRequestQueue(com.a.a.n<T> request, String tag) {
        c.b(request, "request");
        c.b(tag, "tag");
        Object requestTag;
        // Null or empty tags fall back to the class's simple name, so untagged requests can still
        // be cancelled together by that tag.
        if (TextUtils.isEmpty((CharSequence) tag)) {
            requestTag = VolleySingleton.TAG;
        } else {
            requestTag = tag;
        }
        request.a(requestTag);
        o queue = getRequestQueue();
        if (queue != null) {
            queue.a(request);
        }
    }

    public final void cancelAll(Object tag) {
        c.b(tag, "tag");
        // Calling getRequestQueue here creates the queue if it does not exist yet. cancelAll
        // therefore never finds the queue null before cancelling.
        if (getRequestQueue() != null) {
            o queue = getRequestQueue();
            if (queue == null) {
                c.a();
            }
            queue.a(tag);
        }
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
    }

    static {
        String simpleName = VolleySingleton.class.getSimpleName();
        TAG = simpleName;
    }
}
