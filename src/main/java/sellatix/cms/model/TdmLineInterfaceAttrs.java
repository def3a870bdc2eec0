package sellatix.cms.model;

import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.idl.If.sLineSyncConfig;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xLoopbackActive;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xRollsOnPort;
import sellatix.cms.idl.If.xSyncProvBusy;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.SonetMedia.General;
import sellatix.cms.idl.SonetMedia.eBlsrExtensionByte;
import sellatix.cms.idl.SonetMedia.eMediumType;
import sellatix.cms.idl.SonetMedia.eSectionTraceFormat;
import sellatix.cms.idl.SonetMedia.eSectionTraceMode;
import sellatix.cms.idl.SonetMedia.eStm1eMode;
import sellatix.cms.idl.SonetMedia.sLineInfo;
import sellatix.cms.idl.SonetMedia.sSectionTrace;
import sellatix.cms.idl.Synchronization.Sync;
import sellatix.cms.idl.Synchronization.xInvalidQuality;
import sellatix.cms.idl.Synchronization.xSyncProvError;

/**
 *  TDM line card attributes from the General and Synchronization interfaces.
 */
public class TdmLineInterfaceAttrs extends AbstractPersistableModelState 
{
	/**
	 * Returns a fixed 4. The meaning of the value is not given here, so keep it unchanged unless
	 * every reader of it changes too.
	 */
	public static int getCookie()
	{
		return 4;
	}

	/**
	 *  constructor
	 */
	public TdmLineInterfaceAttrs(TdmLineModel lineModel)
	{
		// A null line model gives a null delegate. The no-argument constructor relies on this, and
		// every cached value is then built with a null delegate.
		NodeModelDelegate nm = (NodeModelDelegate)(lineModel == null ? null : lineModel.getNodeModel());
		
		// Each cached value gets its own key string with the "TdmLineModel." prefix. Renaming a
		// key changes where that value is filed under its delegate.
		sendSectionTrace = new SendSectionTrace(nm, "TdmLineModel.sendSectionTrace");
		expectedSectionTrace = new ExpectedSectionTrace(nm, "TdmLineModel.expectedSectionTrace");
		sectionSdBerLevel = new SectionSdBerLevel(nm, "TdmLineModel.sectionSdBerLevel");
		sectionTraceMode = new SectionTraceMode(nm, "TdmLineModel.sectionTraceMode");
		sectionTraceFormat = new SectionTraceFormat(nm, "TdmLineModel.sectionTraceFormat");
		stm1eMode = new Stm1eMode(nm, "TdmLineModel.stm1eMode");
		currentlyActive = new CurrentlyActive(nm, "TdmLineModel.currentlyActive");
		sdBerLevel = new SdBerLevel(nm, "TdmLineModel.sdBerLevel");
		sfBerLevel = new SfBerLevel(nm, "TdmLineModel.sfBerLevel");
		sonetConfig = new SonetConfig(nm, "TdmLineModel.sonetConfig");
		lineInfo = new LineInfo(nm, "TdmLineModel.lineInfo");
		lineBuildout = new LineBuildout(nm, "TdmLineModel.lineBuildout");
		lineLoopback= new LineLoopback(nm, "TdmLineModel.lineLoopback");
		blsrByte = new BlsrByte(nm, "TdmLineModel.blsrByte");
		pointerMonitorStsNumber = new PointerMonitorStsNumber(nm, "TdmLineModel.pointerMonitorStsNumber");
		usedForSynchronization = new UsedForSynchronization(nm, "TdmLineModel.usedForSynchronization");
	}

	/**
	 *  constructor
	 */
	public TdmLineInterfaceAttrs()
	{
		// Builds the attribute set with no line model. getSonetRef and getSynchronizationRef then
		// return null until a model is attached.
		this(null);
	}

	/**
	 *  Gets the TDM line model from this object
	 */
	private TdmLineModel getTdmLineModel()
	{
        // The cast assumes any attached model is a TdmLineModel. A model of another type fails
        // here with ClassCastException.
        return (TdmLineModel)getModel();
	}

	/**
	 * Gets the SONET General interface
	 */
	General getSonetRef()
	{
        TdmLineModel m = getTdmLineModel();
        // Returns null when no model is attached. The getValue and setValue methods call through
        // the result without checking, so they need an attached model.
        return m == null ? null : m.getSonetRef();
	}

