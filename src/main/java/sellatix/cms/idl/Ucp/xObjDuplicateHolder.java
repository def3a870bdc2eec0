/*
 * Holds one xObjDuplicate in a mutable field as a Streamable, passing reading, writing and
 * TypeCode lookup to xObjDuplicateHelper.
 */
package sellatix.cms.idl.Ucp;

public final class xObjDuplicateHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Ucp.xObjDuplicate value = null;

  public xObjDuplicateHolder ()
  {
  }

  public xObjDuplicateHolder (sellatix.cms.idl.Ucp.xObjDuplicate initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Ucp.xObjDuplicateHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // value must be non-null, because write reads value.message.
    sellatix.cms.idl.Ucp.xObjDuplicateHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Ucp.xObjDuplicateHelper.type ();
  }

}
