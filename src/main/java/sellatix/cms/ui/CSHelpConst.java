/*
 * Declares the help identifiers for the UI panes and dialogs as public static final CSHelpID
 * fields, on top of whatever CSHelpConstCom supplies. Most fields build a new CSHelpID from a
 * string key, and some pass a second integer of 1 or 2. Others build no object and hold the same
 * reference as an earlier field, so several panes resolve to one help entry. All of these objects
 * are created once, in textual order, when the class is first initialized. After that the fields
 * are only read.
 */
package sellatix.cms.ui;

/**
 * Help IDs for the UI panes.
 */
public class CSHelpConst extends CSHelpConstCom
{	
    /**
     * Static initializers run top to bottom during class initialization, after CSHelpConstCom's
     * own static initialization. This is therefore the first CSHelpID this class constructs, and
     * every alias below can rely on the field it copies already being set.
     */
    public final static CSHelpID Introduction   = new CSHelpID( "Introduction" );
    
    // NodePane help components
    public final static CSHelpID AlarmPane      = new CSHelpID( "AlarmPane" );
    public final static CSHelpID ConditionsPane = new CSHelpID( "ConditionsPane" );
    public final static CSHelpID HistoryPane    = new CSHelpID( "HistoryPane" );
    
    /**
     * In this block each key string is spelled exactly like its field name. CSHelpID receives only
     * the string, so renaming a field leaves its key unchanged, and editing a key leaves the field
     * name unchanged.
     */
    public final static CSHelpID SppGeneralPane           = new CSHelpID("SppGeneralPane");
    public final static CSHelpID SppPowerMonitorPane      = new CSHelpID("SppPowerMonitorPane");
    public final static CSHelpID SppMultishelfConfigPane  = new CSHelpID("SppMultishelfConfigPane");
    public final static CSHelpID NppMultishelfLayoutPane  = new CSHelpID("NppMultishelfLayoutPane");
    public final static CSHelpID ProvSpTreePane           = new CSHelpID("ProvSpTreePane");
    public final static CSHelpID SppNetworkGeneralPane    = new CSHelpID("SppNetworkGeneralPane");
    /**
     * The tabs before the equals sign are only alignment. The key is the quoted literal alone, so
     * whitespace in the source never reaches CSHelpID.
     */
    public final static CSHelpID SppProtectionPane     	  = new CSHelpID("SppProtectionPane");
    public final static CSHelpID PgCreationDialog     	  = new CSHelpID("PgCreationDialog");
    public final static CSHelpID PgEditDialog     		  = new CSHelpID("PgEditDialog");
    public final static CSHelpID StaticRoutePane    	  = new CSHelpID("StaticRoutePane");
    public final static CSHelpID OspfPane    	  		  = new CSHelpID("OspfPane");
    public final static CSHelpID RipPane     	  		  = new CSHelpID("RipPane");
    public final static CSHelpID SppRingPane              = new CSHelpID("SppRingPane");
    public final static CSHelpID SppSecurityPolicyPane    = new CSHelpID("SppSecurityPolicyPane");
    public final static CSHelpID SppSecurityAccessPane    = new CSHelpID("SppSecurityAccessPane");
    public final static CSHelpID SppRadiusServerPane      = new CSHelpID("SppRadiusServerPane");
    public final static CSHelpID SppSecurityConfigPane    = new CSHelpID("SppSecurityConfigPane");
    public final static CSHelpID SppDisclaimerPane        = new CSHelpID("SppDisclaimerPane");
    public final static CSHelpID SppSnmpPane              = new CSHelpID("SppSnmpPane");
  
    public final static CSHelpID SdccTermPane      		  = new CSHelpID("SdccTermPane");
    public final static CSHelpID LdccTermPane      		  = new CSHelpID("LdccTermPane");
    public final static CSHelpID GccTermPane       		  = new CSHelpID("GccTermPane");
    public final static CSHelpID OscTermPane       		  = new CSHelpID("OscTermPane");
    
    public final static CSHelpID LmpGeneralPane   		  = new CSHelpID("LmpGeneralPane");
    public final static CSHelpID LmpCtrlChannelPane  	  = new CSHelpID("LmpCtrlChannelPane");
    /**
     * Each creation, deletion and edit dialog for control channels, TE links and data links has
     * its own key, separate from the pane that lists those items. The dialogs can therefore point
     * to help different from their parent pane.
     */
    public final static CSHelpID LmpCtrlChannelCreationDialog    = new CSHelpID("LmpCtrlChannelCreationDialog");
    public final static CSHelpID LmpCtrlChannelDeletionDialog    = new CSHelpID("LmpCtrlChannelDeletionDialog");
    public final static CSHelpID LmpCtrlChannelEditDialog        = new CSHelpID("LmpCtrlChannelEditDialog");
    public final static CSHelpID LmpTeLinkPane       			 = new CSHelpID("LmpTeLinkPane");
    public final static CSHelpID LmpTeLinkCreationDialog         = new CSHelpID("LmpTeLinkCreationDialog");
    public final static CSHelpID LmpTeLinkDeletionDialog         = new CSHelpID("LmpTeLinkDeletionDialog");
    public final static CSHelpID LmpTeLinkEditDialog             = new CSHelpID("LmpTeLinkEditDialog");
    public final static CSHelpID LmpDataLinkPane          		 = new CSHelpID("LmpDataLinkPane");
    public final static CSHelpID LmpDataLinkCreationDialog       = new CSHelpID("LmpDataLinkCreationDialog");
    public final static CSHelpID LmpDataLinkDeletionDialog       = new CSHelpID("LmpDataLinkDeletionDialog");
    public final static CSHelpID LmpDataLinkEditDialog           = new CSHelpID("LmpDataLinkEditDialog");
    
