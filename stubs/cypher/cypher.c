/*
 * Stand-in for the native library "cypher" (libcypher.so), which com.brarozo.core.cypher.NativeCypher
 * loads and which is not in the source. The original hands out the backend's access and secret keys;
 * this one holds and decodes no key: it reads them from a setting, the Java system property
 * brarozo.access.key / brarozo.secret.key, else the environment variable BRAROZO_ACCESS_KEY /
 * BRAROZO_SECRET_KEY, else returns null.
 */
#include <jni.h>
#include <stdlib.h>

static jstring read_setting(JNIEnv *env, const char *property, const char *variable) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system == NULL) {
        return NULL;
    }
    jmethodID get_property = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    if (get_property == NULL) {
        return NULL;
    }
    jstring name = (*env)->NewStringUTF(env, property);
    if (name == NULL) {
        return NULL;
    }
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get_property, name);
    if ((*env)->ExceptionCheck(env)) {
        return NULL;
    }
    if (value != NULL && (*env)->GetStringLength(env, value) > 0) {
        return value;
    }

    const char *from_environment = getenv(variable);
    if (from_environment != NULL && from_environment[0] != '\0') {
        return (*env)->NewStringUTF(env, from_environment);
    }
    return NULL;
}

JNIEXPORT jstring JNICALL
Java_com_brarozo_core_cypher_NativeCypher_getNativeAccessKey(JNIEnv *env, jobject thiz) {
    return read_setting(env, "brarozo.access.key", "BRAROZO_ACCESS_KEY");
}

JNIEXPORT jstring JNICALL
Java_com_brarozo_core_cypher_NativeCypher_getNativeSecretKey(JNIEnv *env, jobject thiz) {
    return read_setting(env, "brarozo.secret.key", "BRAROZO_SECRET_KEY");
}
