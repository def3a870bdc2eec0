/*
 * Box that carries an eLinkPhysicalType through out and inout parameters. It delegates marshalling
 * and its TypeCode to eLinkPhysicalTypeHelper.
 */
package sellatix.cms.idl.OspfTopology;

public final class eLinkPhysicalTypeHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Public and mutable; the callee sets it and the caller reads it after the call.
   */
  public sellatix.cms.idl.OspfTopology.eLinkPhysicalType value;

  public eLinkPhysicalTypeHolder ()
  {
  }
  public eLinkPhysicalTypeHolder (final sellatix.cms.idl.OspfTopology.eLinkPhysicalType initial)
  {
    value = initial;
  }

  public void _read (final org.omg.CORBA.portable.InputStream in)
  {
    value = sellatix.cms.idl.OspfTopology.eLinkPhysicalTypeHelper.read (in);
  }

  public void _write (final org.omg.CORBA.portable.OutputStream out)
  {
    // Requires a non-null value, because the helper reads its ordinal before writing.
    sellatix.cms.idl.OspfTopology.eLinkPhysicalTypeHelper.write (out, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.OspfTopology.eLinkPhysicalTypeHelper.type ();
  }
}
