/*
 * Streamable box for one xInvalidCardMode; reading, writing and type lookup all go through
 * xInvalidCardModeHelper.
 */
package sellatix.cms.idl.EtherMedia;

public final class xInvalidCardModeHolder implements org.omg.CORBA.portable.Streamable
{
	public sellatix.cms.idl.EtherMedia.xInvalidCardMode value = null;

	public xInvalidCardModeHolder ()
	{
	}

	public xInvalidCardModeHolder (sellatix.cms.idl.EtherMedia.xInvalidCardMode initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		// Replaces any earlier value instead of updating it.
		value = sellatix.cms.idl.EtherMedia.xInvalidCardModeHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		sellatix.cms.idl.EtherMedia.xInvalidCardModeHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return sellatix.cms.idl.EtherMedia.xInvalidCardModeHelper.type ();
	}

}
