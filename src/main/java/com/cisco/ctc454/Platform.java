/*
 * Supplies the platform-specific parts that the shared framework asks a ReferencePlatform for:
 * factories for card, shelf and multishelf graphics, painters, layouts and panes, plus fixed
 * capability flags and lookup tables. A single eagerly created instance is exposed through
 * instance(), and the private constructor keeps other code from making more. Most getters return
 * the static arrays and maps themselves, not copies, so a caller that changes one changes what
 * every later caller sees. Card-level checks work by comparing equipment type codes against
 * constants or against the supportedXcCardEqTypes list.
 */
package com.cisco.ctc454;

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

import com.cisco.ctc454.model.AlarmDecoderDefs;
import com.cisco.ctc454.model.nedefaults.NodeDefaults;
import com.cisco.ctc454.model.vf.Blsr2FiberVersionedFeature;
import com.cisco.ctc454.model.vf.Blsr4FiberVersionedFeature;
import com.cisco.ctc454.ui.CardViewPanel;
import com.cisco.ctc454.ui.PlatformCardTabbedViewFactory;
import com.cisco.ctc454.ui.ms.MsCardPainter;
import com.cisco.ctc454.ui.ms.MsShelfLayout;
import com.cisco.ctc454.ui.network.IconStore;
import com.cisco.ctc454.ui.shelf.CardFactory;
import com.cisco.ctc454.ui.shelf.CardPainter;
import com.cisco.ctc454.ui.shelf.ShelfLayout;
import com.cisco.ctc454.ui.shelf.ShelfMaintenancePane;
import com.cisco.ctc454.ui.shelf.ShelfProvPane;
import com.cisco.ctc455.ui.ms.MsCardFactory;

