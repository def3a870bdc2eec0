/*
 * Marshals arrays of eEqType as an unbounded CORBA sequence under an alias TypeCode named
 * sCarrierSubEntityList. write emits the count as a long followed by each element through
 * eEqTypeHelper. read takes the count, compares it with the bytes reported as available, then
 * allocates and fills the array in stream order. insert and extract move a whole array through an
 * Any by way of write and read.
 */
package sellatix.cms.idl.Equipment;

public final class sCarrierSubEntityListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Equipment.eEqType[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Equipment.eEqType[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // The sequence bound of 0 means no length limit, and the alias gives it this list's own id
      // and name.
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Equipment.sCarrierSubEntityListHelper.id (), "sCarrierSubEntityList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.Equipment.eEqTypeHelper.type ()));
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Equipment/sCarrierSubEntityList:1.0";
  }

  public static sellatix.cms.idl.Equipment.eEqType[] read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Equipment.eEqType value[] = null;
    // The count comes first on the stream because write puts value.length before the elements.
    int _len0 = istream.read_long ();
    try {
        int remainingLength = istream.available ();
        // Example: a count of 1000 with 12 bytes left throws MARSHAL. If available() reports 0 or
        // throws IOException, no check is made.
        if ((remainingLength > 0) && (_len0 > remainingLength))
                throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only "
                    + remainingLength + " available and trying to assign " + _len0);
    }
    catch (java.io.IOException e){}
    // A negative count is not caught above and makes this allocation throw
    // NegativeArraySizeException; a count of 0 returns an empty array.
    value = new sellatix.cms.idl.Equipment.eEqType[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.Equipment.eEqTypeHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.eEqType[] value)
  {
    // A null array throws NullPointerException at value.length before any byte is written.
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      sellatix.cms.idl.Equipment.eEqTypeHelper.write (ostream, value[_i0]);
  }

}
