/*
 * Converts single alarm states between the IOneAlarmState model interface and the CORBA
 * sOneAlarmState struct, field by field in the same order both ways. Severity and service are ints
 * on the model side and CORBA enums in the struct, converted with from_int one way and value() the
 * other.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Alarm.eService;
import sellatix.cms.idl.Alarm.eSeverity;
import sellatix.cms.idl.Alarm.sOneAlarmState;

public class OneAlarmStateFactory {
    public static sOneAlarmState getOneAlarmState(IOneAlarmState ios) {
        // from_int throws BAD_PARAM for an int with no matching enum value, as the standard
        // IDL-to-Java mapping defines.
        return new sOneAlarmState(ios.getCondition(),
                                  eSeverity.from_int(ios.getSeverity()),
                                  eService.from_int (ios.getService()),
                                  ios.getState(),
                                  ios.getSubtype(),
                                  ios.getDat(),
                                  ios.getDat2(),
                                  ios.getSuppressFlag(),
                                  ios.getOptionalName(),
                                  ios.getOptionalDesc());
    }

    public static IOneAlarmState getIOneAlarmState(sOneAlarmState oas) {
        // Struct fields data1 and data2 become the model's first and second data values, mirroring
        // getDat and getDat2.
        return new OneAlarmState(oas.condition,
                                 oas.severity.value(),
                                 oas.service.value(),
                                 oas.state,
                                 oas.subtype,
                                 oas.data1,
                                 oas.data2,
                                 oas.suppressflag,
                                 oas.optionalName,
                                 oas.optionalDesc);
    }

    public static IOneAlarmState[] getIOneAlarmStateArray(sOneAlarmState[] oas) {
        // The input array must not be null, because its length is read at once; the output keeps
        // the input's order.
        IOneAlarmState[] x = new IOneAlarmState[oas.length];
        for (int i = 0; i < oas.length; i++) {
            x[i] = OneAlarmStateFactory.getIOneAlarmState(oas[i]);
        }
        return x;
    }

    public static sOneAlarmState[] getOneAlarmStateArray(IOneAlarmState[] ioas) {
        // The same rule holds in this direction: a non-null array, converted element by element in
        // order.
        sOneAlarmState[] x = new sOneAlarmState[ioas.length];
        for (int i = 0; i < ioas.length; i++) {
            x[i] = OneAlarmStateFactory.getOneAlarmState(ioas[i]);
        }
        return x;
    }
}
