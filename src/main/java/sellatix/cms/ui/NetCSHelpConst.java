package sellatix.cms.ui;

//--------------------------------------------------------------------
/** This is a container class of unique CSHelpID objects, each object
  * corresponding the "Help" button for a particular dialog or pane.
  * Uniqueness is guaranteed by the constructor of CSHelpID. On the
  * other hand, CSHelpID for the same pane or dialog is guaranteed to
  * be the same object even if the pane/dialog is instantiated many
  * times.
  * <p>
  * The convention for these objects is that they are named with the
  * macro names as indicated from the help perspective This macro names
  * is used to deterministically index into the help system.<p>
  * !IMPORTANT!<br>
  * To ensure that we are consistent with this convention, <u>each
  * CSHelpID</u> instance <u>shall have the exact same member variable
  * name</u>. Also the name should not be in idomatic Java. <br>
  * <p>
  * You can test this convention by using the reflection APIs to look
  * for a field with the same name as the CSHelpID you are trying to
  * define. If it exists, come up with some other distinct name for
  * the CSHelpID.
  */
public class NetCSHelpConst extends CSHelpConstCom {
  /**
   * Every help ID here is a static field, so building an instance creates no new IDs.
   */
  public NetCSHelpConst() { super(); }

  /** Map tab */
  public static final CSHelpID Introduction             = new CSHelpID("Introduction");
  /**
   * Each field name must match the string passed to its CSHelpID, because the help system is
   * indexed by that name.
   */
  public static final CSHelpID NetworkMap               = new CSHelpID("NetworkMap");
  public static final CSHelpID SpanCircuitsPane         = new CSHelpID("SpanCircuitsPane");
  /**
   * The string must not repeat another ID's name, since CSHelpID enforces uniqueness when the
   * class is loaded.
   */
  public static final CSHelpID AutoLayoutDialog         = new CSHelpID("AutoLayoutDialog");

  /** Alarm tab */
  public static final CSHelpID AlarmPane                = new CSHelpID("AlarmPane");
  public static final CSHelpID ConditionsPane           = new CSHelpID("ConditionsPane");
  public static final CSHelpID HistoryPane              = new CSHelpID("HistoryPane");

