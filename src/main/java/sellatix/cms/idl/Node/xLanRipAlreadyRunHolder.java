/*
 * Holds an xLanRipAlreadyRun for CORBA out and inout parameters. _read and _write delegate all
 * encoding to xLanRipAlreadyRunHelper, and _type returns its TypeCode.
 */
package sellatix.cms.idl.Node;


// LAN-side RIP is already running.
public final class xLanRipAlreadyRunHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Node.xLanRipAlreadyRun value = null;

  public xLanRipAlreadyRunHolder ()
  {
  }

  public xLanRipAlreadyRunHolder (sellatix.cms.idl.Node.xLanRipAlreadyRun initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Node.xLanRipAlreadyRunHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // A null value still writes the ID, since the helper ignores the value.
    sellatix.cms.idl.Node.xLanRipAlreadyRunHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Node.xLanRipAlreadyRunHelper.type ();
  }

}
