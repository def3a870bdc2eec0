/*
 * Closed set of two address modes in the IDL enum pattern: there is one shared instance per value,
 * and from_int maps the wire integer back to that instance so == comparisons work.
 */
package sellatix.cms.idl.Node;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

/** 
 * Mode how the address info was obtained or is configured. 
 */
public final class eAddressMode implements IDLEntity {
  private int value = (-1);
  public static final int _PROVISIONED = 0;
  public static final eAddressMode PROVISIONED = new eAddressMode(_PROVISIONED);
  public static final int _DISCOVERED = 1;
  public static final eAddressMode DISCOVERED = new eAddressMode(_DISCOVERED);

  public int value() {
    return value;
  }

  /**
   * Maps 0 and 1 to the two constants; any other number, for example -1 or 2, throws BAD_PARAM.
   */
  public static eAddressMode from_int(int value) {
    switch (value) {
      case 0: return PROVISIONED;
      case 1: return DISCOVERED;
      default: throw new BAD_PARAM();
    }
  }

  protected eAddressMode(int value) {
    this.value = value;
  }

  /**
   * Java deserialization would otherwise produce a separate copy; returning the shared constant
   * keeps == comparisons valid.
   */
  Object readResolve() throws ObjectStreamException {
    return from_int(value());
  }
}
