/*
 * Works out which cards each slot of a node may take, and which card types an installed card may
 * be upgraded or changed to. initSlotMap registers the catalogue of cards by group, and
 * getMapOfValidModules picks the entries for a slot by its slot type: I/O slots go through
 * getIoSlotEqMap and its low speed, low speed protect and high speed builders, while XC, TCC and
 * AIC slots get fixed choices. The upgrade and change lists call getMapOfValidModules first and
 * then offer only candidates that map holds. isOkToCheckOC192 also holds back the OC-192
 * candidates while the chassis holds an XCVXL25G card. The stored node delegate is read for its
 * multishelf state, which changes both the XC slot choices and the Ethernet cards offered.
 */
package com.cisco.ctc455.model;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractSlotPolicy;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SlotModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Slot policy built on AbstractSlotPolicy; the map helpers, the group and family constants and the
 * slot-number tests it calls are inherited.
 */
public class SlotPolicy extends AbstractSlotPolicy {

    /**
     * The same delegate given to the base constructor, kept here so the methods below can ask it
     * isMultishelf().
     */
    private NodeModelDelegate _node;

    /**
     * Java requires super(node) to run before the field can be set; the delegate must not be null
     * if a multishelf check is to work later.
     */
    public SlotPolicy(NodeModelDelegate node) {
        super(node);

        _node = node;
    }

