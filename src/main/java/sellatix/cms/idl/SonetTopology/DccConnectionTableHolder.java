/*
 * Holds a DccConnectionTable reference in the public value field so it can travel as an out or
 * inout argument, reading and writing it through DccConnectionTableHelper.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * IDL Definition for DccConnectionTable interface.
 */
public final class DccConnectionTableHolder implements org.omg.CORBA.portable.Streamable
{

	/**
	 * Null until set by the one-argument constructor or by _read.
	 */
	public DccConnectionTable value;

	public DccConnectionTableHolder()
	{
	} // ctor

	public DccConnectionTableHolder(DccConnectionTable initial)
	{
		value = initial;
	} // ctor

	public org.omg.CORBA.TypeCode _type()
	{
		return DccConnectionTableHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = DccConnectionTableHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		DccConnectionTableHelper.write(o, value);
	}

} // class DccConnectionTableHolder
