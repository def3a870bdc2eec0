/*
 * Marshals arrays of sFCPmStats as an IDL sequence: a long count, then each element through
 * sFCPmStatsHelper. type() wraps an unbounded sequence TypeCode in the sFCPmStatsList alias and
 * caches it, and insert and extract go through an Any.
 */
package sellatix.cms.idl.FCMedia;

public final class sFCPmStatsListHelper
{

  public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.FCMedia.sFCPmStats[] that)
  {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static sellatix.cms.idl.FCMedia.sFCPmStats[] extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;

  public static org.omg.CORBA.TypeCode type()
  {
    if (__typeCode == null)
    {
     __typeCode = org.omg.CORBA.ORB.init().create_alias_tc(sellatix.cms.idl.FCMedia.sFCPmStatsListHelper.id(),"sFCPmStatsList",org.omg.CORBA.ORB.init().create_sequence_tc(0,sellatix.cms.idl.FCMedia.sFCPmStatsHelper.type()));
    }
    return __typeCode;
  }

  public static String id() {
    return "IDL:FCMedia/sFCPmStatsList:1.0";
  }

  public static sellatix.cms.idl.FCMedia.sFCPmStats[] read(org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.FCMedia.sFCPmStats value[] = null;
    // The count is read as a signed long; a negative count makes the array allocation below throw
    // NegativeArraySizeException.
    int length = istream.read_long();
    try
    {
      int bytesAvailable = istream.available();
      // Rejects a count larger than the bytes left; for example, 500 elements with 120 bytes
      // remaining throws MARSHAL. When available() returns 0 or throws IOException, the check is
      // passed over.
      if (bytesAvailable > 0 && length > bytesAvailable)
        throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only "+
          bytesAvailable + " available and trying to assign " +length);
    }
    catch (java.io.IOException ioe) {}
    value = new sellatix.cms.idl.FCMedia.sFCPmStats[length];
    for (int i = 0;i < value.length; ++i)
      value[i] = sellatix.cms.idl.FCMedia.sFCPmStatsHelper.read(istream);
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.FCMedia.sFCPmStats[] value)
  {
    // A null array fails here, and an empty array writes only a count of 0.
    ostream.write_long(value.length);
    for (int i = 0;i < value.length; ++i)
      sellatix.cms.idl.FCMedia.sFCPmStatsHelper.write(ostream,value[i]);
  }

}
