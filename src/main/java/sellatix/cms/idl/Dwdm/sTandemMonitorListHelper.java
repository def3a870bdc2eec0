/*
 * Marshals sTandemMonitorList, an unbounded sequence of sTandemMonitor, as a Java array. write
 * emits the length as a long and then each element. read reads the count, checks it against the
 * stream's available bytes, and decodes that many elements through sTandemMonitorHelper. The alias
 * TypeCode is built on first use and cached.
 */
package sellatix.cms.idl.Dwdm;


public final class sTandemMonitorListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Dwdm.sTandemMonitor[] s)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, s);
    any.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Dwdm.sTandemMonitor[] extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Dwdm.sTandemMonitorListHelper.id (), "sTandemMonitorList", org.omg.CORBA.ORB.init ()
          .create_sequence_tc (0, sellatix.cms.idl.Dwdm.sTandemMonitorHelper.type ()));
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Dwdm/sTandemMonitorList:1.0";
  }

  public static sellatix.cms.idl.Dwdm.sTandemMonitor[] read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Dwdm.sTandemMonitor value[] = null;
    int _len0 = istream.read_long ();
    try {
      // The check compares an element count with a byte count. For example, 3 elements with 200
      // bytes available pass, and 50 elements with 20 bytes available throw MARSHAL. A
      // non-positive available() result or an IOException leaves the count unchecked.
      int _avlen0 = istream.available();
      if (_avlen0 > 0 && _len0 > _avlen0)
        throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " +
                                        _avlen0 + " available and trying to assign " + _len0);
    } catch (java.io.IOException _ex) {}
    value = new sellatix.cms.idl.Dwdm.sTandemMonitor[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.Dwdm.sTandemMonitorHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.sTandemMonitor[] value)
  {
    // Requires a non-null array; an empty one writes only a zero count, and read then returns a
    // zero-length array.
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      sellatix.cms.idl.Dwdm.sTandemMonitorHelper.write (ostream, value[_i0]);
  }

}
