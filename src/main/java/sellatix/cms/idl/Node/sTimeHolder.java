/*
 * Wraps one sTime in a public, mutable value field so it can travel as a CORBA Streamable, for
 * example as an out or inout argument. _read, _write and _type all delegate to sTimeHelper.
 */
package sellatix.cms.idl.Node;

public final class sTimeHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Node.sTime value = null;

  public sTimeHolder ()
  {
  }

  public sTimeHolder (sellatix.cms.idl.Node.sTime initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Node.sTimeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Node.sTimeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Node.sTimeHelper.type ();
  }

}