	/**
	 * Gets the Synchronization interface
	 */
	Sync getSynchronizationRef()
	{
        TdmLineModel m = getTdmLineModel();
        // Returns null when no model is attached. SonetConfig calls through the result without
        // checking.
        return m == null ? null : m.getSynchronizationRef();
	}

    //
	//  Member classes and methods
    //

	/**
	 * Gets the cached value
	 */
	CurrentlyActive getCurrentlyActive()
	{
		return currentlyActive;
	}
	private CurrentlyActive currentlyActive;

	/**
	 * Read-only flag for whether the line is currently active, fetched per line index from the
	 * SONET General interface.
	 */
	private class CurrentlyActive extends PersistableCachedValue 
	{
		public CurrentlyActive(NodeModelDelegate nm, String key) 
		{
			super(nm, key);
		}

		/**
		 *  gets the current attribute.
		 *
		 * @exception xWrongInterfaceType
		 * @exception xNoSuchInterface
		 * @return java.lang.Object value
		 */
		protected Object getValue() throws xWrongInterfaceType, xNoSuchInterface 
		{
			// Boxes the primitive reply so the cache can hold it as an Object.
			return new Boolean(getSonetRef().getLineCurrentlyActive(getIndex()));
		}

		/**
		 * Read-only attribute; nothing is written to the interface.
		 */
		protected void setValue(Object value) {}

		/**
		 * Clone the value.
		 */
		protected Object cloneValue() 
		{
			// Makes a new Boolean from the cached value, so the copy is a separate object with the
			// same truth value. This requires value to be a Boolean.
			return new Boolean(((Boolean)value).booleanValue());
		}

		/**
		 * Get the object class.
		 */
		protected Class getObjectClass() 
		{
            return Boolean.class;
		}

	}

	/**
	 * Gets the cached value
	 */
	SdBerLevel getSdBerLevel()
	{
		return sdBerLevel;
	}
	private SdBerLevel sdBerLevel;

	/**
	 * Line signal-degrade BER level, held as a Short.
	 */
	private class SdBerLevel extends PersistableCachedValue
	{
		public SdBerLevel(NodeModelDelegate nm, String key)
		{
			super(nm, key);
		}

		/**
		 *  gets the current attribute.
		 *
		 * @exception xWrongInterfaceType
		 * @exception xNoSuchInterface
		 * @return java.lang.Object value
		 */
		protected Object getValue() throws xWrongInterfaceType, xNoSuchInterface 
		{
			return new Short(getSonetRef().getLineDeclareSdBerLevel(getIndex()));
		}

		/**
		 * Attempt to set the current attributes to the interface.
		 */
		protected void setValue(Object value) throws xConfigError, xWrongInterfaceType, xNoSuchInterface, xProvisionError 
		{
			// The cached value must be a Short. Any other type throws ClassCastException before
			// the interface is called.
			getSonetRef().setLineDeclareSdBerLevel(getIndex(), ((Short)value).shortValue());
		}

		/**
		 * Get the object class.
		 */
		protected Class getObjectClass() 
		{
            return Short.class;
		}

	}

	/**
	 * Gets the cached value
	 */
	SfBerLevel getSfBerLevel()
	{
		return sfBerLevel;
	}
	private SfBerLevel sfBerLevel;

	/**
	 * Line signal-fail BER level, held as a Short like SdBerLevel.
	 */
	private class SfBerLevel extends PersistableCachedValue
	{
		public SfBerLevel(NodeModelDelegate nm, String key)
		{
			super(nm, key);
		}

		/**
		 *  gets the current attribute.
		 *
		 * @exception xWrongInterfaceType
		 * @exception xNoSuchInterface
		 * @return java.lang.Object value
		 */
		protected Object getValue() throws xWrongInterfaceType, xNoSuchInterface 
		{
			return new Short(getSonetRef().getLineDeclareSfBerLevel(getIndex()));
		}

		/**
		 * Attempt to set the current attributes to the interface.
		 */
		protected void setValue(Object value) throws xConfigError, xWrongInterfaceType, xNoSuchInterface, xProvisionError 
		{
			// The cached value must be a Short.
			getSonetRef().setLineDeclareSfBerLevel(getIndex(), ((Short)value).shortValue());
		}

		/**
		 * Get the object class.
		 */
		protected Class getObjectClass() 
		{
            return Short.class;
		}

	}

	/**
	 * Gets the cached value
	 */
	BlsrByte getBlsrByte()
	{
		return blsrByte;
	}
	private BlsrByte blsrByte;