    /**
     * Fills the card catalogue by group. Cards in DSN_GROUP, ETH_GROUP and OCN_GROUP go in with
     * the two-argument form. Each DWDM_FAMILY group is first named with addMenuToMap, and its
     * cards then use the three-argument form with the family.
     */
    @Override
    protected void initSlotMap() {
        // Add DSN category cards
        addCardToMap(DSN_GROUP, eEqType.E1_LINE_CARD);
        addCardToMap(DSN_GROUP, eEqType.E1_42_LINE_CARD);
        addCardToMap(DSN_GROUP, eEqType.E3_LINE_CARD);
        addCardToMap(DSN_GROUP, eEqType.DS3I_LINE_CARD);

        // Add ETHERNET category cards
        addCardToMap(ETH_GROUP, eEqType.EPOS_100_LINE_CARD);
        addCardToMap(ETH_GROUP, eEqType.EPOS_1000_LINE_CARD);
        addCardToMap(ETH_GROUP, eEqType.G1000_LINE_CARD);
        addCardToMap(ETH_GROUP, eEqType.L2SC_100_LINE_CARD);
        addCardToMap(ETH_GROUP, eEqType.L2SC_GIG_LINE_CARD);
        addCardToMap(ETH_GROUP, eEqType.ML_FX_100_LINE_CARD);
        addCardToMap(ETH_GROUP, eEqType.ML2_EXIGE_MAPPER_CARD);
        addCardToMap(ETH_GROUP, eEqType.CE1000_4_CARD);
        addCardToMap(ETH_GROUP, eEqType.MS_ISC_100T_CARD);

        // Add OCN category cards
        addCardToMap(OCN_GROUP, eEqType.MRC_12_LINE_CARD);
        addCardToMap(OCN_GROUP, eEqType.OC3_LINE_CARD);
        addCardToMap(OCN_GROUP, eEqType.OC12_LINE_CARD);
        addCardToMap(OCN_GROUP, eEqType.OC48_LINE_CARD);
        addCardToMap(OCN_GROUP, eEqType.STM1E_12_LINE_CARD);
        
        // dwdm cards
        addMenuToMap(DWDM_FAMILY, WDM_GROUP);
        // The WDM_GROUP cards that follow all share the DWDM_FAMILY family set up by the
        // addMenuToMap call just above.
        addCardToMap(DWDM_FAMILY, WDM_GROUP, eEqType.TXP_MR_2_5G_LINE_CARD);
        addCardToMap(DWDM_FAMILY, WDM_GROUP, eEqType.TXPP_MR_2_5G_LINE_CARD);
        addCardToMap(DWDM_FAMILY, WDM_GROUP, eEqType.TXP_MR_10G_LINE_CARD);
        addCardToMap(DWDM_FAMILY, WDM_GROUP, eEqType.TXP_MR_10E_LINE_CARD);
        addCardToMap(DWDM_FAMILY, WDM_GROUP, eEqType.MXP_2_5G_10G_LINE_CARD);
        addCardToMap(DWDM_FAMILY, WDM_GROUP, eEqType.MXP_2_5G_10E_LINE_CARD);
        addCardToMap(DWDM_FAMILY, WDM_GROUP, eEqType.MXP_MR_2_5G_LINE_CARD);
        addCardToMap(DWDM_FAMILY, WDM_GROUP, eEqType.MXPP_MR_2_5G_LINE_CARD);
        addCardToMap(DWDM_FAMILY, WDM_GROUP, eEqType.MXP_MR_10DME_LINE_CARD);
        
        // OSC Cards
        addMenuToMap(DWDM_FAMILY, OSC_GROUP);
        addCardToMap(DWDM_FAMILY, OSC_GROUP, eEqType.OSC_CSM_CARD);
        addCardToMap(DWDM_FAMILY, OSC_GROUP, eEqType.MMU_CARD);
        
        // OADM Cards
        addMenuToMap(DWDM_FAMILY, OADM_GROUP);
        addCardToMap(DWDM_FAMILY, OADM_GROUP, eEqType.AD_1C_CARD);
        addCardToMap(DWDM_FAMILY, OADM_GROUP, eEqType.AD_2C_CARD);
        addCardToMap(DWDM_FAMILY, OADM_GROUP, eEqType.AD_4C_CARD);
        addCardToMap(DWDM_FAMILY, OADM_GROUP, eEqType.AD_1B_CARD);
        addCardToMap(DWDM_FAMILY, OADM_GROUP, eEqType.AD_4B_CARD);
        
        // AMPLI Cards
        addMenuToMap(DWDM_FAMILY, AMPLI_GROUP);
        addCardToMap(DWDM_FAMILY, AMPLI_GROUP, eEqType.OPT_PRE);
        addCardToMap(DWDM_FAMILY, AMPLI_GROUP, eEqType.OPT_BST);
        addCardToMap(DWDM_FAMILY, AMPLI_GROUP, eEqType.OPT_BST_E);
        addCardToMap(DWDM_FAMILY, AMPLI_GROUP, eEqType.OPT_AMP_L);
        addCardToMap(DWDM_FAMILY, AMPLI_GROUP, eEqType.OPT_BST_L);
        
        // MD Cards
        addMenuToMap(DWDM_FAMILY, MD_GROUP);
        addCardToMap(DWDM_FAMILY, MD_GROUP, eEqType.MUX32_O_CARD);
        addCardToMap(DWDM_FAMILY, MD_GROUP, eEqType.DMX32_O_CARD);
        addCardToMap(DWDM_FAMILY, MD_GROUP, eEqType.MUX_DMX4_CARD);
        addCardToMap(DWDM_FAMILY, MD_GROUP, eEqType.DMX32_R_CARD);
        addCardToMap(DWDM_FAMILY, MD_GROUP, eEqType.WSS_32_CARD);
        addCardToMap(DWDM_FAMILY, MD_GROUP, eEqType.WSS32_L_CARD);
        addCardToMap(DWDM_FAMILY, MD_GROUP, eEqType.DMX32_L_CARD);
    }

