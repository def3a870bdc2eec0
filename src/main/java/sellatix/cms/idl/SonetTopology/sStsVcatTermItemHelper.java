/*
 * Converts sStsVcatTermItem records to and from CORBA streams and Any values, and describes the
 * struct with a TypeCode. read and write walk the seven members in one fixed order, handing the
 * object reference, the circuit id and the attributes struct to their own helpers and writing the
 * numbers and the string directly. insert and extract are built on write and read. type() lazily
 * creates the TypeCode once and caches it, and insert and the Holder both use it.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitIdHelper;
import sellatix.cms.idl.Circuits.tCktNameHelper;
import sellatix.cms.idl.SonetMedia.tStsPathWidthHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL struct "sStsVcatTermItem".
 */
public final class sStsVcatTermItemHelper
{
    /**
     * Null until type() first runs; after that, every call returns this same cached instance.
     */
    private static TypeCode _type = null;

    public static TypeCode type()
    {
        if (_type == null)
        {
            // Member order and member types here must match the sequence that read and write use,
            // because the receiver decodes members by position, not by name.
            _type = ORB.init().create_struct_tc(id(), "sStsVcatTermItem", new StructMember[]
            {
                new StructMember
                (
                    "vcatTerm",
                    ORB.init().create_interface_tc("IDL:SonetTopology/StsVcatTerm:1.0", "StsVcatTerm"),
                    null
                ),
                new StructMember
                (
                    "objIndex",
                    ORB.init ().get_primitive_tc (TCKind.from_int (TCKind._tk_ulong)),
                    null
                ),
                new StructMember
                (
                    "vcatCirId",
                    sCircuitIdHelper.type(),
                    null
                ),
                new StructMember
                (
                    "vcatTermAttributes",
                    sVcatTermAttributesHelper.type(),
                    null
                ),
                new StructMember
                (
                    "memPathWidth",
                    tStsPathWidthHelper.type(),
                    null
                ),
                new StructMember
                (
                    "portIndex",
                    sellatix.cms.idl.Equipment.tIndexHelper.type(),
                    null
                ),
                new StructMember
                (
                    "name",
                    tCktNameHelper.type(),
                    null
                )
            });
        }
        return _type;
    }

    public static void insert (Any any, sStsVcatTermItem s)
    {
        // Sets the Any's TypeCode first, then writes the struct into a scratch stream and loads
        // those bytes back into the Any as its value.
        any.type (type ());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
        write (out, s);
        any.read_value (out.create_input_stream (), type ());
    }

    /**
     * Reads members straight from the Any's stream in write order, without comparing the Any's
     * TypeCode to this struct's.
     */
    public static sStsVcatTermItem extract (final Any any)
    {
        return read (any.create_input_stream ());
    }

    public static String id ()
    {
        return "IDL:SonetTopology/sStsVcatTermItem:1.0";
    }

    /**
     * Each step consumes exactly what the matching step in write produced, so the two methods must
     * change together; reordering either one shifts every later member.
     */
    public static sStsVcatTermItem read (InputStream _in)
    {
        sStsVcatTermItem result = new sStsVcatTermItem();
        result.vcatTerm = StsVcatTermHelper.read (_in);
        // Unsigned 32-bit read into a signed int: 4294967295 arrives as -1.
        result.objIndex=_in.read_ulong();
        result.vcatCirId = sCircuitIdHelper.read (_in);
        result.vcatTermAttributes=sVcatTermAttributesHelper.read(_in);
        // Unsigned 16-bit read into a short: 65535 arrives as -1.
        result.memPathWidth=_in.read_ushort();
        result.portIndex=_in.read_ulong();
        result.name=_in.read_string();
        return result;
    }

    /**
     * Dereferences s and passes each nested field to its helper as it is, with no null checks
     * here.
     */
    public static void write (OutputStream _out, sStsVcatTermItem s)
    {
        StsVcatTermHelper.write(_out,s.vcatTerm);
        _out.write_ulong (s.objIndex);
        sCircuitIdHelper.write(_out,s.vcatCirId);
        sVcatTermAttributesHelper.write(_out,s.vcatTermAttributes);
        _out.write_ushort (s.memPathWidth);
        _out.write_ulong(s.portIndex);
        _out.write_string(s.name);
    }

}
