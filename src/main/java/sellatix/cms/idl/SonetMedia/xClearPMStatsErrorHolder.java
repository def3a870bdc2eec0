/*
 * Streamable holder for xClearPMStatsError; _read expects the repository id on the stream, and
 * _write emits only that id whatever value holds, even null, since the helper never reads value.
 */
package sellatix.cms.idl.SonetMedia;

public final class xClearPMStatsErrorHolder implements org.omg.CORBA.portable.Streamable
{
  public xClearPMStatsError value = null;

  public xClearPMStatsErrorHolder ()
  {
  }

  public xClearPMStatsErrorHolder (xClearPMStatsError initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xClearPMStatsErrorHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xClearPMStatsErrorHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xClearPMStatsErrorHelper.type ();
  }

}