    public final static CSHelpID SppTimingGeneralPane     = new CSHelpID("SppTimingGeneralPane");    
    public final static CSHelpID SppTimingBitsPane        = new CSHelpID("SppTimingBitsPane");    
    public final static CSHelpID SppProvAlarmsPane        = new CSHelpID("SppProvAlarmsPane");    
    public final static CSHelpID SppDefaultsEditorPane    = new CSHelpID("SppDefaultsEditorPane");    
    public final static CSHelpID ProxyTunnelsPane         = new CSHelpID("ProxyTunnelsPane");
    public final static CSHelpID FirewallTunnelsPane      = new CSHelpID("FirewallTunnelsPane");
    public final static CSHelpID MrPortProvPane           = new CSHelpID("MrPortProvPane");
    
    public final static CSHelpID SppAnsNeUpdatePane = new CSHelpID("SppAnsNeUpdatePane");    
    public final static CSHelpID SppAnsConnPane     = new CSHelpID("SppAnsConnPane");
    
    public final static CSHelpID ProvSpPathPane = new CSHelpID("ProvSpPathPane");
    public final static CSHelpID SppXcPane      = new CSHelpID("SppXcPane");
    /**
     * This is the first field in the file built with the two-argument constructor, here with 1.
     * The integer goes straight to CSHelpID beside the key. Moving a field between the one- and
     * two-argument forms changes what CSHelpID is given for it, even when the key stays the same.
     */
    public final static CSHelpID InternalSubnetPane = new CSHelpID("InternalSubnetPane", 1);
    
    public final static CSHelpID ShelfInventoryPane = new CSHelpID("ShelfInventoryPane");

    public final static CSHelpID SmpDBPane          = new CSHelpID("SmpDBPane");
    public final static CSHelpID MaintSpTreePane    = new CSHelpID("MaintSpTreePane");
    public final static CSHelpID SmpMacAddrPane     = new CSHelpID("SmpMacAddrPane");
    public final static CSHelpID SmpEtherStatsPane  = new CSHelpID("SmpEtherStatsPane");
    public final static CSHelpID SmpProtectionPane  = new CSHelpID("SmpProtectionPane");
    public final static CSHelpID SmpRingPane        = new CSHelpID("SmpRingPane");
    public final static CSHelpID SmpXcCardPane      = new CSHelpID("SmpXcCardPane");
    public final static CSHelpID SmpXcResourcePane  = new CSHelpID("SmpXcResourcePane");
    public final static CSHelpID OhXConnectionPane  = new CSHelpID("OhXConnectionPane");
    public final static CSHelpID SmpDiagnosticPane  = new CSHelpID("SmpDiagnosticPane");
    public final static CSHelpID SmpTimingSourcePane= new CSHelpID("SmpTimingSourcePane");
    public final static CSHelpID SmpTimingReportPane= new CSHelpID("SmpTimingReportPane");
    public final static CSHelpID SmpAuditPane       = new CSHelpID("SmpAuditPane");
    public final static CSHelpID SmpRoutingPane     = new CSHelpID("SmpRoutingPane");
    public final static CSHelpID SmpRipRoutingPane     = new CSHelpID("SmpRipRoutingPane");
    public final static CSHelpID SmpTestAccessPane     = new CSHelpID("SmpTestAccessPane");
    /**
     * No new object is built here. SmpDBPane600 holds the very reference stored in SmpDBPane, so
     * both names yield key "SmpDBPane" and compare equal with ==. This line has to stay below
     * SmpDBPane, because naming a static field by its simple name in an initializer above its
     * declaration is an illegal forward reference, and javac rejects it.
     */
    public final static CSHelpID SmpDBPane600       = SmpDBPane;
    /**
     * As with SmpDBPane600, this field shares the SmpDiagnosticPane object, so both names resolve
     * to key "SmpDiagnosticPane". Contrast EnvAlarmProvPane600 and its neighbours further down,
     * which are separate objects with their own keys ending in 600.
     */
    public final static CSHelpID SmpDiagnosticPane600 = SmpDiagnosticPane;
    
