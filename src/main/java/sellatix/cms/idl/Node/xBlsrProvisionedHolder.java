/*
 * Wraps an xBlsrProvisioned for CORBA out and inout parameters. All three Streamable methods
 * delegate to xBlsrProvisionedHelper, and _read stores the newly read instance.
 */
package sellatix.cms.idl.Node;

public final class xBlsrProvisionedHolder
	implements org.omg.CORBA.portable.Streamable
{
	public xBlsrProvisioned value;

	public xBlsrProvisionedHolder ()
	{
	}

	public xBlsrProvisionedHolder(final xBlsrProvisioned initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return xBlsrProvisionedHelper.type ();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = xBlsrProvisionedHelper.read (in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		xBlsrProvisionedHelper.write (out,value);
	}

}
