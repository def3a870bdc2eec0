/*
 * Typed enumeration of nine circuit states. Each state is a constant object carrying an integer
 * code from 0 to 8, and from_int turns a code back into its constant, rejecting any other code
 * with BAD_PARAM.
 */
package sellatix.cms.idl.UcpCircuits;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eCircuitState
  implements IDLEntity
{
  /**
   * The -1 initializer is always overwritten by the constructor body.
   */
  private int value = -1;
  public static final int _CLOSED = 0;
  public static final eCircuitState CLOSED = new eCircuitState(0);
  public static final int _OPENING = 1;
  public static final eCircuitState OPENING = new eCircuitState(1);
  public static final int _WAIT_CC = 2;
  public static final eCircuitState WAIT_CC = new eCircuitState(2);
  public static final int _RETRY = 3;
  public static final eCircuitState RETRY = new eCircuitState(3);
  public static final int _LISTENING = 4;
  public static final eCircuitState LISTENING = new eCircuitState(4);
  public static final int _OPEN_PENDING = 5;
  public static final eCircuitState OPEN_PENDING = new eCircuitState(5);
  public static final int _CLEARING = 6;
  public static final eCircuitState CLEARING = new eCircuitState(6);
  public static final int _OPEN = 7;
  public static final eCircuitState OPEN = new eCircuitState(7);
  public static final int _FAILED = 8;
  public static final eCircuitState FAILED = new eCircuitState(8);

  public int value()
  {
    return this.value;
  }

  public static eCircuitState from_int(int value) {
    // Returns the shared constant, so results compare with ==; from_int(7) yields OPEN and
    // from_int(9) throws BAD_PARAM.
    switch (value) { case 0:
      return CLOSED;
    case 1:
      return OPENING;
    case 2:
      return WAIT_CC;
    case 3:
      return RETRY;
    case 4:
      return LISTENING;
    case 5:
      return OPEN_PENDING;
    case 6:
      return CLEARING;
    case 7:
      return OPEN;
    case 8:
      return FAILED;
    default:
      throw new BAD_PARAM();
    }
  }

  protected eCircuitState(int i) {
    this.value = i;
  }

  /**
   * Java deserialization would otherwise produce a fresh instance, so this swaps it for the
   * matching constant to keep == comparisons working. A code outside 0 to 8 throws BAD_PARAM.
   */
  Object readResolve() throws ObjectStreamException {
    return from_int(value());
  }
}