    /**
     * Returns a new map on each call, so callers may add to it or remove from it. The branch is
     * picked by the slot's type code, not by its number. An unknown slot type still gets one
     * INVALID entry, so the result is never empty.
     */
    @Override
    public Map getMapOfValidModules(SlotModel slot) {
        Map modMap = new HashMap();

        switch (slot.getEqType()) {

        case eEqType._IO_SLOT:
            modMap.putAll(getIoSlotEqMap(slot));
            break;

        // For an XC slot the first matching test below decides the choices, so the order of the
        // tests matters.
        case eEqType._XC_SLOT:
            // On a multishelf node OSCM_CARD is the only XC choice. Otherwise, if the slot reports
            // XC192, XCVXL, XCVXL25G or XCVXC, that single card is offered. XC192 is tested first,
            // so it wins when more than one is reported.
            if (_node.isMultishelf())
                addCardToMap(eEqType.OSCM_CARD, modMap);
            else if (hasEqType(slot, eEqType.XC192_CARD)) {
                addCardToMap(eEqType.XC192_CARD, modMap);
            } else if (hasEqType(slot, eEqType.XCVXL_CARD)) {
                addCardToMap(eEqType.XCVXL_CARD, modMap);
            } else if (hasEqType(slot, eEqType.XCVXL25G_CARD)) {
                addCardToMap(eEqType.XCVXL25G_CARD, modMap);
            } else if (hasEqType(slot, eEqType.XCVXC_CARD)) {
                addCardToMap(eEqType.XCVXC_CARD, modMap);
            } else if (hasEqType(slot, eEqType.OC192_LINE_CARD)) {
                // When the slot reports an OC-192 line card, three cross cards are offered.
                // XCVXL25G is left out of these choices.
                addCardToMap(eEqType.XC192_CARD, modMap);
                addCardToMap(eEqType.XCVXL_CARD, modMap);
                addCardToMap(eEqType.XCVXC_CARD, modMap);
            } else {
                // When no known cross card or OC-192 card is found, all four cross cards are
                // offered.
                addCardToMap(eEqType.XC192_CARD, modMap);
                addCardToMap(eEqType.XCVXL25G_CARD, modMap);
                addCardToMap(eEqType.XCVXL_CARD, modMap);
                addCardToMap(eEqType.XCVXC_CARD, modMap);
                // OSCM_CARD is added only when none of the thirteen listed cards is reported and
                // hasOc48As is false. For example, a slot that reports an E3_LINE_CARD gets just
                // the four cross cards.
                if (!(hasEqType(slot, eEqType.OC3_8_LINE_CARD))
                        && !(hasEqType(slot, eEqType.STM1E_12_LINE_CARD))
                        && !(hasEqType(slot, eEqType.OC12_LINE_CARD))
                        && !(hasEqType(slot, eEqType.OC48_LINE_CARD))
                        && !(hasEqType(slot, eEqType.EPOS_100_LINE_CARD))
                        && !(hasEqType(slot, eEqType.EPOS_1000_LINE_CARD))
                        && !(hasEqType(slot, eEqType.E1_LINE_CARD))
                        && !(hasEqType(slot, eEqType.E1N_LINE_CARD))
                        && !(hasEqType(slot, eEqType.E3_LINE_CARD))
                        && !(hasEqType(slot, eEqType.DS3I_LINE_CARD))
                        && !(hasEqType(slot, eEqType.DS3IN_LINE_CARD))
                        && !(hasEqType(slot, eEqType.L2SC_100_LINE_CARD))
                        && !(hasEqType(slot, eEqType.L2SC_GIG_LINE_CARD))
                        && !(hasOc48As(slot))) {
                    addCardToMap(eEqType.OSCM_CARD, modMap);
                }
            }
            break;

        case eEqType._TCC_SLOT:
            addCardToMap(eEqType.TCC_CARD, modMap);
            break;

        case eEqType._AIC_SLOT:
            addCardToMap(eEqType.AICI_CARD, modMap);
            break;

        default:
            // Slot types other than I/O, XC, TCC and AIC fall here.
            addCardToMap(eEqType.INVALID, modMap);
            break;

        }
        return modMap;
    }

