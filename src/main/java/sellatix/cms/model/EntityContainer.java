/*
 * Entity model for a container entity that has no slot of its own and reports its parent's slot.
 * Both constructors hand everything to EntityModel. The shorter one takes its debug stream from
 * the node's child debug for this class.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.util.SDebug;

/**
 * An entity that holds other entities and takes its slot from its parent.
 */

public class EntityContainer  extends EntityModel {
    
    public EntityContainer(  NodeModelDelegate node,   
                            Entity eRef,    
                            int index, 
                            eEqType type, 
                            eClass body,    
                            int slot) {
        this (node, eRef, index, type, body, slot, node.getChildDebug(EntityContainer.class));
    }
    
    
    public EntityContainer(  NodeModelDelegate node,   
                            Entity eRef,    
                            int index, 
                            eEqType type, 
                            eClass body,    
                            int slot, 
                            SDebug db ) {
         super(node, eRef, index, type, body,    
                                             slot, db);
    }
   
    
    /**
     * Walks up the parent chain until some ancestor answers with its own slot. A container with no
     * parent reports 0.
     */
    public int getSlot(){
        if (parent != null ) {
            return parent.getSlot();
        }else{
            return 0;
        }
    }

}
