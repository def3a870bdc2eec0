/*
 * Streamable box for one xInvalidMauType; reading, writing and type lookup all go through
 * xInvalidMauTypeHelper.
 */
package sellatix.cms.idl.EtherMedia;

public final class xInvalidMauTypeHolder implements org.omg.CORBA.portable.Streamable
{
	public sellatix.cms.idl.EtherMedia.xInvalidMauType value = null;

	public xInvalidMauTypeHolder ()
	{
	}

	public xInvalidMauTypeHolder (sellatix.cms.idl.EtherMedia.xInvalidMauType initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		// Each call replaces value with a new instance.
		value = sellatix.cms.idl.EtherMedia.xInvalidMauTypeHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		sellatix.cms.idl.EtherMedia.xInvalidMauTypeHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return sellatix.cms.idl.EtherMedia.xInvalidMauTypeHelper.type ();
	}

}
