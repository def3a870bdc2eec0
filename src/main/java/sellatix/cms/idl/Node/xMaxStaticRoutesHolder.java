/*
 * Gives xMaxStaticRoutes a mutable box for CORBA out and inout arguments. _read, _write and _type
 * forward to xMaxStaticRoutesHelper, so the holder itself has no encoding logic.
 */
package sellatix.cms.idl.Node;


// Maximum number of static routes has been reached.
public final class xMaxStaticRoutesHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Node.xMaxStaticRoutes value = null;

  public xMaxStaticRoutesHolder ()
  {
  }

  public xMaxStaticRoutesHolder (sellatix.cms.idl.Node.xMaxStaticRoutes initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Overwrites value with the newly decoded exception.
    value = sellatix.cms.idl.Node.xMaxStaticRoutesHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Node.xMaxStaticRoutesHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Node.xMaxStaticRoutesHelper.type ();
  }

}