    /**
     * Checks whether OC-192 cards may be offered for the slot. This is not
     * the case while the chassis still holds XCVXL25G cross cards.
     * 
     * @param slot used to get the chassis to inspect.
     * @return boolean false if the chassis is unknown or holds an XCVXL25G card.
     */
    private boolean isOkToCheckOC192(SlotModel slot) {
        boolean allSmxpsReplaced = true;
        EntityModel chassisModel = (EntityModel) slot.getChassis();

        if (chassisModel == null)
            return false;

        // Any count above zero of XCVXL25G cards under the chassis blocks the OC-192 candidates.
        if (chassisModel.getDescendantsOfType(eEqType.XCVXL25G_CARD).size() > 0) {
            allSmxpsReplaced = false;
        }

        return allSmxpsReplaced;
    }

    /**
     * Builds the list of type codes an installed card may be upgraded to, in a fixed order,
     * keeping only those present in getMapOfValidModules for the slot. Only OC12, OC48 and OC192
     * line cards get candidates; any other code gives an empty list.
     */
    @Override
    public List /* of itemIDs */getListOfValidUpgradeType(SlotModel slot,
            int eqType) {
        ArrayList upgradeList = new ArrayList();
        // The map is built once and reused for every membership test below.
        Map Modules = getMapOfValidModules(slot);
        // Example: for an OC12 card whose map holds all five candidates, in a chassis without
        // XCVXL25G cards, the result is OC12_4, OC48, OC192, OC192_XFP, MRC_12. With an XCVXL25G
        // card present, the result drops to OC12_4, OC48, MRC_12.
        if (eqType == eEqType._OC12_LINE_CARD) {
            if ((eqTypeInMap(Modules, eEqType.OC12_4_LINE_CARD)))
                upgradeList.add(new Integer(eEqType._OC12_4_LINE_CARD));
            if ((eqTypeInMap(Modules, eEqType.OC48_LINE_CARD)))
                upgradeList.add(new Integer(eEqType._OC48_LINE_CARD));
            if (isOkToCheckOC192(slot)) {
                if ((eqTypeInMap(Modules, eEqType.OC192_LINE_CARD)))
                    upgradeList.add(new Integer(eEqType._OC192_LINE_CARD));
                if ((eqTypeInMap(Modules, eEqType.OC192_XFP_LINE_CARD)))
                    upgradeList.add(new Integer(eEqType._OC192_XFP_LINE_CARD));
            }
            if ((eqTypeInMap(Modules, eEqType.MRC_12_LINE_CARD)))
                upgradeList.add(new Integer(eEqType._MRC_12_LINE_CARD));
        } else if (eqType == eEqType._OC48_LINE_CARD) {
            // Same OC-192 gate as above: an OC48 card can move to OC-192 only when
            // isOkToCheckOC192 allows it.
            if (isOkToCheckOC192(slot)) {
                if ((eqTypeInMap(Modules, eEqType.OC192_LINE_CARD)))
                    upgradeList.add(new Integer(eEqType._OC192_LINE_CARD));
                if ((eqTypeInMap(Modules, eEqType.OC192_XFP_LINE_CARD)))
                    upgradeList.add(new Integer(eEqType._OC192_XFP_LINE_CARD));
            }
            if ((eqTypeInMap(Modules, eEqType.MRC_12_LINE_CARD)))
                upgradeList.add(new Integer(eEqType._MRC_12_LINE_CARD));
        } else if (eqType == eEqType._OC192_LINE_CARD) {
            // An OC192 card can go only to the XFP form, and no chassis check is made for it.
            if ((eqTypeInMap(Modules, eEqType.OC192_XFP_LINE_CARD)))
                upgradeList.add(new Integer(eEqType._OC192_XFP_LINE_CARD));
        }
        return upgradeList;
    }

