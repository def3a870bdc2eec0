/*
 * Exposes the SF and SD BER levels of a low-order interface and keeps them in step with node
 * events. Each getter and setter goes through getLoSfSdAttrs(), which fetches the persistable
 * LoSfSdAttrs state for this model's slot and persist type, and then uses the matching cached
 * value. update() turns type-1 events into updateLocal(seqNum), which refreshes that state before
 * the superclass refresh. The persistence callbacks accept the single persist type from
 * LoSfSdAttrs.getCookie() and keep the attrs field in step with it.
 */
package sellatix.cms.model;

import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.cms.model.event.ObjectMessageInfo;
import sellatix.util.EnumStrings;

import java.lang.reflect.Field;
import java.util.Observable;

import org.omg.CORBA.UserException;

public class LoSfSdModel extends InterfaceDelegateModel implements
    ISfSdModel {
    
    /**
     * Current persistable state; it is read through getAttrsField() and replaced through
     * setAttrsField().
     */
    private AbstractPersistableModelState attrs;
    
    public
        LoSfSdModel( InterfaceModel parent )
    {
        super( loSfSdModelClass == null ? ( loSfSdModelClass = loadClass( "sellatix.cms.model.LoSfSdModel" ) ) : loSfSdModelClass, parent);
        init0();
    }
    
    public void
        dispose()
    {
        // The model type is derived from the persist type before observing stops, and it selects
        // the state that dispose(modelType) releases.
        int persistType = _getPersistType();
        int modelType = getModelType( persistType );
        stopObserving();
        dispose( modelType );
        
    }
    
    public void
        destroy()
    {
        // Captured before super.destroy(), so the same model type is passed to destroy(modelType)
        // afterwards.
        int persistType = _getPersistType();
        int modelType = getModelType( persistType );
        super.destroy();
        destroy( modelType );
    }

    /////////
	// ISfSdModel
	/////////
	/**
	 * @throws NoSuchInterface
	 * @throws WrongInterfaceType
	 */
	public short getSfBerLevel() throws NoSuchInterface,
			WrongInterfaceType {
		try {
			// The two specific node exceptions map to their model exceptions, and any other
			// UserException is replaced by the exception that doUnknown() builds.
			return ((Short) getSfBerLevelCV().get()).shortValue();
		} catch (xNoSuchInterface xnsi) {
			throw new NoSuchInterface(xnsi);
		} catch (xWrongInterfaceType xwit) {
			throw new WrongInterfaceType(xwit);
		} catch (UserException ue) {
			throw doUnknown("getSfBerLevel", ue);
		}
	}

	/**
	 * @param sfBerLevel
	 * @throws NoSuchInterface
	 * @throws WrongInterfaceType
	 */
	public void setSfBerLevel(short sfBerLevel) throws NoSuchInterface,
			WrongInterfaceType {
		try {
			// Boxed as Short because SfBerLevel.setValue casts the value back to Short.
			getSfBerLevelCV().set(new Short(sfBerLevel));
		} catch (xNoSuchInterface xnsi) {
			throw new NoSuchInterface(xnsi);
		} catch (xWrongInterfaceType xwit) {
			throw new WrongInterfaceType(xwit);
		} catch (UserException ue) {
			throw doUnknown("setSfBerLevel", ue);
		}
	}
    
	/**
	 * @throws NoSuchInterface
	 */
	public short getSdBerLevel() throws NoSuchInterface,
			WrongInterfaceType {
		try {
			return ((Short) getSdBerLevelCV().get()).shortValue();
		} catch (xNoSuchInterface xnsi) {
			throw new NoSuchInterface(xnsi);
		} catch (xWrongInterfaceType xwit) {
			throw new WrongInterfaceType(xwit);
		} catch (UserException ue) {
			throw doUnknown("getSdBerLevel", ue);
		}
	}

	/**
	 * @param sdBerLevel
	 * @throws NoSuchInterface
	 */
	public void setSdBerLevel(short sdBerLevel) throws NoSuchInterface,
			WrongInterfaceType {
		try {
			getSdBerLevelCV().set(new Short(sdBerLevel));
		} catch (xNoSuchInterface xnsi) {
			throw new NoSuchInterface(xnsi);
		} catch (xWrongInterfaceType xwit) {
			throw new WrongInterfaceType(xwit);
		} catch (UserException ue) {
			throw doUnknown("setSdBerLevel", ue);
		}
	}

    public void
        update( Observable from, Object arg )
    {
        int updateType = ((IObjectMessageInfo) arg).getUpdateType();
        
        if( db.on() ) {
            // Runs only with debugging on; the eUpdateType class is loaded once, and its string
            // table is indexed by updateType.
            db.println( "update(): this=" + this.toString() + ", From=" + from + ", arg=" + EnumStrings.getStrings( (updateTypeClass ==
                null ? ( updateTypeClass = loadClass( "sellatix.cms.idl.Event.eUpdateType" ) ) : updateTypeClass) )[ updateType ] );
        }
        
        // A sequence number of 0 is treated as unknown (-1)
        long updateSeqNum = -1;
        // Messages of other IObjectMessageInfo types keep -1. For example, a sequence number of 42
        // passes through unchanged, while 0 becomes -1.
        if (arg instanceof ObjectMessageInfo) {
            updateSeqNum = ((ObjectMessageInfo) arg).getUpdateSeqNum();
            if( updateSeqNum == 0 ) updateSeqNum = -1;
        }
        
        // Only type 1 triggers a refresh; every other type is logged and ignored.
        switch( updateType ) {
        case 1:
            if( db.on() ) {
                db.println( "update(): this CHANGED" );
            }
            updateLocal(updateSeqNum);
            break;
        default:
            if( db.on() ) {
                db.println( "update(): UNKNOWN NE UPDATE TYPE" + updateType );
            }
            break;
        }
    }
    
    protected void
        updateLocal(long seqNum)
    {
        if( db.on() ) {
            db.println( "updateLocal(): will notifyObservers(CHANGED)" );
        }
        // The state is refreshed with the sequence number first, so it is current before
        // setChanged() and the superclass refresh run.
        getLoSfSdAttrs().update(seqNum);
        setChanged();
        super.updateLocal(seqNum);
    }
    
       
    CachedValue
        getSfBerLevelCV()
    {
        return getLoSfSdAttrs().getSfBerLevel();
    }
    
    CachedValue
        getSdBerLevelCV()
    {
        return getLoSfSdAttrs().getSdBerLevel();
    }
    private LoSfSdAttrs
        getLoSfSdAttrs()
    {
    	// A model whose slot number is -1 looks up slot -1; otherwise the model type derived from
    	// persist type 9 is used as the slot key.
    	int persistType = _getPersistType();
    	int slot = -1;
    	if(getSlotNum() != -1){
    		slot = getModelType( persistType );
    	}
    	return (LoSfSdAttrs) retrieveAttrs(slot,persistType);
    }
    
    // ---------------------------------
    // PersistableModel delegates
    // ---------------------------------
    
    private static Class
        thisClass()
    {
        return (loSfSdModelClass == null ? ( loSfSdModelClass = loadClass( "sellatix.cms.model.LoSfSdModel" ) ) : loSfSdModelClass);
    }
    
    private static Class
        stateClass()
    {
        return (loSfSdAttrsClass == null ? ( loSfSdAttrsClass = loadClass( "sellatix.cms.model.LoSfSdAttrs" ) ) : loSfSdAttrsClass);
    }
    
    private int
        _getPersistType()
    {
        return LoSfSdAttrs.getCookie();
    }
    
    public static Field[]
        getAttrFields(Class clazz)
    {
        return getAttrsFields(clazz, thisClass(), stateClass() );
    }
    
    protected Class
        state( int persistType )
    {
        Class _class = null;
        // Only persist type 9 is recognised; any other value throws IllegalArgumentException.
        if( persistType == _getPersistType() ) {
            _class = stateClass();
        } else {
            throw new IllegalArgumentException( "state error: unrecognized persistType: " + persistType );
        }
        
        return _class;
    }
    
    protected AbstractPersistableModelState
        createInitialStateValue(int persistType)
    {
        // Both -1 and 9 build a new LoSfSdAttrs, so createInitialStateValue(-1) and
        // createInitialStateValue(9) give the same kind of state; any other type gives null.
        if (persistType == -1 || persistType == _getPersistType()) {
        	return createInitialStateValue(stateClass());
        }
        return null;
    }
    
    protected AbstractPersistableModelState
        getAttrsField( int persistType )
    {
        AbstractPersistableModelState _attrs = null;
        
        if( persistType == _getPersistType() ) {
            _attrs = attrs;
        }
        
        return _attrs;
    }
    
    protected void
        setAttrsField( AbstractPersistableModelState _attrs, int persistType )
    {
        // With type 9 or a LoSfSdAttrs value, the value is stored as given, so (null, 9) clears
        // the field without unlinking. (null, -1) unlinks the old state first and then clears the
        // field, and any other pair leaves the field unchanged.
        if( persistType == _getPersistType() || _attrs instanceof LoSfSdAttrs ) {
            attrs = _attrs;
        } else if (persistType == -1 && _attrs == null) {
			// unlink the old state before dropping it
            if (null != attrs)
                attrs.linkModel(null);
            
            attrs = _attrs; // null
        }
    }
    
    void
        allAttributesIndicateWriteAccess(long seqNum)
    {
        // Marks the whole state as written at seqNum.
        getLoSfSdAttrs().indicateWriteAccess(seqNum);
    }
    
    // ----------------------------------
    // public static xmlInit() helper
    // ----------------------------------
    
    public static void
        xmlInit( NodeModelDelegate node, Class attrClass, int slotNum )
    {
        InterfaceModels ims = (InterfaceModels) node.getInterfaceModels();
        InterfaceModel im = null;

        try {
            im = ims.getInterfaceModel( slotNum );
        } catch( NoSuchInterface nsi ) {
            // no interface model for this slot
            return;
        }

        // The holder's type decides which accessor runs, and getLoSfSdModel() is called only for
        // its effect with its result dropped. A slot with no interface model, or with a model of
        // another type, does nothing.
        if( im instanceof TdmLoModel ) {
            TdmLoModel tdmHolder = (TdmLoModel) im;
            tdmHolder.getLoSfSdModel();
        } else if( im instanceof L2scLineModel) {
        	L2scLineModel l2scHolder = (L2scLineModel) im;
            l2scHolder.getLoSfSdModel();
        } else if( im instanceof ML2PosLineModel ) {
            ML2PosLineModel ml2posHolder = (ML2PosLineModel) im;
            ml2posHolder.getLoSfSdModel();
        }
    }
    
    /**
     * Lazy class caches; both the constructor and thisClass() fill loSfSdModelClass through
     * loadClass().
     */
    static Class loSfSdModelClass;
    static Class updateTypeClass;
    static Class loSfSdAttrsClass;
	
    static Class loadClass (String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
    
}
