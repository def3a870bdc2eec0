/*
 * Wraps an sRollCircuitData as a CORBA Streamable so it can be an out or inout argument, with
 * marshaling delegated to sRollCircuitDataHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sRollCircuitDataHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Starts null; callers reading an out parameter get the object decoded by _read.
	 */
	public sellatix.cms.idl.SonetTopology.sRollCircuitData value = null;

	public sRollCircuitDataHolder()
	{
	}

	public sRollCircuitDataHolder(sellatix.cms.idl.SonetTopology.sRollCircuitData i)
	{
		value = i;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = sellatix.cms.idl.SonetTopology.sRollCircuitDataHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		sellatix.cms.idl.SonetTopology.sRollCircuitDataHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return sellatix.cms.idl.SonetTopology.sRollCircuitDataHelper.type();
	}

}
