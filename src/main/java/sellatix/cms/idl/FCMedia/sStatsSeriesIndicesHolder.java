/*
 * Wraps a short array of series indices as a Streamable, delegating _read, _write and _type to
 * sStatsSeriesIndicesHelper; value starts null, and _read replaces it with a newly allocated
 * array.
 */
package sellatix.cms.idl.FCMedia;

public final class sStatsSeriesIndicesHolder implements org.omg.CORBA.portable.Streamable
{
  public short value[] = null;

  public sStatsSeriesIndicesHolder ()
  {
  }

  public sStatsSeriesIndicesHolder (short[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.FCMedia.sStatsSeriesIndicesHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.FCMedia.sStatsSeriesIndicesHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.FCMedia.sStatsSeriesIndicesHelper.type ();
  }

}
