package sellatix.cms.model;

/**
 * Checked exception that carries only a message; it adds no fields beyond Exception.
 */
public class NoSuchPoolException extends Exception {

	/**
	 * <code>NoSuchPoolException</code> constructor.
	 */
	public NoSuchPoolException() {
		super();
	}

	/**
	 * <code>NoSuchPoolException</code> constructor.
	 * <P>
	 * @param s The description for the exception.
	 */
	public NoSuchPoolException( String s ) {
		super( s );
	}
} //// NoSuchPoolException
