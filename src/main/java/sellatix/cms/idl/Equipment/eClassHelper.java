/*
 * Converts eClass values to and from CORBA streams and Any values. write emits value() as a 32-bit
 * integer, and read passes it to eClass.from_int. type() lazily creates and caches the enum
 * TypeCode used by insert and eClassHolder.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eClassHelper 
{
    private static TypeCode _type = null;
    public static TypeCode type ()
    {
        if (_type == null)
        {
            // The ten names are listed in code order, 0 for CHASSIS through 9 for OTHER.
            // Reordering them would change how each integer is interpreted.
            _type = ORB.init ().create_enum_tc (eClassHelper.id (), "eClass", 
                                                new String[] { "CHASSIS", "BACKPLANE", "CONTAINER", 
                                                               "POWER_SUPPLY", "FAN", "E_SENSOR", "E_MODULE", 
                                                               "PORT", "SENSOR_OUTPUT", "OTHER" });
        }
        return _type;
    }

    /**
     * Marshals the value into a stream created by the Any, sets the Any's type, then loads the
     * stream back into the Any.
     */
    public static void insert (Any a, eClass that)
    {
        OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static eClass extract (Any a)
    {
        return read (a.create_input_stream ());
    }

    public static String id ()
    {
        return "IDL:Equipment/eClass:1.0";
    }

    /**
     * An integer outside 0 to 9 raises BAD_PARAM.
     */
    public static eClass read (InputStream istream)
    {
        return eClass.from_int (istream.read_long ());
    }

    public static void write (OutputStream ostream, eClass value)
    {
        ostream.write_long (value.value ());
    }

}
