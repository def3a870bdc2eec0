/*
 * Marshals sBulkOTNPmStatsList, a sequence of sBulkOTNPmStats, to and from CORBA streams and Any
 * values. A signed long element count comes first, then sBulkOTNPmStatsHelper encodes each
 * element. type() wraps a sequence TypeCode in an alias under the list's repository id.
 */
package sellatix.cms.idl.Dwdm;

public final class sBulkOTNPmStatsListHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Dwdm.sBulkOTNPmStats[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Dwdm.sBulkOTNPmStats[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Bound 0 in create_sequence_tc marks the sequence as unbounded.
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Dwdm.sBulkOTNPmStatsListHelper.id (), "sBulkOTNPmStatsList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.Dwdm.sBulkOTNPmStatsHelper.type ()));
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Dwdm/sBulkOTNPmStatsList:1.0";
  }

  public static sellatix.cms.idl.Dwdm.sBulkOTNPmStats[] read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Dwdm.sBulkOTNPmStats value[] = null;
    int _len0 = istream.read_long ();
    // reject a sequence length larger than what is left in the stream, when that is known
    try
    {
      // The count is compared with the bytes left, not with how many elements could fit, so it is
      // only a rough limit: 20 bytes left and a count of 25 throws MARSHAL. A result of 0 or an
      // IOException skips the check, and a negative count then fails at the allocation with
      // NegativeArraySizeException.
      int _available = istream.available ();
      if (_available > 0 && _len0 > _available)
        throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only " + _available + " available and trying to assign " + _len0);
    }
    catch (java.io.IOException e)
    {
    }
    value = new sellatix.cms.idl.Dwdm.sBulkOTNPmStats[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.Dwdm.sBulkOTNPmStatsHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.sBulkOTNPmStats[] value)
  {
    // The length goes out first so that read can size its array; each element must meet
    // sBulkOTNPmStatsHelper.write's array-size rules, or MARSHAL is thrown partway through.
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      sellatix.cms.idl.Dwdm.sBulkOTNPmStatsHelper.write (ostream, value[_i0]);
  }

}
