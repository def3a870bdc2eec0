/*
 * Translates between integer indices and trigger settings for an alarm extension control, reusing
 * the environmental control setting base class with its own index table. Each index selects one
 * branch of a uTriggerInfo union: a local alarm rank, a remote alarm rank, or one of sixteen
 * virtual wires. getTriggerInfoFromInt turns an index into a union value.
 * getAttributeForVirtualWire goes the other way, from a wire to the index whose attribute it looks
 * up. Both methods rely on the same index layout, so renumbering one needs the matching change in
 * the other.
 */
package sellatix.cms.ui.alarmExt;

import sellatix.cms.idl.Equipment.eAlarmSeverityRank;
import sellatix.cms.idl.Equipment.eVirtWire;
import sellatix.cms.idl.Equipment.uTriggerInfo;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.EnvControlModel;
import sellatix.cms.ui.aic.EnvCtrlSetting;

public class AlarmExtCtrlSetting extends EnvCtrlSetting {

    /**
     * Passes the control model to the base class; this class adds no state of its own.
     */
    public AlarmExtCtrlSetting(EnvControlModel model) {
        super(model);
    }

    /**
     * Overrides the base mapping. Each case builds a fresh union and sets exactly one branch, so
     * the result carries only that trigger; for example, 4 sets the remote rank to
     * HIGHWATER_MAJOR.
     */
    @Override
    protected uTriggerInfo getTriggerInfoFromInt(int i) {
        uTriggerInfo info = new uTriggerInfo();
        switch (i) { // 0-2: local alarm ranks, 3-5: remote alarm ranks, 6-21: virtual wires 1-16
            case 0:  // local minor
                info.localAlrmRank(eAlarmSeverityRank.HIGHWATER_MINOR);
                break;
            case 1:  // local major
                info.localAlrmRank(eAlarmSeverityRank.HIGHWATER_MAJOR);
                break;
            case 2:  // local critical
                info.localAlrmRank(eAlarmSeverityRank.HIGHWATER_CRITICAL);
                break;
            case 3: // remote minor
                info.rmtAlrmRank(eAlarmSeverityRank.HIGHWATER_MINOR);
                break;
            case 4: // remote major
                info.rmtAlrmRank(eAlarmSeverityRank.HIGHWATER_MAJOR);
                break;
            case 5: // remote critical
                info.rmtAlrmRank(eAlarmSeverityRank.HIGHWATER_CRITICAL);
                break;
            case 6:  // Wire 1
                info.virtualWireNumber(eVirtWire.VIRT_WIRE_1);
                break;
            case 7:  // Wire 2
                info.virtualWireNumber(eVirtWire.VIRT_WIRE_2);
                break;
            case 8:  // Wire 3
                info.virtualWireNumber(eVirtWire.VIRT_WIRE_3);
                break;
            case 9:  // Wire 4
                info.virtualWireNumber(eVirtWire.VIRT_WIRE_4);
                break;
            case 10:  // Wire 5
                info.virtualWireNumber(eVirtWire.VIRT_WIRE_5);
                break;
            case 11:  // Wire 6
                info.virtualWireNumber(eVirtWire.VIRT_WIRE_6);
                break;
            case 12:  // Wire 7
                info.virtualWireNumber(eVirtWire.VIRT_WIRE_7);
                break;
            case 13:  // Wire 8
                info.virtualWireNumber(eVirtWire.VIRT_WIRE_8);
                break;
            case 14:  // Wire 9
                info.virtualWireNumber(eVirtWire.VIRT_WIRE_9);
                break;
            case 15:  // Wire 10
                info.virtualWireNumber(eVirtWire.VIRT_WIRE_10);
                break;
            case 16:  // Wire 11
                info.virtualWireNumber(eVirtWire.VIRT_WIRE_11);
                break;
            case 17:  // Wire 12
                info.virtualWireNumber(eVirtWire.VIRT_WIRE_12);
                break;
            case 18:  // Wire 13
                info.virtualWireNumber(eVirtWire.VIRT_WIRE_13);
                break;
            case 19:  // Wire 14
                info.virtualWireNumber(eVirtWire.VIRT_WIRE_14);
                break;
            case 20:  // Wire 15
                info.virtualWireNumber(eVirtWire.VIRT_WIRE_15);
                break;
            case 21:  // Wire 16
                info.virtualWireNumber(eVirtWire.VIRT_WIRE_16);
                break;
            // Negative indices and anything above 21 return null rather than an empty union, so
            // callers must check the result.
            default:  // unknown index
                info = null;
        }
        return info;
    }

    /**
     * Finds the attribute for a wire by adding five to its numeric value to reach the wire range
     * of the index layout. For example, wire value 4 gives index 9, which getTriggerInfoFromInt
     * maps back to VIRT_WIRE_4.
     */
    public Attribute getAttributeForVirtualWire(eVirtWire virtualWire) {
        // Switches on the enum's numeric value, not its ordinal, and a null wire throws
        // NullPointerException here.
        switch (virtualWire.value()) {
            case 1:
                return getAttributeFor(uTriggerInfo.class.getName(), 6); // Wire 1
            case 2:
                return getAttributeFor(uTriggerInfo.class.getName(), 7); // Wire 2
            case 3:
                return getAttributeFor(uTriggerInfo.class.getName(), 8); // Wire 3
            case 4:
                return getAttributeFor(uTriggerInfo.class.getName(), 9); // Wire 4
            case 5:
                return getAttributeFor(uTriggerInfo.class.getName(), 10); // Wire 5
            case 6:
                return getAttributeFor(uTriggerInfo.class.getName(), 11); // Wire 6
            case 7:
                return getAttributeFor(uTriggerInfo.class.getName(), 12); // Wire 7
            case 8:
                return getAttributeFor(uTriggerInfo.class.getName(), 13); // Wire 8
            case 9:
                return getAttributeFor(uTriggerInfo.class.getName(), 14); // Wire 9
            case 10:
                return getAttributeFor(uTriggerInfo.class.getName(), 15); // Wire 10
            case 11:
                return getAttributeFor(uTriggerInfo.class.getName(), 16); // Wire 11
            case 12:
                return getAttributeFor(uTriggerInfo.class.getName(), 17); // Wire 12
            case 13:
                return getAttributeFor(uTriggerInfo.class.getName(), 18); // Wire 13
            case 14:
                return getAttributeFor(uTriggerInfo.class.getName(), 19); // Wire 14
            case 15:
                return getAttributeFor(uTriggerInfo.class.getName(), 20); // Wire 15
            // Wire 16, and any value outside 1-15, lands here and gets the attribute at index 21.
            default:
                return getAttributeFor(uTriggerInfo.class.getName(), 21);
        }
    }


}
