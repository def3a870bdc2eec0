/*
 * User exception with no data fields; the no-argument form uses the repository id as its reason
 * text.
 */
package sellatix.cms.idl.SonetTopology;

public final class xNoVcatExistsOnThePort
	extends org.omg.CORBA.UserException
{

	public xNoVcatExistsOnThePort()
	{
		super(xNoVcatExistsOnThePortHelper.id());
	}

	public xNoVcatExistsOnThePort(String reason)
	{
		super(reason);
	}
}
