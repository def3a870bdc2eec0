package sellatix.cms.model;

import sellatix.cms.idl.FCMedia.General;
import sellatix.cms.idl.FCMedia.eFCMediaType;
import sellatix.cms.idl.FCMedia.sBulkFCPmStats;
import sellatix.cms.idl.FCMedia.sBulkFCPmStatsHolder;
import sellatix.cms.idl.FCMedia.sFCAttributes;
import sellatix.cms.idl.FCMedia.sFCLineAdminInfo;
import sellatix.cms.idl.FCMedia.sFCLineInfo;
import sellatix.cms.idl.FCMedia.xCircuitExists;
import sellatix.cms.idl.FCMedia.xInvalidCardMode;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.idl.If.sInterface;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.SonetMedia.ePathTraceFormat;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.omg.CORBA.LongHolder;
import org.omg.CORBA.UserException;

/**
 * Model of one Fibre Channel line. Admin info, line info and the last-cleared time are cached and
 * refreshed in updateLocal; clearing stats, bulk history and utilization series go to the agent on
 * every call.
 */
public class FcmrLineModel extends InterfaceModel implements IFcmrLineModel, ISupportsRMON, ISupportsOpticsProvExtModel, IAdminLineAccess
{	
	/**
	* Description: 
	* Holds a sFCLineAdminInfo object.
	**/
	class FCLineAdminInfo extends CachedValue
	{
		// Constructor
		public FCLineAdminInfo(NodeModelDelegate nodeModelDelegate, String attrName)
		{
			super(nodeModelDelegate, attrName/* name */);
		}

		// Throws CORBA runtime exceptions
		protected Object getValue() throws UserException
		{		
			// call IDL to get a sFCLineAdminInfo object.
			//
			return getFCMediaRef().getFCLineAdminInfo(getIndex() /* lineId */);
		}
		
		// Throws CORBA runtime exceptions
		protected void setValue(Object value) throws UserException
		{
			getFCMediaRef().setFCLineAdminInfo(
					getIndex() ,// fcLineId
					(sFCLineAdminInfo)value );// fcLineAdminInfo
		}
			
		// copy
		protected Object cloneValue()
		{
			sFCLineAdminInfo fcLineAdminInfoValue= null;
		
			fcLineAdminInfoValue= (sFCLineAdminInfo)value;

			// Field-by-field copy, so a caller that edits the returned struct before passing it to
			// setFcLineAdminInfo does not change the cached value. A field added to
			// sFCLineAdminInfo must be added here too.
			return new sFCLineAdminInfo(fcLineAdminInfoValue.portState,               
										fcLineAdminInfoValue.portLoopback,            
										fcLineAdminInfoValue.portMediaType,           
										fcLineAdminInfoValue.portLinkRecovery,       
										fcLineAdminInfoValue.portDistanceExtension,  
										fcLineAdminInfoValue.creditAutoDetect,      
										fcLineAdminInfoValue.numCredits,              
										fcLineAdminInfoValue.maxFrameSize,           
										fcLineAdminInfoValue.gfpBufferAutoThreshold,  
										fcLineAdminInfoValue.gfpNumBuffers,           
										fcLineAdminInfoValue.ingressFiltering);      

	    }
	
		public Object outer()
		{
			return FcmrLineModel.this;
		}
	}
	
	/**
	* Description: 
	* Holds a sFCLineInfo object.
	**/
	class FCLineInfo extends CachedValue
	{
		// Constructor
		public FCLineInfo(NodeModelDelegate nodeModelDelegate, String attrName)
		{
			super(nodeModelDelegate, attrName/* name */);
		}

		// Throws CORBA runtime exceptions
		protected Object getValue() throws UserException
		{		
			// call IDL to get a sFCLineInfo object.
			//
			return getFCMediaRef().getFCLineInfo(getIndex() /* lineId */);
		}

