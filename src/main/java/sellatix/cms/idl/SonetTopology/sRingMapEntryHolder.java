/*
 * Wraps one sRingMapEntry so it can travel as a CORBA out or inout parameter. Stream reads and
 * writes and the type code are all handed to sRingMapEntryHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sRingMapEntryHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Starts null, and _write passes whatever is stored here straight to the helper.
	 */
	public sellatix.cms.idl.SonetTopology.sRingMapEntry value = null;

	public sRingMapEntryHolder()
	{
	}

	public sRingMapEntryHolder(sellatix.cms.idl.SonetTopology.sRingMapEntry i)
	{
		value = i;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = sellatix.cms.idl.SonetTopology.sRingMapEntryHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		sellatix.cms.idl.SonetTopology.sRingMapEntryHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return sellatix.cms.idl.SonetTopology.sRingMapEntryHelper.type();
	}

}
