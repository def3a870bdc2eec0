/*
 * Decides which card types a slot may hold and which type changes are offered. initSlotMap fills
 * the inherited slotMap with two card types in each of two groups. getMapOfValidModules copies
 * that map for I/O slots, allows only CTX_2500_CARD in CTX slots and gives INVALID for any other
 * slot. getListOfValidChangeType builds its list from that result.
 */
package com.cisco.ctc310ma.model;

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
    public SlotPolicy(NodeModelDelegate pnm)
    {
        super(pnm);
    }


    protected void initSlotMap()
    {
        addCardToMap( DSN_GROUP,   eEqType.DS1_28_DS3_EC1_3_LINE_CARD);
        addCardToMap( DSN_GROUP,   eEqType.DS1_84_DS3_EC1_3_LINE_CARD);
        addCardToMap( ETH_GROUP,   eEqType.ML2_MAPPER_LINE_CARD);
        addCardToMap( ETH_GROUP,   eEqType.ML2_L2L3_LINE_CARD);
    }

    public Map getMapOfValidModules(SlotModel sm)
    {

        Map retVal = new HashMap();

        switch (sm.getEqType())
        {
            case eEqType._IO_SLOT:
                // A deep copy, so a caller can change the returned map without altering the shared
                // slotMap; all keys map to null.
                retVal = deepCopyMap(slotMap);
                break;
            case eEqType._CTX_SLOT:
                retVal.put(eEqType.CTX_2500_CARD, null);
                break;
            default:
                retVal.put(eEqType.INVALID, null);
                break;
        }
        if (db.on()) showMap(retVal);
        return retVal;
    }


    public List getListOfValidUpgradeType(SlotModel sm, int eqt)
    {
        // Always empty, so no upgrade is offered for any slot or type.
        ArrayList retVal = new ArrayList();
        return retVal;
    }

    public List getListOfValidChangeType(SlotModel sm, eEqType from)
    {
        ArrayList retVal = new ArrayList();
        // Only a change from DS1_28_DS3_EC1_3 to DS1_84_DS3_EC1_3 is considered; any other
        // starting type gives an empty list.
        if (from == eEqType.DS1_28_DS3_EC1_3_LINE_CARD)
        {
            Map slotmap = getMapOfValidModules(sm);
            addToChangeTypeList(slotmap,eEqType.DS1_84_DS3_EC1_3_LINE_CARD,from, retVal);
        }
        return retVal;
    }


    public boolean needDs1Ifs(int eqt)
    {
        return (false);
    }
    public boolean needInterfaceTypeBasedDs123Ifs(int eqt)
    {
        // True only for codes 233 and 234, the two that the entity factory builds as
        // WbeModuleModel.
        return (eqt == 233)
                ||
                (eqt == 234);
    }

    public static boolean isComboPort(int eqt)
    {
        // True for codes 232 to 235 inclusive, which the entity factory builds as
        // CtxMaModuleModel, WbeModuleModel or BbeModuleModel.
        return
                (eqt == 232) ||
                (eqt == 233) ||
                (eqt == 234) ||
                (eqt == 235);
    }
}
