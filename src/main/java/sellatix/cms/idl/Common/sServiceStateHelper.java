/*
 * Marshals sServiceState to and from CORBA streams and Any values. pst is handled by ePSTHelper,
 * then sstList by sSSTListHelper, so the sequence count check in that helper also applies here.
 * type() composes the struct TypeCode from those two helpers' TypeCodes.
 */
package sellatix.cms.idl.Common;

public final class sServiceStateHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			// The sstList member uses the sSSTList alias TypeCode, not a raw sequence, so an Any's
			// type shows the alias name.
			_type = org.omg.CORBA.ORB.init().create_struct_tc(sellatix.cms.idl.Common.sServiceStateHelper.id(),"sServiceState",
					new org.omg.CORBA.StructMember[]{
							new org.omg.CORBA.StructMember("pst",
									sellatix.cms.idl.Common.ePSTHelper.type(),null),
							new org.omg.CORBA.StructMember("sstList",
									sellatix.cms.idl.Common.sSSTListHelper.type(),null)
					});
		}
		return _type;
	}

	public static void insert (final org.omg.CORBA.Any a, final sellatix.cms.idl.Common.sServiceState that)
	{
		a.type(type());
		final org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out,that);
		a.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.Common.sServiceState extract (final org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	public static String id ()	{
		return "IDL:Common/sServiceState:1.0";
	}

	/**
	 * pst must be read before sstList, because write emits them in that order with no field tags.
	 */
	public static sellatix.cms.idl.Common.sServiceState read (final org.omg.CORBA.portable.InputStream istream)
	{
		final sellatix.cms.idl.Common.sServiceState value = new sellatix.cms.idl.Common.sServiceState();
		value.pst = sellatix.cms.idl.Common.ePSTHelper.read(istream);
		value.sstList = sellatix.cms.idl.Common.sSSTListHelper.read(istream);
		return value;
	}

	/**
	 * A null sstList reaches sSSTListHelper.write and throws NullPointerException on value.length.
	 */
	public static void write (final org.omg.CORBA.portable.OutputStream ostream, final sellatix.cms.idl.Common.sServiceState value)
	{
		sellatix.cms.idl.Common.ePSTHelper.write(ostream,value.pst);
		sellatix.cms.idl.Common.sSSTListHelper.write(ostream,value.sstList);
	}

}
