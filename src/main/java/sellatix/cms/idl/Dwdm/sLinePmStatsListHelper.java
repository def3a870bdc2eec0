/*
 * Marshals a sequence of sLinePmStats as a count followed by each element in index order. It
 * aliases an unbounded sequence type code under the list's own repository id.
 */
package sellatix.cms.idl.Dwdm;

public final class sLinePmStatsListHelper
{
  private static String  _id = "IDL:Dwdm/sLinePmStatsList:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Dwdm.sLinePmStats[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Dwdm.sLinePmStats[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // A bound of 0 makes the sequence unbounded. The alias gives it the id sLinePmStatsList.
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Dwdm.sLinePmStatsListHelper.id (), "sLinePmStatsList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.Dwdm.sLinePmStatsHelper.type ()));
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Dwdm.sLinePmStats[] read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Dwdm.sLinePmStats value[] = null;
    // The count is read as a signed long, matching write_long in write.
    int _len0 = istream.read_long ();
		
    try				
        {
  				// available() reports only the bytes known locally, so the check rejects a count
  				// only when that figure is positive and smaller than the count. With 10 bytes
  				// available, a count of 50 throws MARSHAL. If 0 bytes are available or an
  				// IOException occurs, the check is skipped.
  				int avail = istream.available();
  				
  				// InputStream does not know how many bytes were marshalled
  				// Only the local "available" byte count is known.
  				if ( (avail > 0) && (_len0 > avail) ) {
  					throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only " + avail + " available and trying to assign " + _len0);
  				}						
          }		
    catch (java.io.IOException e) { }				

    // A count of zero yields an empty array. A negative count makes this allocation throw
    // NegativeArraySizeException.
    value = new sellatix.cms.idl.Dwdm.sLinePmStats[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.Dwdm.sLinePmStatsHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.sLinePmStats[] value)
  {
    // Elements are written in index order, so read rebuilds the array in the same order.
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      sellatix.cms.idl.Dwdm.sLinePmStatsHelper.write (ostream, value[_i0]);
  }

}
