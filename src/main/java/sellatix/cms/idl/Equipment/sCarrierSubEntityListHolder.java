/*
 * Holds an eEqType array in a mutable Streamable box for out and inout arguments; _read replaces
 * the array, and _write and _type delegate to sCarrierSubEntityListHelper.
 */
package sellatix.cms.idl.Equipment;

public final class sCarrierSubEntityListHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set or read; _write fails on a null array when the helper takes its length.
   */
  public sellatix.cms.idl.Equipment.eEqType value[] = null;

  public sCarrierSubEntityListHolder ()
  {
  }

  public sCarrierSubEntityListHolder (sellatix.cms.idl.Equipment.eEqType[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Equipment.sCarrierSubEntityListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Equipment.sCarrierSubEntityListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Equipment.sCarrierSubEntityListHelper.type ();
  }

}
