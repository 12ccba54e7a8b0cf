/* Stand-in for Pushwoosh 5's com.pushwoosh.tags.TagsBundle (no registry serves the 5.x SDK). */
package com.pushwoosh.tags;

import java.util.HashMap;
import java.util.Map;

/**
 * Immutable set of named tag values, made with the Builder.
 */
public class TagsBundle {

    private final Map<String, Object> tags;

    private TagsBundle(Map<String, Object> tags) {
        this.tags = tags;
    }

    /**
     * Returns defaultValue when the tag is missing or was not set as an int.
     */
    public int getInt(String key, int defaultValue) {
        Object value = tags.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public Map<String, Object> getMap() {
        return new HashMap<>(tags);
    }

    public static class Builder {

        private final Map<String, Object> tags = new HashMap<>();

        public Builder putString(String key, String value) {
            tags.put(key, value);
            return this;
        }

        public Builder putInt(String key, int value) {
            tags.put(key, value);
            return this;
        }

        public Builder putAll(Map<String, Object> values) {
            tags.putAll(values);
            return this;
        }

        public TagsBundle build() {
            return new TagsBundle(new HashMap<>(tags));
        }
    }
}
