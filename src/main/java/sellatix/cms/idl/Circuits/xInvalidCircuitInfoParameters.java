/*
 * User exception carrying a message string. Each constructor starts from the repository id in
 * xInvalidCircuitInfoParametersHelper, and the two-argument form appends the reason directly to
 * it.
 */
package sellatix.cms.idl.Circuits;

import org.omg.CORBA.UserException;

/**
* Exception: xInvalidCircuitInfoParameters
*
**/
public final class xInvalidCircuitInfoParameters
        extends UserException
{
	public xInvalidCircuitInfoParameters ()
	{
		super(xInvalidCircuitInfoParametersHelper.id());
	}

	 /**
	  * Starts empty; the helper's read builds the exception with the no-argument constructor and
	  * then fills this field from the stream.
	  */
	 public String message = "";

	public xInvalidCircuitInfoParameters (String _reason, String _message)
	{
		super(xInvalidCircuitInfoParametersHelper.id() + "" + _reason);
		message = _message;
	}

	public xInvalidCircuitInfoParameters (String _message)
	{
		super(xInvalidCircuitInfoParametersHelper.id());
		message = _message;
	}
}
