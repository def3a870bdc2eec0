/*
 * Marshals sTELinkList, a variable-length list of tTELinkIndex values held in Java as int[]. write
 * sends the element count and then each element as a ulong. read takes the count, checks it
 * against the bytes the stream reports as available, allocates the array and fills it. type()
 * describes the list as an alias over an unbounded sequence.
 */
package sellatix.cms.idl.Lmp;

public final class sTELinkListHelper
{

  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, int[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static int[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      org.omg.CORBA.TypeCode _ptc0 = null;
      _ptc0 = sellatix.cms.idl.Lmp.tTELinkIndexHelper.type ();
      // A bound of 0 makes the sequence unbounded.
      _ptc0 = orb.create_sequence_tc (0, _ptc0);
      _type = orb.create_alias_tc (sellatix.cms.idl.Lmp.sTELinkListHelper.id (), "sTELinkList", _ptc0);
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Lmp/sTELinkList:1.0";
  }

  public static int[] read (org.omg.CORBA.portable.InputStream istream)
  {
    int tmpValue4[] = null;
    // The count is read as a signed long, so a negative count makes the array allocation below
    // throw NegativeArraySizeException.
    int _len0 = istream.read_long ();
    
      try
      {
        // Example: count 50 with 20 available throws MARSHAL before allocating. If available()
        // reports 0 or throws IOException, the check is skipped and the count is used as is.
        int check = istream.available ();
        if ((check > 0) && (_len0 > check))
          {
            throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + check + " available and trying to assign " + _len0);
          }
      }
      catch (java.io.IOException e)
      {}
    tmpValue4 = new int[_len0];
    istream.read_ulong_array (tmpValue4, 0, _len0);
    return tmpValue4;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, int[] value)
  {
    // Example: {3, 7} goes out as count 2, then 3, then 7. A null array throws
    // NullPointerException here.
    ostream.write_long (value.length);
    ostream.write_ulong_array (value, 0, value.length);
  }

}
