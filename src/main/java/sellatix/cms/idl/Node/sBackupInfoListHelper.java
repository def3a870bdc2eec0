/*
 * Marshals sBackupInfoList, an unbounded sequence of sBackupInfo. The sequence is encoded as a
 * 32-bit element count followed by each element in index order. read checks the count against the
 * stream's available() figure before allocating.
 */
package sellatix.cms.idl.Node;

/**
 * Helper class for sBackupInfoList. 
 * <b>Coded From IDL definition:	* sequence<sBackupInfo> sBackupInfoList;
 */
public final class sBackupInfoListHelper
{
  public static void insert(org.omg.CORBA.Any any,  sBackupInfo[  ] s)
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }
  
  public static   sBackupInfo[  ] extract (org.omg.CORBA.Any any)
  {            
    return read(any.create_input_stream());
  }        

  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // A bound of 0 in create_sequence_tc marks the sequence as unbounded, and the alias wraps it
      // under the sBackupInfoList name.
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sBackupInfoListHelper.id (), "sBackupInfoList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.Node.sBackupInfoHelper.type ()));
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Node/sBackupInfoList:1.0";
  }

  public static   sBackupInfo[  ] read (org.omg.CORBA.portable.InputStream istream)
  {
     sBackupInfo value[] = null;
    // The count comes first on the wire, before any element data.
    int _len0 = istream.read_long ();
    try
    {
     int _av=istream.available();
     // With a count of 5 and 3 available, MARSHAL is thrown; when available() reports 0, this
     // check is skipped.
     if (_av>0 && _len0>_av) {
      throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + _av + " available and trying to assign " + _len0);
     }
    } catch (java.io.IOException ex) { }
    // The array length comes straight from the count, and a negative count makes this allocation
    // throw NegativeArraySizeException.
    value = new  sBackupInfo[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.Node.sBackupInfoHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream,   sBackupInfo[  ] value)
  {
    // An empty array writes only a zero count.
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
    sellatix.cms.idl.Node.sBackupInfoHelper.write (ostream, value[_i0]);
  }

}
