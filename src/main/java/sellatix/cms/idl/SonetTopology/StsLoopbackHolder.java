/*
 * Carries an StsLoopback for out and inout parameters, reading and writing value through
 * StsLoopbackHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class StsLoopbackHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts as null, and _write passes whatever value it holds to StsLoopbackHelper.write.
   */
  public StsLoopback value = null;

  public StsLoopbackHolder ()
  {
  }

  public StsLoopbackHolder (StsLoopback initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = StsLoopbackHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    StsLoopbackHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return StsLoopbackHelper.type ();
  }

}
