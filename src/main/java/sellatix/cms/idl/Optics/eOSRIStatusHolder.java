/*
 * Holds an eOSRIStatus in a public field, null until set; eOSRIStatusHelper does all streaming and
 * supplies the TypeCode, so writing an unset holder fails with NullPointerException.
 */
package sellatix.cms.idl.Optics;

public final class eOSRIStatusHolder implements org.omg.CORBA.portable.Streamable
{
  public eOSRIStatus value = null;

  public eOSRIStatusHolder ()
  {
  }

  public eOSRIStatusHolder (eOSRIStatus initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = eOSRIStatusHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    eOSRIStatusHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eOSRIStatusHelper.type ();
  }

}
