/*
 * Wraps an sVirtualLink array in a mutable Streamable box for CORBA out or inout arguments,
 * passing all work on to sVirtualLinkListHelper.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

// holder class for OpticsTopology::sVirtualLinkList sequence
public final class sVirtualLinkListHolder implements Streamable {
  public sVirtualLink[] value;

  /**
   * Leaves value null until it is assigned or filled by _read.
   */
  public sVirtualLinkListHolder() { } // ctor

  public sVirtualLinkListHolder (final sVirtualLink[] initial) {
    value = initial;
  } // ctor

  public TypeCode _type() {
    return sVirtualLinkListHelper.type();
  } // _type

  public void _read(final InputStream istream) {
    value = sVirtualLinkListHelper.read (istream);
  } // _read

  /**
   * value must be set first, because the helper reads its length before writing anything.
   */
  public void _write(final OutputStream ostream) {
    sVirtualLinkListHelper.write (ostream,value);
  } // _write

} // sVirtualLinkListHolder
