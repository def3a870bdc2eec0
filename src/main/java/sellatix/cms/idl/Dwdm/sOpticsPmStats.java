/*
 * Value type grouping six sValPmStat readings: laser bias, laser temperature, receive temperature,
 * transceiver voltage, transmit power and receive power. It implements IDLEntity and has only
 * public fields plus two constructors.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.portable.IDLEntity;

public final class sOpticsPmStats
        implements IDLEntity
{
    public sValPmStat laserBias;
    public sValPmStat laserTemp;
    public sValPmStat rxTemp;
    public sValPmStat xcvrVoltage;
    public sValPmStat txPower;
    public sValPmStat rxPower;

    /**
     * Leaves all six fields null until they are assigned.
     */
    public sOpticsPmStats()
    {
    }

    /**
     * Stores the six given references as they are, without copying them or checking them for null.
     */
    public sOpticsPmStats(sValPmStat laserBias, sValPmStat laserTemp, sValPmStat rxTemp, sValPmStat xcvrVoltage,
                          sValPmStat txPower, sValPmStat rxPower)
    {
        this.laserBias = laserBias;
        this.laserTemp = laserTemp;
        this.rxTemp = rxTemp;
        this.xcvrVoltage = xcvrVoltage;
        this.txPower = txPower;
        this.rxPower = rxPower;
    }
}
