/*
 * Supplies the single platform description that the client queries for this node family. It
 * answers capability questions with fixed values. It hands out UI builders (card graphics,
 * painters, shelf and multishelf layouts, provisioning and maintenance panes) by constructing this
 * package's own classes. It also exposes constant tables for cross-connect slots, PM columns, LAN
 * modes and attribute labels. The one instance is built during class initialization, when the
 * private constructor fills the loopback and timing label maps; after that every getter only reads
 * shared static state.
 */
package com.cisco.ctc455;

import sellatix.cms.IPlatform;
import sellatix.cms.ReferencePlatform;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.LANAccessMode;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.vf.AbstractVersionedFeature;
import sellatix.cms.ui.AbstractCardViewPanel;
import sellatix.cms.ui.AbstractViewController;
import sellatix.cms.ui.CardTabbedViewFactory;
import sellatix.cms.ui.CardViewController;
import sellatix.cms.ui.IGuestPaneFactory;
import sellatix.cms.ui.ShelfViewController;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ms.BayViewPanel;
import sellatix.cms.ui.ms.MsCardGraphic;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.AbstractShelfMaintenancePane;
import sellatix.cms.ui.shelf.AbstractShelfProvPane;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.cms.ui.shelf.ICardPainter;
import sellatix.util.SDHTDMTerminology;
import sellatix.util.TDMTerminology;

import com.cisco.ctc455.model.AlarmDecoderDefs;
import com.cisco.ctc455.model.nedefaults.NodeDefaults;
import com.cisco.ctc455.model.vf.Blsr2FiberVersionedFeature;
import com.cisco.ctc455.model.vf.Blsr4FiberVersionedFeature;
import com.cisco.ctc455.ui.CardViewPanel;
import com.cisco.ctc455.ui.PlatformCardTabbedViewFactory;
import com.cisco.ctc455.ui.ms.MsCardFactory;
import com.cisco.ctc455.ui.ms.MsCardPainter;
import com.cisco.ctc455.ui.ms.MsShelfLayout;
import com.cisco.ctc455.ui.network.IconStore;
import com.cisco.ctc455.ui.shelf.CardFactory;
import com.cisco.ctc455.ui.shelf.CardPainter;
import com.cisco.ctc455.ui.shelf.ShelfLayout;
import com.cisco.ctc455.ui.shelf.ShelfMaintenancePane;
import com.cisco.ctc455.ui.shelf.ShelfProvPane;

import java.awt.Image;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 
 *         455 specific meta-data about the platform goes here.
 */
public class Platform extends ReferencePlatform
{
    /**
     * Equipment-type codes that hasXcMixedMode treats as cross-connect cards, scanned in this
     * order and stopping at the first one the chassis holds; getSupportedXcCardEqTypes returns
     * this same array, so a caller writing into it changes that check.
     */
    private static final int[] supportedXcCardEqTypes = { 59, 43, 3, 84, 107, 216, 217 };

    /**
     * Callers of getSupportedLanAccessModes receive the modes in this order, and all four are
     * offered.
     */
    private static final LANAccessMode[] LAN_ACCESS_MODE = { LANAccessMode.DCC_ONLY, LANAccessMode.FRONT_ONLY, LANAccessMode.BACKPLANE_ONLY,
            LANAccessMode.FRONT_BACKPLANE };

    /** map of versioned features 
     *  (maps a feature to its corresponding versioned feature object)
     */
    private static final HashMap versionedFeatureMap = new HashMap();
    /**
     * Runs once at class load, before any lookup can happen, so getVersionedFeature always sees
     * both entries.
     */
    static
    {
    	versionedFeatureMap.put(Feature.BLSR_2F_VERSIONING, new Blsr2FiberVersionedFeature());
    	versionedFeatureMap.put(Feature.BLSR_4F_VERSIONING, new Blsr4FiberVersionedFeature());
    }
    
    /** one mask for each VW. Position in array
     *  corresponds with VW position in window.
     */
    private static final int[] vwMasks = new int[] { 0x8, 0x4, 0x2, 0x1 };

    private static final int XCON_A_SLOT = 8;
    private static final int XCON_B_SLOT = 10;

