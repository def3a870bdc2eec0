/*
 * Exposes the path-trace and payload-label settings of a high-order interface. Configurable values
 * are read and written through CachedValue objects held in a persisted HoPathTraceAttrs instance.
 * The current payload label and the received trace are instead queried from the Sonet reference on
 * each read. For a TdmHo interface whose port is a TdmLine under a BlsrModel element, the port's
 * matching PathTraceInfo takes precedence over that direct query. Most accessors map the
 * x-prefixed IDL exceptions onto the model's own exception types and hand any other UserException
 * to doUnknown. update() refreshes the attributes on CHANGED messages before the superclass
 * notifies observers.
 */
package sellatix.cms.model;

import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.SonetMedia.eConsAction;
import sellatix.cms.idl.SonetMedia.ePathTraceFormat;
import sellatix.cms.idl.SonetMedia.ePathTraceMode;
import sellatix.cms.idl.SonetMedia.tPathTraceArrayHolder;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.cms.model.event.ObjectMessageInfo;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;

import java.lang.reflect.Field;
import java.util.Observable;

import org.omg.CORBA.UserException;
import sellatix.cms.idl.Event.eUpdateType;

/**
 * Path trace model delegate for a high-order interface.
 */
public class HoPathTraceModel extends InterfaceDelegateModel
  implements 
    IPathTraceModel
{
    /**
     * Built in the constructor; each get() goes to the Sonet reference through getValue() rather
     * than through the persisted attributes.
     */
    private StsTermCurrentPayloadLabel stsTermCurrentPayloadLabel;
    /**
     * Built in the constructor; reads the received trace through an out-parameter holder on every
     * get().
     */
    private StsReceivedPathTrace stsReceivedPathTrace;
    /**
     * Persisted state, assigned only by setAttrsField and returned by getAttrsField when the
     * HoPathTraceAttrs cookie is given.
     */
    private AbstractPersistableModelState attrs;
    
    /**
     * init0 runs after the superclass is set up and before the value objects exist; the node model
     * is cast to NodeModelDelegate, so any other node model type raises ClassCastException here.
     */
    public HoPathTraceModel(InterfaceModel ifModel) {
        super(_me(), ifModel);
        init0();
        NodeModelDelegate nmd = (NodeModelDelegate)ifModel.getNodeModel();
        stsTermCurrentPayloadLabel = 
          new StsTermCurrentPayloadLabel(nmd, "PathTraceModel::stsTermCurrentPayloadLabel");
        stsReceivedPathTrace = 
          new StsReceivedPathTrace(nmd, "PathTraceModel::stsReceivedPathTrace");
    }

	/**
	 * Returns an override only along one path: TdmHo interface, port interface a TdmLine, element
	 * model a BlsrModel. It then scans the port's traces for the entry whose starting number
	 * equals this HO's; e.g. starting HO 4 matches the entry with getStartingNum() == 4. A null or
	 * empty list, no match, or any exception yields null.
	 */
	private PathTraceInfo getPathTraceInfo() {
		try {
			if(getIfModel() instanceof TdmHoModel) {
				TdmHoModel hoMod = (TdmHoModel)getIfModel();
				int startingHoNumber = hoMod.getStartingHoNumber(); // starting ho number
				InterfaceModel portMod = (InterfaceModel)hoMod.getPortModel().getInterfaceModel();
				if(portMod instanceof TdmLineModel) {
					Object repMod = portMod.getElementModel();
					if(repMod instanceof BlsrModel) {
						TdmLineModel lineMod = (TdmLineModel)portMod;
						PathTraceInfo[] traces = lineMod.getPathTracesForPort();
						if(traces != null) {
							for(int i=0; i<traces.length; i++) {
								PathTraceInfo trace = traces[i];
								// The first matching entry wins; later entries with the same
								// starting number are never examined.
								if(startingHoNumber == trace.getStartingNum()) {
									// the port's path trace info overrides the direct query
									if(db.on()) db.println("Found PathTraceInfo to supecede direct TdmHo queries:\n"+trace);
									return trace;
								}
							}
						}
					}
				}
			}
		}
		catch(Exception ex) {
			// Exceptions are logged and swallowed, so callers fall back to the direct device query
			// instead of failing.
			db.println("Caught exception in getPathTraceInfo()");
			if(db.on()) SDebug.printStackTrace(ex);
		}
		return null;
	}

    /* (non-Javadoc)
     * @see sellatix.cms.model.IPathTraceModel#getCurrentPayloadLabel()
     */
    public byte getCurrentPayloadLabel()
      throws NoSuchInterface, WrongInterfaceType, InternalCommError
    {
		// An override bypasses stsTermCurrentPayloadLabel entirely; the C2 value is narrowed to
		// byte, keeping its low eight bits.
		PathTraceInfo pathInfo = getPathTraceInfo(); // early out if we have an override
		if(pathInfo != null) return (byte)pathInfo.getC2Byte();
    	
        try  {
            // The cast holds because StsTermCurrentPayloadLabel.getValue always wraps its result
            // in a Byte.
            return ((Byte)stsTermCurrentPayloadLabel.get()).byteValue();
        }
        catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        }
        catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        }
        catch (xInternalCommError ex) {
            throw new InternalCommError(ex);
        }
		catch(UserException ex) {
			// Reached only for user exceptions other than the three caught above, because the more
			// specific catches come first.
			throw doUnknown("getCurrentPayloadLabel", ex);
		}
    }

    /* (non-Javadoc)
     * @see sellatix.cms.model.IPathTraceModel#getExpectedPathTrace()
     */
    public char[] getExpectedPathTrace()
      throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
    {
        try  {
            // Unlike the received trace, the expected trace has no port override and is served by
            // the cached attribute value.
            return (char[])getStsExpectedPathTraceCV().get();
        }
        catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        }
        catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        }
        catch (xUnsupportedOperation ex) {
            throw new UnsupportedOperation(ex);
        }
		catch(UserException ex) {
			throw doUnknown("getExpectedPathTrace", ex);
		}
    }

    /* (non-Javadoc)
     * @see sellatix.cms.model.IPathTraceModel#setExpectedPathTrace(java.lang.String)
     */
    public void setExpectedPathTrace(String sequence)
      throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
    {
        try  {
            getStsExpectedPathTraceCV().set(sequence);
        }
        catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        }
        catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        }
        catch (xUnsupportedOperation ex) {
            throw new UnsupportedOperation(ex);
        }
		catch(UserException ex) {
			throw doUnknown("setExpectedPathTrace", ex);
		}
    }

    /* (non-Javadoc)
     * @see sellatix.cms.model.IPathTraceModel#getReceivedPathTrace()
     */
    public char[] getReceivedPathTrace()
        throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation, InternalCommError
	{
    	// Same override rule as getCurrentPayloadLabel: a matching port trace replaces the device
    	// query.
    	PathTraceInfo pathInfo = getPathTraceInfo();
    	if(pathInfo != null) {
    		return pathInfo.getReceivedString();
    	}

        try  {
            return (char[])stsReceivedPathTrace.get();
        }
        catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        }
        catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        }
        catch (xUnsupportedOperation ex) {
            throw new UnsupportedOperation(ex);
        }
        catch (xInternalCommError ex) {
            throw new InternalCommError(ex);
        }
		catch(UserException ex) {
			throw doUnknown("getReceivedPathTrace", ex);
		}
    }

    /**
     * The int form is the enum's value(); setPathTraceMode converts back with from_int, so both
     * forms share one stored enum.
     */
    public int getPathTraceMode()
      throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
    {
        return getPathTraceModeEnum().value();
    }

    public ePathTraceMode getPathTraceModeEnum()
      throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
    {
        try {
            return (ePathTraceMode)getStsPathTraceModeCV().get();
        }
        catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        }
        catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        }
        catch (xUnsupportedOperation ex) {
            throw new UnsupportedOperation(ex);
        }
        catch(UserException ex) {
            throw doUnknown("getPathTraceMode", ex);
        }
    }

    public void setPathTraceMode(int mode)
    throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
    {
        // Under the IDL-to-Java mapping, from_int rejects an integer outside the enum with
        // BAD_PARAM, a runtime exception not caught here.
        setPathTraceModeEnum(ePathTraceMode.from_int(mode));
    }

    public void setPathTraceModeEnum(ePathTraceMode mode)
      throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
    {
        try {
            getStsPathTraceModeCV().set(mode);
        }
        catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        }
        catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        }
        catch (xUnsupportedOperation ex) {
            throw new UnsupportedOperation(ex);
        }
        catch (UserException ex) {
            throw doUnknown("setPathTraceMode", ex);
        }
    }


    public String getSendPathTrace()
      throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
    {
        try {
            // The send trace is stored as a String, while the expected and received traces come
            // back as char arrays.
            return (String)getStsTermSendPathTraceCV().get();
        }
        catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        }
        catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        }
        catch (xUnsupportedOperation ex) {
            throw new UnsupportedOperation(ex);
        }
        catch (UserException ex) {
            throw doUnknown("getSendPathTrace", ex);
        }
    }

    public void setSendPathTrace(String sequence)
      throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
    {
        try {
            getStsTermSendPathTraceCV().set(sequence);
        }
        catch (xNoSuchInterface ex) {
                throw new NoSuchInterface(ex);
        }
        catch (xWrongInterfaceType ex) { 
            throw new WrongInterfaceType(ex);
        }
        catch (xUnsupportedOperation ex) {
            throw new UnsupportedOperation(ex);
        }
        catch (UserException ex) {
            throw doUnknown("setSendPathTrace", ex);
        }
    }


    public int getPayloadMode()
      throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
    {
        // Same int-to-enum scheme as the path trace mode, using eConsAction.
        return getPayloadModeEnum().value();
    }

    public eConsAction getPayloadModeEnum()
      throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
    {
        try {
            return (eConsAction)getStsPayloadModeCV().get();
        }
        catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        }
        catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        }
        catch (xUnsupportedOperation ex) {
            throw new UnsupportedOperation(ex);
        }
        catch(UserException ex) {
            throw doUnknown("getPayloadMode", ex);
        }
    }

    public void setPayloadMode(int mode)
      throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
    {
        // An out-of-range integer fails in from_int before the cached value is touched.
        setPayloadModeEnum(eConsAction.from_int(mode));
    }

    public void setPayloadModeEnum(eConsAction mode)
      throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
    {
        try {
            getStsPayloadModeCV().set(mode);
        }
        catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        }
        catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        }
        catch (xUnsupportedOperation ex) {
            throw new UnsupportedOperation(ex);
        }
        catch(UserException ex) {
            throw doUnknown("setPayloadMode", ex);
        }
    }

    /**
     * No xUnsupportedOperation catch exists here, so that exception reaches doUnknown along with
     * other user exceptions.
     */
    public void setExpectedPayloadCode(byte expected)
    throws NoSuchInterface, WrongInterfaceType
    {
        try {
            // The byte is boxed because the cached value stores objects; getExpectedPayloadCode
            // unboxes it with the matching Byte cast.
            getStsTermExpectedPayloadCodeCV().set(new Byte(expected));
        }
        catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        }
        catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        }
        catch (UserException ex) {
            throw doUnknown("setStsTermCurrentPayloadLabel", ex);
        }
    }

    public byte getExpectedPayloadCode()
    throws NoSuchInterface, WrongInterfaceType
    {
        try {
            return ((Byte)getStsTermExpectedPayloadCodeCV().get()).byteValue();
        }
        catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        }
        catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        }
        catch (UserException ex) {
            throw doUnknown("getExpectedPayloadCode", ex);
        }
        
    }
    
    /**
     * Never throws a checked exception; failures are logged with a stack trace, not gated on
     * db.on(), and reported as -1.
     */
    public int getPathTraceFormat() {
    	try {
    		return ((ePathTraceFormat)getStsPathTraceFormatCV().get()).value();
    	} catch(UserException ex) {
    		db.println("Caught UserException in getPathTraceFormat...");
    		SDebug.printStackTrace(ex);
    	}
    	return -1;
    }
    public ePathTraceFormat getPathTraceFormatEnum() {
    	return ePathTraceFormat.from_int(getPathTraceFormat());
    }

    /**
     * Failures are logged and dropped, so a caller cannot tell whether the format was stored.
     */
    public void setPathTraceFormat(int format) {
    	try {
    		getStsPathTraceFormatCV().set(ePathTraceFormat.from_int(format));
    	} catch(UserException ex) {
    		db.println("Caught UserException in setPathTraceFormat...");
    		SDebug.printStackTrace(ex);
    	}
    }
    public void setPathTraceFormatEnum(ePathTraceFormat format) {
    	setPathTraceFormat(format.value());
    }

	/**
	 * arg must implement IObjectMessageInfo or the cast throws; ot indexes the eUpdateType strings
	 * only when debugging is on.
	 */
	public void update(Observable observable, Object arg)
    {
        int 
          ot = ((IObjectMessageInfo)arg).getUpdateType();

        if (db.on())
            db.println( "update(): this=" + this
            + ", From=" + observable + ", arg=" 
            + EnumStrings.getStrings(eUpdateType.class)[ot] );

		// -1 stands for "no sequence number": used when arg is not an ObjectMessageInfo and when
		// the message carries 0.
		long seqNum = -1;
		if(arg instanceof ObjectMessageInfo) {
			seqNum = ((ObjectMessageInfo)arg).getUpdateSeqNum();
			if(seqNum == 0) seqNum = -1;
		}
        switch (ot) {
            // Only update type 1 triggers a refresh; every other type is logged and ignored.
            case 1 : // changed
                if (db.on())
                    db.println("update(): this CHANGED");
                updateLocal(seqNum);
                break;
            
			default :
                if (db.on())
                    db.println( "update(): UNKNOWN NE UPDATE TYPE"
                      + ot);
                break;
        }
    }

    /**
     * Attributes are refreshed before super.updateLocal so that observers notified there see the
     * new values.
     */
    protected void updateLocal(long seqNum)
    {
        if (db.on())
            db.println("updateLocal(): will notifyObservers(CHANGED)");

        getHoPathTraceAttrs().update(seqNum);

        //this marks this Model as CHANGED so one update call rather
        //than several is made to observers
        setChanged();
        super.updateLocal(seqNum);
    }

    public void dispose()
    {
        // The model type comes from the HoPathTraceAttrs cookie and is computed before observation
        // stops.
        int 
          t = getModelType(_getPersistType());
        // Observation stops before dispose(t).
        stopObserving();
        dispose(t);
    }

    public void destroy()
    {
        // The type is read before super.destroy() runs, and destroy(t) follows it.
        int 
          t = getModelType(_getPersistType());
        super.destroy();
        destroy(t);
    }

    /**
     * Each CV accessor fetches the attributes anew through getHoPathTraceAttrs; nothing is cached
     * in a field here.
     */
    CachedValue getStsTermExpectedPayloadCodeCV() {
        return getHoPathTraceAttrs().getStsTermExpectedPayloadCode();
    }

    CachedValue getStsTermSendPathTraceCV() {
        return getHoPathTraceAttrs().getStsTermSendPathTrace();
    }

    CachedValue getStsExpectedPathTraceCV() {
        return getHoPathTraceAttrs().getStsExpectedPathTrace();
    }

    CachedValue getStsPathTraceModeCV() {
        return getHoPathTraceAttrs().getStsPathTraceMode();
    }

    CachedValue getStsPathTraceFormatCV() {
        return getHoPathTraceAttrs().getStsPathTraceFormat();
    }

    CachedValue getStsPayloadModeCV() {
        return getHoPathTraceAttrs().getStsPayloadMode();
    }

    /**
     * With slot number -1 the model type passed is -1; otherwise it is derived from the cookie.
     * The retrieved state is cast to HoPathTraceAttrs.
     */
    private HoPathTraceAttrs getHoPathTraceAttrs() {
        int
            persistType = _getPersistType(),
            mt = getSlotNum() == -1
                                        ? -1
                                        : getModelType(persistType);

        return (HoPathTraceAttrs)retrieveAttrs(mt, persistType);
    }
   
    private static Class _me() {
        return HoPathTraceModel.class;
    }
    private static Class _state() {
        return HoPathTraceAttrs.class;
    }
    private int _getPersistType() {
    	return HoPathTraceAttrs.getCookie();
    }
    
    /**
     * Field discovery is keyed on this model class and HoPathTraceAttrs.
     */
    public static Field[] getAttrFields(Class clazz) {
        return getAttrsFields(clazz, _me(), _state());
    }
    /**
     * Only the HoPathTraceAttrs cookie is accepted; any other persist type throws
     * IllegalArgumentException.
     */
    protected Class state(int persistType)
    {
        Class 
          s = null;
          
        if (persistType == _getPersistType())
            s = _state();
        else
            throw new IllegalArgumentException("state error: unrecognized persistType: " + persistType);
            
        return s;
    }

    protected AbstractPersistableModelState createInitialStateValue(int persistType)
    {
        // Unlike state(), -1 is also accepted, and an unknown type yields null instead of an
        // exception.
        if (persistType == -1 || persistType == _getPersistType()) {
			return createInitialStateValue(_state());
        } else {
        	return null;
        }
    }
    /**
     * Returns null for any persist type other than the cookie.
     */
    protected AbstractPersistableModelState getAttrsField(int persistType)
    {
        AbstractPersistableModelState s = null;
        
        if (persistType == _getPersistType())
        	s = attrs;

        return s;
    }

    protected void setAttrsField(AbstractPersistableModelState _attrs, int persistType)
    {
        // Any HoPathTraceAttrs instance is stored whatever persistType says.
        if (persistType == _getPersistType() || _attrs instanceof HoPathTraceAttrs)
        	attrs = _attrs;
        else if (persistType == -1 && _attrs == null) {
        	if (attrs != null)
        		attrs.linkModel(null);
        	attrs = _attrs;
   		}
    }

    /**
     * Marks write access on the whole attribute object with the given sequence number.
     */
    void allAttributesIndicateWriteAccess(long seqno) {
    	getHoPathTraceAttrs().indicateWriteAccess(seqno);
	}

    /**
     * Makes sure the path trace model exists for the given interface.
     */
    public static void xmlInit(NodeModelDelegate nmd, Class offLimits, int maxSlotPossibleOnXmlImportExportOnXmlNode)
    {
        InterfaceModels 
          ims = (InterfaceModels)nmd.getInterfaceModels();
        InterfaceModel
          im;
        
        try {
            // The last argument is used as the interface index in the node's interface models.
            im = ims.getInterfaceModel(maxSlotPossibleOnXmlImportExportOnXmlNode);
        } catch (NoSuchInterface ex) {
            // A missing interface ends initialisation silently; no path trace model is created for
            // it.
            return;
        }
        // fetching the path trace model creates it if needed
        if (im instanceof TdmHoModel) {
            ((TdmHoModel)im).getHoPathTraceModel();
        } else if (im instanceof L2scLineModel) {
            ((L2scLineModel)im).getHoPathTraceModel();
        } else if (im instanceof ML2PosLineModel) {
            ((ML2PosLineModel)im).getHoPathTraceModel();
        } else if (im instanceof FcmrLineModel) {
            ((FcmrLineModel)im).getHoPathTraceModel();
        }
    }
    
    /**
     * getValue queries the Sonet reference at getIndex() on each read and boxes the label byte.
     */
    class StsTermCurrentPayloadLabel extends NonCachedValue {
        public StsTermCurrentPayloadLabel(NodeModelDelegate nmd, String persistID) {
            super(nmd, persistID);
        }

        protected Object getValue() throws UserException {
            return new Byte(getSonetRef().getStsTermCurrentPayloadLabel(getIndex()));
        }
        /**
         * Gives the value object access to its enclosing model.
         */
        public Object outer() {
            return HoPathTraceModel.this;
        }
        
    }
    class StsReceivedPathTrace extends NonCachedValue {
        public StsReceivedPathTrace(NodeModelDelegate nmd, String persistID) {
            super(nmd, persistID);
        }

        protected Object getValue() 
          throws xNoSuchInterface, xWrongInterfaceType, xUnsupportedOperation, xInternalCommError {
            tPathTraceArrayHolder 
              tpath = new tPathTraceArrayHolder();
            // The call fills the holder as an out parameter, and the holder's array is returned
            // unchanged.
            getSonetRef().getStsReceivedPathTrace(getIndex(),tpath);
            return tpath.value;
        }
        public Object outer() {
            return HoPathTraceModel.this;
        }
        
    }
}
