/*
 * Holds one xInvalidCircuitName so the ORB can marshal it through the Streamable interface; each
 * operation delegates to xInvalidCircuitNameHelper.
 */
package sellatix.cms.idl.Circuits;

public final class xInvalidCircuitNameHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Circuits.xInvalidCircuitName value = null;

  public xInvalidCircuitNameHolder ()
  {
  }

  public xInvalidCircuitNameHolder (sellatix.cms.idl.Circuits.xInvalidCircuitName initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a new instance; a mismatched ID throws MARSHAL and leaves value
    // unchanged.
    value = sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.type ();
  }

}
