/*
 * Converts sBitsConfig to and from its CORBA struct encoding by writing or reading its fourteen
 * fields one after another, each through its type's helper, with syncMessageIn as a raw boolean.
 * type() assembles the struct TypeCode from those helpers' TypeCodes, insert and extract pass an
 * Any through write and read, and id() supplies the repository id. The field order in type(), read
 * and write must be identical, because the encoding has no field tags and a reader finds each
 * field only by its position.
 */
package sellatix.cms.idl.Synchronization;

/**
 * The configuration of the BITSPORT
 */
public final class sBitsConfigHelper
{
	/**
	 * Cached struct TypeCode, null until type() first runs.
	 */
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type ()
	{
		// Building this TypeCode calls type() on each member's helper, so those helpers build
		// their own TypeCodes on this first call as well.
		if (_type == null) {
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
			// One StructMember per field in declaration order; the third argument, the member's
			// IDL type definition, is left null.
			org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[14];
			org.omg.CORBA.TypeCode _tcOf_members0 = null;
			_tcOf_members0 = sellatix.cms.idl.Synchronization.eBitsFacilityHelper.type (); // type,CORBA.TypeCode
			_members[0] = new org.omg.CORBA.StructMember ("facilityType", _tcOf_members0, null);
			org.omg.CORBA.TypeCode _tcOf_members1 = null;
			_tcOf_members1 = sellatix.cms.idl.Common.eAdminStateHelper.type (); // type,CORBA.TypeCode
			_members[1] = new org.omg.CORBA.StructMember ("adminState", _tcOf_members1, null);
			org.omg.CORBA.TypeCode _tcOf_members2 = null;
			_tcOf_members2 = sellatix.cms.idl.Ds123Media.eLineTypeHelper.type (); // type,CORBA.TypeCode
			_members[2] = new org.omg.CORBA.StructMember ("framing", _tcOf_members2, null);
			org.omg.CORBA.TypeCode _tcOf_members3 = null;
			_tcOf_members3 = sellatix.cms.idl.Ds123Media.eLineCodingHelper.type (); // type,CORBA.TypeCode
			_members[3] = new org.omg.CORBA.StructMember ("coding", _tcOf_members3, null);
			org.omg.CORBA.TypeCode _tcOf_members4 = null;
			// Unlike the other members, this one takes a primitive TypeCode from the ORB rather
			// than from a helper; it must describe the same kind that read and write use for
			// syncMessageIn, because an Any built by insert pairs this TypeCode with those bytes.
			_tcOf_members4 = orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (8));
			_members[4] = new org.omg.CORBA.StructMember ("syncMessageIn", _tcOf_members4, null);
			org.omg.CORBA.TypeCode _tcOf_members5 = null;
			_tcOf_members5 = sellatix.cms.idl.Common.eQualityLevelHelper.type (); // type,CORBA.TypeCode
			_members[5] = new org.omg.CORBA.StructMember ("assumedQuality", _tcOf_members5, null);
			org.omg.CORBA.TypeCode _tcOf_members6 = null;
			// assumedQuality and aisThreshold share the eQualityLevel type, so both members use
			// the same helper TypeCode.
			_tcOf_members6 = sellatix.cms.idl.Common.eQualityLevelHelper.type (); // type,CORBA.TypeCode
			_members[6] = new org.omg.CORBA.StructMember ("aisThreshold", _tcOf_members6, null);
			org.omg.CORBA.TypeCode _tcOf_members7 = null;
			_tcOf_members7 = sellatix.cms.idl.Synchronization.eCableTypeHelper.type (); // type,CORBA.TypeCode
			_members[7] = new org.omg.CORBA.StructMember ("cableSelection", _tcOf_members7, null);
			org.omg.CORBA.TypeCode _tcOf_members8 = null;
			_tcOf_members8 = sellatix.cms.idl.Ds123Media.eSaBitHelper.type (); // type,CORBA.TypeCode
			_members[8] = new org.omg.CORBA.StructMember ("saBit", _tcOf_members8, null);
			org.omg.CORBA.TypeCode _tcOf_members9 = null;
			_tcOf_members9 = sellatix.cms.idl.Synchronization.eBitsLBOHelper.type (); // type,CORBA.TypeCode
			_members[9] = new org.omg.CORBA.StructMember ("bitsLBO", _tcOf_members9, null);
			org.omg.CORBA.TypeCode _tcOf_members10 = null;
			// The four BitsOut members reuse the TypeCodes of facilityType, adminState, framing
			// and coding and sit after bitsLBO at indices 10 to 13.
			_tcOf_members10 = sellatix.cms.idl.Synchronization.eBitsFacilityHelper.type (); // type,CORBA.TypeCode
			_members[10] = new org.omg.CORBA.StructMember ("facilityTypeBitsOut", _tcOf_members10, null);
			org.omg.CORBA.TypeCode _tcOf_members11 = null;
			_tcOf_members11 = sellatix.cms.idl.Common.eAdminStateHelper.type (); // type,CORBA.TypeCode
			_members[11] = new org.omg.CORBA.StructMember ("adminStateBitsOut", _tcOf_members11, null);
			org.omg.CORBA.TypeCode _tcOf_members12 = null;
			_tcOf_members12 = sellatix.cms.idl.Ds123Media.eLineTypeHelper.type (); // type,CORBA.TypeCode
			_members[12] = new org.omg.CORBA.StructMember ("framingBitsOut", _tcOf_members12, null);
			org.omg.CORBA.TypeCode _tcOf_members13 = null;
			_tcOf_members13 = sellatix.cms.idl.Ds123Media.eLineCodingHelper.type (); // type,CORBA.TypeCode
			_members[13] = new org.omg.CORBA.StructMember ("codingBitsOut", _tcOf_members13, null);
			// The struct TypeCode combines id(), the name and the fourteen members, and it is
			// stored so that later calls return the same object.
			_type = orb.create_struct_tc (id (), "sBitsConfig", _members);
		}
		return _type;
	}

	public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Synchronization.sBitsConfig that)
	{
		// The Any's type is set first; then the struct is marshalled into a scratch stream and
		// read back, so the Any ends up holding the encoded fields rather than the sBitsConfig
		// object.
		a.type (type ());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static sellatix.cms.idl.Synchronization.sBitsConfig extract (final org.omg.CORBA.Any a)
	{
		// read rebuilds the value from the Any's stream, giving a new sBitsConfig on each call.
		org.omg.CORBA.portable.InputStream in = a.create_input_stream ();
		return read (in);
	}

	public static String id ()
	{
		return "IDL:Synchronization/sBitsConfig:1.0";
	}

	public static sellatix.cms.idl.Synchronization.sBitsConfig read (final org.omg.CORBA.portable.InputStream istream)
	{
		// A fresh struct is created and each field is read in exactly the order that write emits
		// them, so reordering a line here without also changing write would shift every later
		// field. For example, reading aisThreshold before assumedQuality would exchange the two
		// quality levels without any error, since both have the same type.
		sellatix.cms.idl.Synchronization.sBitsConfig value = new sellatix.cms.idl.Synchronization.sBitsConfig ();
		value.facilityType = sellatix.cms.idl.Synchronization.eBitsFacilityHelper.read (istream);
		value.adminState = sellatix.cms.idl.Common.eAdminStateHelper.read (istream);
		value.framing = sellatix.cms.idl.Ds123Media.eLineTypeHelper.read (istream);
		value.coding = sellatix.cms.idl.Ds123Media.eLineCodingHelper.read (istream);
		// The boolean goes straight through the stream API because it has no helper.
		value.syncMessageIn = istream.read_boolean ();
		value.assumedQuality = sellatix.cms.idl.Common.eQualityLevelHelper.read (istream);
		value.aisThreshold = sellatix.cms.idl.Common.eQualityLevelHelper.read (istream);
		value.cableSelection = sellatix.cms.idl.Synchronization.eCableTypeHelper.read (istream);
		value.saBit = sellatix.cms.idl.Ds123Media.eSaBitHelper.read (istream);
		value.bitsLBO = sellatix.cms.idl.Synchronization.eBitsLBOHelper.read (istream);
		value.facilityTypeBitsOut = sellatix.cms.idl.Synchronization.eBitsFacilityHelper.read (istream);
		value.adminStateBitsOut = sellatix.cms.idl.Common.eAdminStateHelper.read (istream);
		value.framingBitsOut = sellatix.cms.idl.Ds123Media.eLineTypeHelper.read (istream);
		value.codingBitsOut = sellatix.cms.idl.Ds123Media.eLineCodingHelper.read (istream);
		return value;
	}

	public static void write (final org.omg.CORBA.portable.OutputStream ostream, final sellatix.cms.idl.Synchronization.sBitsConfig value)
	{
		// Each field is written by its type's helper in declaration order, mirroring read; the
		// same helper classes serve the first group and the BitsOut group.
		sellatix.cms.idl.Synchronization.eBitsFacilityHelper.write (ostream, value.facilityType);
		sellatix.cms.idl.Common.eAdminStateHelper.write (ostream, value.adminState);
		sellatix.cms.idl.Ds123Media.eLineTypeHelper.write (ostream, value.framing);
		sellatix.cms.idl.Ds123Media.eLineCodingHelper.write (ostream, value.coding);
		ostream.write_boolean (value.syncMessageIn);
		sellatix.cms.idl.Common.eQualityLevelHelper.write (ostream, value.assumedQuality);
		sellatix.cms.idl.Common.eQualityLevelHelper.write (ostream, value.aisThreshold);
		sellatix.cms.idl.Synchronization.eCableTypeHelper.write (ostream, value.cableSelection);
		sellatix.cms.idl.Ds123Media.eSaBitHelper.write (ostream, value.saBit);
		sellatix.cms.idl.Synchronization.eBitsLBOHelper.write (ostream, value.bitsLBO);
		sellatix.cms.idl.Synchronization.eBitsFacilityHelper.write (ostream, value.facilityTypeBitsOut);
		sellatix.cms.idl.Common.eAdminStateHelper.write (ostream, value.adminStateBitsOut);
		sellatix.cms.idl.Ds123Media.eLineTypeHelper.write (ostream, value.framingBitsOut);
		sellatix.cms.idl.Ds123Media.eLineCodingHelper.write (ostream, value.codingBitsOut);
	}

} // class sBitsConfigHelper
