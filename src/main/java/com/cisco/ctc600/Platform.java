/*
 * Describes this platform to the shared client framework. A single instance, reached through
 * instance(), answers capability questions with fixed values. It also hands out platform-specific
 * views, shelf layouts, panes, painters and card behaviours, either by constructing them or by
 * delegating to platform helper classes. The constant tables are built once in static initialisers
 * and returned directly by their getters, so every caller shares them. getInternalSubnets reads
 * the node's internal-subnet model and turns its failures into CMS exceptions.
 */
package com.cisco.ctc600;

import sellatix.cms.IPlatform;
import sellatix.cms.ReferencePlatform;
import sellatix.cms.idl.Common.sClassBSubnetAddr;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.CmsCommFailException;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.LANAccessMode;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.vf.AbstractVersionedFeature;
import sellatix.cms.ui.AbstractCardViewPanel;
import sellatix.cms.ui.CardTabbedViewFactory;
import sellatix.cms.ui.CardViewController;
import sellatix.cms.ui.IGuestPaneFactory;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ShelfViewController;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.AbstractShelfMaintenancePane;
import sellatix.cms.ui.shelf.AbstractShelfProvPane;
import sellatix.cms.ui.shelf.CardBehavior;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.cms.ui.shelf.ICardPainter;
import sellatix.util.IpSubnet;
import sellatix.util.SDebug;

import com.cisco.ctc600.model.AlarmDecoderDefs;
import com.cisco.ctc600.model.PlatformNodeModel;
import com.cisco.ctc600.model.nedefaults.NodeDefaults;
import com.cisco.ctc600.model.vf.Blsr2FiberVersionedFeature;
import com.cisco.ctc600.model.vf.Blsr4FiberVersionedFeature;
import com.cisco.ctc600.ui.CardViewPanel;
import com.cisco.ctc600.ui.PlatformCardTabbedViewFactory;
import com.cisco.ctc600.ui.network.IconStore;
import com.cisco.ctc600.ui.shelf.CardBehavior600;
import com.cisco.ctc600.ui.shelf.CardFactory;
import com.cisco.ctc600.ui.shelf.CardPainter;
import com.cisco.ctc600.ui.shelf.InternalSubnetPane;
import com.cisco.ctc600.ui.shelf.ShelfLayout;
import com.cisco.ctc600.ui.shelf.ShelfMaintenancePane;
import com.cisco.ctc600.ui.shelf.ShelfProvPane;

