/*
 * Streamable holder for an sNodeSetupPort array, so a whole list can be an out or inout argument;
 * it forwards decoding, encoding and its alias TypeCode to sNodeSetupPortListHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class sNodeSetupPortListHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.OpticsTopology.sNodeSetupPort value[] = null;

  public sNodeSetupPortListHolder ()
  {
  }

  public sNodeSetupPortListHolder (sellatix.cms.idl.OpticsTopology.sNodeSetupPort[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a newly allocated array sized by the count on the wire.
    value = sellatix.cms.idl.OpticsTopology.sNodeSetupPortListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.OpticsTopology.sNodeSetupPortListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.OpticsTopology.sNodeSetupPortListHelper.type ();
  }

}
