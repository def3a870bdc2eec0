/*
 * Marshals a sequence of sOchncPathDef as a Java array. write puts the element count on the
 * stream, then each element through sOchncPathDefHelper, and read mirrors that order. insert and
 * extract move the array into and out of a CORBA Any using the same pair. type() builds the alias
 * typecode once and keeps it in _type for all later calls.
 */
package sellatix.cms.idl.SonetTopology;

public final class sOchncPathDefListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.sOchncPathDef[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Loads the bytes just written back into the Any under this typecode, so the Any holds the
    // encoded value.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.SonetTopology.sOchncPathDef[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // A bound of 0 makes the sequence unbounded, and the alias gives it its own repository id
      // and name.
      _type = org.omg.CORBA.ORB.init().create_alias_tc(sellatix.cms.idl.SonetTopology.sOchncPathDefListHelper.id (), "sOchncPathDefList", org.omg.CORBA.ORB.init().create_sequence_tc(0, sellatix.cms.idl.SonetTopology.sOchncPathDefHelper.type ()));
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:SonetTopology/sOchncPathDefList:1.0";
  }

  public static sellatix.cms.idl.SonetTopology.sOchncPathDef[] read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.SonetTopology.sOchncPathDef value[] = null;
    int _len0 = istream.read_long ();
    try
    {
      int available = istream.available();
      // The element count may not exceed the bytes left. For example, a count of 10 with 4 bytes
      // available throws MARSHAL before any allocation. If available() reports 0 or throws
      // IOException, no bound is applied.
      if ( available > 0 && _len0 > available )
        throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only "+available+" available and trying to assign "+_len0);
    }
    catch (java.io.IOException e)
    {
    }
    value = new sellatix.cms.idl.SonetTopology.sOchncPathDef[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.SonetTopology.sOchncPathDefHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.sOchncPathDef[] value)
  {
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      sellatix.cms.idl.SonetTopology.sOchncPathDefHelper.write (ostream, value[_i0]);
  }

}