import java.awt.Image;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class Platform
extends ReferencePlatform
{
	private final static Boolean ds3FarEnd = new Boolean(false);

	/**
	 * Equipment type codes reported as supported cross-connect cards; getSupportedXcCardEqTypes
	 * returns this array itself, not a copy.
	 */
	private final static int[] supported600XcCardEqTypes = new int[] {91, 59};
	/**
	 * Callers receive the modes in this order, through getSupportedLanAccessModes, which returns
	 * the array itself.
	 */
	private final static LANAccessMode[] LAN_ACCESS_MODE = new  LANAccessMode[]{
		LANAccessMode.DCC_ONLY, LANAccessMode.FRONT_ONLY,
		LANAccessMode.BACKPLANE_ONLY, LANAccessMode.FRONT_BACKPLANE
	};


	/**
	 * Raw map keyed by Feature. getVersionedFeature casts each value to AbstractVersionedFeature,
	 * so anything stored here must be one.
	 */
	private static final HashMap versionedFeatureMap = new HashMap();
	static
        {
		versionedFeatureMap.put(Feature.BLSR_2F_VERSIONING, new Blsr2FiberVersionedFeature());
		versionedFeatureMap.put(Feature.BLSR_4F_VERSIONING, new Blsr4FiberVersionedFeature());
        }


	// maps to/from (integer,string).
	private final static Map opticalLoopback600Map;
	private final static Map timingMode600Map;
	/**
	 * Both maps are filled through the inherited static putAttribute, pairing each integer code
	 * with its label. TreeMap keeps the entries ordered by key.
	 */
	static
	{
		opticalLoopback600Map = new TreeMap();
		timingMode600Map = new TreeMap();

		putAttribute (opticalLoopback600Map, 0, "None");
		putAttribute (opticalLoopback600Map, 1, "Terminal (Inward)");
		putAttribute (opticalLoopback600Map, 2, "Facility (Line)");
		putAttribute (opticalLoopback600Map, 3, "Payload");

		putAttribute (timingMode600Map, 0, "External");
		putAttribute (timingMode600Map, 1, "Line");
		putAttribute (timingMode600Map, 2, "Mixed");
	}

	/**
	 * Holds 35 entries: "Param", "Curr", "Prev", then "Prev-1" through "Prev-32".
	 */
	private final static String[] pm600ColumnNames = new String[] {
		"Param", "Curr", "Prev", "Prev-1", "Prev-2", "Prev-3", "Prev-4", "Prev-5",
		"Prev-6", "Prev-7", "Prev-8", "Prev-9", "Prev-10", "Prev-11", "Prev-12",
		"Prev-13", "Prev-14", "Prev-15", "Prev-16", "Prev-17", "Prev-18", "Prev-19", "Prev-20",
		"Prev-21", "Prev-22", "Prev-23", "Prev-24", "Prev-25", "Prev-26",
		"Prev-27", "Prev-28", "Prev-29", "Prev-30", "Prev-31", "Prev-32",
	};
	/**
	 * Holds 16 single-bit masks covering bits 0 to 15. The first four run downward from bit 3 to
	 * bit 0, and the rest run upward from bit 4, so index 0 gives 0x8 and index 4 gives 0x10.
	 */
	final static int[] vw600Masks = new int[] {0x8, 0x4, 0x2, 0x1, 0x10, 0x20, 0x40, 0x80,
		0x100, 0x200, 0x400, 0x800, 0x1000, 0x2000, 0x4000, 0x8000};
	static final int XCON_A_SLOT = 6;
	static final int XCON_B_SLOT = 8;
	/**
	 * The slot number is shifted into bit 17 and above: 6<<17 = 786432 (0xC0000) and 8<<17 =
	 * 1048576 (0x100000).
	 */
	static final int XCON_A_SLOT_INDEX = XCON_A_SLOT<<17;
	static final int XCON_B_SLOT_INDEX = XCON_B_SLOT<<17;
	/**
	 * Sets bit 0 on the shifted slot value, so XCON_A_INDEX is 0xC0001 (786433) and XCON_B_INDEX
	 * is 0x100001.
	 */
	public static final int XCON_A_INDEX = XCON_A_SLOT_INDEX | 1;
	public static final int XCON_B_INDEX = XCON_B_SLOT_INDEX | 1;

	/**
	 * Created during class initialisation. Static initialisers run in textual order, so every
	 * table above is already filled when this constructor runs.
	 */
	static private Platform instance = new Platform();


	/**
	 * Returns the eagerly built singleton. JVM class initialisation publishes it to all threads
	 * without any locking here.
	 */
	public static IPlatform instance()
	{
		return instance;
	}




	/**
	 * Private, so code outside this class can obtain the platform only through instance().
	 */
	private Platform()
	{
		super();
	}




	public boolean is600()
	{
		return true;
	}


	public Image[] getIcons(NodeModelDelegate nmd)
	{
		return IconStore.getIcons(nmd);
	}


	public CardTabbedViewFactory getCardTabbedViewFactory()
	{
		return PlatformCardTabbedViewFactory.instance();
	}


	/**
	 * Builds a new panel on each call; nothing is cached.
	 */
	public AbstractCardViewPanel getCardViewPanel(ModuleModel mm, CardViewController cvc)
	{
		return new CardViewPanel(mm, cvc);
	}


	public CardGraphic createCard(EntityModel ent, AbstractShelfLayout shelf)
	{
		return CardFactory.createCard(ent, shelf);
	}


	public ICardPainter getCardPainter(CardGraphic card)
	{
		return new CardPainter(card);
	}


	public CardBehavior getCardBehavior(NodeModelDelegate nmd, SDebug dbg)
	{
		return new CardBehavior600(dbg, nmd);
	}


	public AbstractShelfLayout getShelfLayout(IChassisModel cm, ShelfViewController svc)
	{
		return new ShelfLayout(cm, svc);
	}


	public AbstractShelfProvPane getShelfProvPane(String name, TabbedView tv, IGuestPaneFactory factory)
	{
		return new ShelfProvPane(name, tv, factory);
	}


	public AbstractShelfMaintenancePane getShelfMaintenancePane(String name, TabbedView tv)
	{
		return new ShelfMaintenancePane(name, tv);
	}


	public AbstractVersionedFeature getVersionedFeature(Feature feature)
	{
		// Returns null for any feature other than the two registered in the static block.
		return (AbstractVersionedFeature)versionedFeatureMap.get(feature);
	}


	public Pane getInternalSubnetPane(String name, TabbedView tv, IGuestPaneFactory factory, NodeModelDelegate nmd)
	{
		// The delegate must be a PlatformNodeModel, or the cast throws ClassCastException.
		return new InternalSubnetPane(name, tv, factory, (PlatformNodeModel)nmd);
	}


	/**
	 * Returns three subnets. The first two come from the node's first two internal-subnet entries:
	 * each uses that entry's first two address values followed by two zeros, with prefix length
	 * 16. The third is the inherited DEFAULT_INTERNAL_NETWORK.
	 */
	public IpSubnet[] getInternalSubnets(NodeModelDelegate nmd)
	{
		try {
			// Needs at least two entries. With fewer, the array access throws an index exception,
			// which the catch below wraps.
			sClassBSubnetAddr[] subnet = ((PlatformNodeModel)nmd).getInternalSubnetModel().getInternalSubnet();

			return new IpSubnet[] {
				new IpSubnet(subnet[0].addr[0],subnet[0].addr[1],0,0,16),
				new IpSubnet(subnet[1].addr[0],subnet[1].addr[1],0,0,16),
				DEFAULT_INTERNAL_NETWORK,
			};
		} catch (Exception ex) {
			// CMS I/O exceptions, including subclasses, are rethrown unchanged. Anything else,
			// such as a ClassCastException from the cast or an index error, becomes a
			// CmsCommFailException carrying only the message, so the original stack trace is lost.
			// No throws clause is declared, so both exception types must be unchecked.
			throw (ex instanceof AbstractCmsIOException) ?
				(AbstractCmsIOException)ex :
				new CmsCommFailException(ex.getMessage());
		}
	}


	public int[] getOsiModes()
	{
		return new int[] {1, 2};
	}


	public String[] getSonetMonTypeNames()
	{
		return AlarmDecoderDefs.getSonetMonTypeNames();
	}


	public String[] getSdhMonTypeNames()
	{
		return AlarmDecoderDefs.getSdhMonTypeNames();
	}


	public Map[] getEqTypeNameMapsForDefaults()
	{
		return NodeDefaults.getEqTypeNameMaps();
	}


	public Object[][] getDefaultsList(String name)
	{
		return NodeDefaults.getDefaultsList(name);
	}


	public Object[] getListOfDefaultsLists()
	{
		return NodeDefaults.getListOfDefaultsLists();
	}


	public int[] getSupportedXcCardEqTypes()
	{
		return supported600XcCardEqTypes;
	}


	public LANAccessMode[] getSupportedLanAccessModes()
	{
		return LAN_ACCESS_MODE;
	}


	public boolean isConfigurableSDPSupported()
	{
		return false;
	}


	public boolean supportsXCSwitchOperations()
	{
		return false;
	}


	public boolean supportsDWDM()
	{
		return false;
	}


	public boolean supportsPPC()
	{
		return false;
	}


	public boolean isEqTypeShown()
	{
		return true;
	}


	public int dayPmTableColumns()
	{
		return 31;
	}


	public String[] getPmColumnNames()
	{
		// Returns the shared 35-entry array, so any change a caller makes is seen by every later
		// caller.
		return pm600ColumnNames;
	}

	public boolean hasInventoryUserCode()
	{
		return true;
	}

	public boolean isRIPPaneSupported()
	{
		return false;
	}

	public int getMaxCmsAuditEvents()
	{
		return 1200;
	}

	public boolean showPjMon()
	{
		return false;
	}

	public boolean showSSM()
	{
		return true;
	}

	public boolean showAdminSSM()
	{
		return false;
	}

	public boolean supportsTdmInfo()
	{
		return false;
	}

	public boolean supportsTdmTransceiver(int eqType)
	{
		return true;
	}

	public boolean isSnmpProxyCapable()
	{
		return false;
	}

	public boolean isFanTrayAlarmable()
	{
		return true;
	}

	public boolean isBlsrProtectionSupport()
	{
		return false;
	}

	public Map getTimingModeAttributeMap()
	{
		// Returns the static map itself, so every caller shares the same entries.
		return timingMode600Map;
	}

	public Map getLoopbackAttributeMap()
	{
		// Returns the static map itself, shared by every caller.
		return opticalLoopback600Map;
	}

	public String getControlCardName()
	{
		return "TSC";
	}


	public int getFanCount()
	{
		return 3;
	}


	public boolean hasDccTunneling()
	{
		return false;
	}

	public int getNumberOfTimingOutRef()
	{
		return 3;
	}

	public boolean isAISThresholdProvisionable()
	{
		return true;
	}


	public boolean isBitsOutStateProvisionable()
	{
		return true;
	}


	public boolean isPotentiallyLcdIpCapable()
	{
		return false;
	}


	public boolean isRetrieveDiagnosticsImplemented()
	{
		return true;
	}


	public int getBiggestStitchedEtherPath()
	{
		return -1;
	}


	public boolean Oc3SupportsLDC()
	{
		return true;
	}


	public boolean isBridgeAndRollCapable()
	{
		return true;
	}


	public boolean suppressMonitorCkt()
	{
		return true;
	}


	public boolean isMaxMultiCastDropsCapable()
	{
		return true;
	}


	public boolean isCAPCapable()
	{
		return true;
	}


	public boolean isBackupRestoreWithOptions()
	{
		return true;
	}



	public boolean isPortOOSserviceAfecting()
	{
		return false;
	}


	public boolean suppressDsIface()
	{
		return true;
	}


	public boolean suppressVtIface()
	{
		return true;
	}


	public int[] getVwMasks()
	{
		// Returns the shared mask array; its order is fixed by the field initialiser above.
		return vw600Masks;
	}


	public int getXconASlot()
	{
		return XCON_A_SLOT;
	}

	public int getXconBSlot()
	{
		return XCON_B_SLOT;
	}

	public int getXconASlotIndex()
	{
		// Returns the shifted value (786432 for slot 6), not the plain slot number that
		// getXconASlot gives.
		return XCON_A_SLOT_INDEX;
	}


	public int getXconBSlotIndex()
	{
		return XCON_B_SLOT_INDEX;
	}


	public int getXconAIndex()
	{
		return XCON_A_INDEX;
	}


	public int getXconBIndex()
	{
		return XCON_B_INDEX;
	}


	public boolean isESMCapable()
	{
		return true;
	}


	public boolean isUcpUnicCapable()
	{
		return false;
	}


	public boolean isEnhancedCircuitRepairCapable()
	{
		return false;
	}


	public boolean isSpanUpgradeCapable()
	{
		return false;
	}


	public boolean allowsManualXcSwitching()
	{
		return false;
	}


	public boolean isScreenEntitiesCapable()
	{
		return false;
	}


	public boolean isISTUCapable()
	{
		return false;
	}


	public boolean isVCATCapable()
	{
		return false;
	}


	public boolean isLCASCapable()
	{
		return false;
	}


	public String getPlatformName()
	{
		return "15600";
	}


	public Boolean ds3HasFarEnd()
	{
		return ds3FarEnd;
	}


	public boolean isSecureModeSupported()
	{
		return false;
	}


	public boolean canSendPdip()
	{
		return false;
	}


	public boolean supportsDetailedSwUpgradeInfo()
	{
		return true;
	}


	public boolean supportsServerTrail()
	{
		return true;
	}


	public boolean supportsRpr()
	{
		return false;
	}
}
