/*
 * Models one TDM (SONET/SDH) line interface of a managed node: its line configuration, section and
 * path traces, performance thresholds and statistics, protection role, overhead connections and
 * optical wavelength. Configuration values sit in cached values kept by a TdmLineInterfaceAttrs
 * state, which this model looks up by its persist cookie. Statistics, thresholds, traces, laser
 * readings and clear commands run through inner NonCachedValue subclasses whose getValue and
 * setValue call the remote SONET or synchronization object directly. Public methods pack their
 * arguments into an Object array in a fixed order and pass it to the matching inner accessor. They
 * turn each remote IDL exception into the model's own exception type and hand any other CORBA user
 * exception to doUnknown, while wavelength work goes to an OpticsProvExtModel created, disposed
 * and destroyed with this model, with the card's manufacturing data as fallback.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.eQualityLevel;
import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.Common.sStsInfo;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.idl.If.sInterface;
import sellatix.cms.idl.If.sLineSyncConfig;
import sellatix.cms.idl.SonetMedia.General;
import sellatix.cms.idl.SonetMedia.eBlsrExtensionByte;
import sellatix.cms.idl.SonetMedia.eMediumType;
import sellatix.cms.idl.SonetMedia.ePathTraceMode;
import sellatix.cms.idl.SonetMedia.eSectionTraceFormat;
import sellatix.cms.idl.SonetMedia.eSectionTraceMode;
import sellatix.cms.idl.SonetMedia.eStm1eMode;
import sellatix.cms.idl.SonetMedia.sLaserParams;
import sellatix.cms.idl.SonetMedia.sLineInfo;
import sellatix.cms.idl.SonetMedia.sLineStats;
import sellatix.cms.idl.SonetMedia.sLineStats600;
import sellatix.cms.idl.SonetMedia.sLineStats600ListHolder;
import sellatix.cms.idl.SonetMedia.sLineStatsHolder;
import sellatix.cms.idl.SonetMedia.sLineThresholds;
import sellatix.cms.idl.SonetMedia.sLineThresholds600;
import sellatix.cms.idl.SonetMedia.sLineThresholds600Holder;
import sellatix.cms.idl.SonetMedia.sLineThresholdsHolder;
import sellatix.cms.idl.SonetMedia.sPathStats;
import sellatix.cms.idl.SonetMedia.sPathStatsHolder;
import sellatix.cms.idl.SonetMedia.sPathThresholds;
import sellatix.cms.idl.SonetMedia.sPathThresholdsHolder;
import sellatix.cms.idl.SonetMedia.sPhysicalStats;
import sellatix.cms.idl.SonetMedia.sPhysicalStats600;
import sellatix.cms.idl.SonetMedia.sPhysicalStats600ListHolder;
import sellatix.cms.idl.SonetMedia.sPhysicalStatsHolder;
import sellatix.cms.idl.SonetMedia.sPhysicalThresholds;
import sellatix.cms.idl.SonetMedia.sPhysicalThresholdsHolder;
import sellatix.cms.idl.SonetMedia.sSectionStats;
import sellatix.cms.idl.SonetMedia.sSectionStats600;
import sellatix.cms.idl.SonetMedia.sSectionStats600ListHolder;
import sellatix.cms.idl.SonetMedia.sSectionStatsHolder;
import sellatix.cms.idl.SonetMedia.sSectionThresholds;
import sellatix.cms.idl.SonetMedia.sSectionThresholds600;
import sellatix.cms.idl.SonetMedia.sSectionThresholds600Holder;
import sellatix.cms.idl.SonetMedia.sSectionThresholdsHolder;
import sellatix.cms.idl.SonetMedia.sSectionTrace;
import sellatix.cms.idl.SonetMedia.sSonetLineAttributes;
import sellatix.cms.idl.SonetMedia.sStsPathTraceInfo;
import sellatix.cms.idl.Synchronization.Sync;
import sellatix.cms.idl.Synchronization.sInfo;
import sellatix.util.HoLoFactory;
import sellatix.util.SDebug;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The line model answers for several interfaces at once; the private fields that follow hold one
 * inner accessor per group of remote operations, each built once in the constructor and reused by
 * every later call.
 */
