/*
 * Marshals the sEntityList alias, an unbounded sequence of sEntityListElem held as a Java array.
 * write sends the count and then each element. read reads the count, checks it against the stream,
 * then decodes that many elements through sEntityListElemHelper.
 */
package sellatix.cms.idl.Equipment;

public final class sEntityListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  /**
   * <p>Inserts a value of type sEntityList into an Any.<br>
   */
  public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.Equipment.sEntityListElem[] value)
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, value);
    any.read_value(out.create_input_stream(), type());
  }

  /**
   * <p>Extracts a value of type sEntityList from an Any.<br>
   */
  public static  sellatix.cms.idl.Equipment.sEntityListElem[] extract(org.omg.CORBA.Any any)

  {
    return read(any.create_input_stream());
  }

  /**
   * <p>Returns the TypeCode for sEntityList.<br>
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // The bound 0 given to create_sequence_tc makes the sequence unbounded. The alias wraps that
      // sequence under the sEntityList repository id.
      _type = org.omg.CORBA.ORB.init().create_alias_tc(id(),
        "sEntityList", org.omg.CORBA.ORB.init().create_sequence_tc(0,
          sellatix.cms.idl.Equipment.sEntityListElemHelper.type()));
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:Equipment/sEntityList:1.0";
  }

  public static  sellatix.cms.idl.Equipment.sEntityListElem[] read(org.omg.CORBA.portable.InputStream istream)
  {
     sellatix.cms.idl.Equipment.sEntityListElem[] value = null;
    // The element count is compared with the bytes available. With 12 bytes left, a count of 20
    // throws MARSHAL while a count of 12 passes. The check is skipped when available() returns 0
    // or throws IOException. A negative count makes the array allocation throw
    // NegativeArraySizeException.
    int _len0 = istream.read_long();
    try
    {
      int available = istream.available();
      if ( available > 0 && _len0 > available ) // sanity check: count > stream.available
        throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
    }
    catch(java.io.IOException e) {}
    value = new  sellatix.cms.idl.Equipment.sEntityListElem[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.Equipment.sEntityListElemHelper.read(istream);
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream,  sellatix.cms.idl.Equipment.sEntityListElem[] value)
  {
    // An empty array writes only the count 0. A null array throws NullPointerException when its
    // length is read.
    ostream.write_long(value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      sellatix.cms.idl.Equipment.sEntityListElemHelper.write(ostream,value[_i0]);
  }

}
