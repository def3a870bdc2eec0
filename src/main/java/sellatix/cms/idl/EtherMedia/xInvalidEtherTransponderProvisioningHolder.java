/*
 * Streamable box for one xInvalidEtherTransponderProvisioning; reading, writing and type lookup
 * all go through xInvalidEtherTransponderProvisioningHelper.
 */
package sellatix.cms.idl.EtherMedia;

public final class xInvalidEtherTransponderProvisioningHolder implements org.omg.CORBA.portable.Streamable
{
	public sellatix.cms.idl.EtherMedia.xInvalidEtherTransponderProvisioning value = null;

	public xInvalidEtherTransponderProvisioningHolder ()
	{
	}

	public xInvalidEtherTransponderProvisioningHolder (sellatix.cms.idl.EtherMedia.xInvalidEtherTransponderProvisioning initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = sellatix.cms.idl.EtherMedia.xInvalidEtherTransponderProvisioningHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		// The helper writes only the repository id and never touches value, so a null value still
		// encodes.
		sellatix.cms.idl.EtherMedia.xInvalidEtherTransponderProvisioningHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return sellatix.cms.idl.EtherMedia.xInvalidEtherTransponderProvisioningHelper.type ();
	}

}
