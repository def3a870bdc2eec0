/*
 * Carries a short[] vcatMemNumList for out and inout CORBA arguments, delegating streaming and the
 * TypeCode to vcatMemNumListHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class vcatMemNumListHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set; _write reads the array's length, so it must hold an array, even an empty one.
   */
  public short[] value = null;

  public vcatMemNumListHolder ()
  {
  }

  public vcatMemNumListHolder (short[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.SonetTopology.vcatMemNumListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.vcatMemNumListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetTopology.vcatMemNumListHelper.type ();
  }

}