    /**
     * The key does not follow the field name. Code using SmpSoftwarePane passes the key
     * "SoftMaintPane", so a search for the field name will not find the key, and the other way
     * round.
     */
    public final static CSHelpID SmpSoftwarePane = new CSHelpID("SoftMaintPane");
    /**
     * This field is built with the second argument 1, while the Smp fields above it use the
     * one-argument form.
     */
    public final static CSHelpID SmpPreferredCopyPane = new CSHelpID("SmpPreferredCopyPane", 1);
    
    public final static CSHelpID MaintApcPane         = new CSHelpID("MaintApcPane");
    public final static CSHelpID SpanCheckPane        = new CSHelpID("SpanCheckPane");
    public final static CSHelpID SoakMaintenancePane  = new CSHelpID("SoakMaintenancePane");
    
    // TDM
    public final static CSHelpID TdmLineProvPane             = new CSHelpID("TdmLineProvPane");
    public final static CSHelpID TdmPmThresholdsPane         = new CSHelpID("TdmPmThresholdsPane");
    /**
     * TdmSectionPmThresholdsPane, HoPathPmThresholdsPane and TdmLinePmThresholdsPane all hold the
     * TdmPmThresholdsPane object. The STM1E12 and E4 threshold fields further down reuse it too,
     * for nine aliases in all. Changing the key on the line above therefore changes the help for
     * all ten names at once.
     */
    public final static CSHelpID TdmSectionPmThresholdsPane  = TdmPmThresholdsPane;
    public final static CSHelpID HoPathPmThresholdsPane      = TdmPmThresholdsPane;
    public final static CSHelpID TdmLinePmThresholdsPane     = TdmPmThresholdsPane;
    /**
     * The key drops the Tdm prefix that the field name carries, so the field
     * TdmPhysicalAlarmThresholdsPane maps to "PhysicalAlarmThresholdsPane".
     */
    public final static CSHelpID TdmPhysicalAlarmThresholdsPane = new CSHelpID("PhysicalAlarmThresholdsPane");
    public final static CSHelpID TdmHoProvPane               = new CSHelpID("TdmHoProvPane");
    public final static CSHelpID TdmHoMaintenancePane         = new CSHelpID("TdmHoMaintenancePane");
    
    public final static CSHelpID CardProvAlarmsBehaviorPane  = new CSHelpID("CardProvAlarmsBehaviorPane");

    /**
     * The key is "LineMaintenancePane", without the Tdm prefix. Eight later fields alias this
     * object: HdGeLineMaintPane, Ds1, Ds3, Ds3e and Ds3i LineMaintenancePane, FcmrLineMaintPane,
     * ML2LineMaintPane and AsapEtherLineMaintPane. All of them follow any change made here.
     */
    public final static CSHelpID TdmLineMaintenancePane = new CSHelpID("LineMaintenancePane");   
    public final static CSHelpID TdmInfoMaintenancePane= new CSHelpID("TdmInfoMaintenancePane");   
    public final static CSHelpID PathTraceMaintenancePane = new CSHelpID("PathTraceMaintenancePane");   
    /**
     * STM1E12PmPane, further down, holds this same object, so the STM1E12 PM view uses key
     * "TdmPmPane".
     */
    public final static CSHelpID TdmPmPane              = new CSHelpID("TdmPmPane");   
    public final static CSHelpID TdmPhysicalPmThresholdsPane= new CSHelpID("TdmPhysicalPmThresholdsPane");   
    public final static CSHelpID TdmTransceiverPane     = new CSHelpID("TdmTransceiverPane");
 
   
    // Ethernet
    public final static CSHelpID EtherPortProvPane      = new CSHelpID("EtherPortProvPane");
    public final static CSHelpID EtherVlanProvPane      = new CSHelpID("EtherVlanProvPane");
    public final static CSHelpID EtherCardProvPane      = new CSHelpID("EtherCardProvPane");

   // GbE ethernet
    public final static CSHelpID HdGePortProvPane        = new CSHelpID("HdGePortProvPane");
    /**
     * This is an alias, not a new object. The GbE line maintenance pane shares the
     * TdmLineMaintenancePane reference and its key "LineMaintenancePane".
     */
    public final static CSHelpID HdGeLineMaintPane       = TdmLineMaintenancePane;
    
    // L2SC ethernet
    public final static CSHelpID L2scEtherPortInfoPane   = new CSHelpID("L2scEtherPortInfoPane");
    public final static CSHelpID L2scPosPortInfoPane     = new CSHelpID("L2scPosPortInfoPane");
    public final static CSHelpID L2scCardProvPane        = new CSHelpID("L2scCardProvPane");    
    public final static CSHelpID IosPane = new CSHelpID("IosPane");
    
