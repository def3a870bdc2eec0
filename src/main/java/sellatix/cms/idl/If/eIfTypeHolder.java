/*
 * Wraps a mutable eIfType so it can be passed as an out or inout argument, delegating reading,
 * writing and the TypeCode to eIfTypeHelper.
 */
package sellatix.cms.idl.If;

public final class eIfTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public eIfType value;
  
  public eIfTypeHolder ()
  {
  } // ctor

  public eIfTypeHolder (eIfType initialValue)
  {
    value = initialValue;
  } // ctor
  
  public org.omg.CORBA.TypeCode _type ()
  {
    return eIfTypeHelper.type ();
  } // _type

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = eIfTypeHelper.read (istream);
  } // _read

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    eIfTypeHelper.write (ostream, value);
  } // _write

} // class eIfTypeHolder