    /**
     * Gives the change-type candidates for the eight optical line card types tested below; any
     * other type returns an empty list. Candidates go through addToChangeTypeList, which also
     * receives the current type and the module map of the slot.
     */
    @Override
    public List /* of itemIDs */getListOfValidChangeType(SlotModel slot,
            eEqType eqType) {
        ArrayList changeList = new ArrayList();

        // Types are compared with ==, so eqType must be one of the eEqType constants themselves.
        if (eqType == eEqType.OC12_LINE_CARD
                || eqType == eEqType.OC12_4_LINE_CARD
                || eqType == eEqType.OC3_8_LINE_CARD
                || eqType == eEqType.OC3_LINE_CARD
                || eqType == eEqType.OC48_LINE_CARD
                || eqType == eEqType.OC192_LINE_CARD
                || eqType == eEqType.OC192_XFP_LINE_CARD
                || eqType == eEqType.MRC_12_LINE_CARD) {

            // The module map is built only after the type passes the filter, so other types skip
            // that work.
            Map Modules = getMapOfValidModules(slot);
            // OC3_8 and OC3 each offer the other, and OC12_4 offers OC12. OC12 and OC48 offer a
            // wider set, with the OC-192 types behind the XCVXL25G gate.
            if (eqType == eEqType.OC3_8_LINE_CARD) {
                addToChangeTypeList(Modules, eEqType.OC3_LINE_CARD, eqType,
                        changeList);
            } else if (eqType == eEqType.OC3_LINE_CARD) {
                addToChangeTypeList(Modules, eEqType.OC3_8_LINE_CARD, eqType,
                        changeList);
            } else if (eqType == eEqType.OC12_4_LINE_CARD) {
                addToChangeTypeList(Modules, eEqType.OC12_LINE_CARD, eqType,
                        changeList);
            } else if (eqType == eEqType.OC12_LINE_CARD) {
                addToChangeTypeList(Modules, eEqType.OC12_4_LINE_CARD, eqType,
                        changeList);
                addToChangeTypeList(Modules, eEqType.OC48_LINE_CARD, eqType,
                        changeList);
                if (isOkToCheckOC192(slot)) {
                    addToChangeTypeList(Modules, eEqType.OC192_LINE_CARD,
                            eqType, changeList);
                    addToChangeTypeList(Modules, eEqType.OC192_XFP_LINE_CARD,
                            eqType, changeList);
                }
                addToChangeTypeList(Modules, eEqType.MRC_12_LINE_CARD, eqType,
                        changeList);
            } else if (eqType == eEqType.OC48_LINE_CARD) {
                addToChangeTypeList(Modules, eEqType.OC12_LINE_CARD, eqType,
                        changeList);
                if (isOkToCheckOC192(slot)) {
                    addToChangeTypeList(Modules, eEqType.OC192_LINE_CARD,
                            eqType, changeList);
                    addToChangeTypeList(Modules, eEqType.OC192_XFP_LINE_CARD,
                            eqType, changeList);
                }
                addToChangeTypeList(Modules, eEqType.MRC_12_LINE_CARD, eqType,
                        changeList);
            } else if (eqType == eEqType.MRC_12_LINE_CARD) {
                addToChangeTypeList(Modules, eEqType.OC12_LINE_CARD, eqType,
                        changeList);
                addToChangeTypeList(Modules, eEqType.OC48_LINE_CARD, eqType,
                        changeList);
            } else {
                // Only OC192_LINE_CARD and OC192_XFP_LINE_CARD reach this branch. The candidates
                // include both OC-192 types, so the card's own type is among those passed to
                // addToChangeTypeList.
                addToChangeTypeList(Modules, eEqType.OC12_LINE_CARD, eqType,
                        changeList);
                addToChangeTypeList(Modules, eEqType.OC48_LINE_CARD, eqType,
                        changeList);
                if (isOkToCheckOC192(slot)) {
                    addToChangeTypeList(Modules, eEqType.OC192_LINE_CARD,
                            eqType, changeList);
                    addToChangeTypeList(Modules, eEqType.OC192_XFP_LINE_CARD,
                            eqType, changeList);
                }
            }
        }
        return changeList;
    }