    // DS1/DS3 electrical
    public final static CSHelpID Ec1LineProvPane = new CSHelpID("Ec1LineProvPane", 1);
    public final static CSHelpID Ds1LineProvPane = new CSHelpID("Ds1LineProvPane", 1);
    public final static CSHelpID Ds1LineThresholdsPane = new CSHelpID("Ds1LineThresholdsPane", 1);
    public final static CSHelpID Ds1ElectPathThresholdsPane = new CSHelpID("Ds1ElectPathThresholdsPane", 1);
    public final static CSHelpID ElectPmThresholdsPane = new CSHelpID("ElectPmThresholdsPane", 1);    
    /**
     * This builds a second, separate object that carries the same key, "ElectPmThresholdsPane", as
     * the line above. Unlike an alias, LoPathPmThresholdsPane == ElectPmThresholdsPane is false,
     * because they are two instances, even though each gives CSHelpID the identical string and
     * integer.
     */
    public final static CSHelpID LoPathPmThresholdsPane = new CSHelpID("ElectPmThresholdsPane", 1);    
    public final static CSHelpID Ds1LineMaintenancePane = TdmLineMaintenancePane;
    /**
     * This field is built with the one-argument form, unlike its DS neighbours. E13PmPane and
     * E142PmPane later hold this same reference, so the DS1/DS3, E3 and E1 PM views all share key
     * "Ds123PmPane".
     */
    public final static CSHelpID Ds123PmPane = new CSHelpID("Ds123PmPane");   
    public final static CSHelpID Ds3LineProvPane   = new CSHelpID("Ds3LineProvPane", 1);
    public final static CSHelpID Ds3LineThresholdsPane = new CSHelpID("Ds3LineThresholdsPane", 1);
    public final static CSHelpID Ds3LineMaintenancePane = TdmLineMaintenancePane;
	public final static CSHelpID Ds3eLineProvPane = new CSHelpID("Ds3eLineProvPane", 1);
    public final static CSHelpID Ds3eLineThresholdsPane = new CSHelpID("Ds3eLineThresholdsPane", 1);
    public final static CSHelpID Ds3eElectPathThresholdsPane = new CSHelpID("Ds3eElectPathThresholdsPane", 1);
    public final static CSHelpID Ds3eLineMaintenancePane = TdmLineMaintenancePane;
    
    /**
     * The Ds3i fields use the one-argument constructor, while the Ds3 and Ds3e fields just above
     * pass 1.
     */
    public final static CSHelpID Ds3iLineProvPane   = new CSHelpID("Ds3iLineProvPane");
    public final static CSHelpID Ds3iLineThresholdsPane = new CSHelpID("Ds3iLineThresholdsPane");
    public final static CSHelpID Ds3iElectPathThresholdsPane = new CSHelpID("Ds3iElectPathThresholdsPane");
    /**
     * This field is built with 2, the same value the E3, E1 and STM1E12 port fields use further
     * down.
     */
    public final static CSHelpID E3SdhPmThresholdsPane  = new CSHelpID("E3SdhPmThresholdsPane", 2);
    /**
     * Ds3iPBitThresholdsPane and Ds3iCPBitThresholdsPane each build a new object, but both reuse
     * the key "Ds3iElectPathThresholdsPane". Together with the field two lines up, that gives
     * three distinct instances with one key, which differ under == while carrying the same string.
     */
    public final static CSHelpID Ds3iPBitThresholdsPane = new CSHelpID("Ds3iElectPathThresholdsPane");
    public final static CSHelpID Ds3iCPBitThresholdsPane = new CSHelpID("Ds3iElectPathThresholdsPane");
	public final static CSHelpID Ds3iLineMaintenancePane = TdmLineMaintenancePane;
 
    /**
     * Every field in this Ds3xm block, including the DS3xM-12 fields after the inline comment, is
     * built with 1. Each has its own key, and none of them alias the shared TDM maintenance entry.
     */
    public final static CSHelpID Ds3xmLineProvPane   = new CSHelpID("Ds3xmLineProvPane", 1);
    public final static CSHelpID Ds3xmLineThresholdsPane = new CSHelpID("Ds3xmLineThresholdsPane", 1);
    public final static CSHelpID Ds3xmElectPathThresholdsPane = new CSHelpID("Ds3xmElectPathThresholdsPane",1);
    public final static CSHelpID Ds3xmDs1LineMaintenancePane = new CSHelpID("Ds3xmDs1LineMaintenancePane", 1);
    public final static CSHelpID Ds3xmLineMaintenancePane = new CSHelpID("Ds3xmLineMaintenancePane", 1);
    public final static CSHelpID Ds3xm12BfdlPmPane   = new CSHelpID("Ds3xm12BfdlPmPane", 1);
	// DS3xM-12
    public final static CSHelpID Ds3xm12CardMtcPane   = new CSHelpID("Ds3xm12CardMtcPane", 1);
    public final static CSHelpID Ds3xm12Ds1LineProvPane   = new CSHelpID("Ds3xm12Ds1LineProvPane", 1);
    
