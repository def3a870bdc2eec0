/*
 * Decides which card types may be provisioned in a given shelf slot and derives upgrade,
 * change-type and port-type choices from that decision. initSlotMap registers a base catalogue of
 * cards in families, menus and groups. getMapOfValidModules dispatches on the slot's equipment
 * type, and I/O slots are routed by slot number to a low-speed, low-speed-protect or high-speed
 * builder; the protect and high-speed builders start from the low-speed result and adjust it.
 * Every result depends on whether the node is multishelf, whether a cross-connect is provisioned,
 * and which cross-connect type hasEqType finds for the slot. The upgrade and change-type queries
 * rebuild the valid map on every call and offer only candidates found in it.
 */
package com.cisco.ctc454.model;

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
 * Slot policy whose rules are set only by the methods below; the map-editing helpers, slotMap, db
 * and the slot-number tests come from AbstractSlotPolicy.
 */
public class SlotPolicy extends AbstractSlotPolicy {
    /**
     * Kept alongside the reference handed to the base class so the builders can ask isMultishelf;
     * it is assigned once, in the constructor.
     */
    private NodeModelDelegate _node;

    /**
     * The same delegate goes to the base class and into _node, so both refer to one node model.
     */
    public SlotPolicy(NodeModelDelegate parent) {
        super(parent);
        _node = parent;
    }

