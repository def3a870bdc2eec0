/*
 * Holds a General reference for out and inout arguments, reading and writing it through
 * GeneralHelper.
 */
package sellatix.cms.idl.VirtualTrunk;

public final class GeneralHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until it is set by the constructor or by _read.
   */
  public sellatix.cms.idl.VirtualTrunk.General value = null;

  public GeneralHolder ()
  {
  }

  public GeneralHolder (sellatix.cms.idl.VirtualTrunk.General initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.VirtualTrunk.GeneralHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.VirtualTrunk.GeneralHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.VirtualTrunk.GeneralHelper.type ();
  }

}
