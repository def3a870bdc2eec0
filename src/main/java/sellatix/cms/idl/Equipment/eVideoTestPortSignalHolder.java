/*
 * Holds one eVideoTestPortSignal in a mutable Streamable box for out and inout arguments, with
 * _read, _write and _type all delegating to eVideoTestPortSignalHelper.
 */
package sellatix.cms.idl.Equipment;

public final class eVideoTestPortSignalHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set or read; _read replaces it with the singleton that matches the decoded code.
   */
  public sellatix.cms.idl.Equipment.eVideoTestPortSignal value = null;

  public eVideoTestPortSignalHolder ()
  {
  }

  public eVideoTestPortSignalHolder (sellatix.cms.idl.Equipment.eVideoTestPortSignal initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Equipment.eVideoTestPortSignalHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Equipment.eVideoTestPortSignalHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Equipment.eVideoTestPortSignalHelper.type ();
  }

}
