/*
 * Marshals sEtherAttributes by nesting two other helpers. write hands base to sIfAttributesHelper
 * and then lineAdminInfo to sLineAdminInfoHelper, and read calls them in the same order, so the
 * struct's bytes are the two nested encodings end to end. type() caches a struct TypeCode that
 * embeds both nested TypeCodes, and insert and extract go through write and read.
 */
package sellatix.cms.idl.EtherMedia;

import sellatix.cms.idl.If.sIfAttributesHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sEtherAttributesHelper
{

    private static TypeCode _type = null;

    public static TypeCode type()
    {
        if (_type == null)
        {
            _type = ORB.init().create_struct_tc(id(), "sEtherAttributes", new StructMember[] {
                    new StructMember("base", sIfAttributesHelper.type(), null),
                    new StructMember("lineAdminInfo", sLineAdminInfoHelper.type(), null)
                }
            );
        }
        return _type;
    }

    public static void insert(Any any, sEtherAttributes s)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        // The Any ends up holding these encoded bytes under this TypeCode, ready for extract to
        // decode with read.
        any.read_value(out.create_input_stream(), type());
    }

    public static sEtherAttributes extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:EtherMedia/sEtherAttributes:1.0";
    }

    public static sEtherAttributes read(InputStream istream)
    {
        sEtherAttributes s = new sEtherAttributes();
        s.base = sIfAttributesHelper.read(istream);
        s.lineAdminInfo = sLineAdminInfoHelper.read(istream);
        return s;
    }

    public static void write(OutputStream ostream, sEtherAttributes s)
    {
        sIfAttributesHelper.write(ostream, s.base);
        sLineAdminInfoHelper.write(ostream, s.lineAdminInfo);
    }
}
