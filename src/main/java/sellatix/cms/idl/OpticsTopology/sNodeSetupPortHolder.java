/*
 * Streamable wrapper that lets an sNodeSetupPort be passed as an out or inout parameter; _read,
 * _write and _type all go through sNodeSetupPortHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class sNodeSetupPortHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.OpticsTopology.sNodeSetupPort value = null;

  public sNodeSetupPortHolder ()
  {
  }

  public sNodeSetupPortHolder (sellatix.cms.idl.OpticsTopology.sNodeSetupPort initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Each _read swaps in a new struct, so references to the previous value keep the old contents.
    value = sellatix.cms.idl.OpticsTopology.sNodeSetupPortHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.OpticsTopology.sNodeSetupPortHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.OpticsTopology.sNodeSetupPortHelper.type ();
  }

}
