/*
 * Keeps an sDwdmCardConfig in a public value field for Streamable passing; reading replaces the
 * field with a new decoded object, and writing and type lookup use sDwdmCardConfigHelper.
 */
package sellatix.cms.idl.Dwdm;

public final class sDwdmCardConfigHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Dwdm.sDwdmCardConfig value = null;

  public sDwdmCardConfigHolder ()
  {
  }

  public sDwdmCardConfigHolder (sellatix.cms.idl.Dwdm.sDwdmCardConfig initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Dwdm.sDwdmCardConfigHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Dwdm.sDwdmCardConfigHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Dwdm.sDwdmCardConfigHelper.type ();
  }

}
