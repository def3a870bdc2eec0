/*
 * Mutable Streamable holder for an xOperationFailed, with its stream and type work passed to the
 * helper.
 */
package sellatix.cms.idl.Security;

public final class xOperationFailedHolder implements org.omg.CORBA.portable.Streamable
{
  public xOperationFailed value = null;

  public xOperationFailedHolder ()
  {
  }

  public xOperationFailedHolder (xOperationFailed initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xOperationFailedHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // A null value is still written, since the helper's write sends only the id.
    xOperationFailedHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xOperationFailedHelper.type ();
  }

}