	/**
	 * BLSR extension byte. It is read and written through the node's IOR repository, not through
	 * this object's line model.
	 */
	private class BlsrByte extends PersistableCachedValue 
	{
		public BlsrByte(NodeModelDelegate nm, String key) 
		{
			super(nm, key);
		}

		public BlsrByte(NodeModelDelegate nm, String key, Object initialValue) 
		{
			super(nm, key, initialValue);
		}

		/**
		 *  gets the current attribute.
		 *
		 * @exception xWrongInterfaceType
		 * @exception xUnsupportedOperation
		 * @exception xNoSuchInterface
		 * @return java.lang.Object value
		 */
		protected Object getValue() throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface 
		{
			// Goes through the inherited node field, so it does not depend on getTdmLineModel
			// returning a model.
			return node.getIorRepository().getSonetRef().getLineBlsrExtensionByte(getIndex());
		}

		/**
		 * Attempt to set the current attributes to the interface.
		 */
		protected void setValue(Object value) throws xConfigError, xWrongInterfaceType, xNoSuchInterface 
		{
			// The value must be an eBlsrExtensionByte.
			node.getIorRepository().getSonetRef().setLineBlsrExtensionByte(getIndex(), (eBlsrExtensionByte)value);
		}

		/**
		 * Get the object class.
		 */
		protected Class getObjectClass() 
		{
            return eBlsrExtensionByte.class;
		}

	}

	/**
	 * Gets the cached value
	 */
	SonetConfig getSonetConfig()
	{
		return sonetConfig;
	}
	private SonetConfig sonetConfig;

	/**
	 * Line synchronization configuration, read and written through the Synchronization interface
	 * rather than SONET General.
	 */
	private class SonetConfig extends PersistableCachedValue 
	{
		public SonetConfig(NodeModelDelegate nm, String key) 
		{
			super(nm, key);
		}

		/**
		 *  gets the current attribute.
		 *
		 * @exception xUnsupportedOperation
		 * @exception xNoSuchInterface
		 * @return java.lang.Object value
		 */
		protected Object getValue() throws xUnsupportedOperation, xNoSuchInterface 
		{
			// Unlike most attributes here, this one uses getSynchronizationRef.
			return getSynchronizationRef().getSonetConfig(getIndex());
		}

		/**
		 * Attempt to set the current attributes to the interface.
		 */
		protected void setValue(Object value) throws xConfigError, xUnsupportedOperation, xSyncProvError, xSyncProvBusy, xNoSuchInterface, xInvalidQuality 
		{
			// The value must be an sLineSyncConfig. The write can also throw the Synchronization
			// provisioning exceptions: busy, error and invalid quality.
			getSynchronizationRef().setSonetConfig(getIndex(), (sLineSyncConfig)value);
		}

		/**
		 * Clone the value.
		 */
		protected Object cloneValue() 
		{
			// Builds a new struct from the five fields of the cached one. Adding a field to
			// sLineSyncConfig means adding it here too, or the clone will not carry it.
			final sLineSyncConfig src = (sLineSyncConfig)value;
			return new sLineSyncConfig(src.providesSyncFromCard, src.syncMessageIn, src.sendDoNotUse, src.adminSSM, src.sendDoNotUseFF);
		}

		/**
		 * Get the object class.
		 */
		protected Class getObjectClass() 
		{
            return sLineSyncConfig.class;
		}

	}

	/**
	 * Gets the cached value
	 */
	LineInfo getLineInfo()
	{
		return lineInfo;
	}
	private LineInfo lineInfo;

	/**
	 * Line information, read as a whole from the SONET General interface.
	 */
	private class LineInfo extends PersistableCachedValue 
	{
		public LineInfo(NodeModelDelegate nm, String key) 
		{
			super(nm, key);
		}

		/**
		 *  gets the current attribute.
		 *
		 * @exception xWrongInterfaceType
		 * @exception xNoSuchInterface
		 * @return java.lang.Object value
		 */
		protected Object getValue() throws xWrongInterfaceType, xNoSuchInterface 
		{
			// The read returns the full line info for the index.
			return getSonetRef().getLineInfo(getIndex());
		}

		/**
		 * Attempt to set the current attributes to the interface.
		 */
		protected void setValue(Object value) throws xConfigError, xWrongInterfaceType, xNoSuchInterface 
		{
			// The write sends only the medium type, so the value passed here must be an
			// eMediumType.
			getSonetRef().setMediumType(getIndex(), (eMediumType)value);
		}

		/**
		 * Get the object class.
		 */
		protected Class getObjectClass() 
		{
            return sLineInfo.class;
		}

	}

