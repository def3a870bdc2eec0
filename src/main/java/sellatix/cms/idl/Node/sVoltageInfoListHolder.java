/*
 * Wraps an sVoltageInfo array in a public, mutable value field so it can be passed as a CORBA
 * Streamable. _read, _write and _type delegate to sVoltageInfoListHelper, and value starts null.
 */
package sellatix.cms.idl.Node;

public final class sVoltageInfoListHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Node.sVoltageInfo value[] = null;

  public sVoltageInfoListHolder ()
  {
  }

  public sVoltageInfoListHolder (sellatix.cms.idl.Node.sVoltageInfo[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Node.sVoltageInfoListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Node.sVoltageInfoListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Node.sVoltageInfoListHelper.type ();
  }

}
