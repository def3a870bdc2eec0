/*
 * Holds an eDataRate array in a public field so it can be passed as a Streamable; _read replaces
 * the field with a newly decoded array, while _write and _type defer to sClientDataRateListHelper.
 */
package sellatix.cms.idl.Dwdm;

public final class sClientDataRateListHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Dwdm.eDataRate[] value = null;

  public sClientDataRateListHolder ()
  {
  }

  public sClientDataRateListHolder (sellatix.cms.idl.Dwdm.eDataRate[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Dwdm.sClientDataRateListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Dwdm.sClientDataRateListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Dwdm.sClientDataRateListHelper.type ();
  }

}
