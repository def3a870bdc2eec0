/*
 * Marshals sBulkFECPmStatsList, a sequence of sBulkFECPmStats, to and from CORBA streams and Any
 * values. On the wire a signed long element count comes before the elements, and
 * sBulkFECPmStatsHelper encodes each element. type() wraps that sequence in an alias TypeCode
 * under the list's repository id.
 */
package sellatix.cms.idl.Dwdm;

public final class sBulkFECPmStatsListHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Dwdm.sBulkFECPmStats[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Dwdm.sBulkFECPmStats[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // A sequence bound of 0 means unbounded, so an array of any length can be written.
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Dwdm.sBulkFECPmStatsListHelper.id (), "sBulkFECPmStatsList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.Dwdm.sBulkFECPmStatsHelper.type ()));
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Dwdm/sBulkFECPmStatsList:1.0";
  }

  public static sellatix.cms.idl.Dwdm.sBulkFECPmStats[] read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Dwdm.sBulkFECPmStats value[] = null;
    int _len0 = istream.read_long ();
    // reject a sequence length larger than what is left in the stream, when that is known
    try
    {
      // available() returns 0 when the stream cannot tell, which skips the check; with 40 bytes
      // left, a count of 100 throws MARSHAL. An IOException also skips the check, and a negative
      // count then fails at the allocation with NegativeArraySizeException.
      int _available = istream.available ();
      if (_available > 0 && _len0 > _available)
        throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only " + _available + " available and trying to assign " + _len0);
    }
    catch (java.io.IOException e)
    {
    }
    value = new sellatix.cms.idl.Dwdm.sBulkFECPmStats[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.Dwdm.sBulkFECPmStatsHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.sBulkFECPmStats[] value)
  {
    // The count is written from the array length before the elements, matching what read expects;
    // a null array throws NullPointerException here.
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      sellatix.cms.idl.Dwdm.sBulkFECPmStatsHelper.write (ostream, value[_i0]);
  }

}
