/*
 * Marshals sCE1000EtherLineInfo for CORBA: read and write handle adminState, linkUp,
 * flowControlStatus and opticsType in that fixed order. The three enum members go through their
 * helpers and the boolean goes straight to the stream. type() builds a matching struct TypeCode on
 * first use and caches it. insert and extract reach the stream format only through write and read,
 * so all three must list the members identically.
 */
package sellatix.cms.idl.EtherMedia;

import sellatix.cms.idl.Common.eAdminStateHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sCE1000EtherLineInfoHelper
{

    private static TypeCode _type = null;

    public static TypeCode type()
    {
        if (_type == null)
        {
            // The enum helpers' TypeCodes are embedded here, so a change to one of those enums
            // also changes this struct's TypeCode.
            _type = ORB.init().create_struct_tc(id(), "sCE1000EtherLineInfo", new StructMember[] {
                    new StructMember("adminState", eAdminStateHelper.type(), null),
                    new StructMember("linkUp", 
                    ORB.init().get_primitive_tc(TCKind.from_int(8)), null),
                    new StructMember("flowControlStatus", eFlowControlNegotiatedHelper.type(), null),
                    new StructMember("opticsType", eGigEtherOpticsHelper.type(), null)
                }
            );
        }
        return _type;
    }

    public static void insert(Any any, sCE1000EtherLineInfo s)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        // Reads the written bytes back so the Any stores the encoded value with this TypeCode
        // attached.
        any.read_value(out.create_input_stream(), type());
    }

    public static sCE1000EtherLineInfo extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:EtherMedia/sCE1000EtherLineInfo:1.0";
    }

    public static sCE1000EtherLineInfo read(InputStream istream)
    {
        sCE1000EtherLineInfo s = new sCE1000EtherLineInfo();
        s.adminState = eAdminStateHelper.read(istream);
        s.linkUp = istream.read_boolean();
        s.flowControlStatus = eFlowControlNegotiatedHelper.read(istream);
        s.opticsType = eGigEtherOpticsHelper.read(istream);
        return s;
    }

    public static void write(OutputStream ostream, sCE1000EtherLineInfo s)
    {
        eAdminStateHelper.write(ostream, s.adminState);
        ostream.write_boolean(s.linkUp);
        eFlowControlNegotiatedHelper.write(ostream, s.flowControlStatus);
        eGigEtherOpticsHelper.write(ostream, s.opticsType);
    }
}
