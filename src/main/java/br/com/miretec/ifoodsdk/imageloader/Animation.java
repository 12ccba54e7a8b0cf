/*
 * Immutable pairing of an animation type and a duration for ImageLoader. The one-argument
 * constructor uses a duration of 0, and the duration is read only for CROSS_FADE.
 */
package br.com.miretec.ifoodsdk.imageloader;

public class Animation {

    private final Type type;
    private final int duration;

    public Animation(Type type) {
        this(type, 0);
    }

    public Animation(Type type, int duration) {
        this.type = type;
        this.duration = duration;
    }

    public Type type() {
        return type;
    }

    public int duration() {
        return duration;
    }

    public enum Type {
        CROSS_FADE, NONE,
    }

}
