/*
 * Combines two strings into one, and each implementation decides how.
 */
package app.measurement;

public interface StringCombiner {
    String combine(String first, String second);
}
