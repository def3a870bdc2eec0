/*
 * Lets an sPassThruAttributes be passed as a CORBA out or inout argument. _read swaps in a newly
 * decoded struct, while _write and _type defer to sPassThruAttributesHelper.
 */
package sellatix.cms.idl.Dwdm;


public final class sPassThruAttributesHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Dwdm.sPassThruAttributes value = null;

  public sPassThruAttributesHolder ()
  {
  }

  public sPassThruAttributesHolder (sellatix.cms.idl.Dwdm.sPassThruAttributes initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Dwdm.sPassThruAttributesHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Dwdm.sPassThruAttributesHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Dwdm.sPassThruAttributesHelper.type ();
  }

}
