/*
 * Four-field record holding a manual switch flag, a short refIndex, an int manualReference and an
 * eManSwitchType. sRefSwitchStatusHelper streams it in that field order.
 */
package sellatix.cms.idl.Synchronization;

public final class sRefSwitchStatus implements org.omg.CORBA.portable.IDLEntity
{
    public boolean manualSwitchActive;
    public short refIndex;
    public int manualReference;
    public sellatix.cms.idl.Synchronization.eManSwitchType swType;

    /**
     * swType stays null until it is assigned.
     */
    public sRefSwitchStatus () {
    }

    public sRefSwitchStatus (boolean manualSwitchActive, short refIndex, int manualReference, sellatix.cms.idl.Synchronization.eManSwitchType swType)
    {
        this.manualSwitchActive = manualSwitchActive;
        this.refIndex = refIndex;
        this.manualReference = manualReference;
        this.swType = swType;
    }
} // class sRefSwitchStatus
