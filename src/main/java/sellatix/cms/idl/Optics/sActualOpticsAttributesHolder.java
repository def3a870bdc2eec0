/*
 * Holder for sActualOpticsAttributes as an out or inout argument; its Streamable methods forward
 * reading, writing and the TypeCode to sActualOpticsAttributesHelper.
 */
package sellatix.cms.idl.Optics;

// /Optic Interface
public final class sActualOpticsAttributesHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null by default, so it must be assigned before _write, which reads power straight off it.
   */
  public sellatix.cms.idl.Optics.sActualOpticsAttributes value = null;

  public sActualOpticsAttributesHolder ()
  {
  }

  public sActualOpticsAttributesHolder (sellatix.cms.idl.Optics.sActualOpticsAttributes initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Optics.sActualOpticsAttributesHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Optics.sActualOpticsAttributesHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Optics.sActualOpticsAttributesHelper.type ();
  }

}
