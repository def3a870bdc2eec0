/*
 * Carries an xInvalidClockSource through out and inout parameters, with _read, _write and _type
 * all delegating to xInvalidClockSourceHelper.
 */
package sellatix.cms.idl.Synchronization;

public final class xInvalidClockSourceHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until it is supplied by the constructor or filled in by _read from a stream.
   */
  public sellatix.cms.idl.Synchronization.xInvalidClockSource value = null;

  public xInvalidClockSourceHolder ()
  {
  }

  public xInvalidClockSourceHolder (sellatix.cms.idl.Synchronization.xInvalidClockSource initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xInvalidClockSourceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xInvalidClockSourceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xInvalidClockSourceHelper.type ();
  }

}