    /**
     * Lists the port type codes a card may be given. Only MRC_12 and OC192_XFP cards get any;
     * other codes return an empty list.
     */
    @Override
    public List /* of itemIDs */getListOfValidPortTypes(SlotModel slot,
            int eqType) {
        ArrayList portList = new ArrayList();
        if (eqType == eEqType._MRC_12_LINE_CARD) {
            // An MRC_12 card gets OC48 ports as well as OC12 when it sits in a high speed slot, or
            // when the slot does not report an XCVT card. Otherwise it gets OC12 ports only.
            if (isHighSpeedSlot(slot.getSlot())
                    || !hasEqType(slot, eEqType.XCVT_CARD)) {
                portList.add(new Integer(eEqType._OC12_PORT));
                portList.add(new Integer(eEqType._OC48_PORT));
            } else
                portList.add(new Integer(eEqType._OC12_PORT));
        } else if (eqType == eEqType._OC192_XFP_LINE_CARD) {
            // An OC192_XFP card always gets exactly one port type.
            portList.add(new Integer(eEqType._OC192_PORT));
        }
        return portList;
    }

    /**
     * Derives the map of io slot equipment possible for given slot, depending
     * on whether it is a low speed, low speed protect or high speed slot.
     * 
     * @param slot
     *            The provided slot for which derive the equipment map.
     * 
     * @return Map the equipment map valid for given slot.
     */
    private Map getIoSlotEqMap(SlotModel slot) {
        // The slot number, not the slot type, chooses the builder. The low speed test comes first,
        // then protect, then high speed.
        int slotNo = slot.getSlot();
        Map modMap = null;

        if (isLowSpeedSlot(slotNo)) {
            modMap = getLowSpeedSlotModuleMap(slot);
        } else if (isLowSpeedProtectSlot(slotNo)) {
            modMap = getLowSpeedProtectSlotModuleMap(slot);
        } else if (isHighSpeedSlot(slotNo)) {
            modMap = getHighSpeedSlotModuleMap(slot);
        } else {
            // A slot number outside all three ranges gets a map with only INVALID, as in the
            // default case of getMapOfValidModules.
            modMap = new HashMap();
            addCardToMap(eEqType.INVALID, modMap);
            return modMap;
        }

        return modMap;
    }

    /**
     * Derives the map of all "cross compatiable" io equipments possible for a
     * given low speed slot.
     */
    private Map getLowSpeedSlotModuleMap(SlotModel slot) {
        String familyName = null;
        // Starts from the inherited slotMap through deepCopyMap, and every edit below goes to
        // modMap.
        Map modMap = deepCopyMap(slotMap);

        // Remove cards for multi-shelf.
        if (_node.isMultishelf()) {
            // On a multishelf node G1000 is removed, and MS_ISC_100T stays only for shelf 1. A
            // single-shelf node always loses MS_ISC_100T.
            remCardFromMap(ETH_GROUP, eEqType.G1000_LINE_CARD, modMap);
            if (slot.getShelfId() != 1)
                remCardFromMap(ETH_GROUP, eEqType.MS_ISC_100T_CARD, modMap);
        } else {
            remCardFromMap(ETH_GROUP, eEqType.MS_ISC_100T_CARD, modMap);
        }

        // The rest depends on whether IsXCProvisioned is true for the slot's chassis.
        if (IsXCProvisioned(slot.getChassis())) {
            familyName = getFamilyMenu(OCN_GROUP, modMap);
            // OC3_8 and OC12_4 are added to OCN_GROUP under the family name getFamilyMenu returns.
            // FCMR and RAN_SVC then go in with the form that names no group.
            addCardToMap(familyName, OCN_GROUP, eEqType.OC3_8_LINE_CARD, modMap);
            addCardToMap(familyName, OCN_GROUP, eEqType.OC12_4_LINE_CARD, modMap);
            addCardToMap(eEqType.FCMR_LINE_CARD, modMap);
            addCardToMap(eEqType.RAN_SVC_LINE_CARD, modMap);
        } else {
            // Without a provisioned XC, all of DSN_GROUP and OCN_GROUP are removed, along with
            // seven ETH_GROUP cards. Of the ETH_GROUP cards listed in initSlotMap, a single-shelf
            // node then keeps only G1000, shelf 1 of a multishelf node keeps only MS_ISC_100T, and
            // other shelves keep none.
            remFamilyFromMap(DSN_GROUP, modMap);
            remCardFromMap(ETH_GROUP, eEqType.EPOS_100_LINE_CARD, modMap);
            remCardFromMap(ETH_GROUP, eEqType.EPOS_1000_LINE_CARD, modMap);
            remCardFromMap(ETH_GROUP, eEqType.L2SC_100_LINE_CARD, modMap);
            remCardFromMap(ETH_GROUP, eEqType.L2SC_GIG_LINE_CARD, modMap);
            remCardFromMap(ETH_GROUP, eEqType.ML2_EXIGE_MAPPER_CARD,modMap);
            remCardFromMap(ETH_GROUP, eEqType.ML_FX_100_LINE_CARD, modMap);
            remCardFromMap(ETH_GROUP, eEqType.CE1000_4_CARD, modMap);
            remFamilyFromMap(OCN_GROUP, modMap);
        }

        // Runs after every removal, so groups emptied above, such as ETH_GROUP on a multishelf
        // shelf 2 without an XC, are dropped.
        remEmptyFamiliesFromMap(modMap);

        return modMap;
    }

