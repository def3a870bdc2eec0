/*
 * Carries an eOpticalPortType through out and inout parameters, handing streaming and the TypeCode
 * to eOpticalPortTypeHelper.
 */
package sellatix.cms.idl.Optics;

public final class eOpticalPortTypeHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts null, so it must be set before _write, because the helper's write calls value() on it.
   */
  public eOpticalPortType value = null;

  public eOpticalPortTypeHolder ()
  {
  }

  public eOpticalPortTypeHolder (eOpticalPortType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = eOpticalPortTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    eOpticalPortTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eOpticalPortTypeHelper.type ();
  }

}
