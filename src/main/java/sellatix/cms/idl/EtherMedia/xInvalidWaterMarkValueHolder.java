/*
 * Streamable box for one xInvalidWaterMarkValue; reading, writing and type lookup all go through
 * xInvalidWaterMarkValueHelper.
 */
package sellatix.cms.idl.EtherMedia;

public final class xInvalidWaterMarkValueHolder implements org.omg.CORBA.portable.Streamable
{
	public sellatix.cms.idl.EtherMedia.xInvalidWaterMarkValue value = null;

	public xInvalidWaterMarkValueHolder ()
	{
	}

	public xInvalidWaterMarkValueHolder (sellatix.cms.idl.EtherMedia.xInvalidWaterMarkValue initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		// Always builds a new exception object; the old value is dropped.
		value = sellatix.cms.idl.EtherMedia.xInvalidWaterMarkValueHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		sellatix.cms.idl.EtherMedia.xInvalidWaterMarkValueHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return sellatix.cms.idl.EtherMedia.xInvalidWaterMarkValueHelper.type ();
	}

}
