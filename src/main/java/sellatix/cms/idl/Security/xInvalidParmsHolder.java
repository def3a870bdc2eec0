/*
 * Mutable Streamable holder for an xInvalidParms, with every operation delegated to the helper.
 */
package sellatix.cms.idl.Security;

public final class xInvalidParmsHolder implements org.omg.CORBA.portable.Streamable
{
  public xInvalidParms value = null;

  public xInvalidParmsHolder ()
  {
  }

  public xInvalidParmsHolder (xInvalidParms initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces the field with a fresh instance, or leaves it as it was if the helper throws
    // MARSHAL.
    value = xInvalidParmsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xInvalidParmsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xInvalidParmsHelper.type ();
  }

}