		// copy
		protected Object cloneValue()
		{
			sFCLineInfo fcLineInfoValue= null;
		
			fcLineInfoValue= (sFCLineInfo)value;

			// Field-by-field copy so callers cannot change the cached line info through the
			// returned struct.
			return new sFCLineInfo(fcLineInfoValue.linkUp,  	
							       fcLineInfoValue.maxGBICRate,
							       fcLineInfoValue.linkRate);  	
	    }
	
		public Object outer()
		{
			return FcmrLineModel.this;
		}
	}	
	
	/**
	*  Description: 
	*  Holds the time the line statistics were last cleared.
	**/
	class StatsLineLastClearedTime extends CachedValue
	{
		// Constructor
		public StatsLineLastClearedTime(NodeModelDelegate nodeModelDelegate, String name)
		{
			super(nodeModelDelegate, name);
		}

		// Throws CORBA runtime exceptions
		protected Object getValue()	throws UserException
		{
			long valueOutN = getFCMediaRef().getStatsLineLastClearedTime(getIndex() /* lineNumber */);
			if (db.on)
				db.println("The last cleared time value (long) is: " + valueOutN);
			// Boxed because cached values are held as Object; getStatsLineLastClearedTime unboxes
			// it again.
			return new Long(valueOutN);
		}
	
		public Object outer()
		{
			return FcmrLineModel.this;
		}
	}   	

	/**
	* Description: 
	* Clears the line statistics.
	*/	
	class ClearLineStats extends NonCachedValue
	{
		// Constructor
		public ClearLineStats(NodeModelDelegate nodeModelDelegate, String name)
		{
			super(nodeModelDelegate, name);
		}

		// Throws CORBA runtime exceptions
		protected void setValue() throws UserException
		{
			getFCMediaRef().clearLineStats(
										   getIndex() /*lineNumber*/ 
										  );
	    }
	
		public Object outer()
		{
			return FcmrLineModel.this;
		}
	} 

	/**
	* Description: 
	* Retrieves the historical bulk line statistics.
	**/
	class BulkFCHistLineStats extends NonCachedValue
	{
		// Constructor
		public BulkFCHistLineStats(NodeModelDelegate nodeModelDelegate, String name)
		{
			super(nodeModelDelegate, name);
		}

		// Throws CORBA runtime exceptions
		protected Object getValue() throws UserException
		{	
			// The agent writes the statistics into the holder, and its value is returned.
			sBulkFCPmStatsHolder vsBulkFcLineStatsInN=new sBulkFCPmStatsHolder();
			
			getFCMediaRef().getBulkFCHistLineStats (
											    	 getIndex() , // lineNumber
											     	 vsBulkFcLineStatsInN   // return value 
										           );

			return vsBulkFcLineStatsInN.value;
		}
	
		public Object outer()
		{
			return FcmrLineModel.this;
		}
	} 	
		
	/**
	* Description: 
	* Retrieves the Tx/Rx utilization series of this line.
	**/
	class TxRxUtilizationSeries extends NonCachedValue
	{
		// Constructor
		public TxRxUtilizationSeries(NodeModelDelegate nodeModelDelegate, String name)
		{
			super(nodeModelDelegate, name);
		}

		// Throws CORBA runtime exceptions
		protected Object getValue(Object direction)	throws UserException
		{	
			// direction must be a Short, or the cast throws ClassCastException. The LongHolder is
			// created per call and its output is dropped.
			return getFCMediaRef().getTxRxUtilizationSeries (
											    		 (Short) direction,
											    		 getIndex() ,
											     		 new LongHolder()
										           );
		}
	
		public Object outer()
		{
			return FcmrLineModel.this;
		}
		
	}	
	
    class PathTraceFormat extends CachedValue
    {

        // Constructor
        public PathTraceFormat(NodeModelDelegate nodeModelDelegate, String name)
        {
            super(nodeModelDelegate, name);
        }

