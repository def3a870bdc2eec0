/*
 * Holds one eSST so a CORBA operation can pass it through an out or inout argument, with _read,
 * _write and _type passed on to eSSTHelper. value must be non-null before _write.
 */
package sellatix.cms.idl.Common;

public final class eSSTHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Common.eSST value = null;

  public eSSTHolder ()
  {
  }

  public eSSTHolder (sellatix.cms.idl.Common.eSST initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Common.eSSTHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Common.eSSTHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Common.eSSTHelper.type ();
  }

}
