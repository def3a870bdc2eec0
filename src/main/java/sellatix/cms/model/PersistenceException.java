/*
 * Exception used for failed persistence steps, built with a message and a cause; its toString
 * appends the chain of wrapped causes.
 */
package sellatix.cms.model;

import java.lang.reflect.InvocationTargetException;

public class PersistenceException extends CTCUserException {

	public PersistenceException(String message, Throwable exception) {
		super(message, exception);
	}

	public PersistenceException(Throwable exception) {
		super("", exception);
	}
	
	/**
	 * Walks the wrapped causes, appending each after " >>> ". It follows ICTCException and
	 * InvocationTargetException targets and stops at any other type.
	 */
	public String toString () {
        // unroll the chain of target exceptions
        StringBuffer stb = new StringBuffer ();
        stb.append(super.toString());
        Throwable target = getTargetException();
        while(target != null) {
            stb.append(" >>> ");
            String msg = target.toString();
            stb.append(msg);

            if(target instanceof ICTCException) {
                target = ((ICTCException) target).getTargetException();
            } else if (target instanceof InvocationTargetException) {
                target = ((InvocationTargetException) target).getTargetException ();
            } else {
                target = null;
            }
        }

        return stb.toString ();
    }

}