        protected Object getValue() throws UserException
        {
        	// Reads through the SONET reference, not the FC media reference used by the other
        	// values, with this line's index as the path index.
        	return node.getIorRepository().getSonetRef().getStsPathTraceFormat(getIndex());
        }

        protected void setValue(Object value) throws UserException
        {
    		node.getIorRepository().getSonetRef().setStsPathTraceFormat(getIndex(), (ePathTraceFormat) value);
        }
    }
    

	/////////////////////////////////////////////////////////
    // Instance data
    
	/** Holds a sFCLineAdminInfo object.*/
	private FCLineAdminInfo fcLineAdminInfo;	
	
	/** Holds a sFCLineInfo object.*/
	private FCLineInfo fcLineInfo;
	
	/** last cleared time value (long)*/
	private StatsLineLastClearedTime statsLineLastClearedTime;
	
	/** Object to clear line stats object*/
	private ClearLineStats clearLineStats;
	
	/** BulkFCHistLineStats Object*/
	private BulkFCHistLineStats bulkFCLineStats;

	/** TxRxUtilizationSeries Object*/
	private TxRxUtilizationSeries txRxUtilizationSeries;
	
    private  HoPathTraceModel hoPathTraceModel = null;

    private RmonModel rmonModel;
    private OpticsProvExtModel opticsProvExtModel;
	/////////////////////////////////////////////////////////
	// Constructor

    /**
     * Convenience constructor without interface attributes
	 * @param nodeModelDelegate a standard callback object used by the navigator
	 * @param index the index of this line
     */
	public FcmrLineModel(NodeModelDelegate nodeModelDelegate, int index)
	{
		this(nodeModelDelegate, index, null);
	}

	/**
	 * Construct a new FcmrLineModel
	 *
	 * @param nodeModelDelegate a standard callback object used by the navigator
	 * @param index the index of this line
	 * @param thingToColor the interface attributes, may be null
	 */
	public FcmrLineModel(NodeModelDelegate nodeModelDelegate, int index, sInterface thingToColor)
	{
		// The shared static debug channel is handed to the base class, so base-class output
		// appears under "FcmrLineModel".
		super(nodeModelDelegate, index, thingToColor, db);

		this.index = index;
		
		// RMON does not apply to DWDM cards
		boolean includeRmonModel = true;
		try
		{
			// If the module cannot be found, the exception is swallowed and RMON stays enabled.
			if((getModuleModel()) instanceof DwdmModuleModel) includeRmonModel = false;
		}
		catch(AbstractCmsNoSuchEntityException e){}
      	opticsProvExtModel = new OpticsProvExtModel(this);
        // The model is always built; includeRmonModel only controls whether RMON content is
        // included, so dispose and destroy can call it without a null check.
        rmonModel = new RmonModel(nodeModelDelegate, this, includeRmonModel);
		fcLineAdminInfo   = new FCLineAdminInfo(nodeModelDelegate, /*name*/ "FcmrLineModel.fcLineAdminInfo");
		fcLineInfo        = new FCLineInfo(nodeModelDelegate, /*name*/ "FcmrLineModel.fcLineInfo");
		statsLineLastClearedTime = new StatsLineLastClearedTime(nodeModelDelegate, /*name*/ "FcmrLineModel.statsLineLastClearedTime");
		clearLineStats         = new ClearLineStats(nodeModelDelegate, /*name*/ "FcmrLineModel.clearLineStats");
		bulkFCLineStats        = new BulkFCHistLineStats(nodeModelDelegate, /*name*/ "FcmrLineModel.bulkFCLineStats");
		txRxUtilizationSeries  = new TxRxUtilizationSeries(nodeModelDelegate, /*name*/ "FcmrLineModel.txRxUtilizationSeries");
	}
	