    // AIC-I
    public final static CSHelpID AicEnvAlarmProvPane       = new CSHelpID("AicEnvAlarmProvPane");
	public final static CSHelpID AicEnvControlProvPane     = new CSHelpID("AicEnvControlProvPane");
	public final static CSHelpID AicProvOrderwirePane      = new CSHelpID("AicProvOrderwirePane");
	public final static CSHelpID AicOhTermPane             = new CSHelpID("AicOhTermPane");
    public final static CSHelpID AicEnvAlarmMaintPane      = new CSHelpID("AicEnvAlarmMaintPane");
    public final static CSHelpID AicEnvControlMaintPane    = new CSHelpID("AicEnvControlMaintPane");
    
    public final static CSHelpID AiciCardPane = new CSHelpID("AiciCardPane");
	
	// AmpliOTS
	public final static CSHelpID AmpliOTSParametersProvPane  = new CSHelpID("AmpliOTSParametersProvPane");
	public final static CSHelpID AmpliOTSAmpliParametersProvPane  = new CSHelpID("AmpliOTSAmpliParametersProvPane");
	public final static CSHelpID AmpliferInfoPane  = new CSHelpID("AmpliferInfoPane");
	public final static CSHelpID AmpliAlsPane = new CSHelpID("AmpliAlsPane");
	
	//Panels for Amplifier PM
	public final static CSHelpID AmpliOTSPmPane  = new CSHelpID("AmpliOTSPmPane");
	public final static CSHelpID AmpliOTSAmpliPmPane  = new CSHelpID("AmpliOTSAmpliPmPane");
	
	
	//panels for MuxDmux
	public final static CSHelpID MuxDmuxLineThresholdProvPane  = new CSHelpID("MuxDmuxLineThresholdProvPane");
	public final static CSHelpID MuxDmuxAmpliLineThresholdProvPane  = new CSHelpID("MuxDmuxAmpliLineThresholdProvPane");
	public final static CSHelpID MuxDmuxOCHParametersProvPane  = new CSHelpID("MuxDmuxOCHParametersProvPane");
	public final static CSHelpID MuxDmuxOMSParametersProvPane  = new CSHelpID("MuxDmuxOMSParametersProvPane");
	public final static CSHelpID MuxDmuxOTSParametersProvPane  = new CSHelpID("MuxDmuxOTSParametersProvPane");
	public final static CSHelpID MuxDmuxInventoryPane  = new CSHelpID("MuxDmuxInventoryPane");
	//Panels for MuxDmux PM
	public final static CSHelpID MuxDmuxOCHPmPane  = new CSHelpID("MuxDmuxOCHPmPane");
	public final static CSHelpID MuxDmuxOTSPmPane  = new CSHelpID("MuxDmuxOTSPmPane");
	//Panels for MuxDmux thresholds
	public final static CSHelpID MuxDmuxChannelThresholdProvPane  = new CSHelpID("MuxDmuxChannelThresholdProvPane");
	public final static CSHelpID MuxDmuxBandThresholdProvPane  = new CSHelpID("MuxDmuxBandThresholdProvPane");

	public final static CSHelpID MuxDmuxMaintenancePane  = new CSHelpID("MuxDmuxMaintenancePane");
	

	//panels for OADM card
	public final static CSHelpID OadmOCHParametersProvPane  = new CSHelpID("OadmOCHParametersProvPane");
	public final static CSHelpID OadmOMSParametersProvPane  = new CSHelpID("OadmOMSParametersProvPane");
	public final static CSHelpID OadmOTSParametersProvPane  = new CSHelpID("OadmOTSParametersProvPane");
	public final static CSHelpID OadmLineThresholdProvPane  = new CSHelpID("OadmLineThresholdProvPane");
	public final static CSHelpID OadmBandThresholdProvPane  = new CSHelpID("OadmBandThresholdProvPane");
	public final static CSHelpID OadmChannelThresholdProvPane  = new CSHelpID("OadmChannelThresholdProvPane");
	public final static CSHelpID OadmInventoryPane  = new CSHelpID("OadmInventoryPane");
	public final static CSHelpID OadmOTSPmPane  = new CSHelpID("OadmOTSPmPane");
	public final static CSHelpID OadmOMSPmPane  = new CSHelpID("OadmOMSPmPane");
	public final static CSHelpID OadmOCHPmPane  = new CSHelpID("OadmOCHPmPane");
	
	//Osc card
	
	public final static CSHelpID OscmOTSProvPane  = new CSHelpID("OscmOTSProvPane");
	/**
	 * OscmLinePmThresholdsPane, OscmOcSectionPmThresholdsPane and OscmHoPathPmThresholdsPane are
	 * three new objects, all built with key "OscmPmThresholdsPane". No field carries that key's
	 * own name, and the three are not == to one another.
	 */
	public final static CSHelpID OscmLinePmThresholdsPane  = new CSHelpID("OscmPmThresholdsPane");
	public final static CSHelpID OscmOcSectionPmThresholdsPane  = new CSHelpID("OscmPmThresholdsPane");
	public final static CSHelpID OscmHoPathPmThresholdsPane  = new CSHelpID("OscmPmThresholdsPane");
	public final static CSHelpID OscmOcLineProvPane  = new CSHelpID("OscmOcLineProvPane");
    public final static CSHelpID OscmMaintAlsPane = new CSHelpID("OscmMaintAlsPane");

