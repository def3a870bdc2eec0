/*
 * Keeps one eRPRSpanType in a mutable field for CORBA out and inout parameters, delegating
 * streaming and the TypeCode to eRPRSpanTypeHelper. Writing with a null value fails when the
 * helper calls value().
 */
package sellatix.cms.idl.Epos;

/**
 *	Generated from IDL enum "eRPRSpanType"
 */

public final class eRPRSpanTypeHolder
	implements org.omg.CORBA.portable.Streamable
{
	public eRPRSpanType value;
	public eRPRSpanTypeHolder ()
	{
	}
	public eRPRSpanTypeHolder (final eRPRSpanType initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return eRPRSpanTypeHelper.type();
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = eRPRSpanTypeHelper.read(in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream _out)
	{
		eRPRSpanTypeHelper.write(_out,value);
	}
}
