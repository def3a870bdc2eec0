/*
 * Marshals a sequence of sOscRingParams as a Java array, as a 32-bit count followed by each
 * element in order through sOscRingParamsHelper. type() returns an alias over an unbounded
 * sequence, and read validates the count against the stream before it loops. insert and extract
 * reuse read and write.
 */
package sellatix.cms.idl.OpticsTopology;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

// helper class for OpticsTopology::tOscRingParamsList sequence
public final class tOscRingParamsListHelper {

  /**
   * Alias type code, built on the first type() call and reused after that.
   */
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert (final Any any, final sOscRingParams[] that) {
    any.type (type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, that);
    any.read_value(out.create_input_stream(), type());
  } // insert

  public static sOscRingParams[] extract (final Any any) {
    return read(any.create_input_stream());
  } // extract

  public static org.omg.CORBA.TypeCode type () {
    if (_type == null) {
      // A bound of 0 makes the aliased sequence unbounded.
      _type = ORB.init().create_alias_tc (
              id(),
              "tOscRingParamsList",
              ORB.init().create_sequence_tc (0,sOscRingParamsHelper.type())
      );
    } // if
    return _type;
  } // type

  public static String id() {
    return "IDL:OpticsTopology/tOscRingParamsList:1.0";
  } // id

  public static sOscRingParams[] read(final InputStream istream) {
    sOscRingParams[] value = null;
    // The count is read as a signed int, so any negative value is rejected with MARSHAL before any
    // element is read.
    final int _len0 = istream.read_long();
    if (_len0 < 0) {
      throw new MARSHAL ("Sequence length negative: " + _len0);
    } // if
    try {
      // If the stream reports 3 bytes available and the count is 5, MARSHAL is thrown. A report of
      // 0 bytes skips the check, and an IOException from available() is swallowed so decoding
      // continues.
      final int available = istream.available ();
      if (available > 0 && _len0 > available) {
        throw new MARSHAL ("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
      } // if
    }
    catch (final IOException ex) {
    } // try/catch
    // Elements are collected in stream order; a count of 0 produces an empty array.
    final java.util.List<sOscRingParams> list = new java.util.ArrayList<sOscRingParams>();
    for (int _o1 = 0;_o1 < _len0; ++_o1)
      list.add (sOscRingParamsHelper.read (istream));
    value = list.toArray (new sOscRingParams[list.size ()]);
    return value;
  } // read

  /**
   * Requires a non-null array, since value.length is written as the count before the elements.
   */
  public static void write(final OutputStream ostream, final sOscRingParams[] value) {
    ostream.write_long(value.length);
    for (int _i0=0;_i0 < value.length; ++_i0) {
      sOscRingParamsHelper.write (ostream,value[_i0]);
    } // for
  } // write

} // tOscRingParamsListHelper
