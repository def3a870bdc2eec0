/*
 * Marshals the sBackupRestoreInfo struct. Its fields are written in declaration order: the eDbType
 * goes through eDbTypeHelper, then fileSize as a 32-bit long. read and write must keep this same
 * order, or the fields would be misread.
 */
package sellatix.cms.idl.Node;

/**
 * Helper class for sBackupRestoreInfo. 
 * <b>Coded From IDL definition:	* struct sBackupRestoreInfo	* {	*    eDbType dbType; 	*    long fileSize;	* };
 */
public final class sBackupRestoreInfoHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      // The IDL long for fileSize maps to tk_long, which matches the Java int field and the
      // read_long and write_long calls below.
      _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "sBackupRestoreInfo", new org.omg.CORBA.StructMember[] {  new org.omg.CORBA.StructMember( "dbType",sellatix.cms.idl.Node.eDbTypeHelper.type(),null),  new org.omg.CORBA.StructMember( "fileSize",org.omg.CORBA.ORB.init().get_primitive_tc( org.omg.CORBA.TCKind.from_int( org.omg.CORBA.TCKind._tk_long)),null), });
    }
    return _type;
  }
  public static void insert(org.omg.CORBA.Any any,  sBackupRestoreInfo s)
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }
  public static  sBackupRestoreInfo extract(org.omg.CORBA.Any any)
  { 
    return read(any.create_input_stream());
  }
  public static String id()
  {
    return "IDL:Node/sBackupRestoreInfo:1.0";
  }
  public static  sBackupRestoreInfo read(org.omg.CORBA.portable.InputStream istream)
  {
    sBackupRestoreInfo s = new sBackupRestoreInfo();
    s.dbType = sellatix.cms.idl.Node.eDbTypeHelper.read(istream);
    // fileSize is a signed 32-bit value, so it covers sizes up to 2147483647.
    s.fileSize = istream.read_long();
    return s;
  }
 public static void write(org.omg.CORBA.portable.OutputStream ostream, sBackupRestoreInfo s) 
  {
    sellatix.cms.idl.Node.eDbTypeHelper.write(ostream ,s.dbType);
    // It is written after dbType, matching the order read expects.
    ostream.write_long(s.fileSize);
  }

}
