/*
 * Keeps one static Story that screens share, and a generic check that returns its argument
 * unchanged or throws NullPointerException with the given message.
 */
package app.common;

import app.model.Story;

/**
 * State shared between screens, and the null check that the image loader classes use.
 */
public class AppGlobals {
    public static Story story; //The story opened from the list

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
