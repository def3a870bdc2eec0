/*
 * Marshals a sequence of sVirtualLink as a Java array, as a 32-bit count followed by each element
 * in index order through sVirtualLinkHelper. Its type code is an alias over an unbounded sequence
 * of the element type code. read checks the count before allocating, and insert and extract reuse
 * read and write.
 */
package sellatix.cms.idl.OpticsTopology;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

// helper class for OpticsTopology::sVirtualLinkList sequence
public final class sVirtualLinkListHelper {

  /**
   * Alias type code, created on the first type() call and cached.
   */
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert (final Any any, final sVirtualLink[] that) {
    any.type (type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, that);
    any.read_value(out.create_input_stream(), type());
  } // insert

  public static sVirtualLink[] extract (final Any any) {
    return read(any.create_input_stream());
  } // extract

  public static org.omg.CORBA.TypeCode type () {
    if (_type == null) {
      // A bound of 0 makes the sequence unbounded, and the alias names it sVirtualLinkList under
      // id().
      _type = ORB.init().create_alias_tc (
              id(),
              "sVirtualLinkList",
              ORB.init().create_sequence_tc (0,sellatix.cms.idl.OpticsTopology.sVirtualLinkHelper.type())
      );
    } // if
    return _type;
  } // type

  public static String id() {
    return "IDL:OpticsTopology/sVirtualLinkList:1.0";
  } // id

  public static sVirtualLink[] read(final InputStream istream) {
    sVirtualLink[] value = null;
    // A count that is negative as a signed int, including any unsigned value above
    // Integer.MAX_VALUE, is rejected with MARSHAL before anything is read.
    final int _len0 = istream.read_long();
    if (_len0 < 0) {
      throw new MARSHAL ("Sequence length negative: " + _len0);
    } // if
    try {
      // Compares the element count with the bytes the stream reports: a count of 10 with 4 bytes
      // available throws MARSHAL. When available() returns 0 the check is skipped, and an
      // IOException from available() is ignored, so reading goes ahead anyway.
      final int available = istream.available ();
      if (available > 0 && _len0 > available) {
        throw new MARSHAL ("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
      } // if
    } catch (IOException ex) {
    } // try/catch
    // A count of 0 yields an empty array, not null.
    final java.util.List<sVirtualLink> list = new java.util.ArrayList<sVirtualLink>();
    for (int _o1 = 0;_o1 < _len0; ++_o1)
      list.add (sellatix.cms.idl.OpticsTopology.sVirtualLinkHelper.read (istream));
    value = list.toArray (new sVirtualLink[list.size ()]);
    return value;
  } // read

  /**
   * value must not be null, since value.length is read first; the count written here is what read
   * checks before looping.
   */
  public static void write(final OutputStream ostream, final sVirtualLink[] value) {
    ostream.write_long(value.length);
    for (int _i0=0;_i0 < value.length; ++_i0) {
      sellatix.cms.idl.OpticsTopology.sVirtualLinkHelper.write (ostream,value[_i0]);
    } // for
  } // write

} // sVirtualLinkListHelper
