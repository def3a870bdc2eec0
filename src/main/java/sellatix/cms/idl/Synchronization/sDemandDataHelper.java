/*
 * Marshals sDemandData as a CORBA struct of six fields, each through its type's helper except
 * tsStableTime, which is a raw unsigned long. type() composes the struct TypeCode from those
 * helpers, with refList described by sReferenceListHelper, and insert and extract pass an Any
 * through write and read. Because the encoding is positional, the member order in type(), read and
 * write must match the declaration order.
 */
package sellatix.cms.idl.Synchronization;

/**
 * Report of Demand request
 */
public final class sDemandDataHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null) {
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
			org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[6];
			org.omg.CORBA.TypeCode _tcOf_members0 = null;
			_tcOf_members0 = sellatix.cms.idl.Synchronization.eRefHelper.type (); // type,CORBA.TypeCode
			_members[0] = new org.omg.CORBA.StructMember ("eRefList", _tcOf_members0, null);
			org.omg.CORBA.TypeCode _tcOf_members1 = null;
			_tcOf_members1 = sellatix.cms.idl.Synchronization.eTimingModeHelper.type (); // type,CORBA.TypeCode
			_members[1] = new org.omg.CORBA.StructMember ("timingMode", _tcOf_members1, null);
			org.omg.CORBA.TypeCode _tcOf_members2 = null;
			_tcOf_members2 = sellatix.cms.idl.Synchronization.eTimingStateHelper.type (); // type,CORBA.TypeCode
			_members[2] = new org.omg.CORBA.StructMember ("timingState", _tcOf_members2, null);
			org.omg.CORBA.TypeCode _tcOf_members3 = null;
			// tsStableTime takes a primitive TypeCode from the ORB; it must describe the same kind
			// that read_ulong and write_ulong use, or an Any built by insert would misdescribe its
			// bytes.
			_tcOf_members3 = orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (5)); // type,CORBA.TypeCode
			_members[3] = new org.omg.CORBA.StructMember ("tsStableTime", _tcOf_members3, null);
			org.omg.CORBA.TypeCode _tcOf_members4 = null;
			// refList's TypeCode comes from sReferenceListHelper, the same helper that read and
			// write use for the array.
			_tcOf_members4 = sellatix.cms.idl.Synchronization.sReferenceListHelper.type (); // type,CORBA.TypeCode
			_members[4] = new org.omg.CORBA.StructMember ("refList", _tcOf_members4, null);
			org.omg.CORBA.TypeCode _tcOf_members5 = null;
			_tcOf_members5 = sellatix.cms.idl.Synchronization.eManSwitchTypeHelper.type (); // type,CORBA.TypeCode
			_members[5] = new org.omg.CORBA.StructMember ("manType", _tcOf_members5, null);
			_type = orb.create_struct_tc (id (), "sDemandData", _members);
		}
		return _type;
	}

	public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Synchronization.sDemandData that)
	{
		a.type (type ());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static sellatix.cms.idl.Synchronization.sDemandData extract (final org.omg.CORBA.Any a)
	{
		org.omg.CORBA.portable.InputStream in = a.create_input_stream ();
		return read (in);
	}

	public static String id ()
	{
		return "IDL:Synchronization/sDemandData:1.0";
	}

	public static sellatix.cms.idl.Synchronization.sDemandData read (final org.omg.CORBA.portable.InputStream istream)
	{
		// Starts from an empty struct and fills it field by field in wire order.
		sellatix.cms.idl.Synchronization.sDemandData value = new sellatix.cms.idl.Synchronization.sDemandData ();
		value.eRefList = sellatix.cms.idl.Synchronization.eRefHelper.read (istream);
		value.timingMode = sellatix.cms.idl.Synchronization.eTimingModeHelper.read (istream);
		value.timingState = sellatix.cms.idl.Synchronization.eTimingStateHelper.read (istream);
		// The unsigned value lands in a signed int: a wire value of 4294967295 reads as -1, and
		// write_ulong sends the same 32 bits back, so a round trip keeps the value.
		value.tsStableTime = istream.read_ulong ();
		value.refList = sellatix.cms.idl.Synchronization.sReferenceListHelper.read (istream);
		value.manType = sellatix.cms.idl.Synchronization.eManSwitchTypeHelper.read (istream);
		return value;
	}

	public static void write (final org.omg.CORBA.portable.OutputStream ostream, final sellatix.cms.idl.Synchronization.sDemandData value)
	{
		// timingMode and timingState must be non-null here, because their helpers call value() on
		// them.
		sellatix.cms.idl.Synchronization.eRefHelper.write (ostream, value.eRefList);
		sellatix.cms.idl.Synchronization.eTimingModeHelper.write (ostream, value.timingMode);
		sellatix.cms.idl.Synchronization.eTimingStateHelper.write (ostream, value.timingState);
		ostream.write_ulong (value.tsStableTime);
		sellatix.cms.idl.Synchronization.sReferenceListHelper.write (ostream, value.refList);
		sellatix.cms.idl.Synchronization.eManSwitchTypeHelper.write (ostream, value.manType);
	}

} // class sDemandDataHelper
