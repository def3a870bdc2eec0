/*
 * Marshals sBulkOpticsPmStatsList, a sequence of sBulkOpticsPmStats, to and from CORBA streams and
 * Any values. A signed long element count comes first, then sBulkOpticsPmStatsHelper encodes each
 * element. type() wraps an unbounded sequence TypeCode in an alias under the list's repository id.
 */
package sellatix.cms.idl.Dwdm;

public final class sBulkOpticsPmStatsListHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Dwdm.sBulkOpticsPmStats[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Dwdm.sBulkOpticsPmStats[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Dwdm.sBulkOpticsPmStatsListHelper.id (), "sBulkOpticsPmStatsList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.Dwdm.sBulkOpticsPmStatsHelper.type ()));
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Dwdm/sBulkOpticsPmStatsList:1.0";
  }

  public static sellatix.cms.idl.Dwdm.sBulkOpticsPmStats[] read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Dwdm.sBulkOpticsPmStats value[] = null;
    // The count is signed; read allocates an array of exactly this size and then reads that many
    // structs.
    int _len0 = istream.read_long ();
    // reject a sequence length larger than what is left in the stream, when that is known
    try
    {
      // available() returns 0 when the remaining size is unknown, which skips the check; with 8
      // bytes left a count of 12 throws MARSHAL. An IOException is swallowed the same way, and a
      // negative count fails at the allocation with NegativeArraySizeException.
      int _available = istream.available ();
      if (_available > 0 && _len0 > _available)
        throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only " + _available + " available and trying to assign " + _len0);
    }
    catch (java.io.IOException e)
    {
    }
    value = new sellatix.cms.idl.Dwdm.sBulkOpticsPmStats[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.Dwdm.sBulkOpticsPmStatsHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.sBulkOpticsPmStats[] value)
  {
    // An empty array writes just a count of 0, which read turns back into an empty array; a null
    // array throws NullPointerException.
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      sellatix.cms.idl.Dwdm.sBulkOpticsPmStatsHelper.write (ostream, value[_i0]);
  }

}
