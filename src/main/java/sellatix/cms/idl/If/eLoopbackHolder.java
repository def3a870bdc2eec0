/*
 * Mutable wrapper for an eLoopback used as an out or inout argument. Reading, writing and the
 * TypeCode are all delegated to eLoopbackHelper.
 */
package sellatix.cms.idl.If;

public final class eLoopbackHolder implements org.omg.CORBA.portable.Streamable
{
  public eLoopback value;
  
  public eLoopbackHolder ()
  {
  } // ctor

  public eLoopbackHolder (eLoopback initialValue)
  {
    value = initialValue;
  } // ctor
  
  public org.omg.CORBA.TypeCode _type ()
  {
    return eLoopbackHelper.type ();
  } // _type

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = eLoopbackHelper.read (istream);
  } // _read

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    eLoopbackHelper.write (ostream, value);
  } // _write

} // class eLoopbackHolder
