/*
 * Marshals xBusy, whose wire form is only its repository id string, and supplies an exception
 * TypeCode with no members.
 */
package sellatix.cms.idl.Ds123Media;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xBusyHelper
{

    private static TypeCode _type = null;

    public static TypeCode type()
    {
        // The exception TypeCode has an empty member array, matching the id-only stream form.
        if(_type == null)
            _type = ORB.init().create_exception_tc(
                id(), "xBusy",
                new StructMember[0]
            );
        return _type;
    }

    public static void insert(Any any, xBusy x)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, x);
        any.read_value(out.create_input_stream(), type());
    }

    public static xBusy extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Ds123Media/xBusy:1.0";
    }

    /**
     * Reads the id string and throws MARSHAL with "wrong id" unless it equals id(); otherwise it
     * returns a new memberless xBusy.
     */
    public static xBusy read(InputStream istream)
    {
        xBusy x = new xBusy();
        if(!istream.read_string().equals(id())){
            throw new MARSHAL("wrong id");
        } else{
            return x;
        }
    }

    /**
     * Writes only the id; x is never read, because the exception has no members.
     */
    public static void write(OutputStream ostream, xBusy x)
    {
        ostream.write_string(id());
    }

}
