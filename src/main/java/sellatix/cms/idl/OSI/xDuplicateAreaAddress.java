/*
 * Data-free CORBA user exception; without an argument, its message is the repository id.
 */
package sellatix.cms.idl.OSI;

final public class xDuplicateAreaAddress
	extends org.omg.CORBA.UserException
{

	public xDuplicateAreaAddress ()
	{
		super(xDuplicateAreaAddressHelper.id());
	}

	public xDuplicateAreaAddress (String __why)
	{
		super(__why);
	}

}
