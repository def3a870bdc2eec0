/*
 * Converts sUnprotectedLineItem records to and from CORBA streams and Any values, and builds their
 * TypeCode. read and write go through four members in a fixed order and delegate each one to its
 * own helper: two interface references and two structs. insert and extract reuse write and read,
 * while type() builds the TypeCode once and caches it for insert and the Holder.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.SonetMedia.PoolHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL struct "sUnprotectedLineItem".
 */
public final class sUnprotectedLineItemHelper
{
    /**
     * Null until type() first runs, then returned unchanged on every later call.
     */
    private static TypeCode _type = null;

    public static TypeCode type()
    {
        if (_type == null)
        {
            // The two reference members get interface TypeCodes built inline from their repository
            // ids, while the two struct members reuse their helpers' TypeCodes; the member order
            // must match read and write.
            _type = ORB.init().create_struct_tc(id(), "sUnprotectedLineItem", new StructMember[]
            {
                new StructMember
                (
                    "element",
                    ORB.init().create_interface_tc("IDL:SonetTopology/UnprotectedLine:1.0", "UnprotectedLine"),
                    null
                ),
                new StructMember
                (
                    "elementData",
                    sElementDataHelper.type(),
                    null
                ),
                new StructMember
                (
                    "provision",
                    sUnprotectedLineProvisionHelper.type(),
                    null
                ),
                new StructMember
                (
                    "pool",
                    ORB.init().create_interface_tc("IDL:SonetMedia/Pool:1.0", "Pool"),
                    null
                )
            });
        }
        return _type;
    }

    /**
     * Sets the TypeCode, writes the struct to a scratch stream, and then loads those bytes into
     * the Any as its value.
     */
    public static void insert (Any any, sUnprotectedLineItem s)
    {
        any.type (type ());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
        write (out, s);
        any.read_value (out.create_input_stream (), type ());
    }

    /**
     * Decodes members from the Any's stream in write order, without checking the Any's TypeCode.
     */
    public static sUnprotectedLineItem extract (final Any any)
    {
        return read (any.create_input_stream ());
    }

    public static String id ()
    {
        return "IDL:SonetTopology/sUnprotectedLineItem:1.0";
    }

    /**
     * Reads the members in the same order that write emits them; changing one method without the
     * other misaligns every member after the change.
     */
    public static sUnprotectedLineItem read (InputStream _in)
    {
        sUnprotectedLineItem result = new sUnprotectedLineItem ();
        result.element = UnprotectedLineHelper.read (_in);
        result.elementData = sElementDataHelper.read (_in);
        result.provision = sUnprotectedLineProvisionHelper.read (_in);
        result.pool = PoolHelper.read (_in);
        return result;
    }

    /**
     * Each member goes to its own helper as it is; this method checks nothing for null.
     */
    public static void write (OutputStream _out, sUnprotectedLineItem s)
    {
        UnprotectedLineHelper.write (_out, s.element);
        sElementDataHelper.write (_out, s.elementData);
        sUnprotectedLineProvisionHelper.write (_out, s.provision);
        PoolHelper.write (_out, s.pool);
    }

}
