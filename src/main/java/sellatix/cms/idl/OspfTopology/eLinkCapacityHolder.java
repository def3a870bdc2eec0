/*
 * Mutable box that carries an eLinkCapacity through out and inout parameters. Its stream and type
 * methods all delegate to eLinkCapacityHelper.
 */
package sellatix.cms.idl.OspfTopology;

public final class eLinkCapacityHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Must be set before _write, because the helper calls value() on it.
   */
  public sellatix.cms.idl.OspfTopology.eLinkCapacity value;

  public eLinkCapacityHolder ()
  {
  }
  public eLinkCapacityHolder (final sellatix.cms.idl.OspfTopology.eLinkCapacity initial)
  {
    value = initial;
  }

  public void _read (final org.omg.CORBA.portable.InputStream in)
  {
    // Replaces the held value with the instance decoded from the stream.
    value = sellatix.cms.idl.OspfTopology.eLinkCapacityHelper.read (in);
  }

  public void _write (final org.omg.CORBA.portable.OutputStream out)
  {
    sellatix.cms.idl.OspfTopology.eLinkCapacityHelper.write (out, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.OspfTopology.eLinkCapacityHelper.type ();
  }
}
