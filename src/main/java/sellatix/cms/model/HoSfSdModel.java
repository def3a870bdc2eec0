package sellatix.cms.model;

import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.cms.model.event.ObjectMessageInfo;
import sellatix.util.EnumStrings;

import java.lang.reflect.Field;
import java.util.Observable;

import org.omg.CORBA.UserException;

/**
 * Persistable SF/SD BER level attributes of the
 * {@link InterfaceModel}s for a {@link TdmHoModel}, {@link L2scLineModel}
 * or a {@link ML2PosLineModel}.
 *
 * @stereotype persistable
 * @stereotype attribute-iface
 */
public class HoSfSdModel extends InterfaceDelegateModel
    implements ISfSdModel
{
    /**
     * @stereotype state
     */
    private AbstractPersistableModelState attrs;

    public HoSfSdModel(InterfaceModel im)
    {
        // The model class and the state class are passed to the superclass, which uses them to
        // look up and create the HoSfSdAttrs state.
        super(_me(), im);
        // Runs after super() so the superclass is fully set up before local initialisation.
        init0();
    }

    public void dispose() 
    {
        // The mode is read before stopObserving() so that dispose(mode) still gets the type the
        // attrs were persisted under.
        final int mode = getModelType(_getPersistType());
        stopObserving();
        dispose(mode);
    }

    public void destroy()
    {
        // The mode is taken before super.destroy() runs, because destroy(mode) needs the value
        // from before teardown.
        final int mode = getModelType(_getPersistType());
        super.destroy();
        destroy(mode);
    }

    public short getSfBerLevel() throws NoSuchInterface, WrongInterfaceType {
	try {
	    // The cached value holds a Short, so the unboxing cast fails if another type is ever
	    // stored there.
	    return ((Short)getSfBerLevelCV().get())
		.shortValue();
	} catch (xNoSuchInterface e) {
	    throw new NoSuchInterface(e);
	} catch (xWrongInterfaceType e) {
	    throw new WrongInterfaceType(e);
	} catch(UserException e) {
	    // Any other CORBA user exception is passed through doUnknown() with the method name, so
	    // callers only see the two declared exceptions.
	    throw doUnknown("getSfBerLevel", e);
	}
    }// getSfBerLevel 

    public void setSfBerLevel(short level) 
	throws NoSuchInterface, WrongInterfaceType {
	try {
	    // The value is boxed into a Short to match the cast in getSfBerLevel().
	    getSfBerLevelCV()
		.set(new Short(level));
	} catch (xNoSuchInterface  e) {
	    throw new NoSuchInterface(e);
	} catch (xWrongInterfaceType  e) {
	    throw new WrongInterfaceType(e);
	} catch(UserException e) {
	    throw doUnknown("setSfBerLevel", e);
	}  
    }// setSfBerLevel

    public short getSdBerLevel() throws NoSuchInterface, WrongInterfaceType {
	try {
	    // The cached value holds a Short, the same as the SF level.
	    return ((Short)getSdBerLevelCV().get())
		.shortValue();
	} catch (xNoSuchInterface e) {
	    throw new NoSuchInterface(e);
	} catch (xWrongInterfaceType e) {
	    throw new WrongInterfaceType(e);
	} catch(UserException e) {
	    throw doUnknown("getSdBerLevel", e);
	}
    }  // getSdBerLevel

    public void setSdBerLevel(short level) 
	throws NoSuchInterface, WrongInterfaceType {
	try {
	    // The value is boxed into a Short to match the cast in getSdBerLevel().
	    getSdBerLevelCV()
		.set(new Short(level));
	} catch (xNoSuchInterface  e) {
	    throw new NoSuchInterface(e);
	} catch (xWrongInterfaceType  e) {
	    throw new WrongInterfaceType(e);
	} catch(UserException e) {
	    throw doUnknown("setSdBerLevel", e);
	}  
    }  // setSdBerLevel

    /**
     * Hook for update notifications.&nbsp;
     * A CHANGED update is passed on to {@link #updateLocal}.
     *
     * @param From The source of the update.
     * @param arg Hint about update type.
     */
    public void update(Observable From, Object arg) {
	// arg must implement IObjectMessageInfo, otherwise a ClassCastException is thrown before any
	// logging happens.
	int updateType = ((IObjectMessageInfo)arg).getUpdateType();
	if (db.on())
	    db.println("update(): this=" + this + ", From=" + From +
		", arg=" + 
		EnumStrings.getStrings
		(eUpdateType.class)[updateType]);
	// -1 means no sequence number. A sequence number of 0 is also turned into -1.
	long updateSeqNum = -1;
	if (arg instanceof ObjectMessageInfo)
	    if ((updateSeqNum = ((ObjectMessageInfo)arg).
		 getUpdateSeqNum()) == 0) updateSeqNum = -1;
	switch (updateType) {
            // Only update type 1 (CHANGED) refreshes the model. Every other type is logged and
            // ignored.
            case 1:
		if (db.on())
                    db.println("update(): this CHANGED");
		updateLocal(updateSeqNum);
                break;
            default:
		if (db.on())
		    db.println("update(): UNKNOWN NE UPDATE TYPE" + updateType);
                break;
	}  // switch
    }// update

    /**
     * Refreshes the cached attributes, marks this model as changed
     * and passes the update on to <code>super.updateLocal()</code>.
     *
     * @param updateSeqNum
     * @stereotype delegate
     */
    protected void updateLocal(final long updateSeqNum) {
	if (db.on())
	    db.println("updateLocal(): will notifyObservers(CHANGED)");
	// The cached attrs are refreshed before setChanged() and the superclass notification, so
	// observers read new values.
	getHoSfSdAttrs().update(updateSeqNum);
	setChanged();
        super.updateLocal(updateSeqNum);
    }// updateLocal
    
    /**
     * @stereotype delegate
     */
    CachedValue getSfBerLevelCV() {
	return getHoSfSdAttrs().getSfBerLevel();
    }

    /**
     * @stereotype delegate
     */
    CachedValue getSdBerLevelCV() {
	return getHoSfSdAttrs().getSdBerLevel();
    }

    private HoSfSdAttrs getHoSfSdAttrs() {
	final int persistType = _getPersistType();
	// While no slot is assigned (slot number -1), the attrs are retrieved with mode -1 instead of
	// a model type.
	int mode = -1;
	if (getSlotNum() != -1) mode = getModelType(persistType);
	return  (HoSfSdAttrs)retrieveAttrs(mode, persistType);
    }

//------------------------ begin helper boilerplate ------------------
    private static Class _me() {
	return HoSfSdModel.class;
    }

    private static Class _state() {
	return HoSfSdAttrs.class;
    }

    /**
     * @return The persistType used to persist my attrs
     */
    private int _getPersistType() {
	// All attrs of this model are persisted under the single cookie of HoSfSdAttrs.
	return HoSfSdAttrs.getCookie();
    } // _getPersistType

    /**
     * @return field[] array whose fields map to the {@link AbstractPersistableModelState state class}
     * filtered as a function of the {@link sellatix.cms.model.config.Attribute configurable
     * attributes} of the {@link #_me()}.
     */	
    public static Field[] getAttrFields(final Class stateClass) {
	return getAttrsFields(stateClass, _me(), _state());
    }
    
    /**
     * @param persistType
     * @return the state class for the given persistType
     */
    protected Class state(final int persistType) {
	Class result = null;
	// Only this model's own persist type is accepted. Any other value throws
	// IllegalArgumentException.
	if (persistType == _getPersistType()) 
	    result = _state();
	else
	    throw new IllegalArgumentException("state error: unrecognized persistType: " + persistType);
	return result;
    }

    /**
     * @param persistType
     * @return a new HoSfSdAttrs state, or null for an unrecognized persistType
     * @stereotype delegate
     */
    protected AbstractPersistableModelState createInitialStateValue(final int persistType) {
	AbstractPersistableModelState result = null;
	// A persistType of -1 also creates the default HoSfSdAttrs state.
	if (persistType == -1 || persistType == _getPersistType()) {
	    result = createInitialStateValue(_state());
	}
	return result;
    }	
	
    /**
     * @stereotype delegate
     */
    protected AbstractPersistableModelState getAttrsField(final int persistType) {	
	AbstractPersistableModelState result = null;
	// Returns null for any persist type other than this model's own.
	if (persistType == _getPersistType()) result = attrs;
	return result;
    }// getAttrsField

    /**
     * Stores the attrs for a matching persistType or a HoSfSdAttrs;
     * a null with persistType -1 unlinks and clears the current attrs.
     *
     * @param attrs
     * @param persistType
     * @stereotype delegate
     */
    protected void setAttrsField(final AbstractPersistableModelState attrs, final int persistType) {	
	
	// A HoSfSdAttrs instance is stored even when persistType does not match.
	if ((persistType == _getPersistType())||
	    (attrs instanceof HoSfSdAttrs) ) {
	    this.attrs = attrs;
	} else if (persistType == -1 && attrs == null) {
	    // The old attrs are unlinked from this model before the field is cleared. Any other
	    // combination of arguments leaves the field unchanged.
	    if (this.attrs != null) this.attrs.linkModel(null);
	    this.attrs = attrs;
	}
    }// setAttrsField


    /**
     * Indicates write access on all attributes.
     *
     * @param startupSequenceNumber
     * @stereotype delegate
     */
    void allAttributesIndicateWriteAccess(final long startupSequenceNumber) {
	getHoSfSdAttrs().indicateWriteAccess(startupSequenceNumber);
    }//allAttributesIndicateWriteAccess

//------------------------ end helper boilerplate ------------------

    /**
     * Creates the HoSfSdModel of the given interface, if the interface
     * exists and is of a supported kind.
     *  
     * @param delegate The container of the interface.
     * @param resource The resource which circumscribes the overridden data
     * @param interfaceNum The interface number
     */
    public static void xmlInit(NodeModelDelegate delegate, 
                               Class resource, int interfaceNum) {
	final InterfaceModels ifModels = (InterfaceModels)delegate.getInterfaceModels();
	InterfaceModel im = null;
	try {
	    // If the interface does not exist, the method returns quietly and no model is created.
	    im = ifModels.getInterfaceModel(interfaceNum);
	} catch (NoSuchInterface nsi) {
	     return;
	 }
	// Calling the getter builds the HoSfSdModel as a side effect, and its return value is not
	// used. Other interface types are skipped.
	if (im instanceof TdmHoModel) ((TdmHoModel)im).getHoSfSdModel();
	else if (im instanceof L2scLineModel) ((L2scLineModel)im).getHoSfSdModel();
	else if (im instanceof ML2PosLineModel) ((ML2PosLineModel)im).getHoSfSdModel();
    } // xmlInit

}// HoSfSdModel
