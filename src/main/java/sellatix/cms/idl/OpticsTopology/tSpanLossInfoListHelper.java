/*
 * Converts arrays of sSpanLossInfo to and from CORBA streams and Any values as the sequence type
 * whose repository id is held in _id. write emits an element count and then each element through
 * sSpanLossInfoHelper, and read consumes them in the same order. insert and extract go through
 * those two methods via the Any's own streams. type() builds the alias type code once, and both
 * insert and the holder class use that shared value.
 */
package sellatix.cms.idl.OpticsTopology;

public final class tSpanLossInfoListHelper
{
  private static String  _id = "IDL:OpticsTopology/tSpanLossInfoList:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.OpticsTopology.sSpanLossInfo[] that)
  {
    // The type is set before the value is written, and read_value then loads the Any from the
    // bytes just produced, so the Any holds this type and those contents.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.OpticsTopology.sSpanLossInfo[] extract (org.omg.CORBA.Any a)
  {
    // The Any's stream is read as a count followed by elements, so it must already hold this
    // sequence type.
    return read (a.create_input_stream ());
  }

  /**
   * Stays null until the first type() call and is then reused by every later call.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // A bound of 0 makes the sequence unbounded, and the alias wraps it under the name
      // tSpanLossInfoList and the id from id().
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.OpticsTopology.tSpanLossInfoListHelper.id (), "tSpanLossInfoList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.OpticsTopology.sSpanLossInfoHelper.type ()));
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.OpticsTopology.sSpanLossInfo[] read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.OpticsTopology.sSpanLossInfo value[] = null;
    int _len0 = istream.read_long ();
    try
    {
      // For example, a count of 10 with only 4 bytes reported available throws MARSHAL before any
      // allocation; when available() reports 0 or throws, no check is made.
      int _avail = istream.available();
      if ( ( _avail > 0 ) && ( _len0 > _avail ) ) {
        throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + _avail + " available and trying to assign " + _len0);
      }
    } catch (java.io.IOException e) {}
    // The array length is taken from the wire count, and each slot is filled in order by the
    // element helper.
    value = new sellatix.cms.idl.OpticsTopology.sSpanLossInfo[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.OpticsTopology.sSpanLossInfoHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.OpticsTopology.sSpanLossInfo[] value)
  {
    // The count goes first because read allocates the array from it before reading any element.
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      sellatix.cms.idl.OpticsTopology.sSpanLossInfoHelper.write (ostream, value[_i0]);
  }

}
