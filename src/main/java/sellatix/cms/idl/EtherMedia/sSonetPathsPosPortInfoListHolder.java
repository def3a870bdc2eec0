/*
 * Streamable box for a sSonetPathsPosPortInfo array; reading, writing and type lookup all go
 * through sSonetPathsPosPortInfoListHelper.
 */
package sellatix.cms.idl.EtherMedia;

public final class sSonetPathsPosPortInfoListHolder implements org.omg.CORBA.portable.Streamable
{
	public sellatix.cms.idl.EtherMedia.sSonetPathsPosPortInfo value[] = null;

	public sSonetPathsPosPortInfoListHolder ()
	{
	}

	public sSonetPathsPosPortInfoListHolder (sellatix.cms.idl.EtherMedia.sSonetPathsPosPortInfo[] initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		// Replaces value with a newly decoded array rather than filling the old one.
		value = sellatix.cms.idl.EtherMedia.sSonetPathsPosPortInfoListHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		// If value is still null, this throws NullPointerException inside the helper.
		sellatix.cms.idl.EtherMedia.sSonetPathsPosPortInfoListHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return sellatix.cms.idl.EtherMedia.sSonetPathsPosPortInfoListHelper.type ();
	}

}
