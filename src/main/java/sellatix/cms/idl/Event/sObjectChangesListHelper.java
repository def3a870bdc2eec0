/*
 * Marshals an array of sObjectChange records as an aliased IDL sequence: a 32-bit count followed
 * by each record through sObjectChangeHelper. read reverses write, insert and extract carry the
 * array through an Any, and the TypeCode is built once in type() and cached.
 */
package sellatix.cms.idl.Event;

public final class sObjectChangesListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public sObjectChangesListHelper ()
  {
  }
  public static void insert (org.omg.CORBA.Any a, sObjectChange[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }
  public static sObjectChange[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    // Aliases an unbounded sequence (bound 0) of the struct TypeCode, so
    // sObjectChangeHelper.type() is built first.
    if (_type == null)
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Event.sObjectChangesListHelper.id (), "sObjectChangesList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.Event.sObjectChangeHelper.type ()));
    return _type;
  }
  public static String id ()
  {
    return "IDL:Event/sObjectChangesList:1.0";
  }
  public static sObjectChange[] read (org.omg.CORBA.portable.InputStream istream)
    {   
      sObjectChange value[] = null;
    // A count larger than the bytes available() reports throws MARSHAL before the array is
    // allocated. A report of zero, or an IOException from available(), skips this check.
    int _len0 = istream.read_long ();
    try {
        int available = istream.available();
        if (available > 0) {
            if (_len0 > available) {
                throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only "+available+" available and trying to assign "+_len0);
            }
        }
    } catch (java.io.IOException e) {
        /* in case the stream cant tell */
    }
    value = new sObjectChange[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.Event.sObjectChangeHelper.read (istream);
    return value;
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, sObjectChange[] value)
  {   
  ostream.write_long (value.length);  
      for (int _i0 = 0;_i0 < value.length; ++_i0)
      sellatix.cms.idl.Event.sObjectChangeHelper.write (ostream, value[_i0]);  
  }
}
