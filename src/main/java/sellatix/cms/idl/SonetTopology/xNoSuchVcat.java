/*
 * User exception with no fields; by default its reason text is the repository id.
 */
package sellatix.cms.idl.SonetTopology;

public final class xNoSuchVcat
	extends org.omg.CORBA.UserException
{

	public xNoSuchVcat()
	{
		super(xNoSuchVcatHelper.id());
	}

	public xNoSuchVcat(String reason)
	{
		super(reason);
	}
}
