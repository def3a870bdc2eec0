/*
 * Carries one sL2scEtherPortInfo as a mutable value for out and inout parameters, passing
 * TypeCode, reading and writing to sL2scEtherPortInfoHelper.
 */
package sellatix.cms.idl.EtherMedia;

public final class sL2scEtherPortInfoHolder
  implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.EtherMedia.sL2scEtherPortInfo value;

  public sL2scEtherPortInfoHolder()
  {
  }

  public sL2scEtherPortInfoHolder(sellatix.cms.idl.EtherMedia.sL2scEtherPortInfo value)
  {
    this.value = value;
  } 

  public org.omg.CORBA.TypeCode _type()
  {
    return sL2scEtherPortInfoHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream istream)
  {
    // Replaces value with a new struct instead of updating the old one.
    value = sellatix.cms.idl.EtherMedia.sL2scEtherPortInfoHelper.read(istream);
  }

  public void _write(org.omg.CORBA.portable.OutputStream ostream)
  {
    // A null value throws NullPointerException in the helper.
    sellatix.cms.idl.EtherMedia.sL2scEtherPortInfoHelper.write(ostream, value);
  }

}
