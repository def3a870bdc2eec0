/*
 * Marshals sServerTrailId as two IDL unsigned longs, nodeId then uniqueId, and describes it with a
 * struct TypeCode built on first use and cached in _type. Any values are filled by writing to a
 * scratch stream and reading it back. read and write must keep the same field order, or the two
 * IDs would swap on the wire.
 */
package sellatix.cms.idl.ServerTrail;

public final class sServerTrailIdHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      _type = orb.create_struct_tc (sellatix.cms.idl.ServerTrail.sServerTrailIdHelper.id (), "sServerTrailId", new org.omg.CORBA.StructMember[]{
        new org.omg.CORBA.StructMember ("nodeId", sellatix.cms.idl.Common.tNodeIdHelper.type (), null),
        new org.omg.CORBA.StructMember ("uniqueId", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (5)), null)});
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.ServerTrail.sServerTrailId s)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, s);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.ServerTrail.sServerTrailId extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id () { return "IDL:ServerTrail/sServerTrailId:1.0" ; }

  public static sellatix.cms.idl.ServerTrail.sServerTrailId read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.ServerTrail.sServerTrailId s = new sellatix.cms.idl.ServerTrail.sServerTrailId ();
    // The unsigned 32-bit value is stored in a signed int: 4294967295 on the wire becomes -1 here,
    // and write sends the same bits back.
    s.nodeId = (int)istream.read_ulong ();
    s.uniqueId = (int)istream.read_ulong ();
    return s;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.ServerTrail.sServerTrailId s)
  {
    // Negative ints go out as large unsigned values, for example -1 as 4294967295.
    ostream.write_ulong (s.nodeId);
    ostream.write_ulong (s.uniqueId);
  }

}
