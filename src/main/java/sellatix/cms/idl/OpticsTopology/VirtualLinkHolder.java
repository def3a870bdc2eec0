/*
 * Carries a VirtualLink reference for out and inout parameters. _read and _write move value
 * through VirtualLinkHelper, and _type reports its TypeCode.
 */
package sellatix.cms.idl.OpticsTopology;

public final class VirtualLinkHolder
   implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.OpticsTopology.VirtualLink value;

  public VirtualLinkHolder()
  {
  }

  public VirtualLinkHolder(sellatix.cms.idl.OpticsTopology.VirtualLink initialValue)
  {
    value = initialValue;
  }

  /**
   * Replaces value with the reference read from the stream.
   */
  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.OpticsTopology.VirtualLinkHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.OpticsTopology.VirtualLinkHelper.write(o,value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sellatix.cms.idl.OpticsTopology.VirtualLinkHelper.type();
  }

}
