/*
 * Mutable wrapper that lets an xNoSuchStatsId travel as a CORBA out or inout parameter. All
 * marshalling and the TypeCode come from xNoSuchStatsIdHelper.
 */
package sellatix.cms.idl.FCMedia;

public final class xNoSuchStatsIdHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null unless it is given to the constructor or filled by _read.
   */
  public sellatix.cms.idl.FCMedia.xNoSuchStatsId value = null;

  public xNoSuchStatsIdHolder ()
  {
  }

  public xNoSuchStatsIdHolder (sellatix.cms.idl.FCMedia.xNoSuchStatsId initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.FCMedia.xNoSuchStatsIdHelper.read(i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.FCMedia.xNoSuchStatsIdHelper.write(o,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.FCMedia.xNoSuchStatsIdHelper.type();
  }

}
