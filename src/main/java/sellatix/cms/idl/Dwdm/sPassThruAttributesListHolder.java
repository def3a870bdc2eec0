package sellatix.cms.idl.Dwdm;


/**
 * Lets an sPassThruAttributes array be passed as a CORBA out or inout argument. _read replaces the
 * whole array with a newly decoded one, and _write and _type defer to
 * sPassThruAttributesListHelper.
 */
public final class sPassThruAttributesListHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Dwdm.sPassThruAttributes value[] = null;

  public sPassThruAttributesListHolder ()
  {
  }

  public sPassThruAttributesListHolder (sellatix.cms.idl.Dwdm.sPassThruAttributes[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Dwdm.sPassThruAttributesListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Dwdm.sPassThruAttributesListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Dwdm.sPassThruAttributesListHelper.type ();
  }

}
