/*
 * Mutable box for one eSpectrumGranularity used as an out or inout argument; its Streamable
 * methods all forward to eSpectrumGranularityHelper, so the encoding rules live in one place.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eSpectrumGranularityHolder
implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null after the no-argument constructor; it must be set before _write, which dereferences it.
   */
  public sellatix.cms.idl.OpticsTopology.eSpectrumGranularity value;
  public eSpectrumGranularityHolder ()
  {
  }
  public eSpectrumGranularityHolder(sellatix.cms.idl.OpticsTopology.eSpectrumGranularity initial)
  {
    value = initial;
  }
  public org.omg.CORBA.TypeCode _type () 
  {
    return sellatix.cms.idl.OpticsTopology.eSpectrumGranularityHelper.type ();
  }
  public void _read (org.omg.CORBA.portable.InputStream istream) 
  {
    value = sellatix.cms.idl.OpticsTopology.eSpectrumGranularityHelper.read (istream);
  }
  public void _write (org.omg.CORBA.portable.OutputStream ostream) 
  {
    sellatix.cms.idl.OpticsTopology.eSpectrumGranularityHelper.write (ostream, value);
  }
}
