/*
 * Value type holding three int readings. Its helper marshals them as signed longs in the order
 * laserBias, rxPower, txPower.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.portable.IDLEntity;

public final class sOpticsCurrentValues
        implements IDLEntity
{
    public int laserBias;
    public int rxPower;
    public int txPower;

    public sOpticsCurrentValues()
    {
    }

    /**
     * Assigns the three readings as given, with no validation.
     */
    public sOpticsCurrentValues(int laserBias, int rxPower, int txPower)
    {
        this.laserBias = laserBias;
        this.rxPower = rxPower;
        this.txPower = txPower;
    }
}
