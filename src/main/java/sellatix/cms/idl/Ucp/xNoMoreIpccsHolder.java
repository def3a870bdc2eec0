/*
 * Streamable wrapper around one xNoMoreIpccs. It delegates every stream and type operation to
 * xNoMoreIpccsHelper.
 */
package sellatix.cms.idl.Ucp;


// no more resources of the type requested are available
public final class xNoMoreIpccsHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Left null by the no-argument constructor. It must be set before _write, which reads
   * value.message.
   */
  public sellatix.cms.idl.Ucp.xNoMoreIpccs value = null;

  public xNoMoreIpccsHolder ()
  {
  }

  public xNoMoreIpccsHolder (sellatix.cms.idl.Ucp.xNoMoreIpccs initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Ucp.xNoMoreIpccsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Ucp.xNoMoreIpccsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Ucp.xNoMoreIpccsHelper.type ();
  }

}
