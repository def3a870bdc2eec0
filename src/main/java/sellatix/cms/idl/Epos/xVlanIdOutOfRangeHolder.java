/*
 * Holder for passing xVlanIdOutOfRange as a Streamable. value starts null, and reading and writing
 * are delegated to the helper, which carries only the id.
 */
package sellatix.cms.idl.Epos;


public final class xVlanIdOutOfRangeHolder implements org.omg.CORBA.portable.Streamable
{
  public xVlanIdOutOfRange value = null;

  public xVlanIdOutOfRangeHolder ()
  {
  }

  public xVlanIdOutOfRangeHolder (xVlanIdOutOfRange initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xVlanIdOutOfRangeHelper.type ();
  }


  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xVlanIdOutOfRangeHelper.read (i);
  }


  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xVlanIdOutOfRangeHelper.write (o, value);
  }

}