	/**
	 * Gets the cached value
	 */
	LineBuildout getLineBuildout()
	{
		return lineBuildout;
	}
	private LineBuildout lineBuildout;

	private class LineBuildout extends PersistableCachedValue 
	{
		public LineBuildout(NodeModelDelegate nm, String key) 
		{
			super(nm, key);
		}

		/**
		 *  gets the current attribute.
		 *
		 * @exception xWrongInterfaceType
		 * @exception xNoSuchInterface
		 * @return java.lang.Object value
		 */
		protected Object getValue() throws xWrongInterfaceType, xNoSuchInterface 
		{
			// The line buildout is boxed as an Integer.
			return new Integer(getSonetRef().getLineBuildout(getIndex()));
		}

		/**
		 * Attempt to set the current attributes to the interface.
		 */
		protected void setValue(Object value) throws xWrongInterfaceType, xNoSuchInterface, xConfigError 
		{
			// The value must be an Integer; its int value is sent for this index.
			getSonetRef().setLineBuildout(getIndex(), ((Integer)value).intValue());
		}

		/**
		 * Get the object class.
		 */
		protected Class getObjectClass() 
		{
            return Integer.class;
		}

	}

	/**
	 * Gets the cached value
	 */
	LineLoopback getLineLoopback()
	{
		return lineLoopback;
	}
	private LineLoopback lineLoopback;

	/**
	 * Loopback state of the line, carried as an eLoopback.
	 */
	private class LineLoopback extends PersistableCachedValue 
	{
		public LineLoopback(NodeModelDelegate nm, String key) 
		{
			super(nm, key);
		}

		/**
		 *  gets the current attribute.
		 *
		 * @exception xWrongInterfaceType
		 * @exception xNoSuchInterface
		 * @return java.lang.Object value
		 */
		protected Object getValue() throws xWrongInterfaceType, xNoSuchInterface 
		{
			return getSonetRef().getLineLoopback(getIndex());
		}

		/**
		 * Attempt to set the current attributes to the interface.
		 */
		protected void setValue(Object value) throws xWrongInterfaceType, xLoopbackActive, xInvalidState, xNoSuchInterface, xRollsOnPort,
				xUnsupportedOperation, xProvisionError 
		{
			getSonetRef().setLineLoopback(getIndex(), (eLoopback)value);
		}

		/**
		 * Get the object class.
		 */
		protected Class getObjectClass() 
		{
            return eLoopback.class;
		}

	}

	/**
	 * Gets the cached value
	 */
	PointerMonitorStsNumber getPointerMonitorStsNumber()
	{
		return pointerMonitorStsNumber;
	}
	private PointerMonitorStsNumber pointerMonitorStsNumber;

	/**
	 * STS number used for pointer monitoring, held as a Short.
	 */
	private class PointerMonitorStsNumber extends PersistableCachedValue 
	{
		public PointerMonitorStsNumber(NodeModelDelegate nm, String key) 
		{
			super(nm, key);
		}

		/**
		 *  gets the current attribute.
		 *
		 * @exception xWrongInterfaceType
		 * @exception xNoSuchInterface
		 * @return java.lang.Object value
		 */
		protected Object getValue() throws xWrongInterfaceType, xNoSuchInterface 
		{
			return new Short(getSonetRef().getLinePointerMonitorStsNumber(getIndex()));
		}

		/**
		 * Attempt to set the current attributes to the interface.
		 */
		protected void setValue(Object value) throws xWrongInterfaceType, xNoSuchInterface, xProvisionError 
		{
			// The value must be a Short.
			getSonetRef().setLinePointerMonitorStsNumber(getIndex(), ((Short)value).shortValue());
		}

		/**
		 * Get the object class.
		 */
		protected Class getObjectClass() 
		{
            return Short.class;
		}

	}

	/**
	 * Gets the cached value
	 */
	UsedForSynchronization getUsedForSynchronization()
	{
		return usedForSynchronization;
	}
	private UsedForSynchronization usedForSynchronization;

	/**
	 * Writable flag for whether the line is used for synchronization.
	 */
	private class UsedForSynchronization extends PersistableCachedValue 
	{
		public UsedForSynchronization(NodeModelDelegate nm, String key) 
		{
			super(nm, key);
		}