public class TdmLineModel extends InterfaceModel implements ITdmLineModel, IGenericTraceLine, IAdminLineAccess,
		ISupportsOpticsProvExtModel, IOpticsChannelModel {
	/**
	 * numHo multiplies this per-STS-1 rate by the framing's minimum high-order path width to get
	 * the rate of one high-order path, and divides ifSpeed by that product.
	 */
	private static final int STS1_FRAME_RATE = 51840000; // 51.84 Mhz
	/**
	 * None of these accessor fields is reassigned after the constructor, so methods use them
	 * without null checks.
	 */
	private BerLevel berLevel;
	private PmThresholds pmThresholds;
	private BlsrProtectPmThresholds blsrProtectPmThresholds;
	private BlsrProtectPmPathStats blsrProtectPmPathStats;
	private LineStats lineStats;
	private Status status;
	private ReceivedSectionTrace receivedSectionTrace;
	private GetPathTraces getPathTraces;
	private CurrentQuality currentQuality;
	private CurrentLaserParams currentLaserParams;
	private SetOpr setOpr;
	private SectionThresholds sectionThreshold;
	private LineThresholds lineThreshold;
	private PhysThresholds physThreshold;
	private PhysAlmThresholds physAlmThreshold;
	private LinePhysStats linePhysStats;
	private ClearStatsPerParam clearStatsPerParam;
	private ClearAllStatsForLine clearAllStatsForLine;
	private ClearAllStatsForCard clearAllStatsForCard;

	/**
	 * Attribute state of this model's own persist type; it stays null until setAttrsField stores
	 * it, and getAttrFieldsInMemory reports the type as loaded only while it is non-null.
	 */
	private AbstractPersistableModelState attrs;

	/**
	 * Wavelength queries and changes go through this extension, and both dispose and destroy
	 * release it before the superclass state.
	 */
	private OpticsProvExtModel opticsProvExtModel;
	/**
	 * Builds the model with no initial interface record by passing null to the full constructor.
	 */
	public TdmLineModel(NodeModelDelegate node, int index) {
		this(node, index, null);
	}
	/**
	 * Hands the superclass a debug channel that the node derives for this class, then creates the
	 * optics extension and one accessor per remote operation group, each given the node and its
	 * own name string.
	 */
	public TdmLineModel(NodeModelDelegate node, int index, sInterface ifc) {
		super(node, index, ifc, node
				.getChildDebug(TdmLineModel.class));
		this.index = index;

		// The extension receives this model as its owner; it must exist before any wavelength
		// method, dispose or destroy runs.
		this.opticsProvExtModel = new OpticsProvExtModel(this);

		receivedSectionTrace = new ReceivedSectionTrace(node, "TdmLineModel.receivedSectionTrace");
		berLevel = new BerLevel(node, "TdmLineModel.berLevel");
		getPathTraces = new GetPathTraces(node, "TdmLineModel.getPathTraces");
		pmThresholds = new PmThresholds(node, "TdmLineModel.pmThresholds");
		blsrProtectPmThresholds = new BlsrProtectPmThresholds(node, "TdmLineModel.blsrProtectPmThreholds");
		blsrProtectPmPathStats = new BlsrProtectPmPathStats(node, "TdmLineModel.blsrProtectPmPathStats");
		lineStats = new LineStats(node, "TdmLineModel.lineStats");
		status = new Status(node, "TdmLineModel.status");
		currentQuality = new CurrentQuality(node, "TdmLineModel.currentQuality");
		currentLaserParams = new CurrentLaserParams(node, "TdmLineModel.currentLaserParams");
		setOpr = new SetOpr(node, "TdmLineModel.setOpr");
		sectionThreshold = new SectionThresholds(node, "TdmLineModel.sectionThreshold");
		lineThreshold = new LineThresholds(node, "TdmLineModel.lineThreshold");
		physThreshold = new PhysThresholds(node, "TdmLineModel.physThreshold");
		physAlmThreshold = new PhysAlmThresholds(node, "TdmLineModel.physAlmThreshold");
		linePhysStats = new LinePhysStats(node, "TdmLineModel.linePhysStats");
		clearStatsPerParam = new ClearStatsPerParam(node, "TdmLineModel.clearStatsPerParam");
		clearAllStatsForLine = new ClearAllStatsForLine(node, "TdmLineModel.clearAllStatsForLine");
		clearAllStatsForCard = new ClearAllStatsForCard(node, "TdmLineModel.clearAllStatsForCard");

	}
	/**
	 * Copies a full attribute record from the node into the cached values. Base interface fields
	 * go to the superclass first, then each line field is stored with setValueExternally and the
	 * same timestamp, so all values from one record carry one time. Shorts and ints are boxed
	 * because the cached values hold objects.
	 */
	public void setAttributes(sSonetLineAttributes attribs, long timestamp) {
		super.setAttributes(attribs.base, timestamp);

		getLineLoopbackCV().setValueExternally(attribs.lineLoopback, timestamp);
		getLineBuildoutCV().setValueExternally(new Integer(attribs.lineBuildout), timestamp);
		getSonetConfigCV().setValueExternally(attribs.syncConfig, timestamp);
		getPointerMonitorStsNumberCV().setValueExternally(new Short(attribs.pointerMonitorStsNumber), timestamp);
		getSdBerLevelCV().setValueExternally(new Short(attribs.sdBerLevel), timestamp);
		getSfBerLevelCV().setValueExternally(new Short(attribs.sfBerLevel), timestamp);
	}
	/**
	 * Same update for callers without a timestamp; -1L is passed in its place.
	 */
	public void setAttributes(sSonetLineAttributes attribs) {
		setAttributes(attribs, -1L);
	}
	/**
	 * Releases the optics extension first, then this model's own attribute type (derived from the
	 * persist cookie), and the superclass last.
	 */
	public void dispose() {
		opticsProvExtModel.dispose();
		dispose(getModelType(_getPersistType()));
		super.dispose();
	}
	public void destroy() {
		// The model type is captured before super.destroy() runs, and the type-specific destroy is
		// called afterwards with that stored value, the reverse of the order used in dispose.
		int type = getModelType(_getPersistType());
		opticsProvExtModel.destroy();
		super.destroy();
		destroy(type);
	}
	/**
	 * The two-entry array (current flag, interval) is unpacked by LineStats.setValue, which calls
	 * clearLineStats on the SONET object for this line's index. clearLineStats further down
	 * reaches the same remote call through the other accessor.
	 */
	public void clearStats(boolean current, eIntervalType interval) throws NoSuchInterface, WrongInterfaceType,
			InternalCommError {
		try {
			Object[] p = new Object[2];
			p[0] = new Boolean(current); // current
			p[1] = interval;
			lineStats.set(p);
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (sellatix.cms.idl.If.xInternalCommError ice) {
			throw new InternalCommError(ice);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("clearStats", ue);
		}

	}

	/**
	 * Reads the cached active flag and unboxes the stored Boolean.
	 */
	public boolean isCurrentlyActive() throws NoSuchInterface, WrongInterfaceType {
		try {
			return ((Boolean) getCurrentlyActiveCV().get()).booleanValue();
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("isCurrentlyActive", ue);
		}
	}

	/**
	 * Unlike the Sd and Sf levels, which are cached attributes, this level comes from BerLevel,
	 * whose getValue asks the SONET object for getLineBerLevel of this index.
	 */
	public short getBerLevel() throws NoSuchInterface, WrongInterfaceType {
		try {
			return ((Short) berLevel.get()).shortValue();
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("getBerLevel", ue);
		}
	}
	/**
	 * The Sd level is a cached attribute that setAttributes also fills; the getter unboxes the
	 * stored Short.
	 */
	public short getSdBerLevel() throws NoSuchInterface, WrongInterfaceType {
		try {
			return ((Short) getSdBerLevelCV().get()).shortValue();
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("getSdBerLevel", ue);
		}
	}
	/**
	 * Writes through the cached value; a rejection from the node arrives as xConfigError and is
	 * rethrown as ConfigError.
	 */
	public void setSdBerLevel(short berLevel) throws NoSuchInterface, WrongInterfaceType, ConfigError {
		try {
			getSdBerLevelCV().set(new Short(berLevel));
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (sellatix.cms.idl.If.xConfigError cfge) {
			throw new ConfigError(cfge);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("setSdBerLevel", ue);
		}
	}
	/**
	 * Same cached read as the Sd level, for the separate Sf attribute.
	 */
	public short getSfBerLevel() throws NoSuchInterface, WrongInterfaceType {
		try {
			return ((Short) getSfBerLevelCV().get()).shortValue();
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("getSfBerLevel", ue);
		}
	}
	/**
	 * The Sf level is written through its own cached value with the same exception mapping as the
	 * Sd setter.
	 */
	public void setSfBerLevel(short berLevel) throws NoSuchInterface, WrongInterfaceType, ConfigError {
		try {
			getSfBerLevelCV().set(new Short(berLevel));
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (sellatix.cms.idl.If.xConfigError cfge) {
			throw new ConfigError(cfge);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("setSfBerLevel", ue);
		}
	}
	/**
	 * Returns the integer value of the cached BLSR extension byte enum. Unlike most getters here,
	 * the interface exceptions are built new with a message naming this line's index instead of
	 * wrapping the IDL exception, and an unexpected user exception prints its stack trace first
	 * when debugging is on.
	 */
	public int getBlsrByte()
			throws NoSuchInterface,
				WrongInterfaceType,
				UnsupportedOperation,
				AbstractCmsIOException {
		try {
			return ((eBlsrExtensionByte) getBlsrByteCV().get()).value();
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface("Attempted to access a non-existent interface [ TdmLineModel.getBlsrByte("
					+ getIndex() + ") ].");
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(
					"Attempted an operation that cannot be performed for this interface type [ TdmLineModel.getBlsrByte("
							+ getIndex() + ") ].");
		} catch (sellatix.cms.idl.If.xUnsupportedOperation uo) {
			throw new UnsupportedOperation(
					"Attempted an operation that cannot be performed for this interface type [ TdmLineModel.getBlsrByte("
							+ getIndex() + ") ].");
		} catch (org.omg.CORBA.UserException ue) {
			if(db.on())
				SDebug.printStackTrace(ue);
			throw doUnknown("getBlsrByte", ue);
		}
	}
	/**
	 * Decides from platform and card type whether the BLSR extension byte may be set. Every line
	 * on a platform whose is600 is true qualifies, as do MRC-12, OC192 and OC192 XFP line cards.
	 * An OC48 card qualifies only through its manufacturing data, any other card does not, and a
	 * missing module or node entity gives false.
	 */
	public boolean supportsBlsrExtByte() {
		boolean extByte = false;
		try {
			boolean is600 = node.getPlatform().is600();
			ModuleModel moduleModel = getModuleModel();
			if (is600 || moduleModel.getEqType() == eEqType._MRC_12_LINE_CARD
					|| moduleModel.getEqType() == eEqType._OC192_LINE_CARD
					|| moduleModel.getEqType() == eEqType._OC192_XFP_LINE_CARD) {
				extByte = true;
			} else if (moduleModel.getEqType() == eEqType._OC48_LINE_CARD) {
				// only cards whose mfg data contains "AS" support it
				int slot = moduleModel.getSlot();
				// The shelf's manufacturing data list is indexed by slot minus one, so slot 3
				// reads entry 2. A slot of zero or less skips the lookup, and a null entry or one
				// without the marker leaves the answer false.
				ArrayList mfg = moduleModel.getNodeModel().getMfgData(moduleModel.getShelfId());
				if (slot > 0) {
					String se = (String) mfg.get(slot - 1);
					if (se != null && se.indexOf("AS") != -1) {
						extByte = true;
					}
				}
			}
		} catch (AbstractCmsNoSuchEntityException ex) {
			if(db.on())
				SDebug.printStackTrace(ex);
		}
		return extByte;
	}
	/**
	 * Writes the byte only when supportsBlsrExtByte allows it. Otherwise the call returns normally
	 * and only logs when debugging is on, so callers cannot tell from the result that nothing was
	 * written.
	 */
	public void setBlsrByte(eBlsrExtensionByte blsrByte)
			throws NoSuchInterface,
				WrongInterfaceType,
				ConfigError,
				AbstractCmsIOException {
		if (supportsBlsrExtByte()) {
			try {
				getBlsrByteCV().set(blsrByte);
			} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
				throw new NoSuchInterface("Attempted to access a non-existent interface [ TdmLineModel.setBlsrByte("
						+ getIndex() + ") ].");
			} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
				throw new WrongInterfaceType(
						"Attempted an operation that cannot be performed for this interface type [ TdmLineModel.setBlsrByte("
								+ getIndex() + ") ].");
			} catch (sellatix.cms.idl.If.xConfigError cfge) {
				throw new ConfigError("Configuration error for TdmLineModel.getBlsrByte[" + getIndex() + "]");
			} catch (org.omg.CORBA.UserException ue) {
				throw doUnknown("setBlsrByte", ue);
			}
		} else {
			// This branch throws nothing; the debug line is the only trace of the skipped write.
			if(db.on())
				db.println("supportBlsrExtByte() check failed.");
		}
	}

	/**
	 * Converts the int to the IDL enum with from_int, then the enum overload runs the support
	 * check.
	 */
	public void setBlsrByte(int blsrByte) throws NoSuchInterface, WrongInterfaceType, ConfigError, AbstractCmsIOException {
		setBlsrByte(eBlsrExtensionByte.from_int(blsrByte));
	}

	/**
	 * Returns the cached line synchronization configuration; the local is returned only after a
	 * successful get.
	 */
	public sLineSyncConfig getSonetConfig() throws NoSuchInterface, UnsupportedOperation {
		sLineSyncConfig sonetConfig = null;
		try {
			sonetConfig = (sLineSyncConfig) getSonetConfigCV().get();
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xUnsupportedOperation uo) {
			throw new UnsupportedOperation(uo);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("getSonetConfig", ue);
		}
		return sonetConfig;
	}
	/**
	 * Besides the usual interface and configuration errors, this setter maps the node's sync-busy
	 * and invalid-quality IDL exceptions to SyncProvBusy and InvalidQuality.
	 */
	public void setSonetConfig(sLineSyncConfig config) throws NoSuchInterface, UnsupportedOperation, ConfigError,
			SyncProvBusy, InvalidQuality {
		try {
			getSonetConfigCV().set(config);
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xUnsupportedOperation uo) {
			throw new UnsupportedOperation(uo);
		} catch (sellatix.cms.idl.If.xConfigError cfge) {
			throw new ConfigError(cfge);
		} catch (sellatix.cms.idl.If.xSyncProvBusy spb) {
			throw new SyncProvBusy(spb);
		} catch (sellatix.cms.idl.Synchronization.xInvalidQuality iq) {
			throw new InvalidQuality(iq);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("setSonetConfig", ue);
		}
	}
	/**
	 * Returns the cached line information record; getLineInfoMediumType reads its medium type from
	 * here.
	 */
	public sLineInfo getLineInfo() throws NoSuchInterface, WrongInterfaceType {
		try {
			return (sLineInfo) getLineInfoCV().get();
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("getLineInfo", ue);
		}
	}

	/**
	 * Returns 0 for SDH framing. Otherwise it returns the medium type from line information. If
	 * that lookup throws NoSuchInterface or WrongInterfaceType, the stack trace is printed and 1
	 * is returned, so a non-SDH node with missing line information yields 1.
	 */
	public int getMediumType() {
		// SDH framing needs no line info lookup
		int type = getNodeModel().getFramingType();
		if (FramingType.getFramingType(type).isSdh())
			return 0;
		else
			try {
				return getLineInfoMediumType();
			} catch (NoSuchInterface nsi) {
				SDebug.printStackTrace(nsi);
			} catch (WrongInterfaceType wit) {
				SDebug.printStackTrace(wit);
			}
		return 1;
	}

	/**
	 * Fetches the whole line information record and reduces its medium type enum to an int.
	 */
	public int getLineInfoMediumType() throws NoSuchInterface, WrongInterfaceType {
		sLineInfo info = getLineInfo();
		return info.mediumType.value();
	}

	/**
	 * Writes only a medium type enum, converted with from_int, into the line information cached
	 * value rather than a full sLineInfo record.
	 */
	public void setLineInfoMediumType(int mediumType) throws NoSuchInterface, WrongInterfaceType, ConfigError {
		try {
			getLineInfoCV().set(eMediumType.from_int(mediumType));
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (sellatix.cms.idl.If.xConfigError cfge) {
			throw new ConfigError(cfge);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("setLineInfoMediumType", ue);
		}
	}

	/**
	 * Line buildout is a cached Integer attribute that setAttributes fills from the record's int
	 * field.
	 */
	public int getLineBuildout() throws NoSuchInterface, WrongInterfaceType {
		try {
			return ((Integer) getLineBuildoutCV().get()).intValue();
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("getLineBuildout", ue);
		}
	}
	/**
	 * The buildout is boxed before the cached write; node rejections come back as ConfigError.
	 */
	public void setLineBuildout(int buildout) throws NoSuchInterface, WrongInterfaceType, ConfigError {
		try {
			getLineBuildoutCV().set(new Integer(buildout));
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (sellatix.cms.idl.If.xConfigError cfge) {
			throw new ConfigError(cfge);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("setLineBuildout", ue);
		}
	}

	/**
	 * Returns the cached loopback enum; getLoopbackAsInt reduces it to an int, and
	 * setAdminStateNoLpbk treats any nonzero value as an active loopback.
	 */
	public eLoopback getLoopback() throws NoSuchInterface, WrongInterfaceType {
		try {
			return (eLoopback) getLineLoopbackCV().get();
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("getLoopback", ue);
		}
	}
	/**
	 * Setting a loopback can be refused in several ways: an IDL xInvalidState is reported as
	 * InService, and a provisioning error is wrapped as EMCProvisionError together with the node's
	 * platform.
	 */
	public void setLoopback(eLoopback loopback)
			throws UnsupportedOperation,
				NoSuchInterface,
				WrongInterfaceType,
				InService,
				LoopbackActive,
				RollsOnPort,
				EMCProvisionError {
		try {
			getLineLoopbackCV().set(loopback);
		} catch (sellatix.cms.idl.If.xUnsupportedOperation uo) {
			throw new UnsupportedOperation(uo);
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (sellatix.cms.idl.If.xInvalidState inService) {
			throw new InService(inService);
		} catch (sellatix.cms.idl.If.xLoopbackActive lca) {
			throw new LoopbackActive(lca);
		} catch (sellatix.cms.idl.If.xRollsOnPort rop) {
			throw new RollsOnPort(rop);
		} catch (sellatix.cms.idl.OnsError.xProvisionError pe) {
			throw new EMCProvisionError(pe, node.getPlatform());
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("setLoopback", ue);
		}
	}

	/**
	 * Fills the two caller-supplied objects field by field instead of returning new ones, so both
	 * arguments must be non-null. PmThresholds.getValue unpacks the (current flag, interval) array
	 * and returns section thresholds at index 0 and line thresholds at index 1.
	 */
	public void getPmThresholds(boolean current, eIntervalType interval, sSectionThresholds sectionThr,
			sLineThresholds lineThr) throws NoSuchInterface, WrongInterfaceType {
		try {
			Object[] p = new Object[2];
			p[0] = new Boolean(current); // current
			p[1] = interval;
			Object[] thr = (Object[]) pmThresholds.get(p);
			sSectionThresholds secThr = (sSectionThresholds) thr[0];
			sLineThresholds linThr = (sLineThresholds) thr[1];
			// Six section fields are copied; any other field of sectionThr keeps its earlier
			// value.
			sectionThr.es = secThr.es;
			sectionThr.ses = secThr.ses;
			sectionThr.sefs = secThr.sefs;
			sectionThr.cv = secThr.cv;
			sectionThr.bbe = secThr.bbe;
			sectionThr.uas = secThr.uas;

			// Fourteen line fields are copied from the line record, including the protection
			// switch counters.
			lineThr.es = linThr.es;
			lineThr.ses = linThr.ses;
			lineThr.cv = linThr.cv;
			lineThr.uas = linThr.uas;
			lineThr.fc = linThr.fc;
			lineThr.bbe = linThr.bbe;
			lineThr.psc = linThr.psc;
			lineThr.psd = linThr.psd;
			lineThr.pscw = linThr.pscw;
			lineThr.psdw = linThr.psdw;
			lineThr.pscs = linThr.pscs;
			lineThr.psds = linThr.psds;
			lineThr.pscr = linThr.pscr;
			lineThr.psdr = linThr.psdr;

		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("getPmThresholds", ue);
		}
	}
	/**
	 * Sends section and line thresholds together as a four-entry array (current, interval,
	 * section, line), in the order PmThresholds.setValue unpacks for the single remote
	 * setLinePmThresholds call.
	 */
	public void setPmThresholds(boolean current, eIntervalType interval, sSectionThresholds sectionThr,
			sLineThresholds lineThr) throws NoSuchInterface, WrongInterfaceType, ConfigError {
		try {
			Object[] p = new Object[4];
			p[0] = new Boolean(current); // current
			p[1] = interval;
			p[2] = sectionThr;
			p[3] = lineThr;
			pmThresholds.set(p);
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (sellatix.cms.idl.If.xConfigError cfge) {
			throw new ConfigError(cfge);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("setPmThresholds", ue);
		}
	}
	/**
	 * Reads both threshold sets and returns only the line part; the section record is discarded.
	 */
	public sLineThresholds getLinePmThresholds(eIntervalType interval, boolean current) throws NoSuchInterface,
			WrongInterfaceType {
		sSectionThresholds sct = new sSectionThresholds();
		sLineThresholds lt = new sLineThresholds();
		getPmThresholds(current, interval, sct, lt);
		return lt;
	}
	/**
	 * Reads both sets and returns only the section part, filling a throwaway line record.
	 */
	public sSectionThresholds getSectionPmThresholds(eIntervalType interval, boolean current)
			throws NoSuchInterface,
				WrongInterfaceType {
		sSectionThresholds st = new sSectionThresholds();
		getPmThresholds(current, interval, st, new sLineThresholds());
		return st;
	}
	/**
	 * The remote setter takes both threshold sets, so changing only the line set first reads the
	 * current section set for the same interval and flag, then writes it back unchanged next to
	 * the new line set. The read and the write are two separate remote calls.
	 */
	public void setLinePmThresholds(eIntervalType interval, boolean current, sLineThresholds thresholds)
			throws NoSuchInterface,
				WrongInterfaceType,
				ConfigError {
		setPmThresholds(current, interval, getSectionPmThresholds(interval, current), thresholds);
	}
	/**
	 * Same read-then-write as above: the current line thresholds are kept while the section
	 * thresholds are replaced.
	 */
	public void setSectionPmThresholds(eIntervalType interval, boolean current, sSectionThresholds thresholds)
			throws NoSuchInterface,
				WrongInterfaceType,
				ConfigError {
		setPmThresholds(current, interval, thresholds, getLinePmThresholds(interval, current));
	}

	/**
	 * Reads one segment of statistics. LineStats.getValue unpacks the (current, interval, segment)
	 * array and returns section, line and physical records in that order, and the three are
	 * wrapped in one TdmLineStats.
	 */
	public TdmLineStats getStats(boolean current, eIntervalType interval, short segment)
			throws NoSuchInterface,
				WrongInterfaceType,
				InternalCommError {
		try {
			Object[] p = new Object[3];
			p[0] = new Boolean(current); // current
			p[1] = interval;
			p[2] = new Short(segment);
			Object[] stats = (Object[]) lineStats.get(p);
			sSectionStats sctStats = (sSectionStats) stats[0];
			sLineStats linStats = (sLineStats) stats[1];
			sPhysicalStats physStats = (sPhysicalStats) stats[2];
			return new TdmLineStats(sctStats, linStats, physStats);

		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (sellatix.cms.idl.If.xInternalCommError ice) {
			throw new InternalCommError(ice);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("getStats", ue);
		}

	}

	/**
	 * The status integer is read live through Status, which calls getLineStatus for this index.
	 */
	public int getStatus() throws NoSuchInterface, WrongInterfaceType {
		try {
			return ((Integer) status.get()).intValue();
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("getStatus", ue);
		}
	}
	/**
	 * Reads the cached pointer monitor STS number that setAttributes also fills.
	 */
	public short getPointerMonitorStsNumber() throws NoSuchInterface, WrongInterfaceType {
		try {
			return ((Short) getPointerMonitorStsNumberCV().get()).shortValue();
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("getPointerMonitorStsNumber", ue);
		}
	}
	/**
	 * Writes the same cached attribute that getPointerMonitorStsNumber reads; no ConfigError is
	 * declared for this write.
	 */
	public void setLinePointerMonitorStsNumber(short sp) throws NoSuchInterface, WrongInterfaceType {
		try {
			getPointerMonitorStsNumberCV().set(new Short(sp));
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("setLinePointerMonitorStsNumber", ue);
		}
	}
	/**
	 * The synchronization-use flag is a cached Boolean attribute, unboxed here.
	 */
	public boolean isUsedForSynchronization() throws NoSuchInterface, WrongInterfaceType {
		try {
			return ((Boolean) getUsedForSynchronizationCV().get()).booleanValue();
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("isUsedForSynchronization", ue);
		}
	}
	/**
	 * Boxes the flag and writes it through the cached value.
	 */
	public void setUsedForSynchronization(boolean used) throws NoSuchInterface, WrongInterfaceType {
		try {
			getUsedForSynchronizationCV().set(new Boolean(used));
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("setUsedForSynchronization", ue);
		}
	}
	/**
	 * The section Sd level is a cached attribute separate from the one getSdBerLevel reads, and
	 * setAttributes does not fill it.
	 */
	public short getSectionSdBerLevel() throws NoSuchInterface, WrongInterfaceType {
		try {
			return ((Short) getSectionSdBerLevelCV().get()).shortValue();
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("getSectionSdBerLevel", ue);
		}
	}
	/**
	 * Writes the section Sd level; unlike setSdBerLevel no ConfigError is mapped here.
	 */
	public void setSectionSdBerLevel(short level) throws NoSuchInterface, WrongInterfaceType {
		try {
			getSectionSdBerLevelCV().set(new Short(level));
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("setSectionSdBerLevel", ue);
		}
	}

	// Section Trace Stuff

	public int getTraceMode() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
		// The int form is the integer value of the cached eSectionTraceMode; setTraceMode converts
		// back with from_int.
		return getTraceModeEnum().value();
	}

	public void setTraceMode(int value) throws NoSuchInterface,
			WrongInterfaceType,
			UnsupportedOperation,
			ConfigError,
			ProvisionError {
		setTraceModeEnum(eSectionTraceMode.from_int(value));
	}

	/**
	 * An unsupported-operation reply from the node is passed on as UnsupportedOperation, which the
	 * int getter also declares.
	 */
	public eSectionTraceMode getTraceModeEnum() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
		eSectionTraceMode mode = null;
		try {
			mode = (eSectionTraceMode) getSectionTraceModeCV().get();
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (sellatix.cms.idl.If.xUnsupportedOperation uo) {
			throw new UnsupportedOperation(uo);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("getSectionTraceMode", ue);
		}
		return mode;
	}
	/**
	 * Writing the mode can also fail with a provisioning error from the node, which is wrapped as
	 * ProvisionError.
	 */
	public void setTraceModeEnum(eSectionTraceMode mode) throws NoSuchInterface,
			WrongInterfaceType,
			UnsupportedOperation,
			ConfigError,
			ProvisionError {
		try {
			getSectionTraceModeCV().set(mode);
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (sellatix.cms.idl.If.xUnsupportedOperation uo) {
			throw new UnsupportedOperation(uo);
		} catch (sellatix.cms.idl.If.xConfigError cfge) {
			throw new ConfigError(cfge);
		} catch (sellatix.cms.idl.OnsError.xProvisionError pe) {
			throw new ProvisionError(pe);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("setSectionTraceMode", ue);
		}
	}

	/**
	 * Int form of the cached section trace format enum.
	 */
	public int getTraceFormat() throws NoSuchInterface, WrongInterfaceType {
		return getTraceFormatEnum().value();
	}

	public void setTraceFormat(int value)
			throws NoSuchInterface,
				WrongInterfaceType,
				UnsupportedOperation,
				ConfigError {
		setTraceFormatEnum(eSectionTraceFormat.from_int(value));
	}

	/**
	 * Unlike the mode getter there is no case for xUnsupportedOperation here; only the two
	 * interface exceptions are mapped, and other user exceptions go to doUnknown.
	 */
	public eSectionTraceFormat getTraceFormatEnum() throws NoSuchInterface, WrongInterfaceType {
		eSectionTraceFormat format = null;
		try {
			format = (eSectionTraceFormat) getSectionTraceFormatCV().get();
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("getSectionTraceFormat", ue);
		}
		return format;
	}

	/**
	 * The format setter maps unsupported-operation and configuration replies, but not provisioning
	 * errors as the mode setter does.
	 */
	public void setTraceFormatEnum(eSectionTraceFormat mode)
			throws NoSuchInterface,
				WrongInterfaceType,
				UnsupportedOperation,
				ConfigError {
		try {
			getSectionTraceFormatCV().set(mode);
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (sellatix.cms.idl.If.xUnsupportedOperation uo) {
			throw new UnsupportedOperation(uo);
		} catch (sellatix.cms.idl.If.xConfigError cfge) {
			throw new ConfigError(cfge);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("setSectionTraceFormat", ue);
		}
	}

	// Obsolete; always throws.
	public String getSendTrace() throws NoSuchInterface, WrongInterfaceType {
		throw new NoSuchInterface("getSendTrace() no longer supported");
	}

	/**
	 * Reads the cached send trace record and wraps its string, as a char array, in an
	 * IGenericTraceLine.Trace together with the record's valid flag.
	 */
	public IGenericTraceLine.Trace getSendTraceAsTrace()
			throws NoSuchInterface,
				WrongInterfaceType {
		try {
			sSectionTrace sectionTrace = (sSectionTrace) getSendSectionTraceCV().get();
			return new IGenericTraceLine.Trace(sectionTrace.sectionTrace.toCharArray(), sectionTrace.valid);
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("getSendSectionTrace", ue);
		}
	}

	/**
	 * Character form taken from getSendTraceAsTrace; the valid flag is dropped.
	 */
	public char[] getSendTraceAsCharArray()
			throws NoSuchInterface,
				WrongInterfaceType {
		return getSendTraceAsTrace().getTrace();
	}

	/**
	 * Writes the send trace as a plain String into the cached value, while reads return an
	 * sSectionTrace record.
	 */
	public void setSendTrace(String value)
			throws NoSuchInterface,
				WrongInterfaceType,
				UnsupportedOperation,
				ConfigError {
		try {
			getSendSectionTraceCV().set(value);
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (sellatix.cms.idl.If.xUnsupportedOperation uo) {
			throw new UnsupportedOperation(uo);
		} catch (sellatix.cms.idl.If.xConfigError cfge) {
			throw new ConfigError(cfge);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("setSendSectionTrace", ue);
		}
	}

	/**
	 * Expected trace characters taken from the record form below; the valid flag is dropped.
	 */
	public char[] getExpectedTrace()
			throws NoSuchInterface,
				WrongInterfaceType {
		return getExpectedTraceAsTrace().getTrace();
	}

	/**
	 * Like the send trace, the expected trace is read from a cached sSectionTrace record.
	 */
	public IGenericTraceLine.Trace getExpectedTraceAsTrace()
			throws NoSuchInterface,
				WrongInterfaceType {
		try {
			sSectionTrace sectionTrace = (sSectionTrace) getExpectedSectionTraceCV().get();
			return new IGenericTraceLine.Trace(sectionTrace.sectionTrace.toCharArray(), sectionTrace.valid);
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("getExpectedSectionTrace", ue);
		}
	}

	/**
	 * Writes the expected trace as a String through its cached value, with the same exception
	 * mapping as setSendTrace.
	 */
	public void setExpectedTrace(String value)
			throws NoSuchInterface,
				WrongInterfaceType,
				UnsupportedOperation,
				ConfigError {
		try {
			getExpectedSectionTraceCV().set(value);
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (sellatix.cms.idl.If.xUnsupportedOperation uo) {
			throw new UnsupportedOperation(uo);
		} catch (sellatix.cms.idl.If.xConfigError cfge) {
			throw new ConfigError(cfge);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("setExpectedSectionTrace", ue);
		}
	}

	/**
	 * Received trace characters; unlike the send and expected traces, these are read live rather
	 * than from a cached attribute.
	 */
	public char[] getReceivedTrace()
			throws NoSuchInterface,
				WrongInterfaceType,
				InternalCommError {
		return getReceivedTraceAsTrace().getTrace();
	}

	/**
	 * ReceivedSectionTrace calls getReceivedSectionTrace on the SONET object for this index, so an
	 * internal communication error can occur here; it is mapped to InternalCommError.
	 */
	public IGenericTraceLine.Trace getReceivedTraceAsTrace()
			throws NoSuchInterface,
				WrongInterfaceType,
				InternalCommError {
		try {
			sSectionTrace sectionTrace = (sSectionTrace) receivedSectionTrace.get();
			return new IGenericTraceLine.Trace(sectionTrace.sectionTrace.toCharArray(), sectionTrace.valid);
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (sellatix.cms.idl.If.xInternalCommError ice) {
			throw new InternalCommError(ice);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("getReceivedSectionTrace", ue);
		}
	}

	/**
	 * Delegates to the module model; a missing module reaches the caller as
	 * AbstractCmsNoSuchEntityException.
	 */
	public boolean supportsAutoTrace() throws AbstractCmsNoSuchEntityException {
		return getModuleModel().supportsAutoTrace();
	}

	/**
	 * Any exception while reading the module state, including a missing module, is printed and
	 * leaves the answer false.
	 */
	public boolean canRequestReceivedTrace() {
		boolean result = false;
		try {
			// only module states 4 and 5 allow the request
			switch (getModuleModel().getState().value()) {
				case 4 :
					result = true;
					break;
				case 5 :
					result = true;
					break;
				default :
					result = false;
					break;
			}
		} catch (Exception ex) {
			SDebug.printStackTrace(ex);
		}
		return result;
	}

	/**
	 * This model reports both section and line termination without checking anything.
	 */
	public boolean isSectionTerminated() {
		return true;
	}

	public boolean isLineTerminated() {
		return true;
	}

	/**
	 * A payload label is not offered on this line type; every call throws WrongInterfaceType.
	 */
	public byte getCurrentPayloadLabel() throws NoSuchInterface, WrongInterfaceType {
		throw new WrongInterfaceType("Not supported");
	}
	/**
	 * Reads the cached STM-1e mode enum.
	 */
	public eStm1eMode getStm1eMode() throws NoSuchInterface, WrongInterfaceType {
		try {
			return (eStm1eMode) getStm1eModeCV().get();
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("getStm1eMode", ue);
		}
	}
	/**
	 * Writes the mode through its cached value; no ConfigError is mapped.
	 */
	public void setStm1eMode(eStm1eMode mode) throws NoSuchInterface, WrongInterfaceType {
		try {
			getStm1eModeCV().set(mode);
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("setStm1eMode", ue);
		}
	}
	/**
	 * True only when the cached mode is STM_MODE; any other value, including null, gives false.
	 */
	public boolean isStmMode() throws NoSuchInterface, WrongInterfaceType {
		if (getStm1eMode() == eStm1eMode.STM_MODE)
			return true;
		return false;
	}

	/**
	 * Number of high-order paths on the line: ifSpeed divided by one STS-1 rate times the
	 * framing's minimum high-order path width, truncated toward zero. For example, an ifSpeed of
	 * 2,488,320,000 with a minimum width of 3 gives 2,488,320,000 / 155,520,000 = 16, and a speed
	 * below one path's rate gives 0.
	 */
	public int numHo() throws NoSuchInterface, WrongInterfaceType {
		double mbps = getInfo().ifSpeed;
		double ratePerSts = STS1_FRAME_RATE * FramingType.getFramingType(getNodeModel().getFramingType()).getMinimumHoPathWidth();

		return (int) (mbps / ratePerSts);
	}

	/**
	 * Reads a 32-bit int as unsigned. If the sign bit is set, it is cleared and 2^31 is added in
	 * long arithmetic: 0xFFFFFFFF (-1) becomes 2,147,483,647 + 2,147,483,648 = 4,294,967,295.
	 * Non-negative values come back unchanged.
	 */
	public static long unsignedIntToLong(int i) {
		if ((i & 0x80000000) == 0x80000000) {
			i = i & 0x7fffffff;
			long l = i;
			l += Math.pow((double) 0x02, (double) 31);
			return l;
		}

		return i;
	}

	/**
	 * Decides whether this line is the protecting side of a 1+1 or Y-cable group. The index
	 * compared is that of the topmost parent interface, or of this line when it has none. Any
	 * other element type, or a missing element, gives false.
	 */
	public boolean isProtectLine() {
		boolean result = false;
		ElementModel element = null;
		try {
			InterfaceModel ifModel = getHighestParent();
			if (ifModel == null)
				ifModel = this;

			element = ifModel.getElementModel();

			if (element instanceof OnePlusOneModel) {
				OnePlusOneModel onePlusOne = (OnePlusOneModel) element;
				int ifIndex = ifModel.getIndex();

				result = ifIndex == onePlusOne.getProtectEntityIndex();
			} else if (element instanceof YCableModel) {
				YCableModel yCable = (YCableModel) element;
				int ifIndex = ifModel.getIndex();

				result = ifIndex == yCable.getProtectEntityIndex();
			}
		} catch (AbstractCmsNoSuchElementException e) {
			if(db.on())
				SDebug.printStackTrace(e);
		}
		return result;
	}
	/**
	 * True only when this line's own element is a BLSR of type 3 and this line's index equals its
	 * east or west protect entity index. Unlike isProtectLine, it does not walk up to a parent
	 * interface.
	 */
	public boolean isBlsrProtectLine() {
		boolean result = false;
		try {
			ElementModel elem = getElementModel();
			if (elem instanceof BlsrModel) {
				BlsrModel blsr = (BlsrModel) elem;
				if (blsr.getType() == 3) {

					int index = getIndex();
					result = blsr.getEastProtectEntityIndex() == index || blsr.getWestProtectEntityIndex() == index;
				}
			}
		} catch (AbstractCmsNoSuchElementException e) {
			if(db.on())
				SDebug.printStackTrace(e);
		}

		return result;
	}
	/**
	 * Connection types 2 through 7 are the ones getUpsrConnectionModels keeps; every other type
	 * gives false.
	 */
	private static boolean isConnectionModelUpsr(ConnectionModel connModel) {
		switch (connModel.getConnectionType()) {
			case 2 :
			case 3 :
			case 4 :
			case 5 :
			case 6 :
			case 7 :
				return true;

		}
		return false;
	}
	// Returns the UPSR connections of this line, split into "ho" and "lo".
	//
	public Map getUpsrConnectionModels() {
		Iterator it = getConnectionsList().iterator();
		List hoList = new ArrayList();
		List loList = new ArrayList();
		ConnectionModel connModel = null;
		while (it.hasNext()) {
			connModel = (ConnectionModel) it.next();

			if (isConnectionModelUpsr(connModel)) {
				if (connModel instanceof HoConnectionModel) {
					hoList.add(connModel);
				} else if (connModel instanceof LoConnectionModel) {
					loList.add(connModel);
				}
			}
		}
		// Both arrays are built even when empty, so the map always holds the "ho" and "lo" keys,
		// with zero-length arrays when nothing matched. A matching connection that is neither an
		// Ho nor an Lo connection model is left out.
		HoConnectionModel ho[] = (HoConnectionModel[]) hoList.toArray(new HoConnectionModel[0]);
		LoConnectionModel lo[] = (LoConnectionModel[]) loList.toArray(new LoConnectionModel[0]);

		Map map = new HashMap();

		map.put("lo", lo);
		map.put("ho", ho);
		return map;
	}

	// Connections of all pools of this line, plus the port's OCH connections.
	//
	public List getConnectionsList() {
		// Collects the connections of every non-null pool model registered for this line's index,
		// then appends the line's OCH connections when a port model exists.
		IPoolModel ifHoPoolModels[] = getNodeModelDelegate().getPoolModels().getPoolModels(getIndex());

		if (db.on())
			db.println("Number of PoolModels= " + ifHoPoolModels.length);

		List list = new LinkedList();

		for (int i = 0; i < ifHoPoolModels.length; i++) {
			PoolModel poolModel = (PoolModel) ifHoPoolModels[i];
			if (poolModel != null) {
				List con = poolModel.getConnectionsList();
				list.addAll(con);
			}
		}
		// Now add Port-based OCH connections to the list (if present).
		try {
			// The returned port index is not used; the call only tests that a port model exists. A
			// missing port throws, skipping the OCH connections while keeping the pool connections
			// already gathered.
			getPortModel().getEntityIndex();
			ConnectionModelsDelegate connModels = (ConnectionModelsDelegate) node.getConnectionModels();
			list.addAll(connModels.getOchConnectionModels(getIndex()));
		} catch (AbstractCmsNoSuchEntityException e) {
			if(db.on())
				db.println("Cannot get PortModel for " + this + ": " + e.getMessage());
		}

		if (db.on())
			db.println("ConnectionsList: " + list.size() + "(size), " + list);

		return list;
	}

	/**
	 * Gathers the overhead terminations and overhead cross-connects on the chassis that use this
	 * line's port, terminations first, into one list; a missing port model gives an empty list.
	 */
	public List getOhConnectionsList() {

		List list = new ArrayList();
		try {
			int portIndex = getPortModel().getIndex();
			IOhConnectionModels models = ((EntityModel) getPortModel()).getChassis().getOhConnectionModels();

			Object connModelList[] = models.getOhTermModels();

			// The loop body runs twice: the first pass scans the termination models, and the array
			// is swapped to the cross-connect models at its end so the second pass scans those.
			for (int w = 0; w < 2; w++) {
				for (int i = 0; i < connModelList.length; i++) {
					IOhConnectionModel connModel = (IOhConnectionModel) connModelList[i];

					if (connModel.usingEntity(portIndex))
						list.add(connModelList[i]);
				}
				connModelList = models.getOhXconModels();
			}
		} catch (AbstractCmsNoSuchEntityException e) {
			if(db.on())
				SDebug.printStackTrace(e);
		}
		return list;
	}

	/**
	 * Asks the chassis overhead connection models whether the given channel type is in use on this
	 * line's port; a missing port gives false.
	 */
	public boolean isOhCircuitPresent(OhChannelType channelType) {
		try {
			int portIndex = getPortModel().getIndex();
			IOhConnectionModels models = (IOhConnectionModels) ((EntityModel) getPortModel()).getChassis()
					.getOhConnectionModels();

			return models.isChannelInUse(portIndex, channelType);
		} catch (AbstractCmsNoSuchEntityException e) {
			if(db.on())
				SDebug.printStackTrace(e);
		}
		return false;
	}

	/**
	 * Refreshes this model's own attribute state from the sequence number before the superclass
	 * refreshes its own.
	 */
	protected void updateLocal(long fromSequenceNum) {
		getTdmLineInterfaceAttrs().update(fromSequenceNum);
		super.updateLocal(fromSequenceNum);
	}
	// ITdmLineModel

	/**
	 * @return int value of this line's loopback enum
	 */
	public int getLoopbackAsInt() throws NoSuchInterface, WrongInterfaceType {
		return getLoopback().value();
	}

	/**
	 * Channel types 1, 2, 3, 4 and 8 get a port check; every other type returns true at once. For
	 * those five, an OC3 port supports the channel only on an OC3-8 or MRC-12 line card or when
	 * the platform's Oc3SupportsLDC is true. Any other port type falls out of the switch to true,
	 * and a missing port model gives false.
	 */
	public boolean supportsOhChannel(int channelType) {
		switch (channelType) {
			case 1 :
			case 2 :
			case 3 :
			case 4 :
			case 8 :
				try {
					int portEqType = getPortModel().getEqType();
					if (portEqType == eEqType._OC3_PORT)
						// this port type only on certain modules or platforms
						return getModuleModel().getEqType() == eEqType._OC3_8_LINE_CARD
								|| getModuleModel().getEqType() == eEqType._MRC_12_LINE_CARD
								|| node.getPlatform().Oc3SupportsLDC();
				} catch (AbstractCmsNoSuchEntityException e) {
					if(db.on())
						db.println("Can't find the portModel");
					return false;
				}
		}
		// All other OH channels supported everywhere.
		return true;
	}
	/**
	 * Changes the admin state after first dropping any loopback the new state does not admit. For
	 * example, with a nonzero loopback and a state for which AdminState.admitsLoopback is false,
	 * the loopback is set to NO_LOOPBACK before setAdminState runs. With no loopback, or with a
	 * state that admits one, only the admin state changes.
	 */
	public void setAdminStateNoLpbk(eAdminState adminState)
			throws NoSuchInterface,
				UnsupportedOperation,
				WrongInterfaceType,
				InService,
				LoopbackActive,
				SyncProvError,
				InvalidState,
				RollsOnPort,
				EMCProvisionError {
		if (getLoopbackAsInt() != 0 && !sellatix.cms.model.AdminState.admitsLoopback(adminState))
			setLoopback(eLoopback.NO_LOOPBACK);

		setAdminState(adminState);
	}

	/**
	 * Both remote references are looked up in the node's IOR repository on every call; most inner
	 * accessors reach the node through these two methods.
	 */
	Sync getSynchronizationRef() {
		return getNodeModelDelegate().getIorRepository().getSynchronizationRef();
	}
	General getSonetRef() {
		return getNodeModelDelegate().getIorRepository().getSonetRef();
	}

	// Path PM thresholds of a BLSR protect STS.
	public sPathThresholds getBlsrProtectStsTermPmThresholds(sStsInfo sts, boolean current, eIntervalType interval)
			throws NoSuchInterface,
				UnsupportedOperation,
				WrongInterfaceType {
		try {
			// The three-entry array (STS, current flag, interval) is unpacked by
			// BlsrProtectPmThresholds.getValue, which reads that protect STS's path thresholds
			// through a holder.
			Object[] p = new Object[3];
			p[0] = sts;
			p[1] = new Boolean(current);
			p[2] = interval;
			return (sPathThresholds) blsrProtectPmThresholds.get(p);
		} catch (sellatix.cms.idl.If.xUnsupportedOperation uo) {
			throw new UnsupportedOperation(uo);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("getBlsrProtectStsTermPmThresholds", ue);
		}
	}

	// Path PM stats of a BLSR protect STS.
	public sPathStats getBlsrProtectPathStats(sStsInfo sts, boolean current, eIntervalType interval, short maxEntries)
			throws NoSuchInterface,
				UnsupportedOperation,
				WrongInterfaceType {
		try {
			// Four entries (STS, current flag, interval, maximum entries), in the order
			// BlsrProtectPmPathStats.getValue unpacks them; maxEntries reaches the remote call
			// unchanged.
			Object p[] = new Object[4];
			p[0] = sts;
			p[1] = new Boolean(current);
			p[2] = interval;
			p[3] = new Short(maxEntries);
			return (sPathStats) blsrProtectPmPathStats.get(p);
		} catch (sellatix.cms.idl.If.xUnsupportedOperation uo) {
			throw new UnsupportedOperation(uo);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("getBlsrProtectPathStats", ue);
		}

	}

	/**
	 * Lists the STS path traces of this port, one PathTraceInfo per remote record, in the order
	 * received. Each IDL starting STS number is turned into a high-order number by HoLoFactory for
	 * the node's framing type.
	 */
	public PathTraceInfo[] getPathTracesForPort()
			throws NoSuchInterface,
				WrongInterfaceType,
				InternalCommError,
				UnsupportedOperation {
		PathTraceInfo[] ptiList = null;
		try {
			sStsPathTraceInfo[] traces = (sStsPathTraceInfo[]) getPathTraces.get();
			ptiList = new PathTraceInfo[traces.length];

			for (int i = 0; i < traces.length; i++) {
				sStsPathTraceInfo trace = traces[i];
				sellatix.cms.idl.SonetMedia.sPathInfo stsInfo = trace.pathInfo;
				short idlSts = stsInfo.startingSts;

				short hoSts = HoLoFactory.idlSts2HoNum(getNodeModel().getFramingType(), idlSts).getHoNum();

				String expectedTrace = trace.expectedString;
				String receivedTrace = trace.receivedString;
				ePathTraceMode ptm = trace.pathTracemode;
				byte plc = trace.payloadCode;
				char[] expected = null;
				char[] received = null;
				// Each non-null trace string is copied character by character into an array of its
				// own length; a null string leaves the array null.
				if (expectedTrace != null) {
					expected = new char[expectedTrace.length()];
					for (int j = 0; j < expectedTrace.length(); j++)
						expected[j] = expectedTrace.charAt(j);
				}
				if (receivedTrace != null) {
					received = new char[receivedTrace.length()];
					for (int j = 0; j < receivedTrace.length(); j++)
						received[j] = receivedTrace.charAt(j);
				}

				// Every entry is built with port index 0 and this line's port model.
				int portIndex = 0;
				ptiList[i] = new PathTraceInfo(portIndex,
						getPortModel(),
						expected,
						received,
						(char) plc,
						ptm.value(),
						hoSts);
			}

		} catch (AbstractCmsNoSuchEntityException e) {
			// If the port model is missing, the array is returned as allocated, with every slot
			// from the failing entry onward left null.
			db.println("Caught CmsNoSuchEntity in getPathTracesForPort");
			if(db.on())
				SDebug.printStackTrace(e);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (sellatix.cms.idl.If.xInternalCommError ice) {
			throw new InternalCommError(ice);
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xUnsupportedOperation uo) {
			throw new UnsupportedOperation(uo);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("getPathTracesForPort", ue);
		}
		return ptiList;
	}

	/**
	 * Reads this line's synchronization info live and turns its current quality level enum into a
	 * display string through EnumStrings.
	 */
	public String getCurrentQuality() throws NoSuchInterface, UnsupportedOperation {
		try {
			sInfo syncInfo = (sInfo) currentQuality.get();
			eQualityLevel quality = syncInfo.currentQualityLevel;
			String sonetQuality = sellatix.util.EnumStrings.getString(quality, quality.value());

			return sonetQuality;
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xUnsupportedOperation uo) {
			throw new UnsupportedOperation(uo);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("getCurrentQuality", ue);
		}
	}

	/**
	 * Laser parameters are read live through CurrentLaserParams, which asks the SONET object for
	 * this index.
	 */
	public sLaserParams getCurrentLaserParams() throws NoSuchInterface, UnsupportedOperation, InternalCommError {
		try {
			return (sLaserParams) currentLaserParams.get();
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xUnsupportedOperation uo) {
			throw new UnsupportedOperation(uo);
		} catch (sellatix.cms.idl.If.xInternalCommError ice) {
			throw new InternalCommError(ice);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("getCurrentLaserParams", ue);
		}
	}

	/**
	 * Fires setOPR on the SONET object for this index through SetOpr; nothing is passed and
	 * nothing is returned.
	 */
	public void setOpr()
			throws NoSuchInterface,
				WrongInterfaceType,
				InternalCommError {
		try {
			setOpr.set();
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (sellatix.cms.idl.If.xInternalCommError ice) {
			throw new InternalCommError(ice);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("setOpr", ue);
		}
	}

	/**
	 * Reads the 600 line thresholds through LineThresholds with the (current, interval) pair and
	 * copies them field by field into the caller's object, which must be non-null. Thirteen fields
	 * are copied; unlike the sLineThresholds copy in getPmThresholds there is no bbe field.
	 */
	public void getLineThresholds(boolean current, eIntervalType interval, sLineThresholds600 lineThr)
			throws NoSuchInterface,
				WrongInterfaceType {
		try {
			Object[] p = new Object[2];
			p[0] = new Boolean(current); // current
			p[1] = interval;
			sLineThresholds600 linThr = (sLineThresholds600) lineThreshold.get(p);

			lineThr.es = linThr.es;
			lineThr.ses = linThr.ses;
			lineThr.cv = linThr.cv;
			lineThr.uas = linThr.uas;
			lineThr.fc = linThr.fc;
			lineThr.psc = linThr.psc;
			lineThr.psd = linThr.psd;
			lineThr.pscw = linThr.pscw;
			lineThr.psdw = linThr.psdw;
			lineThr.pscs = linThr.pscs;
			lineThr.psds = linThr.psds;
			lineThr.pscr = linThr.pscr;
			lineThr.psdr = linThr.psdr;
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("getLineThresholds", ue);
		}
	}

	/**
	 * Three entries (current, interval, record) go to LineThresholds.setValue and on to
	 * setLinePmThresholds600. Unlike setPmThresholds, this sets the line part alone and declares
	 * no ConfigError.
	 */
	public void setLineThresholds(boolean current, eIntervalType interval, sLineThresholds600 thresholds)
			throws NoSuchInterface,
				WrongInterfaceType {
		try {
			Object[] p = new Object[3];
			p[0] = new Boolean(current); // current
			p[1] = interval;
			p[2] = thresholds;
			lineThreshold.set(p);
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("setLineThresholds", ue);
		}
	}

	/**
	 * Four section fields are copied from the 600 record into the caller's non-null object.
	 */
	public void getSectionThresholds(boolean current, eIntervalType interval, sSectionThresholds600 secThr)
			throws NoSuchInterface,
				WrongInterfaceType {
		try {
			Object[] p = new Object[2];
			p[0] = new Boolean(current); // current
			p[1] = interval;
			sSectionThresholds600 sectionThr = (sSectionThresholds600) sectionThreshold.get(p);

			secThr.es = sectionThr.es;
			secThr.ses = sectionThr.ses;
			secThr.sefs = sectionThr.sefs;
			secThr.cv = sectionThr.cv;
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("getSectionThresholds", ue);
		}
	}

	/**
	 * Sets the 600 section thresholds alone, through SectionThresholds.setValue, without touching
	 * the line part.
	 */
	public void setSectionThresholds(boolean current, eIntervalType interval, sSectionThresholds600 thresholds)
			throws NoSuchInterface,
				WrongInterfaceType {
		try {
			Object[] p = new Object[3];
			p[0] = new Boolean(current); // current
			p[1] = interval;
			p[2] = thresholds;
			sectionThreshold.set(p);
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("setSectionThresholds", ue);
		}
	}

	/**
	 * Fills the caller's object with the six high and low physical thresholds for the interval.
	 */
	public void getPhysicalThresholds(boolean current, eIntervalType interval, sPhysicalThresholds physThr)
			throws NoSuchInterface,
				WrongInterfaceType {
		try {
			Object[] p = new Object[2];
			p[0] = new Boolean(current); // current
			p[1] = interval;
			// The qualified TdmLineModel.this is needed because the local variable has the same
			// name as the field.
			sPhysicalThresholds physThreshold = (sPhysicalThresholds) TdmLineModel.this.physThreshold.get(p);

			physThr.lbcHigh = physThreshold.lbcHigh;
			physThr.lbcLow = physThreshold.lbcLow;
			physThr.optHigh = physThreshold.optHigh;
			physThr.optLow = physThreshold.optLow;
			physThr.oprHigh = physThreshold.oprHigh;
			physThr.oprLow = physThreshold.oprLow;
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("getPhysicalThresholds", ue);
		}
	}
	/**
	 * Allocates a new record and fills it through the out-parameter form above.
	 */
	public sPhysicalThresholds getPhysicalThresholds(boolean current, eIntervalType interval)
			throws NoSuchInterface,
				WrongInterfaceType {
		sPhysicalThresholds physicalThresholds = new sPhysicalThresholds();
		getPhysicalThresholds(current, interval, physicalThresholds);
		return physicalThresholds;
	}

	/**
	 * Three entries (current, interval, record) go to PhysThresholds.setValue; node rejections are
	 * mapped to ConfigError.
	 */
	public void setPhysicalThresholds(boolean current, eIntervalType interval, sPhysicalThresholds thresholds)
			throws NoSuchInterface,
				WrongInterfaceType,
				ConfigError {
		try {
			Object[] p = new Object[3];
			p[0] = new Boolean(current); // current
			p[1] = interval;
			p[2] = thresholds;
			physThreshold.set(p);
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (sellatix.cms.idl.If.xConfigError cfge) {
			throw new ConfigError(cfge);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("setPhysicalThresholds", ue);
		}
	}

	/**
	 * Alarm thresholds take no interval. The record from PhysAlmThresholds is copied into a fresh
	 * object, and that copy is returned.
	 */
	public sPhysicalThresholds getPhysicalAlmThresholds() throws NoSuchInterface, WrongInterfaceType {
		try {
			sPhysicalThresholds physicalThresholds = (sPhysicalThresholds) physAlmThreshold.get();
			sPhysicalThresholds physicalThr = new sPhysicalThresholds();
			physicalThr.lbcHigh = physicalThresholds.lbcHigh;
			physicalThr.lbcLow = physicalThresholds.lbcLow;
			physicalThr.optHigh = physicalThresholds.optHigh;
			physicalThr.optLow = physicalThresholds.optLow;
			physicalThr.oprHigh = physicalThresholds.oprHigh;
			physicalThr.oprLow = physicalThresholds.oprLow;

			return physicalThr;
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("getPhysicalAlmThresholds", ue);
		}
	}

	/**
	 * The record is passed to PhysAlmThresholds.setValue as is, not wrapped in an argument array.
	 */
	public void setPhysicalAlmThresholds(sPhysicalThresholds thresholds)
			throws NoSuchInterface,
				WrongInterfaceType,
				ConfigError {
		try {
			physAlmThreshold.set(thresholds);
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (sellatix.cms.idl.If.xConfigError cfge) {
			throw new ConfigError(cfge);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("setPhysicalAlmThresholds", ue);
		}
	}

	/**
	 * Copies one segment of 600 statistics into three caller arrays. The remote result is unpacked
	 * in the order line, section, physical, unlike the section-first order used by LineStats, and
	 * the loop runs over the length of the line array.
	 */
	public void getLineStats(boolean current,
			eIntervalType interval,
			short segment,
			sLineStats600 lineStats[],
			sSectionStats600 sectionStats[],
			sPhysicalStats600 physicalStats[])
			throws NoSuchInterface,
				WrongInterfaceType,
				InternalCommError {
		try {
			Object[] p = new Object[3];
			p[0] = new Boolean(current); // current
			p[1] = interval;
			p[2] = new Short(segment);
			Object[] stats = (Object[]) linePhysStats.get(p);
			sLineStats600[] linStats = (sLineStats600[]) stats[0];
			sSectionStats600[] sctStats = (sSectionStats600[]) stats[1];
			sPhysicalStats600[] physStats = (sPhysicalStats600[]) stats[2];

			// The caller arrays must be at least as long as the returned line array and hold
			// non-null elements. A shorter array, or a section or physical result shorter than the
			// line result, throws ArrayIndexOutOfBoundsException, and an unfilled slot throws
			// NullPointerException.
			int len = linStats.length;
			for (int i = 0; i < len; i++) {
				sectionStats[i].es = sctStats[i].es;
				sectionStats[i].ses = sctStats[i].ses;
				sectionStats[i].sefs = sctStats[i].sefs;
				sectionStats[i].cv = sctStats[i].cv;
				lineStats[i].es = linStats[i].es;
				lineStats[i].ses = linStats[i].ses;
				lineStats[i].cv = linStats[i].cv;
				lineStats[i].uas = linStats[i].uas;
				lineStats[i].fc = linStats[i].fc;
				lineStats[i].psc = linStats[i].psc;
				lineStats[i].psd = linStats[i].psd;
				lineStats[i].pscw = linStats[i].pscw;
				lineStats[i].psdw = linStats[i].psdw;
				lineStats[i].pscs = linStats[i].pscs;
				lineStats[i].psds = linStats[i].psds;
				lineStats[i].pscr = linStats[i].pscr;
				lineStats[i].psdr = linStats[i].psdr;
				physicalStats[i].lbc = physStats[i].lbc;
				physicalStats[i].opt = physStats[i].opt;
				physicalStats[i].opr = physStats[i].opr;
			}
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (sellatix.cms.idl.If.xInternalCommError ice) {
			throw new InternalCommError(ice);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("getLineStats", ue);
		}
	}

	/**
	 * Wraps the sLineStats600[], sSectionStats600[] and sPhysicalStats600[] of this line into a
	 * TdmLinePhysStats.
	 */
	public TdmLinePhysStats getLineStats(boolean current, eIntervalType interval, short segment)
			throws NoSuchInterface,
				WrongInterfaceType,
				InternalCommError {
		// Same remote read as the out-array form, but the three returned arrays are wrapped as
		// they are.
		try {
			Object[] p = new Object[3];
			p[0] = new Boolean(current); // current
			p[1] = interval;
			p[2] = new Short(segment);

			Object[] pcj = (Object[]) linePhysStats.get(p);

			// 	pcj holds sLineStats600[], sSectionStats600[], sPhysicalStats600[]

			sLineStats600[] linStats = (sLineStats600[]) pcj[0];
			sSectionStats600[] sctStats = (sSectionStats600[]) pcj[1];
			sPhysicalStats600[] physStats = (sPhysicalStats600[]) pcj[2];

			// TdmLinePhysStats takes the section array first, although the remote result lists the
			// line array first.
			return new TdmLinePhysStats(sctStats, linStats, physStats);

		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (sellatix.cms.idl.If.xInternalCommError ice) {
			throw new InternalCommError(ice);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("getLineStats", ue);
		}
	}

	/**
	 * Clears line statistics through LinePhysStats.setValue, which calls the same clearLineStats
	 * as clearStats above.
	 */
	public void clearLineStats(boolean current, eIntervalType interval)
			throws NoSuchInterface,
				WrongInterfaceType,
				InternalCommError {
		try {
			Object[] p = new Object[2];
			p[0] = new Boolean(current);
			p[1] = interval;

			linePhysStats.set(p);
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (sellatix.cms.idl.If.xInternalCommError ice) {
			throw new InternalCommError(ice);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("clearStats", ue);
		}
	}

	/**
	 * Clears only the named parameters; the names array reaches clearLineStatsPerParam unchanged,
	 * after the flag and interval.
	 */
	public void clearStatsPerParam(boolean current, eIntervalType interval, String[] params)
			throws NoSuchInterface,
				WrongInterfaceType,
				InternalCommError {
		try {
			Object[] p = new Object[3];
			p[0] = new Boolean(current); // current
			p[1] = interval;
			p[2] = params;
			clearStatsPerParam.set(p);

		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (sellatix.cms.idl.If.xInternalCommError ice) {
			throw new InternalCommError(ice);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("clearStatsPerParam", ue);
		}

	}

	public void clearAllStatsForLine()
			throws NoSuchInterface,
				WrongInterfaceType,
				InternalCommError {
		try {
			// The remote call needs only the line index, so a placeholder Object is passed, which
			// ClearAllStatsForLine.setValue ignores.
			clearAllStatsForLine.set(new Object());
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (sellatix.cms.idl.If.xInternalCommError ice) {
			throw new InternalCommError(ice);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("clearStats", ue);
		}
	}

	/**
	 * Sends the index of the module model's parent, not of the module itself. A missing module or
	 * parent is logged when debugging is on, and the method then returns without clearing anything
	 * or throwing.
	 */
	public void clearAllStatsForCard()
			throws NoSuchInterface,
				WrongInterfaceType,
				InternalCommError {
		try {
			int cardIndex = getModuleModel().getParent().getIndex();
			clearAllStatsForCard.set(new Integer(cardIndex));
		} catch (sellatix.cms.idl.If.xNoSuchInterface nsi) {
			throw new NoSuchInterface(nsi);
		} catch (sellatix.cms.idl.If.xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (sellatix.cms.idl.If.xInternalCommError ice) {
			throw new InternalCommError(ice);
		} catch (org.omg.CORBA.UserException ue) {
			throw doUnknown("clearStats", ue);
		} catch (AbstractCmsNoSuchEntityException e) {
			if(db.on())
				SDebug.printStackTrace(e);
		}
	}

	/**
	 * Clears statistics for a whole card; setValue expects the value to be an Integer card index.
	 */
	class ClearAllStatsForCard extends NonCachedValue {
		public ClearAllStatsForCard(NodeModelDelegate node, String name) {
			super(node, name);
		}

		protected void setValue(Object value)
				throws sellatix.cms.idl.If.xWrongInterfaceType,
					sellatix.cms.idl.If.xInternalCommError,
					sellatix.cms.idl.If.xNoSuchInterface {
			int cardIndex = ((Integer) value).intValue();
			getSonetRef().clearAllStatsForCard(cardIndex);
		}
	}

	/**
	 * The value is ignored; the clear always targets this line's index.
	 */
	class ClearAllStatsForLine extends NonCachedValue {
		public ClearAllStatsForLine(NodeModelDelegate node, String name) {
			super(node, name);
		}

		protected void setValue(Object value)
				throws sellatix.cms.idl.If.xWrongInterfaceType,
					sellatix.cms.idl.If.xInternalCommError,
					sellatix.cms.idl.SonetMedia.xClearPMStatsError,
					sellatix.cms.idl.If.xNoSuchInterface {
			getSonetRef().clearAllStatsForLine(getIndex());
		}
	}

	/**
	 * setValue expects the three-entry array built by clearStatsPerParam: flag, interval,
	 * parameter names.
	 */
	class ClearStatsPerParam extends NonCachedValue {
		public ClearStatsPerParam(NodeModelDelegate node, String name) {
			super(node, name);
		}

		protected void setValue(Object value)
				throws sellatix.cms.idl.If.xWrongInterfaceType,
					sellatix.cms.idl.If.xInternalCommError,
					sellatix.cms.idl.SonetMedia.xClearPMStatsError,
					sellatix.cms.idl.If.xNoSuchInterface {
			Object[] args = (Object[]) value;
			getSonetRef().clearLineStatsPerParam(getIndex(),
					((Boolean) args[0]).booleanValue(),
					(eIntervalType) args[1],
					(String[]) args[2]);
		}
	}

	/**
	 * Read-only accessor: only the no-argument getValue is overridden.
	 */
	class CurrentLaserParams extends NonCachedValue {
		public CurrentLaserParams(NodeModelDelegate node, String name) {
			super(node, name);
		}

		protected Object getValue()
				throws sellatix.cms.idl.If.xWrongInterfaceType,
					sellatix.cms.idl.If.xInternalCommError,
					sellatix.cms.idl.If.xNoSuchInterface {
			return getSonetRef().getLaserParams(getIndex());
		}
	}

	/**
	 * Reads from the synchronization object instead of the SONET object, for this line's index.
	 */
	class CurrentQuality extends NonCachedValue {
		public CurrentQuality(NodeModelDelegate node, String name) {
			super(node, name);
		}

		protected Object getValue()
				throws sellatix.cms.idl.If.xUnsupportedOperation,
					sellatix.cms.idl.If.xNoSuchInterface {
			return getSynchronizationRef().getCurrentQuality(getIndex());
		}
	}

	/**
	 * Serves both the 600 statistics read and the clear used by clearLineStats; the two take
	 * differently shaped argument arrays.
	 */
	class LinePhysStats extends NonCachedValue {
		public LinePhysStats(NodeModelDelegate node, String name) {
			super(node, name);
		}

		protected void setValue(Object value)
				throws sellatix.cms.idl.If.xWrongInterfaceType,
					sellatix.cms.idl.If.xInternalCommError,
					sellatix.cms.idl.SonetMedia.xClearPMStatsError,
					sellatix.cms.idl.If.xNoSuchInterface,
					sellatix.cms.idl.If.xConfigError {
			Object[] args = (Object[]) value;
			getSonetRef().clearLineStats(getIndex(), ((Boolean) args[0]).booleanValue(), (eIntervalType) args[1]);

		}

		/**
		 * Expects (current, interval, segment) and returns the line, section and physical lists
		 * from the three holders in that order.
		 */
		protected Object getValue(Object value)
				throws sellatix.cms.idl.If.xWrongInterfaceType,
					sellatix.cms.idl.If.xInternalCommError,
					sellatix.cms.idl.If.xNoSuchInterface,
					sellatix.cms.idl.Common.xInvalidRange {
			sLineStats600ListHolder lineStats = new sLineStats600ListHolder();
			sSectionStats600ListHolder sectionStats = new sSectionStats600ListHolder();
			sPhysicalStats600ListHolder physicalStats = new sPhysicalStats600ListHolder();
			Object[] args = (Object[]) value;
			getSonetRef().getLineStats600(getIndex(),
					((Boolean) args[0]).booleanValue(),
					(eIntervalType) args[1],
					((Short) args[2]).shortValue(),
					lineStats,
					sectionStats,
					physicalStats);
			Object[] stats = new Object[3];
			stats[0] = lineStats.value;
			stats[1] = sectionStats.value;
			stats[2] = physicalStats.value;

			return stats;
		}

	}

	class LineThresholds extends NonCachedValue {
		public LineThresholds(NodeModelDelegate node, String name) {
			super(node, name);
		}

		/**
		 * Expects (current, interval); setValue below also expects the record at index 2.
		 */
		protected Object getValue(Object value)
				throws sellatix.cms.idl.If.xWrongInterfaceType,
					sellatix.cms.idl.If.xNoSuchInterface {
			sLineThresholds600Holder holder = new sLineThresholds600Holder();
			Object[] args = (Object[]) value;
			getSonetRef().getLinePmThresholds600(getIndex(),
					((Boolean) args[0]).booleanValue(),
					(eIntervalType) args[1],
					holder);
			return holder.value;
		}

		protected void setValue(Object value) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface {
			Object[] args = (Object[]) value;
			getSonetRef().setLinePmThresholds600(getIndex(),
					((Boolean) args[0]).booleanValue(),
					(eIntervalType) args[1],
					(sLineThresholds600) args[2]);
		}
	}

	class PhysAlmThresholds extends NonCachedValue {
		public PhysAlmThresholds(NodeModelDelegate node, String name) {
			super(node, name);
		}

		/**
		 * The alarm threshold read takes no arguments, and the write takes the record itself
		 * rather than an array.
		 */
		protected Object getValue() throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface {
			sPhysicalThresholdsHolder holder = new sPhysicalThresholdsHolder();
			getSonetRef().getPhysicalAlmThresholds(getIndex(), holder);
			return holder.value;
		}

		protected void setValue(Object value)
				throws sellatix.cms.idl.If.xWrongInterfaceType,
					sellatix.cms.idl.If.xNoSuchInterface,
					sellatix.cms.idl.If.xConfigError {
			getSonetRef().setPhysicalAlmThresholds(getIndex(), (sPhysicalThresholds) value);
		}
	}

	class PhysThresholds extends NonCachedValue {
		public PhysThresholds(NodeModelDelegate node, String name) {
			super(node, name);
		}

		/**
		 * Expects (current, interval) and returns the holder's record; setValue expects the record
		 * as a third entry.
		 */
		protected Object getValue(Object value)
				throws sellatix.cms.idl.If.xWrongInterfaceType,
					sellatix.cms.idl.If.xNoSuchInterface {
			sPhysicalThresholdsHolder holder = new sPhysicalThresholdsHolder();
			Object[] args = (Object[]) value;
			getSonetRef().getPhysicalPmThresholds(getIndex(),
					((Boolean) args[0]).booleanValue(),
					(eIntervalType) args[1],
					holder);
			return holder.value;
		}

		protected void setValue(Object value)
				throws sellatix.cms.idl.If.xWrongInterfaceType,
					sellatix.cms.idl.If.xNoSuchInterface,
					sellatix.cms.idl.If.xConfigError {
			Object[] args = (Object[]) value;
			getSonetRef().setPhysicalPmThresholds(getIndex(),
					((Boolean) args[0]).booleanValue(),
					(eIntervalType) args[1],
					(sPhysicalThresholds) args[2]);
		}
	}

	class SectionThresholds extends NonCachedValue {
		public SectionThresholds(NodeModelDelegate node, String name) {
			super(node, name);
		}

		/**
		 * Expects (current, interval) and returns the 600 section record from the holder.
		 */
		protected Object getValue(Object value)
				throws sellatix.cms.idl.If.xWrongInterfaceType,
					sellatix.cms.idl.If.xNoSuchInterface {
			sSectionThresholds600Holder holder = new sSectionThresholds600Holder();
			Object[] args = (Object[]) value;
			getSonetRef().getSectionPmThresholds600(getIndex(),
					((Boolean) args[0]).booleanValue(),
					(eIntervalType) args[1],
					holder);
			return holder.value;
		}

		protected void setValue(Object value) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface {
			Object[] args = (Object[]) value;
			getSonetRef().setSectionPmThresholds600(getIndex(),
					((Boolean) args[0]).booleanValue(),
					(eIntervalType) args[1],
					(sSectionThresholds600) args[2]);
		}
	}

	class SetOpr extends NonCachedValue {
		public SetOpr(NodeModelDelegate node, String name) {
			super(node, name);
		}

		/**
		 * Only the no-argument setValue is overridden; the command carries no payload.
		 */
		protected void setValue()
				throws sellatix.cms.idl.If.xWrongInterfaceType,
					sellatix.cms.idl.If.xInternalCommError,
					sellatix.cms.idl.If.xNoSuchInterface {
			getSonetRef().setOPR(getIndex());
		}
	}

	private class BlsrProtectPmPathStats extends NonCachedValue {
		public BlsrProtectPmPathStats(NodeModelDelegate node, String name) {
			super(node, name);
		}

		/**
		 * Expects (STS, current, interval, maximum entries) and returns the path statistics from
		 * the holder.
		 */
		protected Object getValue(Object value) throws org.omg.CORBA.UserException {
			sPathStatsHolder holder = new sPathStatsHolder();
			Object[] args = (Object[]) value;
			getSonetRef().getBlsrProtectStsPathStats((sStsInfo) args[0],
					((Boolean) args[1]).booleanValue(),
					(eIntervalType) args[2],
					((Short) args[3]).shortValue(),
					holder);
			return holder.value;
		}
	}

	private class BlsrProtectPmThresholds extends NonCachedValue {
		public BlsrProtectPmThresholds(NodeModelDelegate node, String name) {
			super(node, name);
		}

		/**
		 * Expects (STS, current, interval) and returns the path thresholds from the holder.
		 */
		protected Object getValue(Object value)
				throws sellatix.cms.idl.If.xUnsupportedOperation,
					sellatix.cms.idl.If.xInternalCommError {
			sPathThresholdsHolder holder = new sPathThresholdsHolder();
			Object[] args = (Object[]) value;
			getSonetRef().getBlsrProtectStsTermPmThresholds((sStsInfo) args[0],
					((Boolean) args[1]).booleanValue(),
					(eIntervalType) args[2],
					holder);
			return holder.value;
		}

		/**
		 * Returns the owning line model of this accessor.
		 */
		public Object outer() {
			return TdmLineModel.this;
		}
	}

	private class GetPathTraces extends NonCachedValue {
		public GetPathTraces(NodeModelDelegate node, String name) {
			super(node, name);
		}

		protected Object getValue()
				throws sellatix.cms.idl.If.xNoSuchInterface,
					sellatix.cms.idl.If.xWrongInterfaceType,
					sellatix.cms.idl.If.xUnsupportedOperation,
					sellatix.cms.idl.If.xInternalCommError {
			// Returns the raw IDL array; getPathTracesForPort converts each element.
			return getSonetRef().getStsPathTracesForPort(getIndex());
		}

		public Object outer() {
			return TdmLineModel.this;
		}

	}

	private class PmThresholds extends NonCachedValue {
		public PmThresholds(NodeModelDelegate node, String name) {
			super(node, name);
		}

		/**
		 * Returns section thresholds at index 0 and line thresholds at index 1, the layout
		 * getPmThresholds reads.
		 */
		protected Object getValue(Object value)
				throws sellatix.cms.idl.If.xWrongInterfaceType,
					sellatix.cms.idl.If.xNoSuchInterface {
			sSectionThresholdsHolder sectionHolder = new sSectionThresholdsHolder();
			sLineThresholdsHolder lineHolder = new sLineThresholdsHolder();
			Object[] args = (Object[]) value;
			getSonetRef().getLinePmThresholds(getIndex(),
					((Boolean) args[0]).booleanValue(),
					(eIntervalType) args[1],
					sectionHolder,
					lineHolder);
			Object[] thresholds = new Object[2];
			thresholds[0] = sectionHolder.value;
			thresholds[1] = lineHolder.value;

			return thresholds;
		}

		protected void setValue(Object value)
				throws sellatix.cms.idl.If.xConfigError,
					sellatix.cms.idl.If.xWrongInterfaceType,
					sellatix.cms.idl.If.xNoSuchInterface {
			// Expects four entries, with the section record at index 2 and the line record at
			// index 3.
			Object[] args = (Object[]) value;
			getSonetRef().setLinePmThresholds(getIndex(),
					((Boolean) args[0]).booleanValue(),
					(eIntervalType) args[1],
					(sSectionThresholds) args[2],
					(sLineThresholds) args[3]);
		}

		public Object outer() {
			return TdmLineModel.this;
		}
	}
	private class BerLevel extends NonCachedValue {
		public BerLevel(NodeModelDelegate node, String name) {
			super(node, name);
		}

		protected Object getValue() throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface {
			// The short from the remote call is boxed, since getBerLevel unboxes a Short.
			return new Short(getSonetRef().getLineBerLevel(getIndex()));
		}

		public Object outer() {
			return TdmLineModel.this;
		}
	}
	private class ReceivedSectionTrace extends NonCachedValue {
		public ReceivedSectionTrace(NodeModelDelegate node, String name) {
			super(node, name);
		}

		protected Object getValue()
				throws sellatix.cms.idl.If.xWrongInterfaceType,
					sellatix.cms.idl.If.xUnsupportedOperation,
					sellatix.cms.idl.If.xInternalCommError,
					sellatix.cms.idl.If.xNoSuchInterface {
			// Reaches the SONET object through the node model's IOR repository instead of
			// getSonetRef; the local node shadows the outer field, and the cast expects a
			// NodeModelDelegate.
			NodeModelDelegate node = (NodeModelDelegate) getNodeModel();
			return node.getIorRepository().getSonetRef().getReceivedSectionTrace(getIndex());
		}
	}
	private class Status extends NonCachedValue {
		public Status(NodeModelDelegate node, String name) {
			super(node, name);
		}

		protected Object getValue() throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface {
			// The int status is boxed for getStatus to unbox.
			return new Integer(getSonetRef().getLineStatus(getIndex()));
		}

		public Object outer() {
			return TdmLineModel.this;
		}
	}
	private class LineStats extends NonCachedValue {
		public LineStats(NodeModelDelegate node, String name) {
			super(node, name);
		}
		protected void setValue(Object value)
				throws sellatix.cms.idl.If.xWrongInterfaceType,
					sellatix.cms.idl.If.xInternalCommError,
					sellatix.cms.idl.SonetMedia.xClearPMStatsError,
					sellatix.cms.idl.If.xNoSuchInterface,
					sellatix.cms.idl.If.xConfigError {
			// Only the first two entries are read, so clearStats sends a two-entry array.
			Object[] args = (Object[]) value;
			getSonetRef().clearLineStats(getIndex(), ((Boolean) args[0]).booleanValue(), (eIntervalType) args[1]);

		}
		protected Object getValue(Object value) throws org.omg.CORBA.UserException {
			sSectionStatsHolder sectionStats = new sSectionStatsHolder();
			sLineStatsHolder lineStats = new sLineStatsHolder();
			sPhysicalStatsHolder physicalStats = new sPhysicalStatsHolder();
			// Expects (current, interval, segment) and returns section, line and physical records
			// in that order, the layout getStats reads.
			Object[] args = (Object[]) value;
			boolean current = ((Boolean) args[0]).booleanValue();
			eIntervalType intervalType = (eIntervalType) args[1];
			short segment = ((Short) args[2]).shortValue();

			getSonetRef().getLineStats(getIndex(), current, intervalType, segment, sectionStats, lineStats, physicalStats);
			Object[] stats = new Object[3];
			stats[0] = sectionStats.value;
			stats[1] = lineStats.value;
			stats[2] = physicalStats.value;

			return stats;
		}

		public Object outer() {
			return TdmLineModel.this;
		}

	}

	// Attribute Field handling

	private int _getPersistType() {
		// This cookie identifies the model's attribute type in every persistence method below.
		return TdmLineInterfaceAttrs.getCookie();
	}
	private TdmLineInterfaceAttrs getTdmLineInterfaceAttrs() {
		int cookie = _getPersistType();
		// Every cached-value accessor passes through here, turning the cookie into a model type
		// and fetching the state with retrieveAttrs; the cast expects a TdmLineInterfaceAttrs.
		return (TdmLineInterfaceAttrs) retrieveAttrs(getModelType(cookie), cookie);
	}

	private static Class thisClass() {
		return TdmLineModel.class;
	}

	private static Class attrsClass() {
		return TdmLineInterfaceAttrs.class;
	}

	public static Field[] getAttrFields(Class attrClass) {
		// Returns the attribute fields for the given class, using this model class and its
		// attribute class.
		return getAttrsFields(attrClass, thisClass(), attrsClass());
	}

	protected AbstractPersistableModelState getAttrsField(int type) {
		// Answers with its own state for its own cookie and defers every other type to the
		// superclass.
		return type == _getPersistType() ? attrs : super.getAttrsField(type);
	}

	/**
	 * Sets the bit for this model's cookie when its state is loaded, then merges in the superclass
	 * answer. For example, with a cookie of 3 and a loaded state, a mask of 0 becomes 8 before the
	 * superclass adds its own bits.
	 */
	public int getAttrFieldsInMemory(int attrsMask) {
		boolean in_memory = attrs != null;
		if (in_memory)
			attrsMask = attrsMask | (1 << _getPersistType());
		return attrsMask | super.getAttrFieldsInMemory(attrsMask);
	}

	protected void setAttrsField(AbstractPersistableModelState attrs, int cookie) {
		// keep attrs of this model's persist type; hand all others to the superclass
		if (cookie == _getPersistType() || attrs instanceof TdmLineInterfaceAttrs) {
			// A TdmLineInterfaceAttrs is kept here even when it arrives with another cookie.
			this.attrs = attrs;
		} else if (cookie == -1 && attrs == null) {
			if (this.attrs != null)
				this.attrs.linkModel(null);
			this.attrs = attrs;
			super.setAttrsField(attrs, cookie);
		} else {
			super.setAttrsField(attrs, cookie);
		}
	}

	protected AbstractPersistableModelState createInitialStateValue(int persistType) {
		// A persist type of -1 or this model's cookie creates a fresh TdmLineInterfaceAttrs; any
		// other type is created by the superclass.
		return (persistType == -1 || persistType == _getPersistType()) ? (createInitialStateValue(attrsClass())) : super
				.createInitialStateValue(persistType);
	}

	/*
	 * CACHED VALUES
	 */

	CachedValue getCurrentlyActiveCV() {
		// Each of these accessors returns one cached attribute from the state fetched by
		// getTdmLineInterfaceAttrs, so every call repeats that lookup.
		return getTdmLineInterfaceAttrs().getCurrentlyActive();
	}
	CachedValue getSdBerLevelCV() {
		return getTdmLineInterfaceAttrs().getSdBerLevel();
	}
	CachedValue getSfBerLevelCV() {
		return getTdmLineInterfaceAttrs().getSfBerLevel();
	}
	CachedValue getBlsrByteCV() {
		return getTdmLineInterfaceAttrs().getBlsrByte();
	}
	CachedValue getSonetConfigCV() {
		return getTdmLineInterfaceAttrs().getSonetConfig();
	}
	CachedValue getLineInfoCV() {
		return getTdmLineInterfaceAttrs().getLineInfo();
	}
	CachedValue getLineBuildoutCV() {
		return getTdmLineInterfaceAttrs().getLineBuildout();
	}
	CachedValue getLineLoopbackCV() {
		return getTdmLineInterfaceAttrs().getLineLoopback();
	}
	CachedValue getPointerMonitorStsNumberCV() {
		return getTdmLineInterfaceAttrs().getPointerMonitorStsNumber();
	}
	CachedValue getUsedForSynchronizationCV() {
		return getTdmLineInterfaceAttrs().getUsedForSynchronization();
	}
	CachedValue getSectionTraceModeCV() {
		return getTdmLineInterfaceAttrs().getSectionTraceMode();
	}
	CachedValue getSectionTraceFormatCV() {
		return getTdmLineInterfaceAttrs().getSectionTraceFormat();
	}
	CachedValue getSectionSdBerLevelCV() {
		return getTdmLineInterfaceAttrs().getSectionSdBerLevel();
	}
	CachedValue getSendSectionTraceCV() {
		return getTdmLineInterfaceAttrs().getSendSectionTrace();
	}
	CachedValue getExpectedSectionTraceCV() {
		return getTdmLineInterfaceAttrs().getExpectedSectionTrace();
	}
	CachedValue getStm1eModeCV() {
		return getTdmLineInterfaceAttrs().getStm1eMode();
	}

	void allAttributesIndicateWriteAccess(long timestamp) {
		// Marks this model's attributes as written at the timestamp before the superclass marks
		// its own.
		getTdmLineInterfaceAttrs().indicateWriteAccess(timestamp);
		super.allAttributesIndicateWriteAccess(timestamp);
	}
	public String getEqTypeName() {
		try {
			// The name is that of the port's parent entity; "Unknown" is returned when the port
			// model is missing.
			IEntityModel entity = getPortModel().getParent();
			return entity.getEqTypeName();
		} catch (AbstractCmsNoSuchEntityException ne) {
			if(db.on())
				SDebug.printStackTrace(ne);
		}
		return "Unknown";
	}

	public IOpticsProvExtModel getOpticsProvExtModel() {
		return opticsProvExtModel;
	}
	public boolean isWavelengthSupported() throws NoSuchInterface, WrongInterfaceType {
		// Supported when the optics extension supports a line wavelength or, failing that, when
		// the manufacturing data yield a matching wavelength constant.
		boolean support = opticsProvExtModel.isLineWavelengthSupported();

		if (!support)
			support = getWlenFromMfgData() != null;

		return support;
	}
	public int getActualWaveLength() throws NoSuchInterface, WrongInterfaceType {
		// Prefers the optics extension's wavelength. An unsupported-operation reply there becomes
		// NoSuchInterface with its message and does not fall back. Only when the extension lacks
		// wavelength support are the manufacturing data used, and NoSuchInterface is thrown if
		// they yield nothing.
		if (opticsProvExtModel.isLineWavelengthSupported())
			try {
				return opticsProvExtModel.getLineWavelength().value();

			} catch (UnsupportedOperation uo) {
				throw new NoSuchInterface(uo.getMessage());
			}
		// Otherwise fall back to the wavelength found in the manufacturing data.
		eWavelength wv = getWlenFromMfgData();

		if (wv != null)
			return wv.value();

		throw new NoSuchInterface("getActualWaveLength not supported");
	}

	/**
	 * Converts the int with from_int and writes through the optics extension, mapping ConfigError
	 * to DetailedConfigError and UnsupportedOperation to WrongInterfaceType, both built from the
	 * underlying user exception. Unlike the getter, there is no manufacturing-data path.
	 */
	public void setWaveLength(int wave_length) throws NoSuchInterface, WrongInterfaceType, DetailedConfigError {
		try {
			opticsProvExtModel.setLineWavelength(eWavelength.from_int(wave_length));
		} catch (ConfigError e) {
			throw new DetailedConfigError(e.getUserException());
		} catch (UnsupportedOperation uoe) {
			throw new WrongInterfaceType(uoe.getUserException());
		}
	}

	public int getExpectedWaveLength() throws NoSuchInterface, WrongInterfaceType {
		// The expected wavelength is reported as the actual one.
		return getActualWaveLength();
	}
	/**
	 * Derives a wavelength enum from the "WL" entry of the module's manufacturing data. The text
	 * is parsed as a decimal, rounded to two places, formatted, and turned into the name of a
	 * public eWavelength field that is read by reflection. A lookup failure gives null, and a
	 * missing module prints its stack trace and gives null.
	 */
	private eWavelength getWlenFromMfgData() {
		MfgDataHelper mdh;
		try {
			mdh = getModuleModel().getMfgDataHelper();
		} catch (AbstractCmsNoSuchEntityException e) {
			e.printStackTrace();
			return null;
		}
		Map mm = mdh.getExtraInfoMap();
		// extract lambda
		String lambda = (String) mm.get("WL");
		if (lambda != null) {
			// Parsing happens outside the try below, so a WL value that is not a number throws
			// NumberFormatException to the caller.
			double ml = Double.parseDouble(lambda);
			// The fraction is cut to three digits and rounded half up to two. For "1550.125", nn
			// is 1550, the fraction times 1000 is 125, (125 + 5) / 10 in long division is 13, and
			// 13 / 100.0 gives 1550.13. Digits past the third decimal never affect the rounding.
			long nn = (long) ml;
			// round the fraction (taken to three digits) to two decimals
			ml = nn + ((long) ((ml - nn) * 1000.0) + 5L) / 10L / 100.0;

			// ---- Now transform this value into the eWavelength field name
			String value_as_string = String.format(Locale.ROOT, "%.2f", ml);
			// Formatting with Locale.ROOT gives "1550.13" for the example, and replacing the dot
			// (or a comma) with an underscore gives "1550_13", so the field name becomes
			// WV_1550_13.
			value_as_string = value_as_string.replaceAll("\\.", "_");
			value_as_string = value_as_string.replaceAll(",", "_");

			String lambda_expression = "WV_" + value_as_string;
			// look up the matching eWavelength constant by field name
			try {
				Class cl = eWavelength.class;
				// getField finds only public fields; if eWavelength has no field of that name, the
				// exception is caught below and null is returned.
				eWavelength eWl = (eWavelength) cl.getField(lambda_expression).get(null);
				if (db.on())
					db.println("Found lambda from mfg data: " + lambda + " == " + eWl.value());
				return eWl;
			} catch (Throwable t) {
				// Lookup failures are reported only when debugging is on; otherwise null is
				// returned silently.
				if (db.on()) {
					if (db.on())
						db.println("Cannot translate lambda found in mfg data: " + lambda + ": " + t.getMessage());
					SDebug.printStackTrace(t);
				}
			}
		} else {
			// With no WL entry, the whole map is written to the debug log, one key and value per
			// line.
			if (db.on()) {
				Iterator iter = mm.keySet().iterator();
				StringBuffer sb = new StringBuffer();
				while (iter.hasNext()) {
					String key = (String) iter.next();
					sb.append("\n\t" + key + " ==> " + mm.get(key));
				}
				db.println("Cannot find lambda in mfg data. Map contains:" + sb.toString());
			}
		}
		return null;
	}
}
