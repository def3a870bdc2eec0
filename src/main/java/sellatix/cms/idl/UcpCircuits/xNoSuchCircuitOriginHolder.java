/*
 * Provides Streamable access to an xNoSuchCircuitOrigin value, delegating each read, write and
 * type request to xNoSuchCircuitOriginHelper.
 */
package sellatix.cms.idl.UcpCircuits;

public final class xNoSuchCircuitOriginHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.UcpCircuits.xNoSuchCircuitOrigin value = null;

  public xNoSuchCircuitOriginHolder ()
  {
  }

  public xNoSuchCircuitOriginHolder (sellatix.cms.idl.UcpCircuits.xNoSuchCircuitOrigin initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Each call overwrites value with a new exception decoded from the stream; a mismatched
    // repository id raises MARSHAL from the helper.
    value = sellatix.cms.idl.UcpCircuits.xNoSuchCircuitOriginHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.UcpCircuits.xNoSuchCircuitOriginHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.UcpCircuits.xNoSuchCircuitOriginHelper.type ();
  }

}
