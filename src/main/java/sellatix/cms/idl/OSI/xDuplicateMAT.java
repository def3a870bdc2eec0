/*
 * Member-less CORBA user exception; by default its message is xDuplicateMATHelper.id().
 */
package sellatix.cms.idl.OSI;

final public class xDuplicateMAT
	extends org.omg.CORBA.UserException
{

	public xDuplicateMAT ()
	{
		super(xDuplicateMATHelper.id());
	}

	public xDuplicateMAT (String __why)
	{
		super(__why);
	}

}
