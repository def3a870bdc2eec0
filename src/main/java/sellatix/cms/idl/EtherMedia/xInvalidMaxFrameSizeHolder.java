/*
 * Streamable box for one xInvalidMaxFrameSize; reading, writing and type lookup all go through
 * xInvalidMaxFrameSizeHelper.
 */
package sellatix.cms.idl.EtherMedia;

public final class xInvalidMaxFrameSizeHolder implements org.omg.CORBA.portable.Streamable
{
	public sellatix.cms.idl.EtherMedia.xInvalidMaxFrameSize value = null;

	public xInvalidMaxFrameSizeHolder ()
	{
	}

	public xInvalidMaxFrameSizeHolder (sellatix.cms.idl.EtherMedia.xInvalidMaxFrameSize initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = sellatix.cms.idl.EtherMedia.xInvalidMaxFrameSizeHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		// Writes only the id, so this works even while value is null.
		sellatix.cms.idl.EtherMedia.xInvalidMaxFrameSizeHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return sellatix.cms.idl.EtherMedia.xInvalidMaxFrameSizeHelper.type ();
	}

}
