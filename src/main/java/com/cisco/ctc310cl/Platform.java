/*
 * Supplies the shared reference platform with the 15310 CL's answers: fixed feature flags,
 * cross-connect slot numbers and indexes, name and mask tables, and the platform's own card, shelf
 * and pane objects, each built from the model and controller handed in. Class loading runs the
 * static blocks in text order, so the versioned-feature, loopback and timing tables are filled
 * before the single instance is made. The tables and most arrays are static and handed out as the
 * same objects on every call, so a caller that changes one changes it for every later caller.
 */
package com.cisco.ctc310cl;

import sellatix.cms.IPlatform;
import sellatix.cms.ReferencePlatform;
import sellatix.cms.idl.Equipment.eEqType;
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
import sellatix.cms.ui.ShelfViewController;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.AbstractShelfMaintenancePane;
import sellatix.cms.ui.shelf.AbstractShelfProvPane;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.cms.ui.shelf.ICardPainter;

import com.cisco.ctc310cl.model.AlarmDecoderDefs;
import com.cisco.ctc310cl.model.nedefaults.NodeDefaults;
import com.cisco.ctc310cl.model.vf.Blsr2FiberVersionedFeature;
import com.cisco.ctc310cl.model.vf.Blsr4FiberVersionedFeature;
import com.cisco.ctc310cl.ui.CardViewPanel;
import com.cisco.ctc310cl.ui.PlatformCardTabbedViewFactory;
import com.cisco.ctc310cl.ui.network.IconStore;
import com.cisco.ctc310cl.ui.shelf.CardFactory;
import com.cisco.ctc310cl.ui.shelf.CardPainter;
import com.cisco.ctc310cl.ui.shelf.ShelfLayout;
import com.cisco.ctc310cl.ui.shelf.ShelfMaintenancePane;
import com.cisco.ctc310cl.ui.shelf.ShelfProvPane;

import java.awt.Image;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Platform definition for the 15310 CL, answering per-platform questions with fixed values. The
 * node has one CTX controller card, in slot 2, beside a single expansion slot.
 */
public class Platform extends ReferencePlatform
{
    /**
     * Returned as this same array by getSupportedXcCardEqTypes; 157 is its only entry.
     */
    private static final int[] supportedXcCardEqTypes = new int[] { 157 };

    /**
     * The four LAN access modes the node offers, returned as this one array by
     * getSupportedLanAccessModes.
     */
    private static final LANAccessMode[] LAN_ACCESS_MODE = new LANAccessMode[] {
            LANAccessMode.DCC_ONLY,
            LANAccessMode.FRONT_ONLY,
            LANAccessMode.BACKPLANE_ONLY,
            LANAccessMode.FRONT_BACKPLANE };

    /**
     * Holds just the two BLSR versioning features; getVersionedFeature gets null for any other
     * feature, since HashMap.get finds no entry for it.
     */
    private static final HashMap versionedFeatureMap = new HashMap();

    static
    {
        versionedFeatureMap.put(Feature.BLSR_2F_VERSIONING, new Blsr2FiberVersionedFeature());
        versionedFeatureMap.put(Feature.BLSR_4F_VERSIONING, new Blsr4FiberVersionedFeature());
    }

    /**
     * Four single-bit masks ordered from the highest bit of a four-bit value down to the lowest:
     * 8, 4, 2, 1.
     */
    private static final int[] vwMasks = new int[] { 0x08, 0x04, 0x02, 0x01 };

    /**
     * The single controller in slot 2 stands for both cross-connect sides. The slot index carries
     * the slot number in the high nibble of the lower 16 bits; the plain index is that plus one.
     */
    private static final int XCON_A_SLOT = 2;
    private static final int XCON_B_SLOT = 2;
    /**
     * 0x2000 is 2 shifted left by 12 bits, so bits 12 to 15 hold slot 2; the A and B constants are
     * equal, and the A and B getters below give the same numbers.
     */
    private static final int XCON_A_SLOT_INDEX = 0x2000;
    private static final int XCON_B_SLOT_INDEX = 0x2000;
    private static final int XCON_A_INDEX = 0x2001;
    private static final int XCON_B_INDEX = 0x2001;

