/*
 * Holds an xNoSuchDefault for CORBA out and inout parameters. The value field starts null, and
 * _read, _write and _type all delegate to xNoSuchDefaultHelper.
 */
package sellatix.cms.idl.Node;


public final class xNoSuchDefaultHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Node.xNoSuchDefault value = null;

  public xNoSuchDefaultHolder ()
  {
  }

  public xNoSuchDefaultHolder (sellatix.cms.idl.Node.xNoSuchDefault initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with the decoded exception.
    value = sellatix.cms.idl.Node.xNoSuchDefaultHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Node.xNoSuchDefaultHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Node.xNoSuchDefaultHelper.type ();
  }

}
