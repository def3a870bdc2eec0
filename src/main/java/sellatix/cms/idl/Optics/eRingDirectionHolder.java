/*
 * Holds an eRingDirection for out and inout parameters and delegates its stream and TypeCode work
 * to eRingDirectionHelper.
 */
package sellatix.cms.idl.Optics;

public final class eRingDirectionHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Must be non-null before _write, which reads value() through the helper.
   */
  public eRingDirection value = null;

  public eRingDirectionHolder ()
  {
  }

  public eRingDirectionHolder (eRingDirection initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = eRingDirectionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    eRingDirectionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eRingDirectionHelper.type ();
  }

}