    /**
     * Each slot index equals its slot number times 0x1000: slot 8 gives 0x8000 and slot 10 gives
     * 0xa000.
     */
    private static final int XCON_A_SLOT_INDEX = 0x8000;
    private static final int XCON_B_SLOT_INDEX = 0xa000;

    /**
     * One above the matching slot index: 0x8000 + 1 = 0x8001 and 0xa000 + 1 = 0xa001.
     */
    private static final int XCON_A_INDEX = 0x8001;
    private static final int XCON_B_INDEX = 0xa001;

    /**
     * 34 headings: a label column, a current column, then 32 history columns named Prev and Prev-1
     * through Prev-31.
     */
    private static final String[] pmColumnNames = { "Param", "Curr", "Prev", "Prev-1", "Prev-2", "Prev-3", "Prev-4", "Prev-5", "Prev-6",
            "Prev-7", "Prev-8", "Prev-9", "Prev-10", "Prev-11", "Prev-12", "Prev-13", "Prev-14", "Prev-15", "Prev-16", "Prev-17", "Prev-18",
            "Prev-19", "Prev-20", "Prev-21", "Prev-22", "Prev-23", "Prev-24", "Prev-25", "Prev-26", "Prev-27", "Prev-28", "Prev-29", "Prev-30",
            "Prev-31" };

    /**
     * Filled by the constructor from codes 0 to 2; a TreeMap iterates its entries in ascending key
     * order, so they come back in code order.
     */
    private static final Map opticalLoopbackMap = new TreeMap();

    private static final Map timingModeMap = new TreeMap();

    /**
     * Declared after both attribute maps so that, by Java's textual static-initialization order,
     * the maps already exist when this constructor call fills them; moved above them, the
     * constructor would pass null maps to putAttribute.
     */
    private static Platform instance = new Platform();

    public static IPlatform instance()
    {
        return instance;
    }

    /**
     * Private, so the static field above is the only place an instance is created and the shared
     * label maps are filled exactly once.
     */
    private Platform()
    {
        // Optical Loopback
        putAttribute(opticalLoopbackMap, 0, "None");
        putAttribute(opticalLoopbackMap, 1, "Terminal (Inward)");
        putAttribute(opticalLoopbackMap, 2, "Facility (Line)");

        // Timing
        putAttribute(timingModeMap, 0, "External");
        putAttribute(timingModeMap, 1, "Line");
        putAttribute(timingModeMap, 2, "Mixed");
    }

    public boolean is455()
    {
        return true;
    }

    public TDMTerminology getTDMTerminology()
    {
        return SDHTDMTerminology.instance();
    }

    public Image[] getIcons(NodeModelDelegate nmd)
    {
        return IconStore.getIcons(nmd);
    }

    public CardTabbedViewFactory getCardTabbedViewFactory()
    {
        return PlatformCardTabbedViewFactory.instance();
    }

    public AbstractCardViewPanel getCardViewPanel(ModuleModel mm, CardViewController cvc)
    {
        return new CardViewPanel(mm, cvc);
    }

    public CardGraphic createCard(EntityModel cardModel, AbstractShelfLayout shelfLayout)
    {
        return CardFactory.createCard(cardModel, shelfLayout);
    }

    public MsCardGraphic createMsCard(EntityModel cardModel, AbstractShelfLayout shelfLayout)
    {
        return MsCardFactory.createMsCard(cardModel, shelfLayout);
    }

    public ICardPainter getMsCardPainter(MsCardGraphic card)
    {
        return new MsCardPainter(card);
    }

    public ICardPainter getCardPainter(CardGraphic card)
    {
        return new CardPainter(card);
    }

    public AbstractShelfLayout getShelfLayout(IChassisModel chassisModel, ShelfViewController viewController)
    {
        return new ShelfLayout(chassisModel, viewController);
    }

    public AbstractShelfLayout getMsShelfLayout(IChassisModel chassisModel, AbstractViewController viewController, BayViewPanel msMainPanel)
    {
        return new MsShelfLayout(chassisModel, viewController, msMainPanel);
    }

