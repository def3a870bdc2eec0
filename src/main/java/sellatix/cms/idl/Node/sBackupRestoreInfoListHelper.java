/*
 * Marshals sBackupRestoreInfoList, an unbounded sequence of sBackupRestoreInfo. The sequence is
 * encoded as a 32-bit count followed by each struct in index order. On read, the count is checked
 * against available() when the stream reports a positive figure, then the array is allocated and
 * filled one element at a time.
 */
package sellatix.cms.idl.Node;

/**
 * Helper class for sBackupRestoreInfoList. 
 * <b>Coded From IDL definition:	* sequence<sBackupRestoreInfo> sBackupRestoreInfoList;
 */
public final class sBackupRestoreInfoListHelper
{
  public static void insert(org.omg.CORBA.Any any,  sBackupRestoreInfo[  ] s)
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }
  
  public static   sBackupRestoreInfo[  ] extract (org.omg.CORBA.Any any)
  {            
    return read(any.create_input_stream());
  }        

  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // The type code is an alias over a sequence with bound 0, meaning no length limit, of the
      // sBackupRestoreInfo struct type.
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sBackupRestoreInfoListHelper.id (), "sBackupRestoreInfoList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.Node.sBackupRestoreInfoHelper.type ()));
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Node/sBackupRestoreInfoList:1.0";
  }

  public static   sBackupRestoreInfo[  ] read (org.omg.CORBA.portable.InputStream istream)
  {
     sBackupRestoreInfo value[] = null;
    // The count is read before any element, so the array can be sized in advance.
    int _len0 = istream.read_long ();
    try
    {
     int _av=istream.available();
     // For example, a count of 1000 with 200 available throws MARSHAL; an IOException from
     // available() is caught, and the read goes on unchecked.
     if (_av>0 && _len0>_av) {
      throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + _av + " available and trying to assign " + _len0);
     }
    } catch (java.io.IOException ex) { }
    // A negative count makes this allocation throw NegativeArraySizeException.
    value = new  sBackupRestoreInfo[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.Node.sBackupRestoreInfoHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream,   sBackupRestoreInfo[  ] value)
  {
    // Each element is written with dbType first and then fileSize, so a list of 2 writes the count
    // 2 followed by 2 pairs of fields.
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
    sellatix.cms.idl.Node.sBackupRestoreInfoHelper.write (ostream, value[_i0]);
  }

}
