/*
 * Carries a Root reference as an out or inout parameter; _read, _write and _type all delegate to
 * RootHelper, and value is null until set or read.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class RootHolder implements Streamable
{
  public sellatix.cms.idl.Node.Root value = null;

  public RootHolder ()
  {
  }

  public RootHolder (sellatix.cms.idl.Node.Root initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = sellatix.cms.idl.Node.RootHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    sellatix.cms.idl.Node.RootHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return sellatix.cms.idl.Node.RootHelper.type ();
  }

}
