/*
 * Marshals the one-field sBackupInfo struct. The struct is written as its eDbType alone, through
 * eDbTypeHelper. The struct type code is built once and reused for Any insertion and by the list
 * helper.
 */
package sellatix.cms.idl.Node;

/**
 * Helper class for sBackupInfo. 
 * <b>Coded From IDL definition:	* struct sBackupInfo	* {	*    eDbType dbType; 	* };
 */
public final class sBackupInfoHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      // The type code nests eDbTypeHelper's type code, so building it also builds that one.
      _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "sBackupInfo", new org.omg.CORBA.StructMember[] {  new org.omg.CORBA.StructMember( "dbType",sellatix.cms.idl.Node.eDbTypeHelper.type(),null), });
    }
    return _type;
  }
  public static void insert(org.omg.CORBA.Any any,  sBackupInfo s)
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }
  public static  sBackupInfo extract(org.omg.CORBA.Any any)
  { 
    return read(any.create_input_stream());
  }
  public static String id()
  {
    return "IDL:Node/sBackupInfo:1.0";
  }
  public static  sBackupInfo read(org.omg.CORBA.portable.InputStream istream)
  {
    sBackupInfo s = new sBackupInfo();
    // Always returns a new struct filled from the stream, never a shared instance.
    s.dbType = sellatix.cms.idl.Node.eDbTypeHelper.read(istream);
    return s;
  }
 public static void write(org.omg.CORBA.portable.OutputStream ostream, sBackupInfo s) 
  {
    // The write order matches read, and the struct adds no header or length of its own.
    sellatix.cms.idl.Node.eDbTypeHelper.write(ostream ,s.dbType);
  }

}
