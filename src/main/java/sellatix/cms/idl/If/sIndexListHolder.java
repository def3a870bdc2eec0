/*
 * Mutable wrapper for an int array sIndexList, used as an out or inout argument, whose reading,
 * writing and TypeCode come from sIndexListHelper.
 */
package sellatix.cms.idl.If;

public final class sIndexListHolder implements org.omg.CORBA.portable.Streamable
{
  public int[] value;
  
  public sIndexListHolder ()
  {
  } // ctor

  public sIndexListHolder (int[] initialValue)
  {
    value = initialValue;
  } // ctor
  
  public org.omg.CORBA.TypeCode _type ()
  {
    return sIndexListHelper.type ();
  } // _type

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = sIndexListHelper.read (istream);
  } // _read

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    sIndexListHelper.write (ostream, value);
  } // _write

} // class sIndexListHolder