    /**
     * Thirty-four headers: one parameter column, the current interval, then 32 earlier intervals
     * named Prev and Prev-1 through Prev-31.
     */
    private static final String[] pmColumnNames = new String[] {
        "Param", "Curr", "Prev", "Prev-1", "Prev-2", "Prev-3", "Prev-4", "Prev-5",
        "Prev-6", "Prev-7", "Prev-8", "Prev-9", "Prev-10", "Prev-11", "Prev-12",
        "Prev-13", "Prev-14", "Prev-15", "Prev-16", "Prev-17", "Prev-18", "Prev-19",
        "Prev-20", "Prev-21", "Prev-22", "Prev-23", "Prev-24", "Prev-25", "Prev-26", "Prev-27",
        "Prev-28", "Prev-29", "Prev-30", "Prev-31"
    };

    /**
     * Sorted maps, so iterating them yields the entries in key order whatever order putAttribute
     * was called in.
     */
    private static final Map opticalLoopbackMap = new TreeMap();
    private static final Map timingModeMap = new TreeMap();
    static
    {
        // Loopback mode names.
        putAttribute(opticalLoopbackMap, 0, "None");
        putAttribute(opticalLoopbackMap, 1, "Terminal (Inward)");
        putAttribute(opticalLoopbackMap, 2, "Facility (Line)");

        // Timing modes names
        putAttribute(timingModeMap, 0, "External");
        putAttribute(timingModeMap, 1, "Line");
        putAttribute(timingModeMap, 2, "Mixed");
    }

    /**
     * Set once by the static block below; with the private constructor it is the only Platform
     * there is.
     */
    private static Platform instance;
    /**
     * The one shared object, handed out through the IPlatform interface; touching this class runs
     * the static blocks first, so the tables are filled by the time it is returned.
     */
    public static IPlatform instance()
    {
        return instance;
    }

    static {
        instance = new Platform();
    }

    /**
     * Private, so no code outside this class can make a second Platform.
     */
    private Platform()
    {
    }

    /**
     * Fixed true, so callers that branch on the platform model take the 15310 CL path.
     */
    public boolean is310cl()
    {
        return true;
    }

    public Image[] getIcons(NodeModelDelegate nodeModel)
    {
        return IconStore.getIcons(nodeModel);
    }

    public CardTabbedViewFactory getCardTabbedViewFactory()
    {
        return PlatformCardTabbedViewFactory.instance();
    }

    /**
     * This method and the painter, layout and pane methods below construct a new object on every
     * call; nothing is cached here.
     */
    public AbstractCardViewPanel getCardViewPanel(ModuleModel cm, CardViewController controller)
    {
        return new CardViewPanel(cm, controller);
    }

    public CardGraphic createCard(EntityModel em, AbstractShelfLayout layout)
    {
        return CardFactory.createCard(em, layout);
    }

    public ICardPainter getCardPainter(CardGraphic card)
    {
        return new CardPainter(card);
    }

    public AbstractShelfLayout getShelfLayout(IChassisModel cm, ShelfViewController controller)
    {
        return new ShelfLayout(cm, controller);
    }

    public AbstractShelfProvPane getShelfProvPane(String name,
            TabbedView container, IGuestPaneFactory guestPaneFactory)
    {
        return new ShelfProvPane(name, container, guestPaneFactory);
    }

    public AbstractShelfMaintenancePane getShelfMaintenancePane(String winName, TabbedView container)
    {
        return new ShelfMaintenancePane(winName, container);
    }

    public AbstractVersionedFeature getVersionedFeature(Feature feature)
    {
        // The cast is needed because the map is raw; a feature missing from the map gives null.
        return (AbstractVersionedFeature) versionedFeatureMap.get(feature);
    }

