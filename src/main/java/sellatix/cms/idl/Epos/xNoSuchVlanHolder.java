/*
 * Streamable wrapper holding one xNoSuchVlan in value, which is null by default. _read and _write
 * call the helper's read and write.
 */
package sellatix.cms.idl.Epos;


public final class xNoSuchVlanHolder implements org.omg.CORBA.portable.Streamable
{
  public xNoSuchVlan value = null;

  public xNoSuchVlanHolder ()
  {
  }

  public xNoSuchVlanHolder (xNoSuchVlan initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xNoSuchVlanHelper.type ();
  }


  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xNoSuchVlanHelper.read (i);
  }


  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xNoSuchVlanHelper.write (o, value);
  }

}
