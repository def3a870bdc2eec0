/*
 * Wraps an sOscRingParams array in a mutable Streamable box for CORBA out or inout arguments,
 * passing all stream and type work on to tOscRingParamsListHelper.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

// holder class for OpticsTopology::tOscRingParamsList sequence
public final class tOscRingParamsListHolder implements Streamable{
  public sOscRingParams[] value;

  /**
   * Leaves value null until it is assigned or filled by _read.
   */
  public tOscRingParamsListHolder() { } // ctor

  public tOscRingParamsListHolder (final sOscRingParams[] initial) {
    value = initial;
  } // ctor

  public TypeCode _type() {
    return tOscRingParamsListHelper.type();
  } // _type

  public void _read(final InputStream istream) {
    value = tOscRingParamsListHelper.read (istream);
  } // _read

  /**
   * value has to be set before this call, because the helper dereferences it to write the count.
   */
  public void _write(final OutputStream ostream) {
    tOscRingParamsListHelper.write (ostream,value);
  } // _write

} // tOscRingParamsListHolder
