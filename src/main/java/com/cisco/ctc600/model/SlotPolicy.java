/*
 * Slot policy for this platform that decides which card types a slot may hold, be upgraded to, or
 * be changed between. getMapOfValidModules chooses the allowed set by the slot's own equipment
 * type. I/O slots use the inherited slotMap, which initSlotMap fills with the ASAP card at top
 * level and the OC48 and OC192 cards in the OCN group. Controller slots allow only the TSC card
 * and CXC slots only the CXC card. eqTypeInMap searches these maps, and the upgrade and change
 * lists are built from its answers.
 */
package com.cisco.ctc600.model;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractSlotPolicy;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SlotModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SlotPolicy extends AbstractSlotPolicy {

    public SlotPolicy(NodeModelDelegate host) {
        super(host);
    }
        
    /**
     * Only an OC48_16 target can yield an entry: the int code of OC192_4 is added if the slot's
     * map allows that card; any other input gives an empty list.
     */
    public List getListOfValidUpgradeType(SlotModel slot, int newType)    {
        ArrayList list = new ArrayList();
        Map map = getMapOfValidModules(slot);
        if ( newType == eEqType._OC48_16_LINE_CARD &&
        eqTypeInMap(map, eEqType.OC192_4_LINE_CARD) )
            list.add(new Integer(eEqType._OC192_4_LINE_CARD));
        return list;
    }
    
    /**
     * The PIM 1-PPM and 4-PPM types swap with each other; any other type gives an empty list.
     */
    public List getListOfValidChangeType(eEqType eqType) {
    	ArrayList list = new ArrayList();
    	
    	if(eqType == eEqType.PIM_1_PPM )
    		list.add( eEqType.PIM_4_PPM );
    	else if(eqType ==  eEqType.PIM_4_PPM )
    		list.add( eEqType.PIM_1_PPM );
    	
    	return list;
    }

    //Return the list of eqTypes from which the slot
    //can be changed to the eqType passed in.
    public List getListOfValidChangeType(SlotModel slot, eEqType eqType) {
        ArrayList list = new ArrayList();
        // Only these four targets are handled, and any other type gives an empty list. For
        // example, with OC48_16 as the target in an I/O slot, OC48_16 itself is skipped and
        // OC192_4 and ASAP_4 are added if the map allows them.
        if ( eqType == eEqType.OC48_16_LINE_CARD ||
        eqType == eEqType.OC192_4_LINE_CARD ||
        eqType == eEqType.ASAP_4_LINE_CARD   ||
        eqType == eEqType.FILLER_CARD )     {
            Map map = getMapOfValidModules(slot);
            addToChangeTypeList(map, eEqType.OC48_16_LINE_CARD, eqType, list);
            addToChangeTypeList(map, eEqType.OC192_4_LINE_CARD, eqType, list);
            addToChangeTypeList(map, eEqType.ASAP_4_LINE_CARD, eqType, list);
            
        }
        return list;
    }
    
    protected void addToChangeTypeList(Map map, eEqType mapType, eEqType newType, List list) {
        // A filler target adds the candidate type without checking the map, so all three line-card
        // types are returned.
        if ( newType == eEqType.FILLER_CARD )    {
            list.add(mapType);
            return;
        }
        // The current type is never offered as a change to itself.
        if ( mapType != newType )
            if ( eqTypeInMap(map, mapType) )
                list.add(mapType);
    }
    
    
    /**
     * True only for the two DS1 line-card types.
     */
    public boolean needDs1Ifs(int newType) {
        return (newType == eEqType._DS1_LINE_CARD ||
        newType == eEqType._DS1N_LINE_CARD);
    }
    
    /**
     * Returns false for every slot.
     */
    public static boolean isComboPort(int slot) {
        return false;
    }
    
    
    public Map getMapOfValidModules(SlotModel slot) {
        Map retMap = new HashMap();
        switch (slot.getEqType()) {
            case eEqType._IO_SLOT:
                // I/O slots take their allowed cards from the map built by initSlotMap.
                retMap = deepCopyMap(slotMap);
                break;
            case eEqType._CONTROLLER_SLOT:
                // The allowed type is the key and its value is null, so eqTypeInMap matches it
                // through the key check.
                retMap.put(eEqType.TSC_CARD, null);
                break;
            case eEqType._CXC_SLOT:
                retMap.put(eEqType.CXC_CARD, null);
                break;
            default:
                // Unrecognised slot types allow only INVALID, so the line-card checks find no
                // match.
                retMap.put(eEqType.INVALID, null);
                break;
        }
        return retMap;
    }
    
    /**
     * A key may itself be an eEqType, compared by value(); otherwise its value is a Set of types
     * or a HashMap whose values are Sets, checked with contains. Null sets are skipped, and the
     * outer loop stops at the first match.
     */
    protected boolean eqTypeInMap(Map map, eEqType eqType) {
        Iterator it = map.keySet().iterator();
        HashMap mapValue = null;
        boolean retValue = false;
        Object key = null;
        
        while (!retValue && it.hasNext()) {
            key = it.next();
            if ( key instanceof eEqType ) {
                if ( ((eEqType)key).value() == eqType.value() )
                    retValue = true;
            }
            else {
                Object obj = map.get(key);
                if (obj instanceof HashMap) {
                    mapValue = (HashMap)obj;
                    Collection cv = mapValue.values();
                    Iterator i = cv.iterator();
                    while ( i.hasNext() ) {
                        Set s =  (Set)(i.next());
                        if ( s!= null && s.contains(eqType) )
                            retValue = true;
                    }
                }
                else {
                    Set slotValue = (Set)obj;
                    if ( slotValue != null && slotValue.contains(eqType) )
                        retValue = true;
                }
            }
        }
        return retValue;
    }
    
    
    /**
     * TOP_LEVEL and OCN_GROUP are inherited group keys; the resulting map is what
     * getMapOfValidModules returns for I/O slots.
     */
    protected void initSlotMap() {
        addCardToMap(TOP_LEVEL, eEqType.ASAP_4_LINE_CARD);
        addCardToMap(OCN_GROUP, eEqType.OC48_16_LINE_CARD);
        addCardToMap(OCN_GROUP, eEqType.OC192_4_LINE_CARD);
    }
}
