/*
 * Marshals sEnvCtrlOutputConfig as a four-member struct. write sends the enable flag, the type
 * through its enum helper, the description string, and the trigger union through
 * uTriggerInfoHelper. read decodes them into a new instance in that same order. type builds the
 * matching TypeCode once and caches it, and insert and extract route values through an Any.
 */
package sellatix.cms.idl.Equipment;

public final class sEnvCtrlOutputConfigHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  /**
   * <p>Returns the TypeCode for sEnvCtrlOutputConfig.<br>
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // description is declared with a 40-character bound, which exists only in this TypeCode. The
      // member order here must match the order used by read and write.
      _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "sEnvCtrlOutputConfig", 
        new org.omg.CORBA.StructMember[] { 
          new org.omg.CORBA.StructMember("enabled",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)),null),
          new org.omg.CORBA.StructMember("type",
            sellatix.cms.idl.Equipment.eEnvCtrlTypeHelper.type(),null),
          new org.omg.CORBA.StructMember("description",
            org.omg.CORBA.ORB.init().create_string_tc(40),null),
          new org.omg.CORBA.StructMember("triggerInfo",
            sellatix.cms.idl.Equipment.uTriggerInfoHelper.type(),null)
        });
    }
    return _type;
  }

  /**
   * <p>Inserts a value of type sEnvCtrlOutputConfig into an Any.<br>
   */
  public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.Equipment.sEnvCtrlOutputConfig value)
  {
    // Sets the TypeCode and marshals the value into a stream from the Any. read_value then loads
    // those bytes into the Any under the same TypeCode.
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, value);
    any.read_value(out.create_input_stream(), type());
  }

  /**
   * <p>Extracts a value of type sEnvCtrlOutputConfig from an Any.<br>
   */
  public static  sellatix.cms.idl.Equipment.sEnvCtrlOutputConfig extract(org.omg.CORBA.Any any)
  {
    return read(any.create_input_stream());
  }

  public static String id()
  {
    return "IDL:Equipment/sEnvCtrlOutputConfig:1.0";
  }

  public static  sellatix.cms.idl.Equipment.sEnvCtrlOutputConfig read(org.omg.CORBA.portable.InputStream istream)
  {
     sellatix.cms.idl.Equipment.sEnvCtrlOutputConfig value = new sellatix.cms.idl.Equipment.sEnvCtrlOutputConfig();
     // The trigger union is read last, matching write, so its encoded size does not shift where
     // the earlier fields are found.
     value.enabled = istream.read_boolean();
     value.type = sellatix.cms.idl.Equipment.eEnvCtrlTypeHelper.read(istream);
     value.description = istream.read_string();
     value.triggerInfo = sellatix.cms.idl.Equipment.uTriggerInfoHelper.read(istream);
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.sEnvCtrlOutputConfig value)
  {
    ostream.write_boolean(value.enabled);
    sellatix.cms.idl.Equipment.eEnvCtrlTypeHelper.write(ostream,value.type);
    ostream.write_string(value.description);
    sellatix.cms.idl.Equipment.uTriggerInfoHelper.write(ostream,value.triggerInfo);
  }

}
