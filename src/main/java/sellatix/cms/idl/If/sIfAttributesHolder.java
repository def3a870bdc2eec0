/*
 * Mutable wrapper for an sIfAttributes struct used as an out or inout argument. Its Streamable
 * methods delegate to sIfAttributesHelper.
 */
package sellatix.cms.idl.If;

public final class sIfAttributesHolder implements org.omg.CORBA.portable.Streamable
{
  public sIfAttributes value;
  
  public sIfAttributesHolder ()
  {
  } // ctor

  public sIfAttributesHolder (sIfAttributes initialValue)
  {
    value = initialValue;
  } // ctor
  
  public org.omg.CORBA.TypeCode _type ()
  {
    return sIfAttributesHelper.type ();
  } // _type

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = sIfAttributesHelper.read (istream);
  } // _read

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    sIfAttributesHelper.write (ostream, value);
  } // _write

} // class sIfAttributesHolder
