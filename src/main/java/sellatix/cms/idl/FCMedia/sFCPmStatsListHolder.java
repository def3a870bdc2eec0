package sellatix.cms.idl.FCMedia;

/**
 * Streamable wrapper around an sFCPmStats array passed as one sFCPmStatsList. _read swaps in a new
 * array sized from the stream's count, and the rest delegates to sFCPmStatsListHelper.
 */
public final class sFCPmStatsListHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.FCMedia.sFCPmStats value[] = null;

  public sFCPmStatsListHolder()
  {
  }

  public sFCPmStatsListHolder(sellatix.cms.idl.FCMedia.sFCPmStats[] initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.FCMedia.sFCPmStatsListHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.FCMedia.sFCPmStatsListHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sellatix.cms.idl.FCMedia.sFCPmStatsListHelper.type();
  }

}
