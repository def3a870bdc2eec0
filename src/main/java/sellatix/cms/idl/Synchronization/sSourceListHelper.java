/*
 * Marshals a list of int indices to and from CORBA streams and Any values under an alias TypeCode
 * named sSourceList. write puts the element count first and the elements after it, and read
 * consumes them in that same order. insert and extract go through these two methods, and type
 * builds the shared TypeCode on first use.
 */
package sellatix.cms.idl.Synchronization;

public final class sSourceListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, int [] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static int [] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // A sequence bound of 0 makes the aliased sequence unbounded, and each element takes the
      // TypeCode that tIndexHelper supplies.
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Synchronization.sSourceListHelper.id (), "sSourceList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.If.tIndexHelper.type ()));
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Synchronization/sSourceList:1.0";
  }

  public static int [] read (org.omg.CORBA.portable.InputStream istream)
  {
    int value[] = null;
    int _len0 = istream.read_long ();
    try
    {
      int avail = istream.available();
      // A count larger than the remaining bytes is rejected; for example, a count of 1000 with 40
      // bytes available raises MARSHAL. When available reports 0 or throws IOException, the check
      // is skipped and reading goes ahead.
      if (avail > 0 && _len0 > avail)
        throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + avail + " available and trying to assign " + _len0);
    }
    catch( java.io.IOException ex )
    {
    }
    // A count of 0 yields an empty array.
    value = new int[_len0];
    istream.read_ulong_array (value, 0, _len0);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, int [] value)
  {
    ostream.write_long (value.length);
    ostream.write_ulong_array (value, 0, value.length);
  }

}
