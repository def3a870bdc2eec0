/*
 * Holds one sCircuitId so it can be passed as a CORBA out or inout argument. _read replaces value
 * with a decoded struct, and _write and _type delegate to sCircuitIdHelper.
 */
package sellatix.cms.idl.Circuits;

public final class sCircuitIdHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Circuits.sCircuitId value = null;

  public sCircuitIdHolder ()
  {
  }

  public sCircuitIdHolder (sellatix.cms.idl.Circuits.sCircuitId initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Circuits.sCircuitIdHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Circuits.sCircuitIdHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Circuits.sCircuitIdHelper.type ();
  }

}
