/*
 * Holds an xAllRollsFailed for out and inout CORBA arguments, streaming it through
 * xAllRollsFailedHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class xAllRollsFailedHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * _write accepts null here, because the helper writes only the repository ID and never reads
   * this field.
   */
  public sellatix.cms.idl.SonetTopology.xAllRollsFailed value = null;

  public xAllRollsFailedHolder ()
  {
  }

  public xAllRollsFailedHolder (sellatix.cms.idl.SonetTopology.xAllRollsFailed initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.SonetTopology.xAllRollsFailedHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.xAllRollsFailedHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetTopology.xAllRollsFailedHelper.type ();
  }

}
