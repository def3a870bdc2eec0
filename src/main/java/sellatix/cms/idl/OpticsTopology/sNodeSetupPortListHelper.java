/*
 * Marshals a sequence of sNodeSetupPort under the alias sNodeSetupPortList. type() caches an alias
 * TypeCode over a sequence TypeCode whose bound of 0 means unbounded. write() sends the element
 * count followed by each element through sNodeSetupPortHelper. read() reverses that after checking
 * the count against the bytes left.
 */
package sellatix.cms.idl.OpticsTopology;

public final class sNodeSetupPortListHelper
{

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.OpticsTopology.sNodeSetupPort[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.OpticsTopology.sNodeSetupPort[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode _type = null;

  /**
   * Return the sellatix.cms.idl.OpticsTopology.sNodeSetupPort[] TypeCode
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.OpticsTopology.sNodeSetupPortListHelper.id (), "sNodeSetupPortList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.OpticsTopology.sNodeSetupPortHelper.type ()));
    }
    return _type;
  }

  /**
   * Return the repository ID for this idl type
   */
  public static String id ()
  {
    return "IDL:OpticsTopology/sNodeSetupPortList:1.0";
  }

  public static sellatix.cms.idl.OpticsTopology.sNodeSetupPort[] read (org.omg.CORBA.portable.InputStream in)
  {
    sellatix.cms.idl.OpticsTopology.sNodeSetupPort[] value = null;
    // The count is read as a signed int, so a negative count passes the check below and makes the
    // array allocation throw NegativeArraySizeException.
    int _len0 = in.read_long ();
    // reject a sequence length larger than the data left in the stream
    try
    {
      int _available = in.available ();
      // Applies only when available() reports a positive figure: a count of 100 with 40 bytes left
      // throws MARSHAL, while 0 available or an IOException skips the check.
      if (_available > 0 && _len0 > _available)
        throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only " + _available + " available and trying to assign " + _len0);
    }
    catch (java.io.IOException ex) {}
    value = new sellatix.cms.idl.OpticsTopology.sNodeSetupPort[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.OpticsTopology.sNodeSetupPortHelper.read (in);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.OpticsTopology.sNodeSetupPort[] value)
  {
    // value must be non-null; an empty array writes just the zero count.
    out.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      sellatix.cms.idl.OpticsTopology.sNodeSetupPortHelper.write (out, value[_i0]);
  }

}
