/*
 * Serializes eOpticsProvisioningError as a 32-bit long holding its code from 0 through 7, and
 * reads it back through from_int, which throws BAD_PARAM for any other code. insert and extract
 * apply the same write and read to an Any, and type() caches an enum TypeCode that it builds on
 * first use.
 */
package sellatix.cms.idl.Optics;

public final class eOpticsProvisioningErrorHelper
{
  public static void insert (org.omg.CORBA.Any a, eOpticsProvisioningError that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  /**
   * No TypeCode comparison is made, so the caller must know that the Any holds this enum; a stored
   * code outside 0..7 surfaces as BAD_PARAM.
   */
  public static eOpticsProvisioningError extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The eight names follow the same order as codes 0 to 7 in eOpticsProvisioningError.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (eOpticsProvisioningErrorHelper.id (), "eOpticsProvisioningError", new String[] { "ATTR_IS_READONLY", "ATTR_IS_UNSUPPORTED", "VALUE_INCOMPATIBLE", "VALUE_OUT_OF_RANGE", "FAIL_CROSS_DEGRADE", "LOW_GREATER_THAN_HIGH", "THR_ADJUST_FAILED", "POWER_CALIBRATION_NOT_ALLOWED"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Optics/eOpticsProvisioningError:1.0";
  }

  public static eOpticsProvisioningError read (org.omg.CORBA.portable.InputStream istream)
  {
    return eOpticsProvisioningError.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eOpticsProvisioningError value)
  {
    ostream.write_long (value.value ());
  }

}
