/*
 * User exception with no fields; without an argument its reason text is the repository id.
 */
package sellatix.cms.idl.SonetTopology;

public final class xNoSuchElement
	extends org.omg.CORBA.UserException
{

	public xNoSuchElement()
	{
		super(xNoSuchElementHelper.id());
	}

	public xNoSuchElement(String reason)
	{
		super(reason);
	}
}
