/*
 * Holds one ePST for CORBA out and inout arguments and passes _read, _write and _type on to
 * ePSTHelper. value starts null and must be set before _write.
 */
package sellatix.cms.idl.Common;

public final class ePSTHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Common.ePST value = null;

  public ePSTHolder ()
  {
  }

  public ePSTHolder (sellatix.cms.idl.Common.ePST initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Common.ePSTHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Common.ePSTHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Common.ePSTHelper.type ();
  }

}
