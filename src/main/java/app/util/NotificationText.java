package app.util;

public final class NotificationText {
    /**
     * This is 5120 characters. A 6000-character text keeps its first 5120, and null passes through
     * unchanged.
     */
    private static final int MAX_LENGTH = 5 * 1024;

    /** Cuts notification texts to the length the system keeps. */
    public static CharSequence toCharSequence(CharSequence text) {
        if (text == null || text.length() <= MAX_LENGTH) {
            return text;
        }
        return text.subSequence(0, MAX_LENGTH);
    }
}