		/**
		 *  gets the current attribute.
		 *
		 * @exception xWrongInterfaceType
		 * @exception xNoSuchInterface
		 * @return java.lang.Object value
		 */
		protected Object getValue() throws xWrongInterfaceType, xNoSuchInterface 
		{
			return new Boolean(getSonetRef().getLineUsedForSynchronization(getIndex()));
		}

		/**
		 * Attempt to set the current attributes to the interface.
		 */
		protected void setValue(Object value) throws xWrongInterfaceType, xNoSuchInterface 
		{
			// The value must be a Boolean; it is unboxed before sending.
			getSonetRef().setLineUsedForSynchronization(getIndex(), ((Boolean)value).booleanValue());
		}

		/**
		 * Get the object class.
		 */
		protected Class getObjectClass() 
		{
            return Boolean.class;
		}

	}

	/**
	 * Gets the cached value
	 */
	SectionTraceMode getSectionTraceMode()
	{
		return sectionTraceMode;
	}
	private SectionTraceMode sectionTraceMode;

	/**
	 * Section trace mode, reached through the node's IOR repository.
	 */
	private class SectionTraceMode extends PersistableCachedValue 
	{
		public SectionTraceMode(NodeModelDelegate nm, String key) 
		{
			super(nm, key);
		}

		public SectionTraceMode(NodeModelDelegate nm, String key, Boolean initialValue) 
		{
			super(nm, key, initialValue);
		}

		/**
		 *  gets the current attribute.
		 *
		 * @exception xWrongInterfaceType
		 * @exception xUnsupportedOperation
		 * @exception xNoSuchInterface
		 * @return java.lang.Object value
		 */
		protected Object getValue() throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface 
		{
			return node.getIorRepository().getSonetRef().getSectionTraceMode(getIndex());
		}

		/**
		 * Attempt to set the current attributes to the interface.
		 */
		protected void setValue(Object value) throws xConfigError, xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface, xProvisionError 
		{
			// The value must be an eSectionTraceMode.
			node.getIorRepository().getSonetRef().setSectionTraceMode(getIndex(), (eSectionTraceMode)value);
		}

		/**
		 * Get the object class.
		 */
		protected Class getObjectClass() 
		{
            return eSectionTraceMode.class;
		}

	}

	/**
	 * Gets the cached value
	 */
	SectionTraceFormat getSectionTraceFormat()
	{
		return sectionTraceFormat;
	}
	private SectionTraceFormat sectionTraceFormat;

	/**
	 * Section trace format, reached through the node's IOR repository.
	 */
	private class SectionTraceFormat extends PersistableCachedValue 
	{
		public SectionTraceFormat(NodeModelDelegate nm, String key) 
		{
			super(nm, key);
		}

		public SectionTraceFormat(NodeModelDelegate nm, String key, Boolean initialValue) 
		{
			super(nm, key, initialValue);
		}

		/**
		 *  gets the current attribute.
		 *
		 * @exception xWrongInterfaceType
		 * @exception xUnsupportedOperation
		 * @exception xNoSuchInterface
		 * @return java.lang.Object value
		 */
		protected Object getValue() throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface 
		{
			return node.getIorRepository().getSonetRef().getSectionTraceFormat(getIndex());
		}

		/**
		 * Attempt to set the current attributes to the interface.
		 */
		protected void setValue(Object value) throws xConfigError, xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface 
		{
			// The value must be an eSectionTraceFormat.
			node.getIorRepository().getSonetRef().setSectionTraceFormat(getIndex(), (eSectionTraceFormat)value);
		}

		/**
		 * Get the object class.
		 */
		protected Class getObjectClass() 
		{
            return eSectionTraceFormat.class;
		}

	}

	/**
	 * Gets the cached value
	 */
	SectionSdBerLevel getSectionSdBerLevel()
	{
		return sectionSdBerLevel;
	}
	private SectionSdBerLevel sectionSdBerLevel;

	/**
	 * Section signal-degrade BER level. Unlike SdBerLevel, it goes through the node's IOR
	 * repository.
	 */
	private class SectionSdBerLevel extends PersistableCachedValue 
	{
		public SectionSdBerLevel(NodeModelDelegate nm, String key) 
		{
			super(nm, key);
		}

		public SectionSdBerLevel(NodeModelDelegate nm, String key, Object initialValue) 
		{
			super(nm, key, initialValue);
		}

		/**
		 *  gets the current attribute.
		 *
		 * @exception xWrongInterfaceType
		 * @exception xUnsupportedOperation
		 * @exception xNoSuchInterface
		 * @return java.lang.Object value
		 */
		protected Object getValue() throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface 
		{
			return new Short(node.getIorRepository().getSonetRef().getSectionDeclareSdBerLevel(getIndex()));
		}

