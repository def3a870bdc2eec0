package sellatix.cms.idl.SonetTopology;

/**
 * Holder for passing an sRingMap sequence as an out or inout argument; value is null until set or
 * read.
 */
public final class sRingMapHolder
	implements org.omg.CORBA.portable.Streamable
{
	public sellatix.cms.idl.SonetTopology.sRingMapEntry value[] = null;

	public sRingMapHolder()
	{
	}

	public sRingMapHolder(sellatix.cms.idl.SonetTopology.sRingMapEntry[] i)
	{
		value = i;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		// The decoded array replaces any earlier one; the two are not merged.
		value = sellatix.cms.idl.SonetTopology.sRingMapHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		sellatix.cms.idl.SonetTopology.sRingMapHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return sellatix.cms.idl.SonetTopology.sRingMapHelper.type();
	}

}
