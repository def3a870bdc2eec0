/*
 * Wraps a single xEndPointIncompatible in a CORBA Streamable so it can travel as an out or inout
 * argument; _type, _read and _write all hand off to xEndPointIncompatibleHelper, and _read
 * replaces value.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xEndPointIncompatibleHolder implements org.omg.CORBA.portable.Streamable
{
  public xEndPointIncompatible value;

  public xEndPointIncompatibleHolder ()
  {
  }

  public xEndPointIncompatibleHolder (xEndPointIncompatible initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xEndPointIncompatibleHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xEndPointIncompatibleHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xEndPointIncompatibleHelper.write (o, value);
  }
}
