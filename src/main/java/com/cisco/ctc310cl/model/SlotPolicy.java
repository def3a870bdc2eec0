/*
 * Decides which modules each slot of this platform may hold and which interface sets its cards
 * need. Upgrade and change requests always yield an empty list.
 */
package com.cisco.ctc310cl.model;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractSlotPolicy;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SlotModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SlotPolicy extends AbstractSlotPolicy
{
	public SlotPolicy(NodeModelDelegate nmd)
	{
		super(nmd);
	}

	protected void initSlotMap()
	{
		// Registers the two ML2 line card types under ETH_GROUP.
		addCardToMap(ETH_GROUP, eEqType.ML2_MAPPER_LINE_CARD);
		addCardToMap(ETH_GROUP, eEqType.ML2_L2L3_LINE_CARD);
	}

	public Map getMapOfValidModules(SlotModel xslot)
	{
		Map moduleMap = new HashMap();
		// Keys are the allowed module types and the values stay null. An IO slot gets the result
		// of deepCopyMap on slotMap, a CTX slot gets only the CTX card, and any other slot gets a
		// single INVALID entry.
		switch (xslot.getEqType())
		{
			case eEqType._IO_SLOT:
				return deepCopyMap(slotMap);

			case eEqType._CTX_SLOT:
				moduleMap.put(eEqType.CTX_CARD, null);
				return moduleMap;

			default:
				moduleMap.put(eEqType.INVALID, null);
				return moduleMap;

		} // switch
	}


	public List getListOfValidUpgradeType(SlotModel xslot, int type)
	{
		List list = new ArrayList();
		return list;
	}

   public List getListOfValidChangeType(SlotModel xslot, eEqType changeTo)
   {
		List list = new ArrayList();
		return list;
   }

   public boolean needDs1Ifs(int eqType)
   {
      return false;
   }

   public boolean needInterfaceTypeBasedDs123Ifs(int eqType)
   {
      return ( (eqType == eEqType._CTX_CARD) || (eqType == eEqType._WBE_LINE_CARD) );
   }


   /**
    * True only for interface types 157, 160 and 162.
    */
   public static boolean isComboPort(int interfaceType)
    {
       return (interfaceType == 157)
	       		|| (interfaceType == 160)
	       		|| (interfaceType == 162);
    }


}
