/*
 * A checked exception that carries only an error message.
 */
package appset;

public final class AppSetIdException extends Exception {
    public AppSetIdException(String error) {
        super(error);
    }
}
