/*
 * Models one side of an endpoint whose port sits on a PPM inside a pluggable slot. The PPM and the
 * slot are reached by walking up from the port model with getParent. Equipment changes and reverts
 * are done by changing the port type on the PPM between oldPortType and newPortType.
 * setNewPortType also records whether this can happen in place.
 */
package sellatix.cms.ui.span;

import sellatix.cms.model.IPluggableSlotModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.IPpmModel;
import sellatix.cms.ui.helper.PortHelper;

import java.util.List;

class SdPpmEndpointSide extends SdEndpointSide
{
    protected int[] ppmSlotNo;
    
    SdPpmEndpointSide(SdEndpointInfo parent, int side) throws Exception
    {
        super(parent, side);
        
        // Read once when the side is built; getSlotString uses it for the PPM position.
        ppmSlotNo = getPpmSlotModel().getHierarchyNums();
    }
    
    public IPpmModel getPpmModel() throws Exception 
    {
        return (IPpmModel)getPortModel().getParent();
    }
    
    public IPluggableSlotModel getPpmSlotModel() throws Exception 
    {
        return (IPluggableSlotModel)getPpmModel().getParent();
    }
    
    protected void setNewPortType(int newPortType) throws Exception 
    {
        super.setNewPortType(newPortType);
        
        IPortModel pm = getPortModel();
        
        // upgradeType becomes 4 if the PPM accepts the new type at the port's current position,
        // and 3 otherwise.
        if(getPpmModel().supportPortType(pm.getPositionInParent(), newPortType))
            // in-place upgrade
            upgradeType = 4;
        else
            // need to move to other slot
            upgradeType = 3;
        
        if (db.on())
            db.println("upgradeType="+upgradeType);
    }

    public void changeToNewEquipment() throws Exception
    {
        getPpmModel().changePortType(getPortModel(), newPortType);
    }

    public void revertToOldEquipment() throws Exception
    {
        getPpmModel().changePortType(getPortModel(), oldPortType);
    }
    
    public List getListOfValidUpgradeType() throws Exception
    {
        return getPpmSlotModel().getListOfValidUpgradeType(oldPortType);
    }

    public String getSlotString()
    {
        return parent.getNodeName() + ", slot " + slotNo 
            + ", PPM " + PortHelper.getConcatenatedString(ppmSlotNo);
    }
    
    /**
     * A PPM side never reports an IO card upgrade.
     */
    public boolean isIOCardUpgrade()
    {
        return false;
    }
}
