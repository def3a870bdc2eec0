/*
 * Member-less CORBA user exception whose default message is its repository id.
 */
package sellatix.cms.idl.OSI;

final public class xCannotRemovePaa
	extends org.omg.CORBA.UserException
{

	public xCannotRemovePaa ()
	{
		super(xCannotRemovePaaHelper.id());
	}

	public xCannotRemovePaa (String __why)
	{
		super(__why);
	}

}
