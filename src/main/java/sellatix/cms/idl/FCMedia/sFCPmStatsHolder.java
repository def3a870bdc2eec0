package sellatix.cms.idl.FCMedia;

/**
 * Streamable wrapper for one sFCPmStats. Reading replaces value with the decoded struct, and
 * writing and the TypeCode are delegated to sFCPmStatsHelper.
 */
public final class sFCPmStatsHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.FCMedia.sFCPmStats value = null;

  public sFCPmStatsHolder()
  {
  }

  public sFCPmStatsHolder(sellatix.cms.idl.FCMedia.sFCPmStats initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.FCMedia.sFCPmStatsHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.FCMedia.sFCPmStatsHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sellatix.cms.idl.FCMedia.sFCPmStatsHelper.type();
  }

}