    public final static CSHelpID LoopBackPane = new CSHelpID("LoopBackPane");
    
	public final static CSHelpID OscmOcPmPane = new CSHelpID ("OscmOcPmPane"); 
	public final static CSHelpID OscmOTSPerfPane = new CSHelpID ("OscmOTSPerfPane"); 
	
	// STM1E12 (mostly re-uses the TDM panels)
	
    public final static CSHelpID STM1E12LineProvPane    = TdmLineProvPane;
    public final static CSHelpID STM1E12E4LineProvPane  = TdmLineProvPane;
    /**
     * This is the only object this block builds itself, created with 2.
     */
    public final static CSHelpID STM1E12PortProvPane    = new CSHelpID("STM1E12PortProvPane", 2);
    public final static CSHelpID STM1E12HoProvPane      = TdmHoProvPane;
    public final static CSHelpID STM1E12PathPmThresholdsPane  = TdmPmThresholdsPane;
    public final static CSHelpID STM1E12MSPmThresholdsPane = TdmPmThresholdsPane;
    public final static CSHelpID STM1E12RSPmThresholdsPane = TdmPmThresholdsPane;
    public final static CSHelpID E4MSPmThresholdsPane = TdmPmThresholdsPane;
    public final static CSHelpID E4RSPmThresholdsPane = TdmPmThresholdsPane;
    public final static CSHelpID E4PathPmThresholdsPane = TdmPmThresholdsPane;
    public final static CSHelpID STM1E12PmPane          = TdmPmPane;
     
    // E3
    public final static CSHelpID E3LineProvPane   = new CSHelpID("E3LineProvPane", 2);
    public final static CSHelpID E3LineThresholdsPane = new CSHelpID("E3LineThresholdsPane", 2);
    public final static CSHelpID E3PathThresholdsPane = new CSHelpID("E3PathThresholdsPane", 2);
    public final static CSHelpID E3LineMaintenancePane = new CSHelpID("E3LineMaintenancePane", 2);  
    public final static CSHelpID E13PmPane = Ds123PmPane;
   
    // E1
    public final static CSHelpID E1LineProvPane   = new CSHelpID("E1LineProvPane", 2);
    public final static CSHelpID E1PmThresholdsPane  = new CSHelpID("E1PmThresholdsPane", 2);
    public final static CSHelpID E1PathThresholdsPane  = new CSHelpID("E1PathThresholdsPane", 2);
    public final static CSHelpID E1LineMaintenancePane = new CSHelpID("E1LineMaintenancePane", 2);
    public final static CSHelpID E142PmPane = Ds123PmPane;
    
    // DWDM (generics)    
    public final static CSHelpID DwdmCardProvPane      = new CSHelpID("DwdmCardProvPane");
    
    // DWDM
    public final static CSHelpID DwdmSonetPayloadLineProvPane = new CSHelpID("DwdmSonetPayloadLineProvPane");
    public final static CSHelpID DwdmSectionTraceProvPane = new CSHelpID("DwdmSectionTraceProvPane");
    public final static CSHelpID OpticalThresholdProvPane = new CSHelpID("OpticalThresholdProvPane");
    
    // DWDM G.709 / OTN
    public final static CSHelpID DwdmG709LineProvPane = new CSHelpID("DwdmG709LineProvPane");
    public final static CSHelpID OtnThresholdProvPane = new CSHelpID("OtnThresholdProvPane");
    public final static CSHelpID FECThresholdProvPane = new CSHelpID("FECThresholdProvPane");
    public final static CSHelpID DwdmTTIProvPane       = new CSHelpID("DwdmTTIProvPane");
    public final static CSHelpID NodeSetupWizard      = new CSHelpID("NodeSetupWizard");  
    public final static CSHelpID DwdmLinePane      = new CSHelpID("DwdmLinePane");
    public final static CSHelpID DwdmTrkWlPane  = new CSHelpID("DwdmTrkWlPane");

    public final static CSHelpID DwdmHdgeLineProvPane  = new CSHelpID("DwdmHdgeLineProvPane");
    /**
     * DwdmTdmLinePmThrPane, DwdmTdmSectionPmThrPane and DwdmTdmFEPmThrPane each build a separate
     * object, all with key "DwdmLineThresholdPane", which is not the name of any field. They are
     * equal in key but not under ==.
     */
    public final static CSHelpID DwdmTdmLinePmThrPane  = new CSHelpID("DwdmLineThresholdPane");   
    public final static CSHelpID DwdmTdmSectionPmThrPane = new CSHelpID("DwdmLineThresholdPane");   
    public final static CSHelpID DwdmTdmFEPmThrPane = new CSHelpID("DwdmLineThresholdPane");   
    public final static CSHelpID DwdmLineMaintenancePane = new CSHelpID("DwdmLineMaintenancePane");
    public final static CSHelpID DwdmLineAlsPane  = new CSHelpID("DwdmLineAlsPane"); 
    
