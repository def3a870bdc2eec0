/*
 * Holds a single sPhysicalStats for out and inout parameters, delegating _read, _write and _type
 * to sPhysicalStatsHelper.
 */
package sellatix.cms.idl.SonetMedia;


// This structure models the physical statistics of a media facility

public final class sPhysicalStatsHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetMedia.sPhysicalStats value = null;

  public sPhysicalStatsHolder ()
  {
  }

  public sPhysicalStatsHolder (sellatix.cms.idl.SonetMedia.sPhysicalStats initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = sellatix.cms.idl.SonetMedia.sPhysicalStatsHelper.read (istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    // With the default constructor, value stays null until it is set or read, and writing it then
    // throws NullPointerException inside the helper.
    sellatix.cms.idl.SonetMedia.sPhysicalStatsHelper.write (ostream, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetMedia.sPhysicalStatsHelper.type ();
  }

}
