/*
 * Wraps one General reference so it can be passed as an out or inout parameter, handing its
 * TypeCode and marshalling to GeneralHelper.
 */
package sellatix.cms.idl.IosConfig;

public final class GeneralHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * May be null, in which case _write passes null on to GeneralHelper.write.
   */
  public sellatix.cms.idl.IosConfig.General value;
  public GeneralHolder()
  {
  }
  public GeneralHolder(sellatix.cms.idl.IosConfig.General initial)
  {
    value = initial;
  }
  public org.omg.CORBA.TypeCode _type()
  {
    return sellatix.cms.idl.IosConfig.GeneralHelper.type();
  }
  public void _read(org.omg.CORBA.portable.InputStream istream)
  {
    value = sellatix.cms.idl.IosConfig.GeneralHelper.read(istream);
  }
  public void _write(org.omg.CORBA.portable.OutputStream ostream)
  {
    sellatix.cms.idl.IosConfig.GeneralHelper.write(ostream,value);
  }
}
