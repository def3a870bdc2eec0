/*
 * Mutable wrapper for an eUdcRate used as an out or inout argument, delegating all stream work to
 * eUdcRateHelper.
 */
package sellatix.cms.idl.If;

public final class eUdcRateHolder implements org.omg.CORBA.portable.Streamable
{
  public eUdcRate value;
  
  public eUdcRateHolder ()
  {
  } // ctor

  public eUdcRateHolder (eUdcRate initialValue)
  {
    value = initialValue;
  } // ctor
  
  public org.omg.CORBA.TypeCode _type ()
  {
    return eUdcRateHelper.type ();
  } // _type

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = eUdcRateHelper.read (istream);
  } // _read

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    eUdcRateHelper.write (ostream, value);
  } // _write

} // class eUdcRateHolder