    public String[] getSonetMonTypeNames() {
        return AlarmDecoderDefs.getSonetMonTypeNames();
    }

    public String[] getSdhMonTypeNames() {
        return AlarmDecoderDefs.getSdhMonTypeNames();
    }

    public Map[] getEqTypeNameMapsForDefaults() {
        return NodeDefaults.getEqTypeNameMaps();
    }

    /**
     * The defaults tables come from NodeDefaults; nodeEqType is passed on unchanged.
     */
    public Object[][] getDefaultsList(String nodeEqType){
        return NodeDefaults.getDefaultsList(nodeEqType);
    }

    public Object[] getListOfDefaultsLists(){
        return NodeDefaults.getListOfDefaultsLists();
    }

    /**
     * Returns the live TreeMap filled in the static block, not a copy; the same holds for the
     * loopback map below.
     */
    public Map getTimingModeAttributeMap() {
        return timingModeMap;
    }

    public Map getLoopbackAttributeMap() {
        return opticalLoopbackMap;
    }

    /**
     * Same shared 34-entry array on every call.
     */
    public String[] getPmColumnNames()
    {
        return pmColumnNames;
    }

    public int[] getVwMasks()
    {
        return vwMasks;
    }

    public int[] getOsiModes()
    {
        // Unlike the other arrays, a new two-element array is made on each call, so callers may
        // change it without touching later answers.
        return new int[] { 0, 1 };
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
        return supportedXcCardEqTypes;
    }

    public LANAccessMode[] getSupportedLanAccessModes()
    {
        return LAN_ACCESS_MODE;
    }

    public String getPlatformName()
    {
        return "15310 CL";
    }

    /**
     * Like allowsManualXcSwitching, answers false, so cross-connect switch actions are not offered
     * for this platform.
     */
    public boolean supportsXCSwitchOperations()
    {
        return false;
    }

    public String getXconCardName()
    {
        // Same name as getControlCardName returns, since the one CTX card is both controller and
        // cross-connect.
        return "CTX";
    }

    public String getReprovisioningScopeForDefaults()
    {
        return "These include the General, Network, PowerMonitor, Security and Timing attributes.";
    }

    public boolean supportsTdmInfo()
    {
        return false;
    }

    public boolean supportsMaxTrapsperSecond() {
        return true;
    }

    public boolean isBlsrProtectionSupport() {
        return false;
    }

    public String getControlCardName() {
        return "CTX";
    }

    public boolean hasDccTunneling() {
        return false;
    }

    public boolean isPotentiallyLcdIpCapable() {
        return false;
    }

    public int getBiggestStitchedEtherPath() {
        return 2;
    }

    public boolean Oc3SupportsLDC() {
        return true;
    }

    public boolean isDs1TimingSupported() {
        return true;
    }

    public boolean supportsDs1Timing(int eqType) {
      // eqType is ignored; every equipment type gets true, matching isDs1TimingSupported.
      return true;
    }

    public boolean supportsDs1AutoProvision() {
        return true;
    }
    public boolean supportsDs3eAutoProvision() {
        return false;
    }

    public boolean isUcpUnicCapable() {
        return false;
    }

    public boolean supportsDWDM() {
        return false;
    }

    protected int[] eqTypesWithoutUniqueNames() {
        // Overrides the base list with a single entry, the ML2 mapper line card type; a new array
        // is made each call.
        return new int[] { eEqType._ML2_MAPPER_LINE_CARD };
    }

    /**
     * Only equipment type 157, the same type listed as the supported cross-connect card.
     */
    public boolean supportsTdmTransceiver(int eqType) {
        if ( eqType != eEqType._CTX_CARD)
           return false;
        return true;
    }

    public boolean supportsOnePlusOneOpt() {
        return true;
    }

    public boolean allowsManualXcSwitching() {
        return false;
    }

    public boolean supportsJ2PathTraceOnEc1() {
        return false;
    }

    public boolean supportsServerTrail() {
        return true;
    }

    public boolean supportsRpr() {
        return false;
    }
}
