/*
 * Wraps one eVcatRoutePreference so it can be passed as a CORBA out or inout argument. _read,
 * _write and _type each hand off to eVcatRoutePreferenceHelper, and _read overwrites whatever
 * value held before.
 */
package sellatix.cms.idl.Circuits;

public final class eVcatRoutePreferenceHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts null when the no-argument constructor is used.
   */
  public sellatix.cms.idl.Circuits.eVcatRoutePreference value = null;

  public eVcatRoutePreferenceHolder ()
  {
  }

  public eVcatRoutePreferenceHolder (sellatix.cms.idl.Circuits.eVcatRoutePreference initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Circuits.eVcatRoutePreferenceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Circuits.eVcatRoutePreferenceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Circuits.eVcatRoutePreferenceHelper.type ();
  }

}
