/*
 * Keeps one eEncapsulationType in a mutable public field so it can serve as a CORBA out or inout
 * parameter. _read, _write and _type all delegate to eEncapsulationTypeHelper.
 */
package sellatix.cms.idl.Epos;

/**
 *	Generated from IDL enum "eEncapsulationType"
 */

public final class eEncapsulationTypeHolder
	implements org.omg.CORBA.portable.Streamable
{
	public eEncapsulationType value;
	public eEncapsulationTypeHolder ()
	{
	}
	public eEncapsulationTypeHolder (final eEncapsulationType initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return eEncapsulationTypeHelper.type();
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = eEncapsulationTypeHelper.read(in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream _out)
	{
		eEncapsulationTypeHelper.write(_out,value);
	}
}
