/*
 * Gathers the cached, persistable attribute values of one Ds123 line interface. The constructor
 * builds fourteen PersistableCachedValue inner objects, each with the owning model's
 * NodeModelDelegate and a resource key. Each inner class reads its value in getValue through a
 * remote reference, passing the inherited getIndex() as the first argument. Most classes also
 * write it back in setValue and report its type through getObjectClass. Thirteen of them use the
 * General reference from getDs123Ref; SyncConfig alone uses the Sync reference. Both references
 * are looked up through the owning model on every call, so a model must be attached before any
 * value is read or written.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Ds123Media.General;
import sellatix.cms.idl.Ds123Media.eDs1Mapping;
import sellatix.cms.idl.Ds123Media.eLineType;
import sellatix.cms.idl.Ds123Media.eSaBit;
import sellatix.cms.idl.Ds123Media.eSendCode;
import sellatix.cms.idl.Ds123Media.sConfig;
import sellatix.cms.idl.Ds123Media.sInfo;
import sellatix.cms.idl.Ds123Media.xBusy;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.idl.If.sLineSyncConfig;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xLoopbackActive;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xSyncProvBusy;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.Synchronization.Sync;
import sellatix.cms.idl.Synchronization.xInvalidQuality;

public class Ds123LineInterfaceAttrs extends AbstractPersistableModelState
{

    /**
     * One holder per attribute, all created in the constructor and never reassigned. The
     * package-level accessors below hand them out.
     */
    private ReceivedFrameFormat receivedFrameFormat;
    private Loopback loopback;
    private InhibitedLoopback inhibitedLoopback;
    private SendCode sendCode;
    private Ds123Info ds123Info;
    private Config config;
    private SdBerLevel sdBerLevel;
    private SfBerLevel sfBerLevel;
    private SndAISVForDs1AISEnabled sndAISVForDs1AISEnabled;
    private RaiseDs1AISForLOFEnabled raiseDs1AISForLOFEnabled;
    private SyncConfig syncConfig;
    private Ds1RetimingEnabled ds1RetimingEnabled;
    private Ds1Mapping ds1Mapping;
    private E1SaBit e1SaBit;

    public static int getCookie() { return 5; }
    
    /**
     * The resource key strings are passed exactly as written, including the capitalised forms used
     * for the two AIS flags, so each value stays tied to the key it was created with.
     */
    public Ds123LineInterfaceAttrs(Ds123LineModel aModel) {
    	
    	// A null model gives a null delegate, which is then passed to every cached value. The
    	// no-argument constructor takes this path. The cast fails with ClassCastException if
    	// getNodeModel() returns some other NodeModel type.
    	NodeModelDelegate nmd = (NodeModelDelegate)((aModel == null) ? null : aModel.getNodeModel());
        receivedFrameFormat = new ReceivedFrameFormat(nmd, "Ds123LineModel.receivedFrameFormat");
        loopback = new Loopback(nmd, "Ds123LineModel.loopback");
        inhibitedLoopback = new InhibitedLoopback(nmd, "Ds123LineModel.inhibitedLoopback");
        sendCode = new SendCode(nmd, "Ds123LineModel.sendCode");
        ds123Info = new Ds123Info(nmd, "Ds123LineModel.ds123Info");
        config = new Config(nmd, "Ds123LineModel.config");
        sdBerLevel = new SdBerLevel(nmd, "Ds123LineModel.sdBerLevel");
        sfBerLevel = new SfBerLevel(nmd, "Ds123LineModel.sfBerLevel");
        raiseDs1AISForLOFEnabled = new RaiseDs1AISForLOFEnabled(nmd, "Ds123LineModel.RaiseDs1AISForLOFEnabled");
        sndAISVForDs1AISEnabled = new SndAISVForDs1AISEnabled(nmd, "Ds123LineModel.SndAISVForDs1AISEnabled");
        syncConfig = new SyncConfig(nmd, "Ds123LineModel.syncConfig");
        ds1RetimingEnabled = new Ds1RetimingEnabled(nmd, "Ds123LineModel.ds1RetimingEnabled");
        ds1Mapping = new Ds1Mapping(nmd, "Ds123LineModel.ds1Mapping");
        e1SaBit = new E1SaBit(nmd, "Ds123LineModel.e1SaBit");
    }
    
    /**
     * Builds every holder with a null delegate. getDs123Ref and getSynchronizationRef then return
     * null until getModel() yields a Ds123LineModel.
     */
    public Ds123LineInterfaceAttrs()
    {
        this(null);
    }
    
    /**
     * Casts whatever the base class holds as its model, so attaching a model of another type makes
     * this throw ClassCastException.
     */
    private Ds123LineModel getDs123LineModel() { 
    	return (Ds123LineModel)getModel(); 
    }
    
    /**
     * Returns null when no model is attached. The inner getValue and setValue methods dereference
     * the result directly, so they need a model first.
     */
    General getDs123Ref() {
    	Ds123LineModel m = getDs123LineModel();
    	return (m==null) ? null : m.getDs123Ref();
    }

    /**
     * Used only by SyncConfig. Like getDs123Ref, it goes back to the model on each call, so it
     * picks up a model attached after construction.
     */
    Sync getSynchronizationRef() {
    	Ds123LineModel m = getDs123LineModel();
    	return (m==null) ? null : m.getSynchronizationRef();
    }
    
    /**
     * getLoopback is declared to return the wider CachedValue type, while the other accessors
     * return their concrete inner class.
     */
    ReceivedFrameFormat getReceivedFrameFormat() { 	return receivedFrameFormat; }
    CachedValue getLoopback() { 					return loopback; }
    InhibitedLoopback getInhibitedLoopback() { 		return inhibitedLoopback; }
    SendCode getSendCode() {						return sendCode; }
    Ds123Info getDs123Info() {						return ds123Info; }
    Config getConfig() {							return config; }
    SdBerLevel getSdBerLevel() {					return sdBerLevel; }
    SfBerLevel getSfBerLevel() {					return sfBerLevel; }
    SyncConfig getSyncConfig() {					return syncConfig; }
    SndAISVForDs1AISEnabled getSndAISVForDs1AISEnabled() { return sndAISVForDs1AISEnabled; }
    RaiseDs1AISForLOFEnabled getRaiseDs1AISForLOFEnabled() { return raiseDs1AISForLOFEnabled; }
    Ds1RetimingEnabled getDs1RetimingEnabled() {	return ds1RetimingEnabled; }
    Ds1Mapping getDs1Mapping() {		 			return ds1Mapping; }
    E1SaBit getE1SaBit() {			 				return e1SaBit; }
    
    /**
     * Reads and writes the E1 Sa bit setting as an eSaBit enum value for this interface's index.
     */
    private class E1SaBit extends PersistableCachedValue
    {
    	public E1SaBit(NodeModelDelegate nmd, String resource)
    	{
    		super(nmd, resource);
    	}
    	protected Object getValue() throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    	{    		
    		return getDs123Ref().getE1SaBit(getIndex());
    	}
    	protected void setValue(Object o) throws xConfigError, xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    	{
    		// The incoming object must be an eSaBit, matching getObjectClass, or the cast throws
    		// ClassCastException before the remote call is made.
    		getDs123Ref().setE1SaBit(getIndex(), (eSaBit)o);
    	}
    	protected Class getObjectClass()
    	{
    		return eSaBit.class;
    	}
    }
    
    private class Ds1Mapping extends PersistableCachedValue
    {
    	public Ds1Mapping(NodeModelDelegate nmd, String resource)
    	{
    		super(nmd, resource);
    	}
    	protected Object getValue() throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    	{    		
    		return getDs123Ref().getDs1Mapping(getIndex());
    	}
    	protected void setValue(Object o) throws xConfigError, xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    	{
    		getDs123Ref().setDs1Mapping(getIndex(), (eDs1Mapping)o);
    	}
    	protected Class getObjectClass()
    	{
    		return eDs1Mapping.class;
    	}
    }
    
    private class Ds1RetimingEnabled extends PersistableCachedValue
    {
    	public Ds1RetimingEnabled(NodeModelDelegate nmd, String resource)
    	{
    		super(nmd, resource);
    	}
    	protected Object getValue() throws xUnsupportedOperation, xNoSuchInterface, xWrongInterfaceType 
    	{    		
    		// The primitive result is boxed, so the cached value is always a Boolean object.
    		return new Boolean(getDs123Ref().getDs1RetimingEnabled(getIndex()));
    	}
    	protected void setValue(Object o) throws xUnsupportedOperation, xNoSuchInterface, xWrongInterfaceType, xBusy, xConfigError
    	{
    		// Passes the Boolean object itself rather than calling booleanValue(). A null argument
    		// therefore reaches the remote call instead of failing here.
    		getDs123Ref().setDs1RetimingEnabled(getIndex(), ((Boolean)o));
    	}
    	protected Class getObjectClass()
    	{
    		return Boolean.class;
    	}
    }
    
    /**
     * The only holder backed by the synchronization reference, via getSonetConfig and
     * setSonetConfig, rather than by the Ds123 reference.
     */
    private class SyncConfig extends PersistableCachedValue {
        public SyncConfig(NodeModelDelegate nmd, String resource)
        {
            super(nmd, resource);
        }
        protected Object getValue() throws xNoSuchInterface, xUnsupportedOperation
        {
        	return getSynchronizationRef().getSonetConfig(getIndex());
        }
        protected void setValue(Object o) throws xNoSuchInterface, xUnsupportedOperation, xConfigError, xSyncProvBusy, xInvalidQuality
        {
        	getSynchronizationRef().setSonetConfig(getIndex(), (sLineSyncConfig)o);
        }
        /**
         * Copies the cached struct field by field into a new sLineSyncConfig, so the copy is a
         * separate instance. Any field that is itself an object is shared between the two, not
         * copied.
         */
        protected Object cloneValue()
        {
            sLineSyncConfig cvo = (sLineSyncConfig)value;
            return new sLineSyncConfig(cvo.providesSyncFromCard, cvo.syncMessageIn, cvo.sendDoNotUse, cvo.adminSSM, cvo.sendDoNotUseFF);
        }
        protected Class getObjectClass()
        {
        	return(sLineSyncConfig.class);
        }
    }
    
    private class RaiseDs1AISForLOFEnabled extends PersistableCachedValue
    {
        public RaiseDs1AISForLOFEnabled(NodeModelDelegate nmd, String resource)
        {
            super(nmd, resource);
        }
        /**
         * The Ds123 call names the flag DS1 AIS on LOF; the primitive result is boxed into a
         * Boolean.
         */
        protected Object getValue() throws xUnsupportedOperation, xNoSuchInterface, xWrongInterfaceType  {
            return new Boolean(getDs123Ref().getDs1AisOnLofEnabled(getIndex()));
        }
        protected void setValue(Object o) throws xUnsupportedOperation, xNoSuchInterface, xWrongInterfaceType {
        	getDs123Ref().setDs1AisOnLofEnabled(getIndex(),((Boolean)o));
        }
        protected Class getObjectClass()
        {
            return(boolean.class);
        }
    }
    
    private class SndAISVForDs1AISEnabled extends PersistableCachedValue
    {
        public SndAISVForDs1AISEnabled(NodeModelDelegate nmd, String resource)
        {
            super(nmd, resource);
        }
        protected Object getValue() throws xUnsupportedOperation, xNoSuchInterface, xWrongInterfaceType 
        {
        	return new Boolean(getDs123Ref().getDs1AisvEnabled(getIndex()));
        }
        protected void setValue(Object o) throws xUnsupportedOperation, xNoSuchInterface, xWrongInterfaceType 
        {
        	getDs123Ref().setDs1AisvEnabled(getIndex(),((Boolean)o));
        }
        protected Class getObjectClass()
        {
            return(boolean.class);
        }
    }
    
    private class SfBerLevel extends PersistableCachedValue
    {
        public SfBerLevel(NodeModelDelegate nmd, String resource)
        {
            super(nmd, resource);
        }
        protected Object getValue() throws xNoSuchInterface, xWrongInterfaceType
        {
        	// The declared SF BER level comes back as a primitive short and is boxed into a Short.
        	// setValue unboxes it again with shortValue(), so a null argument throws
        	// NullPointerException there.
        	return new Short(getDs123Ref().getDeclareSfBerLevel(getIndex()));
        }
        protected void setValue(Object o) throws xNoSuchInterface, xWrongInterfaceType, xUnsupportedOperation
        {
        	getDs123Ref().setDeclareSfBerLevel(getIndex(),((Short)o).shortValue());
        }
        protected Class getObjectClass()
        {
        	return Short.class;
        }
    }
    
    private class SdBerLevel extends PersistableCachedValue
    {
        public SdBerLevel(NodeModelDelegate nmd, String resource)
        {
            super(nmd, resource);
        }
        protected Object getValue() throws xNoSuchInterface, xWrongInterfaceType 
        {
        	return new Short(getDs123Ref().getDeclareSdBerLevel(getIndex()));
        }
        protected void setValue(Object o) throws xNoSuchInterface, xWrongInterfaceType, xUnsupportedOperation 
        {
        	// Same Short-to-short round trip as SfBerLevel, against the SD level methods.
        	getDs123Ref().setDeclareSdBerLevel(getIndex(), ((Short)o).shortValue());
        }
        protected Class getObjectClass()
        {
            return(Short.class);
        }
    }
    
    /**
     * Writing goes through changeConfig rather than a plain setter. That call may also raise
     * xLoopbackActive.
     */
    private class Config extends PersistableCachedValue {
        public Config(NodeModelDelegate nmd, String resource)
        {
            super(nmd, resource);
        }
        protected Object getValue() throws xNoSuchInterface, xWrongInterfaceType 
        {
        	return getDs123Ref().getConfig(getIndex());
        }
        /**
         * This exception is named with its full path because the imported xConfigError is the one
         * from If, not the Ds123Media type thrown here.
         */
        protected void setValue(Object o) throws xNoSuchInterface, xWrongInterfaceType, sellatix.cms.idl.Ds123Media.xConfigError, xUnsupportedOperation, xLoopbackActive
        {
        	getDs123Ref().changeConfig(getIndex(),(sConfig)o);
        }
        /**
         * Rebuilds an sConfig from all six fields of the cached value: clock source, line type,
         * coding, signal mode, length and the FDL mode mask. The caller gets its own struct
         * instance.
         */
        protected Object cloneValue()
        {
            sConfig cvo = (sConfig)value;
            return new sConfig(cvo.clockSource, cvo.lineType, cvo.lineCoding, cvo.signalMode, cvo.lineLength, cvo.fdlModeMask );
        }
        protected Class getObjectClass()
        {
        	return(sConfig.class);
        }
    }
    
    /**
     * Defines getValue but no setValue, so this class itself only reads the interface info.
     */
    private class Ds123Info extends PersistableCachedValue
    {
        public Ds123Info(NodeModelDelegate nmd, String resource)
        {
            super(nmd, resource);
        }
        protected Object getValue() throws xNoSuchInterface, xWrongInterfaceType 
        {
        	return getDs123Ref().getInfo(getIndex());
        }
        /**
         * New sInfo built from the cached interface type, channelized flag and timing-source flag.
         */
        protected Object cloneValue()
        {
            sInfo cvo = (sInfo)value;
            return new sInfo(cvo.interfaceType, cvo.channelized, cvo.usableAsTimingSource);
        }
        protected Class getObjectClass()
        {
        	return(sInfo.class);
        }
    }
    
    /**
     * The send code is written as an eSendCode. Of the setters here, only this one declares
     * xProvisionError alongside xInvalidState and xBusy.
     */
    private class SendCode extends PersistableCachedValue
    {
        public SendCode(NodeModelDelegate nmd, String resource)
        {
            super(nmd, resource);
        }
        protected Object getValue() throws xNoSuchInterface, xWrongInterfaceType 
        {
        	return getDs123Ref().getSendCode(getIndex());
        }
        protected void setValue(Object o) throws xNoSuchInterface, xWrongInterfaceType, xUnsupportedOperation, xInvalidState, xBusy, xProvisionError {        
        	getDs123Ref().setSendCode(getIndex(),(eSendCode)o);
        }
        protected Class getObjectClass() {
        	return eSendCode.class;
        }
    }
    
    /**
     * The flag is read through getInhibitLpbk, and its primitive result is boxed to Boolean.
     */
    private class InhibitedLoopback extends PersistableCachedValue
    {
        public InhibitedLoopback(NodeModelDelegate nmd, String resource)
        {
            super(nmd, resource);
        }
        protected Object getValue() throws xNoSuchInterface, xWrongInterfaceType 
        {
        	return new Boolean(getDs123Ref().getInhibitLpbk(getIndex()));
        }
        protected void setValue(Object o) throws xUnsupportedOperation, xProvisionError
        {
        	// Unboxes explicitly with booleanValue(), so passing null throws NullPointerException
        	// before the remote call.
        	getDs123Ref().setInhibitLpbk(getIndex(),((Boolean)o).booleanValue());
        }
        protected Class getObjectClass()
        {
            return Boolean.class;
        }
    }
    
    /**
     * Reads and writes the loopback state as an eLoopback from the If package. setValue may raise
     * xInvalidState or xBusy from the remote side.
     */
    private class Loopback extends PersistableCachedValue
    {
        public Loopback(NodeModelDelegate nmd, String resource)
        {
            super(nmd, resource);
        }
        protected Object getValue() throws xNoSuchInterface, xWrongInterfaceType
        {        
        	return getDs123Ref().getLoopback(getIndex());
        }
        protected void setValue(Object o) throws xNoSuchInterface, xWrongInterfaceType, xInvalidState, xUnsupportedOperation, xBusy
        {
        	getDs123Ref().setLoopback(getIndex(), (eLoopback)o);
        }
        protected Class getObjectClass()
        {
            return eLoopback.class;
        }
    }

    /**
     * Read-only like Ds123Info: there is no setValue. The received frame format is reported as an
     * eLineType value.
     */
    private class ReceivedFrameFormat extends PersistableCachedValue {
        
    	public ReceivedFrameFormat(NodeModelDelegate nmd, String resource)
    	{
            super(nmd, resource);
        }
    	protected Object getValue() throws xNoSuchInterface, xWrongInterfaceType, xUnsupportedOperation
    	{
    		return getDs123Ref().getReceivedFrameFormat(getIndex());
    	}
        protected Class getObjectClass()
        {
            return eLineType.class;
        }
    }
}
