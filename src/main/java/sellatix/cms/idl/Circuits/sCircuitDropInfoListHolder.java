/*
 * Holds an sCircuitDropInfo array so it can be passed as a CORBA out or inout argument. _read
 * replaces value with a newly decoded array, and _write and _type delegate to
 * sCircuitDropInfoListHelper.
 */
package sellatix.cms.idl.Circuits;

public final class sCircuitDropInfoListHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Must be non-null before _write, which reads value.length.
   */
  public sellatix.cms.idl.Circuits.sCircuitDropInfo[] value = null;

  public sCircuitDropInfoListHolder ()
  {
  }

  public sCircuitDropInfoListHolder (sellatix.cms.idl.Circuits.sCircuitDropInfo[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Circuits.sCircuitDropInfoListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Circuits.sCircuitDropInfoListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Circuits.sCircuitDropInfoListHelper.type ();
  }

}