    public AbstractShelfProvPane getShelfProvPane(String title, TabbedView parent, IGuestPaneFactory guestPaneFactory)
    {
        return new ShelfProvPane(title, parent, guestPaneFactory);
    }

    public AbstractShelfMaintenancePane getShelfMaintenancePane(String title, TabbedView parent)
    {
        return new ShelfMaintenancePane(title, parent);
    }

    public AbstractVersionedFeature getVersionedFeature(Feature feature)
    {
        // Looks up the raw HashMap and casts the result; any feature other than the two registered
        // in the static block gets null back.
        return (AbstractVersionedFeature) versionedFeatureMap.get(feature);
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

    public Object[][] getDefaultsList(String listName)
    {
        return NodeDefaults.getDefaultsList(listName);
    }

    public Object[] getListOfDefaultsLists()
    {
        return NodeDefaults.getListOfDefaultsLists();
    }

    /**
     * Returns the shared map itself rather than a copy, so every caller sees, and can alter, the
     * same entries; getLoopbackAttributeMap behaves the same way.
     */
    public Map getTimingModeAttributeMap()
    {
        return timingModeMap;
    }

    public Map getLoopbackAttributeMap()
    {
        return opticalLoopbackMap;
    }

    public String[] getPmColumnNames()
    {
        return pmColumnNames;
    }

    public int[] getVwMasks()
    {
        return vwMasks;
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

    public int[] getSupportedXcCardEqTypes()
    {
        return Platform.supportedXcCardEqTypes;
    }

    public boolean isXcEnabled(INodeModel nm)
    {
        // Cross-connect is reported enabled for every node type except 2.
        return (nm.getNodeType() != 2);
    }

    public LANAccessMode[] getSupportedLanAccessModes()
    {
        return LAN_ACCESS_MODE;
    }

    public boolean isConfigurableSDPSupported()
    {
        return false;
    }

    public boolean canSendPdip()
    {
        return false;
    }

    public String getPlatformName()
    {
        return "15455";
    }

    public int getAiciIoPortsStartNum()
    {
        return AICI_PORT_IO_MIN;
    }

    public boolean hasVC11()
    {
        return true;
    }

    /**
     * Declared below its only reader, but as a compile-time constant its value 35 is inlined, so
     * the placement has no effect.
     */
    private static final int AICI_PORT_IO_MIN = 35;

    public boolean hasXcMixedMode( IChassisModel chassis)
    {
        // A null chassis yields false instead of an exception.
        if (chassis == null)
        {
            return false;
        }

        boolean hasXcCard = false;
        // Stops at the first supported cross-connect type with at least one descendant; for
        // example, a chassis whose only cross-connect cards are type 43 sets the flag on the
        // second pass.
        for (int i = 0; i < supportedXcCardEqTypes.length; i++)
        {
            if (chassis.getDescendantsOfEqType(supportedXcCardEqTypes[i]).size() > 0)
            {
                hasXcCard = true;
                break;
            }
        }

        // Mixed mode needs both a supported cross-connect card and at least one XCVXC_CARD
        // descendant. The && short-circuits, so the cast to EntityModel runs only after a
        // cross-connect card was found, and it throws ClassCastException if the chassis model is
        // not an EntityModel.
        return (hasXcCard && (((EntityModel) chassis).getDescendantsOfType(eEqType.XCVXC_CARD).size() > 0));

    }

    public boolean supportsTdmTransceiver( int card )
    {
        // Only the four codes in the switch return true; every other value, including negative or
        // unknown codes, falls through with false.
        boolean supported = false;

        // equipment types of the cards that carry a TDM transceiver
        switch (card)
        {
        case 106:
        case 60:
        case 219:
        case 220:
            supported = true;
            break;
        }

        return supported;
    }

    protected int[] eqTypesWithoutUniqueNames()
    {
        // Builds a new one-element array on each call, so a caller may change it without affecting
        // later results.
        return new int[] { eEqType._ML2_EXIGE_MAPPER_CARD };
    }

    public boolean supportsMultishelf()
    {
        return true;
    }

    public int baysPerRack()
    {
        return 3;
    }

    public boolean supportsServerTrail()
    {
        return true;
    }

    public boolean supportsRpr()
    {
        return true;
    }


}
