/*
 * Lets an xInvalidQuality be passed as an out or inout argument, leaving all marshalling and
 * typing to xInvalidQualityHelper.
 */
package sellatix.cms.idl.Synchronization;

public final class xInvalidQualityHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until it is set by the constructor or replaced by _read with a decoded exception.
   */
  public sellatix.cms.idl.Synchronization.xInvalidQuality value = null;

  public xInvalidQualityHolder ()
  {
  }

  public xInvalidQualityHolder (sellatix.cms.idl.Synchronization.xInvalidQuality initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xInvalidQualityHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xInvalidQualityHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xInvalidQualityHelper.type ();
  }

}
