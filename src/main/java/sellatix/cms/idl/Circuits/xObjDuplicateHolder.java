/*
 * Streamable holder for one xObjDuplicate; _read, _write and _type all delegate to
 * xObjDuplicateHelper, so the wire layout is the ID followed by the message.
 */
package sellatix.cms.idl.Circuits;

public final class xObjDuplicateHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until a constructor or _read sets it.
   */
  public sellatix.cms.idl.Circuits.xObjDuplicate value = null;

  public xObjDuplicateHolder ()
  {
  }

  public xObjDuplicateHolder (sellatix.cms.idl.Circuits.xObjDuplicate initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Circuits.xObjDuplicateHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Circuits.xObjDuplicateHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Circuits.xObjDuplicateHelper.type ();
  }

}
