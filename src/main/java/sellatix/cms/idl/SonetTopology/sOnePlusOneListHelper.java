/*
 * Marshals a sequence of sOnePlusOneItem as an array. write emits the count as a CORBA long, then
 * each item through sOnePlusOneItemHelper. read reads the count, bounds-checks it, allocates the
 * array and decodes that many items. insert and extract carry the array inside an Any, and type()
 * builds and caches an alias of an unbounded sequence typecode.
 */
package sellatix.cms.idl.SonetTopology;

public final class sOnePlusOneListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.sOnePlusOneItem[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.SonetTopology.sOnePlusOneItem[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init().create_alias_tc(sellatix.cms.idl.SonetTopology.sOnePlusOneListHelper.id (), "sOnePlusOneList", org.omg.CORBA.ORB.init().create_sequence_tc(0, sellatix.cms.idl.SonetTopology.sOnePlusOneItemHelper.type ()));
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:SonetTopology/sOnePlusOneList:1.0";
  }

  public static sellatix.cms.idl.SonetTopology.sOnePlusOneItem[] read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.SonetTopology.sOnePlusOneItem value[] = null;
    int _len0 = istream.read_long ();
    try
    {
      int available = istream.available();
      // A count larger than the remaining bytes is rejected with MARSHAL, for example 1000 items
      // with 12 bytes left. When available() gives 0 or throws IOException, the check is skipped
      // and allocation goes ahead.
      if ( available > 0 && _len0 > available )
        throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only "+available+" available and trying to assign "+_len0);
    }
    catch (java.io.IOException e)
    {
    }
    value = new sellatix.cms.idl.SonetTopology.sOnePlusOneItem[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.SonetTopology.sOnePlusOneItemHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.sOnePlusOneItem[] value)
  {
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      sellatix.cms.idl.SonetTopology.sOnePlusOneItemHelper.write (ostream, value[_i0]);
  }

}
