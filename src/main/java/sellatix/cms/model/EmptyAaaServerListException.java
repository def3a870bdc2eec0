/*
 * Checked exception that only wraps a cause, with or without a message.
 */
package sellatix.cms.model;

public class EmptyAaaServerListException extends Exception {
    public EmptyAaaServerListException(Throwable th) {
        super(th);
    }
    public EmptyAaaServerListException(String str, Throwable th) {
        super(str, th);
    }
}
