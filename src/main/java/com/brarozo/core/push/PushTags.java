/*
 * Static helpers over the Pushwoosh tag API that read tags or send an email tag or a status tag.
 * Each send builds a one-key TagsBundle and hands it to the Pushwoosh singleton.
 */
package com.brarozo.core.push;

import com.pushwoosh.Pushwoosh;
import com.pushwoosh.exception.GetTagsException;
import com.pushwoosh.exception.PushwooshException;
import com.pushwoosh.function.Callback;
import com.pushwoosh.tags.TagsBundle;

public class PushTags {

    public static void getTags(final Callback<TagsBundle, GetTagsException> callback) {
        Pushwoosh.getInstance().getTags(callback);
    }

    public static void sendEmailTag(final String email) {
        TagsBundle tagsBundle = new TagsBundle.Builder()
                .putString("email", email)
                .build();

        Pushwoosh.getInstance().sendTags(tagsBundle);
    }

    /**
     * The flag is sent as an integer, 1 when enabled and 0 when disabled; the callback receives
     * the outcome of the send.
     */
    public static void sendStatusTag(final boolean enable, final Callback<Void, PushwooshException> callback) {
        TagsBundle tagsBundle = new TagsBundle.Builder()
                .putInt("status", enable? 1 : 0)
                .build();

        Pushwoosh.getInstance().sendTags(tagsBundle, callback);
    }

}