	/** Get the HoPathTraceModel object for this line, creating it once, on first use.
     *                                                                   
     * @return HoPathTraceModel                               
     */
    public synchronized IPathTraceModel getHoPathTraceModel()
    {
        // Synchronized so concurrent first calls create only one HoPathTraceModel; it stays null
        // until requested, so dispose and destroy must check for null.
        if(hoPathTraceModel == null)
        {
            hoPathTraceModel = new HoPathTraceModel(this);
        }

        return hoPathTraceModel;
    }
	/////////////////////////////////////////////////////////
	// Methods
	
	/** 
	 * Clean up resources held by this object 
	 * Cached values may hold references to either a dead conduit or dead NodeAttributeDescriptors
	 * Therefore must be disposed at risk of leaking memory
	 */
	public void dispose()
	{
		// Only the cached values are disposed; the non-cached ones hold no value to release.
		fcLineAdminInfo.dispose();
		fcLineInfo.dispose();
		statsLineLastClearedTime.dispose();
		if(hoPathTraceModel != null)
		{
			hoPathTraceModel.dispose();
		}
      	opticsProvExtModel.dispose();
        rmonModel.dispose();
		super.dispose();
	}
	
	/**
	 * Method is use to destroy all resources held by this object. 
	 */
	public void destroy()
	{
		if(hoPathTraceModel != null)
		{
			hoPathTraceModel.destroy();
		}
      	opticsProvExtModel.destroy();
        rmonModel.destroy();
		super.destroy();
	}
	
	
    /**
	 * Refresh our cached values
     * Override super
     * @param updateTime
     */
	protected void updateLocal(long updateTime)
	{
		// Only cached values are refreshed; non-cached ones already query the agent on each call.
		fcLineAdminInfo.update();
		fcLineInfo.update();
		statsLineLastClearedTime.update();
		super.updateLocal(updateTime);
	}
	
	
	/**
	 * Returns a general object.
	 *
	 * @return General
	 */
	private General getFCMediaRef()
    {
        return getNodeModelDelegate().getIorRepository().getFCMediaRef();
    }

	
	/** 
     * Set our attributes including those in sInterface.
	 *
	 * @param sfca a sFCAttributes
     * @param s a number
     */
	public void setAttributes(sFCAttributes sfca, long s)
	{
		if(db.on)
		{
			db.println("Calling setAttributes in FcmrLineModel");
		}
		
		// Only the base interface part of sFCAttributes is applied; the FC-specific fields are not
		// stored here.
		super.setAttributes(sfca.base, s);
	}
	
	
	/**
     * Retrive the sFCLineAdminInfo structure from the agent
	 *
	 * @return sFCLineAdminInfo
	 * @throws NoSuchInterface
	 * @throws WrongInterfaceType
     */
	public sFCLineAdminInfo getFcLineAdminInfo() throws NoSuchInterface, WrongInterfaceType
	{
		try
		{
			return ((sFCLineAdminInfo) fcLineAdminInfo.get());
		}
		catch (xNoSuchInterface e) 
		{
			throw new NoSuchInterface( e );
		}	
		catch (xWrongInterfaceType e) 
		{
			throw new WrongInterfaceType( e );
		}
		catch (UserException e)
		{
			// Any other agent exception becomes an unknown-error exception tagged with the
			// operation name.
			throw doUnknown( "getFcLineAdminInfo" , e );
		}
		
	}

	
    /**
	 * Method is used to provision/configure the line attributes 
	 *
	 * @param adm the new admin info
	 * @throws NoSuchInterface
	 * @throws WrongInterfaceType
     * @throws CircuitExists
     * @throws InvalidState
     * @throws UnsupportedOperation
     * @throws InvalidCardMode
     * @throws ProvisionError
     */
	public void setFcLineAdminInfo(sFCLineAdminInfo adm) throws NoSuchInterface, WrongInterfaceType, CircuitExists, InvalidState, UnsupportedOperation, InvalidCardMode, ProvisionError
	{
		try
		{
			// Agent user exceptions are mapped one-to-one onto model exceptions; any not listed
			// below falls to doUnknown.
			fcLineAdminInfo.set(adm);
		}
		catch (xNoSuchInterface e)
		{
			throw new NoSuchInterface( e );
		}
		catch (xWrongInterfaceType e) 
		{
			throw new WrongInterfaceType( e );
		}
		catch (xCircuitExists e) 
		{
			throw new CircuitExists( e );
		}
		catch (xInvalidState e)
		{
			throw new InvalidState( e );
		}
		catch (xUnsupportedOperation e) 
		{
			throw new UnsupportedOperation( e );
		}
		catch (xInvalidCardMode e) 
		{
			throw new InvalidCardMode( e );
		}
		catch (xProvisionError e) 
		{
			throw new ProvisionError( e );
		}
		catch (UserException e)
		{
			throw doUnknown( "setFcLineAdminInfo" , e );
		}

	}

	
	/**
	 * Method is used to retrieve a structure containing line information 
	 *
	 * @return sFCLineInfo
	 * @throws NoSuchInterface
     * @throws WrongInterfaceType
     */
	public sFCLineInfo getFcLineInfo() throws NoSuchInterface, WrongInterfaceType
	{
		try
		{
			return ((sFCLineInfo) fcLineInfo.get());
		}
		catch (xNoSuchInterface e)
		{
			throw new NoSuchInterface( e );
		}	
		catch (xWrongInterfaceType e) 
		{
			throw new WrongInterfaceType( e );
		}
		catch (UserException e)
		{
			throw doUnknown( "getFcLineInfo" , e );
		}
	}

		

