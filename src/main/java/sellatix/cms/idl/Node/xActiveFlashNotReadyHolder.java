/*
 * Carries an xActiveFlashNotReady through CORBA out and inout parameters. Each Streamable call
 * goes to xActiveFlashNotReadyHelper, so _read replaces value with a new instance after the id
 * check.
 */
package sellatix.cms.idl.Node;

public final class xActiveFlashNotReadyHolder
	implements org.omg.CORBA.portable.Streamable
{
	public xActiveFlashNotReady value;

	public xActiveFlashNotReadyHolder ()
	{
	}

	public xActiveFlashNotReadyHolder(final xActiveFlashNotReady initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return xActiveFlashNotReadyHelper.type ();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = xActiveFlashNotReadyHelper.read (in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		xActiveFlashNotReadyHelper.write (out,value);
	}

}
