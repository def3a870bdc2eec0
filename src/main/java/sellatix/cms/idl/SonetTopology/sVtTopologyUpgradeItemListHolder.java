/*
 * Wraps a sVtTopologyUpgradeItem array in the public value field so the ORB can stream it through
 * Streamable; all three methods delegate to sVtTopologyUpgradeItemListHelper.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class sVtTopologyUpgradeItemListHolder implements Streamable
{
  // instance variables
  public sVtTopologyUpgradeItem[] value;

  public sVtTopologyUpgradeItemListHolder ()
  {
  }
  public sVtTopologyUpgradeItemListHolder (sVtTopologyUpgradeItem[] initial)
  {
    value = initial;
  }
  public TypeCode _type ()
  {
    return sVtTopologyUpgradeItemListHelper.type ();
  }
  public void _read (InputStream strm)
  {
    // Replaces value with a newly read array rather than filling the existing one.
    value = sVtTopologyUpgradeItemListHelper.read (strm);
  }
  public void _write (OutputStream strm)
  {
    sVtTopologyUpgradeItemListHelper.write (strm, value);
  }
}
