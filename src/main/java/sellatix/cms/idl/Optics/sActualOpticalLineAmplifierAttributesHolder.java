/*
 * Lets an sActualOpticalLineAmplifierAttributes be passed as an out or inout parameter. _read
 * replaces value with a new struct from the helper, _write streams the current one, and _type
 * returns the helper's cached TypeCode.
 */
package sellatix.cms.idl.Optics;

//Amplifier
public final class sActualOpticalLineAmplifierAttributesHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until assigned, and _write on a null value fails when the helper reads its
   * actualGeneral field.
   */
  public sellatix.cms.idl.Optics.sActualOpticalLineAmplifierAttributes value = null;

  public sActualOpticalLineAmplifierAttributesHolder ()
  {
  }

  public sActualOpticalLineAmplifierAttributesHolder (sellatix.cms.idl.Optics.sActualOpticalLineAmplifierAttributes initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Optics.sActualOpticalLineAmplifierAttributesHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Optics.sActualOpticalLineAmplifierAttributesHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Optics.sActualOpticalLineAmplifierAttributesHelper.type ();
  }

}
