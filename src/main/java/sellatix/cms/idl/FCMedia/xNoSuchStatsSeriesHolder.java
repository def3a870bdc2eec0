/*
 * Holder that lets CORBA out and inout parameters carry an xNoSuchStatsSeries. Its _read, _write
 * and _type each call the matching xNoSuchStatsSeriesHelper method.
 */
package sellatix.cms.idl.FCMedia;

public final class xNoSuchStatsSeriesHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts as null; it is set only by the one-argument constructor or by _read.
   */
  public sellatix.cms.idl.FCMedia.xNoSuchStatsSeries value = null;

  public xNoSuchStatsSeriesHolder ()
  {
  }

  public xNoSuchStatsSeriesHolder (sellatix.cms.idl.FCMedia.xNoSuchStatsSeries initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.FCMedia.xNoSuchStatsSeriesHelper.read(i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.FCMedia.xNoSuchStatsSeriesHelper.write(o,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.FCMedia.xNoSuchStatsSeriesHelper.type();
  }

}
