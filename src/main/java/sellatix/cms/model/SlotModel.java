/*
 * Models one equipment slot and answers which module types can be plugged into it, which change
 * and upgrade types apply, and which port types are valid, by handing each query to a slot policy
 * taken from the node delegate. The policy returns valid modules as a map that may be nested, and
 * the map is flattened into a plain list of eEqType. Every constructor chains down to the full
 * one, which also creates three non-cached value holders whose getValue methods call back into the
 * outer model's query methods.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.sEntity;
import sellatix.cms.idl.Equipment.sEntityListElem;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.omg.CORBA.UserException;

public class SlotModel extends EntityModel implements ISlotModel
{
    protected AbstractSlotPolicy slotPolicy;
    protected ValidModules validModules = null;
    protected ValidChangeTypes validChangeTypes = null;
    protected ValidUpgradeTypes validUpgradeTypes = null;

    public SlotModel(
        NodeModelDelegate nmd,
        Entity ent,
        int index,
        eEqType eqType,
        eClass genericClass,
        int posInParent,
        SDebug db)
    {
        super(nmd, ent, index, eqType, genericClass, posInParent, db);
        // The policy is read once, after the base constructor has run; each later query goes
        // through this reference.
        slotPolicy = nmd.getSlotPolicy();
        // Methods that return values from the server that
        // should not be cached. (If the server data
        // changes, it may affect model data).
        validModules = new ValidModules(node, "SlotModel.ValidModules");
        validChangeTypes = new ValidChangeTypes(node, "SlotModel.ValidChangeTypes");
        validUpgradeTypes = new ValidUpgradeTypes(node, "SlotModel.ValidUpgradeTypes");
    }

    public SlotModel(
                     NodeModelDelegate nmd,
                     Entity ent,
                     int index,
                     eEqType eqType,
                     eClass genericClass,
                     int posInParent)
    {
        // The debug channel is derived from this class.
        this( nmd,
              ent,
              index,
              eqType,
              genericClass,
              posInParent,
              nmd.getChildDebug( SlotModel.class ) );
    }

    public SlotModel(
        NodeModelDelegate nmd,
        Entity ent,
        sEntity entityData,
        SDebug db)
    {
        // Unpacks the entity data into the positional arguments of the full constructor.
        this(nmd, ent, entityData.index, entityData.eqType,
                entityData.genericClass, entityData.posInParent, db);
    }
    
    public SlotModel(
                     NodeModelDelegate nmd,
                     sEntityListElem entityListElem,
                     SDebug db)
    {
        this(nmd, entityListElem.ent, entityListElem.entityData, db);
    }

    public SlotModel(
        NodeModelDelegate nmd,
        Entity ent,
        SDebug db)
    {
        // Asks the entity for its own info, then continues through the sEntity constructor.
        this(nmd, ent, ent.entityInfo(), db);
    }

    /**
     * Returns a Map of the ValidModules
     */
    public Map getMapOfValidModules()
    {
        return slotPolicy.getMapOfValidModules(this);
    }

    /**
     * Returns a List of eEqType, the all the valid modules
     * that can be plugged into this slot.
     */
    public List getListOfValidModules()
    {
        // The policy's map may hold nested collections and maps, so it is flattened rather than
        // returning values() directly.
        return getMapValues( getMapOfValidModules() );
    }

    private List getMapValues( Map map )
    {
        // A new list is built on each call, so callers may change it without touching the policy's
        // map.
        List list = new ArrayList();
        flattenValues( map, list );
        return list;
    }

    /**
     * Recursively collects eEqType values into list. Null is ignored, each element of a collection
     * is visited, and a bare eEqType is added. In a map, a key that is itself an eEqType is added
     * and its value is not visited; any other key has its value visited instead. Example: {"a" ->
     * [T1, T2], T3 -> X} yields T1, T2, T3 in the map's iteration order, with X skipped.
     * Duplicates are kept.
     */
    private void flattenValues( Object obj, List list )
    {
        if( obj == null )
            return;
        if( obj instanceof Collection)
        {
            Collection coll = (Collection)obj;
            for( Iterator it = coll.iterator(); it.hasNext(); )
            {
                Object v = it.next();
                flattenValues(v, list);
            }
        }
        else if( obj instanceof Map)
        {
            Map m = (Map)obj;
            for( Iterator it = m.keySet().iterator(); it.hasNext(); )
            {
                Object k = it.next();
                // When the key is a type, the key is the answer and whatever it maps to is not
                // inspected.
                if( k instanceof eEqType )
                    list.add(k);
                else
                {
                    Object v = m.get(k);
                    flattenValues( v, list );
                }
            }
        }
        else if( obj instanceof eEqType )
        {
            list.add(obj);
        }
        else
        {
        	// Any other type is dropped; this debug message is the only trace of it.
        	if( db.on )
        		db.println( "addMapValues: unanticipated type: " + obj.getClass().getName() );
        }
    }

    /**
     * Return the ValidChangeTypes List
     */
    public List getListOfValidChangeType( eEqType newSlotType )
    {
        return slotPolicy.getListOfValidChangeType( this, newSlotType);
    }

    /**
     * Return the ValidUpgradeTypes List
     */
    public List getListOfValidUpgradeType( int slotType )
    {
        return slotPolicy.getListOfValidUpgradeType( this, slotType );
    }
    
    /**
     * Return the ValidPortTypes List
     */
    public List getListOfValidPortTypes( int slotType )
    {
        return slotPolicy.getListOfValidPortTypes( this, slotType );
    }
    
    /**
     * Return the ValidPortTypes List
     */
    public List getListOfValidPortTypes( eEqType slotType )
    {
        // The policy answers with Integer codes, and each one is converted to its eEqType.
        // Example: [3, 5] becomes [from_int(3), from_int(5)]. A list element that is not an
        // Integer fails the cast.
        List at = slotPolicy.getListOfValidPortTypes( this, slotType.value() );
        ArrayList et = new ArrayList();
        int size = at.size();
        for( int i = 0; i< size; i++ )
            et.add( eEqType.from_int(((Integer)at.get(i)).intValue()));
        return et;
    }
    
    /**
     * Value holder whose getValue recomputes the flattened valid-module list on each request;
     * outer() exposes the enclosing slot.
     */
    class ValidModules extends NonCachedValue
    {
        public ValidModules( NodeModelDelegate nmd, String name )
        {
            super( nmd, name );
        }

        protected Object getValue() throws UserException
        {
            return getListOfValidModules();
        }
        public Object outer()
        {
            return SlotModel.this;
        }
    }

    class ValidChangeTypes extends NonCachedValue
    {
        public ValidChangeTypes( NodeModelDelegate nmd, String name )
        {
            super( nmd, name );
        }

        /**
         * The argument is cast to eEqType, so callers must pass the new slot type as one.
         */
        protected Object getValue(  Object obj ) throws UserException
        {
            return getListOfValidChangeType( (eEqType)obj );
        }
        public Object outer()
        {
            return SlotModel.this;
        }
    }

    class ValidUpgradeTypes extends NonCachedValue
    {
        public ValidUpgradeTypes( NodeModelDelegate nmd, String name )
        {
            super( nmd, name );
        }

        protected Object getValue(  Object obj ) throws UserException
        {
            // Passes the type's integer value, to match the int form of the query.
            return getListOfValidUpgradeType( ((eEqType)obj).value() );
        }
        public Object outer()
        {
            return SlotModel.this;
        }
    }
}
