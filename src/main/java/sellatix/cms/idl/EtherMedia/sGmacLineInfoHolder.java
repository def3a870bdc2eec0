/*
 * Holds one sGmacLineInfo for out and inout parameters, delegating TypeCode, reading and writing
 * to sGmacLineInfoHelper.
 */
package sellatix.cms.idl.EtherMedia;

public final class sGmacLineInfoHolder
  implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.EtherMedia.sGmacLineInfo value;

  public sGmacLineInfoHolder()
  {
  }

  public sGmacLineInfoHolder(sellatix.cms.idl.EtherMedia.sGmacLineInfo value)
  {
    this.value = value;
  } 

  public org.omg.CORBA.TypeCode _type()
  {
    return sellatix.cms.idl.EtherMedia.sGmacLineInfoHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream istream)
  {
    // Assigns a freshly decoded struct, replacing any earlier value.
    value = sellatix.cms.idl.EtherMedia.sGmacLineInfoHelper.read(istream);
  }

  public void _write(org.omg.CORBA.portable.OutputStream ostream)
  {
    // A null value throws NullPointerException in the helper.
    sellatix.cms.idl.EtherMedia.sGmacLineInfoHelper.write(ostream, value);
  }

}