    /**
     * Derives the map all possible equipments for low speed protect slot.
     * 
     * @param slot
     *            The provided slot for which derive the equipment map.
     * 
     * @return Map of equipment for low speed protect slot.
     */
    private Map getLowSpeedProtectSlotModuleMap(SlotModel slot) {
        // Protect slots start from the full low speed result, including the pruning of empty
        // families.
        Map modMap = getLowSpeedSlotModuleMap(slot);

        // With a provisioned XC, E1 and DS3I are swapped for E1N and DS3IN. Without one, DSN_GROUP
        // is already gone and nothing changes here.
        if (IsXCProvisioned(slot.getChassis())) {
            remCardFromMap(DSN_GROUP, eEqType.E1_LINE_CARD, modMap);
            remCardFromMap(DSN_GROUP, eEqType.DS3I_LINE_CARD, modMap);

            // The family name is looked up after the removals and used for both additions.
            String familyName = getFamilyMenu(DSN_GROUP, modMap);

            addCardToMap(familyName, DSN_GROUP, eEqType.E1N_LINE_CARD, modMap);
            addCardToMap(familyName, DSN_GROUP, eEqType.DS3IN_LINE_CARD, modMap);
        }

        return modMap;
    }

    /**
     * Derives the map of all "cross compatiable" io equipments possible for a
     * given high speed slot.
     * 
     * @param slot
     *            The provided slot for which derive the equipment map.
     * 
     * @return Map The equipment map for high speed slot.
     */
    private Map getHighSpeedSlotModuleMap(SlotModel slot) {
        // High speed slots also start from the low speed result.
        Map modMap = getLowSpeedSlotModuleMap(slot);

        if (IsXCProvisioned(slot.getChassis())) {
            int slotNum = slot.getSlot();
            // OC12_4 and OC3_8 were just added by getLowSpeedSlotModuleMap; they and STM1E_12 are
            // taken out again for high speed slots.
            remCardFromMap(OCN_GROUP, eEqType.OC12_4_LINE_CARD, modMap);
            remCardFromMap(OCN_GROUP, eEqType.OC3_8_LINE_CARD, modMap);
            remCardFromMap(OCN_GROUP, eEqType.STM1E_12_LINE_CARD, modMap);

            // Slots 5 and 13 keep DSN_GROUP with E1, E3 and DS3I added. Every other high speed
            // slot loses the whole group.
            if (isHighSpeedElectricalSlot(slotNum)) {
                String familyName = getFamilyMenu(DSN_GROUP, modMap);
                addCardToMap(familyName, DSN_GROUP, eEqType.E1_LINE_CARD, modMap);
                addCardToMap(familyName, DSN_GROUP, eEqType.E3_LINE_CARD, modMap);
                addCardToMap(familyName, DSN_GROUP, eEqType.DS3I_LINE_CARD, modMap);
            } else {
                remFamilyFromMap(DSN_GROUP, modMap);
            }

            // isXc10gCapable is asked about this I/O slot itself, and when true both OC-192 cards
            // join OCN_GROUP.
            if (isXc10gCapable(slot)) {
                String familyName = getFamilyMenu(OCN_GROUP, modMap);
                addCardToMap(familyName, OCN_GROUP, eEqType.OC192_LINE_CARD, modMap);
                addCardToMap(familyName, OCN_GROUP, eEqType.OC192_XFP_LINE_CARD, modMap);
            }
        }

        return modMap;
    }

