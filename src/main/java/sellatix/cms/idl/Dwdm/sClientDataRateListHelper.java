/*
 * Marshals an sClientDataRateList, an unbounded sequence of eDataRate, as a Java eDataRate array.
 * On the stream it is a long element count followed by each element in order through
 * eDataRateHelper. type() wraps the sequence type code in an alias carrying this list's repository
 * id.
 */
package sellatix.cms.idl.Dwdm;

public final class sClientDataRateListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Dwdm.eDataRate[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Dwdm.eDataRate[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // A bound of 0 makes the sequence unbounded.
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Dwdm.sClientDataRateListHelper.id (), "sClientDataRateList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.Dwdm.eDataRateHelper.type ()));
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Dwdm/sClientDataRateList:1.0";
  }

  public static sellatix.cms.idl.Dwdm.eDataRate[] read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Dwdm.eDataRate value[] = null;
    // The count is checked before allocation: a count of 500 with 40 bytes reported available
    // throws MARSHAL instead of creating a 500-slot array. If available() reports 0 or throws
    // IOException the check is skipped, and a negative count then fails at the array allocation
    // with NegativeArraySizeException.
    int _len0 = istream.read_long ();
    try
    {
      int e = istream.available();
      if( e > 0 && _len0 > e ) {
        throw
          new org.omg.CORBA.MARSHAL( 
                "Sequence length too large. Only " + e + " available and trying to assign "+_len0 
                );
      }
    } catch (java.io.IOException ee) {}
    value = new sellatix.cms.idl.Dwdm.eDataRate[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.Dwdm.eDataRateHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.eDataRate[] value)
  {
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      sellatix.cms.idl.Dwdm.eDataRateHelper.write (ostream, value[_i0]);
  }

}
