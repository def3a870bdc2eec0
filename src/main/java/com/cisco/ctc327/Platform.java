/*
 * Describes the 15327 platform to the shared client framework as a ReferencePlatform subclass:
 * factory methods return this platform's own view, card, shelf and defaults classes, and the
 * remaining methods answer capability questions with fixed values. Every lookup table is a static
 * field filled once in the static initializer, which creates the sole instance near its end;
 * instance() hands out that object, and the private constructor keeps others from being made.
 * Getters return the shared static arrays and maps themselves, except getOsiModes and
 * getMatLevels, which build new arrays.
 */
package com.cisco.ctc327;

import sellatix.cms.IPlatform;
import sellatix.cms.ReferencePlatform;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.Feature;
import sellatix.cms.model.LANAccessMode;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.vf.AbstractVersionedFeature;
import sellatix.cms.ui.AbstractCardViewPanel;
import sellatix.cms.ui.CardTabbedViewFactory;
import sellatix.cms.ui.CardViewController;
import sellatix.cms.ui.IGuestPaneFactory;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.AbstractShelfMaintenancePane;
import sellatix.cms.ui.shelf.AbstractShelfProvPane;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.cms.ui.shelf.ICardPainter;

import com.cisco.ctc327.model.AlarmDecoderDefs;
import com.cisco.ctc327.model.nedefaults.NodeDefaults;
import com.cisco.ctc327.model.vf.Blsr2FiberVersionedFeature;
import com.cisco.ctc327.model.vf.Blsr4FiberVersionedFeature;
import com.cisco.ctc327.ui.CardViewPanel;
import com.cisco.ctc327.ui.PlatformCardTabbedViewFactory;
import com.cisco.ctc327.ui.network.IconStore;
import com.cisco.ctc327.ui.shelf.CardFactory;
import com.cisco.ctc327.ui.shelf.CardPainter;
import com.cisco.ctc327.ui.shelf.ShelfLayout;
import com.cisco.ctc327.ui.shelf.ShelfMaintenancePane;
import com.cisco.ctc327.ui.shelf.ShelfProvPane;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class Platform extends ReferencePlatform {
    private static final int[] supportedXcCardEqTypes;
    private static final LANAccessMode[] LAN_ACCESS_MODE;

    /**
     * Holds only the two BLSR versioning features, so getVersionedFeature returns null for any
     * other Feature because HashMap.get finds no entry.
     */
    private static final HashMap versionedFeatureMap;
    /**
     * Four single-bit masks, ordered from the high bit to the low bit of a four-bit value.
     */
    private static final int[] vwMasks;
    private static final int XCON_A_SLOT = 5;
    private static final int XCON_B_SLOT = 6;
    /**
     * Each slot index is its slot number shifted left 12 bits, 5 × 4096 = 20480 and 6 × 4096 =
     * 24576; the two index constants below are those values plus one.
     */
    private static final int XCON_A_SLOT_INDEX = 20480;
    private static final int XCON_B_SLOT_INDEX = 24576;
    private static final int XCON_A_INDEX = 20481;
    private static final int XCON_B_INDEX = 24577;
    private static final String[] pmColumnNames;
    private static final Map opticalLoopbackMap;

    private static final Map timingModeMap;

    private static Platform instance;
    private static final Boolean ds3FarEnd;

    static  {
        // Equipment type 47 is the only entry reported as a supported cross-connect card type.
        supportedXcCardEqTypes = new int[] { 47 };

        LAN_ACCESS_MODE = new LANAccessMode[] {
            LANAccessMode.DCC_ONLY, LANAccessMode.FRONT_ONLY };

        versionedFeatureMap = new HashMap();
        versionedFeatureMap.put(Feature.BLSR_2F_VERSIONING,
            new Blsr2FiberVersionedFeature());
        versionedFeatureMap.put(Feature.BLSR_4F_VERSIONING,
            new Blsr4FiberVersionedFeature());

        vwMasks = new int[] { 0x8, 0x4, 0x2, 0x1 };

        // Thirty-four headings: Param, Curr, Prev, then Prev-1 through Prev-31.
        pmColumnNames = new String[] { "Param", "Curr", "Prev", "Prev-1",
            "Prev-2", "Prev-3", "Prev-4", "Prev-5", "Prev-6", "Prev-7",
            "Prev-8", "Prev-9", "Prev-10", "Prev-11", "Prev-12", "Prev-13",
            "Prev-14", "Prev-15", "Prev-16", "Prev-17", "Prev-18", "Prev-19",
            "Prev-20", "Prev-21", "Prev-22", "Prev-23", "Prev-24", "Prev-25",
            "Prev-26", "Prev-27", "Prev-28", "Prev-29", "Prev-30", "Prev-31" };

        // Both maps get codes 0 to 2 through putAttribute; TreeMap iterates its entries in key
        // order rather than insertion order.
        opticalLoopbackMap = new TreeMap();
        timingModeMap = new TreeMap();

        putAttribute(opticalLoopbackMap, 0, "None");
        putAttribute(opticalLoopbackMap, 1, "Terminal (Inward)");
        putAttribute(opticalLoopbackMap, 2, "Facility (Line)");

        putAttribute(timingModeMap, 0, "External");
        putAttribute(timingModeMap, 1, "Line");
        putAttribute(timingModeMap, 2, "Mixed");

        // Created after the tables above are filled; the empty constructor reads none of them, and
        // ds3FarEnd is still set before class initialization finishes and any caller can reach
        // instance().
        instance = new Platform();
        // One Boolean object, handed back by ds3HasFarEnd on every call.
        ds3FarEnd = new Boolean(true);
    }

    private Platform() {
    }

    /**
     * Returns the object built during class initialization, so every caller shares the same
     * platform.
     */
    public static IPlatform instance() {
        return instance;
    }

    public boolean is327()  {
        return true;
    }

    public java.awt.Image[] getIcons(sellatix.cms.model.NodeModelDelegate nm) {
        return IconStore.getIcons(nm);
    }

    public CardTabbedViewFactory getCardTabbedViewFactory() {
        return PlatformCardTabbedViewFactory.instance();
    }

    public AbstractCardViewPanel getCardViewPanel(ModuleModel module,
        CardViewController view) {
        return new CardViewPanel(module, view);
    }

    public CardGraphic createCard(EntityModel entityModel,
        AbstractShelfLayout shelf) {
        return CardFactory.createCard(entityModel, shelf);
    }

    public ICardPainter getCardPainter(CardGraphic card) {
        return new CardPainter(card);
    }

    public sellatix.cms.ui.shelf.AbstractShelfLayout getShelfLayout(sellatix.cms.model.IChassisModel chassis, 
                                                                  sellatix.cms.ui.ShelfViewController cTCShelf) {
        return new  ShelfLayout(chassis, cTCShelf);
    }

    public AbstractShelfProvPane getShelfProvPane(String title, TabbedView parent,
        IGuestPaneFactory guestProvPanes) {
        return new ShelfProvPane(title, parent, guestProvPanes);
    }

    public AbstractShelfMaintenancePane getShelfMaintenancePane(String title,
        TabbedView parent) {
        return new ShelfMaintenancePane(title, parent);
    }

    public AbstractVersionedFeature getVersionedFeature(Feature f) {
        // The cast is needed because the raw HashMap stores plain Object values.
        return (AbstractVersionedFeature)versionedFeatureMap.get(f);
    }

    public String[] getSonetMonTypeNames() {
        return AlarmDecoderDefs.getSonetMonTypeNames();
    }

    public String[] getSdhMonTypeNames() {
        return AlarmDecoderDefs.getSdhMonTypeNames();
    }

    public java.util.Map[] getEqTypeNameMapsForDefaults() {
        return NodeDefaults.getEqTypeNameMaps();
    }

    public Object[][] getDefaultsList(String typeName) {
        return NodeDefaults.getDefaultsList(typeName);
    }

    public Object[] getListOfDefaultsLists() {
        return NodeDefaults.getListOfDefaultsLists();
    }

    public int[] getSupportedXcCardEqTypes() {
        return supportedXcCardEqTypes;
    }

    public LANAccessMode[] getSupportedLanAccessModes() {
        return LAN_ACCESS_MODE;
    }

    public boolean isEqTypeShown() {
        return true;
    }

    public boolean supportsXCSwitchOperations() {
        return false;
    }

    public boolean positionPortsVertically() {
        return false;
    }

    /**
     * Both this and getControlCardName report the same XTC name.
     */
    public String getXconCardName() {
        return "XTC";
    }

    public int getRow() {
        return 2;
    }

    public int getColumn() {
        return 1;
    }

    public String getSeparator() {
        return "";
    }

    public String getReprovisioningScopeForDefaults() {
        return "These include all the DS1 and DS3 ports, in addition to\nsome General and all the Timing and Security attributes.\n";
    }

    public String getControlCardName() {
        return "XTC";
    }

    public boolean hasDccTunneling() {
        return false;
    }

    public boolean supportsLDCC() {
        return false;
    }

    public boolean supportsDWDM() {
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

    public Map getTimingModeAttributeMap() {
        return timingModeMap;
    }

    public Map getLoopbackAttributeMap() {
        return opticalLoopbackMap;
    }

    public String[] getPmColumnNames() {
        return pmColumnNames;
    }

    public int[] getVwMasks() {
        return vwMasks;
    }

    /**
     * A fresh array is built on each call, unlike getVwMasks and getPmColumnNames, which hand out
     * the shared static arrays.
     */
    public int[] getOsiModes() {
        return new int[] { 0, 1 };
    }

    public int[] getMatLevels() {
        return new int[] { 0 };
    }

    /**
     * Slot numbers 5 and 6; the slot-index and index getters below return the derived constants.
     */
    public int getXconASlot() {
        return XCON_A_SLOT;
    }

    public int getXconBSlot() {
        return XCON_B_SLOT;
    }

    public int getXconASlotIndex() {
        return XCON_A_SLOT_INDEX;
    }

    public int getXconBSlotIndex() {
        return XCON_B_SLOT_INDEX;
    }

    public int getXconAIndex() {
        return XCON_A_INDEX;
    }

    public int getXconBIndex() {
        return XCON_B_INDEX;
    }

    public boolean allowsManualXcSwitching() {
        return false;
    }

    public boolean isSecureModeSupported()  {
        return false;
    }

    public boolean isDiagGeneratorCapable() {
        return false;
    }

    public String getPlatformName() {
        return "15327";
    }

    public Boolean ds3HasFarEnd() {
        return ds3FarEnd;
    }

    public boolean supportsServerTrail() {
        return false;
    }

    public boolean supportsRpr() {
        return false;
    }
}
