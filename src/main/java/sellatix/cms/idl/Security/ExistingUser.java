package sellatix.cms.idl.Security;

import org.omg.CORBA.UserException;

/**
 * A user with the same name already exists.
 **/

public final class ExistingUser
	extends UserException
{
	/**
	 * Carries the repository id as the exception reason so it matches what the helper writes.
	 */
	public ExistingUser()
	{
		super(ExistingUserHelper.id());
	}

	public ExistingUser(String reason)
	{
		// The reason text is never marshalled; write sends only the id.
		super(reason);
	}
}