	/**
	 * Method is use to retrieve the last cleared time
	 *
	 * @return long last cleared time value
	 * @throws NoSuchInterface
     * @throws WrongInterfaceType
     * @throws InternalCommError
     */
	public long getStatsLineLastClearedTime() throws NoSuchInterface, WrongInterfaceType, InternalCommError
	{
		Long lastCleared=null;
        try
		{
        	lastCleared = (Long) statsLineLastClearedTime.get();	
			// If the cached value is null, this throws NullPointerException, which is not
			// converted like the agent exceptions.
			return lastCleared.longValue();
		}
		catch (xNoSuchInterface e) 
		{
			throw new NoSuchInterface( e );
		}	
		catch (xWrongInterfaceType e) 
		{
			throw new WrongInterfaceType( e );
		}
		catch (xInternalCommError e) 
		{
			throw new InternalCommError( e );
		}
		catch (UserException e)
		{
			throw doUnknown( "getStatsLineLastClearedTime" , e );
		}
		
	}

    	
	/**
	 * Method is use to clear all line statistics
	 *
	 * @throws NoSuchInterface
     * @throws WrongInterfaceType
     */
	public void clearLineStats() throws NoSuchInterface, WrongInterfaceType
	{
		try
		{
			clearLineStats.set();
		}
		catch (xNoSuchInterface e) 
		{
			throw new NoSuchInterface( e );
		}	
		catch (xWrongInterfaceType e) 
		{
			throw new WrongInterfaceType( e );
		}
		catch (UserException e)
		{
			throw doUnknown( "clearLineStats" , e );
		}
	}

	
    /**
	 * Method is use to retrieve the historical line statistics 
	 * 
	 * @return sBulkFCPmStats
     * @throws NoSuchInterface
     * @throws WrongInterfaceType
     * @throws InternalCommError
     */
	public sBulkFCPmStats getBulkFCHistLineStats() throws NoSuchInterface, WrongInterfaceType, InternalCommError
	{		
		try
		{
			sBulkFCPmStats bulkFCPmStats= null;
			
			// The statistics read from the agent are returned to the caller.
			bulkFCPmStats = (sBulkFCPmStats) bulkFCLineStats.get( bulkFCPmStats  // return value
	       						);
			return bulkFCPmStats;                       		
		}
		catch (xNoSuchInterface e) 
		{
			throw new NoSuchInterface( e );
		}	
		catch (xWrongInterfaceType e) 
		{
			throw new WrongInterfaceType( e );
		}
		catch (xInternalCommError e) 
		{
			throw new InternalCommError( e );
		}
		catch (UserException e)
		{
			throw doUnknown( "getBulkFCHistLineStats" , e );
		}
	}

	
    /**
	 * Path trace mode is not supported on this line.
	 *
	 * @return never returns normally
     * @throws NoSuchInterface
     * @throws WrongInterfaceType     
     * @throws UnsupportedOperation
     */
	public int getPathTraceMode() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
	{
		// All path trace calls throw FeatureNotSupported even though the signatures declare other
		// exceptions, so callers must handle it.
		throw new FeatureNotSupported("getPathTraceMode() not supported");
	}

	
    /**
     * Path trace mode is not supported on this line.
	 *
     * @param pathTraceMode
     */
	public void setPathTraceMode(int pathTraceMode) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
	{
		throw new FeatureNotSupported("setPathTraceMode() not supported");
	}
	
