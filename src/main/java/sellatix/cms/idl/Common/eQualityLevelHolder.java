/*
 * Carries one eQualityLevel for CORBA out and inout parameters. The ORB fills or sends the public
 * value field through _read and _write, which both delegate to eQualityLevelHelper, so value must
 * be set before _write.
 */
package sellatix.cms.idl.Common;

public final class eQualityLevelHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Common.eQualityLevel value = null;

  public eQualityLevelHolder ()
  {
  }

  public eQualityLevelHolder (sellatix.cms.idl.Common.eQualityLevel initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Common.eQualityLevelHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Common.eQualityLevelHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Common.eQualityLevelHelper.type ();
  }

}
