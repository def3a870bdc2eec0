/*
 * Mutable wrapper for an eOperStatus used as an out or inout argument. Its Streamable methods
 * delegate reading, writing and the TypeCode to eOperStatusHelper.
 */
package sellatix.cms.idl.If;

public final class eOperStatusHolder implements org.omg.CORBA.portable.Streamable
{
  public eOperStatus value;
  
  public eOperStatusHolder ()
  {
  } // ctor

  public eOperStatusHolder (eOperStatus initialValue)
  {
    value = initialValue;
  } // ctor
  
  public org.omg.CORBA.TypeCode _type ()
  {
    return eOperStatusHelper.type ();
  } // _type

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = eOperStatusHelper.read (istream);
  } // _read

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    eOperStatusHelper.write (ostream, value);
  } // _write

} // class eOperStatusHolder
