/*
 * Mutable container for one eDs1Mapping, so a call can return or replace it as a CORBA out or
 * inout parameter. Reading, writing and type lookup all go through eDs1MappingHelper.
 */
package sellatix.cms.idl.Ds123Media;

/**
*	Generated from IDL enum "eDs1Mapping"
*/

public final class eDs1MappingHolder
	implements org.omg.CORBA.portable.Streamable
{
	 public sellatix.cms.idl.Ds123Media.eDs1Mapping value;

	/**
	 * value starts as null. It must be assigned before _write, which dereferences it.
	 */
	public eDs1MappingHolder ()
	{
	}
	public eDs1MappingHolder ( sellatix.cms.idl.Ds123Media.eDs1Mapping arg )
	{
		value = arg;
	}
	public void _read ( org.omg.CORBA.portable.InputStream in )
	{
		value = sellatix.cms.idl.Ds123Media.eDs1MappingHelper.read(in);
	}

	public void _write ( org.omg.CORBA.portable.OutputStream out )
	{
		sellatix.cms.idl.Ds123Media.eDs1MappingHelper.write(out,value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return sellatix.cms.idl.Ds123Media.eDs1MappingHelper.type();
	}

}