    public final static CSHelpID DwdmInfoMaintenancePane = new CSHelpID("DwdmInfoMaintenancePane");
    public final static CSHelpID MaintDwdmPwrMonitoring = new CSHelpID("MaintDwdmPwrMonitoring");
    public final static CSHelpID CardInventoryPane = new CSHelpID("CardInventoryPane");
   
    /**
     * This field has its own key, separate from TdmPmPane, so the DWDM PM view does not share the
     * TDM PM entry.
     */
    public final static CSHelpID DwdmTdmPmPane = new CSHelpID("DwdmTdmPmPane");
    
    // FEC or G709 OTN
    public final static CSHelpID OtnPmPane = new CSHelpID("OtnPmPane");
    public final static CSHelpID FECPmPane = new CSHelpID("FECPmPane");

    
    // FCMR
    public final static CSHelpID FcmrPortProvPane      = new CSHelpID("FcmrPortProvPane");
    public final static CSHelpID FcmrPortDistExtensionPane = new CSHelpID("FcmrPortDistExtensionPane");
    public final static CSHelpID FcmrPortEnhancedFCFiconPane = new CSHelpID("FcmrPortEnhancedFCFiconPane");
    public final static CSHelpID FcmrCardProvPane = new CSHelpID("FcmrCardProvPane");	
	/**
	 * The FCMR line maintenance pane aliases TdmLineMaintenancePane and so uses key
	 * "LineMaintenancePane". This line sits far below the target's declaration, which satisfies
	 * the forward-reference rule.
	 */
	public final static CSHelpID FcmrLineMaintPane = TdmLineMaintenancePane;

    // RMON and optics PM
    public final static CSHelpID RmonPmStatPane = new CSHelpID ("RmonPmStatPane");	
    public final static CSHelpID RmonPmHistPane = new CSHelpID ("RmonPmHistPane");	
    public final static CSHelpID RmonPmUtilPane = new CSHelpID ("RmonPmUtilPane");	
    public final static CSHelpID RmonThresholdPane = new CSHelpID ("RmonThresholdPane");	
    public final static CSHelpID OpticsPmStatPane = new CSHelpID ("OpticsPmStatPane");	
    public final static CSHelpID OpticsPmHistPane = new CSHelpID ("OpticsPmHistPane");	
    
    // L2MA
    public final static CSHelpID ML2MapEtherPortProvPane = new CSHelpID("ML2MapEtherPortProvPane");
    
    public final static CSHelpID ML2PosPortProvPane  = new CSHelpID("ML2PosPortProvPane");
    public final static CSHelpID ML2PosPortUsagePane = new CSHelpID("ML2PosPortUsagePane");
    /**
     * ML2LineMaintPane is another alias of TdmLineMaintenancePane, while the ML2 provisioning and
     * usage fields just above have keys of their own.
     */
    public final static CSHelpID ML2LineMaintPane = TdmLineMaintenancePane;
    
    // L2MA with POS/GigE mix
    public final static CSHelpID ML2MapGigEPortProvPane = new CSHelpID("ML2MapGigEPortProvPane");
    
    // L2MA LX
    public final static CSHelpID ML2LxEtherPortProvPane = new CSHelpID("ML2LxEtherPortProvPane", 1);
    /**
     * The ML2 LX fields pass 1, unlike the earlier ML2 fields, which use the one-argument form.
     */
    public final static CSHelpID ML2LxPosPortProvPane   = new CSHelpID("ML2LxPosPortProvPane", 1);
    
    // ASAP
    public final static CSHelpID AsapEtherPortProvPane = new CSHelpID("AsapEtherPortProvPane", 1);
    public final static CSHelpID AsapPosPortProvPane   = new CSHelpID("AsapPosPortProvPane", 1);
    /**
     * AsapEtherLineMaintPane is the last of the eight TdmLineMaintenancePane aliases. The two ASAP
     * provisioning fields above it are built with 1.
     */
    public final static CSHelpID AsapEtherLineMaintPane = TdmLineMaintenancePane;

    // NMC-XTC
    public final static CSHelpID XtcEnvAlarmProvPane = new CSHelpID("XtcEnvAlarmProvPane", 1);
    public final static CSHelpID XtcEnvControlProvPane = new CSHelpID("XtcEnvControlProvPane", 1);
    public final static CSHelpID XtcEnvAlarmMaintPane = new CSHelpID("XtcEnvAlarmMaintPane", 1);
    public final static CSHelpID XtcEnvControlMaintPane = new CSHelpID("XtcEnvControlMaintPane", 1);
    public final static CSHelpID XtcDs1LineProvPane  = new CSHelpID("XtcDs1LineProvPane", 1);
    public final static CSHelpID XtcDs1LineThresholdsPane = new CSHelpID("XtcDs1LineThresholdsPane", 1);
    public final static CSHelpID XtcDs1ElectPathThresholdsPane
                                = new CSHelpID("XtcDs1ElectPathThresholdsPane", 1);
    public final static CSHelpID XtcDs3LineProvPane = new CSHelpID("XtcDs3LineProvPane", 1);
    public final static CSHelpID XtcDs3LineThresholdsPane = new CSHelpID("XtcDs3LineThresholdsPane", 1);

