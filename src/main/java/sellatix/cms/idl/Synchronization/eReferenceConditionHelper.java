/*
 * Static helper that moves eReferenceCondition values on and off CORBA streams and Any containers,
 * and provides the enum TypeCode and repository id. A value goes on the wire as the IDL long from
 * value(), and read turns it back with from_int.
 */
package sellatix.cms.idl.Synchronization;

public final class eReferenceConditionHelper {
    /**
     * Built by type() on first use and reused after that.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();
            // Names are listed in code order 0 to 8, so TypeCode positions agree with the
            // eReferenceCondition codes.
            _type = _orb.create_enum_tc(id(), "eReferenceCondition",
                    new String[]{"REF_OK", "LOS", "LOF", "AIS", "OOB", "EQP", "BPV", "CCHV", "AIS_THRESH"});
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, eReferenceCondition that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static eReferenceCondition extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    public static String id() {
        return "IDL:Synchronization/eReferenceCondition:1.0";
    }

    public static eReferenceCondition read(org.omg.CORBA.portable.InputStream istream) {
        return eReferenceCondition.from_int(istream.read_long());
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream,
                             eReferenceCondition value) {
        ostream.write_long(value.value());
    }

}
