/*
 * Converts sCircuitId to and from CORBA streams and Any values and builds its TypeCode. The wire
 * form is nodeId as an unsigned 32-bit value followed by uniquePart, which sUniqueCktIdPartHelper
 * encodes. read, write and type() list the members in that order and must change together.
 */
package sellatix.cms.idl.Circuits;

public final class sCircuitIdHelper
{
  private static String  _id = "IDL:Circuits/sCircuitId:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Circuits.sCircuitId that)
  {
    // Setting the type first, then writing and reading the bytes back with read_value, leaves the
    // Any holding both the TypeCode and the value.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Circuits.sCircuitId extract (org.omg.CORBA.Any a)
  {
    // The Any must already hold an sCircuitId, since the fields are read straight from its stream.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Built once on the first call and cached in __typeCode.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Circuits.sCircuitIdHelper.id (), "sCircuitId", new org.omg.CORBA.StructMember[] {
            new org.omg.CORBA.StructMember (
              "nodeId",
              sellatix.cms.idl.Common.tNodeIdHelper.type (),
              null),
            new org.omg.CORBA.StructMember (
              "uniquePart",
              sellatix.cms.idl.Circuits.sUniqueCktIdPartHelper.type (),
              null)});
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Circuits.sCircuitId read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Circuits.sCircuitId value = new sellatix.cms.idl.Circuits.sCircuitId ();
    value.nodeId = istream.read_ulong ();
    value.uniquePart = sellatix.cms.idl.Circuits.sUniqueCktIdPartHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Circuits.sCircuitId value)
  {
    // value must be non-null, since nodeId is read from it directly.
    ostream.write_ulong (value.nodeId);
    sellatix.cms.idl.Circuits.sUniqueCktIdPartHelper.write (ostream, value.uniquePart);
  }

}
