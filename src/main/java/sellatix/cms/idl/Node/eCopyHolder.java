/*
 * Streamable wrapper giving eCopy out and inout parameter support: _read overwrites value from the
 * stream and _write sends it, both through eCopyHelper.
 */
package sellatix.cms.idl.Node;

public final class eCopyHolder implements org.omg.CORBA.portable.Streamable
{
  public eCopy value = null;

  public eCopyHolder ()
  {
  }

  public eCopyHolder (eCopy initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Node.eCopyHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Node.eCopyHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Node.eCopyHelper.type ();
  }

}
