/*
 * Wraps a single eOverheadCircuitType so it can be passed as an out or inout parameter and read
 * from or written to a stream through the helper.
 */
package sellatix.cms.idl.OverheadCircuits;

public final class eOverheadCircuitTypeHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null until set by the constructor or by _read.
	 */
	public sellatix.cms.idl.OverheadCircuits.eOverheadCircuitType value;
	public eOverheadCircuitTypeHolder ()
	{
	}
	public eOverheadCircuitTypeHolder (final sellatix.cms.idl.OverheadCircuits.eOverheadCircuitType initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return sellatix.cms.idl.OverheadCircuits.eOverheadCircuitTypeHelper.type();
	}
	public void _read(final org.omg.CORBA.portable.InputStream in)
	{
		value = eOverheadCircuitTypeHelper.read(in);
	}
	public void _write(final org.omg.CORBA.portable.OutputStream out)
	{
		eOverheadCircuitTypeHelper.write(out,value);
	}
}
