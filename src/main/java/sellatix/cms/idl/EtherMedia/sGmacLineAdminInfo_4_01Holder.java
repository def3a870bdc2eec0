/*
 * Wraps one sGmacLineAdminInfo_4_01 in a mutable holder of the kind CORBA uses for out and inout
 * parameters, handing TypeCode, reading and writing to sGmacLineAdminInfo_4_01Helper.
 */
package sellatix.cms.idl.EtherMedia;

public final class sGmacLineAdminInfo_4_01Holder
  implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.EtherMedia.sGmacLineAdminInfo_4_01 value;

  public sGmacLineAdminInfo_4_01Holder()
  {
  }

  public sGmacLineAdminInfo_4_01Holder(sellatix.cms.idl.EtherMedia.sGmacLineAdminInfo_4_01 value)
  {
    this.value = value;
  } 

  public org.omg.CORBA.TypeCode _type()
  {
    return sellatix.cms.idl.EtherMedia.sGmacLineAdminInfo_4_01Helper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream istream)
  {
    // Replaces value with a newly decoded struct rather than filling the existing one.
    value = sellatix.cms.idl.EtherMedia.sGmacLineAdminInfo_4_01Helper.read(istream);
  }

  public void _write(org.omg.CORBA.portable.OutputStream ostream)
  {
    // A null value makes the helper's write throw NullPointerException.
    sellatix.cms.idl.EtherMedia.sGmacLineAdminInfo_4_01Helper.write(ostream, value);
  }

}