    /**
     * Checks if specified equipment type requires a DS1 IFS equipment type.
     * @param eqType
     *            The equipment type specified.
     * 
     * @return boolean
     *            true  if specified equipment type needs a DS1 IFS, 
     *            false otherwise.
     */
    public boolean needDs1Ifs(int eqType) {
        // The seven DSN-style types listed here include E1N_42_LINE_CARD, which initSlotMap does
        // not register. Any other code, including 0, returns false.
        if (eqType == eEqType._E1_LINE_CARD
                || eqType == eEqType._E1N_LINE_CARD
                || eqType == eEqType._E1_42_LINE_CARD
                || eqType == eEqType._E1N_42_LINE_CARD
                || eqType == eEqType._E3_LINE_CARD
                || eqType == eEqType._DS3I_LINE_CARD
                || eqType == eEqType._DS3IN_LINE_CARD)
            return true;
        return false;
    }

    /**
     * Checks if a specified slot number is a high speed slot that supports
     * electrical equipment.
     * 
     * @param slotNum
     *            The slot number to check for.
     * 
     * @return boolean true if slot supports electrical cards, false otherwise.
     */
    private boolean isHighSpeedElectricalSlot(int slotNum) {
        boolean hispeedSlot = false;

        // Cases 5 and 13 share one assignment; every other number keeps the false default.
        switch (slotNum) {
        case 5:
        case 13:
            hispeedSlot = true;
        }
        return hispeedSlot;
    }

    /**
     * Checks to see if a specified xc slot is capable of handling OC-192 
     * service. The slot should have an XC192, XCVXL or XCVXC card, or have
     * neither an XCVT nor an XC card.
     *  
     * @param xcSlot
     *          The xc slot that is been checked if is capable of handling 
     *          OC-192 service.
     * @return true if the slot can handle OC-192 service.
     */
    private boolean isXc10gCapable(SlotModel xcSlot) {
        // True when the slot reports XC192, XCVXL or XCVXC. It is also true when the slot reports
        // neither XCVT nor XC, so a slot with no cross card at all counts as capable.
        return (hasEqType(xcSlot, eEqType.XC192_CARD)
                        || hasEqType(xcSlot, eEqType.XCVXL_CARD) 
                        || hasEqType(xcSlot, eEqType.XCVXC_CARD) 
                        || (!hasEqType(xcSlot, eEqType.XCVT_CARD) 
                                     && !hasEqType(xcSlot, eEqType.XC_CARD)));
    }
    
    /**
     * Only slots 7, 8, 10 and 11 can get a different answer; slot 9 and every other number return
     * true.
     */
    public boolean slotHasCardView(SlotModel slot) {
        int slotNo = slot.getSlot();
        
        // Within this range, a reported OSCM card always gives true.
        if (slotNo >= 7 && slotNo <= 11 && slotNo != 9) {
            int eqType = slot.getEqType();
            if (hasEqType(slot, eEqType.OSCM_CARD))
                return true;
            // Without an OSCM card, slots 8 and 10 give false, while 7 and 11 fall through to
            // true.
            if (slotNo == 8 || slotNo == 10)
                return false;
        }
        
        return true;
    }
}
