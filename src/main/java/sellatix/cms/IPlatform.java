package sellatix.cms;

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
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ShelfViewController;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ms.BayViewPanel;
import sellatix.cms.ui.ms.MsCardGraphic;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.AbstractShelfMaintenancePane;
import sellatix.cms.ui.shelf.AbstractShelfProvPane;
import sellatix.cms.ui.shelf.CardBehavior;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.cms.ui.shelf.ICardPainter;
import sellatix.util.IpSubnet;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.awt.Image;
import java.util.Map;

/**
 * An interface to an instance containing all platform specific
 * information for CTC. The purpose of this interface 
 * is to make CTC easier to port to other platforms.
 * Any platform specific static method call is given a home here.
 * Any place where another platform may do differently should
 * be abstracted to be overidden by a specific plaform.
 */
public interface IPlatform
{
    /**
     * 
     * @return true for type of platform,used for localization, 
     * otherwise false.
     */
    boolean is310cl();

    /**
     * 
     * @return true for type of platform,used for localization, 
     * otherwise false...
     */
    boolean is600();

    /**
     * 
     * @return true for type of platform,used for localization, 
     * otherwise false...
     */
    boolean is454();

    /**
     * 
     * @return true for type of platform,used for localization, 
     * otherwise false...
     */
    boolean is455();

    /**
     * 
     * @return true for type of platform,used for localization, 
     * otherwise false...
     */
    boolean is327();

    /**
     * 
     * @return true for type of platform,used for localization, 
     * otherwise false...
     */
    boolean is310ma();

    /**
     * Get the icons for this platform.
     *
     * @param ndm the node model delegate
     * @return the icons
     */
    Image[] getIcons(NodeModelDelegate ndm);

    /**
     * Factory for the tabbed card view; each platform supplies its own so card views can differ
     * per platform.
     */
    CardTabbedViewFactory getCardTabbedViewFactory();

    AbstractCardViewPanel getCardViewPanel(ModuleModel module, CardViewController controller);

    /**
     * Builds the shelf graphic for one card entity placed by the given layout; a card is drawn
     * with the painter from getCardPainter.
     */
    CardGraphic createCard(EntityModel entity, AbstractShelfLayout layout);

    /**
     * Multishelf counterpart of createCard; ReferencePlatform returns null, so platforms without
     * multishelf support need not override it.
     */
    MsCardGraphic createMsCard(EntityModel entity, AbstractShelfLayout layout);

    ICardPainter getCardPainter(CardGraphic cgfx);

    /**
     * ReferencePlatform ignores the delegate and builds a CardBehavior bound to this platform and
     * the given debug channel.
     */
    CardBehavior getCardBehavior(NodeModelDelegate delegate, final SDebug dbg);

    AbstractShelfLayout getShelfLayout(IChassisModel chassis, ShelfViewController controller);

    /**
     * Layout for a shelf shown inside a bay view; ReferencePlatform returns null, which callers
     * must expect when supportsMultishelf is false.
     */
    AbstractShelfLayout getMsShelfLayout(IChassisModel chassis, AbstractViewController controller, BayViewPanel bayView);

    ICardPainter getMsCardPainter(MsCardGraphic cgfx);

    AbstractShelfProvPane getShelfProvPane(String title, TabbedView tv,
                                           IGuestPaneFactory guestPaneFactory);

    AbstractShelfMaintenancePane getShelfMaintenancePane(String title, TabbedView tv);

    /**
     * The default internal subnet pane or null if there is no such pane
     */
    Pane getInternalSubnetPane(String title, final TabbedView tview, IGuestPaneFactory guestPaneFactory,
                               NodeModelDelegate ndm);

    IpSubnet[] getInternalSubnets(NodeModelDelegate ndm);

    AbstractVersionedFeature getVersionedFeature(Feature feature);

    String[] getSonetMonTypeNames();

    String[] getSdhMonTypeNames();

    /**
     * Form a defaults list
     *
     * @param description the desciption of the defaults list
     */
    Object[][] getDefaultsList(String description);

    /**
     * Lists the defaults lists a platform offers; each entry's description can be passed to
     * getDefaultsList.
     */
    Object[] getListOfDefaultsLists();

    /**
     * @return the possible values for the epmplid of the 
     * OSI section module that is added when an OSI section is 
     * created.
     */
    int[] getOsiModes();

    /**
     * @return the eq type name maps used for defaults
     */
    Map[] getEqTypeNameMapsForDefaults();

    // extended switch criteria wizard data
    String getXconAName();

    String getXconBName();

    boolean isConfigurableSDPSupported();

    boolean isEqTypeShown();

    boolean supportsXCSwitchOperations();

    /**
     * Number of columns in the daily PM table; ReferencePlatform uses 3.
     */
    int dayPmTableColumns();

    // column headers
    String[] getPmColumnNames();

    boolean positionPortsVertically();

