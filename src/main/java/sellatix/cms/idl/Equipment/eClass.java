/*
 * Defines ten equipment classes as shared instances, each with an int constant from 0 through 9.
 * from_int maps an integer back to the instance, and readResolve sends Java deserialization
 * through it, so the constants can be compared with ==.
 */
package sellatix.cms.idl.Equipment;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eClass implements IDLEntity
{
    /**
     * Assigned by the constructor; this is the code that value() returns and that eClassHelper
     * writes.
     */
    private        int value = -1;
    /**
     * Codes must match each name's position in eClassHelper's TypeCode list. For example, _PORT is
     * 7, and PORT is the eighth name there.
     */
    public  static final int _CHASSIS = 0;
    public  static final eClass CHASSIS = new eClass(_CHASSIS);
    public  static final int _BACKPLANE = 1;
    public  static final eClass BACKPLANE = new eClass(_BACKPLANE);
    public  static final int _CONTAINER = 2;
    public  static final eClass CONTAINER = new eClass(_CONTAINER);
    public  static final int _POWER_SUPPLY = 3;
    public  static final eClass POWER_SUPPLY = new eClass(_POWER_SUPPLY);
    public  static final int _FAN = 4;
    public  static final eClass FAN = new eClass(_FAN);
    public  static final int _E_SENSOR = 5;
    public  static final eClass E_SENSOR = new eClass(_E_SENSOR);
    public  static final int _E_MODULE = 6;
    public  static final eClass E_MODULE = new eClass(_E_MODULE);
    public  static final int _PORT = 7;
    public  static final eClass PORT = new eClass(_PORT);
    public  static final int _SENSOR_OUTPUT = 8;
    public  static final eClass SENSOR_OUTPUT = new eClass(_SENSOR_OUTPUT);
    public  static final int _OTHER = 9;
    public  static final eClass OTHER = new eClass(_OTHER);

    public int value ()
    {
        return value;
    }

    /**
     * Returns the shared constant for codes 0 to 9. Any other code, such as 10, throws BAD_PARAM.
     */
    public static eClass from_int (int value)
    {
        switch (value)
        {
            case _CHASSIS: return CHASSIS;
            case _BACKPLANE: return BACKPLANE;
            case _CONTAINER: return CONTAINER;
            case _POWER_SUPPLY: return POWER_SUPPLY;
            case _FAN: return FAN;
            case _E_SENSOR: return E_SENSOR;
            case _E_MODULE: return E_MODULE;
            case _PORT: return PORT;
            case _SENSOR_OUTPUT: return SENSOR_OUTPUT;
            case _OTHER: return OTHER;
            default: throw new BAD_PARAM ();
        }
    }

    protected eClass (int value)
    {
        this.value = value;
    }

    /**
     * Swaps a deserialized copy for the constant with the same code.
     */
    Object readResolve () throws ObjectStreamException
    {
        return from_int (value ());
    }

}
