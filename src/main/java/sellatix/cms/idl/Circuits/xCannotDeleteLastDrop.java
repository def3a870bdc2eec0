/*
 * User exception carrying a message string. Every constructor hands UserException the repository
 * id from xCannotDeleteLastDropHelper, and the two-argument form appends the reason directly to
 * that id.
 */
package sellatix.cms.idl.Circuits;

import org.omg.CORBA.UserException;

/**
* Exception: xCannotDeleteLastDrop
*
**/
public final class xCannotDeleteLastDrop
        extends UserException
{
	public xCannotDeleteLastDrop ()
	{
		super(xCannotDeleteLastDropHelper.id());
	}

	 /**
	  * Starts empty; the helper's read fills it after building the exception with the no-argument
	  * constructor.
	  */
	 public String message = "";

	public xCannotDeleteLastDrop (String _reason, String _message)
	{
		super(xCannotDeleteLastDropHelper.id() + "" + _reason);
		message = _message;
	}

	public xCannotDeleteLastDrop (String _message)
	{
		super(xCannotDeleteLastDropHelper.id());
		message = _message;
	}
}