    /**
     * Registers the base catalogue: two-argument calls place a card under a family, and
     * three-argument calls place it under a group inside the DWDM_FAMILY menu.
     * getLowSpeedSlotModuleMap works on a copy of slotMap and edits only that copy, so the I/O
     * slot rules assume a starting set that the additions and removals below then change.
     */
    protected void initSlotMap() {
        addCardToMap(TOP_LEVEL, eEqType.EC1_LINE_CARD );

        addCardToMap(DSN_GROUP, eEqType.DS1_LINE_CARD );
        addCardToMap(DSN_GROUP, eEqType.DS3_LINE_CARD );
        addCardToMap(DSN_GROUP, eEqType.DS3E_LINE_CARD );
        addCardToMap(DSN_GROUP, eEqType.DS3I_LINE_CARD );
        addCardToMap(DSN_GROUP, eEqType.DS3XM_LINE_CARD );
        addCardToMap(DSN_GROUP, eEqType.DS3XM12_LINE_CARD );

        addCardToMap(ETH_GROUP, eEqType.EPOS_100_LINE_CARD);
        addCardToMap(ETH_GROUP, eEqType.EPOS_1000_LINE_CARD);
        addCardToMap(ETH_GROUP, eEqType.G1000_LINE_CARD);
        addCardToMap(ETH_GROUP, eEqType.ML2_EXIGE_MAPPER_CARD);
        addCardToMap(ETH_GROUP, eEqType.CE1000_4_CARD);
        addCardToMap(ETH_GROUP, eEqType.MS_ISC_100T_CARD);

        addCardToMap(OCN_GROUP, eEqType.OC3_LINE_CARD);
        addCardToMap(OCN_GROUP, eEqType.OC12_LINE_CARD);


        // Each DWDM group is declared with addMenuToMap before its cards are added to it, and
        // every later call for that group names the same menu and group pair.
        addMenuToMap(DWDM_FAMILY, WDM_GROUP);
        addCardToMap(DWDM_FAMILY, WDM_GROUP, eEqType.TXP_MR_2_5G_LINE_CARD);
        addCardToMap(DWDM_FAMILY, WDM_GROUP, eEqType.TXPP_MR_2_5G_LINE_CARD);
        addCardToMap(DWDM_FAMILY, WDM_GROUP, eEqType.TXP_MR_10G_LINE_CARD);
        addCardToMap(DWDM_FAMILY, WDM_GROUP, eEqType.TXP_MR_10E_LINE_CARD);
        addCardToMap(DWDM_FAMILY, WDM_GROUP, eEqType.MXP_2_5G_10G_LINE_CARD);
        addCardToMap(DWDM_FAMILY, WDM_GROUP, eEqType.MXP_2_5G_10E_LINE_CARD);
        addCardToMap(DWDM_FAMILY, WDM_GROUP, eEqType.MXP_MR_2_5G_LINE_CARD);
        addCardToMap(DWDM_FAMILY, WDM_GROUP, eEqType.MXPP_MR_2_5G_LINE_CARD);
        addCardToMap(DWDM_FAMILY, WDM_GROUP, eEqType.MXP_MR_10DME_LINE_CARD);
        addMenuToMap(DWDM_FAMILY, OSC_GROUP);
        addCardToMap(DWDM_FAMILY, OSC_GROUP, eEqType.OSC_CSM_CARD);
        addCardToMap(DWDM_FAMILY, OSC_GROUP, eEqType.MMU_CARD);
        addMenuToMap(DWDM_FAMILY, OADM_GROUP);
        addCardToMap(DWDM_FAMILY, OADM_GROUP, eEqType.AD_1C_CARD);
        addCardToMap(DWDM_FAMILY, OADM_GROUP, eEqType.AD_2C_CARD);
        addCardToMap(DWDM_FAMILY, OADM_GROUP, eEqType.AD_4C_CARD);
        addCardToMap(DWDM_FAMILY, OADM_GROUP, eEqType.AD_1B_CARD);
        addCardToMap(DWDM_FAMILY, OADM_GROUP, eEqType.AD_4B_CARD);
        addMenuToMap(DWDM_FAMILY, AMPLI_GROUP);
        addCardToMap(DWDM_FAMILY, AMPLI_GROUP, eEqType.OPT_PRE);
        addCardToMap(DWDM_FAMILY, AMPLI_GROUP, eEqType.OPT_BST);
        addCardToMap(DWDM_FAMILY, AMPLI_GROUP, eEqType.OPT_BST_E);
        addCardToMap(DWDM_FAMILY, AMPLI_GROUP, eEqType.OPT_AMP_L);
        addCardToMap(DWDM_FAMILY, AMPLI_GROUP, eEqType.OPT_BST_L);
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
     * Builds a new map on every call, so callers may change the result. The switch reads the
     * slot's raw int type code; any type not matched here yields a map holding only INVALID.
     */
    public Map getMapOfValidModules(SlotModel slot) {
        Map cardMap = new HashMap();

        // raw equipment type code of the slot
        int typeOfSlot = slot.getEqType();
        switch (typeOfSlot) {

        case eEqType._IO_SLOT: {
            // I/O slots get the full family and menu structure; the other slot kinds below get a
            // flat set of card types.
            cardMap.putAll(getIoSlotEqMap(slot));
            break;
        }
        case eEqType._TCC_SLOT: {
            addCardToMap(eEqType.TCC_CARD, cardMap);
            break;
        }
        case eEqType._XC_SLOT: {
            
            // On a multishelf node the cross-connect slot offers only OSCM_CARD, whatever cards
            // are already seen for the slot, and the break skips the whole chain below.
            if ( _node.isMultishelf() ) {
                addCardToMap(eEqType.OSCM_CARD, cardMap);                
                break;
            }
            
            // The order of the tests matters. The first cross-connect type hasEqType finds limits
            // the slot to that same type, and a plain XC also allows OSCM. Only when no
            // cross-connect is found are the installed line cards consulted.
            if (hasEqType(slot, eEqType.XC_CARD)) {
                addCardToMap(eEqType.XC_CARD, cardMap);
                addCardToMap(eEqType.OSCM_CARD, cardMap);
            } else if (hasEqType(slot, eEqType.XCVT_CARD)) {
                addCardToMap(eEqType.XCVT_CARD, cardMap);
            } else if (hasEqType(slot, eEqType.XC192_CARD)) {
                addCardToMap(eEqType.XC192_CARD, cardMap);
            } else if (hasEqType(slot, eEqType.XCVXC_CARD)) {
                addCardToMap(eEqType.XCVXC_CARD, cardMap);
            } else if ( (hasEqType(slot, eEqType.OC3_8_LINE_CARD) ) ||
                (hasEqType(slot, eEqType.STM1E_12_LINE_CARD)) ||
                (hasEqType(slot, eEqType.L2SC_100_LINE_CARD)) ||
                (hasEqType(slot, eEqType.L2SC_GIG_LINE_CARD)) ||
                (hasEqType(slot, eEqType.MS_ISC_100T_CARD)) ||
                (hasEqType(slot, eEqType.ML_FX_100_LINE_CARD)) ||
                (hasOc48As(slot)) ) {
                // A card in this first list, or a true hasOc48As, allows only XC192_CARD. Because
                // this test comes first, a card that also appears in the next list never reaches
                // it.
                addCardToMap(eEqType.XC192_CARD, cardMap);
            } else if (hasEqType(slot, eEqType.OC12_LINE_CARD)
                    || hasEqType(slot, eEqType.OC48_LINE_CARD)
                    
                    || hasEqType(slot, eEqType.EPOS_100_LINE_CARD)
                    || hasEqType(slot, eEqType.EPOS_1000_LINE_CARD)
                    || hasEqType(slot, eEqType.DS1_LINE_CARD)
                    || hasEqType(slot, eEqType.DS1_E1_56_LINE_CARD)
                    || hasEqType(slot, eEqType.DS1N_LINE_CARD)
                    || hasEqType(slot, eEqType.DS3_LINE_CARD)
                    || hasEqType(slot, eEqType.DS3E_LINE_CARD)
                    || hasEqType(slot, eEqType.DS3_EC1_48_LINE_CARD)
                    || hasEqType(slot, eEqType.DS3I_LINE_CARD)
                    || hasEqType(slot, eEqType.DS3IN_LINE_CARD)
                    || hasEqType(slot, eEqType.DS3N_LINE_CARD)
                    || hasEqType(slot, eEqType.DS3NE_LINE_CARD)
                    || hasEqType(slot, eEqType.DS3XM_LINE_CARD)
                    || hasEqType(slot, eEqType.EC1_LINE_CARD)
                    || hasEqType(slot, eEqType.EC1N_LINE_CARD)

                    || hasEqType(slot, eEqType.RAN_SVC_LINE_CARD)
                    
                    || hasEqType( slot, eEqType.L2SC_100_LINE_CARD )
                    || hasEqType( slot, eEqType.MS_ISC_100T_CARD )
                    || hasEqType( slot, eEqType.ML_FX_100_LINE_CARD )
                    ) {
                // Example: the slot sees no cross-connect, no card from the previous list,
                // hasOc48As is false, and DS1_LINE_CARD is present. The slot then offers these
                // four cross-connects and not OSCM_CARD.
                addCardToMap(eEqType.XC_CARD, cardMap);
                addCardToMap(eEqType.XCVT_CARD, cardMap);
                addCardToMap(eEqType.XC192_CARD, cardMap);
                addCardToMap(eEqType.XCVXC_CARD, cardMap);
            } else {
                // When no listed card is present at all, all four cross-connects plus OSCM_CARD
                // are offered; this is the only non-multishelf path that adds OSCM without a plain
                // XC already present.
                addCardToMap(eEqType.XC_CARD, cardMap);
                addCardToMap(eEqType.XCVT_CARD, cardMap);
                addCardToMap(eEqType.XC192_CARD, cardMap);
                addCardToMap(eEqType.XCVXC_CARD, cardMap);
                addCardToMap(eEqType.OSCM_CARD, cardMap);
            }

            break;
        }
        case eEqType._AIC_SLOT: {
            // Alarm-interface slots accept either of the two AIC variants and nothing else.
            addCardToMap(eEqType.AIC_CARD, cardMap);
            addCardToMap(eEqType.AICI_CARD, cardMap);
            break;
        }
        default: {
            // An unknown slot type yields a one-entry map rather than an empty one, so callers
            // always get a map back.
            addCardToMap(eEqType.INVALID, cardMap);
            break;
        }
        }

        // The map is dumped only when the base class debug flag is on; the returned content is the
        // same either way.
        if (db.on()) {
            showMap(cardMap);
        }

        return cardMap;
    }

    /**
     * The slot number picks the builder, and the tests run in this order, so a number accepted by
     * more than one test takes the first match. A number matching none gives a fresh map holding
     * only INVALID.
     */
    private Map getIoSlotEqMap(SlotModel slot) {
        Map cardMap = null;
        int slotId = slot.getSlot();
        if (isLowSpeedSlot(slotId) == true) {
            cardMap = getLowSpeedSlotModuleMap(slot);
        } else if (isLowSpeedProtectSlot(slotId) == true) {
            cardMap = getLowSpeedProtectSlotModuleMap(slot);
        } else if (isHighSpeedSlot(slotId) == true) {
            cardMap = getHighSpeedSlotModuleMap(slot);
        } else {
            cardMap = new HashMap();
            addCardToMap(eEqType.INVALID, cardMap);
        }

        return cardMap;
    }

    /**
     * Starts from deepCopyMap(slotMap), and all later additions and removals act on that returned
     * map. It is also the base for the protect and high-speed builders, so any change here affects
     * all three I/O slot kinds.
     */
    private Map getLowSpeedSlotModuleMap(SlotModel slot) {
        Map nodeModuleMap = deepCopyMap(slotMap);

        // On a multishelf node G1000 is never offered, and MS_ISC_100T survives only in slots
        // whose shelf id is 1. On a single-shelf node MS_ISC_100T is always removed.
        if (_node.isMultishelf()) {
            remCardFromMap(
                ETH_GROUP, 
                eEqType.G1000_LINE_CARD, 
                nodeModuleMap);
            if ( slot.getShelfId() != 1 ) {
                remCardFromMap(
                    ETH_GROUP, 
                    eEqType.MS_ISC_100T_CARD, 
                    nodeModuleMap );
            }
        } else {
            remCardFromMap(
                ETH_GROUP,
                eEqType.MS_ISC_100T_CARD,
                nodeModuleMap);
        }

        // Whether a cross-connect is provisioned on the chassis splits the rules: with one, cards
        // are added according to its capability; without one, every family that needs it is
        // stripped in the else branch.
        if (IsXCProvisioned(slot.getChassis())) {

            int slotId = slot.getSlot();
            // MRC_12 needs either a 10G-capable cross-connect or an XCVT. The menu is looked up
            // from the copy so the card joins the existing OCN_GROUP entry.
            if ((isXc10gCapable(slot)) || 
                (hasEqType(slot, eEqType.XCVT_CARD))) {
                String menu = getFamilyMenu(OCN_GROUP, nodeModuleMap);
                addCardToMap(
                    menu, 
                    OCN_GROUP, 
                    eEqType.MRC_12_LINE_CARD, 
                    nodeModuleMap);
            }

            if (isXc10gCapable(slot)) {
                // The high-density DS1 and DS3 cards are offered only in slots 1, 2, 16 and 17,
                // and only when the slot also sees the BACKPLANE_454_HD backplane.
                if (slotId == 1 ||
                    slotId == 2 ||
                    slotId == 16 ||
                    slotId == 17) {
                    String menu = getFamilyMenu(DSN_GROUP, nodeModuleMap);
                    if (hasEqType(slot, eEqType.BACKPLANE_454_HD)) {
                        addCardToMap(
                            menu,
                            DSN_GROUP,
                            eEqType.DS1_E1_56_LINE_CARD,
                            nodeModuleMap);
                        addCardToMap(
                            menu,
                            DSN_GROUP,
                            eEqType.DS3_EC1_48_LINE_CARD,
                            nodeModuleMap);
                    }
                }

                // With a 10G-capable cross-connect every low-speed slot also gains the higher-rate
                // optical cards and the L2SC and ML_FX Ethernet cards. RAN_SVC and FCMR use the
                // two-argument form, with no menu or group.
                String menu = getFamilyMenu(OCN_GROUP, nodeModuleMap);
                addCardToMap(
                        menu, 
                        OCN_GROUP, 
                        eEqType.OC3_8_LINE_CARD, 
                        nodeModuleMap);
                addCardToMap(
                        menu, 
                        OCN_GROUP, 
                        eEqType.OC12_4_LINE_CARD, 
                        nodeModuleMap);
                addCardToMap(
                        menu, 
                        OCN_GROUP, 
                        eEqType.OC48_LINE_CARD, 
                        nodeModuleMap);

                // The menu is fetched again for ETH_GROUP because the Ethernet family may sit
                // under a different menu from OCN_GROUP.
                menu = getFamilyMenu( ETH_GROUP, nodeModuleMap );
                addCardToMap( 
                   menu, 
                   ETH_GROUP,
                   eEqType.L2SC_100_LINE_CARD , 
                   nodeModuleMap );
                addCardToMap( 
                   menu, 
                   ETH_GROUP, 
                   eEqType.L2SC_GIG_LINE_CARD, 
                   nodeModuleMap );
                addCardToMap( 
                   menu, 
                   ETH_GROUP, 
                   eEqType.ML_FX_100_LINE_CARD, 
                   nodeModuleMap );
                addCardToMap(
                   eEqType.RAN_SVC_LINE_CARD,
                   nodeModuleMap);
                addCardToMap(
                   eEqType.FCMR_LINE_CARD,
                   nodeModuleMap);

            } else if (hasEqType(slot, eEqType.XCVT_CARD)) {
                // With an XCVT, slots 1, 2, 16 and 17 gain DS1_E1_56 whatever the backplane,
                // unlike the 10G branch, which also requires the HD backplane.
                if (slotId == 1 ||
                    slotId == 2 ||
                    slotId == 16 ||
                    slotId == 17) {
                    String menu = getFamilyMenu(DSN_GROUP, nodeModuleMap);
                    addCardToMap(
                        menu,
                        DSN_GROUP,
                        eEqType.DS1_E1_56_LINE_CARD,
                        nodeModuleMap);
                }

                // CE1000_4 is withdrawn from every low-speed slot when the cross-connect is an
                // XCVT.
                remCardFromMap(
                    ETH_GROUP, 
                    eEqType.CE1000_4_CARD, 
                    nodeModuleMap);
            }

        }
        else {
            // With no cross-connect provisioned, EC1, the whole DSN family, the EPOS, ML2 and
            // CE1000_4 Ethernet cards, FCMR and the whole OCN family are removed, leaving the
            // entries that need no cross-connect.
            remCardFromMap(TOP_LEVEL, eEqType.EC1_LINE_CARD, nodeModuleMap);
            remFamilyFromMap(DSN_GROUP, nodeModuleMap);
            remCardFromMap(
                ETH_GROUP, 
                eEqType.EPOS_100_LINE_CARD, 
                nodeModuleMap);
            remCardFromMap(
                ETH_GROUP, 
                eEqType.EPOS_1000_LINE_CARD, 
                nodeModuleMap);
            remCardFromMap(
                ETH_GROUP, 
                eEqType.ML2_EXIGE_MAPPER_CARD, 
                nodeModuleMap);
            remCardFromMap(
                ETH_GROUP, 
                eEqType.CE1000_4_CARD, 
                nodeModuleMap);

            remCardFromMap(TOP_LEVEL, eEqType.FCMR_LINE_CARD, nodeModuleMap);

            remFamilyFromMap(OCN_GROUP, nodeModuleMap);

        }


        // Families left with no cards after the edits above are dropped, so menus never list an
        // empty family; the protect and high-speed builders inherit this pruning.
        remEmptyFamiliesFromMap(nodeModuleMap);

        return (nodeModuleMap);
    }

    /**
     * Builds on the low-speed map, so the multishelf, cross-connect and family pruning rules above
     * apply first. Nothing changes here when no cross-connect is provisioned.
     */
    private Map getLowSpeedProtectSlotModuleMap(SlotModel slot) {

        Map nodeModuleMap = getLowSpeedSlotModuleMap(slot);

        if (IsXCProvisioned(slot.getChassis())) {

            // The six plain DS cards are removed and then re-added after the four N-variant cards
            // below, so the family ends up holding both sets.
            remCardFromMap(DSN_GROUP, eEqType.DS1_LINE_CARD, nodeModuleMap);
            remCardFromMap(DSN_GROUP, eEqType.DS3_LINE_CARD, nodeModuleMap);
            remCardFromMap(DSN_GROUP, eEqType.DS3E_LINE_CARD, nodeModuleMap);
            remCardFromMap(DSN_GROUP, eEqType.DS3I_LINE_CARD, nodeModuleMap);
            remCardFromMap(DSN_GROUP, eEqType.DS3XM_LINE_CARD, nodeModuleMap);
            remCardFromMap(DSN_GROUP, eEqType.DS3XM12_LINE_CARD, nodeModuleMap);

            // The DSN menu is read from the low-speed result; when a cross-connect is provisioned
            // the low-speed builder keeps the DSN family.
            String menu = getFamilyMenu(DSN_GROUP, nodeModuleMap);
            addCardToMap(menu, DSN_GROUP, eEqType.DS1N_LINE_CARD, nodeModuleMap);
            addCardToMap(menu, DSN_GROUP, eEqType.DS3N_LINE_CARD, nodeModuleMap);
            addCardToMap(menu, DSN_GROUP, eEqType.DS3IN_LINE_CARD, nodeModuleMap);
            addCardToMap(menu, DSN_GROUP, eEqType.DS3NE_LINE_CARD, nodeModuleMap);
           
            addCardToMap(menu, DSN_GROUP, eEqType.DS1_LINE_CARD, nodeModuleMap);
            addCardToMap(menu, DSN_GROUP, eEqType.DS3_LINE_CARD, nodeModuleMap);
            addCardToMap(menu, DSN_GROUP, eEqType.DS3E_LINE_CARD, nodeModuleMap);
            addCardToMap(menu, DSN_GROUP, eEqType.DS3I_LINE_CARD, nodeModuleMap);
            addCardToMap(menu, DSN_GROUP, eEqType.DS3XM_LINE_CARD, nodeModuleMap);
            addCardToMap(menu, DSN_GROUP, eEqType.DS3XM12_LINE_CARD, nodeModuleMap); 
            // Unlike the low-speed rule, the high-density cards are offered in every protect slot,
            // not only slots 1, 2, 16 and 17, when the cross-connect is 10G-capable and the HD
            // backplane is seen.
            if ((isXc10gCapable(slot)) &&
                (hasEqType(slot, eEqType.BACKPLANE_454_HD))) {
                addCardToMap(menu, DSN_GROUP, eEqType.DS1_E1_56_LINE_CARD, nodeModuleMap);
                addCardToMap(menu, DSN_GROUP, eEqType.DS3_EC1_48_LINE_CARD, nodeModuleMap);
            }
        }
        return (nodeModuleMap);
    }

    /**
     * Builds on the low-speed map, then narrows and extends the optical choices. Nothing changes
     * here when no cross-connect is provisioned, so the low-speed result is returned as is.
     */
    private Map getHighSpeedSlotModuleMap(SlotModel slot) {

        Map nodeModuleMap = getLowSpeedSlotModuleMap(slot);

        if (IsXCProvisioned(slot.getChassis())) {

            // The OCN menu is read before the removals, and that same menu string is used for
            // every group added below, including the ETH_GROUP entries.
            String menu = getFamilyMenu(OCN_GROUP, nodeModuleMap);
            // The multi-port OC3_8 and OC12_4 cards that the low-speed builder may have added are
            // not offered in high-speed slots.
            remCardFromMap(OCN_GROUP, eEqType.OC12_4_LINE_CARD, nodeModuleMap);
            remCardFromMap(OCN_GROUP, eEqType.OC3_8_LINE_CARD, nodeModuleMap);

            if ((isXc10gCapable(slot)) || 
                (hasEqType(slot, eEqType.XCVT_CARD))) {
                addCardToMap(
                    menu, 
                    OCN_GROUP, 
                    eEqType.MRC_12_LINE_CARD, 
                    nodeModuleMap);
                addCardToMap(
                    eEqType.FCMR_LINE_CARD,
                    nodeModuleMap);                    
                addCardToMap( 
                    menu, 
                    ETH_GROUP, 
                    eEqType.L2SC_100_LINE_CARD, 
                    nodeModuleMap );
                addCardToMap( 
                    menu, 
                    ETH_GROUP, 
                    eEqType.L2SC_GIG_LINE_CARD, 
                    nodeModuleMap );
                addCardToMap( 
                    menu, 
                    ETH_GROUP, 
                    eEqType.ML_FX_100_LINE_CARD, 
                    nodeModuleMap );
                addCardToMap( 
                    menu, 
                    ETH_GROUP, 
                    eEqType.CE1000_4_CARD, 
                    nodeModuleMap );
                // OC192 and OC192_XFP need a 10G-capable cross-connect; an XCVT alone is not
                // enough, although it still allows MRC_12, FCMR and the Ethernet cards above.
                if (isXc10gCapable(slot)) {  
                    addCardToMap( 
                        menu, 
                        OCN_GROUP, 
                        eEqType.OC192_LINE_CARD, 
                        nodeModuleMap );
                    addCardToMap( 
                        menu, 
                        OCN_GROUP, 
                        eEqType.OC192_XFP_LINE_CARD, 
                        nodeModuleMap );
                } 
            }            
            // OC48 is offered in every high-speed slot once a cross-connect is provisioned, even
            // without 10G capability.
            addCardToMap(menu, OCN_GROUP, eEqType.OC48_LINE_CARD, nodeModuleMap);
            
        }

        return (nodeModuleMap);
    }

    /**
     * Returns false when the slot has no chassis or when any XCVXL25G_CARD lies below the chassis.
     * The upgrade and change-type lists use it to hold back the OC192 candidates.
     */
    private boolean isOkToCheckOC192(SlotModel slot) {
        EntityModel node = (EntityModel)slot.getChassis();
        if (node == null) return false;

        List l2g = node.getDescendantsOfType(eEqType.XCVXL25G_CARD);
        if (l2g.size() > 0) return false;
        else return true;
    }
    
    /**
     * Only OC12, OC48 and OC192 current types have upgrade paths; any other code returns an empty
     * list. Each candidate is added as an Integer code only if eqTypeInMap finds it in the freshly
     * built valid map. Example: an OC48 in a high-speed slot with XC192 seen, a cross-connect
     * provisioned and no XCVXL25G card gives OC192, OC192_XFP and MRC_12.
     */
    public List getListOfValidUpgradeType(SlotModel slot, int currentCardType) {
        List listOfUpgradeCardType = new ArrayList();
        Map nodeModuleMap = getMapOfValidModules(slot);

        // currentCardType and the listed entries are raw equipment type codes
        if (currentCardType == eEqType._OC12_LINE_CARD) {
            if (eqTypeInMap(nodeModuleMap, eEqType.OC12_4_LINE_CARD)) {
                listOfUpgradeCardType.add(new Integer(eEqType._OC12_4_LINE_CARD));
            }
            if (eqTypeInMap(nodeModuleMap, eEqType.OC48_LINE_CARD)) {
                listOfUpgradeCardType.add(new Integer(eEqType._OC48_LINE_CARD));
            }
            // The OC192 pair is skipped entirely when isOkToCheckOC192 is false, even if the valid
            // map holds them.
            if (isOkToCheckOC192(slot)) {
                if (eqTypeInMap(nodeModuleMap, eEqType.OC192_LINE_CARD)) {
                    listOfUpgradeCardType.add(new Integer(
                        eEqType._OC192_LINE_CARD));
                }
                if (eqTypeInMap(nodeModuleMap, eEqType.OC192_XFP_LINE_CARD)) {
                    listOfUpgradeCardType.add(new Integer(
                        eEqType._OC192_XFP_LINE_CARD));
                }
            }
            if (eqTypeInMap(nodeModuleMap, eEqType.MRC_12_LINE_CARD)) {
                listOfUpgradeCardType.add(new Integer(
                    eEqType._MRC_12_LINE_CARD));
            }
        }

        else if (currentCardType == eEqType._OC48_LINE_CARD) {
            if (isOkToCheckOC192(slot)) {
                if (eqTypeInMap(nodeModuleMap, eEqType.OC192_LINE_CARD)) {
                    listOfUpgradeCardType.add(new Integer(
                        eEqType._OC192_LINE_CARD));
                }
                if (eqTypeInMap(nodeModuleMap, eEqType.OC192_XFP_LINE_CARD)) {
                    listOfUpgradeCardType.add(new Integer(
                        eEqType._OC192_XFP_LINE_CARD));
                }
            }
            if (eqTypeInMap(nodeModuleMap, eEqType.MRC_12_LINE_CARD)) {
                listOfUpgradeCardType.add(new Integer(
                    eEqType._MRC_12_LINE_CARD));
            }

        }
        
        else if (currentCardType == eEqType._OC192_LINE_CARD) {
            // From OC192 the only upgrade offered is the XFP variant, and only if the valid map
            // holds it.
            if (eqTypeInMap(nodeModuleMap, eEqType.OC192_XFP_LINE_CARD)) {
               listOfUpgradeCardType.add(new Integer(
                   eEqType._OC192_XFP_LINE_CARD));
            }          
        }  
        
        return listOfUpgradeCardType;
    }

    /**
     * Compares the enum instances with ==, while the upgrade and port methods use raw int codes.
     * Each branch names candidate types, and addToChangeTypeList checks each against the valid map
     * and the current type before it can join the list. The valid map is built inside the branch,
     * so unmatched types cost nothing.
     */
    public List getListOfValidChangeType(SlotModel slot, eEqType currentCardType) {

        List list = new ArrayList();
        // OC3 and OC3_8 are offered as each other's only change option.
        if (currentCardType == eEqType.OC3_8_LINE_CARD) {
            Map nodeModuleMap = getMapOfValidModules(slot);

            addToChangeTypeList(
                nodeModuleMap,
                eEqType.OC3_LINE_CARD,
                currentCardType,
                list);
        } else if (currentCardType == eEqType.OC3_LINE_CARD) {
            Map nodeModuleMap = getMapOfValidModules(slot);

            addToChangeTypeList(
                nodeModuleMap,
                eEqType.OC3_8_LINE_CARD,
                currentCardType,
                list);
        } else if (currentCardType == eEqType.OC12_4_LINE_CARD) {
            Map nodeModuleMap = getMapOfValidModules(slot);
            addToChangeTypeList(
                nodeModuleMap,
                eEqType.OC12_LINE_CARD,
                currentCardType,
                list);
        } else if (currentCardType == eEqType.OC12_LINE_CARD) {
            Map nodeModuleMap = getMapOfValidModules(slot);

            addToChangeTypeList(
                nodeModuleMap,
                eEqType.OC12_4_LINE_CARD,
                currentCardType,
                list);
            addToChangeTypeList(
                nodeModuleMap,
                eEqType.OC48_LINE_CARD,
                currentCardType,
                list);
            // For OC12 and OC48 the OC192 candidates depend on isOkToCheckOC192, as in the upgrade
            // list.
            if (isOkToCheckOC192(slot)) {
                addToChangeTypeList(
                    nodeModuleMap,
                    eEqType.OC192_LINE_CARD,
                    currentCardType,
                    list);
                addToChangeTypeList(
                    nodeModuleMap,
                    eEqType.OC192_XFP_LINE_CARD,
                    currentCardType,
                    list);
            }                
            addToChangeTypeList(
                nodeModuleMap,
                eEqType.MRC_12_LINE_CARD,
                currentCardType,
                list);
        } else if (currentCardType == eEqType.OC48_LINE_CARD) {
            Map nodeModuleMap = getMapOfValidModules(slot);
            addToChangeTypeList(
                nodeModuleMap,
                eEqType.OC12_LINE_CARD,
                currentCardType,
                list);
            if (isOkToCheckOC192(slot)) {
                addToChangeTypeList(
                    nodeModuleMap,
                    eEqType.OC192_LINE_CARD,
                    currentCardType,
                    list);
                addToChangeTypeList(
                    nodeModuleMap,
                    eEqType.OC192_XFP_LINE_CARD,
                    currentCardType,
                    list);
            }                 
            addToChangeTypeList(
                nodeModuleMap,
                eEqType.MRC_12_LINE_CARD,
                currentCardType,
                list);
        } else if ((currentCardType == eEqType.DS3_LINE_CARD) ||
                   (currentCardType == eEqType.DS3E_LINE_CARD) ||
                   (currentCardType == eEqType.DS3N_LINE_CARD) ||
                   (currentCardType == eEqType.DS3NE_LINE_CARD)) {
            Map nodeModuleMap = getMapOfValidModules(slot);
            addToChangeTypeList(
                nodeModuleMap,
                eEqType.DS3_LINE_CARD,
                currentCardType,
                list);
            addToChangeTypeList(
                nodeModuleMap,
                eEqType.DS3E_LINE_CARD,
                currentCardType,
                list);
            // The high-density DS3_EC1_48 candidate additionally needs the HD backplane to be seen
            // for the slot, on top of any filtering by the valid map.
            if (hasEqType(slot, eEqType.BACKPLANE_454_HD)) {
                addToChangeTypeList(
                    nodeModuleMap,
                    eEqType.DS3_EC1_48_LINE_CARD,
                    currentCardType,
                    list);
            }
            addToChangeTypeList(
                nodeModuleMap,
                eEqType.DS3N_LINE_CARD,
                currentCardType,
                list);
            addToChangeTypeList(
                nodeModuleMap,
                eEqType.DS3NE_LINE_CARD,
                currentCardType,
                list);
        } else if (currentCardType == eEqType.DS3_EC1_48_LINE_CARD) {
            // DS3_EC1_48 lists itself and EC1 among its candidates, and no backplane test is
            // applied on this branch.
            Map nodeModuleMap = getMapOfValidModules(slot);
            addToChangeTypeList(
                nodeModuleMap,
                eEqType.DS3_LINE_CARD,
                currentCardType,
                list);
            addToChangeTypeList(
                nodeModuleMap,
                eEqType.DS3E_LINE_CARD,
                currentCardType,
                list);
            addToChangeTypeList(
                nodeModuleMap,
                eEqType.DS3N_LINE_CARD,
                currentCardType,
                list);
            addToChangeTypeList(
                nodeModuleMap,
                eEqType.DS3NE_LINE_CARD,
                currentCardType,
                list);
            addToChangeTypeList(
                nodeModuleMap,
                eEqType.EC1_LINE_CARD,
                currentCardType,
                list);
            addToChangeTypeList(
                nodeModuleMap,
                eEqType.DS3_EC1_48_LINE_CARD,
                currentCardType,
                list);
        } else if (currentCardType == eEqType.EC1_LINE_CARD) {
            // EC1 may move only to itself or, with the HD backplane, to DS3_EC1_48.
            Map nodeModuleMap = getMapOfValidModules(slot);
            addToChangeTypeList(
                nodeModuleMap,
                eEqType.EC1_LINE_CARD,
                currentCardType,
                list);
            if (hasEqType(slot, eEqType.BACKPLANE_454_HD)) {
                addToChangeTypeList(
                    nodeModuleMap,
                    eEqType.DS3_EC1_48_LINE_CARD,
                    currentCardType,
                    list);
            }
        } else if ((currentCardType == eEqType.DS3XM_LINE_CARD) ||
                   (currentCardType == eEqType.DS3XM12_LINE_CARD)) {
            // The two DS3XM variants are offered as alternatives for each other, each filtered by
            // the valid map.
            Map nodeModuleMap = getMapOfValidModules(slot);
            addToChangeTypeList(
                nodeModuleMap,
                eEqType.DS3XM_LINE_CARD,
                currentCardType,
                list);
            addToChangeTypeList(
                nodeModuleMap,
                eEqType.DS3XM12_LINE_CARD,
                currentCardType,
                list);
        } else if ((currentCardType == eEqType.DS1_LINE_CARD) ||
                   (currentCardType == eEqType.DS1N_LINE_CARD) ||
                   (currentCardType == eEqType.DS1_E1_56_LINE_CARD)) {
            // All DS1 variants share one candidate set, with DS1_E1_56 gated on the HD backplane.
            Map nodeModuleMap = getMapOfValidModules(slot);
            addToChangeTypeList(
                nodeModuleMap,
                eEqType.DS1_LINE_CARD,
                currentCardType,
                list);
            addToChangeTypeList(
                nodeModuleMap,
                eEqType.DS1N_LINE_CARD,
                currentCardType,
                list);
            if (hasEqType(slot, eEqType.BACKPLANE_454_HD)) {
                addToChangeTypeList(
                    nodeModuleMap,
                    eEqType.DS1_E1_56_LINE_CARD,
                    currentCardType,
                    list);
            }
        } else if (currentCardType == eEqType.MRC_12_LINE_CARD) {
            // MRC_12 may only change to OC12 or OC48, with no OC192 option on this branch.
            Map nodeModuleMap = getMapOfValidModules(slot);
            addToChangeTypeList(
                nodeModuleMap,
                eEqType.OC12_LINE_CARD,
                currentCardType,
                list);
            addToChangeTypeList(
                nodeModuleMap,
                eEqType.OC48_LINE_CARD,
                currentCardType,
                list);
        } else {
            

            // only OC192 cards can change type here; everything else gets no options
            if (currentCardType != eEqType.OC192_LINE_CARD
                    && currentCardType != eEqType.OC192_XFP_LINE_CARD) { return list; }
 
            // Reached only for the two OC192 types; they may move to OC12 or OC48, and to either
            // OC192 type when isOkToCheckOC192 allows.
            Map nodeModuleMap = getMapOfValidModules(slot);

            addToChangeTypeList(
                nodeModuleMap,
                eEqType.OC12_LINE_CARD,
                currentCardType,
                list);
            addToChangeTypeList(
                nodeModuleMap,
                eEqType.OC48_LINE_CARD,
                currentCardType,
                list);
            if (isOkToCheckOC192(slot)) {
                addToChangeTypeList(
                    nodeModuleMap,
                    eEqType.OC192_LINE_CARD,
                    currentCardType,
                    list);
                addToChangeTypeList(
                    nodeModuleMap,
                    eEqType.OC192_XFP_LINE_CARD,
                    currentCardType,
                    list);
            }                
        }
        return list;
    }

    /**
     * Returns port type codes as Integers: OC192_XFP gives one OC192 port type, MRC_12 gives one
     * or two, and any other card type gets an empty list.
     */
    public List getListOfValidPortTypes(SlotModel slot, int currentCardType) {
        List listOfSupportedTrafficTypes = new ArrayList();

        {
            if (currentCardType == eEqType._OC192_XFP_LINE_CARD) {
                listOfSupportedTrafficTypes.add(new Integer(eEqType._OC192_PORT) );
            } else if (currentCardType == eEqType._MRC_12_LINE_CARD) {
                // An MRC_12 outside a high-speed slot with an XCVT seen supports only OC12 ports;
                // every other MRC_12 placement also supports OC48.
                if (isHighSpeedSlot(slot.getSlot()) == false
                    && hasEqType(slot, eEqType.XCVT_CARD)) {
                    listOfSupportedTrafficTypes.add(new Integer(eEqType._OC12_PORT) );
                } else {
                    listOfSupportedTrafficTypes.add(new Integer(eEqType._OC12_PORT) );
                    listOfSupportedTrafficTypes.add(new Integer(eEqType._OC48_PORT) );
                }
            }
        }

        return listOfSupportedTrafficTypes;
    }

    
    /**
     * True only for the three DS1 card codes; every other code, including DS3 and optical cards,
     * returns false.
     */
    public boolean needDs1Ifs(int eqType) {
        if ((eqType == eEqType._DS1_LINE_CARD) ||
            (eqType == eEqType._DS1N_LINE_CARD) ||
            (eqType == eEqType._DS1_E1_56_LINE_CARD) ) 
        {
            return true;
        }        
        return false;
    }


    /**
     * True when XC192 or XCVXC is seen, or when neither XCVT nor XC is seen. Examples: only
     * XC_CARD seen gives false; no cross-connect seen gives true; XC_CARD and XC192_CARD both seen
     * gives true.
     */
    private boolean isXc10gCapable(SlotModel slot) {
        boolean isXc10gCapable = false;
        if (hasEqType(slot, eEqType.XC192_CARD) ||
            hasEqType(slot, eEqType.XCVXC_CARD) ||
            !(hasEqType(slot, eEqType.XCVT_CARD) ||
            hasEqType(slot, eEqType.XC_CARD))) {
            isXc10gCapable = true;
        }

        return isXc10gCapable;
    }

    /**
     * Returns false for every port number, so callers never treat any port as a combo port under
     * this policy.
     */
    static public boolean isComboPort(int port) {
        return (false);
    }

    
    /**
     * Only slots 7, 8, 10 and 11 are tested; every other slot, including 9, returns true. Within
     * that range an OSCM card gives true, slots 8 and 10 without OSCM give false, and slots 7 and
     * 11 give true either way. Example: slot 10 with no OSCM returns false.
     */
    public boolean slotHasCardView(SlotModel slot) { 
        int slotId = slot.getSlot();
        if ( (slotId >= 7) && (slotId <= 11) && (slotId != 9)  ) {
            int eqType = slot.getEqType();
            if ( hasEqType( slot, eEqType.OSCM_CARD ) ) { 
                return true;
            }
            
            if ( (slotId == 8) || (slotId == 10) ) {
                return false;
            }
            
        }
        return true; 
    }
}
