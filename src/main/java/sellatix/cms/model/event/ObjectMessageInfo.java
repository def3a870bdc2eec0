/*
 * Carries one object-change event: the node model, object type and index, child object type and
 * index, update type, change sequence, module index, update sequence number and a list of changed
 * values. Factories and other callers build it through one of three constructors. The shortest
 * passes 0 as the update sequence number to the second, and both of those start with an empty
 * changed-value list, while the third takes the list from the caller. The fields have no setters;
 * getters return them directly, and toString builds its text once and reuses it.
 */
package sellatix.cms.model.event;

import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.model.INodeModel;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;

import java.util.ArrayList;

public class ObjectMessageInfo implements IObjectMessageInfo {
    
        private static final SDebug db = new SDebug("ObjectMessageInfo", false);
        
        private INodeModel   theNodeModel;
        /**
         * Numeric value of an ObjectType; the factory passes objectType.value().
         */
        private int       theObjectType;
        private int       theIndex;
        private int       theChildObjectType;
        private int       theChildIndex;
        /**
         * Numeric eUpdateType value. toString uses it as an index into the eUpdateType string
         * table, so it must fall within that table's bounds.
         */
        private int       theUpdateType;
        private long      theObjChangeSeq;
        /**
         * Module index; InterfaceUpdateManager resolves it to an entity model through the node's
         * entity table.
         */
        private int       theModuleIndex;
        private long      theUpdateSeqNum;
        /**
         * Cached toString text, built on first use. It stays valid because none of the fields it
         * reads is reassigned after construction.
         */
        private String    _myString;
        /**
         * Either a fresh empty list or the caller's own list object, depending on the constructor
         * used.
         */
        private ArrayList changedValues;
        
        public ObjectMessageInfo(
                INodeModel theNodeModel, 
                int theObjectType,
                int theIndex,
                int theChildObjectType,
                int theChildIndex,
                int theUpdateType,
                long theObjChangeSeq,
                int theModuleIndex) 
                {
                // Messages built this way carry update sequence number 0.
                this(theNodeModel, theObjectType, theIndex, theChildObjectType, theChildIndex, theUpdateType, theObjChangeSeq, theModuleIndex, 0);
        }
        
        public ObjectMessageInfo(
                INodeModel theNodeModel, 
                int theObjectType,
                int theIndex,
                int theChildObjectType,
                int theChildIndex,
                int theUpdateType,
                long theObjChangeSeq,
                int theModuleIndex,
                long theUpdateSeqNum) 
                {
                this.theNodeModel                = theNodeModel;
                this.theObjectType               = theObjectType;
                this.theIndex                    = theIndex;
                this.theUpdateType               = theUpdateType;
                this.theObjChangeSeq             = theObjChangeSeq;
                this.theChildObjectType          = theChildObjectType;
                this.theChildIndex               = theChildIndex;
                this.theModuleIndex              = theModuleIndex;
                this.theUpdateSeqNum             = theUpdateSeqNum;
                this._myString                   = null;
                // A new empty list, so messages created without changed values return an empty
                // list rather than null from getChangedValues.
                this.changedValues               = new ArrayList();
        }
        
        
        public ObjectMessageInfo(
                INodeModel theNodeModel, 
                int theObjectType,
                int theIndex,
                int theChildObjectType,
                int theChildIndex,
                int theUpdateType,
                long theObjChangeSeq,
                int theModuleIndex,
                long theUpdateSeqNum,
                ArrayList changedValues) 
                 {
                this.theNodeModel                = theNodeModel;
                this.theObjectType               = theObjectType;
                this.theIndex                    = theIndex;
                this.theUpdateType               = theUpdateType;
                this.theObjChangeSeq             = theObjChangeSeq;
                this.theChildObjectType          = theChildObjectType;
                this.theChildIndex               = theChildIndex;
                this.theModuleIndex              = theModuleIndex;
                this.theUpdateSeqNum             = theUpdateSeqNum;
                this._myString                   = null;
                // The caller's list is stored as given, so a null list stays null and later
                // changes by the caller show through getChangedValues.
                this.changedValues               = changedValues;
                 }
        

        public INodeModel getNodeModel() {
                return this.theNodeModel;
        }

        public int getObjectType() {
                return this.theObjectType;
        }

        public int getIndex() {
                return this.theIndex;
        }
        public int getChildIndex() {
                return this.theChildIndex;
        }
        public int getChildObjectType() {
                return this.theChildObjectType;
        }

        public int getUpdateType() {
                return this.theUpdateType;
        }

        public long getObjChangeSeq() {
                return this.theObjChangeSeq;
        }
        
        public int getModuleIndex() {
                return this.theModuleIndex;
        }   
        
        public long getUpdateSeqNum() {
                return this.theUpdateSeqNum;
        }       

        /**
         * Returns the stored list itself, so a caller that modifies it alters this message's
         * contents.
         */
        public ArrayList getChangedValues() { return changedValues; }
        
        /**
         * Reads theNodeModel.getHostName(), so the node model must be non-null here. Indices are
         * printed in hex (index 255 appears as "ff"), child index comes before child object type,
         * and the update sequence number and changed values are left out.
         */
        public String toString() {
            if (_myString == null) {
                _myString = "ObjectMessageInfo[" +
                                theNodeModel.getHostName() +
                                ", " +
                                theObjectType +
                                ", " +
                                Integer.toHexString(theIndex) +
                                ", " +
                                Integer.toHexString(theChildIndex) +
                                ", " +
                                theChildObjectType +
                                ", " +
                                EnumStrings.getStrings(eUpdateType.class)[theUpdateType] +
                                ", " +
                                theObjChangeSeq +
                                ", " + 
                                Integer.toHexString(theModuleIndex) +
                                "] ";
            }                   
            return _myString;
        }

        
}
