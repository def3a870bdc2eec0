/*
 * Carries a SonetFactory reference for out and inout parameters; its stream and type methods
 * delegate to SonetFactoryHelper, so a read value is narrowed before being stored.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.portable.Streamable;

public final class SonetFactoryHolder implements Streamable
{
  public SonetFactory value = null;

  public SonetFactoryHolder ()
  {
  }

  public SonetFactoryHolder (SonetFactory initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = SonetFactoryHelper.read(i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    SonetFactoryHelper.write(o,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return SonetFactoryHelper.type();
  }

}
