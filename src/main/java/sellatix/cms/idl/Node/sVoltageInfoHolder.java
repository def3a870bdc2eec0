/*
 * Wraps one sVoltageInfo in a public, mutable value field so it can be passed as a CORBA
 * Streamable. _read, _write and _type delegate to sVoltageInfoHelper, and value is null until it
 * is assigned or read.
 */
package sellatix.cms.idl.Node;

public final class sVoltageInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Node.sVoltageInfo value = null;

  public sVoltageInfoHolder ()
  {
  }

  public sVoltageInfoHolder (sellatix.cms.idl.Node.sVoltageInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Node.sVoltageInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Node.sVoltageInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Node.sVoltageInfoHelper.type ();
  }

}
