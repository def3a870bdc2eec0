/*
 * Carries an xDccBackBoneArea through CORBA out and inout parameters. All three Streamable methods
 * delegate to xDccBackBoneAreaHelper, and _read replaces value.
 */
package sellatix.cms.idl.Node;

public final class xDccBackBoneAreaHolder
	implements org.omg.CORBA.portable.Streamable
{
	public xDccBackBoneArea value;

	public xDccBackBoneAreaHolder ()
	{
	}

	public xDccBackBoneAreaHolder(final xDccBackBoneArea initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return xDccBackBoneAreaHelper.type ();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = xDccBackBoneAreaHelper.read (in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		xDccBackBoneAreaHelper.write (out,value);
	}

}
