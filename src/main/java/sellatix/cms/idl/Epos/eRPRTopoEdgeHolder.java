/*
 * Carries one eRPRTopoEdge in a mutable field for CORBA out and inout parameters. _read replaces
 * value with the decoded constant, and _write sends it through eRPRTopoEdgeHelper.
 */
package sellatix.cms.idl.Epos;

/**
 *	Generated from IDL enum "eRPRTopoEdge"
 */

public final class eRPRTopoEdgeHolder
	implements org.omg.CORBA.portable.Streamable
{
	public eRPRTopoEdge value;
	public eRPRTopoEdgeHolder ()
	{
	}
	public eRPRTopoEdgeHolder (final eRPRTopoEdge initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return eRPRTopoEdgeHelper.type();
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = eRPRTopoEdgeHelper.read(in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream _out)
	{
		eRPRTopoEdgeHelper.write(_out,value);
	}
}
