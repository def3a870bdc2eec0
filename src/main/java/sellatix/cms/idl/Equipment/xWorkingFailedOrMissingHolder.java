/*
 * Wraps one xWorkingFailedOrMissing in value for CORBA out and inout passing; reading, writing and
 * the TypeCode come from xWorkingFailedOrMissingHelper.
 */
package sellatix.cms.idl.Equipment;

public final class xWorkingFailedOrMissingHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Equipment.xWorkingFailedOrMissing value = null;

  public xWorkingFailedOrMissingHolder ()
  {
  }

  public xWorkingFailedOrMissingHolder (sellatix.cms.idl.Equipment.xWorkingFailedOrMissing initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Each successful read produces a new instance; a wrong ID throws MARSHAL before the
    // assignment happens.
    value = sellatix.cms.idl.Equipment.xWorkingFailedOrMissingHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // Only the ID goes on the stream, so value may be null here.
    sellatix.cms.idl.Equipment.xWorkingFailedOrMissingHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Equipment.xWorkingFailedOrMissingHelper.type ();
  }

}