import java.awt.Image;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Platform extends ReferencePlatform {
    /**
     * One shared Boolean object, returned by ds3HasFarEnd on every call.
     */
    private static final Boolean ds3FarEnd = new Boolean(true);
    /**
     * Equipment type codes that hasXcMixedMode searches the chassis for; finding a descendant of
     * any one of them is the first condition for mixed mode. getSupportedXcCardEqTypes returns
     * this same array.
     */
    private static final int[] supportedXcCardEqTypes = new int[] { 43,
                                                                    3,
                                                                    59,
                                                                    84,
                                                                    107,
                                                                    216,
                                                                    217, };

    /**
     * getSupportedLanAccessModes returns these entries in this order.
     */
    private static final LANAccessMode[] LAN_ACCESS_MODE = new LANAccessMode[] { LANAccessMode.DCC_ONLY,
                                                                                 LANAccessMode.FRONT_ONLY,
                                                                                 LANAccessMode.BACKPLANE_ONLY,
                                                                                 LANAccessMode.FRONT_BACKPLANE,

    };

    /**
     * Only the two BLSR versioning features have entries, so getVersionedFeature returns null for
     * every other feature.
     */
    private static final HashMap versionedFeatureMap = new HashMap();
    static {
        versionedFeatureMap.put(Feature.BLSR_2F_VERSIONING, new Blsr2FiberVersionedFeature());
        versionedFeatureMap.put(Feature.BLSR_4F_VERSIONING, new Blsr4FiberVersionedFeature());
    }

    /**
     * getVwMasks returns this array as is; each entry has a single bit set, from the highest bit
     * to the lowest.
     */
    private static final int vwMasks[] = new int[] { 0x8, 0x4, 0x2, 0x1, };

    // Slot and index values used to look up the managed models for the xconnects.
    private static final int XCON_A_SLOT = 0x08;
    private static final int XCON_B_SLOT = 0x0A;
    /**
     * Each slot index carries its slot number in the top hex digit: 0x8000 for slot 0x08 and
     * 0xA000 for slot 0x0A.
     */
    private static final int XCON_A_SLOT_INDEX = 0x8000;
    private static final int XCON_B_SLOT_INDEX = 0xA000;
    /**
     * The full indexes OR a 1 into the low bits, so XCON_A_INDEX is 0x8001 and XCON_B_INDEX is
     * 0xA001.
     */
    private static final int XCON_A_INDEX = XCON_A_SLOT_INDEX | 0x01;
    private static final int XCON_B_INDEX = XCON_B_SLOT_INDEX | 0x01;

    /**
     * 34 column headers: the parameter name, the current interval, Prev, and then Prev-1 through
     * Prev-31.
     */
    private static final String pmColumnNames[] = { "Param", "Curr", "Prev", "Prev-1", "Prev-2", "Prev-3", "Prev-4",
                                                   "Prev-5", "Prev-6", "Prev-7", "Prev-8", "Prev-9", "Prev-10",
                                                   "Prev-11", "Prev-12", "Prev-13", "Prev-14", "Prev-15", "Prev-16",
                                                   "Prev-17", "Prev-18", "Prev-19", "Prev-20", "Prev-21", "Prev-22",
                                                   "Prev-23", "Prev-24", "Prev-25", "Prev-26", "Prev-27", "Prev-28",
                                                   "Prev-29", "Prev-30", "Prev-31", };

    private static final Map opticalLoopbackMap = new TreeMap();
    private static final Map timingModeMap = new TreeMap();

    static {
        // Loopback codes 0 to 2 and timing-mode codes 0 to 2 are each paired with a display label
        // through putAttribute.
        putAttribute(opticalLoopbackMap, 0, "None");
        putAttribute(opticalLoopbackMap, 1, "Terminal (Inward)");
        putAttribute(opticalLoopbackMap, 2, "Facility (Line)");

        putAttribute(timingModeMap, 0, "External");
        putAttribute(timingModeMap, 1, "Line");
        putAttribute(timingModeMap, 2, "Mixed");
    }

    /**
     * This field is declared after the static tables, so by the textual order of static
     * initialization they are already filled when the constructor runs.
     */
    private static Platform instance = new Platform();

    public static IPlatform instance() {
        return instance;
    }

    private Platform() {
        // empty
    }

    public boolean is454() {
        return true;
    }

    public Image[] getIcons(NodeModelDelegate nmd) {
        return IconStore.getIcons(nmd);
    }

    public CardTabbedViewFactory getCardTabbedViewFactory() {
        return PlatformCardTabbedViewFactory.instance();
    }

    /**
     * The factory methods from here on build a new object on each call, while
     * getCardTabbedViewFactory hands back a shared instance.
     */
    public AbstractCardViewPanel getCardViewPanel(ModuleModel cardModel, CardViewController viewController) {
        return new CardViewPanel(cardModel, viewController);
    }

    public CardGraphic createCard(EntityModel model, AbstractShelfLayout layout) {
        return CardFactory.createCard(model, layout);
    }

    public MsCardGraphic createMsCard(EntityModel model, AbstractShelfLayout layout) {
        return MsCardFactory.createMsCard(model, layout);
    }

    public ICardPainter getMsCardPainter(MsCardGraphic cardLabel) {
        return new MsCardPainter(cardLabel);
    }

    public ICardPainter getCardPainter(CardGraphic cardLabel) {
        return new CardPainter(cardLabel);
    }

    public AbstractShelfLayout getShelfLayout(IChassisModel chassisModel, ShelfViewController shelfViewController) {
        return new ShelfLayout(chassisModel, shelfViewController);
    }

    public AbstractShelfLayout getMsShelfLayout(IChassisModel chassisModel, AbstractViewController parentController,
            BayViewPanel bayViewPanel) {
        return new MsShelfLayout(chassisModel, parentController, bayViewPanel);
    }

    public AbstractShelfProvPane getShelfProvPane(String name, TabbedView parent, IGuestPaneFactory paneFactory) {
        return new ShelfProvPane(name, parent, paneFactory);
    }

    public AbstractShelfMaintenancePane getShelfMaintenancePane(String name, TabbedView parent) {
        return new ShelfMaintenancePane(name, parent);
    }

    public AbstractVersionedFeature getVersionedFeature(Feature feature) {
        // The lookup is keyed by Feature; a feature with no entry gives null, which the cast
        // passes through unchanged.
        return (AbstractVersionedFeature)versionedFeatureMap.get(feature);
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

    public Object[][] getDefaultsList(String listName) {
        return NodeDefaults.getDefaultsList(listName);
    }

    public Object[] getListOfDefaultsLists() {
        return NodeDefaults.getListOfDefaultsLists();
    }

    /**
     * Both attribute maps are the same objects on every call, filled once by the static block.
     */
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

    public int[] getSupportedXcCardEqTypes() {
        return supportedXcCardEqTypes;
    }

    public boolean hasVT2() {
        return true;
    }

    /**
     * Returns true only when the chassis holds at least one card whose type is in
     * supportedXcCardEqTypes and no card of any of the five dedicated cross-connect types checked
     * below. A null chassis, a chassis with no matching card, or one with any such card gives
     * false.
     */
    public boolean hasXcMixedMode(IChassisModel chassis) {
        boolean bRet = false;

        if (chassis == null)
            return bRet;

        // determine if crossconnect capable cards are provisioned
        boolean xcProvisioned = false;

        for (int i = 0; i < supportedXcCardEqTypes.length; i++) {
            // The loop stops at the first code that has a match, since one provisioned card is
            // enough to set xcProvisioned.
            List m = chassis.getDescendantsOfEqType(supportedXcCardEqTypes[i]);

            if (m.size() > 0) {
                xcProvisioned = true;
                break;
            }
        }

        // if XC capable cards are provisioned, XC mixed mode is supported
        if (xcProvisioned == true) {
            // if cross connect cards are provisioned, XC mixed mode is not supported
            if ((((EntityModel)chassis).getDescendantsOfType(eEqType.XC_CARD).size() > 0)
                    || (((EntityModel)chassis).getDescendantsOfType(eEqType.XCVT_CARD).size() > 0)
                    || (((EntityModel)chassis).getDescendantsOfType(eEqType.XC192_CARD).size() > 0)
                    || (((EntityModel)chassis).getDescendantsOfType(eEqType.XCVXL_CARD).size() > 0)
                    || (((EntityModel)chassis).getDescendantsOfType(eEqType.XCVXL25G_CARD).size() > 0)) {
                // The casts in the condition above require the chassis to also be an EntityModel,
                // or they throw ClassCastException.
                bRet = false;
            }
            else {
                bRet = true;
            }
        }

        return bRet;
    }

    /**
     * Node type 2 is the only value that turns cross-connects off; a null model throws
     * NullPointerException.
     */
    public boolean isXcEnabled(INodeModel model) {
        return model.getNodeType() != 2;
    }

    public LANAccessMode[] getSupportedLanAccessModes() {
        return LAN_ACCESS_MODE;
    }

    public boolean isDiagGeneratorCapable() {
        return true;
    }

    public String getPlatformName() {
        return "15454";
    }

    public Boolean ds3HasFarEnd() {
        return ds3FarEnd;
    }

    /**
     * Builds a new one-element array on each call, so each caller gets its own copy.
     */
    protected int[] eqTypesWithoutUniqueNames() {
        return new int[] { eEqType._ML2_EXIGE_MAPPER_CARD, };
    }

    /**
     * True for exactly four line card types; every other code, including unknown ones, gives
     * false.
     */
    public boolean supportsTdmTransceiver(int eqType) {
        if (eqType == eEqType._OC3_8_LINE_CARD
                || eqType == eEqType._OC192_LINE_CARD
                || eqType == eEqType._MRC_12_LINE_CARD
                || eqType == eEqType._OC192_XFP_LINE_CARD) {
            return true;
        }
        else {
            return false;
        }
    }

    public boolean isDs1TimingSupported() {
        return true;
    }

    public boolean isE1TimingSupported() {
        return true;
    }

    /**
     * This check and the next two accept only the _DS1_E1_56_LINE_CARD type, although the
     * platform-wide flags above report both DS1 and E1 timing as supported.
     */
    public boolean supportsDs1Timing(int eqType) {
        return (eqType == eEqType._DS1_E1_56_LINE_CARD);
    }

    public boolean supportsDs1SyncAsync(int eqType) {
        return (eqType == eEqType._DS1_E1_56_LINE_CARD);
    }

    public boolean supportsCompleteDs1E1TimingOptions(int eqType) {
        return (eqType == eEqType._DS1_E1_56_LINE_CARD);
    }

    public boolean supportsMultishelf() {
        return true;
    }

    public boolean supportsOnePlusOneOpt() {
        return true;
    }

    public boolean supportsServerTrail() {
        return true;
    }

    public boolean supportsRpr() {
        return true;
    }
}
