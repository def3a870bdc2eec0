/*
 * Wraps one sFCStats as a Streamable whose _read, _write and _type delegate to sFCStatsHelper;
 * value starts null, and _read replaces it with a newly read object.
 */
package sellatix.cms.idl.FCMedia;

public final class sFCStatsHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.FCMedia.sFCStats value = null;

  public sFCStatsHolder ()
  {
  }

  public sFCStatsHolder (sellatix.cms.idl.FCMedia.sFCStats initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.FCMedia.sFCStatsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.FCMedia.sFCStatsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.FCMedia.sFCStatsHelper.type ();
  }

}