		/**
		 * Attempt to set the current attributes to the interface.
		 */
		protected void setValue(Object value) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface, xProvisionError 
		{
			// The value must be a Short.
			node.getIorRepository().getSonetRef().setSectionDeclareSdBerLevel(getIndex(), ((Short)value).shortValue());
		}

		/**
		 * Get the object class.
		 */
		protected Class getObjectClass() 
		{
            return Short.class;
		}

	}

	/**
	 * Gets the cached value
	 */
	SendSectionTrace getSendSectionTrace()
	{
		return sendSectionTrace;
	}
	private SendSectionTrace sendSectionTrace;

	/**
	 * Section trace string sent on this line.
	 */
	private class SendSectionTrace extends PersistableCachedValue
	{
		public SendSectionTrace(NodeModelDelegate nm, String key) 
		{
			super(nm, key);
		}

		public SendSectionTrace(NodeModelDelegate nm, String key, Object initialValue) 
		{
			super(nm, key, initialValue);
		}

		/**
		 *  gets the current attribute.
		 *
		 * @exception xWrongInterfaceType
		 * @exception xUnsupportedOperation
		 * @exception xNoSuchInterface
		 * @return java.lang.Object value
		 */
		protected Object getValue() throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface 
		{
			return getSonetRef().getSendSectionTrace(getIndex());
		}

		/**
		 * Attempt to set the current attributes to the interface.
		 */
		protected void setValue(Object value) throws xConfigError, xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface, xProvisionError 
		{
			// The cached value is cast to String before sending, so callers must store a String.
			getSonetRef().setSendSectionTrace(getIndex(), (String)value);
		}

		/**
		 * Get the object class.
		 */
		protected Class getObjectClass() 
		{
            return sSectionTrace.class;
		}

	}

	/**
	 * Gets the cached value
	 */
	ExpectedSectionTrace getExpectedSectionTrace()
	{
		return expectedSectionTrace;
	}
	private ExpectedSectionTrace expectedSectionTrace;

	/**
	 * Section trace string expected on this line.
	 */
	private class ExpectedSectionTrace extends PersistableCachedValue 
	{
		public ExpectedSectionTrace(NodeModelDelegate nm, String key) 
		{
			super(nm, key);
		}

		/**
		 *  gets the current attribute.
		 *
		 * @exception xWrongInterfaceType
		 * @exception xUnsupportedOperation
		 * @exception xNoSuchInterface
		 * @return java.lang.Object value
		 */
		protected Object getValue() throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface 
		{
			return getSonetRef().getExpectedSectionTrace(getIndex());
		}

		/**
		 * Attempt to set the current attributes to the interface.
		 */
		protected void setValue(Object value) throws xConfigError, xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface, xProvisionError 
		{
			// The cached value is cast to String before sending.
			getSonetRef().setExpectedSectionTrace(getIndex(), (String)value);
		}

		/**
		 * Get the object class.
		 */
		protected Class getObjectClass() 
		{
            return sSectionTrace.class;
		}

	}

	/**
	 * Gets the cached value
	 */
	Stm1eMode getStm1eMode()
	{
		return stm1eMode;
	}
	private Stm1eMode stm1eMode;

	/**
	 * STM-1E mode, reached through the node's IOR repository.
	 */
	private class Stm1eMode extends PersistableCachedValue
	{
		public Stm1eMode(NodeModelDelegate nm, String key) 
		{
			super(nm, key);
		}

		public Stm1eMode(NodeModelDelegate nm, String key, Object initialValue) 
		{
			super(nm, key, initialValue);
		}

		/**
		 *  gets the current attribute.
		 *
		 * @exception xWrongInterfaceType
		 * @exception xUnsupportedOperation
		 * @exception xNoSuchInterface
		 * @return java.lang.Object value
		 */
		protected Object getValue() throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface 
		{
			return node.getIorRepository().getSonetRef().getStm1eMode(getIndex());
		}

		/**
		 * Attempt to set the current attributes to the interface.
		 */
		protected void setValue(Object value) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface, xProvisionError 
		{
			// The value must be an eStm1eMode.
			node.getIorRepository().getSonetRef().setStm1eMode(getIndex(), (eStm1eMode)value);
		}

		/**
		 * Get the object class.
		 */
		protected Class getObjectClass() 
		{
            return eStm1eMode.class;
		}

	}

}
