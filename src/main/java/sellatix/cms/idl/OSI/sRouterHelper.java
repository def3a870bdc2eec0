/*
 * Marshals sRouter as a CORBA struct of four members in fixed order: enabled as a boolean,
 * routerNumber as a short, sysId through SystemIdHelper and addrList through sMaaListHelper.
 * type(), read and write list the members in the same order, which the wire format depends on.
 * sRoutersListHelper calls read and write for each router in a list, and insert and extract pass a
 * single router through an Any.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sRouterHelper
{
    private static TypeCode _type = null;

    public static TypeCode type()
    {
        if (_type == null)
        {
            // addrList's TypeCode is the sMaaList alias, so each router nests a sequence of area
            // addresses.
            _type = ORB.init().create_struct_tc(id(), "sRouter", new StructMember[] {
                new StructMember("enabled", ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_boolean)), null), new StructMember("routerNumber", ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_short)), null), new StructMember("sysId", sellatix.cms.idl.OSI.SystemIdHelper.type(), null), new StructMember("addrList", sellatix.cms.idl.OSI.sMaaListHelper.type(), null)
            });
        }
        return _type;
    }

    public static void insert(Any any, sellatix.cms.idl.OSI.sRouter that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static sellatix.cms.idl.OSI.sRouter extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:OSI/sRouter:1.0";
    }

    public static sellatix.cms.idl.OSI.sRouter read(InputStream istream)
    {
        // Fields are read in declaration order; moving a line would misread every later field.
        sellatix.cms.idl.OSI.sRouter value = new sellatix.cms.idl.OSI.sRouter();
        value.enabled = istream.read_boolean();
        value.routerNumber = istream.read_short();
        value.sysId = sellatix.cms.idl.OSI.SystemIdHelper.read(istream);
        value.addrList = sellatix.cms.idl.OSI.sMaaListHelper.read(istream);
        return value;
    }

    public static void write(OutputStream ostream, sellatix.cms.idl.OSI.sRouter value)
    {
        ostream.write_boolean(value.enabled);
        ostream.write_short(value.routerNumber);
        sellatix.cms.idl.OSI.SystemIdHelper.write(ostream, value.sysId);
        // addrList must be non-null, since sMaaListHelper.write sends its length first; e.g.
        // enabled true and routerNumber 3 go out, then the sysId bytes, then the address count and
        // each address.
        sellatix.cms.idl.OSI.sMaaListHelper.write(ostream, value.addrList);
    }

}
