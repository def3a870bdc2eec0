/*
 * Marshals sEsiEntry structs between CORBA streams and Any containers and builds their struct
 * TypeCode. Fields go on the wire in declaration order: the link type as an enum integer, dccIndex
 * as an unsigned 32-bit value, then the escbList sequence through sEscbEntryListHelper. read
 * creates a new instance and fills it in that order.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.ORB;

public final class sEsiEntryHelper 
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (final org.omg.CORBA.Any a, final sEsiEntry that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sEsiEntry extract (final org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = ORB.init ().create_struct_tc (id (), "sEsiEntry", 
        new org.omg.CORBA.StructMember[]
        {
          new org.omg.CORBA.StructMember ("type",
            eLinkTypeHelper.type (),
            null),
          new org.omg.CORBA.StructMember ("dccIndex",
            sellatix.cms.idl.If.tIndexHelper.type (),
            null),
          new org.omg.CORBA.StructMember ("escbList",
            sEscbEntryListHelper.type (),
            null)
        });
    }
    return _type;
  }
  public static String id ()
  {
    return "IDL:OSI/sEsiEntry:1.0";
  }

  public static sEsiEntry read (final org.omg.CORBA.portable.InputStream _in)
  {
    final sEsiEntry _result = new sEsiEntry ();
    _result.type = eLinkTypeHelper.read (_in);
    // The unsigned value lands in a Java int, so anything above 2147483647 appears negative. write
    // sends the same 32 bits back unchanged.
    _result.dccIndex = _in.read_ulong ();
    _result.escbList = sEscbEntryListHelper.read (_in);
    return _result;
  }

  public static void write (final org.omg.CORBA.portable.OutputStream _out, final sEsiEntry _s)
  {
    eLinkTypeHelper.write (_out, _s.type);
    _out.write_ulong (_s.dccIndex);
    sEscbEntryListHelper.write (_out, _s.escbList);
  }
}
