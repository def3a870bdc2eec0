/*
 * Holds an xBadQuality for out and inout parameters; _read and _write delegate to
 * xBadQualityHelper, and _type returns that helper's cached TypeCode.
 */
package sellatix.cms.idl.Synchronization;

public final class xBadQualityHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until a constructor sets it or _read replaces it with a newly decoded instance.
   */
  public sellatix.cms.idl.Synchronization.xBadQuality value = null;

  public xBadQualityHolder ()
  {
  }

  public xBadQualityHolder (sellatix.cms.idl.Synchronization.xBadQuality initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xBadQualityHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xBadQualityHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xBadQualityHelper.type ();
  }

}
