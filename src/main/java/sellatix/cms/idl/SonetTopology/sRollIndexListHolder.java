/*
 * Wraps an int array as a CORBA Streamable, handing every operation to sRollIndexListHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sRollIndexListHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null until assigned, and replaced by a new array on each _read.
	 */
	public int value[] = null;

	public sRollIndexListHolder()
	{
	}

	public sRollIndexListHolder(int[] i)
	{
		value = i;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = sellatix.cms.idl.SonetTopology.sRollIndexListHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		sellatix.cms.idl.SonetTopology.sRollIndexListHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return sellatix.cms.idl.SonetTopology.sRollIndexListHelper.type();
	}

}
