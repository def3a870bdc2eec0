/*
 * Wraps one xVcatNotReconfigurable so it can travel as a CORBA out or inout argument or inside an
 * Any; its type, reading and writing all go through xVcatNotReconfigurableHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class xVcatNotReconfigurableHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetTopology.xVcatNotReconfigurable value = null;

  public xVcatNotReconfigurableHolder ()
  {
  }

  public xVcatNotReconfigurableHolder (final sellatix.cms.idl.SonetTopology.xVcatNotReconfigurable initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetTopology.xVcatNotReconfigurableHelper.type ();
  }

  /**
   * Replaces value with the instance just read, discarding whatever it held.
   */
  public void _read (final org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.SonetTopology.xVcatNotReconfigurableHelper.read (i);
  }

  public void _write (final org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.xVcatNotReconfigurableHelper.write (o,value);
  }
}
