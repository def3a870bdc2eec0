/*
 * Streamable wrapper carrying one eGigEtherOptics for out and inout parameters, with marshalling
 * and its type code delegated to eGigEtherOpticsHelper.
 */
package sellatix.cms.idl.EtherMedia;

public final class eGigEtherOpticsHolder implements org.omg.CORBA.portable.Streamable
{
  public eGigEtherOptics value = null;

  public eGigEtherOpticsHolder ()
  {
  }

  public eGigEtherOpticsHolder (eGigEtherOptics initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = eGigEtherOpticsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // With value still at its default null, the helper's write throws NullPointerException.
    eGigEtherOpticsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eGigEtherOpticsHelper.type ();
  }

}