  /** Circuits tab */
  public static final CSHelpID CircuitCreationWizard    = new CSHelpID("CircuitCreationWizard");
  public static final CSHelpID CircuitsPane             = new CSHelpID("CircuitsPane");
  public static final CSHelpID CcdHoAttrsPane           = new CSHelpID("CcdHoAttrsPane");
  public static final CSHelpID CcdLoAttrsPane           = new CSHelpID("CcdLoAttrsPane");
  public static final CSHelpID CcdVttAttrsPane          = new CSHelpID("CcdVttAttrsPane");
  public static final CSHelpID CcdHoVcatAttrsPane       = new CSHelpID("CcdHoVcatAttrsPane");
  public static final CSHelpID CcdLoVcatAttrsPane       = new CSHelpID("CcdLoVcatAttrsPane");
  public static final CSHelpID CcdLapAttrsPane          = new CSHelpID("CcdLapAttrsPane");
  public static final CSHelpID CcdOCHNCAttrsPane        = new CSHelpID("CcdOCHNCAttrsPane");
  public static final CSHelpID CcdSrcEndpointsPane      = new CSHelpID("CcdSrcEndpointsPane");
  public static final CSHelpID CcdDstEndpointsPane      = new CSHelpID("CcdDstEndpointsPane");
  public static final CSHelpID CcdRoutePane             = new CSHelpID("CcdRoutePane");
  /**
   * This ID takes an extra argument of 1, unlike most IDs in this class.
   */
  public static final CSHelpID CcdConversionCktPane     = new CSHelpID("CcdConversionCktPane", 1);
  public static final CSHelpID CcdVcatRoutePane         = new CSHelpID("CcdVcatRoutePane");
  public static final CSHelpID CcdRouteConstraintPane   = new CSHelpID("CcdRouteConstraintPane");
  public static final CSHelpID CcdLoPane                = new CSHelpID("CcdLoPane");
  public static final CSHelpID CcdVlanPane              = new CSHelpID("CcdVlanPane");
  public static final CSHelpID CcdReviewEditPane        = new CSHelpID("CcdReviewEditPane");
  public static final CSHelpID CcdVcatReviewEditPane    = new CSHelpID("CcdVcatReviewEditPane");
  public static final CSHelpID CircuitsDisabledPane     = new CSHelpID("CircuitsDisabledPane");
  public static final CSHelpID BlsrDriDialog            = new CSHelpID("BlsrDriDialog");
  public static final CSHelpID CircuitFilterGeneralPane = new CSHelpID("CircuitFilterGeneralPane");
  public static final CSHelpID CircuitFilterAdvancedPane= new CSHelpID("CircuitFilterAdvancedPane");
  public static final CSHelpID CedGeneralPane           = new CSHelpID("CedGeneralPane");
  public static final CSHelpID CedMonitorPane           = new CSHelpID("CedMonitorPane");
  public static final CSHelpID CedNodePane              = new CSHelpID("CedNodePane");
  public static final CSHelpID CedUpsrPane              = new CSHelpID("CedUpsrPane");
  public static final CSHelpID CedUpsrPmPane            = new CSHelpID("CedUpsrPmPane");
  public static final CSHelpID CedVlanPane              = new CSHelpID("CedVlanPane");
  public static final CSHelpID CedDropPane              = new CSHelpID("CedDropPane");
  public static final CSHelpID CedCircuitStatePane      = new CSHelpID("CedCircuitStatePane");
  public static final CSHelpID CedVcatMembersPane       = new CSHelpID("CedVcatMembersPane");
  public static final CSHelpID CedMergePane             = new CSHelpID("CedMergePane");
  /**
   * Circuit edit panes use the Ced prefix, while the creation wizard panes above use the Ccd
   * prefix.
   */
  public static final CSHelpID TunnelCircuitsPane       = new CSHelpID("TunnelCircuitsPane");
  // CHI
  public static final CSHelpID DropCreationPane           = new CSHelpID("DropCreationPane");
  /**
   * These overhead circuit edit panes use the OhCed prefix so they stay apart from the plain Ced
   * names above.
   */
  public static final CSHelpID OhCedGeneralPane         = new CSHelpID("OhCedGeneralPane");
  public static final CSHelpID OhCedOwPane              = new CSHelpID("OhCedOwPane");
  public static final CSHelpID OhCedIpTunnelPane        = new CSHelpID("OhCedIpTunnelPane");

  /** Rolls tab */
  public static final CSHelpID RollsPane                = new CSHelpID("RollsPane");
  public static final CSHelpID RollAttrsPane            = new CSHelpID("RollAttrsPane");
  /**
   * The two roll point panes differ only by a trailing digit, so each keeps its own help entry.
   */
  public static final CSHelpID RollPointPane1           = new CSHelpID("RollPointPane1");
  public static final CSHelpID RollPointPane2           = new CSHelpID("RollPointPane2");
  public static final CSHelpID RollEndpointsPane        = new CSHelpID("RollEndpointsPane");
  public static final CSHelpID RollRoutePane            = new CSHelpID("RollRoutePane");
  public static final CSHelpID RollRouteConstraintPane  = new CSHelpID("RollRouteConstraintPane");
  public static final CSHelpID RollReviewEditPane       = new CSHelpID("RollReviewEditPane");
  public static final CSHelpID RollLoPane               = new CSHelpID("RollLoPane");
  /**
   * Like the circuit conversion pane, this ID takes the extra argument of 1.
   */
  public static final CSHelpID RollConversionCktPane    = new CSHelpID("RollConversionCktPane", 1);

  /** Security tab */
  public static final CSHelpID SecurityUsersPane        = new CSHelpID("SecurityUsersPane");
  public static final CSHelpID UserChangeDialog         = new CSHelpID("UserChangeDialog");
  public static final CSHelpID SecurityActivePane       = new CSHelpID("SecurityActivePane");
  public static final CSHelpID SecurityPolicyPane       = new CSHelpID("SecurityPolicyPane");
  public static final CSHelpID SecurityPolicyEditDialog = new CSHelpID("SecurityPolicyEditDialog");

