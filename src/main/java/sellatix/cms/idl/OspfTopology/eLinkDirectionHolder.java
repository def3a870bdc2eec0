/*
 * Holder that lets eLinkDirection be passed as an out or inout parameter. Reading, writing and
 * reporting its type are all done by eLinkDirectionHelper.
 */
package sellatix.cms.idl.OspfTopology;

public final class eLinkDirectionHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts as null with the no-argument constructor and is filled in by _read or by the caller.
   */
  public sellatix.cms.idl.OspfTopology.eLinkDirection value;

  public eLinkDirectionHolder ()
  {
  }
  public eLinkDirectionHolder (final sellatix.cms.idl.OspfTopology.eLinkDirection initial)
  {
    value = initial;
  }

  public void _read (final org.omg.CORBA.portable.InputStream in)
  {
    value = sellatix.cms.idl.OspfTopology.eLinkDirectionHelper.read (in);
  }

  public void _write (final org.omg.CORBA.portable.OutputStream out)
  {
    // Fails if value is still null, since the helper reads its ordinal.
    sellatix.cms.idl.OspfTopology.eLinkDirectionHelper.write (out, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.OspfTopology.eLinkDirectionHelper.type ();
  }
}
