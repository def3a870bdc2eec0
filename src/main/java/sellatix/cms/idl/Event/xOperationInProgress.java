package sellatix.cms.idl.Event;

import org.omg.CORBA.UserException;

/**
 * Exception with no members, so the repository id is all that crosses the wire.
 */
final public class xOperationInProgress
	extends UserException
{
	/**
	 * initialize base class with repository id
	 */

	public xOperationInProgress ()
	{
		super(xOperationInProgressHelper.id());
	}

	/**
	 * The reason is passed to the base class in place of the repository id the no-arg constructor
	 * uses.
	 */
	public xOperationInProgress (String reason)
	{
		super(reason);
	}
} // class xOperationInProgress
