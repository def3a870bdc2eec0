/*
 * Mutable wrapper that lets a General reference act as a CORBA out or inout parameter; marshalling
 * goes through GeneralHelper.
 */
package sellatix.cms.idl.FCTrunk;

public final class GeneralHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set by the constructor or by _read.
   */
  public sellatix.cms.idl.FCTrunk.General value = null;

  public GeneralHolder ()
  {
  }

  public GeneralHolder (sellatix.cms.idl.FCTrunk.General initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.FCTrunk.GeneralHelper.read(i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.FCTrunk.GeneralHelper.write(o,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.FCTrunk.GeneralHelper.type();
  }

}