    // WAN
    public final static CSHelpID WbePortProvPane = new CSHelpID("WbePortProvPane", 1);
    public final static CSHelpID BbePortProvPane = new CSHelpID("BbePortProvPane", 1);
    public final static CSHelpID PpmPortPane = new CSHelpID("PpmPortPane", 1);

    // CTX
    public final static CSHelpID CtxEnvAlarmProvPane = new CSHelpID("CtxEnvAlarmProvPane", 1);
    public final static CSHelpID CtxEnvControlProvPane = new CSHelpID("CtxEnvControlProvPane", 1);
    public final static CSHelpID CtxEnvAlarmMaintPane = new CSHelpID("CtxEnvAlarmMaintPane", 1);
    public final static CSHelpID CtxEnvControlMaintPane = new CSHelpID("CtxEnvControlMaintPane", 1);
    public final static CSHelpID CtxDs1LineProvPane  = new CSHelpID("CtxDs1LineProvPane", 1);
    public final static CSHelpID CtxDs1LineThresholdsPane = new CSHelpID("CtxDs1LineThresholdsPane", 1);
    public final static CSHelpID CtxDs1ElectPathThresholdsPane = new CSHelpID("CtxDs1ElectPathThresholdsPane", 1);
    public final static CSHelpID CtxDs3eLineProvPane = new CSHelpID("CtxDs3eLineProvPane", 1);
    public final static CSHelpID CtxDs3eLineThresholdsPane = new CSHelpID("CtxDs3eLineThresholdsPane", 1);
	public final static CSHelpID CtxDs3eElectPathThresholdsPane = new CSHelpID("CtxDs3eElectPathThresholdsPane", 1);
	
	public final static CSHelpID TdmVtIppmProvPane = new CSHelpID("TdmVtIppmProvPane", 1);

	public final static CSHelpID OrderwireProvPane = new CSHelpID("OrderwireProvPane", 1);

    /**
     * These four fields end in 600 but, unlike SmpDBPane600, they are new objects whose keys also
     * end in 600, each built with 1.
     */
    public final static CSHelpID EnvAlarmProvPane600 = new CSHelpID("EnvAlarmProvPane600", 1);
    public final static CSHelpID EnvControlProvPane600 = new CSHelpID("EnvControlProvPane600", 1);
    public final static CSHelpID EnvAlarmMaintPane600 = new CSHelpID("EnvAlarmMaintPane600", 1);
    public final static CSHelpID EnvControlMaintPane600 = new CSHelpID("EnvControlMaintPane600", 1);

	// CLNP/IS-IS
    public final static CSHelpID OsiMainPane = new CSHelpID ("OsiMainPane");
    public final static CSHelpID OsiTarpConfigPane = new CSHelpID ("OsiTarpConfigPane");
    public final static CSHelpID OsiTarpTDCPane = new CSHelpID ("OsiTarpTDCPane");
    public final static CSHelpID OsiTarpMATPane = new CSHelpID ("OsiTarpMATPane");
    public final static CSHelpID OsiRouterSetupPane = new CSHelpID ("OsiRouterSetupPane");
    public final static CSHelpID OsiRouterSubnetPane = new CSHelpID ("OsiRouterSubnetPane");
    
    // GRE tunnels
    public final static CSHelpID OsiGreTunnelPane = new CSHelpID ("OsiGreTunnelPane");

    // RAN
    public final static CSHelpID RanSvcLineProvPane = new CSHelpID ("RanSvcLineProvPane");

    // CLNP/IS-IS RIBs
    public final static CSHelpID SmpOsiISRIBPane = new CSHelpID ("SmpOsiISRIBPane");
    public final static CSHelpID SmpOsiESRIBPane = new CSHelpID ("SmpOsiESRIBPane");
    public final static CSHelpID SmpOsiTDCPane   = new CSHelpID ("SmpOsiTDCPane");
    
	// DWDMTypeAmpli 
	public final static CSHelpID DwdmTypeAmpliProvPane  = new CSHelpID("DwdmTypeAmpliProvPane");

    //ISC100TE
    public final static CSHelpID MSISC100TEtherPortProvPane = new CSHelpID ("MSISC100TEtherPortProvPane");
    /**
     * This is the last constant. It is built with the one-argument form, like the other ISC100TE
     * field, and adding new IDs below it keeps the textual initialization order for all fields
     * above.
     */
    public final static CSHelpID MSISC100TCardProvPane = new CSHelpID("MSISC100TCardProvPane");
}
