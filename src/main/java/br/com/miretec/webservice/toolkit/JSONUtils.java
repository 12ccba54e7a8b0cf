/*
 * Static helpers around one shared ObjectMapper. They parse JSON into classes or lists, write
 * objects back as plain or URL-encoded text, and convert values already parsed into a response's
 * data map.
 */
package br.com.miretec.webservice.toolkit;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * JSON reading and writing for the web service. Properties the classes don't declare are skipped,
 * and input that can't be read gives null instead of an exception.
 */
public final class JSONUtils {

    /**
     * Built once and shared by every method; KotlinModule lets Jackson build Kotlin classes such
     * as RemoteSurveyQuestion.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .registerModule(new KotlinModule())
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private JSONUtils() {
    }

    public static <T> T getObject(InputStream inputStream, Class<T> clazz) {
        try {
            // Jackson's parse and mapping failures are IOException subclasses, so a body that does
            // not match clazz also returns null.
            return MAPPER.readValue(inputStream, clazz);
        } catch (IOException e) {
            return null;
        }
    }

    public static <T> T getObject(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return MAPPER.readValue(json, clazz);
        } catch (IOException e) {
            return null;
        }
    }

    public static <T> List<T> getListObject(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            // listType makes each element a clazz instance instead of a generic map: [{"order":1}]
            // with RemoteSurveyQuestion.class gives a one-element list whose order is 1.
            return MAPPER.readValue(json, listType(clazz));
        } catch (IOException e) {
            return null;
        }
    }

    public static String getJson(Object object) {
        try {
            // A null object is written as the text null.
            return MAPPER.writeValueAsString(object);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The JSON text URL-encoded as UTF-8, for a form field or a query parameter.
     */
    public static String getEncodedJson(Object object) {
        try {
            // Example: {"a":1} becomes %7B%22a%22%3A1%7D. UTF-8 is always supported by Java, so
            // the catch is not reached.
            return URLEncoder.encode(getJson(object), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * The value under key in a response's data map, converted to clazz; null when the map or the
     * key is missing or the value does not fit.
     */
    public static <T> T getDataKey(String key, Class<T> clazz, Map<String, ?> data) {
        if (data == null || data.get(key) == null) {
            return null;
        }
        try {
            // convertValue maps the value that Jackson already parsed, usually a map or a list,
            // onto clazz: {"order":2} under the key with RemoteSurveyQuestion.class gives a
            // question whose order is 2.
            return MAPPER.convertValue(data.get(key), clazz);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The list under key in a response's data map, each element converted to clazz; never null.
     */
    public static <T> List<T> getDataListKey(String key, Class<T> clazz, Map<String, ?> data) {
        if (data == null || data.get(key) == null) {
            // A new mutable list each time, so callers may add to it.
            return new ArrayList<>();
        }
        try {
            // The same conversion as getDataKey, applied to every element through listType.
            return MAPPER.convertValue(data.get(key), listType(clazz));
        } catch (IllegalArgumentException e) {
            return new ArrayList<>();
        }
    }

    private static JavaType listType(Class<?> clazz) {
        return MAPPER.getTypeFactory().constructCollectionType(List.class, clazz);
    }
}
