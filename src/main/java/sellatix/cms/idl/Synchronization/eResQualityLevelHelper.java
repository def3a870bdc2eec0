/*
 * Static helper that writes and reads eResQualityLevel values as one IDL long, inserts them into
 * and extracts them from Any containers, and builds the enum TypeCode tagged with the repository
 * id from id().
 */
package sellatix.cms.idl.Synchronization;

public final class eResQualityLevelHelper {
    /**
     * Set lazily by type() and shared by insert, read paths and the holder.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();
            // The seventeen names must stay in code order 0 to 16, because the TypeCode treats
            // each name's position as its ordinal.
            _type = _orb.create_enum_tc(id(), "eResQualityLevel",
                    new String[]{"abovePRS", "aboveSTU", "aboveST2", "aboveTNC", "aboveST3E", "aboveST3", "aboveSMC",
                            "aboveST4", "belowST4", "sameAsDUS", "aboveG811",
                            "aboveSTU_SDH", "aboveG812T", "aboveG812L", "aboveSETS", "belowSETS", "sameAsDUS_SDH"});
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, eResQualityLevel that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static eResQualityLevel extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    public static String id() {
        return "IDL:Synchronization/eResQualityLevel:1.0";
    }

    public static eResQualityLevel read(org.omg.CORBA.portable.InputStream istream) {
        return eResQualityLevel.from_int(istream.read_long());
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, eResQualityLevel value) {
        ostream.write_long(value.value());
    }

}
