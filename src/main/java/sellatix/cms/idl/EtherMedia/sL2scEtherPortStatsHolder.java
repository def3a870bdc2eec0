/*
 * Holds one sL2scEtherPortStats for out and inout parameters, delegating TypeCode, reading and
 * writing to sL2scEtherPortStatsHelper.
 */
package sellatix.cms.idl.EtherMedia;

public final class sL2scEtherPortStatsHolder
  implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.EtherMedia.sL2scEtherPortStats value;

  public sL2scEtherPortStatsHolder()
  {
  }

  public sL2scEtherPortStatsHolder(sellatix.cms.idl.EtherMedia.sL2scEtherPortStats value)
  {
    this.value = value;
  } 

  public org.omg.CORBA.TypeCode _type()
  {
    return sL2scEtherPortStatsHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream istream)
  {
    // Replaces value with a newly decoded struct of all 23 counters.
    value = sellatix.cms.idl.EtherMedia.sL2scEtherPortStatsHelper.read(istream);
  }

  public void _write(org.omg.CORBA.portable.OutputStream ostream)
  {
    // A null value throws NullPointerException in the helper.
    sellatix.cms.idl.EtherMedia.sL2scEtherPortStatsHelper.write(ostream, value);
  }
}
