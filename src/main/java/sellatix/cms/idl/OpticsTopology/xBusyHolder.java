/*
 * Streamable wrapper for passing xBusy as an out or inout argument, and every method forwards to
 * xBusyHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xBusyHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.OpticsTopology.xBusy value = null;

  public xBusyHolder ()
  {
  }

  public xBusyHolder (sellatix.cms.idl.OpticsTopology.xBusy initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a new instance built by the helper.
    value = sellatix.cms.idl.OpticsTopology.xBusyHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.OpticsTopology.xBusyHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.OpticsTopology.xBusyHelper.type ();
  }

}
