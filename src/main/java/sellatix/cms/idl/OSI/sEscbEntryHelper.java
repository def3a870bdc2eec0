/*
 * Marshals sEscbEntry structs between CORBA streams and Any containers and builds their struct
 * TypeCode. The struct has no header on the wire: destination is written by NSAPHelper and snpa by
 * sSnpaAddrHelper, back to back. read consumes them in that same order into a new instance.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.ORB;

public final class sEscbEntryHelper 
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (final org.omg.CORBA.Any a, final sEscbEntry that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Reloads the Any from the written bytes so it holds the struct under this TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sEscbEntry extract (final org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Member order here must match the order that read and write use on the stream.
      _type = ORB.init ().create_struct_tc (id (), "sEscbEntry", 
        new org.omg.CORBA.StructMember[]
        {
          new org.omg.CORBA.StructMember ("destination",
            sellatix.cms.idl.Common.NSAPHelper.type (),
            null),
          new org.omg.CORBA.StructMember ("snpa",
            sSnpaAddrHelper.type (),
            null)
        });
    }
    return _type;
  }
  public static String id ()
  {
    return "IDL:OSI/sEscbEntry:1.0";
  }

  public static sEscbEntry read (final org.omg.CORBA.portable.InputStream _in)
  {
    final sEscbEntry _result = new sEscbEntry ();
    _result.destination = sellatix.cms.idl.Common.NSAPHelper.read (_in);
    _result.snpa = sSnpaAddrHelper.read (_in);
    return _result;
  }

  public static void write (final org.omg.CORBA.portable.OutputStream _out, final sEscbEntry _s)
  {
    sellatix.cms.idl.Common.NSAPHelper.write (_out, _s.destination);
    sSnpaAddrHelper.write (_out, _s.snpa);

  }

}
