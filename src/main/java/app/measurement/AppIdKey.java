/*
 * Wraps an app id so that log calls can tag their messages with it.
 */
package app.measurement;

public final class AppIdKey {
    public final String value;

    public AppIdKey(String value) {
        this.value = value;
    }
}