	public byte getCurrentPayloadLabel() throws NoSuchInterface, WrongInterfaceType, InternalCommError
	{
		throw new FeatureNotSupported("getCurrentPayloadLabel() not supported");
	}
	public String getSendPathTrace() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
	{
		throw new FeatureNotSupported("getSendPathTrace() not supported");
	}
	
	public void setSendPathTrace(String sendPathTrace) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
	{
		throw new FeatureNotSupported("setSendPathTrace() not supported");
	}
	
	public char[] getExpectedPathTrace() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
	{
		throw new FeatureNotSupported("getExpectedPathTrace() not supported");
	}
	
	public void setExpectedPathTrace(String expectedPathTrace) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
	{
		throw new FeatureNotSupported("setExpectedPathTrace() not supported");
	}
	
	public char[] getReceivedPathTrace() throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation
	{
		throw new FeatureNotSupported("getReceivedPathTrace() not supported");
	}

	public int getPathTraceFormat() throws NoSuchInterface,
			WrongInterfaceType, UnsupportedOperation
	{
		throw new FeatureNotSupported("getPathTraceFormat() not supported");
	}

	public void setPathTraceFormat(int pathTraceFormatAsInt)
			throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
	{
		throw new FeatureNotSupported("setPathTraceFormat() not supported");
	}

	// IFcmrLineModel methods
	
    /**
     * Get the port media type enumeration
	 *
     * @return eFCMediaType media type
     * @throws NoSuchInterface
     * @throws WrongInterfaceType
     */
	public eFCMediaType getPortMediaTypeEnum() throws NoSuchInterface, WrongInterfaceType
	{
		return getFcLineAdminInfo().portMediaType;
	}
	
	
    /**
	 * Method is use to provision the port media type 
	 * @param mediaType the new media type
     * @throws NoSuchInterface
     * @throws WrongInterfaceType
     * @throws CircuitExists
     * @throws InvalidState
     * @throws UnsupportedOperation
     * @throws InvalidCardMode
     * @throws ProvisionError
     */
	public void setPortMediaTypeEnum(eFCMediaType mediaType) throws NoSuchInterface, WrongInterfaceType, CircuitExists, InvalidState, UnsupportedOperation, InvalidCardMode, ProvisionError
	{
		// Read-modify-write of the whole admin struct: the other fields are sent back as last read
		// from the cache, so a change made on the agent since the last refresh can be overwritten.
		sFCLineAdminInfo adminInfo = getFcLineAdminInfo();
		adminInfo.portMediaType = mediaType;
		setFcLineAdminInfo(adminInfo);
	}

	public boolean isLinkRecoveryEnabled() throws NoSuchInterface,
			WrongInterfaceType
	{
		return getFcLineAdminInfo().portLinkRecovery;
	}
	
	public boolean isIngressFilteringEnabled() throws NoSuchInterface,
			WrongInterfaceType
	{
		return getFcLineAdminInfo().ingressFiltering;
	}
	
