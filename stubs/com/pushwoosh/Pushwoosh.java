/* Stand-in for Pushwoosh 5's com.pushwoosh.Pushwoosh (no registry serves the 5.x SDK). */
package com.pushwoosh;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pushwoosh.exception.GetTagsException;
import com.pushwoosh.exception.PushwooshException;
import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;
import com.pushwoosh.tags.TagsBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the tags it is sent in memory and hands them back on getTags. There is no push service
 * here, so registering gets no token. Callbacks come back later on the main thread.
 */
public class Pushwoosh {

    private static final String TAG = "Pushwoosh";
    private static final Pushwoosh INSTANCE = new Pushwoosh();

    private final Map<String, Object> tags = new HashMap<>();

    public static Pushwoosh getInstance() {
        return INSTANCE;
    }

    public void registerForPushNotifications() {
        Log.w(TAG, "No push service available, not registered for push notifications");
    }

    public void unregisterForPushNotifications() {
        Log.w(TAG, "Not registered for push notifications, nothing to unregister");
    }

    /**
     * Null, since no registration has ever got a token.
     */
    public String getPushToken() {
        return null;
    }

    public void sendTags(TagsBundle tagsBundle) {
        sendTags(tagsBundle, null);
    }

    public void sendTags(TagsBundle tagsBundle, final Callback<Void, PushwooshException> callback) {
        synchronized (tags) {
            tags.putAll(tagsBundle.getMap());
        }
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    // This always reports success because nothing goes to a server, whereas the
                    // Pushwoosh SDK can hand back a failure here.
                    callback.process(new Result<Void, PushwooshException>(null, null));
                }
            });
        }
    }

    public void getTags(final Callback<TagsBundle, GetTagsException> callback) {
        final TagsBundle tagsBundle;
        synchronized (tags) {
            tagsBundle = new TagsBundle.Builder().putAll(tags).build();
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.process(new Result<TagsBundle, GetTagsException>(tagsBundle, null));
            }
        });
    }

    private void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
