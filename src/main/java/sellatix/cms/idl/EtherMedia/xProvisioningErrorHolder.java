/*
 * Streamable box for one xProvisioningError; reading, writing and type lookup all go through
 * xProvisioningErrorHelper.
 */
package sellatix.cms.idl.EtherMedia;

public final class xProvisioningErrorHolder implements org.omg.CORBA.portable.Streamable
{
	public sellatix.cms.idl.EtherMedia.xProvisioningError value = null;

	public xProvisioningErrorHolder ()
	{
	}

	public xProvisioningErrorHolder (sellatix.cms.idl.EtherMedia.xProvisioningError initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = sellatix.cms.idl.EtherMedia.xProvisioningErrorHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		// Unlike the member-less exceptions, this needs value to be non-null, because the helper
		// reads value.message.
		sellatix.cms.idl.EtherMedia.xProvisioningErrorHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return sellatix.cms.idl.EtherMedia.xProvisioningErrorHelper.type ();
	}

}
