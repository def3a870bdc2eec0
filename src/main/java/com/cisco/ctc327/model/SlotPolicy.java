/*
 * Decides which cards each slot of this platform accepts. initSlotMap fills the inherited slot map
 * with the I/O card types by group. getMapOfValidModules answers per slot type, and the upgrade
 * and change-type methods query that answer to offer OC12 and OC48 moves.
 */
package com.cisco.ctc327.model;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractSlotPolicy;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SlotModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SlotPolicy extends AbstractSlotPolicy {
	
	public SlotPolicy(NodeModelDelegate nodeModel) {
		super(nodeModel);
	}

    /**
     * Registers two Ethernet and three OC-N card types. Only I/O slots receive this map.
     */
    protected void initSlotMap() {
        addCardToMap(ETH_GROUP, eEqType.EPOS_100_LINE_CARD);
        addCardToMap(ETH_GROUP, eEqType.G1000_LINE_CARD);
        addCardToMap(OCN_GROUP, eEqType.OC3_LINE_CARD);
        addCardToMap(OCN_GROUP, eEqType.OC12_LINE_CARD);
        addCardToMap(OCN_GROUP, eEqType.OC48_LINE_CARD);
    }
        
	public Map getMapOfValidModules(SlotModel slotModel) {
		
		Map slotMap = new HashMap();
		switch(slotModel.getEqType()) {
		case eEqType._IO_SLOT:
			// I/O slots get the result of deepCopyMap on the shared slot map rather than the
			// shared map itself.
			slotMap = deepCopyMap(this.slotMap);
			break;
		case eEqType._XTC_SLOT:
			slotMap.put(eEqType.XTC_CARD, null);
			break;
		case eEqType._MIC_SLOT:
			slotMap.put(eEqType.MIC_CARD, null);
			break;
		default:
			// A slot type with no case gets a map holding only INVALID, so the result is never
			// empty.
			slotMap.put(eEqType.INVALID, null);
		}
		return slotMap;
	}
	
    public List getListOfValidUpgradeType(SlotModel slotModel, int ipType) {
        List upgradeList = new ArrayList();
		// Only an OC12 card can upgrade, and only to OC48 when the slot accepts OC48. For example,
		// an OC12 in an I/O slot gives [OC48], and any other card gives an empty list.
		if(ipType == eEqType._OC12_LINE_CARD && eqTypeInMap(getMapOfValidModules(slotModel),eEqType.OC48_LINE_CARD)) {	
			upgradeList.add(new Integer(eEqType._OC48_LINE_CARD));
		}
		return upgradeList;
    }

	public List getListOfValidChangeType(SlotModel slotModel, eEqType tempEqType) {
		List retVal = new ArrayList();
		// Change types are offered only between OC12 and OC48. Each candidate is passed to
		// addToChangeTypeList along with the slot's valid modules and the current type.
		if(tempEqType == eEqType.OC12_LINE_CARD || tempEqType == eEqType.OC48_LINE_CARD) {
			Map slotMap = getMapOfValidModules(slotModel);
			addToChangeTypeList(slotMap, eEqType.OC12_LINE_CARD, tempEqType, retVal);
			addToChangeTypeList(slotMap, eEqType.OC48_LINE_CARD, tempEqType, retVal);
		}
		return retVal;
	}
		
	public boolean needDs1Ifs(int eqType) {
		return false;
	}
	public boolean needInterfaceTypeBasedDs123Ifs(int eqType) {
		// needInterfaceTypeBasedDs123Ifs is true only for the XTC card, and needDs1Ifs is false
		// for every card.
		return eqType == eEqType._XTC_CARD;
	}
}
