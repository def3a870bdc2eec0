/*
 * Marshals sMfgData as an eight-member struct. write sends eqType as an unsigned long followed by
 * seven strings, and read decodes them into a new instance in the same order. type describes that
 * layout with a length bound per string. insert and extract move a value into and out of an Any
 * through write and read.
 */
package sellatix.cms.idl.Equipment;

public final class sMfgDataHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  /**
   * <p>Returns the TypeCode for sMfgData.<br>
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // The first six strings are bounded at 16, 6, 16, 10, 63 and 29 characters, and the bound 0
      // marks extraInfo as unbounded. These bounds exist only in the TypeCode, since read and
      // write make no length check.
      _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "sMfgData", 
        new org.omg.CORBA.StructMember[] { 
          new org.omg.CORBA.StructMember("eqType",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)),null),
          new org.omg.CORBA.StructMember("partNumber",
            org.omg.CORBA.ORB.init().create_string_tc(16),null),
          new org.omg.CORBA.StructMember("revision",
            org.omg.CORBA.ORB.init().create_string_tc(6),null),
          new org.omg.CORBA.StructMember("serialNumber",
            org.omg.CORBA.ORB.init().create_string_tc(16),null),
          new org.omg.CORBA.StructMember("cleiCode",
            org.omg.CORBA.ORB.init().create_string_tc(10),null),
          new org.omg.CORBA.StructMember("name",
            org.omg.CORBA.ORB.init().create_string_tc(63),null),
          new org.omg.CORBA.StructMember("applicationFileName",
            org.omg.CORBA.ORB.init().create_string_tc(29),null),
          new org.omg.CORBA.StructMember("extraInfo",
            org.omg.CORBA.ORB.init().create_string_tc(0),null)
        });
    }
    return _type;
  }

  /**
   * <p>Inserts a value of type sMfgData into an Any.<br>
   */
  public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.Equipment.sMfgData value)
  {
    // Creates the Any's output stream, then sets the TypeCode and marshals the value. read_value
    // loads the written bytes into the Any under that TypeCode.
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    any.type(type());
    write(out, value);
    any.read_value(out.create_input_stream(), type());
  }

  /**
   * <p>Extracts a value of type sMfgData from an Any.<br>
   */
  public static  sellatix.cms.idl.Equipment.sMfgData extract(org.omg.CORBA.Any any)
  {
    return read(any.create_input_stream());
  }

  public static String id()
  {
    return "IDL:Equipment/sMfgData:1.0";
  }

  public static  sellatix.cms.idl.Equipment.sMfgData read(org.omg.CORBA.portable.InputStream istream)
  {
     sellatix.cms.idl.Equipment.sMfgData value = new sellatix.cms.idl.Equipment.sMfgData();
     // read_ulong returns the raw 32 bits as a Java int, so an eqType of 3000000000 is held as
     // -1294967296.
     value.eqType = istream.read_ulong();
     // The strings come back in the exact order write sends them, partNumber first and extraInfo
     // last. Reordering either side would put each value into the wrong field.
     value.partNumber = istream.read_string();
     value.revision = istream.read_string();
     value.serialNumber = istream.read_string();
     value.cleiCode = istream.read_string();
     value.name = istream.read_string();
     value.applicationFileName = istream.read_string();
     value.extraInfo = istream.read_string();
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.sMfgData value)
  {
    ostream.write_ulong(value.eqType);
    ostream.write_string(value.partNumber);
    ostream.write_string(value.revision);
    ostream.write_string(value.serialNumber);
    ostream.write_string(value.cleiCode);
    ostream.write_string(value.name);
    ostream.write_string(value.applicationFileName);
    ostream.write_string(value.extraInfo);
  }

}
