/*
 * Marshals eBackPlaneRate values for CORBA. write sends value() as a 32-bit integer, and read
 * turns that integer back into a constant through eBackPlaneRate.from_int. type() builds the enum
 * TypeCode once and caches it, and insert stores it in an Any together with the marshalled data.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eBackPlaneRateHelper 
{
    private static TypeCode _type = null;
    public static TypeCode type ()
    {
        if (_type == null)
        {
            // Built only on the first call. The TypeCode names enum members by position, so each
            // name's index here must equal the integer that the matching eBackPlaneRate carries.
            _type = ORB.init ().create_enum_tc (eBackPlaneRateHelper.id (), "eBackPlaneRate", 
                                                new String[] { "STS12", "STS48", "BACKPLANE_RATE_DEFAULT" });
        }
        return _type;
    }

    /**
     * Marshals the value into a stream that the Any created, then loads that stream back into the
     * Any under the cached TypeCode, so the Any holds both the type and the data.
     */
    public static void insert (Any a, eBackPlaneRate that)
    {
        OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static eBackPlaneRate extract (Any a)
    {
        return read (a.create_input_stream ());
    }

    public static String id ()
    {
        return "IDL:Equipment/eBackPlaneRate:1.0";
    }

    public static eBackPlaneRate read (InputStream istream)
    {
        return eBackPlaneRate.from_int (istream.read_long ());
    }

    public static void write (OutputStream ostream, eBackPlaneRate value)
    {
        ostream.write_long (value.value ());
    }

}
