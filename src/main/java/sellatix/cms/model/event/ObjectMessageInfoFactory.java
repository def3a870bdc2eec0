/*
 * Builds ObjectMessageInfo instances from IDL enum types or from an sObjectChange event structure.
 * Each enum is converted to its numeric value(), and raw changed values are converted through
 * AttributeValueFactory. It has only static methods.
 */
package sellatix.cms.model.event;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.Event.sObjectChange;
import sellatix.cms.model.NodeModelDelegate;

import java.util.ArrayList;

public class ObjectMessageInfoFactory {
        
    /**
     * Private constructor, since the class is used only through its static methods.
     */
    private ObjectMessageInfoFactory() {
    }
    
    /**
     * supportIndex becomes the message's module index, which ObjectMessageInfo takes in a later
     * argument position than the order of this method's parameters.
     */
    public static ObjectMessageInfo getObjectMessageInfo (
            NodeModelDelegate nodeModel,
            ObjectType objectType,
            int index,
            ObjectType childObjectType,
            int childIndex,
            int supportIndex,
            eUpdateType updateType,
            long sequenceNumber,
            long updateSequenceNumber)
             {
        return new ObjectMessageInfo (
            nodeModel,
            objectType.value(),
            index,
            childObjectType.value(),
            childIndex,
            updateType.value(),
            sequenceNumber,
            supportIndex,
            updateSequenceNumber
            );
        }
    
    /**
     * Each raw changed value is converted in array order, so an empty array gives an empty list.
     * typeSeqNum becomes the update sequence number, and moduleIndex becomes the module index.
     */
    public static ObjectMessageInfo getObjectMessageInfo (
            NodeModelDelegate nodeModel,
            sObjectChange objChange)
            {
        ArrayList changedValues = new ArrayList();
        int i;
        for(i=0;i<objChange.changedValues.length;i++) {
            changedValues.add(AttributeValueFactory.getAttributeValue(objChange.changedValues[i]));
        }
        return new ObjectMessageInfo (
            nodeModel,
            objChange.objType.value(),
            objChange.objIndex,
            objChange.childObjType.value(),
            objChange.childIndex,
            objChange.updateType.value(),
            objChange.objChangeSeq,
            objChange.moduleIndex,
            objChange.typeSeqNum,
            changedValues
            );    
    }
};
