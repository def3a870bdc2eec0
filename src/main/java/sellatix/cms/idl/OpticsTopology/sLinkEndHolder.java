/*
 * Streamable wrapper that lets an sLinkEnd be passed as an out or inout parameter; decoding,
 * encoding and TypeCode lookup are delegated to sLinkEndHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class sLinkEndHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.OpticsTopology.sLinkEnd value = null;

  public sLinkEndHolder ()
  {
  }

  public sLinkEndHolder (sellatix.cms.idl.OpticsTopology.sLinkEnd initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.OpticsTopology.sLinkEndHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // A null value reaches sLinkEndHelper.write, which dereferences it.
    sellatix.cms.idl.OpticsTopology.sLinkEndHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.OpticsTopology.sLinkEndHelper.type ();
  }

}
