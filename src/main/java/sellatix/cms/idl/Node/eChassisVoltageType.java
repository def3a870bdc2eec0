/*
 * IDL enum with four members, each a shared instance tied to an integer from 0 to 3. from_int
 * converts wire integers to these instances, and readResolve restores the shared instance after
 * Java deserialization.
 */
package sellatix.cms.idl.Node;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eChassisVoltageType implements IDLEntity {
  private int value = (-1);
  public static final int _CHASSIS_VOTLAGE_TYPE_UNKNOWN = 0;
  public static final eChassisVoltageType CHASSIS_VOTLAGE_TYPE_UNKNOWN = new eChassisVoltageType(_CHASSIS_VOTLAGE_TYPE_UNKNOWN);
  public static final int _V48 = 1;
  public static final eChassisVoltageType V48 = new eChassisVoltageType(_V48);
  public static final int _V60 = 2;
  public static final eChassisVoltageType V60 = new eChassisVoltageType(_V60);
  /**
   * The value 3 equals the count of the three members before it, but from_int still accepts 3 and
   * returns this constant like any other member.
   */
  public static final int _NUMBER_OF_CHASSIS_VOLTAGE_TYPES = 3;
  public static final eChassisVoltageType NUMBER_OF_CHASSIS_VOLTAGE_TYPES = new eChassisVoltageType(_NUMBER_OF_CHASSIS_VOLTAGE_TYPES);

  public int value() {
    return value;
  }

  /**
   * For example, 2 returns V60, while 4 or any negative number throws BAD_PARAM.
   */
  public static eChassisVoltageType from_int(int value) {
    switch (value) {
      case 0: return CHASSIS_VOTLAGE_TYPE_UNKNOWN;
      case 1: return V48;
      case 2: return V60;
      case 3: return NUMBER_OF_CHASSIS_VOLTAGE_TYPES;
      default: throw new BAD_PARAM();
    }
  }

  protected eChassisVoltageType(int value) {
    this.value = value;
  }

  /**
   * Keeps deserialized values identical to the shared constants, so == comparisons keep working.
   */
  Object readResolve() throws ObjectStreamException {
    return from_int(value());
  }
}
