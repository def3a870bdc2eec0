/*
 * Marshals sEnvAlrmInputConfig as a six-member struct. write emits each field in declaration
 * order, using primitive stream calls or the enum helpers, and read decodes them into a new
 * instance in that same order. type describes the same layout. insert and extract reuse write and
 * read to move a value into and out of an Any.
 */
package sellatix.cms.idl.Equipment;

public final class sEnvAlrmInputConfigHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  /**
   * <p>Returns the TypeCode for sEnvAlrmInputConfig.<br>
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // The member list must match the order and kinds used by read and write. Each primitive
      // TypeCode is chosen by TCKind number and must agree with the read_ and write_ call for that
      // field. The description bound of 40 characters lives only in this TypeCode, since read and
      // write have no length check of their own.
      _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "sEnvAlrmInputConfig", 
        new org.omg.CORBA.StructMember[] { 
          new org.omg.CORBA.StructMember("enabled",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)),null),
          new org.omg.CORBA.StructMember("type",
            sellatix.cms.idl.Equipment.eEnvAlrmTypeHelper.type(),null),
          new org.omg.CORBA.StructMember("description",
            org.omg.CORBA.ORB.init().create_string_tc(40),null),
          new org.omg.CORBA.StructMember("virtualWireOutput",
            sellatix.cms.idl.Equipment.eVirtWireHelper.type(),null),
          new org.omg.CORBA.StructMember("raisedWhenClosed",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)),null),
          new org.omg.CORBA.StructMember("severity",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(9)),null)
        });
    }
    return _type;
  }

  /**
   * <p>Inserts a value of type sEnvAlrmInputConfig into an Any.<br>
   */
  public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.Equipment.sEnvAlrmInputConfig value)
  {
    // The TypeCode is set before writing. read_value then copies the written bytes back into the
    // Any under that same TypeCode.
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, value);
    any.read_value(out.create_input_stream(), type());
  }

  /**
   * <p>Extracts a value of type sEnvAlrmInputConfig from an Any.<br>
   */
  public static  sellatix.cms.idl.Equipment.sEnvAlrmInputConfig extract(org.omg.CORBA.Any any)
  {
    return read(any.create_input_stream());
  }

  public static String id()
  {
    return "IDL:Equipment/sEnvAlrmInputConfig:1.0";
  }

  public static  sellatix.cms.idl.Equipment.sEnvAlrmInputConfig read(org.omg.CORBA.portable.InputStream istream)
  {
     // The read order must mirror write exactly. The stream carries no field names, so one field
     // out of place shifts every field after it.
     sellatix.cms.idl.Equipment.sEnvAlrmInputConfig value = new sellatix.cms.idl.Equipment.sEnvAlrmInputConfig();
     value.enabled = istream.read_boolean();
     value.type = sellatix.cms.idl.Equipment.eEnvAlrmTypeHelper.read(istream);
     value.description = istream.read_string();
     value.virtualWireOutput = sellatix.cms.idl.Equipment.eVirtWireHelper.read(istream);
     value.raisedWhenClosed = istream.read_boolean();
     value.severity = istream.read_char();
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.sEnvAlrmInputConfig value)
  {
    ostream.write_boolean(value.enabled);
    sellatix.cms.idl.Equipment.eEnvAlrmTypeHelper.write(ostream,value.type);
    ostream.write_string(value.description);
    sellatix.cms.idl.Equipment.eVirtWireHelper.write(ostream,value.virtualWireOutput);
    ostream.write_boolean(value.raisedWhenClosed);
    ostream.write_char(value.severity);
  }

}
