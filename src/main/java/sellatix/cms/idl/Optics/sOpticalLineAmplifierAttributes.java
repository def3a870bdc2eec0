/*
 * Data carrier for one line amplifier. It holds the general attributes, the control mode and role
 * enums, and four integer settings: two tilts, the gain set point and the per-channel power
 * reference.
 */
package sellatix.cms.idl.Optics;

import org.omg.CORBA.portable.IDLEntity;

public final class sOpticalLineAmplifierAttributes
    implements IDLEntity
{
    public sGeneralOpticsAttributes general;
    public eOpticalAmplifierControlMode controlMode;
    /**
     * These four ints travel as CORBA 32-bit longs. In the struct TypeCode they are typed through
     * tOpticalPowerHelper, except gainSetPoint, which uses tOpticalGainHelper.
     */
    public int calibratedTilt;
    public int referenceTilt;
    public int gainSetPoint;
    public int perChPowerReference;
    public eOpticalAmplifierRole amplifierRole;

    public sOpticalLineAmplifierAttributes() {
    }

    public sOpticalLineAmplifierAttributes(sGeneralOpticsAttributes general, eOpticalAmplifierControlMode controlMode, int calibratedTilt, int referenceTilt, int gainSetPoint, int perChPowerReference, eOpticalAmplifierRole amplifierRole) {
        this.general = general;
        this.controlMode = controlMode;
        this.calibratedTilt = calibratedTilt;
        this.referenceTilt = referenceTilt;
        this.gainSetPoint = gainSetPoint;
        this.perChPowerReference = perChPowerReference;
        this.amplifierRole = amplifierRole;
    }

}