    /**
     * Eq type indexes of cards accepted in the cross-connect slots.
     */
    int[] getSupportedXcCardEqTypes();

    LANAccessMode[] getSupportedLanAccessModes();

    String getXconCardName();

    /**
     * Row and column values returned as fixed small integers; ReferencePlatform uses row 1 and
     * column 2.
     */
    int getRow();

    int getColumn();

    /**
     * Delimiter placed between listed values; ReferencePlatform uses a comma.
     */
    String getSeparator();

    boolean hasInventoryUserCode();

    boolean isRIPPaneSupported();

    /**
     * Upper bound on audit events kept by the client; ReferencePlatform uses 800.
     */
    int getMaxCmsAuditEvents();

    String getReprovisioningScopeForDefaults();

    boolean showPjMon();

    boolean showSSM();

    boolean showAdminSSM();

    boolean showType();

    boolean supportsTdmInfo();

    /**
     * Decides per slot eq type whether TDM transceiver data applies.
     */
    boolean supportsTdmTransceiver(int slotEqType);

    boolean supportsMaxTrapsperSecond();

    /**
     * @return true if the alarm can be reported(alarmable) for the
     * alarm through the snmp proxy. If false then the alarm will
     * not be reported.
     */
    boolean isSnmpProxyCapable();

    boolean isFanTrayAlarmable();

    boolean isBlsrProtectionSupport();

    Map getTimingModeAttributeMap();

    Map getLoopbackAttributeMap();

    String getControlCardName();

    int getFanCount();

    boolean hasDccTunneling();

    boolean supportsLDCC();

    boolean supportsDWDM();

    boolean supportsPPC();

    int getNumberOfTimingOutRef();

    boolean isAISThresholdProvisionable();

    boolean isBitsOutStateProvisionable();

    boolean isPotentiallyLcdIpCapable();

    boolean isRetrieveDiagnosticsImplemented();

    /**
     * Largest number of Ethernet segments that may be stitched into one path; ReferencePlatform
     * allows 3.
     */
    int getBiggestStitchedEtherPath();

    boolean Oc3SupportsLDC();

    String getPlatformName();

    boolean isBridgeAndRollCapable();

    boolean suppressMonitorCkt();

    boolean isMaxMultiCastDropsCapable();

    boolean isCAPCapable();

    boolean isBackupRestoreWithOptions();

    boolean isPortOOSserviceAfecting();

    boolean suppressDsIface();

    boolean suppressVtIface();

    /**
     * Masks for the platform's VW handling, returned as an int array.
     */
    int[] getVwMasks();

    /**
     * The A and B cross-connect slot numbers also feed the default names "Slot N" built in
     * ReferencePlatform.
     */
    int getXconASlot();

    int getXconBSlot();

    /**
     * Slot index and card index of each cross-connect are separate queries and need not match the
     * slot number.
     */
    int getXconASlotIndex();

    int getXconBSlotIndex();

    int getXconAIndex();

    int getXconBIndex();

    boolean isESMCapable();

    boolean isAICICapable();

    boolean isUcpUnicCapable();

    boolean isEnhancedCircuitRepairCapable();

    boolean isSpanUpgradeCapable();

    boolean isUpsrDriCapable();

    boolean isHoldOffTimerCapable();

    boolean isXcEnabled(INodeModel nm);

    boolean allowsManualXcSwitching();

    boolean hasXcMixedMode(IChassisModel chassis);

    boolean hasVT2();

    boolean hasVC11();

    boolean isScreenEntitiesCapable();

    boolean isDs1TimingSupported();

    boolean isE1TimingSupported();

    boolean supportsDs1Timing(int eqType);

    boolean supportsCompleteDs1E1TimingOptions(int osiEqType);

    boolean supportsCompleteDs1TimingOptions(int eqType);

    boolean supportsDs1SyncAsync(int eqType);

    boolean supportsDs1AutoProvision();

    boolean supportsDs1DetectedLineType();

    boolean supportsDs3eAutoProvision();

    /**
     * Boxed so that null can mean unspecified, distinct from true and false; callers must handle
     * null.
     */
    Boolean ds3HasFarEnd();

    boolean supportsBits2();

    int getAiciIoPortsStartNum();

    boolean isISTUCapable();

    boolean isDiagGeneratorCapable();

    boolean isVCATCapable();

    boolean isLCASCapable();

    boolean isSecureModeSupported();

    boolean supportsDetailedSwUpgradeInfo();

    TDMTerminology getTDMTerminology();

    /**
     * Returns 0 when the name is unknown or shared by several eq types unless the platform lists
     * it as an exception.
     */
    int eqTypeName2EqType(String eqTypeName);

    boolean supportsMultishelf();

    /**
     * Bays in one rack for multishelf views; ReferencePlatform uses 4.
     */
    int baysPerRack();

    boolean supportsOnePlusOneOpt();

    boolean supportsJ2PathTraceOnEc1();

    boolean supportsServerTrail();
}
