/*
 * Holds one eLineCoding that a call can set or replace as a CORBA out or inout parameter. All
 * marshalling and type lookup is forwarded to eLineCodingHelper.
 */
package sellatix.cms.idl.Ds123Media;

/**
*	Generated from IDL enum "eLineCoding"
*/

public final class eLineCodingHolder
	implements org.omg.CORBA.portable.Streamable
{
	 public sellatix.cms.idl.Ds123Media.eLineCoding value;

	/**
	 * Leaves value null. It must be set before _write, which dereferences it.
	 */
	public eLineCodingHolder ()
	{
	}
	public eLineCodingHolder ( sellatix.cms.idl.Ds123Media.eLineCoding arg )
	{
		value = arg;
	}
	public void _read ( org.omg.CORBA.portable.InputStream in )
	{
		value = sellatix.cms.idl.Ds123Media.eLineCodingHelper.read(in);
	}

	public void _write ( org.omg.CORBA.portable.OutputStream out )
	{
		sellatix.cms.idl.Ds123Media.eLineCodingHelper.write(out,value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return sellatix.cms.idl.Ds123Media.eLineCodingHelper.type();
	}

}
