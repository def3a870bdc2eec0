/*
 * Wraps an xMaxTunnels for use as a CORBA out or inout argument, delegating _read, _write and
 * _type to xMaxTunnelsHelper.
 */
package sellatix.cms.idl.Node;


// Maximum number of tunnels has been reached.
public final class xMaxTunnelsHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Node.xMaxTunnels value = null;

  public xMaxTunnelsHolder ()
  {
  }

  public xMaxTunnelsHolder (sellatix.cms.idl.Node.xMaxTunnels initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Node.xMaxTunnelsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // The helper writes only the ID, so a null value still produces valid output.
    sellatix.cms.idl.Node.xMaxTunnelsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Node.xMaxTunnelsHelper.type ();
  }

}
