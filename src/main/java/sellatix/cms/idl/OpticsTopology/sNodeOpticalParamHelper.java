/*
 * Marshals sNodeOpticalParam for CORBA. type() caches a struct TypeCode listing three power
 * members and a power list. read() and write() encode the three scalars as 32-bit longs and then
 * hand bandPower to tOpticalPowerListHelper. insert() and extract() route an Any through those two
 * methods. The order powerIn, powerOut, powerExp, bandPower is shared by the TypeCode, read() and
 * write().
 */
package sellatix.cms.idl.OpticsTopology;

public final class sNodeOpticalParamHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init().create_struct_tc(
        sellatix.cms.idl.OpticsTopology.sNodeOpticalParamHelper.id (),
        "sNodeOpticalParam",
        new org.omg.CORBA.StructMember[] {
          new org.omg.CORBA.StructMember (
            "powerIn",
            sellatix.cms.idl.Optics.tOpticalPowerHelper.type (),
            null),

          new org.omg.CORBA.StructMember (
            "powerOut",
            sellatix.cms.idl.Optics.tOpticalPowerHelper.type (),
            null),

          new org.omg.CORBA.StructMember (
            "powerExp",
            sellatix.cms.idl.Optics.tOpticalPowerHelper.type (),
            null),

          new org.omg.CORBA.StructMember (
            "bandPower",
            sellatix.cms.idl.Optics.tOpticalPowerListHelper.type (),
            null)
        });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.OpticsTopology.sNodeOpticalParam that)
  {
    // Setting the type, encoding the value and reading the stream back leaves the Any holding this
    // struct's bytes tagged with its TypeCode.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.OpticsTopology.sNodeOpticalParam extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:OpticsTopology/sNodeOpticalParam:1.0";
  }

  public static sellatix.cms.idl.OpticsTopology.sNodeOpticalParam read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.OpticsTopology.sNodeOpticalParam value = new sellatix.cms.idl.OpticsTopology.sNodeOpticalParam ();
    value.powerIn = istream.read_long ();
    value.powerOut = istream.read_long ();
    value.powerExp = istream.read_long ();
    // Decoded last, after the fixed twelve bytes of scalars, so the variable-length list never
    // moves the offsets of powerIn, powerOut or powerExp.
    value.bandPower = sellatix.cms.idl.Optics.tOpticalPowerListHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.OpticsTopology.sNodeOpticalParam value)
  {
    ostream.write_long (value.powerIn);
    ostream.write_long (value.powerOut);
    ostream.write_long (value.powerExp);
    sellatix.cms.idl.Optics.tOpticalPowerListHelper.write (ostream, value.bandPower);
  }

}