	public void setLinkRecoveryEnabled(boolean enable) throws NoSuchInterface, WrongInterfaceType, CircuitExists, InvalidState, UnsupportedOperation, InvalidCardMode, ProvisionError
	{
		sFCLineAdminInfo adminInfo = getFcLineAdminInfo();
		adminInfo.portLinkRecovery = enable;
		setFcLineAdminInfo(adminInfo);
	}

	public boolean isDistExtensionEnabled() throws NoSuchInterface,
			WrongInterfaceType
	{
		return getFcLineAdminInfo().portDistanceExtension;
	}

	public void setDistanceExtensionEnabled(boolean enable) throws NoSuchInterface, WrongInterfaceType, CircuitExists, InvalidState, UnsupportedOperation, InvalidCardMode, ProvisionError
	{
		sFCLineAdminInfo adminInfo = getFcLineAdminInfo();
		adminInfo.portDistanceExtension = enable;
		setFcLineAdminInfo(adminInfo);
	}

    /**
	 * Method returns the credit auto detect setting 
	 * @return true for TRUE, false for FALSE.
     * @throws NoSuchInterface
     * @throws WrongInterfaceType
     */
	public boolean isCreditAutoDetectEnabled() throws NoSuchInterface, WrongInterfaceType
	{
		return getFcLineAdminInfo().creditAutoDetect;
	}

	public eLoopback getLoopback() throws NoSuchInterface, WrongInterfaceType
	{
		return getFcLineAdminInfo().portLoopback;
	}
	
	public int getLoopbackAsInt() throws NoSuchInterface, WrongInterfaceType
	{
		return getLoopback().value();
	}
	
    /**
     * Get connections to this port
	 *
     * @return List of Connections
     */
	public List getConnectionsList()
	{
		// The pool model shares the line's index; with no pool there are no connections, and an
		// empty list is returned rather than null.
		PoolModel model = (PoolModel) getNodeModelDelegate().getPoolModels().getPoolModel(getIndex());
        if(model != null) {
            return model.getConnectionsList();
        } else {
            return new LinkedList();
        }
    }

    //ISupportsRMON methods
    public IRmonModel getRmonModel()
    {
        return rmonModel;
    }
    
    //ISupportsOpticsProvExt
    public IOpticsProvExtModel getOpticsProvExtModel()
    {
        return opticsProvExtModel;
    }
    
    public boolean isMediaUndefined()
    {
    	try
    	{
    		// Any failure to read the media type counts as undefined, so filterUndefinedMedia
    		// drops lines it cannot read.
    		return getPortMediaTypeEnum() == eFCMediaType.FCMR_UNDEFINED;
    	}
    	catch(Exception e)
    	{
    		if(db.on())
    		{
    			db.printStackTrace(e);
    		}
    		return true;
    	}
    }
    
    /**
     * Returns the same array if it is null, empty, or nothing was removed; otherwise returns a
     * new, shorter array. Example: 4 lines with 1 undefined give a new array of 3.
     */
    public static FcmrLineModel[] filterUndefinedMedia(FcmrLineModel[] fcmrLines)
    {
    	if(fcmrLines == null || fcmrLines.length == 0)
    	{
    		return fcmrLines;
    	}
    	
    	// Filtering out UNDEFINED ports
    	List list = new ArrayList(fcmrLines.length);
    	for(int i = 0; i < fcmrLines.length; i++)
    	{
    		if(!fcmrLines[i].isMediaUndefined())
    		{
    			list.add(fcmrLines[i]);
    		}
    	}
    	
    	// Just return the original array if no lines were filtered
    	if(list.size() == fcmrLines.length)
    	{
    		return fcmrLines;
    	}
    	
    	return (FcmrLineModel[]) list.toArray(new FcmrLineModel[0]);
    }
    
	/** Used for output **/
	private static final SDebug db = new SDebug("FcmrLineModel");
}
