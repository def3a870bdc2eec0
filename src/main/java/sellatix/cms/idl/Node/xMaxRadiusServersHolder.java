/*
 * Boxes an xMaxRadiusServers for CORBA out and inout parameters, starting as null. All encoding,
 * decoding and TypeCode lookup goes through xMaxRadiusServersHelper.
 */
package sellatix.cms.idl.Node;


// Maximum number of Radius servers has been reached.
public final class xMaxRadiusServersHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Node.xMaxRadiusServers value = null;

  public xMaxRadiusServersHolder ()
  {
  }

  public xMaxRadiusServersHolder (sellatix.cms.idl.Node.xMaxRadiusServers initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Node.xMaxRadiusServersHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // With value still null this writes the ID anyway, because the helper never reads value.
    sellatix.cms.idl.Node.xMaxRadiusServersHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Node.xMaxRadiusServersHelper.type ();
  }

}
