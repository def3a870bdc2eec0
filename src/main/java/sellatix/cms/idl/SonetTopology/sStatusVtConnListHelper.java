/*
 * Marshals arrays of sStatusVtConn as an aliased, unbounded CORBA sequence. write emits the
 * element count and then each element through sStatusVtConnHelper, and read reverses that, so both
 * depend on that helper's member layout. type caches an alias TypeCode that wraps a sequence of
 * the element TypeCode.
 */
package sellatix.cms.idl.SonetTopology;

final public class sStatusVtConnListHelper
{
  public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.sStatusVtConn[] that)
  {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write (out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static sellatix.cms.idl.SonetTopology.sStatusVtConn[] extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      // A bound of 0 passed to create_sequence_tc marks the sequence as unbounded.
      _type = orb.create_alias_tc(sellatix.cms.idl.SonetTopology.sStatusVtConnListHelper.id(), "sStatusVtConnList", orb.create_sequence_tc(0, sellatix.cms.idl.SonetTopology.sStatusVtConnHelper.type()));
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:SonetTopology/sStatusVtConnList:1.0";
  }

  public static sellatix.cms.idl.SonetTopology.sStatusVtConn[] read(org.omg.CORBA.portable.InputStream istream)
  {
    int origLen = istream.read_long();
    int len = origLen;
    try
    {
      int available = istream.available();
      // The declared length is rejected only when the stream reports a positive byte count smaller
      // than it; for example, a length of 500 with 40 bytes left raises MARSHAL before any
      // allocation. A zero count, or an IOException from available(), skips the check.
      if (available > 0 && len > available)
      {
        throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + available +
          " available and trying to assign " + len);
      }
    }
    catch (java.io.IOException ex_) {}
    sellatix.cms.idl.SonetTopology.sStatusVtConn value[] = new sellatix.cms.idl.SonetTopology.sStatusVtConn[len];
    for (int i = 0; i < value.length; i++)
    {
      value[i] = sellatix.cms.idl.SonetTopology.sStatusVtConnHelper.read(istream);
    }
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.sStatusVtConn[] value)
  {
    // The array must be non-null, because its length is written first; an empty array produces
    // only the count 0.
    ostream.write_long(value.length);
    for (int i = 0; i < value.length; i++)
    {
      sellatix.cms.idl.SonetTopology.sStatusVtConnHelper.write(ostream, value[i]);
    }
  }

}
