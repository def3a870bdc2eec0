/*
 * Marshals sEnvCtrlManOverRide as a two-member struct: mode through eEnvCtrlModeHelper, then
 * manOvrActive as a boolean. read rebuilds a new instance in the same order, and type describes
 * the matching layout, cached after first use. insert and extract route a value through an Any
 * using write and read.
 */
package sellatix.cms.idl.Equipment;

public final class sEnvCtrlManOverRideHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  /**
   * <p>Returns the TypeCode for sEnvCtrlManOverRide.<br>
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // The TCKind number chosen for manOvrActive must stay in step with the read_boolean and
      // write_boolean calls below. The mode member takes its TypeCode from eEnvCtrlModeHelper.
      _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "sEnvCtrlManOverRide", 
        new org.omg.CORBA.StructMember[] { 
          new org.omg.CORBA.StructMember("mode",
            sellatix.cms.idl.Equipment.eEnvCtrlModeHelper.type(),null),
          new org.omg.CORBA.StructMember("manOvrActive",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)),null)
        });
    }
    return _type;
  }

  /**
   * <p>Inserts a value of type sEnvCtrlManOverRide into an Any.<br>
   */
  public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.Equipment.sEnvCtrlManOverRide value)
  {
    // Marshals into the Any's own output stream. read_value then stores those bytes in the Any
    // under the same TypeCode.
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, value);
    any.read_value(out.create_input_stream(), type());
  }

  /**
   * <p>Extracts a value of type sEnvCtrlManOverRide from an Any.<br>
   */
  public static  sellatix.cms.idl.Equipment.sEnvCtrlManOverRide extract(org.omg.CORBA.Any any)
  {
    return read(any.create_input_stream());
  }

  public static String id()
  {
    return "IDL:Equipment/sEnvCtrlManOverRide:1.0";
  }

  public static  sellatix.cms.idl.Equipment.sEnvCtrlManOverRide read(org.omg.CORBA.portable.InputStream istream)
  {
     sellatix.cms.idl.Equipment.sEnvCtrlManOverRide value = new sellatix.cms.idl.Equipment.sEnvCtrlManOverRide();
     value.mode = sellatix.cms.idl.Equipment.eEnvCtrlModeHelper.read(istream);
     value.manOvrActive = istream.read_boolean();
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.sEnvCtrlManOverRide value)
  {
    sellatix.cms.idl.Equipment.eEnvCtrlModeHelper.write(ostream,value.mode);
    ostream.write_boolean(value.manOvrActive);
  }

}
