/*
 * Enum-style IDL type with two shared instances, coded 0 and 1. from_int turns a code back into
 * the shared instance, so instances can be compared with ==.
 */
package sellatix.cms.idl.Circuits;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

final public class eCircuitDirection
  implements IDLEntity
{
  /**
   * The -1 is always replaced by the constructor argument.
   */
  private int value = -1;
  public static final int _UNIDIRECTIONAL = 0;
  public static final eCircuitDirection UNIDIRECTIONAL = new eCircuitDirection(_UNIDIRECTIONAL);

  public static final int _BIDIRECTIONAL = 1;
  public static final eCircuitDirection BIDIRECTIONAL = new eCircuitDirection(_BIDIRECTIONAL);

  public int value()
  {
    return this.value;
  }

  public static eCircuitDirection from_int(int value)
  {
    switch (value) { case _UNIDIRECTIONAL:
      return UNIDIRECTIONAL; case _BIDIRECTIONAL:
      return BIDIRECTIONAL; }
    // Any other code, for example 2, throws BAD_PARAM.
    throw new BAD_PARAM();
  }

  protected eCircuitDirection(int value)
  {
    this.value = value;
  }
  /**
   * Java deserialization would otherwise create a new object; swapping it for the shared constant
   * keeps == comparisons working.
   */
  Object readResolve() throws ObjectStreamException {
    return from_int(value());
  }
}