  /** Provisioning tab */
  public static final CSHelpID ProvAlarmsPane           = new CSHelpID("ProvAlarmsPane");
  public static final CSHelpID ProfileLoadDialog        = new CSHelpID("ProfileLoadDialog");
  public static final CSHelpID ProfileStoreDialog       = new CSHelpID("ProfileStoreDialog");

  /** Provisioning protection subtab */
  public static final CSHelpID BlsrRingsPane            = new CSHelpID("BlsrRingsPane");
  /**
   * Ring-related panes are grouped under the protection subtab even though their prefixes differ.
   */
  public static final CSHelpID RcdAttrsPane             = new CSHelpID("RcdAttrsPane");
  public static final CSHelpID RcdCreationPane          = new CSHelpID("RcdCreationPane");
  public static final CSHelpID RcdProtectPortPane       = new CSHelpID("RcdProtectPortPane");
  public static final CSHelpID RudSpanReversionPane     = new CSHelpID("RudSpanReversionPane");
  public static final CSHelpID RedRingProvPane          = new CSHelpID("RedRingProvPane");

  /** CHI Circuits */
  public static final CSHelpID OhCircuitsPane           = new CSHelpID("OhCircuitsPane");
  /**
   * These names add the Oh prefix to the circuit wizard names, so they do not clash with the Ccd
   * entries above.
   */
  public static final CSHelpID OhCcdAttrsPane           = new CSHelpID("OhCcdAttrsPane");
  public static final CSHelpID OhCcdSrcEndpointsPane   = new CSHelpID("OhCcdSrcEndpointsPane");
  public static final CSHelpID OhCcdDstEndpointsPane   = new CSHelpID("OhCcdDstEndpointsPane");

  /* Server Trails */
  public static final CSHelpID VirtualLinkPane          = new CSHelpID("VirtualLinkPane");
  public static final CSHelpID ServerTrailPane          = new CSHelpID("ServerTrailPane");
  public static final CSHelpID StAttrPane               = new CSHelpID("StAttrPane");
  public static final CSHelpID StEndpointPane           = new CSHelpID("StEndpointPane");

  /* Maintaince */
  public static final CSHelpID SoftMaintPane            = new CSHelpID("SoftMaintPane");
  public static final CSHelpID DiagMaintPane            = new CSHelpID("DiagMaintPane");

  /* Preference Settings */
  public static final CSHelpID PrefsGeneralPropertyPane  = new CSHelpID("PrefsGeneralPropertyPane");
  public static final CSHelpID PrefsNodesPropertyPane    = new CSHelpID("PrefsNodesPropertyPane");
  public static final CSHelpID PrefsMapPropertyPane      = new CSHelpID("PrefsMapPropertyPane");
  public static final CSHelpID PrefsFirewallPropertyPane = new CSHelpID("PrefsFirewallPropertyPane");
  public static final CSHelpID PrefsCircuitPropertyPane  = new CSHelpID("PrefsCircuitPropertyPane");
  public static final CSHelpID PrefsJrePropertyPane      = new CSHelpID("PrefsJrePropertyPane");

  // Class "k" Project
  public static final CSHelpID VlanStpPane              = new CSHelpID("VlanStpPane");
  /**
   * This entry is named after a feature, not a pane or dialog, yet it follows the same
   * name-matching rule.
   */
  public static final CSHelpID DetailedLogCollector     = new CSHelpID("DetailedLogCollector");
  public static final CSHelpID AicMaintVWPane           = new CSHelpID("AicMaintVWPane");

  // Class "t" Project
  public static final CSHelpID UpsrToBlsrAttrsPane      = new CSHelpID("UpsrToBlsrAttrsPane");
  public static final CSHelpID UpsrToBlsrCreationPane   = new CSHelpID("UpsrToBlsrCreationPane");
  public static final CSHelpID UpsrToBlsrForceTrafficPane = new CSHelpID("UpsrToBlsrForceTrafficPane");
  public static final CSHelpID UpsrToBlsrConversionPane = new CSHelpID("UpsrToBlsrConversionPane");
  public static final CSHelpID SotTunnelPane         = new CSHelpID("SotTunnelPane");
  /**
   * Any new ID added here must also use a field name that matches its string exactly.
   */
  public static final CSHelpID UpgradeOchncNodePane = new CSHelpID("UpgradeOchncNodePane");
}// End class NetCSHelpConst
