/*
 * Marshals sMatEntry as a CORBA struct: level first through eMatLevelHelper, then nsap through
 * NSAPHelper from the Common package. The TypeCode built in type() lists the members in that same
 * order, and read and write must keep it, since the wire carries values without field names.
 * insert and extract move a struct through an Any using these methods.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sMatEntryHelper
{
    private static TypeCode _type = null;

    public static TypeCode type()
    {
        if (_type == null)
        {
            // Built once and cached in _type; the member order here must match read and write.
            _type = ORB.init().create_struct_tc(id(), "sMatEntry", new StructMember[]
            {
                new StructMember("level", sellatix.cms.idl.OSI.eMatLevelHelper.type(), null), new StructMember("nsap", sellatix.cms.idl.Common.NSAPHelper.type(), null)
            });
        }
        return _type;
    }

    public static void insert(Any any, sellatix.cms.idl.OSI.sMatEntry that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static sellatix.cms.idl.OSI.sMatEntry extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:OSI/sMatEntry:1.0";
    }

    public static sellatix.cms.idl.OSI.sMatEntry read(InputStream istream)
    {
        // A fresh struct is filled field by field in wire order.
        sellatix.cms.idl.OSI.sMatEntry value = new sellatix.cms.idl.OSI.sMatEntry();
        value.level = sellatix.cms.idl.OSI.eMatLevelHelper.read(istream);
        value.nsap = sellatix.cms.idl.Common.NSAPHelper.read(istream);
        return value;
    }

    public static void write(OutputStream ostream, sellatix.cms.idl.OSI.sMatEntry value)
    {
        sellatix.cms.idl.OSI.eMatLevelHelper.write(ostream, value.level);
        sellatix.cms.idl.Common.NSAPHelper.write(ostream, value.nsap);
    }

}
