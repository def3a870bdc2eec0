/*
 * Streamable holder for an AmplifiedOpticalLine reference, used for out and inout arguments. It
 * relies on AmplifiedOpticalLineHelper for reading, writing and the TypeCode.
 */
package sellatix.cms.idl.Optics;

public final class AmplifiedOpticalLineHolder implements org.omg.CORBA.portable.Streamable
{
  public AmplifiedOpticalLine value = null;

  public AmplifiedOpticalLineHolder ()
  {
  }

  public AmplifiedOpticalLineHolder (AmplifiedOpticalLine initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = AmplifiedOpticalLineHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    AmplifiedOpticalLineHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return AmplifiedOpticalLineHelper.type ();
  }

}
