/*
 * Holder letting xVlanNameTooLong act as a Streamable out or inout argument. _read and _write go
 * through the helper, and value defaults to null.
 */
package sellatix.cms.idl.Epos;


public final class xVlanNameTooLongHolder implements org.omg.CORBA.portable.Streamable
{
  public xVlanNameTooLong value = null;

  public xVlanNameTooLongHolder ()
  {
  }

  public xVlanNameTooLongHolder (xVlanNameTooLong initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xVlanNameTooLongHelper.type ();
  }


  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xVlanNameTooLongHelper.read (i);
  }


  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xVlanNameTooLongHelper.write (o, value);
  }

}
