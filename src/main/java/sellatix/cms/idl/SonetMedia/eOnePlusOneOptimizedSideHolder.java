/*
 * Keeps an eOnePlusOneOptimizedSide in a public mutable field so it can serve as a CORBA out or
 * inout argument, with _read, _write and _type all delegated to the helper.
 */
package sellatix.cms.idl.SonetMedia;


/**
 * 1+1 optmized type (for OTN)
 */
public final class eOnePlusOneOptimizedSideHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetMedia.eOnePlusOneOptimizedSide value = null;

  public eOnePlusOneOptimizedSideHolder ()
  {
  }

  public eOnePlusOneOptimizedSideHolder (sellatix.cms.idl.SonetMedia.eOnePlusOneOptimizedSide initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // When an unknown code raises BAD_PARAM, the previous value stays.
    value = sellatix.cms.idl.SonetMedia.eOnePlusOneOptimizedSideHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetMedia.eOnePlusOneOptimizedSideHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetMedia.eOnePlusOneOptimizedSideHelper.type ();
  }

}
