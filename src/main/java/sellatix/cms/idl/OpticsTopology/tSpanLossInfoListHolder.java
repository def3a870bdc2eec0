/*
 * Wraps an sSpanLossInfo array as a Streamable so the ORB can pass it as an out or inout argument.
 * Reading, writing and type lookup all delegate to tSpanLossInfoListHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class tSpanLossInfoListHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.OpticsTopology.sSpanLossInfo value[] = null;

  public tSpanLossInfoListHolder ()
  {
  }

  public tSpanLossInfoListHolder (sellatix.cms.idl.OpticsTopology.sSpanLossInfo[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // The old array is replaced by a newly read one, not filled in place.
    value = sellatix.cms.idl.OpticsTopology.tSpanLossInfoListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.OpticsTopology.tSpanLossInfoListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.OpticsTopology.tSpanLossInfoListHelper.type ();
  }

}
