/*
 * Converts eCardOperMode values to and from CORBA streams and Any values. write sends value() as a
 * 32-bit integer, and read passes that integer to eCardOperMode.from_int. type() builds the enum
 * TypeCode lazily and reuses it; insert and eCardOperModeHolder both depend on it.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eCardOperModeHelper 
{
    private static TypeCode _type = null;
    public static TypeCode type ()
    {
        if (_type == null)
        {
            // The 18 names must stay in the order of the integer codes 0 to 17, because a TypeCode
            // identifies enum members by position.
            _type = ORB.init ().create_enum_tc (eCardOperModeHelper.id (), "eCardOperMode", new String[] 
                        { "OPER_MODE_UNDEFINED", "OPER_MODE_MXPMR25G_FCGE", "OPER_MODE_MXPMR25G_MIXED", 
                          "OPER_MODE_MXPMR25G_ESCON", "OPER_MODE_FCMR_NO_DIST_EXTN", "OPER_MODE_FCMR_DIST_EXTN", 
                          "OPER_MODE_FCMR_ESCON", "OPER_MODE_ML_HDLC", "OPER_MODE_ML_GFP_F", 
                          "OPER_MODE_ML2_MAPPER", "OPER_MODE_ML2_L2L3", "OPER_MODE_DS1E1_DS1_ONLY", 
                          "OPER_MODE_DS1E1_E1_ONLY", "OPER_MODE_MXPMR10DME_PG1_FCGEISC_PG2_FCGEISC", 
                          "OPER_MODE_MXPMR10DME_PG1_FCGEISC_PG2_4GFC", "OPER_MODE_MXPMR10DME_PG1_4GFC_PG2_FCGEISC", 
                          "OPER_MODE_MXPMR10DME_PG1_4GFC_PG2_4GFC", "OPER_MODE_ML_802_17_RPR" });
        }
        return _type;
    }

    /**
     * Sets the Any's type first, marshals the value into a stream the Any created, then loads that
     * stream back into the Any.
     */
    public static void insert (Any a, eCardOperMode that)
    {
        a.type (type ());
        OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static eCardOperMode extract (Any a)
    {
        // Reads the stored integer straight from the Any's contents. An integer outside 0 to 17
        // raises BAD_PARAM in from_int.
        return read (a.create_input_stream ());
    }

    public static String id ()
    {
        return "IDL:Equipment/eCardOperMode:1.0";
    }

    public static eCardOperMode read (InputStream istream)
    {
        return eCardOperMode.from_int (istream.read_long ());
    }

    public static void write (OutputStream ostream, eCardOperMode value)
    {
        ostream.write_long (value.value ());
    }

}
