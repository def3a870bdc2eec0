/*
 * Marshals eTriggerType values as CORBA enums. Each value travels as one 32-bit long taken from
 * value(), and reading turns that long back into a constant through eTriggerType.from_int. type()
 * builds the enum TypeCode on first use and caches it in _type. insert and extract move a value in
 * and out of an Any by way of write and read.
 */
package sellatix.cms.idl.Equipment;

public final class eTriggerTypeHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
          // Names are listed by ordinal, so in this TypeCode LOCAL_ALARM_LEVEL is member 0 and
          // VIRTUAL_WIRE is member 2.
          _type = orb.create_enum_tc (sellatix.cms.idl.Equipment.eTriggerTypeHelper.id (), "eTriggerType", new String[] { "LOCAL_ALARM_LEVEL", "REMOTE_ALARM_LEVEL", "VIRTUAL_WIRE"} );
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Equipment.eTriggerType that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // read_value copies the just-marshalled bytes back into the Any under the same TypeCode, so
    // the Any holds the encoded long rather than the Java object.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Equipment.eTriggerType extract (org.omg.CORBA.Any a)
  {
    // The Any's TypeCode is not checked; whatever long its stream starts with goes to from_int.
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Equipment/eTriggerType:1.0";
  }

  public static sellatix.cms.idl.Equipment.eTriggerType read (org.omg.CORBA.portable.InputStream istream)
  {
    return sellatix.cms.idl.Equipment.eTriggerType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.eTriggerType value)
  {
    ostream.write_long (value.value ());
  }

}
