/*
 * A TDM card whose equipment type can be changed, either alone or together with an array of
 * protected ports. It also gives the port group number of a port and a high order number.
 */
package sellatix.cms.model;

import sellatix.util.IHoNum;

/**
 * A TDM card.
 */
public interface ITdmModuleModel extends IModuleModel
{
    public void changeCardEqType(int newEqType, int[] protectedPorts) throws ProvisionError, ResourceInUse;
    public void changeEqType(int eqType) throws ProvisionError, ResourceInUse;
    /**
     * Can fail with ProvisionError or with NotSupportedOnEquipment.
     */
    public short getPortGroupNumber(IPortModel pm, IHoNum ho) throws ProvisionError, NotSupportedOnEquipment;
}
