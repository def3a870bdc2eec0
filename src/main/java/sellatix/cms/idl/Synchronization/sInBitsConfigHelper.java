/*
 * Converts sInBitsConfig to and from CORBA streams and Any values, and describes it with a struct
 * TypeCode. read and write walk the nine fields in one fixed order, passing enums to their helpers
 * and sending syncMessageIn as a plain boolean. insert and extract are built on read and write,
 * and type() builds the TypeCode lazily and keeps it in a static field. The member order in
 * type(), read and write must stay identical, because the stream carries no field names.
 */
package sellatix.cms.idl.Synchronization;

public final class sInBitsConfigHelper
{
    /**
     * Cached struct TypeCode. It stays null until the first type() call builds it, and every later
     * call reuses it, including the calls inside insert.
     */
    private static org.omg.CORBA.TypeCode _type = null;
    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
            // ORB.init() with no arguments returns the singleton ORB, which serves here only as a
            // TypeCode factory.
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
            // Nine entries, one per field, in the same order that read and write use.
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [9];
            org.omg.CORBA.TypeCode _tcOf_members0 = null;
            _tcOf_members0 = sellatix.cms.idl.If.eAdminStatusHelper.type ();
            _members[0] = new org.omg.CORBA.StructMember (
                "adminStatus",
                _tcOf_members0,
                null);
            org.omg.CORBA.TypeCode _tcOf_members1 = null;
            _tcOf_members1 = sellatix.cms.idl.Ds123Media.eLineTypeHelper.type ();
            _members[1] = new org.omg.CORBA.StructMember (
                "framing",
                _tcOf_members1,
                null);
            org.omg.CORBA.TypeCode _tcOf_members2 = null;
            _tcOf_members2 = sellatix.cms.idl.Ds123Media.eLineCodingHelper.type ();
            _members[2] = new org.omg.CORBA.StructMember (
                "coding",
                _tcOf_members2,
                null);
            org.omg.CORBA.TypeCode _tcOf_members3 = null;
            // This primitive TypeCode must describe the same kind as the read_boolean and
            // write_boolean calls used for syncMessageIn.
            _tcOf_members3 = orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (8));
            _members[3] = new org.omg.CORBA.StructMember (
                "syncMessageIn",
                _tcOf_members3,
                null);
            org.omg.CORBA.TypeCode _tcOf_members4 = null;
            // assumedQuality and aisThreshold share the eQualityLevel TypeCode, so only name and
            // position tell them apart. Swapping them in read or write would still decode without
            // error.
            _tcOf_members4 = sellatix.cms.idl.Common.eQualityLevelHelper.type ();
            _members[4] = new org.omg.CORBA.StructMember (
                "assumedQuality",
                _tcOf_members4,
                null);
            org.omg.CORBA.TypeCode _tcOf_members5 = null;
            _tcOf_members5 = sellatix.cms.idl.Common.eQualityLevelHelper.type ();
            _members[5] = new org.omg.CORBA.StructMember (
                "aisThreshold",
                _tcOf_members5,
                null);
            org.omg.CORBA.TypeCode _tcOf_members6 = null;
            _tcOf_members6 = sellatix.cms.idl.Synchronization.eCableTypeHelper.type ();
            _members[6] = new org.omg.CORBA.StructMember (
                "cableSelection",
                _tcOf_members6,
                null);
            org.omg.CORBA.TypeCode _tcOf_members7 = null;
            _tcOf_members7 = sellatix.cms.idl.Ds123Media.eSaBitHelper.type ();
            _members[7] = new org.omg.CORBA.StructMember (
                "saBit",
                _tcOf_members7,
                null);
            org.omg.CORBA.TypeCode _tcOf_members8 = null;
            _tcOf_members8 = sellatix.cms.idl.Synchronization.eBitsLBOHelper.type ();
            _members[8] = new org.omg.CORBA.StructMember (
                "bitsLBO",
                _tcOf_members8,
                null);
            // Takes the repository id from id(), so this TypeCode and id() always report the same
            // id.
            _type = orb.create_struct_tc (sellatix.cms.idl.Synchronization.sInBitsConfigHelper.id (), "sInBitsConfig", _members);
        }
        return _type;
    }

    /**
     * Sets the Any's TypeCode, marshals the struct into an output stream obtained from the Any,
     * then loads those bytes back into the Any with read_value. A null argument fails at the first
     * field access inside write.
     */
    public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Synchronization.sInBitsConfig that)
    {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    /**
     * Decodes by running read over the Any's own input stream. This method compares no TypeCode,
     * so the Any must already hold an sInBitsConfig.
     */
    public static sellatix.cms.idl.Synchronization.sInBitsConfig extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    public static String id ()
    {
        return "IDL:Synchronization/sInBitsConfig:1.0";
    }

    /**
     * Builds a fresh instance and fills it field by field in wire order. If any nested read
     * throws, the exception propagates and no partial value is returned.
     */
    public static sellatix.cms.idl.Synchronization.sInBitsConfig read (org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.Synchronization.sInBitsConfig value = new sellatix.cms.idl.Synchronization.sInBitsConfig ();
        value.adminStatus = sellatix.cms.idl.If.eAdminStatusHelper.read (istream);
        value.framing = sellatix.cms.idl.Ds123Media.eLineTypeHelper.read (istream);
        value.coding = sellatix.cms.idl.Ds123Media.eLineCodingHelper.read (istream);
        value.syncMessageIn = istream.read_boolean ();
        value.assumedQuality = sellatix.cms.idl.Common.eQualityLevelHelper.read (istream);
        value.aisThreshold = sellatix.cms.idl.Common.eQualityLevelHelper.read (istream);
        value.cableSelection = sellatix.cms.idl.Synchronization.eCableTypeHelper.read (istream);
        value.saBit = sellatix.cms.idl.Ds123Media.eSaBitHelper.read (istream);
        value.bitsLBO = sellatix.cms.idl.Synchronization.eBitsLBOHelper.read (istream);
        return value;
    }

    /**
     * Writes the fields in exactly the order read consumes them. Moving one call, such as
     * syncMessageIn ahead of coding, would make read take bytes meant for one field as another.
     */
    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Synchronization.sInBitsConfig value)
    {
        sellatix.cms.idl.If.eAdminStatusHelper.write (ostream, value.adminStatus);
        sellatix.cms.idl.Ds123Media.eLineTypeHelper.write (ostream, value.framing);
        sellatix.cms.idl.Ds123Media.eLineCodingHelper.write (ostream, value.coding);
        ostream.write_boolean (value.syncMessageIn);
        sellatix.cms.idl.Common.eQualityLevelHelper.write (ostream, value.assumedQuality);
        sellatix.cms.idl.Common.eQualityLevelHelper.write (ostream, value.aisThreshold);
        sellatix.cms.idl.Synchronization.eCableTypeHelper.write (ostream, value.cableSelection);
        sellatix.cms.idl.Ds123Media.eSaBitHelper.write (ostream, value.saBit);
        sellatix.cms.idl.Synchronization.eBitsLBOHelper.write (ostream, value.bitsLBO);
    }

}
