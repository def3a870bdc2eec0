/*
 * Moves default values in both directions between a tree of named defaults nodes and the node's
 * stored defaults, the delegate, and the security, sync, RADIUS and LMP models. On read,
 * handleNode walks the whole tree and each handler loads leaves through initValue or
 * initEnumValue. On apply, only dirty branches are visited, and each handler builds or edits one
 * struct, writes it if any of its leaves was dirty, and then calls makeClean. Routing goes by node
 * name, from the card or top-level name down through fixed levels such as near end/far end and
 * 15min/1day to a leaf helper. Secure mode, LAN access and the IIOP port are not written during
 * the walk; they are parked in pendingApplications and committed by applyPendingApplications once
 * all top-level subtrees are done.
 */
package sellatix.cms.model.nedefaults;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.eQualityLevel;
import sellatix.cms.idl.Common.eReversionMode;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Ds123Media.eDs1Mapping;
import sellatix.cms.idl.Ds123Media.eLineCoding;
import sellatix.cms.idl.Ds123Media.eLineType;
import sellatix.cms.idl.Ds123Media.eSaBit;
import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.idl.Ds123Media.sConfig;
import sellatix.cms.idl.Ds123Media.sNetworkPmPathThresholds;
import sellatix.cms.idl.Ds123Media.sThresholds;
import sellatix.cms.idl.Dwdm.eAisSquelchMode;
import sellatix.cms.idl.Dwdm.eDataRate;
import sellatix.cms.idl.Dwdm.eDwdmFecMode;
import sellatix.cms.idl.Dwdm.eDwdmLineType;
import sellatix.cms.idl.Dwdm.eMappingType;
import sellatix.cms.idl.Dwdm.eMonitorType;
import sellatix.cms.idl.Dwdm.eTermMode;
import sellatix.cms.idl.Dwdm.s8B10BPmThresholds;
import sellatix.cms.idl.Dwdm.sFECPmThresholds;
import sellatix.cms.idl.Dwdm.sLaserThresholds;
import sellatix.cms.idl.Dwdm.sOTNThresholds;
import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.ePortToVtMappingMode;
import sellatix.cms.idl.EtherMedia.eEtherDuplex;
import sellatix.cms.idl.EtherMedia.eEtherSpeed;
import sellatix.cms.idl.EtherMedia.eFlowControlNegotiated;
import sellatix.cms.idl.EtherMedia.ePosFramingType;
import sellatix.cms.idl.EtherMedia.sCE1000EtherLineAdminInfo;
import sellatix.cms.idl.EtherMedia.sML2MapperEtherLineAdminInfo;
import sellatix.cms.idl.EtherMedia.sML2PosPortAdminInfo;
import sellatix.cms.idl.FCMedia.eFCMediaType;
import sellatix.cms.idl.FCMedia.sFCLineAdminInfo;
import sellatix.cms.idl.If.eALSMode;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.idl.If.sLineSyncConfig;
import sellatix.cms.idl.Lmp.sProductConfigAttrs;
import sellatix.cms.idl.Node.eChassisVoltageType;
import sellatix.cms.idl.Node.sPwrMonVoltage;
import sellatix.cms.idl.Security.eAccessMechanism;
import sellatix.cms.idl.Security.eSerialPortId;
import sellatix.cms.idl.SonetMedia.sLineThresholds;
import sellatix.cms.idl.SonetMedia.sPathThresholds;
import sellatix.cms.idl.SonetMedia.sPhysicalThresholds;
import sellatix.cms.idl.SonetMedia.sSectionThresholds;
import sellatix.cms.idl.SonetMedia.sVtThresholds;
import sellatix.cms.idl.SonetTopology.eDetectionGuardTimer;
import sellatix.cms.idl.SonetTopology.eRecoveryGuardTimer;
import sellatix.cms.idl.SonetTopology.eVerifyGuardTimer;
import sellatix.cms.idl.Synchronization.eBits;
import sellatix.cms.idl.Synchronization.eBitsFacility;
import sellatix.cms.idl.Synchronization.eBitsLBO;
import sellatix.cms.idl.Synchronization.eResQualityLevel;
import sellatix.cms.idl.Synchronization.eSsmGen;
import sellatix.cms.idl.Synchronization.eTimingMode;
import sellatix.cms.idl.Synchronization.eTimingSystem;
import sellatix.cms.idl.Synchronization.sBitsConfig;
import sellatix.cms.idl.Synchronization.sSyncConfig;
import sellatix.cms.model.AccessMechanism;
import sellatix.cms.model.AccessState;
import sellatix.cms.model.CtcTimeZone;
import sellatix.cms.model.CtcTimeZoneFactory;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IIpAddr;
import sellatix.cms.model.IIpConfig;
import sellatix.cms.model.ISecureIpConfig;
import sellatix.cms.model.LANAccessMode;
import sellatix.cms.model.LcdIpSetting;
import sellatix.cms.model.LmpModel;
import sellatix.cms.model.NoSuchDefault;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.Operation;
import sellatix.cms.model.ProxyXlator;
import sellatix.cms.model.RadiusServer;
import sellatix.cms.model.RadiusServerModel;
import sellatix.cms.model.RevertiveBehaviorFactory;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.SecurityModel;
import sellatix.cms.model.SecurityPolicy;
import sellatix.cms.model.SynchronizationModel;
import sellatix.util.AbstractHoNum;
import sellatix.util.InetUtil;
import sellatix.util.NetworkMapUtil;
import sellatix.util.SDebug;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Walks the NE defaults tree and copies element values to and from the NeDefaultsModel. init()
 * must run before any other method, because db and neDefaultsModel are only set there.
 *
 * This class applies edited default-value nodes to NeDefaultsModel. Each set method builds a full
 * struct from a list of nodes, writes it only if some node is dirty, and marks the nodes clean
 * only after the write returns.
 *
 * Applies edited node-default tree values to the node and the defaults model. Each leaf is an
 * IDefaultsElement with a dirty flag, and leaves are cleaned once their value has been pushed.
 *
 * Copies NE default values from NeDefaultsModel into defaults-tree nodes, and for the handleX
 * helpers also writes edited nodes back. Each fill method matches nodes by exact, case-sensitive
 * name, turns the matching model field into a string and loads it with initValue. A name the
 * method does not know gets the string "88" and a severe log entry, and the loop goes on to the
 * next node.
 *
 * Allow setting/getting of defaults as a tree
 *
 * Walks defaults node trees per card type. With bSet true it pushes node values into
 * neDefaultsModel; otherwise it loads model defaults into the nodes.
 *
 * Walks a defaults tree by node name and dispatches each level to a handler. When apply is true
 * the set*ToNodeVals helpers are used, otherwise the get*FromNodeVals helpers. Most unrecognised
 * names are logged as severe, but several levels instead fall back to a default value and keep
 * going.
 *
    Default values operate on a logical DefaultsNode level, while the Java methods that set and get the stored values only
    operate on a lower level. Thus, we need a translation that moves between the two levels.
 *
 * Holds the node defaults and moves values between the defaults elements and the node model. With
 * apply false it reads from the model into the elements; with apply true it writes dirty elements
 * back. The circuit and protection handlers only read.
 *
 * Represents the tree structure of node defaults.
 *
 * The entry points are "resetFromNode(...)"
 * and "applyToNode(...)".
 */
public class DefaultsTree
{
    /**
     * Delegate for the node being edited. Handlers reach almost everything through it: the
     * defaults model, platform and feature checks, the security, sync and RADIUS models, IP and
     * secure IP configuration, time zone, and the UPSR settings.
     */
    private NodeModelDelegate nmd;
    /**
     * Child log named "WalkTree". Every handler logs through it, so it has to be set by init
     * before any tree walk and is null again after dispose.
     */
    private SDebug db;
    /**
     * Value handed to setEnforceShellPasswordOff when the shell password leaf is applied as FALSE.
     * It stays null until setPassword is called.
     */
    private String password = null;

    /**
     * Model that holds most per-card and per-node defaults. Almost every set and get helper reads
     * or writes through it. It is set in init and cleared in dispose.
     */
    private NeDefaultsModel neDefaultsModel;

    /**
     * Holds dirty elements whose effect has to wait until the rest of the node tree has been
     * applied. Keys are element names: "LANAccess", "IIOPListenerPort", "SecureModeOn" and
     * "SecureModeLocked". The map is cleared at the start of resetFromNode and at the end of
     * applyPendingApplications.
     */
    private HashMap pendingApplications;

    /**
     * Maps an equipment display name to its eEqType. getEqTypeFromName reads it for every card and
     * port name that is not one of its two fixed names.
     */
    private final HashMap eqTypeNameTypeMap;
    /**
     * Reverse of the name map, from eEqType to display name. getNameFromEqType uses it for log
     * text and for showing pluggable port assignments.
     */
    private final HashMap eqTypeTypeNameMap;

    /**
     * The array index is the level number passed to SecurityPolicy, so the order of the entries
     * matters. Names in the tree are matched against these entries without regard to case. For
     * example, a level node named "provisioning" resolves to level 2.
     */
    private static final String SECURITY_LEVELS[] = { "Retrieve", "Maintenance", "Provisioning", "Superuser" };
    /**
     * The position of each string is the eRecoveryGuardTimer value. Apply looks up the index with
     * findIndex, and read indexes the array with timer.value(), so reordering the entries would
     * shift every stored timer. For example, "0.5" sits at index 3 and becomes from_int(3).
     */
    private static final String RECOVERY_GUARD_TIMERS[] = { "0", "0.05", "0.1", "0.5", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10" };
    /**
     * Two-entry table for eVerifyGuardTimer: "0.5" is value 0 and "1" is value 1. It uses the same
     * position-equals-value rule as the recovery table.
     */
    private static final String VERIFY_GUARD_TIMERS[] = { "0.5", "1" };
    /**
     * Position-indexed table for eDetectionGuardTimer, used in the same way as the recovery table.
     * For example, "2" is index 5.
     */
    private static final String DETECTION_GUARD_TIMERS[] = { "0", "0.05", "0.1", "0.5", "1", "2", "3", "4", "5" };
    private static final short DSN_STS_SIZE = 1;
    private static final double SCALE_FACTOR = -1000.0;

    /**
     * Text shown in place of a value the node cannot support. handleNodeSecureModeConfig writes
     * the same text for data-comm leaves when secure mode is not supported.
     */
    public final static String NOT_SUPPORTED = "(NOT SUPPORTED)";

  /**
   * Only stores the delegate and the two name maps. The log, the model and the pending map stay
   * null until init runs.
   */
  public DefaultsTree( NodeModelDelegate nmd, HashMap eqTypeNameTypeMap, HashMap eqTypeTypeNameMap )
  {
    this.nmd = nmd;
    this.eqTypeNameTypeMap = eqTypeNameTypeMap;
    this.eqTypeTypeNameMap = eqTypeTypeNameMap;
  }

  /**
   * init can run again after dispose, because it fetches the log and the model again and makes a
   * new pending map. The model's own init runs only while isInited reports false.
   */
  public void init()
  {
    db = nmd.getDefaultsManager().getDebug().getChildDebug("WalkTree");
    neDefaultsModel = nmd.getNeDefaultsModel();
    // The model registers the OSI and TARP values the treeless defaults read.
    if ( !neDefaultsModel.isInited())
       neDefaultsModel.init();
    if ( db.isInfoEnabled()) {
       db.info("Effective NeDefaultsModel class is "+neDefaultsModel.getClass().getName()+" from "+nmd.getClass().getName());
    }
    // A new map is made on each init, so anything parked by an earlier, unfinished apply is
    // dropped here.
    pendingApplications = new HashMap();
  }

  /**
   * Releases the per-session state but keeps nmd and the name maps, so init can be called again on
   * the same instance. Until then no handler may run, because db and the model are null.
   */
  public void dispose()
  {
    if ( pendingApplications != null )
    {
       pendingApplications.clear();
       pendingApplications = null;
    }

    neDefaultsModel = null;

    if ( db != null )
    {
      db.dispose();
      db = null;
    }
  }

    /**
     * Returns null before init and after dispose.
     */
    public NeDefaultsModel getNeDefaultsModel() {
      return neDefaultsModel;
    }

  /**
   * Returns the position of name in optionVals, ignoring case, or -1 when it is absent. The
   * protection apply path passes the result straight to an enum's from_int. For example, "1" in
   * RECOVERY_GUARD_TIMERS gives 4.
   */
  private int findIndex( String optionVals[], String name ) {
    for ( int i = 0; i < optionVals.length; i++ ) {
      if ( optionVals[i].equalsIgnoreCase( name ) )
              return( i );
    }
    return( - 1 );
  }

    /**
     * Splits a string in the format HH:MM.
     * It returns an array of 2 Strings making up HH and MM.  It does not error
     * check the size of the the HH or MM.
     */
    private String[] getHoursMins( String str ) {
        // Callers split the text at the first colon and pass both halves to Integer.parseInt. Text
        // with no colon gives {str, null}, and null gives {null, null}. For example, "02:30" gives
        // {"02","30"}.
        String[] outstr = new String[2];
        if ( ( str != null ) && ( str != "" ) ) {
            int colon = str.indexOf( ":" );
            if ( colon < 0 ) { // then we hit end of line or there was no colon
                db.fine( "firstlevel:Hit End of Line....str = " + str );
                outstr[0] = str;
                outstr[1] = null;
            }
            else {
                // Only the first colon splits the text, so "1:2:3" gives "1" and "2:3", and the
                // second half then fails in Integer.parseInt.
                outstr[0] = str.substring( 0, colon );
                outstr[1] = str.substring( colon + 1 );
                db.fine( "firstlevel:outstr0 = " + outstr[0] + " outstr1 = " + outstr[1] );
            }
        } else {
            db.severe("firstlevel:anystring was null or empty");
            outstr[0] = null;
            outstr[1] = null;
            }
        return outstr;
    }

    private String[] getMinsSecs( String str ) {
        // Same split as getHoursMins, but the halves are read as minutes and seconds. For example,
        // "05:30" gives {"05","30"}.
        return ( getHoursMins( str ) );
    }

    private boolean stringToBool( String s ) {
        // Only the exact upper-case "TRUE" counts as true; "true", "yes" and every other string
        // count as false. This matches the "TRUE"/"FALSE" text that boolToString writes, which
        // keeps read and write symmetric.
        return ( s.equals( "TRUE" ) );
    }

    private String boolToString( boolean b ) {
        // Produces the upper-case "TRUE"/"FALSE" text that stringToBool and the literal "TRUE"
        // comparisons elsewhere expect.
        String s = "FALSE";
        if ( b == true ) {
            s = "TRUE";
        }
        return ( s );
    }

    private short stringToSoakTime( String str ) {
         // Turns HH:MM into a count of 15-minute steps: four per hour plus the minutes divided by
         // 15. Integer division drops any remainder, so "02:45" gives 4*2 + 3 = 11, and "01:20"
         // gives 4 + 1 = 5, the same as "01:15". Text without a colon leaves the minutes half
         // null, and Integer.parseInt(null) throws NumberFormatException.
         String[] st = getHoursMins( str );
         short st_short = 0;
         st_short = (short) ( ( 4 * ( Integer.parseInt(st[0]) ) ) + ( Integer.parseInt(st[1]) / 15 ) );
         return ( st_short );
    }

    private String soakTimeToString( short st_short ) {
         // Inverse of stringToSoakTime. Dividing the steps by 4 gives hours, and the remainder
         // times 15 gives minutes, each padded to two digits. For example, 11 gives 2 hours and 45
         // minutes, shown as "02:45", and 0 gives "00:00". From 40 steps on, hours print as two
         // digits without padding, so 48 gives "12:00".
         short sthours = 0;
         short stminutes = 0;
         String sthours_str = "";
         String stminutes_str = "";
         String st_str = "";

         sthours = (short) (st_short / 4 ) ;
         stminutes = (short) ( 15 * ( st_short % 4 ) );
         if (sthours < 10) {
             sthours_str = "0" + String.valueOf(sthours);
         } else {
             sthours_str = String.valueOf(sthours);
         } ;
         if (stminutes < 10) {
             stminutes_str = "0" + String.valueOf(stminutes);
         } else {
             stminutes_str = String.valueOf(stminutes);
         } ;
         st_str = sthours_str + ":" + stminutes_str;
         return ( st_str );
    }

    private String lockoutDurationToString( int totalSeconds ) {
         // Turns seconds into MM:SS, padding each part below 10 with a leading zero. Minutes are
         // never folded into hours, so 125 gives "02:05" and 3600 gives "60:00".
         int minutes = totalSeconds / 60;
         int seconds = totalSeconds % 60;
         String minutes_str;
         String seconds_str;
         String str = "";
         if (minutes < 10) {
             minutes_str = "0" + String.valueOf(minutes);
         } else {
             minutes_str = String.valueOf(minutes);
         } ;
         if (seconds < 10) {
             seconds_str = "0" + String.valueOf(seconds);
         } else {
             seconds_str = String.valueOf(seconds);
         } ;
         str = minutes_str + ":" + seconds_str;
         return ( str );
    }

    private int stringToLockoutDuration( String str ) {
        String[] ms = getMinsSecs( str );
        // Inverse of lockoutDurationToString. For example, "02:05" gives 2*60 + 5 = 125 seconds.
        // Both halves must be present and numeric.
        return ( ( Integer.parseInt(ms[0]) * 60 ) + Integer.parseInt(ms[1]) );

    }

    private int stringToIdleUserTimeout( String str ) {
        String[] hm = getHoursMins( str );
        // Turns HH:MM into total minutes. For example, "01:30" gives 90 and "00:15" gives 15.
        return ( ( Integer.parseInt(hm[0]) * 60 ) + Integer.parseInt(hm[1]) );
    }

    private String idleUserTimeoutToString( int totalminutes ) {
        // Turns minutes into HH:MM, padding each part to two digits. For example, 90 gives
        // "01:30", 600 gives "10:00" and 5 gives "00:05".
        int hours = totalminutes / 60;
        int minutes = totalminutes % 60;
        String hours_str = "";
        String minutes_str = "";
        String str = "";
        if ( hours < 10 ) {
            hours_str = "0" + String.valueOf( hours );
        } else {
            hours_str = String.valueOf( hours );
        } ;
        if ( minutes < 10 ) {
            minutes_str = "0" + String.valueOf( minutes );
        } else {
            minutes_str = String.valueOf( minutes );
        } ;
        str = hours_str + ":" + minutes_str;
        return ( str );
    }

    private void makeClean( IDefaultsNode[] sibs ) {
        // Cleans only the entries that are IDefaultsElement; intermediate nodes in the array are
        // passed over. A null array is accepted, so callers can pass the children of any level.
        if (sibs != null) {
            for ( int i = 0; i < sibs.length; i++ ) {
                if ( sibs[ i ] instanceof IDefaultsElement )
                    ( (IDefaultsElement) sibs[ i ] ).makeClean();
            }
        }
    }

    /**
     * Reads or writes the line sync settings of one card/port pair as a single struct. Callers
     * collect the sync leaves (SyncMsgIn, SendDoNotUse, AdminSSMIn and Send<FF>DoNotUse) from
     * their config level and pass them here together, so one get and one set call covers them all.
     * With modDefaults true the element values are copied into the struct; with false the struct
     * is loaded into the elements.
     */
    private void handleLineSyncConfig( eEqType eqCard, eEqType eqLine,
            IDefaultsNode[] sibs, boolean modDefaults )
            throws Exception {
        // use 455 var to determine timing system
        eTimingSystem ts = eTimingSystem.SONET_TIMING;
        // The timing system is part of the model key: SDH when the platform reports is455, SONET
        // otherwise. The get and the set below use the same ts, so the struct is written back
        // under the key it was read from.
        if ( nmd.getPlatform().is455() )
            ts = eTimingSystem.SDH_TIMING;

        // An empty array is normal for config levels that have no sync leaves; it only produces an
        // info log naming the card and port.
        if ( sibs != null && sibs.length > 0 ) {
        	db.fine("handleLineSyncConfig(): with "+sibs.length);
            sLineSyncConfig lsc = neDefaultsModel.getDefLineSyncConfig(eqCard, eqLine, ts);

            boolean dirty = false;
            for ( int i = 0; i < sibs.length; i++ ) {
                IDefaultsElement elem = (IDefaultsElement) sibs[i];
                String n = elem.getName();
                String v = elem.getValue();
                db.fine("handleLineSyncConfig: processing "+n);
                // dirty is gathered from every element, including ones whose name is not
                // recognised, but it only matters in the write branch after the loop.
                dirty |= elem.isDirty();
                if ( n.equals("SyncMsgIn") ) {
                    // SyncMsgIn is an enumerated element: enum value 1 means true and any other
                    // value false. On read, true loads 1 and false loads 0.
                    if ( modDefaults )
                        lsc.syncMessageIn = elem.getEnumValue() == 1;
                    else
                        elem.initEnumValue(lsc.syncMessageIn ? 1 : 0);
                } else if ( n.equals("SendDoNotUse") ) {
                    if ( modDefaults )
                        lsc.sendDoNotUse = stringToBool(v);
                    else
                        elem.initValue( boolToString(lsc.sendDoNotUse) );
                } else if ( n.equals("AdminSSMIn") ) {
                    // The admin SSM is entered as quality-level text such as "PRS" or "ST3".
                    // getQualityLevel and getStringFromQualityLevel convert it, and unknown text
                    // becomes PRS.
                    if ( modDefaults )
                        lsc.adminSSM = getQualityLevel(v);
                    else
                        elem.initValue(getStringFromQualityLevel(lsc.adminSSM));
                } else if ( n.equals("Send<FF>DoNotUse") ) {
                    if ( modDefaults )
                        lsc.sendDoNotUseFF = stringToBool(v);
                    else
                        elem.initValue( boolToString(lsc.sendDoNotUseFF) );
                } else {
                	db.severe("handleLineSyncConfig: unknown name: "+n);
                }
            }
            // Each recognised element overwrites its own field, so the struct written here
            // combines the edited values with the values just read for fields that have no element
            // in this array. The elements are cleaned only after the set call returns.
            if ( modDefaults && dirty ) {
                neDefaultsModel.setDefLineSyncConfig(eqCard, eqLine, ts, lsc);
                makeClean(sibs);
            }
        } else {
        	db.info("No line sync config on " + getNameFromEqType(eqCard) + " "
                    + getNameFromEqType(eqLine));
        }
    }

    private void setDsnConfigToNodeVals(eEqType eqCard, eEqType eqLine,
            IDefaultsNode[] sibs) throws Exception {
        // Starts from the current defaults, so config fields with no element in the array keep
        // their stored values.
        sConfig tempDSNConfig = neDefaultsModel.getDefConfig(eqCard, eqLine);
        boolean dirty = false;
        // Only the four recognised names contribute to dirty; an unknown name is logged and cannot
        // cause a write on its own.
        for (int i = 0; i < sibs.length; i++) {
            IDefaultsElement elem = (IDefaultsElement) sibs[i];
            String n = elem.getName();
            String v = elem.getValue();
            if (n.equals("LineType")) {
                dirty |= elem.isDirty();
                tempDSNConfig.lineType = eLineType.from_int(elem.getEnumValue());

            } else if (n.equals("LineCoding")) {
                dirty |= elem.isDirty();
                // Line coding is matched by its display text. Any text other than B8ZS, AMI or
                // HDB3 is stored as B3ZS, which is also the read path's fallback text.
                if ( v.equals("B8ZS") ) {
                    tempDSNConfig.lineCoding = eLineCoding.B8ZS;
                } else if ( v.equals("AMI") ) {
                    tempDSNConfig.lineCoding = eLineCoding.AMI;
                } else if ( v.equals("HDB3") ) {
                    tempDSNConfig.lineCoding = eLineCoding.HDB3;
                } else {
                    tempDSNConfig.lineCoding = eLineCoding.B3ZS;
                }

            } else if (n.equals("LineLength")) {
                dirty |= elem.isDirty();
                // Line length and the FDL mode mask store the element's enum value directly as
                // their numeric field, with no range conversion.
                tempDSNConfig.lineLength = elem.getEnumValue();

            } else if (n.equals("FdlMode")) {
                dirty |= elem.isDirty();
                tempDSNConfig.fdlModeMask = elem.getEnumValue();
            } else {
                db.severe("setDsnConfigToNodeValues: Unknown config value " + n);
            }
        }
        if (dirty) {
            neDefaultsModel.setDefConfig(eqCard, eqLine, tempDSNConfig);
            makeClean(sibs);
        }
    }

    private void setDsnPmToNodeVals(eEqType eqCard, eEqType eqLine,
            IDefaultsNode[] sibs, String eqFile, boolean bln2Days,
            eThresholdType tt) throws Exception {

        // Starts from all-zero structs instead of the current defaults. When the set call runs,
        // every threshold field with no matching element in the table is therefore written as
        // zero.
        sThresholds ts = new sThresholds((short) 0, (short) 0, (short) 0,
                (short) 0, (short) 0, (short) 0, (short) 0, (short) 0,
                (short) 0, 0, 0, (short) 0, (short) 0);

        sNetworkPmPathThresholds np = new sNetworkPmPathThresholds(0, 0, 0, 0,
                0, 0);

        boolean dirty = false;
        for (int i = 0; i < sibs.length; i++) {
            IDefaultsElement elem = (IDefaultsElement) sibs[i];
            String n = elem.getName();
            // Each element value is parsed as an integer before its name is checked, so a
            // non-numeric value throws NumberFormatException and stops the whole table.
            Integer I = new Integer(elem.getValue());
            int Intvalue = I.intValue();
            dirty |= elem.isDirty();

            // The variants with CP or P suffixes, and EB, write the same field as the plain name.
            // A table therefore only needs one name from each family.
            if (n.equals("CV") || n.equals("CVCP") || n.equals("CVP") || n.equals("EB")) {
                ts.cv = Intvalue;
            } else if (n.equals("ES") || n.equals("ESCP") || n.equals("ESP")) {
                ts.es = Intvalue;
            } else if (n.equals("SES") || n.equals("SESCP") || n.equals("SESP")) {
                ts.ses = Intvalue;
            } else if (n.equals("UAS") || n.equals("UASCP") || n.equals("UASP")) {
                ts.uas = Intvalue;
            } else if (n.equals("AISS") || n.equals("AISSP")) {
                ts.ais = Intvalue;
            } else if (n.equals("SAS") || n.equals("SASCP") || n.equals("SASP")) {
                ts.sas = Intvalue;
            } else if (n.equals("LOSS")) {
                ts.loss = Intvalue;
            } else if (n.equals("BBE")) {
                ts.bbe = Intvalue;
            } else if (n.equals("CSS")) {
                ts.css = Intvalue;
            } else if (n.equals("ESA")) {
                ts.esa = Intvalue;
            } else if (n.equals("ESB")) {
            	ts.esb = Intvalue;
            } else if (n.equals("SEFS")) {
            	ts.sefs = Intvalue;
            } else if (n.equals("FC")) {
            	ts.fc = Intvalue;
            } else if (n.equals("ESNE")) {
                // The NE and FE names fill the separate network path struct, which is written only
                // when eqFile is ds1network.
                np.esne = Intvalue;
            } else if (n.equals("SESNE")) {
                np.sesne = Intvalue;
            } else if (n.equals("UASNE")) {
                np.uasne = Intvalue;
            } else if (n.equals("ESFE")) {
                np.esfe = Intvalue;
            } else if (n.equals("SESFE")) {
                np.sesfe = Intvalue;
            } else if (n.equals("UASFE")) {
                np.uasfe = Intvalue;
            } else {
                db.severe("setDsnPmToNodeVals: Unknown "+n+" pm parm.");
            }
        }
        db.info("setDsnPmToNodeVals(): dirty? "+dirty);
        if (dirty) {
            // eqFile picks the model setter. line and ms write line PM thresholds, path and the
            // listed pbitpath cards write path thresholds, cpbitpath writes C-bit thresholds,
            // ds1path and DS3XM pbitpath update one half of a pair, and ds1network writes the
            // network struct.
            if (eqFile.equals("line") || eqFile.equals("ms")) {
                neDefaultsModel.setDefPmThr (eqCard, eqLine, bln2Days, tt, ts);
            } else if (eqFile.equals("path")) {
                neDefaultsModel.setDefPmPathThr (eqCard, eqLine, bln2Days, tt, ts);
            } else if (eqFile.equals("pbitpath")) {
                // For pbitpath, the plain DS3 cards, and CTX and combo cards when the port is DS3,
                // use the common path setter. DS3XM cards use the pair-based setter instead.
                if ((eqCard == eEqType.DS3E_LINE_CARD)
                        || (eqCard == eEqType.DS3I_LINE_CARD)
                        || (eqCard == eEqType.DS3_EC1_48_LINE_CARD)
                        || ( (eqCard == eEqType.CTX_CARD) && (eqLine == eEqType.DS3 ) )
                        || ( (eqCard == eEqType.DS1_28_DS3_EC1_3_LINE_CARD) && (eqLine == eEqType.DS3 ) )
                        || ( (eqCard == eEqType.DS1_84_DS3_EC1_3_LINE_CARD) && (eqLine == eEqType.DS3 ) )
                        || ( (eqCard == eEqType.DS3_EC1_6_LINE_CARD) && (eqLine == eEqType.DS3 ) ) ) {
                    neDefaultsModel.setDefPmPathThr (eqCard, eqLine, bln2Days, tt, ts);
                } else if ( (eqCard == eEqType.DS3XM_LINE_CARD) || (eqCard == eEqType.DS3XM12_LINE_CARD )) {
                    // Read-modify-write on the DS3XM pair: index 0 is kept and only index 1 is
                    // replaced with the new table.
                    sThresholds[] stp = neDefaultsModel.getDefDs3xmPmPathThr(eqCard, eqLine, bln2Days, tt);
                    stp[1] = ts;
                    neDefaultsModel.setDefDs3xmPmPathThr(eqCard, eqLine, bln2Days, tt, stp[0], stp[1]);
                } else {
                    db.severe("setDsnPmToNodeVals(): unhandled card " + eqCard.value() );
                }
            } else if (eqFile.equals("cpbitpath")) {
                neDefaultsModel.setDefPmCPBitThr(eqCard, eqLine, bln2Days, tt, ts);
            } else if (eqFile.equals("ds1path")) {
                // The ds1path table is the other half of the same DS3XM pair: index 0 is replaced
                // and index 1 is kept.
                sThresholds[] stp = neDefaultsModel.getDefDs3xmPmPathThr (eqCard, eqLine, bln2Days, tt);
                stp[0] = ts;
                neDefaultsModel.setDefDs3xmPmPathThr (eqCard, eqLine, bln2Days, tt, stp[0], stp[1]);
            } else if (eqFile.equals("ds1network")) {
                neDefaultsModel.setDefNetworkPmPathThr (eqCard, tt, np);
            } else {
                db.severe("setDsnPmToNodeVals(): unknown name " + eqFile);
            }
            makeClean(sibs);
        }
    }

    /**
     * Shared by the three setLinePmToNodeVals overloads. It fills a zeroed sLineThresholds from
     * the element names and returns null when no element was dirty, so the caller can skip the
     * model write. Every value must parse as an int.
     */
    private sLineThresholds helpSetLinePmToNodeVals(IDefaultsNode[] sibs)
            throws Exception {
        sLineThresholds lt = new sLineThresholds(0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        boolean dirty = false;
        for (int i = 0; i < sibs.length; i++) {
            IDefaultsElement elem = (IDefaultsElement) sibs[i];
            Integer I = new Integer(elem.getValue());
            int Intvalue = I.intValue();
            dirty |= elem.isDirty();
            // CV and EB share the cv field. The PSC and PSD names with -W, -S and -R suffixes each
            // have their own field (pscw, psdw, pscs, psds, pscr, psdr).
            if (elem.getName().equals("CV") || elem.getName().equals("EB")) {
                lt.cv = Intvalue;
            } else if (elem.getName().equals("ES")) {
                lt.es = Intvalue;
            } else if (elem.getName().equals("SES")) {
                lt.ses = Intvalue;
            } else if (elem.getName().equals("UAS")) {
                lt.uas = Intvalue;
            } else if (elem.getName().equals("FC")) {
                lt.fc = Intvalue;
            } else if (elem.getName().equals("PSC")) {
                lt.psc = Intvalue;
            } else if (elem.getName().equals("PSD")) {
                lt.psd = Intvalue;
            } else if (elem.getName().equals("PSC-W")) {
                lt.pscw = Intvalue;
            } else if (elem.getName().equals("PSD-W")) {
                lt.psdw = Intvalue;
            } else if (elem.getName().equals("PSC-S")) {
                lt.pscs = Intvalue;
            } else if (elem.getName().equals("PSD-S")) {
                lt.psds = Intvalue;
            } else if (elem.getName().equals("PSC-R")) {
                lt.pscr = Intvalue;
            } else if (elem.getName().equals("PSD-R")) {
                lt.psdr = Intvalue;
            } else if (elem.getName().equals("BBE")) {
                lt.bbe = Intvalue;
            } else {
                db.severe("helpSetLinePmToNodeVals: Unknown line pm parm "
                        + elem.getName());
            }
        }
        if (!dirty)
            lt = null;
        return lt;
    }

    private void setLinePmToNodeVals(eEqType eqCard, eEqType eqLine,
            IDefaultsNode[] sibs, boolean b, eIntervalType intType)
            throws Exception {
        // Card/port variant: writes the thresholds keyed by equipment, end and interval, then
        // cleans the table's elements.
        sLineThresholds lt = helpSetLinePmToNodeVals( sibs );
        if ( lt != null ) {
            neDefaultsModel.setDefLineThr(eqCard, eqLine, b, intType, lt);
            makeClean(sibs);
        }
    }

    private void setLinePmToNodeVals(eEqType eqCard, eEqType eqLine,
            eDataRate dataRate, IDefaultsNode[] sibs, boolean b,
            eIntervalType intType) throws Exception {
        // Data-rate variant, used by DWDM cards whose PM tree is organised by rate. The rate is an
        // extra model key.
        sLineThresholds lt = helpSetLinePmToNodeVals( sibs );
        if ( lt != null )
            neDefaultsModel.setDefLineThr(eqCard, eqLine, dataRate, b, intType, lt);
    }

    private void setLinePmToNodeVals(eEqType eqCard, eEqType eqLine, eDwdmLineType ln_type,
	                    IDefaultsNode[] sibs, boolean b, eIntervalType intType) throws Exception {
        // Line-type variant, used by DWDM cards whose PM tree is organised by client or trunk. The
        // line type is an extra model key.
        sLineThresholds lt = helpSetLinePmToNodeVals( sibs );
        if ( lt != null )
            neDefaultsModel.setDefLineThr(eqCard, eqLine, ln_type, b, intType, lt);
    }

    private sSectionThresholds helpSetSectionPmToNodeVals( IDefaultsNode[] sibs )
            throws Exception {
        // Same pattern as the line helper, but with the section counters CV/EB, ES, SES, SEFS, UAS
        // and BBE. It returns null when nothing was dirty.
        sSectionThresholds st = new sSectionThresholds(0, 0, 0, 0, 0, 0);
        boolean dirty = false;
        for (int i = 0; i < sibs.length; i++) {
            IDefaultsElement elem = (IDefaultsElement) sibs[i];
            String v = elem.getValue();
            dirty |= elem.isDirty();
            if (elem.getName().equals( "CV" ) || elem.getName().equals( "EB" ) ) {
                Integer I = new Integer(v);
                st.cv = I.intValue();
            } else if (elem.getName().equals( "ES" ) ) {
                Integer I = new Integer(v);
                st.es = I.intValue();
            } else if (elem.getName().equals( "SES" ) ) {
                Integer I = new Integer(v);
                st.ses = I.intValue();
            } else if (elem.getName().equals( "SEFS" ) ) {
                Integer I = new Integer(v);
                st.sefs = I.intValue();
            } else if (elem.getName().equals( "UAS" ) ) {
                Integer I = new Integer(v);
                st.uas = I.intValue();
            } else if (elem.getName().equals( "BBE" ) ) {
                Integer I = new Integer(v);
                st.bbe = I.intValue();
            } else {
                db.severe("setSectionPmToNodeVals: Unknown line pm parm "
                        + elem.getName());
            }
        }
        if (!dirty)
            st = null;
        return st;
    }

    private void setSectionPmToNodeVals(eEqType eqCard, eEqType eqLine,
            IDefaultsNode[] sibs, boolean b, eIntervalType intType)
            throws Exception {
        // Card/port section variant; it cleans the elements only after a successful write.
        sSectionThresholds st = helpSetSectionPmToNodeVals(sibs);
        if (st != null) {
            neDefaultsModel.setDefSectionThr(eqCard, eqLine, b, intType, st);
            makeClean(sibs);
        }
    }

    private void setSectionPmToNodeVals(eEqType eqCard, eEqType eqLine,
            eDataRate dataRate, IDefaultsNode[] sibs, boolean b,
            eIntervalType intType) throws Exception {
        // Data-rate section variant, keyed like its line counterpart.
        sSectionThresholds st = helpSetSectionPmToNodeVals(sibs);
        if (st != null) {
            neDefaultsModel.setDefSectionThr(eqCard, eqLine, dataRate, b, intType, st);
            makeClean(sibs);
        }
    }

    private void setSectionPmToNodeVals(eEqType eqCard, eEqType eqLine,
            eDwdmLineType ln_type, IDefaultsNode[] sibs, boolean b,
            eIntervalType intType) throws Exception {
        // Line-type section variant, keyed like its line counterpart.
        sSectionThresholds st = helpSetSectionPmToNodeVals(sibs);
        if (st != null) {
            neDefaultsModel.setDefSectionThr(eqCard, eqLine, ln_type, b, intType, st);
            makeClean(sibs);
        }
    }


    /**
     * The counters are parsed with Long.parseLong and written into a zeroed struct, so any counter
     * with no element in the table is written as zero. The interval is the only period key; 8B10B
     * has no near/far split here.
     */
    private void set8B10BPmToNodeVals(eEqType eqType, eEqType subEqType, eDataRate dataRate, IDefaultsNode[] nodes, eIntervalType intervalType) throws Exception {
        boolean isDifferent = false;

        // copy the components
        s8B10BPmThresholds threshes = new s8B10BPmThresholds(0, 0, 0, 0, 0, 0);
        for (int i = 0; i < nodes.length; i++) {
            IDefaultsElement node = (IDefaultsElement) nodes[i];
            String value = node.getValue();
            isDifferent |= node.isDirty();

            if (node.getName().equals("validPackets")) {
                threshes.validPkts = Long.parseLong(value);
            } else if (node.getName().equals("invalidPackets")) {
                threshes.invalidPkts = Long.parseLong(value);
            } else if (node.getName().equals("codeGroupViolations")) {
                threshes.codeViol = Long.parseLong(value);
            } else if (node.getName().equals("idleOrderedSets")) {
                threshes.idleSets = Long.parseLong(value);
            } else if (node.getName().equals("nonIdleOrderedSets")) {
                threshes.nonIdleSets = Long.parseLong(value);
            } else if (node.getName().equals("dataCodeGroups")) {
                threshes.dataSets = Long.parseLong(value);
            } else
                db.severe("set8B10BPmToNodeVals: Unknown line pm parm " + node.getName());
        }

        if (isDifferent) {
            neDefaultsModel.setDef8B10BPmThr(eqType, subEqType, dataRate, intervalType, threshes);
            //make node clean
            makeClean(nodes);
        }
    }

    /**
     * VT path thresholds keyed by near or far end and interval. The struct starts zeroed, and each
     * value must parse as an int.
     */
    private void setVtPathPmToNodeVals(eEqType eqType, eEqType subEqType, IDefaultsNode[] nodes, boolean isNear, eIntervalType intervalType) throws Exception {
        boolean isDifferent = false;

        // copy the components
        sVtThresholds thresholds = new sVtThresholds(0, 0, 0, 0, 0, 0);
        for (int i = 0; i < nodes.length; i++) {
            IDefaultsElement node = (IDefaultsElement) nodes[i];
            int value = Integer.parseInt(node.getValue());
            isDifferent |= node.isDirty();

            if (node.getName().equals("CV") || node.getName().equals("EB")) {
                thresholds.cv = value;
            } else if (node.getName().equals("ES")) {
                thresholds.es = value;
            } else if (node.getName().equals("SES")) {
                thresholds.ses = value;
            } else if (node.getName().equals("UAS")) {
                thresholds.uas = value;
            } else if (node.getName().equals("FC")) {
                thresholds.fc = value;
            } else if (node.getName().equals("BBE")) {
                thresholds.bbe = value;
            } else
                db.severe("setVtPathPmToNodeVals: Unknown vt pm parm " + node.getName());
        }

        if (isDifferent) {
            neDefaultsModel.setDefVtThr(eqType, subEqType, isNear, intervalType, thresholds);
            //make node clean
            makeClean(nodes);
        }
    }

    /**
     * stsType is passed through as the concatenation-size key. helpHandleOCnPm supplies 1, 3 or 12
     * from the level name, and helpHandleDsnPm always supplies 1.
     */
    private void setStsPathPmToNodeVals(eEqType eqType, eEqType subEqType, short stsType, IDefaultsNode[] nodes, boolean isNear, eIntervalType intervalType) throws Exception {
        boolean isDifferent = false;

        // copy the components
        sPathThresholds thresholds = new sPathThresholds(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        for (int i = 0; i < nodes.length; i++) {
            db.fine("setStsPathPmToNodeVals() " + nodes[i].getFullName());
            IDefaultsElement node = (IDefaultsElement) nodes[i];
            int value = Integer.parseInt(node.getValue());
            isDifferent |= node.isDirty();

            if (node.getName().equals("CV") || node.getName().equals("EB")) {
                thresholds.cv = value;
            } else if (node.getName().equals("ES")) {
                thresholds.es = value;
            } else if (node.getName().equals("SES")) {
                thresholds.ses = value;
            } else if (node.getName().equals("UAS")) {
                thresholds.uas = value;
            } else if (node.getName().equals("FC")) {
                thresholds.fc = value;
            } else if (node.getName().equals("BBE")) {
                thresholds.bbe = value;
            } else if (node.getName().equals("PPJC-PDET")) {
                thresholds.pjpIn = value;
            } else if (node.getName().equals("PPJC-PGEN")) {
                thresholds.pjpOut = value;
            } else if (node.getName().equals("NPJC-PDET")) {
                thresholds.pjnIn = value;
            } else if (node.getName().equals("NPJC-PGEN")) {
                thresholds.pjnOut = value;
            } else if (node.getName().equals("PJCDIFF")) {
                thresholds.pjDiff = value;
            } else if (node.getName().equals("PJCS-PGEN")) {
                thresholds.pjOutSec = value;
            } else if (node.getName().equals("PJCS-PDET")) {
                thresholds.pjInSec = value;
            } else
                db.severe("setStsPathPmToNodeVals: Unknown sts pm parm " + node.getName());
        }

        if (isDifferent) {
            neDefaultsModel.setDefPathThrCmn(eqType, subEqType, stsType, isNear, intervalType, thresholds);
            //make node clean
            makeClean(nodes);
        }
    }

    /**
     * OTN thresholds are also keyed by monitor type, which handleDwdmOtnThresholds sets to path
     * for the pm level and to section otherwise.
     */
    private void setOtnPmToNodeVals(eEqType eqType, eEqType subEqType, IDefaultsNode[] nodes, boolean isNear, eIntervalType intervalType, eMonitorType mon_typ) throws Exception {
        boolean isDifferent = false;

        // copy the components
        sOTNThresholds thresholds = new sOTNThresholds(0, 0, 0, 0, 0);
        for (int i = 0; i < nodes.length; i++) {
            IDefaultsElement node = (IDefaultsElement) nodes[i];
            int value = Integer.parseInt(node.getValue());
            isDifferent |= node.isDirty();

            if (node.getName().equals("ES")) {
                thresholds.es = value;
            } else if (node.getName().equals("SES")) {
                thresholds.ses = value;
            } else if (node.getName().equals("UAS")) {
                thresholds.uas = value;
            } else if (node.getName().equals("FC")) {
                thresholds.fc = value;
            } else if (node.getName().equals("BBE")) {
                thresholds.bbe = value;
            } else
                db.severe("setOtnPmToNodeVals: Unknown otn pm parm " + node.getName() + " " + node.getValue());
        }

        if (isDifferent) {
            neDefaultsModel.setDefOtnThr(eqType, subEqType, isNear, intervalType, mon_typ, thresholds);
            //make node clean
            makeClean(nodes);
        }
    }

    /**
     * FEC thresholds are keyed by interval and FEC mode, not by end. Both counters are parsed as
     * long.
     */
    private void setFecPmToNodeVals(eEqType eqType, eEqType subEqType, eIntervalType intervalType, eDwdmFecMode fecMode, IDefaultsNode[] nodes) throws Exception {
        boolean isDifferent = false;

        // copy the components
        sFECPmThresholds thresholds = new sFECPmThresholds(0, 0, 0, 0, 0);
        for (int i = 0; i < nodes.length; i++) {
            IDefaultsElement node = (IDefaultsElement) nodes[i];
            String value = node.getValue();
            isDifferent |= node.isDirty();

            if (node.getName().equals("BitErrorsCorrected")) {
                thresholds.bitErrCor = Long.parseLong(value);
            } else if (node.getName().equals("UncorrectableWords")) {
                thresholds.uncorWords = Long.parseLong(value);
            } else
                db.severe("setFecPmToNodeVals: Unknown fec pm parm " + node.getName());
        }

        if (isDifferent) {
            neDefaultsModel.setDefFecThr(eqType, subEqType, intervalType, fecMode, thresholds);
            //make node clean
            makeClean(nodes);
        }
    }

    /**
     * Helper fn; does drudgery
     * Assumes that only "adjustable" thresholds appear in the table
     * Returns null if no node was dirty.
     * @param nodes
     */
    private sLaserThresholds helpSetOpticalThresholdsToNodeVals(IDefaultsNode[] nodes, sLaserThresholds laserThresh) throws Exception {
        // Writes into the struct it is given, so the object the caller read from the model is
        // changed in place even when nothing is dirty; the method then returns null and the caller
        // skips the write. Example: LowRxPower "-20.5" becomes round(-205 + 400) = 195, and
        // HighLaserBias "9.3" becomes round(93) = 93. helpGetOpticalThresholdsFromNodeVals
        // reverses this.
        boolean isDifferent = false;
        sLaserThresholds thresholds = laserThresh;
        // power values are stored as value * 10 + 400, bias as value * 10
        float floatValue;
        double adder = 400.0;
        double multiplier = 10.0;

        // copy components
        for (int i = 0; i < nodes.length; i++) {
            IDefaultsElement node = (IDefaultsElement) nodes[i];
            String name = node.getName();
            String valueStr = node.getValue();
            // Float.parseFloat runs before the name check, so one non-numeric value throws and
            // stops the table before anything is written.
            floatValue = Float.parseFloat(valueStr);
            db.fine("Setting " + name + " from " + valueStr + " i.e. " + floatValue);
            isDifferent |= node.isDirty();
            if (name.equals("LowTxPower")) {
                thresholds.txPower.low = Math.round((float) (floatValue * multiplier + adder));
            } else if (name.equals("LowRxPower")) {
                thresholds.rxPower.low = Math.round((float) (floatValue * multiplier + adder));
            } else if (name.equals("HighTxPower")) {
                thresholds.txPower.high = Math.round((float) (floatValue * multiplier + adder));
            } else if (name.equals("HighRxPower")) {
                thresholds.rxPower.high = Math.round((float) (floatValue * multiplier + adder));
            } else if (name.equals("HighLaserBias")) {
                thresholds.laserBias.high = Math.round((float) (floatValue * multiplier));
            } else
                db.severe("helpSetOpticalThresholdsToNodeVals: Unknown laser thresholds parm "
                          + node.getName());
        }

        if (isDifferent) {
            db.fine("Setting optical thresholds:");
            db.fine("txPower:     low=" + thresholds.txPower.low   + " high=" + thresholds.txPower.high);
            db.fine("rxPower:     low=" + thresholds.rxPower.low   + " high=" + thresholds.rxPower.high);
            db.fine("laserBias:   high=" + thresholds.laserBias.high);
        } else {
            thresholds = null;
        }

        return thresholds;
    }

    // set optics thresholds
    private void setOpticalThresholdsToNodeVals(eEqType eqType, eEqType subEqType, eDwdmLineType lineType, eIntervalType intervalType, IDefaultsNode[] nodes) throws Exception {
        // Reads the current interval thresholds first, so that fields without a leaf, such as the
        // low laser bias, keep their stored values.
        sLaserThresholds laserThresh = neDefaultsModel.getDefOpticsThr(eqType, subEqType, lineType, intervalType);

        sLaserThresholds thresholds = helpSetOpticalThresholdsToNodeVals(nodes, laserThresh);
        if (thresholds != null) {
            neDefaultsModel.setDefOpticsThr(eqType, subEqType, lineType, intervalType, thresholds);
            //make node clean
            makeClean(nodes);
        }
    }

    // set optics alarm thresholds
    private void setOpticalAlarmThresholdsToNodeVals(eEqType eqType, eEqType subEqType, eDwdmLineType lineType, IDefaultsNode[] nodes) throws Exception {
        // Same read-modify-write as the interval variant, applied to the alarm thresholds, which
        // have no interval key.
        sLaserThresholds laserThresh = neDefaultsModel.getDefOpticsAlmThr(eqType, subEqType, lineType);

        sLaserThresholds thresholds = helpSetOpticalThresholdsToNodeVals(nodes, laserThresh);
        if (thresholds != null) {
            neDefaultsModel.setDefOpticsAlmThr(eqType, subEqType, lineType, thresholds);
            //make node clean
            makeClean(nodes);
        }
    }

    /**
     * Fills the shared FC admin struct in place and only reports whether any leaf was dirty. The
     * caller writes the struct once, together with its other FC fields.
     */
    private boolean setDistExtensionConfigToNodeVals(sFCLineAdminInfo configSettings, IDefaultsNode[] nodes) throws Exception {
        boolean isDifferent = false;
        for (int i = 0; i < nodes.length; i++) {
            IDefaultsElement node = (IDefaultsElement) nodes[i];
            isDifferent |= node.isDirty();
            String name = node.getName();
            String valueStr = node.getValue();

            if (name.equals("Enabled")) {
                configSettings.portDistanceExtension = stringToBool(valueStr);
            } else if (name.equals("AutoDetect")) {
                configSettings.creditAutoDetect = stringToBool(valueStr);
            } else if (name.equals("NumCredits")) {
                // Credit and buffer counts are parsed as short, so text outside the short range
                // throws NumberFormatException.
                configSettings.numCredits = Short.parseShort(valueStr);
            } else if (name.equals("AutoadjustGFPBufferThreshold")) {
                configSettings.gfpBufferAutoThreshold = stringToBool(valueStr);
            } else if (name.equals("NumGFPBuffers")) {
                configSettings.gfpNumBuffers = Short.parseShort(valueStr);
            } else {
               db.severe("setDistExtConfigToNodeValues: Unknown config value " + name);
            }
        }
        return isDifferent;
    }

    /**
     * Same in-place pattern for ingress idle filtering and maximum frame size. The result is or-ed
     * into the caller's change flag.
     */
    private boolean setEnhancedFcFiconConfigToNodeVals(sFCLineAdminInfo configSettings, IDefaultsNode[] nodes) throws Exception {
        boolean isDifferent = false;

        for (int i = 0; i < nodes.length; i++) {
            IDefaultsElement node = (IDefaultsElement) nodes[i];
            isDifferent |= node.isDirty();
            String name = node.getName();
            String valueStr = node.getValue();

            if (name.equals("IngressIdleFiltering")) {
                configSettings.ingressFiltering = stringToBool(valueStr);
            } else if (name.equals("MaxFrameSize")) {
                configSettings.maxFrameSize = Short.parseShort(valueStr);
            } else {
                db.severe("setEnhancedFcFiconConfigToNodeValues: Unknown config value " + name);
            }
        }
        return isDifferent;
    }

    /**
     * Reads the card operating mode from the card level's Mode element, then passes it with the
     * port elements to the overload, which writes both in one setDefFcmrConfig call. If the card
     * level has no Mode element, operMode stays null and is passed on as null.
     */
    private void setFcmrConfigToNodeVals(eEqType eqType, eEqType subEqType, IDefaultsNode[] nodes, IDefaultsNode[] portNodes) throws Exception {
        IDefaultsElement node;
        boolean isDifferent = false;
        eCardOperMode operMode = null;

        // copy card-specific stuff
        for (int i = 0; i < nodes.length; i++) {
            node = (IDefaultsElement) nodes[i];
            String name = node.getName();

            if (name.equals("Mode")) {
                operMode = eCardOperMode.from_int(node.getEnumValue());
                // isDifferent is assigned here, not or-ed, so only the Mode element's own dirty
                // state counts at this point. The overload then or-es in the port leaves.
                isDifferent = node.isDirty();
            } else {
                db.severe("setFcmrConfigToNodeVals(): unknown " + name);
            }
        }

        setFcmrConfigToNodeVals(eqType, subEqType, operMode, portNodes, isDifferent);
    }


    private void setFcmrConfigToNodeVals(eEqType eqType, eEqType subEqType, eCardOperMode operMode, IDefaultsNode[] nodes, boolean isDifferent) throws Exception {
        // Starts from the current FC defaults, so fields without a port leaf keep their stored
        // values.
        sFCLineAdminInfo configSettings = neDefaultsModel.getDefFcmrConfig(eqType, subEqType);
        IDefaultsElement node;

        // loopback is always reset; doing so counts as a change
        if (configSettings.portLoopback != eLoopback.NO_LOOPBACK) {
            isDifferent = true;
            configSettings.portLoopback = eLoopback.NO_LOOPBACK;
        }

       // copy interface stuff
        for (int i = 0; i < nodes.length; i++) {
            String name = nodes[i].getName();

            // distanceExtension and enhancedFibreChannelFicon are intermediate levels. Their
            // leaves are copied by the helpers, and only the resulting change flag comes back
            // here.
            if (name.equals("distanceExtension")) {
                isDifferent |= setDistExtensionConfigToNodeVals(configSettings, nodes[i].getChildren());
            } else if (name.equals("enhancedFibreChannelFicon")) {
                isDifferent |= setEnhancedFcFiconConfigToNodeVals(configSettings, nodes[i].getChildren());
            } else {
                node = (IDefaultsElement) nodes[i];
                isDifferent |= node.isDirty();

                if (name.equals("State") || name.equals("AdminState")) {
                    // State and AdminState are two names for the same port admin state field.
                    configSettings.portState = eAdminState.from_int(node.getEnumValue());

                } else if (name.equals("AINSSoakTime")) {
                    // The soak time is written at once through its own setter and cleaned there,
                    // separately from the FC struct written after the loop.
                    helpHandleSoakTime(eqType, subEqType, node, true);

                } else if (name.equals("MediaType")) {
                    configSettings.portMediaType = eFCMediaType.from_int(node.getEnumValue());

                } else if (name.equals("DistanceExtensionVsLinkRecovery")) {
                    // One enumerated leaf drives two flags: 1 sets distance extension, 2 sets link
                    // recovery, and any other value clears both. getFcmrConfigFromNodeVals maps
                    // them back in the same way.
                    int newVal = node.getEnumValue();
                    configSettings.portDistanceExtension = (newVal == 1);
                    configSettings.portLinkRecovery = (newVal == 2);
                } else {
                    db.severe("setFcmrConfigToNodeValues: Unknown config value " + name);
                }
            }
        }

        if (isDifferent) {
            neDefaultsModel.setDefFcmrConfig(eqType, subEqType, operMode, configSettings);
            // Assume setDefFcmrConfig didn't blow up so make node clean
            makeClean(nodes);
        }
    }

    private void handleCardMode(eEqType eqType, IDefaultsNode node, boolean fromSave) throws Exception {
        // fromSave true writes the card's Mode leaf to the model; false loads it.
        if (fromSave)
                setCardMode(eqType, node.getChildren());
            else
                getCardMode(eqType, node.getChildren());
    }

    private void getCardMode(eEqType eqType, IDefaultsNode[] nodes) throws Exception {
        // Loads only elements named Mode; other names are passed over without a log.
        eCardOperMode operMode = neDefaultsModel.getDefCardOperMode(eqType);

        for (int i = 0; i < nodes.length; i++) {
            IDefaultsElement node = (IDefaultsElement) nodes[i];
            if (node.getName().equals("Mode"))
                node.initEnumValue(operMode.value());
        }
    }

    private void setCardMode(eEqType eqType, IDefaultsNode[] nodes) throws Exception {
        // Each dirty Mode element is written on its own and cleaned. Other names are passed over
        // without a log.
        for (int i = 0; i < nodes.length; i++) {
            boolean isDifferent = false;
            Object number = null;
            IDefaultsElement node = (IDefaultsElement) nodes[i];
            String name = node.getName();

            String valueStr = node.getValue();

            if (name.equals("Mode")) {
                eCardOperMode operMode = eCardOperMode.from_int(node.getEnumValue());
                isDifferent = node.isDirty();

                if (isDifferent) {
                    neDefaultsModel.setDefCardOperMode(eqType, operMode);
                    node.makeClean();
                }
            }
        }
    }

    private void helpApplyDwdmPmByDataRate(eEqType eqType, IDefaultsNode[] dwdmNodes) throws Exception {
        db.info("helpApplyToDwdmPm: dwdmNodes size = " + dwdmNodes.length);
        boolean isNear;
        eIntervalType intervalType;
        IDefaultsNode[] pmByDirNodes, children, grandChildren;
        eEqType subEqType = eEqType.DWDM_CLIENT_PORT;

        // Level 1 is the data rate. The OC and STM names share a rate, and an unknown name leaves
        // dataRate null and is only logged.
        for (int i = 0; i < dwdmNodes.length; i++) { // by dataRate
            eDataRate dataRate = null;
            String name = dwdmNodes[i].getName();
            if (name.equals("oc3") || name.equals("stm1")) {
                dataRate = eDataRate.OC3;
            } else if (name.equals("oc12") || name.equals("stm4")) {
                dataRate = eDataRate.OC12;
            } else if (name.equals("oc48") || name.equals("stm16")) {
                dataRate = eDataRate.OC48;
            } else if (name.equals("oc192") || name.equals("stm64")) {
                dataRate = eDataRate.OC192;
            } else if (name.equals("1gethernet")) {
                dataRate = eDataRate.ONE_GE;
            } else if (name.equals("1gfiberchannel")) {
                dataRate = eDataRate.ONE_GFC;
            } else if (name.equals("1gficon")) {
                dataRate = eDataRate.ONE_GFICON;
            } else if (name.equals("2gfiberchannel")) {
                dataRate = eDataRate.TWO_GFC;
            } else if (name.equals("2gficon")) {
                dataRate = eDataRate.TWO_GFICON;
            } else
                db.severe("Unexpected data rate " + name);

            children = dwdmNodes[i].getChildren(); // by line/section
            for (int j = 0; j < children.length; j++) {
                String levelName = children[j].getName(); // section or ms
                grandChildren = children[j].getChildren();
                for (int k = 0; k < grandChildren.length; k++) {
                    // The level-3 name is either the end (farend) or the interval (15min or 1day).
                    // An 8b10b table sits directly under it; other layers have one more interval
                    // level below.
                    isNear = true;
                    intervalType = eIntervalType.INTERVAL_15_MIN;
                    if (grandChildren[k].getName().equals("farend")) {
                        isNear = false;
                    } else if (grandChildren[k].getName().equals("15min")) {
                        intervalType = eIntervalType.INTERVAL_15_MIN;
                    } else if (grandChildren[k].getName().equals("1day")) {
                        intervalType = eIntervalType.INTERVAL_DAY;
                    }

                    if (levelName.equals("8b10b")) {
                        pmByDirNodes = grandChildren[k].getChildren();
                        set8B10BPmToNodeVals(eqType, subEqType, dataRate, pmByDirNodes, intervalType);
                    } else {
                        IDefaultsNode[] pmByDirNodesParent = grandChildren[k].getChildren();
                        for (int m = 0; m < pmByDirNodesParent.length; m++) {
                            if (pmByDirNodesParent[m].getName().equals("1day")) {
                                intervalType = eIntervalType.INTERVAL_DAY;
                            }
                            pmByDirNodes = pmByDirNodesParent[m].getChildren();

                            // line and ms are written as line thresholds, and section and rs as
                            // section thresholds; any other layer name is only logged.
                            if (levelName.equals("line") || levelName.equals("ms")) {
                                setLinePmToNodeVals(eqType, subEqType, dataRate, pmByDirNodes, isNear, intervalType);
                            } else if (levelName.equals("section") || levelName.equals("rs")) {
                                setSectionPmToNodeVals(eqType, subEqType, dataRate, pmByDirNodes, isNear, intervalType);
                            } else {
                                db.info("helpApplyToDwdmPm: couldn't set to node vals for " + eqType + " " + dataRate + " " + pmByDirNodes.length + " " + isNear + " " + intervalType);
                            }
                        }
                    }
                }
            }
        }
    }

    private void helpApplyDwdmPmByLineType(eEqType equipmentType, IDefaultsNode[] dwdmNodes) throws Exception {
        db.info("helpApplyToDwdmPm: dwdmNodes size = "+dwdmNodes.length);

        for (int i=0; i<dwdmNodes.length; i++) {
            eDwdmLineType lineType = eDwdmLineType.DWDM_CLIENT;
            eEqType portType = eEqType.DWDM_CLIENT_PORT;
            // Only the name trunk selects the trunk line type. Every other level name uses the
            // client line type, and the port type stays the client port.
            if (dwdmNodes[i].getName().equals("trunk")) {
                lineType = eDwdmLineType.DWDM_TRUNK;
            }

            // 1 - line / ms / section / rs
            IDefaultsNode[] children = dwdmNodes[i].getChildren();
            // Levels below the line type: the layer rate, then the end, then the interval, then
            // the TCA leaves that are written.
            for (int j=0; j<children.length; j++) {
                String layerRate = children[j].getName();

                // 2 - near end / far end
                IDefaultsNode[] grandChildren = children[j].getChildren();
                for (int k=0; k<grandChildren.length; k++) {
                    boolean isNearEnd = true; // assume near end
                    if (grandChildren[k].getName().equals("farend")) {
                        isNearEnd = false;
                    }

                    // 3 - 15min/1day
                    IDefaultsNode[] greatGrandChildren = grandChildren[k].getChildren();
                    for (int m=0; m<greatGrandChildren.length; m++) {
                        eIntervalType periodType = eIntervalType.INTERVAL_15_MIN; // default to 15 min
                        if (greatGrandChildren[m].getName().equals("1day")) {
                            periodType = eIntervalType.INTERVAL_DAY;
                        }

                        // 4 - TCA items
                        IDefaultsNode[] treeItems = greatGrandChildren[m].getChildren();

                            if (layerRate.equals("line") || layerRate.equals("ms")) {
                                setLinePmToNodeVals(equipmentType, portType, lineType, treeItems, isNearEnd, periodType);
                            } else if (layerRate.equals("section") || layerRate.equals("rs")) {
                                setSectionPmToNodeVals(equipmentType, portType, lineType, treeItems, isNearEnd, periodType);
                            }else {
                                db.info("helpApplyToDwdmPm: couldn't set to node vals for "+equipmentType+" "+
                                        lineType+" "+treeItems.length+" "+isNearEnd+" "+periodType);
                            }
                    }
                }
            }
        }
    }

	private void applyToNodeCircuits(IDefaultsNode[] nodeCircuitChildren) throws Exception {
        // Applies the upsr/sncp, admin state and SendPDIP leaves. Revertive and ReversionTime are
        // gathered into one struct that is written only if either was dirty. Every other upsr/sncp
        // leaf is written on its own as soon as it is found dirty.
        boolean dirty = false;
        for (int i=0; i<nodeCircuitChildren.length; i++) {
            String type = "";
            IDefaultsElement c  = null;
            type = nodeCircuitChildren[i].getName();

            if (type.equals("upsr") || type.equals("sncp")) {
                IDefaultsNode[] upsrSncpChildren  = nodeCircuitChildren[i].getChildren();
                // A new struct is filled from the leaves instead of the current reversion. The
                // mode and time written are therefore both taken from the leaf values, and both
                // leaves need to be in the same level.
                sRevertiveBehavior rev = new sRevertiveBehavior();
                for (int j=0; j<upsrSncpChildren.length; j++) {
                    c = (IDefaultsElement)upsrSncpChildren[j];
                    String name = c.getName();
                    if (name.equals("Revertive")) {
                        dirty |= c.isDirty();
                        String val = c.getValue();
                        rev.reversionMode = eReversionMode.NON_REVERTIVE_BEHAVIOR;
                        if (val.equals("TRUE"))
                            rev.reversionMode = eReversionMode.REVERTIVE_BEHAVIOR;
                    }else if (name.equals("ReversionTime")) {
                        dirty |= c.isDirty();
                        // The reversion time is shown in minutes and stored in seconds: "5.0"
                        // becomes 300 and "0.5" becomes 30. The float product is truncated toward
                        // zero.
                        rev.reversionTime = (int)(Float.parseFloat(c.getValue()) * 60.0f);
                    }else {
                        if (c.isDirty()) {
                            // The first argument picks the path level: 2 for the STS/HO names and
                            // 1 for the VT/LO names. handleNodeCircuits reads with the same
                            // numbers.
                            if (name.equals("STS_SFBER") || name.equals("HO_SFBER")) {
                                short sf = (short)c.getEnumValue();
                                nmd.setUpsrSfBerLevel(2,sf);
                            }else if (name.equals("STS_SDBER") || name.equals("HO_SDBER")) {
                                short sd = (short)c.getEnumValue();
                                nmd.setUpsrSdBerLevel(2,sd);
                            }else if (name.equals("VT_SFBER") || name.equals("LO_SFBER")) {
                                short sf = (short)c.getEnumValue();
                                nmd.setUpsrSfBerLevel(1,sf);
                            } else if (name.equals("VT_SDBER") || name.equals("LO_SDBER")) {
                                short sd = (short)c.getEnumValue();
                                nmd.setUpsrSdBerLevel(1,sd);
                            } else if (name.equals("SwitchOnPDIP")) {
                                boolean switchOnPdip = stringToBool(c.getValue());
                                nmd.setUpsrSwitchOnPdip(switchOnPdip);
                            } else if (name.equals("AllowUpsrOverOnePlusOne") || name.equals("AllowSncpOverOnePlusOne")) {
                                neDefaultsModel.allowUpsrOverOnePlusOne(stringToBool(c.getValue()));
                            }else {
                                db.severe("applyNodeCircuits: unknown " + name);
                            }
                            c.makeClean();
                        }
                    }
                }
                if (dirty) {
                    // The struct goes to the delegate through RevertiveBehaviorFactory, which
                    // handleNodeCircuits reverses with getRevertiveBehavior.
                    nmd.setUpsrReversion(RevertiveBehaviorFactory.getIRevertiveBehavior(rev));
                    makeClean(upsrSncpChildren);
                }
            }else if (type.equals("State") || type.equals("AdminState")) {
                c = (IDefaultsElement)nodeCircuitChildren[i];
                if (c.isDirty()) {
                    // The default circuit admin state is stored as the element's enum value.
                    eAdminState adminState = eAdminState.from_int(c.getEnumValue());
                    neDefaultsModel.setDefaultCircuitAdminState(adminState);
                    c.makeClean();
                }
            }else if (type.equals("SendPDIP")) {
                c = (IDefaultsElement)nodeCircuitChildren[i];
                if (c.isDirty()) {
                    boolean sendPDIP = stringToBool(c.getValue());
                    nmd.setSendPDIP(sendPDIP);
                    c.makeClean();
                }
            } else {
                db.severe("Unknown node circuit " + type);
            }
        }
	}

	private void applyToNodeProtection(IDefaultsNode[] nodeProtectionChildren) throws Exception {
		// Each protection type reads its current revertive struct, overwrites mode and time from
		// the leaves, and writes it back once if either was dirty. Bidirectional switching and the
		// guard timers are separate settings and are written as soon as their own leaf is dirty.
		for (int i=0; i<nodeProtectionChildren.length; i++) {
			IDefaultsNode c1 = nodeProtectionChildren[i];
			IDefaultsNode[] revToHandle = null;
			String type = "";
			String item = "";
			boolean dirty = false;

			type=c1.getName();
			// 1+1 and lmsp are two names for the same settings.
			if (type.equals("1+1") || type.equals("lmsp")) {
				sRevertiveBehavior rev1 = neDefaultsModel.getDefOnePlusOneRev();
				dirty = false;
				revToHandle = c1.getChildren();
				for (int j=0; j<revToHandle.length; j++) {
					IDefaultsElement r = (IDefaultsElement)revToHandle[j];
					item=r.getName();

					String vs1 = r.getValue();
					if (item.equals("BidirectionalSwitching")) {
						if (r.isDirty()) {
							boolean bi1 = stringToBool(vs1);
							neDefaultsModel.setDefOnePlusOneBidir(bi1);
							r.makeClean();
						}
					}else if (item.equals("Revertive")) {
						dirty |= r.isDirty();
						rev1.reversionMode = eReversionMode.NON_REVERTIVE_BEHAVIOR;
						// Only the exact text "TRUE" makes the reversion revertive; any other
						// value sets non-revertive.
						if (vs1.equals("TRUE"))
							rev1.reversionMode = eReversionMode.REVERTIVE_BEHAVIOR;
					}else if (item.equals("ReversionTime")) {
						dirty |= r.isDirty();
						// Minutes to seconds, truncated: "1.5" gives 90.
						rev1.reversionTime = (int)(Float.parseFloat(vs1) * 60.0f);
					}else if (item.equals("RecoveryGuardTimer")) {
						if (r.isDirty()) {
							// The guard timer text becomes an enum through its position in the
							// timer table. For example, "1" in RECOVERY_GUARD_TIMERS is index 4
							// and gives from_int(4).
							int index = findIndex(RECOVERY_GUARD_TIMERS,vs1);
							eRecoveryGuardTimer guardTimer = eRecoveryGuardTimer.from_int(index);
							neDefaultsModel.setDefRecoveryGuardTimer(guardTimer);
							r.makeClean();
						}
					}else if (item.equals("VerifyGuardTimer")) {
						if (r.isDirty()) {
							int index = findIndex(VERIFY_GUARD_TIMERS,vs1);
							eVerifyGuardTimer guardTimer = eVerifyGuardTimer.from_int(index);
							neDefaultsModel.setDefVerifyGuardTimer(guardTimer);
							r.makeClean();
						}
					}else if (item.equals("DetectionGuardTimer")) {
						if (r.isDirty()) {
							int index = findIndex(DETECTION_GUARD_TIMERS,vs1);
							eDetectionGuardTimer guardTimer = eDetectionGuardTimer.from_int(index);
							neDefaultsModel.setDefDetectionGuardTimer(guardTimer);
							r.makeClean();
						}
					} else {
						db.severe("applyToNodeProtection:unknown 1+1 item "+item);
					}
				}
				if (dirty) {
					neDefaultsModel.setDefOnePlusOneRev(rev1);
					makeClean(revToHandle);
				}
            }else if (type.startsWith("ycable")) {
                // Any level whose name starts with ycable uses the Y-cable settings, so several
                // such levels share one stored struct.
                sRevertiveBehavior rev1 = neDefaultsModel.getDefYCableRev();
                dirty = false;
                revToHandle = c1.getChildren();
                for (int j=0; j<revToHandle.length; j++) {
                    IDefaultsElement r = (IDefaultsElement)revToHandle[j];
                    item=r.getName();
                    String vs1 = r.getValue();
                    if (item.equals("BidirectionalSwitching")) {
                        if (r.isDirty()) {
                            boolean bi1 = stringToBool(vs1);
                            neDefaultsModel.setDefYCableBidir(bi1);
                            r.makeClean();
                        }
                    } else if (item.equals("Revertive")) {
                        dirty |= r.isDirty();
                        rev1.reversionMode = eReversionMode.NON_REVERTIVE_BEHAVIOR;
                        if (vs1.equals("TRUE"))
                            rev1.reversionMode = eReversionMode.REVERTIVE_BEHAVIOR;
                    } else if (item.equals("ReversionTime")) {
                        dirty |= r.isDirty();
                        rev1.reversionTime = (int)(Float.parseFloat(vs1) * 60.0f);
                    } else {
                        db.severe("applyToNodeProtection:unknown ycable item "+item);
                    }
                }
                if (dirty) {
                    neDefaultsModel.setDefYCableRev(rev1);
                    makeClean(revToHandle);
                }
            }else if (type.startsWith("splitter")) {
                // Splitter levels have only revertive mode and time, with no bidirectional flag.
                sRevertiveBehavior rev1 = neDefaultsModel.getDefSplittRev();
                dirty = false;
                revToHandle = c1.getChildren();
                for (int j=0; j<revToHandle.length; j++) {
                    IDefaultsElement r = (IDefaultsElement)revToHandle[j];
                    item=r.getName();
                    String vs1 = r.getValue();
                    if (item.equals("Revertive")) {
                        dirty |= r.isDirty();
                        rev1.reversionMode = eReversionMode.NON_REVERTIVE_BEHAVIOR;
                        if (vs1.equals("TRUE"))
                            rev1.reversionMode = eReversionMode.REVERTIVE_BEHAVIOR;
                    } else if (item.equals("ReversionTime")) {
                        dirty |= r.isDirty();
                        rev1.reversionTime = (int)(Float.parseFloat(vs1) * 60.0f);
                    } else {
                        db.severe("applyToNodeProtection:unknown ycable item "+item);
                    }
                }
                if (dirty) {
                    neDefaultsModel.setDefSplittRev(rev1);
                    makeClean(revToHandle);
                }
			}else if (type.equals("blsr") || type.equals("msspr")) {
                boolean ringDirty = false;
                boolean spanDirty = false;
				// BLSR/MSSPR keeps two structs, one for ring and one for span, and each is written
				// only when one of its own leaves was dirty.
				sRevertiveBehavior blsrRingRev = neDefaultsModel.getDefBlsrRingRev();
				sRevertiveBehavior blsrSpanRev = neDefaultsModel.getDefBlsrSpanRev();

				revToHandle = c1.getChildren();
				for (int j=0; j<revToHandle.length; j++) {
					IDefaultsElement r = (IDefaultsElement)revToHandle[j];
					item=r.getName();
					if (item.equals("RingRevertive")) {
						String val = r.getValue();
						ringDirty |= r.isDirty();
						blsrRingRev.reversionMode = eReversionMode.NON_REVERTIVE_BEHAVIOR;
						if (val.equals("TRUE"))
							blsrRingRev.reversionMode = eReversionMode.REVERTIVE_BEHAVIOR;
                        // The ring struct is written as soon as RingRevertive is seen, with
                        // whatever time it holds at that point, and it may be written again after
                        // the loop.
                        neDefaultsModel.setDefBlsrRingRev(blsrRingRev);
						r.makeClean();
					}else if (item.equals("RingReversionTime")) {
						ringDirty |= r.isDirty();
						blsrRingRev.reversionTime = (int)(Float.parseFloat(r.getValue()) * 60.0f);
					}else if (item.equals("SpanRevertive")) {
						String val = r.getValue();
						spanDirty |= r.isDirty();
						blsrSpanRev.reversionMode = eReversionMode.NON_REVERTIVE_BEHAVIOR;
						if (val.equals("TRUE"))
							blsrSpanRev.reversionMode = eReversionMode.REVERTIVE_BEHAVIOR;

					}else if (item.equals("SpanReversionTime")) {
						spanDirty |= r.isDirty();
                        blsrSpanRev.reversionTime = (int)(Float.parseFloat(r.getValue()) * 60.0f);
					} else {
						db.severe("applyToNodeProtection:unknown 1+1 item "+item);
					}
				}
                if (ringDirty)
                    neDefaultsModel.setDefBlsrRingRev(blsrRingRev);
                if (spanDirty)
                    neDefaultsModel.setDefBlsrSpanRev(blsrSpanRev);
                // All leaves at this level are cleaned once the loop ends, whichever writes took
                // place.
                makeClean(revToHandle);
            }else {
                db.severe("applyToNodeProtection:unknown prot type "+type);
            }
		}
	}

	private eQualityLevel getQualityLevel(String vs) {
		// Turns SSM display text into eQualityLevel; unknown text falls back to PRS. STU and DUS
		// pick their SDH variants when the node provides the SDH feature. For example, "DUS" on an
		// SDH node gives DUS_SDH.
		eQualityLevel qualityLevel = eQualityLevel.PRS;

		if (vs.equals("PRS")) {
			qualityLevel = eQualityLevel.PRS;
		}else if (vs.equals("STU")) {
            if (nmd.provides(Feature.SDH)) {
                qualityLevel = eQualityLevel.STU_SDH;
            } else {
                qualityLevel = eQualityLevel.STU;
            }
        }else if (vs.equals("ST2")) {
			qualityLevel = eQualityLevel.ST2;
		}else if (vs.equals("TNC")) {
			qualityLevel = eQualityLevel.TNC;
		}else if (vs.equals("ST3E")) {
			qualityLevel = eQualityLevel.ST3E;
		}else if (vs.equals("ST3")) {
			qualityLevel = eQualityLevel.ST3;
		}else if (vs.equals("SMC")) {
			qualityLevel = eQualityLevel.SMC;
		}else if (vs.equals("ST4")) {
			qualityLevel = eQualityLevel.ST4;
		}else if (vs.equals("DUS")) {
            if (nmd.provides(Feature.SDH)) {
                qualityLevel = eQualityLevel.DUS_SDH;
            } else {
                qualityLevel = eQualityLevel.DUS;
            }
        }else if (vs.equals("RES")) {
            qualityLevel = eQualityLevel.RES;
        }else if (vs.equals("G811")) {
            qualityLevel = eQualityLevel.G811;
        }else if (vs.equals("G812T")) {
            qualityLevel = eQualityLevel.G812T;
        }else if (vs.equals("G812L")) {
            qualityLevel = eQualityLevel.G812L;
        }else if (vs.equals("SETS")) {
            qualityLevel = eQualityLevel.SETS;
        }else if (vs.equals("RES")) {
            if (nmd.provides(Feature.SDH)) {
                qualityLevel = eQualityLevel.RES_SDH;
            } else {
                qualityLevel = eQualityLevel.RES;
            }
        }

		return qualityLevel;
	}

	private eSaBit getSabit(String vs) {
		// Turns the digit text "4" through "8" into SA4 through SA8; any other text gives SA4.
		// getStringFromSaBit is the reverse.
		eSaBit saBit = eSaBit.SA4;

		if (vs.equals("4")) {
			saBit = eSaBit.SA4;
		}else if (vs.equals("5")) {
			saBit = eSaBit.SA5;
		}else if (vs.equals("6")) {
			saBit = eSaBit.SA6;
		}else if (vs.equals("7")) {
			saBit = eSaBit.SA7;
		}else if (vs.equals("8")) {
			saBit = eSaBit.SA8;
		}

		return saBit;
	}

	private void helpHandleTimingGeneral(IDefaultsNode[] timingGeneralChildren, boolean apply) throws Exception {
        // rev is the reversion struct held in sc, so setting its fields changes the config that is
        // written back. In apply mode the whole sync config is written once, after the loop, if
        // any leaf was dirty.
        SynchronizationModel syncModel = nmd.getNcChassis().getSyncModel();
        sSyncConfig sc = syncModel.getConfig();
        sRevertiveBehavior rev = sc.reversion;
		IDefaultsElement g = null;
		boolean dirty = false;

		for (int i=0; i<timingGeneralChildren.length; i++) {
			g=(IDefaultsElement)timingGeneralChildren[i];
			String name = timingGeneralChildren[i].getName();

			// The dirty check runs before the name match, so an unrecognised leaf also counts as a
			// change.
			dirty |= g.isDirty();

			if (name.equals("Revertive")) {
				if (apply) {
					if (g.getValue().equals("FALSE"))
						rev.reversionMode = eReversionMode.NON_REVERTIVE_BEHAVIOR;
					else
						rev.reversionMode = eReversionMode.REVERTIVE_BEHAVIOR;
				}else {
					g.initValue(boolToString(rev.reversionMode == eReversionMode.REVERTIVE_BEHAVIOR));
				}
			}else if (name.equals("ReversionTime")) {
				if (apply) {
					// Minutes are shown and seconds stored: "5" becomes 300. On read, 90 seconds
					// shows as "1.5".
					rev.reversionTime = (int)(Float.parseFloat(g.getValue()) * 60.0f);
				}else {
					g.initValue(String.valueOf(rev.reversionTime / 60.0));
				}
			}else if (name.equals("QualityOfRES")) {
				if (apply) {
					sc.interpretResAs = eResQualityLevel.from_int(g.getEnumValue());
				}else {
					// Reading QualityOfRES also loads its SSMMessageSet sibling. That sibling is
					// loaded again when its own turn in the loop comes, with the same value.
					g.getSiblingElement("SSMMessageSet").initEnumValue(sc.ssmGeneration.value());
					g.initEnumValue(sc.interpretResAs.value());
				}
			}else if (name.equals("SSMMessageSet")) {
				if (apply) {
					sc.ssmGeneration = eSsmGen.from_int(g.getEnumValue());
				}else {
					g.initEnumValue(sc.ssmGeneration.value());
				}
			}else if (name.equals("Mode")) {
                // The timing mode is stored as the text External, Mixed or Line. In apply mode
                // unknown text leaves timingMode unchanged and is logged.
                String mode = "UNKNOWN";
                if (apply) {
                    String val = g.getValue();
                    if (val.equals("External"))
                         sc.timingMode = eTimingMode.EXT_TIME;
                     else if (val.equals("Mixed"))
                         sc.timingMode = eTimingMode.MIXED_TIME;
                     else if (val.equals("Line"))
                         sc.timingMode = eTimingMode.LINE_TIME;
                     else
                         db.severe("unknown mode "+sc.timingMode.value());
                }else {
                    if (sc.timingMode == eTimingMode.EXT_TIME)
                        mode = "External";
                     else if (sc.timingMode == eTimingMode.MIXED_TIME)
                         mode = "Mixed";
                     else if (sc.timingMode == eTimingMode.LINE_TIME)
                         mode = "Line";
                     else
                         db.severe("unknown mode "+sc.timingMode.value());
                    g.initValue(mode);
                }
			}else {
				db.severe("handleNodeTiming: unknown general element= "+name);
			}
		}
        if (apply && dirty) {
            syncModel.setConfig(sc);
            makeClean(timingGeneralChildren);
        }
	}

	/**
	 * This is used during the apply process when Bits ports are either defaulted
	 * or provisioned. Considerable code is the same for both operations as well
	 * as when they handle the In and Out ports.
	 */
	private void helpHandleBits( IDefaultsNode[] children, eBits bits, boolean aplyit ) throws Exception
	{
		// changesFound covers every child, recognised or not. In apply mode the BITS config is
		// written once, after the loop, and only then are the children cleaned.
		boolean changesFound = false;

		// get the sync specific model

		SynchronizationModel syncModel = nmd.getNcChassis().getSyncModel();
		sBitsConfig config = syncModel.getBitsConfig( bits );
		// oldConfig comes from a second getBitsConfig call. setBitsSyncMessageIn compares it with
		// config to see whether the framing was changed.
		sBitsConfig oldConfig = syncModel.getBitsConfig( bits );

		for ( int i = 0; i < children.length; i++ ) {
			IDefaultsElement element = ( IDefaultsElement ) children[ i ];
			String name = element.getName();
			changesFound = changesFound | element.isDirty();

			if ( name.equals( "FacilityType" ) ) {
				if ( aplyit ) {
					config.facilityType = eBitsFacility.from_int( element.getEnumValue() );
					// Facility type and framing both decide syncMessageIn, so each recomputes it
					// after being set. The framing branch checks its value against oldConfig.
					setBitsSyncMessageIn( oldConfig, config );
				}
				else
					element.initEnumValue((config.facilityType).value());
			} else if ( name.equals( "FacilityTypeOut" ) ) {
				if ( aplyit ) {
					config.facilityTypeBitsOut = eBitsFacility.from_int( element.getEnumValue() );
				}
				else
					element.initEnumValue((config.facilityTypeBitsOut).value());
			} else if ( ( name.equals( "State" ) ) || ( name.equals( "AdminState" ) ) ) {
				if ( aplyit ) {
					config.adminState = eAdminState.from_int( element.getEnumValue() );
				}
				else
					element.initEnumValue((config.adminState).value());
			} else if ( name.equals( "StateOut" ) ) {
				if ( aplyit ) {
					config.adminStateBitsOut = eAdminState.from_int( element.getEnumValue() );
				}
				else
					element.initEnumValue((config.adminStateBitsOut).value());
			} else if ( name.equals( "Framing" ) ) {
				if ( aplyit ) {
					config.framing = eLineType.from_int( element.getEnumValue() );
					setBitsSyncMessageIn( oldConfig, config );
				}
				else
					element.initEnumValue((config.framing).value());
			} else if ( name.equals( "FramingOut" ) ) {
				if ( aplyit ) {
					config.framingBitsOut = eLineType.from_int( element.getEnumValue() );
				}
				else
					element.initEnumValue((config.framingBitsOut).value());
			} else if ( name.equals( "Coding" ) ){
				if ( aplyit ) {
					config.coding = eLineCoding.from_int( element.getEnumValue() );
				}
				else
					element.initEnumValue((config.coding).value());
			} else if ( name.equals( "CodingOut" ) ) {
				if ( aplyit ) {
					config.codingBitsOut = eLineCoding.from_int( element.getEnumValue() );
				}
				else
					element.initEnumValue((config.codingBitsOut).value());
			} else if ( name.equals( "AdminSSMIn" ) ) {
				if ( aplyit ) {
					// The admin SSM and the AIS threshold are quality-level text, converted by
					// getQualityLevel and shown again through getStringFromQualityLevel.
					config.assumedQuality = getQualityLevel(element.getValue() );
				}
				else
					element.initValue(getStringFromQualityLevel(config.assumedQuality));
			} else if ( name.equals( "AISThreshold" ) ) {
				if ( aplyit ) {
					config.aisThreshold = getQualityLevel(element.getValue() );
				}
				else
					element.initValue(getStringFromQualityLevel(config.aisThreshold));
			} else if ( name.equals( "LBO" ) ) {
				if ( aplyit ) {
					config.bitsLBO = eBitsLBO.from_int( element.getEnumValue() );
				}
				else
					element.initEnumValue((config.bitsLBO).value());
			} else if ( name.equals( "Sa bit" ) ) {
				// The element name contains a space: "Sa bit". Here the value is digit text
				// converted by getSabit, unlike the E1 SaBit leaf, which is an enumerated value.
				if ( aplyit ) {
					config.saBit = getSabit(element.getValue() );
				}
				else
					element.initValue(getStringFromSaBit(config.saBit));
			} else {
				db.severe( "helpHandleBits(): unknown bits " + name );
			}
		}

		if ( aplyit && changesFound ) {
			syncModel.setBitsConfig( bits, config );
			makeClean( children );
		}
	}

	private void setBitsSyncMessageIn( sBitsConfig oldConfig, sBitsConfig config )
	{
		// check if the facility type is 64k
		if( config.facilityType == eBitsFacility.BITS_64K ) {
			// A 64K facility always turns received sync messages off, whatever the framing.
			config.syncMessageIn = false;
			return;
		}

		// only need to check if The framing has changed
		if( oldConfig.framing == config.framing )
			return;

		// The framing enum's integer value picks the result: 0, 2 and 4 turn sync messages on, and
		// 1, 3, 16 and 17 turn them off. Any other value leaves syncMessageIn unchanged and is
		// logged.
		switch( config.framing.value() ) {
			case 0:
			case 2:
			case 4:
				config.syncMessageIn = true;
				break;
			case 1:
			case 3:
			case 16:
			case 17:
				config.syncMessageIn = false;
				break;
			default:
				db.severe( "Unknown framing value " + config.framing.value() );
		}
	}

	/**
	 * Applies a single IP setting element (CTC IP display suppression or LCD
	 * setting) to the node if it is dirty.
	 */
	private void applyNodeIPSettings( IDefaultsElement ipSetting ) throws Exception
	{
		// A clean element sends nothing. A dirty element is sent and then cleaned. For LcdSetting,
		// text not found in LcdIpSetting.LCD_IP_SETTING sends nothing, but the element is still
		// cleaned.
		String name = ipSetting.getName();
		String value = ipSetting.getValue();
		if ( name.equals( "CtcIpDisplaySuppression" ) ) {
			if ( ipSetting.isDirty() ) {
				// The leading true matches the getter call that handleNodeIPSettings makes with
				// true; the backplane leaves in applyNodeSecureModeConfig pass false.
				nmd.setCtcIpDisplaySuppression( true, stringToBool( value ) );
				ipSetting.makeClean();
			}
		}
		else if ( name.equals( "LcdSetting" ) ) {
			if ( ipSetting.isDirty() ) {
				String setting = value;
				for ( int i = 0; i < LcdIpSetting.LCD_IP_SETTING.length; i++ ) {
					if ( LcdIpSetting.LCD_IP_SETTING[ i ].equals( setting ) ) {
						// The position of the matching text in the table is the setting value sent
						// to the node.
						nmd.setLcdIpSetting( i, true );
						break;
					}
				}

				ipSetting.makeClean();
				return;
			}
		}
		else
			db.severe( "applyNodeIpSettings: unknown general element= " + name );
	}

	private void helpApplyTimeZoneAndUseDST( IDefaultsElement tz, IDefaultsElement dst )
	{
		// Combines the two leaves so the node gets one setTimeZone call with both values. Either
		// argument may be null or clean; the current zone and DST flag fill in whatever was not
		// edited.
		boolean performChanges = false;
		CtcTimeZone mod_timezone = nmd.getCtcTimeZone();
		boolean mod_dst = !mod_timezone.isDSTDisabled();

		// check timezone
		if ( tz != null ) {
			if ( tz.isDirty() ) {
				performChanges = true;
				CtcTimeZoneFactory ctcTZF = nmd.getCtcTimeZoneFactory();
				String value = tz.getValue();
				// The zone is matched by its toString text against every zone the factory lists.
				// If none matches, the current zone is kept and still sent.
				for ( int i = 0; i < ctcTZF.getNumberofTimeZones(); ++i ) {
					CtcTimeZone zone = ctcTZF.getCtcTimeZone( i );
					if ( ( value.equals( zone.toString() ) ) )
						mod_timezone = zone;


				}
			}
		}

		// check dst
		if ( dst != null ) {
			if ( dst.isDirty() ) {
				performChanges = true;
				mod_dst = stringToBool( dst.getValue() );
			}
		}

		if ( performChanges ) {
			// tell model to make changes
			nmd.setTimeZone( mod_timezone, mod_dst );
			// The zone is sent with the DST flag and also stored separately as the CTC time zone,
			// which handleNodeGeneral reads back.
			nmd.setCtcTimeZone( mod_timezone );

			// clean up
			if ( tz != null )
				tz.makeClean();
			if ( dst != null )
				dst.makeClean();
		}
	}

	/**
	 * This method is responsible for applying changes to the General SubTree.
	 * There are elements like DefaultDescription and others.
	 *
	 * @param children
	 *            The child nodes to get information out of.
	 */
	private void applyToNodeGeneral( IDefaultsNode[] children ) throws Exception
	{

		// a couple of time zone specific elements
		IDefaultsElement timeZone = null;
		// The time zone and DST leaves are remembered during the loop and applied after it, so
		// their order in the tree does not matter.
		IDefaultsElement useDST = null;

		// look through all children
		for ( int i = 0; i < children.length; i++ ) {

			IDefaultsElement ele = ( IDefaultsElement ) children[ i ];
			String name = ele.getName();

			if ( name.equals( "RaiseConditionOnEmptySlot" ) ) {

				if ( ele.isDirty() ) {
					neDefaultsModel.setRaiseConditionOnEmptySlot( stringToBool( ele.getValue() ) );
					ele.makeClean();
				}
			}
			else if ( name.equals( "ReportLoopbackConditionsOnOOS-MTPorts" ) ||
					name.equals( "ReportLoopbackConditionsOnUnlocked,MaintenancePorts" ) ) {

				if ( ele.isDirty() ) {
					// Enum value 1 means the loopback conditions are reported; any other value
					// means they are not. handleNodeGeneral loads 1 or 0 in the same way.
					boolean display = ele.getEnumValue() == 0x1;

					neDefaultsModel.setShowLoopbackAlarmsOnPortsUndergoingMaintenance( display );
					ele.makeClean();
				}
			}
			else if ( name.equals( "SDPBER" ) ){
				if ( ele.isDirty() ){
					// The SDP BER level is stored as the element's enum value cast to short.
					short sdpLevel = ( short ) ele.getEnumValue();

					neDefaultsModel.setAisvOnSdpBerLevel( sdpLevel );
					ele.makeClean();
				}
			}

			else {
				String value = ele.getValue();

				if ( name.equals( "DefaultsDescription" ) ) {
					// is it dirty?
					if ( ele.isDirty() ) {
						neDefaultsModel.setDefDescription( value );
						ele.makeClean();
					}
				}
				else if ( name.equals( "TimeZone" ) ) {
					timeZone = ele;
				}
				else if ( name.equals( "UseDST" ) ) {
					useDST = ele;
				}
				else if ( name.equals( "NtpSntpServer" ) ){
					if ( ele.isDirty() ){
						// The SNTP server is entered as dotted text and parsed by
						// InetUtil.makeIpAddr before it is sent to the node.
						IIpAddr addr = InetUtil.makeIpAddr(value );

						nmd.setSntpHost( addr );
						ele.makeClean();
					}
				}
				else if ( name.equals( "InsertAISVOnSDP") ){
					if ( ele.isDirty() ){
						neDefaultsModel.setAisvOnSdp( stringToBool( value ) );
						ele.makeClean();
					}
				}
				else {
					db.severe( "applyToNodeGeneral: unknown general element= " + name );
				}
			}
		}

		// time zone and DST are applied together
		helpApplyTimeZoneAndUseDST( timeZone, useDST );
	}

	private void applyToNodePowerMonitor( IDefaultsNode[] children ) throws Exception
	{
		// Edits the current 48V and 60V structs in place and writes each one only if one of its
		// own leaves was dirty. The names without a suffix belong to the 48V struct.
		boolean update48V = false;
		boolean update60V = false;
		sPwrMonVoltage targetObj48V = neDefaultsModel.getDefPowerMonitor(eChassisVoltageType.V48);
		sPwrMonVoltage targetObj60V = neDefaultsModel.getDefPowerMonitor(eChassisVoltageType.V60);

		for ( int i = 0; i < children.length; i++ ) {
			IDefaultsElement ele = ( IDefaultsElement ) children[ i ];
			String name = ele.getName();
			String value = ele.getValue();

			if ( name.equals( "ELWBATVG") || name.equals( "ELWBATVG_48V" ) ){
				if ( ele.isDirty() ) {
					update48V = true;
					// Voltage text is stored as an int in thousandths with the sign flipped:
					// "-40.5" becomes 40500 and "44" becomes -44000.
					targetObj48V.ex_low_voltage = convertVoltage( value );
				}
			}
			else if ( name.equals( "LWBATVG" ) ){
				if ( ele.isDirty() ){
					update48V = true;
					targetObj48V.low_voltage = convertVoltage( value );
				}
			}
			else if ( name.equals( "HIBATVG" ) ){
				if ( ele.isDirty() ){
					update48V = true;
					targetObj48V.high_voltage = convertVoltage( value );
				}
			}
			else if ( name.equals( "EHIBATVG") || name.equals( "EHIBATVG_48V" ) ) {
				if ( ele.isDirty() ){
					update48V = true;
					targetObj48V.ex_high_voltage = convertVoltage( value );
				}
			}
			else if ( name.equals( "ELWBATVG_60V" ) ) {
				if ( ele.isDirty() ){
					update60V = true;
					targetObj60V.ex_low_voltage = convertVoltage( value );
				}
			}
			else if ( name.equals( "EHIBATVG_60V" ) ) {
				if ( ele.isDirty() ){
					update60V = true;
					targetObj60V.ex_high_voltage = convertVoltage( value );
				}
			}
			else {
				db.severe( "unknown power monitor element: " + name );
			}

		}
		// now we need to make the change throught the model
		if ( update48V ) {
			// The 48V and 60V structs go through the same setter, which tells them apart by the
			// struct itself.
			neDefaultsModel.setDefPowerMonitor( targetObj48V );
		}
		if ( update60V ) {
			neDefaultsModel.setDefPowerMonitor( targetObj60V );
		}

		// Every child is cleaned, including unknown names that were only logged.
		makeClean( children );
	}

	//change a string of voltage measurement to int
	private int convertVoltage( String value )
	{
		// Scales by -1000 and truncates toward zero, so "-40.5005" gives 40500.
		return ( int ) ( Double.parseDouble( value ) * -1000 );
	}

	//change a int of voltage measurement to string
	private String convertVoltage( int value )
	{
		// Reverse of the int form: 40500 gives "-40.5" and -44000 gives "44.0".
		return Double.toString( ( ( double ) value ) / -1000 );
	}

	private void applyPendingApplications() throws Exception
	{
		// Commits the elements parked during the walk, in this order: LAN access, then the IIOP
		// port, then any secure-mode change. After that, every parked element is cleaned and the
		// map is emptied. An exception on the way leaves the map and its elements as they are.
		db.fine( "applyPendingApplications: size = " + pendingApplications.size() );

		if ( pendingApplications.size() > 0 ) {

			//If "LANAccess" has been added to the HashMap we need to add its
			//value to the nmd
			IDefaultsElement lanAccess = ( IDefaultsElement )pendingApplications.get( "LANAccess" );
			// The element name is checked against its key. A parked LAN access that has since
			// become clean is not sent.
			if( ( lanAccess != null ) && ( lanAccess.getName().equals("LANAccess") ) &&
			    ( lanAccess.isDirty() ) ) {
				String value = lanAccess.getValue();
				SecurityModel secModel = ( SecurityModel ) nmd.getSecurityModel();
				secModel.setLANAccess( LANAccessMode.from_string( value ) );
			}

			// deal first with the IIIOP port which may be
			// assigned to the secure IP address
			IIpConfig ipConfig = nmd.getIpConfig();
			// The mode and lock flags are read once, before any change, and the code below
			// compares against these starting values.
			ISecureIpConfig secureIpConfig = nmd.getSecureIpConfig();
			boolean secureMode = secureIpConfig.isSecureMode();
			boolean permanentSecureMode = secureIpConfig.isPermanentSecureMode();
			boolean dirty=false;
			IDefaultsElement iiop = ( IDefaultsElement ) pendingApplications.get( "IIOPListenerPort" );
			if ( ( iiop != null ) && iiop.getName().equals( "IIOPListenerPort" ) ){
				if ( iiop.isDirty() ){
					// The port is sent as a signed short, so values above 32767 wrap around: 40000
					// becomes 40000 - 65536 = -25536. helpHandleNodeSecurity undoes this on read
					// by adding 65536 to negative values.
					int port = Integer.parseInt( iiop.getValue() );
					if( port > 32767 )port -= 65536;
					ipConfig.setIiopPort( ( short ) port );
					// The port is only stored on the ipConfig object here. It reaches the node
					// with one of the config sends below.
					dirty=true;
				}
			}
			else if ( iiop != null )
				db.severe( "Pending mismatch: " + iiop.getName() );

			// any changes to secure mode
			IDefaultsElement secureModeOn = ( IDefaultsElement ) pendingApplications.get( "SecureModeOn" );
			if ( ( secureModeOn != null ) && secureModeOn.getName().equals( "SecureModeOn" ) && secureModeOn.isDirty() ){
				// A locked secure mode rejects any change. The LAN access above may already have
				// been sent by then.
				if ( permanentSecureMode )
					throw new Exception( " The secure mode is locked and cannot be changed" );

				boolean mod_secureMode = stringToBool( secureModeOn.getValue() );
				IDefaultsElement secureModeLocked = ( IDefaultsElement )pendingApplications.get( "SecureModeLocked" );
				// Without a parked SecureModeLocked element the current lock state is kept.
				boolean mod_secureModeLocked = ( secureModeLocked == null ) ? permanentSecureMode :
					stringToBool( secureModeLocked.getValue() );

				// The mode flag is only flipped on the secure config object when it differs from
				// the starting state.
				if ( mod_secureMode != secureMode )
					secureIpConfig.setMode( mod_secureMode );

				if ( mod_secureMode ){
					final String defaadr = "10.0.0.1";
					final String defmask = "24";

					if ( mod_secureModeLocked )
						secureIpConfig.setSecureMode( mod_secureModeLocked );

					// Assign default IP address to proper location
					IIpAddr adr = ipConfig.getIpAddress();
					short mask = ipConfig.getNetMaskPrefixLength();
					String address = null;

					// The new node address comes from a client default. When that default is
					// missing, the fixed fallback is used and the problem is logged.
					try { address = neDefaultsModel.getClientDefault( "NODE.security.dataComm.DefaultTCCEthernetIP" );}
					catch ( NoSuchDefault e ){
						// We should never encounter a problem getting the data but if so
						// use the default provided
						db.severe( "No Such Default" + e );
						address = defaadr;
					}
					IIpAddr newAdr;
					// Text that InetUtil.makeIpAddr rejects with NumberFormatException aborts the
					// secure-mode switch with a plain Exception, before any address is moved.
					try { newAdr = InetUtil.makeIpAddr( address );

					}
		            catch ( NumberFormatException e ){
		            	db.fine( "Invalid IP Address" + e );
		            	throw new Exception( "Invalid IP Address" );
		            }
				    String maskString = "";
				    // The prefix length also comes from a client default, with a fixed fallback,
				    // and must parse as a short.
				    try { maskString = neDefaultsModel.getClientDefault( "NODE.security.dataComm.DefaultTCCEthernetIPNetmask" );}
					catch ( NoSuchDefault e ){
						// We should never encounter a problem getting the data but if so
						// use the default provided
				    	db.fine( "No Such Default" + e );
						maskString = defmask;
					}
					short newMask;
					try { newMask = Short.parseShort( maskString ); }
		            catch ( NumberFormatException e ){
		            	db.fine( "Invalid IP Netmask" + e );
		            	throw new Exception( "Invalid IP Netmask" );
		            }

					// Move original address and mask into secure mode proper location
					String proxySetting = ProxyXlator.getProxyStringOrStatus( nmd );

					// If in proxy mode, don't change the mode, just keep proxying any requests
					if( !proxySetting.equals( "GNE" ) && !proxySetting.equals( "ENE" ) )
						// Must change proxy mode when changing secure mode
						ProxyXlator.setProxy( nmd, 2 );

					// The address currently on the node moves into the secure config, and the
					// default address read above takes its place.
					secureIpConfig.setIpAddress( adr );
					secureIpConfig.setNetMaskPrefixLength( mask );

					// Move new secure mode address and mask into proper location
					ipConfig.setIpAddress( newAdr );
					ipConfig.setNetMaskPrefixLength( newMask );

				}
				else { // Changing from secure mode to non-secure mode
					// Copy secure address and mask information to non-secure location
					IIpAddr adr = secureIpConfig.getIpAddress();
					short mask = secureIpConfig.getNetMaskPrefixLength();
					ipConfig.setIpAddress( adr );
					ipConfig.setNetMaskPrefixLength( mask );
					// Don't change proxy seting, just proxy as currently set
				}
				// dirty is cleared because the setSecureIpConfig call below sends both configs,
				// and with them any IIOP port change made above.
				dirty = false;
				nmd.setSecureIpConfig( ipConfig, secureIpConfig );

			}
			else if ( secureModeOn != null )
				db.severe( "Pending mismatch: " + secureModeOn.getName() + " dirty: " + secureModeOn.isDirty() );
			// Only a pending IIOP change is left at this point. It goes out with the secure config
			// if the node was in secure mode at the start, otherwise with the plain IP config.
			if ( dirty ){
				if ( secureMode )
					nmd.setSecureIpConfig( ipConfig, secureIpConfig );
				else
					nmd.setIpConfig( ipConfig );
			}

			// loop through to call each makeClean()
			Collection classes = pendingApplications.values();
			// Every parked element is cleaned, including ones whose checks above wrote nothing.
			Iterator it = classes.iterator();
			while ( it.hasNext() ) {
				IDefaultsElement ele = ( IDefaultsElement ) it.next();
				ele.makeClean();
			}

			// lastly clean the storage of pending apllications
			pendingApplications.clear();
		}
	}

	/**
	 * Applies every dirty top level subtree to the node, then applies the
	 * pending applications.
	 */
	private void applyToNodeTop( IDefaultsNode[] children ) throws Exception
	{

		// Each dirty top-level subtree goes to its handler in tree order, and
		// applyPendingApplications runs after all of them.
		db.fine( "applyToNodeTop: children size = " + children.length );

		//we are applying
		boolean aplyit = true;

		for ( int i = 0; i < children.length; i++ ) {
			IDefaultsNode curNode = children[ i ];
			String name = curNode.getName();

			// A clean top-level subtree is passed over entirely, so none of its handlers run
			// during apply.
			if ( !curNode.isDirty() ) {
				db.info( name + " is clean... continuing..." );
				continue;
			}
			else {
				if ( name.equals( "general" ) ) {
					applyToNodeGeneral( curNode.getChildren() );
				}
				else if ( name.equals( "lmp" ) ) {
					handleNodeLmp( curNode.getChildren(), aplyit );
				}
				else if ( name.equals( "osi" ) ) {
					// The osi subtree is passed whole to the treeless handler, which visits each
					// leaf down to the bottom.
					handleTreelessDefaults( children[ i ], aplyit );
				}
				else if ( name.equals( "powerMonitor" ) ) {
					applyToNodePowerMonitor( curNode.getChildren() );
				}
				else if ( name.equals( "network" ) ) {
					handleNodeNetwork( curNode.getChildren(), aplyit );
				}
				else if ( name.equals( "security" ) ) {
					handleNodeSecurity( curNode.getChildren(), aplyit );
				}
				else if ( name.equals( "timing" ) ) {
					handleNodeTiming( curNode.getChildren(), aplyit );
				}
				else if ( name.equals( "protection" ) ) {
					applyToNodeProtection( curNode.getChildren() );
				}
				else if ( name.equals( "circuits" ) ) {
					applyToNodeCircuits( curNode.getChildren() );
				}
				else {
					db.severe( "Unknown general level " + name );
				}
			}
		}

		// Runs even when every subtree was clean; with nothing parked it returns at once.
		applyPendingApplications();
	}

	public void setPassword( String pass )
	{
		// Stored for the shell password leaf. Only setEnforceShellPasswordOff receives it.
		password = pass;
	}

	protected eEqType getEqTypeFromName( String name ) throws Exception
	{
		// Two names are fixed here. All other names come from the name map, and a name not in the
		// map gives null. handleCtx and handleNode pass that null on to their handlers.
		if ( name.equals( "UNASSIGNED" ) )
			return eEqType.UNPROVISIONED;
		else if ( name.equals( "PPM (1 Port)" ) )
			return eEqType.PPM_1_PORT;

		eEqType type = ( eEqType ) eqTypeNameTypeMap.get( name );
		return type;
	}

	protected String getNameFromEqType( eEqType eqtype )
	{
		// Inverse of getEqTypeFromName, with the same two fixed names. A type not in the map gives
		// null, which prints as "null" in the log text that uses it.
		if ( eqtype.equals( eEqType.UNPROVISIONED ) )
			return "UNASSIGNED";
		else if ( eqtype.equals( eEqType.PPM_1_PORT ) )
			return "PPM (1 Port)";

		String type = ( String ) eqTypeTypeNameMap.get( eqtype );
		return type;
	}

	private void getDsnConfigFromNodeVals( eEqType type, eEqType subType, IDefaultsNode[] children ) throws Exception
	{
		db.fine( "getDsnConfigFromNodeVals " + children.length );

		// default DSn configuration for this equipment type
		sConfig dsnConfigDefaults = neDefaultsModel.getDefConfig( type, subType );

		//now loop while updating the display
		for ( int i = 0; i < children.length; i++ ) {
			IDefaultsElement ele = ( IDefaultsElement ) children[ i ];
			String name = children[ i ].getName();
			String value = "UNKNOWN";
			if ( name.equals( "LineType" ) ) {
				ele.initEnumValue(dsnConfigDefaults.lineType.value());
			}
			else if ( name.equals( "LineCoding" ) ) {

				// Line coding text is the same set the write path accepts, and B3ZS covers every
				// other stored value.
				if ( dsnConfigDefaults.lineCoding == eLineCoding.B8ZS )
					value = "B8ZS";
				else if ( dsnConfigDefaults.lineCoding == eLineCoding.AMI )
					value = "AMI";
				else if ( dsnConfigDefaults.lineCoding == eLineCoding.HDB3 )
					value = "HDB3";
				else
					value = "B3ZS";
				ele.initValue(value);
			}
			else if ( name.equals( "LineLength" ) ) {
				// if DS1_VT_MAPPED the cable length ranges are different
				int hiRange = 0;
				// For DS1 VT-mapped ports the stored length is banded: 0-131 shows 131, 132-262
				// shows 262, 263-393 shows 393, 394-524 shows 524, and anything else shows 655.
				// For example, 300 shows 393.
				if ( subType == eEqType.DS1_VT_MAPPED ) {
					hiRange = 655;
					if ( dsnConfigDefaults.lineLength >= 0 && dsnConfigDefaults.lineLength < 132 )
						hiRange = 131;
					else if ( dsnConfigDefaults.lineLength >= 132 && dsnConfigDefaults.lineLength < 263 )
						hiRange = 262;
					else if ( dsnConfigDefaults.lineLength >= 263 && dsnConfigDefaults.lineLength < 394 )
						hiRange = 393;
					else if ( dsnConfigDefaults.lineLength >= 394 && dsnConfigDefaults.lineLength < 525 )
						hiRange = 524;
				}
				else {
					// Other ports have two bands: 0-225 shows 225 and anything else shows 450.
					hiRange = 450;
					if ( dsnConfigDefaults.lineLength >= 0 && dsnConfigDefaults.lineLength < 226 )
						hiRange = 225;
				}

				ele.initEnumValue(hiRange);
			}
			else if ( name.equals( "FdlMode" ) ) {
				ele.initEnumValue(dsnConfigDefaults.fdlModeMask);
			}
			else {
				db.severe( "Unknown config value " + name );
			}
		}
	}

    /**
     * Fills DSn PM threshold nodes from the model defaults of the given kind
     * ("line", "ms", "path", "pbitpath", "ds1path", "ds1network" or "cpbitpath").
     */
    private void getDsnPmFromNodeVals(eEqType eq, eEqType subeq, IDefaultsNode[] defNodes, String defType, boolean sysEqn, eThresholdType threshType) throws Exception{
        // The threshold source is chosen by defType before the loop. thresh stays null for
        // ds1network, and netpmthresh stays null for every other kind, so a table should only
        // contain names from its own kind.
        String tmpStr = "";

        sThresholds thresh = null;
        sNetworkPmPathThresholds netpmthresh = null;
        if ((defType.equals("line")) || (defType.equals("ms"))) {
            thresh = this.neDefaultsModel.getDefPmThr(eq, subeq, sysEqn, threshType);
        } else if (defType.equals("path")) {
            thresh = this.neDefaultsModel.getDefPmPathThr(eq, subeq, sysEqn, threshType);
        } else if (defType.equals("pbitpath")) {
                // pbitpath uses the same card list as setDsnPmToNodeVals. A card outside that list
                // and outside DS3XM leaves thresh null after the log.
                if (((eq == eEqType.DS3E_LINE_CARD)
                     || ( eq == eEqType.DS3I_LINE_CARD)
                     || ( eq == eEqType.DS3_EC1_48_LINE_CARD)
                     || ( (eq == eEqType.CTX_CARD) && ( subeq == eEqType.DS3 ))
                     || ( (eq == eEqType.DS1_28_DS3_EC1_3_LINE_CARD) && ( subeq == eEqType.DS3 ))
 		     || ( (eq == eEqType.DS1_84_DS3_EC1_3_LINE_CARD) && ( subeq == eEqType.DS3 ))
                     || ( (eq == eEqType.DS3_EC1_6_LINE_CARD) && ( subeq == eEqType.DS3 ))
                   )) {
                thresh = this.neDefaultsModel.getDefPmPathThr(eq, subeq, sysEqn, threshType);
            } else if (( eq == eEqType.DS3XM_LINE_CARD )
                       || ( eq == eEqType.DS3XM12_LINE_CARD )) {
                // DS3XM cards keep a pair: index 1 is the P-bit path set and index 0 the DS1 path
                // set, which the ds1path branch reads.
                thresh = this.neDefaultsModel.getDefDs3xmPmPathThr(eq, subeq, sysEqn, threshType)[1];
            } else {
                tmpStr = "getDsnPmToNodeVals(): ";
                tmpStr += defType;
                tmpStr += " not correct for  ";
                tmpStr += getNameFromEqType(eq);
                tmpStr += " ";
                tmpStr += getNameFromEqType(subeq);
                tmpStr += " !!";
                db.severe(tmpStr);
            }
        } else if (defType.equals("ds1path")) {
            if (( eq == eEqType.DS3XM_LINE_CARD )
                || ( eq == eEqType.DS3XM12_LINE_CARD )) {
                thresh = this.neDefaultsModel.getDefDs3xmPmPathThr(eq, subeq, sysEqn, threshType)[0];
            } else {
                db.severe("Error in getDsnPmToNodeVals....ds1path not correct for this card!!");
                // A ds1path table on a card that is not DS3XM returns without loading anything, so
                // its leaves keep their previous values.
                return;
            }
        } else if (defType.equals("ds1network")) {
            netpmthresh = this.neDefaultsModel.getDefNetworkPmPathThr(eq, threshType);
        } else if (defType.equals("cpbitpath")) {
            thresh = this.neDefaultsModel.getDefPmCPBitThr(eq, subeq, sysEqn, threshType);
        } else {
            db.severe("Error in getDsnPmToNodeVals....could not get Thresholds!!!" + defType);
            return;
        }

        IDefaultsNode node = null;
        String node_name = "";

        for (int i=0;i < defNodes.length; i++) {
            node = defNodes[ i ];
            node_name = ((IDefaultsElement)node).getName();

            // The CP, P and EB names read the same fields as their plain forms, mirroring the
            // write path.
            if ( (node_name.equals("CV")) || (node_name.equals("CVCP")) ||
                (node_name.equals("CVP")) || (node_name.equals("EB"))) {
                tmpStr = String.valueOf(thresh.cv);
            } else if ( (node_name.equals("ES")) || (node_name.equals("ESCP")) ||
                       (node_name.equals("ESP"))) {
                tmpStr = String.valueOf(thresh.es);
            } else if ( (node_name.equals("SES")) || (node_name.equals("SESCP")) ||
                       (node_name.equals("SESP"))) {
                tmpStr = String.valueOf(thresh.ses);
            } else if ( (node_name.equals("UAS")) || (node_name.equals("UASCP")) ||
                       (node_name.equals("UASP"))) {
                tmpStr = String.valueOf(thresh.uas);
            } else if ( (node_name.equals("AISS")) || (node_name.equals("AISSP"))) {
                tmpStr = String.valueOf(thresh.ais);
            } else if ( (node_name.equals("SAS")) || (node_name.equals("SASCP")) ||
                       (node_name.equals("SASP"))) {
                tmpStr = String.valueOf(thresh.sas);
            } else if (node_name.equals("LOSS")) {
                tmpStr = String.valueOf(thresh.loss);
            } else if (node_name.equals("BBE")) {
                tmpStr = String.valueOf(thresh.bbe);
            } else if (node_name.equals("CSS")) {
                tmpStr = String.valueOf(thresh.css);
            } else if (node_name.equals("ESA")) {
                tmpStr = String.valueOf(thresh.esa);
            } else if (node_name.equals("ESB")) {
                tmpStr = String.valueOf(thresh.esb);
            } else if (node_name.equals("SEFS")) {
                tmpStr = String.valueOf(thresh.sefs);
            } else if (node_name.equals("FC")) {
                tmpStr = String.valueOf(thresh.fc);
            } else if (node_name.equals("ESNE")) {
                tmpStr = String.valueOf(netpmthresh.esne);
            } else if (node_name.equals("SESNE")) {
                tmpStr = String.valueOf(netpmthresh.sesne);
            } else if (node_name.equals("UASNE")) {
                tmpStr = String.valueOf(netpmthresh.uasne);
            } else if (node_name.equals("ESFE")) {
                tmpStr = String.valueOf(netpmthresh.esfe);
            } else if (node_name.equals("SESFE")) {
                tmpStr = String.valueOf(netpmthresh.sesfe);
            } else if (node_name.equals("UASFE")) {
                tmpStr = String.valueOf(netpmthresh.uasfe);
            } else {
                tmpStr = String.valueOf("88");
                db.severe("getDsnPmToNodeVals: Unknown " + node_name + " pm parm.");
            }
            ((IDefaultsElement) node).initValue(tmpStr);
        }
    }

    /**
     * Fills line PM nodes from the given line thresholds.
     */
    void helpGetLinePmVals(
        sLineThresholds linpmthresh, IDefaultsNode[] defNodes) throws Exception {
        // Package-private helper shared by the three getLinePmFromNodeVals overloads. It uses the
        // same name set as helpSetLinePmToNodeVals, so read and write stay symmetric.
        String tmpStr = "";
        IDefaultsNode node = null;
        for (int i = 0; i < defNodes.length; i++) {
            node = defNodes[i];
            if ((((IDefaultsElement)node).getName().equals("CV"))
                ||(((IDefaultsElement)node).getName().equals("EB"))) {
                tmpStr = String.valueOf(
                    linpmthresh.cv);
            }
            else {
                if (((IDefaultsElement)node).getName().equals("ES")) {
                    tmpStr = String.valueOf(
                        linpmthresh.es);
                } else if (((IDefaultsElement)node).getName().equals("SES")) {
                    tmpStr = String.valueOf
                        (linpmthresh.ses);
                } else if (((IDefaultsElement)node).getName().equals("UAS")) {
                    tmpStr = String.valueOf
                        (linpmthresh.uas);
                } else if (((IDefaultsElement)node).getName().equals("FC")) {
                    tmpStr = String.valueOf
                        (linpmthresh.fc);
                } else if (((IDefaultsElement)node).getName().equals("PSC")) {
                    tmpStr = String.valueOf
                        (linpmthresh.psc);
                } else if (((IDefaultsElement)node).getName().equals("PSD")) {
                    tmpStr = String.valueOf
                        (linpmthresh.psd);
                } else if (((IDefaultsElement)node).getName().equals("PSC-W")) {
                    tmpStr = String.valueOf
                        (linpmthresh.pscw);
                } else if (((IDefaultsElement)node).getName().equals("PSD-W")) {
                    tmpStr = String.valueOf
                        (linpmthresh.psdw);
                } else if (((IDefaultsElement)node).getName().equals("PSC-S")) {
                    tmpStr = String.valueOf
                        (linpmthresh.pscs);
                } else if (((IDefaultsElement)node).getName().equals("PSD-S")) {
                    tmpStr = String.valueOf
                        (linpmthresh.psds);
                } else if (((IDefaultsElement)node).getName().equals("PSC-R")) {
                    tmpStr = String.valueOf
                        (linpmthresh.pscr);
                } else if (((IDefaultsElement)node).getName().equals("PSD-R")) {
                    tmpStr = String.valueOf
                        (linpmthresh.psdr);
                } else if (((IDefaultsElement)node).getName().equals("BBE")) {
                    tmpStr = String.valueOf
                        (linpmthresh.bbe);
                } else {
                    tmpStr = String.valueOf("88");
                    db.severe("helpGetLinePmVals: Unknown line pm parm " +
                              ((IDefaultsElement)node).getName());
                }
            }
            ((IDefaultsElement) node).initValue(tmpStr);
        }
    }

    private void getLinePmFromNodeVals(eEqType eq, eEqType subeq, IDefaultsNode[] defNodes, boolean sysEqn, eIntervalType interval) throws Exception {
        // Card/port key: equipment, port, near or far end, and interval.
        sLineThresholds linpmthresh =
            this.neDefaultsModel.getDefLineThr(eq, subeq, sysEqn, interval);

        helpGetLinePmVals(linpmthresh, defNodes);
    }

    private void getLinePmFromNodeVals(eEqType eq, eEqType subeq, eDataRate rate, IDefaultsNode[] defNodes, boolean sysEqn, eIntervalType interval) throws Exception {
        // Data-rate key, used by DWDM cards whose PM tree is organised by rate.
        sLineThresholds linpmthresh =
            this.neDefaultsModel.getDefLineThr(eq, subeq, rate, sysEqn, interval);

        helpGetLinePmVals(linpmthresh, defNodes);
    }

    private void getLinePmFromNodeVals(eEqType eq, eEqType subeq, eDwdmLineType lineType, IDefaultsNode[] defNodes, boolean sysEqn, eIntervalType interval) throws Exception {
        // Line-type key, used by DWDM cards whose PM tree is organised by client or trunk.
        sLineThresholds linpmthresh =
            this.neDefaultsModel.getDefLineThr(eq, subeq, lineType, sysEqn, interval);

        helpGetLinePmVals(linpmthresh, defNodes);
    }

    /**
     * Fills section PM nodes from the given section thresholds.
     */
    void helpGetSectionPmVals(
        sSectionThresholds sectionpmthresh, IDefaultsNode[] defNodes) throws Exception {
        // Section counterpart of helpGetLinePmVals, with the same name set as
        // helpSetSectionPmToNodeVals.
        String tmpStr = "";
        IDefaultsNode node = null;
        for (int i = 0; i < defNodes.length; i++) {
            node = defNodes[i];
            if ((((IDefaultsElement)node).getName().equals("CV"))
                ||(((IDefaultsElement)node).getName().equals("EB"))) {
                tmpStr = String.valueOf
                    (sectionpmthresh.cv);
            }
            else {
                if (((IDefaultsElement)node).getName().equals("ES")) {
                    tmpStr = String.valueOf
                        (sectionpmthresh.es);
                } else if (((IDefaultsElement)node).getName().equals("SES")) {
                    tmpStr = String.valueOf
                        (sectionpmthresh.ses);
                } else if (((IDefaultsElement)node).getName().equals("SEFS")) {
                    tmpStr = String.valueOf
                        (sectionpmthresh.sefs);
                } else if (((IDefaultsElement)node).getName().equals("UAS")) {
                    tmpStr = String.valueOf
                        (sectionpmthresh.uas);
                } else if (((IDefaultsElement)node).getName().equals("BBE")) {
                    tmpStr = String.valueOf
                        (sectionpmthresh.bbe);
                } else {
                    tmpStr = String.valueOf("88");
                    db.severe("getSectionPmToNodeVals: Unknown section pm parm " +
                              ((IDefaultsElement)node).getName());
                }
            }
            ((IDefaultsElement) node).initValue(tmpStr);
        }
    }

    private void getSectionPmFromNodeVals(eEqType eq, eEqType subeq, IDefaultsNode[] defNodes, boolean sysEqn, eIntervalType interval) throws Exception {
        // Card/port key for section thresholds.
        sSectionThresholds sectionpmthresh =
            this.neDefaultsModel.getDefSectionThr(eq, subeq, sysEqn, interval);

        helpGetSectionPmVals(sectionpmthresh, defNodes);
    }

    private void getSectionPmFromNodeVals(eEqType eq, eEqType subeq, eDataRate rate, IDefaultsNode[] defNodes, boolean sysEqn, eIntervalType interval) throws Exception {
        // Data-rate key for section thresholds.
        sSectionThresholds sectionpmthresh =
            this.neDefaultsModel.getDefSectionThr(eq, subeq, rate, sysEqn, interval);

        helpGetSectionPmVals(sectionpmthresh, defNodes);
    }

    private void getSectionPmFromNodeVals(eEqType eq, eEqType subeq, eDwdmLineType lineType, IDefaultsNode[] defNodes, boolean sysEqn, eIntervalType interval) throws Exception {
        // Line-type key for section thresholds.
        sSectionThresholds sectionpmthresh =
            this.neDefaultsModel.getDefSectionThr(eq, subeq, lineType, sysEqn, interval);

        helpGetSectionPmVals(sectionpmthresh, defNodes);
    }

    /**
     * Fills 8B10B PM nodes from the model defaults.
     */
    private void get8B10BPmFromNodeVals(eEqType eq, eEqType subeq, eDataRate rate, IDefaultsNode[] defNodes, eIntervalType interval) throws Exception {
        IDefaultsNode node = null;

        String tmpStr = "";
        // Reads one interval of 8B10B counters for a data rate. The values are long, so they print
        // without range loss.
        s8B10BPmThresholds gepmthresh =
            this.neDefaultsModel.getDef8B10BPmThr(eq, subeq, rate, interval);

        for (int i = 0; i < defNodes.length; i++) {
            node = defNodes[i];

            if (((IDefaultsElement)node).getName().equals("validPackets")) {
                tmpStr = String.valueOf
                    (gepmthresh.validPkts);
            } else if (((IDefaultsElement)node).getName().equals("invalidPackets")) {
                tmpStr = String.valueOf
                    (gepmthresh.invalidPkts);
            } else if (((IDefaultsElement)node).getName().equals("codeGroupViolations")) {
                tmpStr = String.valueOf
                    (gepmthresh.codeViol);
            } else if (((IDefaultsElement)node).getName().equals("idleOrderedSets")) {
                tmpStr = String.valueOf
                    (gepmthresh.idleSets);
            } else if (((IDefaultsElement)node).getName().equals("nonIdleOrderedSets")) {
                tmpStr = String.valueOf
                    (gepmthresh.nonIdleSets);
            } else if (((IDefaultsElement)node).getName().equals("dataCodeGroups")) {
                tmpStr = String.valueOf
                    (gepmthresh.dataSets);
            } else {
                tmpStr = String.valueOf("88");
                db.severe("get8B10BPmToNodeVals: Unknown pm parm " +
                          ((IDefaultsElement)node).getName());
            }
            ((IDefaultsElement) node).initValue(tmpStr);
        }
    }

    private void getVtPathPmFromNodeVals(eEqType eq, eEqType subeq, IDefaultsNode[] defNodes, boolean sysEqn, eIntervalType interval) throws Exception{
        IDefaultsNode node = null;
        String tmpStr = "";

        // Reads the VT path thresholds for one end and interval, using the names that
        // setVtPathPmToNodeVals writes.
        sVtThresholds vtpmthresh =
            this.neDefaultsModel.getDefVtThr(eq, subeq, sysEqn, interval);

        for (int i = 0; i < defNodes.length; i++) {
            node = defNodes[i];
            if ((((IDefaultsElement)node).getName().equals("CV"))
                ||(((IDefaultsElement)node).getName().equals("EB"))) {
                tmpStr = String.valueOf(
                    vtpmthresh.cv);
            }
            else {
                if (((IDefaultsElement)node).getName().equals("ES")) {
                    tmpStr = String.valueOf(
                        vtpmthresh.es);
                } else if (((IDefaultsElement)node).getName().equals("SES")) {
                    tmpStr = String.valueOf(
                        vtpmthresh.ses);
                } else if (((IDefaultsElement)node).getName().equals("UAS")) {
                    tmpStr = String.valueOf(
                        vtpmthresh.uas);
                } else if (((IDefaultsElement)node).getName().equals("FC")) {
                    tmpStr = String.valueOf(
                        vtpmthresh.fc);
                } else if (((IDefaultsElement)node).getName().equals("BBE")) {
                    tmpStr = String.valueOf(
                        vtpmthresh.bbe);
                } else {
                    tmpStr = String.valueOf("88");
                    db.severe("getVtPathPmToNodeVals: Unknown vt pm parm " +
                              ((IDefaultsElement)node).getName());
                }
            }
            ((IDefaultsElement) node).initValue(tmpStr);
        }
    }

    private void getStsPathPmFromNodeVals(eEqType eq, eEqType subeq, short rate, IDefaultsNode[] defNodes, boolean sysEqn, eIntervalType interval) throws Exception {
        IDefaultsNode node = null;
        String tmpStr = "";

        // rate is the concatenation-size key, 1, 3 or 12, used on the write side as well.
        sPathThresholds stspmthresh =
            this.neDefaultsModel.getDefPathThrCmn(eq, subeq, rate, sysEqn, interval);

        for (int i = 0; i < defNodes.length; i++) {
            db.fine("getStsPathPmFromNodeVals() " + defNodes[i].getFullName());
            node = defNodes[i];

            if ((((IDefaultsElement)node).getName().equals("CV"))
                ||(((IDefaultsElement)node).getName().equals("EB"))) {
                tmpStr = String.valueOf(
                    stspmthresh.cv);
            }
            else {
                if (((IDefaultsElement)node).getName().equals("ES")) {
                    tmpStr = String.valueOf
                        (stspmthresh.es);
                } else if (((IDefaultsElement)node).getName().equals("SES")) {
                    tmpStr = String.valueOf
                        (stspmthresh.ses);
                } else if (((IDefaultsElement)node).getName().equals("UAS")) {
                    tmpStr = String.valueOf
                        (stspmthresh.uas);
                } else if (((IDefaultsElement)node).getName().equals("FC")) {
                    tmpStr = String.valueOf
                        (stspmthresh.fc);
                } else if (((IDefaultsElement)node).getName().equals("BBE")) {
                    tmpStr = String.valueOf
                        (stspmthresh.bbe);
                } else if (((IDefaultsElement)node).getName().equals("PPJC-PDET")) {
                    tmpStr = String.valueOf(
                        stspmthresh.pjpIn);
                } else if (((IDefaultsElement)node).getName().equals("PPJC-PGEN")) {
                    tmpStr = String.valueOf(
                        stspmthresh.pjpOut);
                } else if (((IDefaultsElement)node).getName().equals("NPJC-PDET")) {
                    tmpStr = String.valueOf(
                        stspmthresh.pjnIn);
                } else if (((IDefaultsElement)node).getName().equals("NPJC-PGEN")) {
                    tmpStr = String.valueOf(
                        stspmthresh.pjnOut);
                } else if (((IDefaultsElement)node).getName().equals("PJCDIFF")) {
                    tmpStr = String.valueOf(
                        stspmthresh.pjDiff);
                } else if (((IDefaultsElement)node).getName().equals("PJCS-PDET")) {
                    tmpStr = String.valueOf(
                        stspmthresh.pjInSec);
                } else if (((IDefaultsElement)node).getName().equals("PJCS-PGEN")) {
                    tmpStr = String.valueOf(
                        stspmthresh.pjOutSec);
                } else {
                    tmpStr = String.valueOf("88");
                    db.severe("getStsPathPmFromNodeVals: Unknown sts pm parm " +
                              ((IDefaultsElement)node).getName());
                }
            }
            ((IDefaultsElement) node).initValue(tmpStr);
        }
    }

    private void getOtnPmFromNodeVals(eEqType eq, eEqType subeq, IDefaultsNode[] defNodes, boolean sysEqn, eIntervalType interval, eMonitorType monitor) throws Exception {
        IDefaultsNode node = null;
        String tmpStr = "";

        // OTN thresholds are read for one end, interval and monitor type.
        sOTNThresholds pmthresh =
            this.neDefaultsModel.getDefOtnThr(eq, subeq, sysEqn, interval, monitor);

        for (int i = 0; i < defNodes.length; i++) {
            node = defNodes[i];
            if (((IDefaultsElement)node).getName().equals("ES")) {
                tmpStr = String.valueOf
                    (pmthresh.es);
            } else if (((IDefaultsElement)node).getName().equals("SES")) {
                tmpStr = String.valueOf
                    (pmthresh.ses);
            } else if (((IDefaultsElement)node).getName().equals("UAS")) {
                tmpStr = String.valueOf
                    (pmthresh.uas);
            } else if (((IDefaultsElement)node).getName().equals("FC")) {
                tmpStr = String.valueOf
                    (pmthresh.fc);
            } else if (((IDefaultsElement)node).getName().equals("BBE")) {
                tmpStr = String.valueOf
                    (pmthresh.bbe);
            } else {

                tmpStr = String.valueOf("88");
                db.severe("getOtnPmFromNodeVals: Unknown otn pm parm " +
                          ((IDefaultsElement)node).getName());
            }
            ((IDefaultsElement) node).initValue(tmpStr);
        }
    }

    private void getFecPmFromNodeVals(eEqType eq, eEqType subeq, eIntervalType interval,
                                      eDwdmFecMode fecMode, IDefaultsNode[] defNodes) throws Exception {
        IDefaultsNode node = null;
        String tmpStr = "";

        // FEC thresholds are read for one interval and FEC mode; there is no end key.
        sFECPmThresholds pmthresh =
            this.neDefaultsModel.getDefFecThr(eq, subeq, interval, fecMode);

        for (int i = 0; i < defNodes.length; i++) {
            node = defNodes[i];
            if (((IDefaultsElement)node).getName().equals("BitErrorsCorrected")) {
                tmpStr = String.valueOf
                    (pmthresh.bitErrCor);
            } else if (((IDefaultsElement)node).getName().equals("UncorrectableWords")) {
                tmpStr = String.valueOf
                    (pmthresh.uncorWords);
            } else {
                tmpStr = String.valueOf("88");
                db.severe("getFecPmFromNodeVals: Unknown fec pm parm " +
                          ((IDefaultsElement)node).getName());
            }
            ((IDefaultsElement) node).initValue(tmpStr);
        }
    }

    /**
     * Converts the raw laser threshold values into display values:
     * (raw - correction) / divisor, with power values offset by 400.
     */
    private void helpGetOpticalThresholdsFromNodeVals(sLaserThresholds laserThresholds, IDefaultsNode[] defNodes) throws Exception {
        IDefaultsNode node = null;
        String nodeName = null;
        float thresh;
        int correction;
        int divisor;

        // Example of the conversion: a raw LowRxPower of 195 shows (195 - 400) / 10 = -20.5, and a
        // raw HighLaserBias of 93 shows 9.3. thresh is a float, so the division keeps the
        // fraction.
        for (int i = 0; i < defNodes.length; i++) {
            node = defNodes[i];
            nodeName = ((IDefaultsElement)node).getName();
            correction = 0;
            divisor = 10;
            if (nodeName.equals("LowTxPower")) {
                thresh = laserThresholds.txPower.low;
                correction = 400;
            } else if (nodeName.equals("LowRxPower")) {
                thresh = laserThresholds.rxPower.low;
                correction = 400;
            } else if (nodeName.equals("HighTxPower")) {
                thresh = laserThresholds.txPower.high;
                correction = 400;
            } else if (nodeName.equals("HighRxPower")) {
                thresh = laserThresholds.rxPower.high;
                correction = 400;
            } else if (nodeName.equals("HighLaserBias")) {
                thresh = laserThresholds.laserBias.high;
            } else {
                // With divisor 1 and no correction, an unknown name shows "88.0", because thresh
                // is a float.
                thresh = 88;
                divisor = 1;
                db.severe("helpGetOpticalThresholdFromNodeVals: Unknown sLaserThresholds parm " +
                          nodeName);
            }
            ((IDefaultsElement) node).initValue(String.valueOf((thresh - correction) / divisor));
        }
    }

    private void getOpticalAlarmThresholdsFromNodeVals(eEqType eq, eEqType subeq,
                                                       eDwdmLineType lineType, IDefaultsNode[] defNodes) throws Exception {
        db.fine("getOpticalAlarmThresholdsFromNodeVals " + defNodes.length);
        // Alarm thresholds have no interval key; they share the conversion helper with the
        // interval thresholds.
        sLaserThresholds laserThresholds =
            this.neDefaultsModel.getDefOpticsAlmThr(eq, subeq, lineType);
        helpGetOpticalThresholdsFromNodeVals(laserThresholds, defNodes);
    }

    private void getOpticalThresholdsFromNodeVals(eEqType eq, eEqType subeq,
                                                  eDwdmLineType lineType, eIntervalType interval,
                                                  IDefaultsNode[] defNodes) throws Exception {
        db.fine("getOpticalThresholdsFromNodeVals" + defNodes.length);
        // Reads the thresholds for one line type and interval.
        sLaserThresholds laserThresholds =
            this.neDefaultsModel.getDefOpticsThr(eq, subeq, lineType, interval);
        helpGetOpticalThresholdsFromNodeVals(laserThresholds, defNodes);
    }

    /**
     * Writes the node's value to the model when sysEqn is set and the node is
     * dirty; otherwise loads the node from the model.
     */
    private void helpHandleInhibitLoopback(eEqType eq, eEqType subeq,
                                           IDefaultsElement node, boolean sysEqn) throws Exception{
        // On write only a dirty element reaches the model; a clean one is neither written nor
        // reloaded.
        if (sysEqn) {
            if (node.isDirty()) {
                this.neDefaultsModel.setDefInhibitLpbk(eq, subeq,
                                               stringToBool(node.getValue()));
                node.makeClean();
            }
        } else {
            node.initValue(boolToString
                           (this.neDefaultsModel.getDefInhibitLpbk(eq, subeq)));
        }

    }

    private void helpHandleAdminState(eEqType eq, eEqType subeq,
                                      IDefaultsElement node, boolean sysEqn)
        throws Exception{
        eAdminState ret_admin_state;
        // sysEqn true writes the dirty element's enum value as the admin state default for the
        // card/port pair; false loads the current default. A clean element is left as it is.
        if (sysEqn) {
            if (node.isDirty()) {
                ret_admin_state = eAdminState.from_int(node.getEnumValue());
                this.neDefaultsModel.setDefAdminState(eq, subeq, ret_admin_state);
                node.makeClean();
            }
        } else {
            ret_admin_state = this.neDefaultsModel.getDefAdminState(eq, subeq);
            node.initEnumValue(ret_admin_state.value());
        }

    }

    private void helpHandleSoakTime(eEqType eq, eEqType subeq,
                                           IDefaultsElement node, boolean sysEqn)
        throws Exception{
        // Uses the 15-minute step encoding: "01:30" is stored as 6 and shown again as "01:30".
        if (sysEqn) {
            if (node.isDirty()) {
                short soakTime = stringToSoakTime(node.getValue());
                this.neDefaultsModel.setDefAinsSoakTime(eq, subeq, soakTime);
                node.makeClean();
	    }
        } else {
            node.initValue(soakTimeToString(
                     this.neDefaultsModel.getDefAinsSoakTime(eq, subeq)));
        }

    }

    private void helpHandleOperatingMode(eEqType type, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        // When setValsFromNe is true the dirty element is written to the model and cleaned; when
        // false the element is loaded from it. The helpers below follow the same pattern. The card
        // operating mode is keyed by card type alone.
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                int val = elem.getEnumValue();
                eCardOperMode op = eCardOperMode.from_int(val);
                neDefaultsModel.setDefCardOperMode(type, op);
                elem.makeClean();
            }
        }
        else
        {
            int val = neDefaultsModel.getDefCardOperMode(type).value();
            elem.initEnumValue(val);
        }
    }

    private void helpHandlePortToVtMappingMode(eEqType type, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        // The port-to-VT mapping mode is keyed by card type alone and stored as the element's enum
        // value.
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                int val = elem.getEnumValue();
                ePortToVtMappingMode op = ePortToVtMappingMode.from_int(val);
                neDefaultsModel.setDefPortToVtMappingMode(type, op);
                elem.makeClean();
            }
        }
        else
        {
            int val = neDefaultsModel.getDefPortToVtMappingMode(type).value();
            elem.initEnumValue(val);
        }
    }

    private void helpHandleAlsMode(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        // The ALS mode is keyed by card and port type. The OCn, DWDM and OPT handlers all pass
        // their own port type here.
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                int val = elem.getEnumValue();
                eALSMode op = eALSMode.from_int(val);
                neDefaultsModel.setDefAlsMode(type, subType, op);
                elem.makeClean();
            }
        }
        else
        {
            int val = neDefaultsModel.getDefAlsMode(type, subType).value();
            elem.initEnumValue(val);
        }
    }

    private void helpHandleAlsRecoveryPulseInterval(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        // The interval is plain integer text parsed as short, so text outside the short range
        // throws NumberFormatException.
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                String strVal = elem.getValue();
                short val = Short.parseShort(strVal);
                neDefaultsModel.setDefAlsRecoveryInterval(type, subType, val);
                elem.makeClean();
            }
        }
        else
        {
            short val = neDefaultsModel.getDefAlsRecoveryInterval(type, subType);
            Short shVal = new Short(val);
            elem.initValue(String.valueOf(shVal));
        }
    }

    private void helpHandleAlsRecoveryPulseDuration(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        // The duration is shown with one decimal and stored in tenths: "2.5" becomes 25, and 25
        // shows as "2.5". The float-to-short conversion truncates, so "2.55" is stored as 25.
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                String strVal = elem.getValue();
                Float fVal = new Float(Float.parseFloat(strVal) * 10);
                short val = fVal.shortValue();
                neDefaultsModel.setDefAlsRecoveryPulseWidth(type, subType, val);
                elem.makeClean();
            }
        }
        else
        {
            short val = neDefaultsModel.getDefAlsRecoveryPulseWidth(type, subType);
            Float fVal = new Float(val / 10.0);
            elem.initValue(String.valueOf(fVal));
        }
    }

    private void helpHandleLoopbackAis(eEqType type,
                                       eEqType subType,
                                       IDefaultsElement elem,
                                       boolean setValsFromNe,
                                       eLoopback rule) throws Exception
    {
        // rule picks which loopback the AIS flag belongs to. The two wrappers below pass
        // LINE_LOOPBACK for facility loopback and INWARD_LOOPBACK for terminal loopback.
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                String val = elem.getValue();
                boolean setTo = stringToBool(val);
                neDefaultsModel.setDefLoopbackAis(type, subType, rule, setTo);
                elem.makeClean();
            }
        }
        else
        {
            boolean val = neDefaultsModel.getDefLoopbackAis(type, subType, rule);
            String strVal = boolToString(val);
            elem.initValue(strVal);
        }
    }

    private void helpHandleAisOnFacilityLoopback(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        helpHandleLoopbackAis(type, subType, elem, setValsFromNe, eLoopback.LINE_LOOPBACK);
    }

    private void helpHandleAisOnTerminalLoopback(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        helpHandleLoopbackAis(type, subType, elem, setValsFromNe, eLoopback.INWARD_LOOPBACK);
    }

    private void helpHandleMappingType(eEqType type, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        // The mapping type is keyed by card type alone and stored as the element's enum value.
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                int val = elem.getEnumValue();
                eMappingType op = eMappingType.from_int(val);
                neDefaultsModel.setDefMappingType(type, op);
                elem.makeClean();
            }
        }
        else
        {
            int val = neDefaultsModel.getDefMappingType(type).value();
            elem.initEnumValue(val);
        }
    }

    private void helpHandleSfBerLevel(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        // The element's enum value is the stored SF BER level itself, cast to short, with no table
        // lookup.
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                short val = (short)elem.getEnumValue();
                neDefaultsModel.setDefDeclareSfBerLevel(type, subType, val);
                elem.makeClean();
            }
        }
        else
        {
            int val = neDefaultsModel.getDefDeclareSfBerLevel(type, subType);
            elem.initEnumValue(val);
        }
    }

    private void helpHandleDsnSfBerLevel(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        // The DSn SF BER level is a separate model field from the SONET one above, with the same
        // encoding.
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                short val = (short)elem.getEnumValue();
                neDefaultsModel.setDefDeclareDSnSfBerLevel(type, subType, val);
                elem.makeClean();
            }
        }
        else
        {
            int val = neDefaultsModel.getDefDeclareDSnSfBerLevel(type, subType);
            elem.initEnumValue(val);
        }
    }

    private void helpHandleSdBerLevel(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        // The SD BER level is stored as the enum value cast to short, like the SF level.
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                short val = (short)elem.getEnumValue();
                neDefaultsModel.setDefDeclareSdBerLevel(type, subType, val);
                elem.makeClean();
            }
        }
        else
        {
            int val = neDefaultsModel.getDefDeclareSdBerLevel(type, subType);
            elem.initEnumValue(val);
        }
    }

    private void helpHandleDsnSdBerLevel(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        // The DSn SD BER level is a separate model field, with the same encoding.
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                short val = (short)elem.getEnumValue();
                neDefaultsModel.setDefDeclareDSnSdBerLevel(type, subType, val);
                elem.makeClean();
            }
        }
        else
        {
            int val = neDefaultsModel.getDefDeclareDSnSdBerLevel(type, subType);
            elem.initEnumValue(val);
        }
    }

    private void helpHandleDs1RetimingEnabled(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        // Retiming is entered as "TRUE"/"FALSE" text.
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                String val = elem.getValue();
                boolean setTo = stringToBool(val);
                neDefaultsModel.setDefDs1RetimingEnabled(type, subType, setTo);
                elem.makeClean();
            }
        }
        else
        {
            boolean val = neDefaultsModel.getDefDs1RetimingEnabled(type, subType);
            String strVal = boolToString(val);
            elem.initValue(strVal);
        }
    }

    private void helpHandleDs1AisvEnabled(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        // This one is an enumerated element: 1 means enabled, any other value disabled, and it is
        // loaded as 1 or 0.
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                boolean setTo = (elem.getEnumValue() == 1) ? true : false;
                neDefaultsModel.setDefDs1AisvEnabled(type, subType, setTo);
                elem.makeClean();
            }
        }
        else
        {
            boolean val = neDefaultsModel.getDefDs1AisvEnabled(type, subType);
            elem.initEnumValue((val ? 1 : 0));
        }
    }

    private void helpHandleDs1AisOnLofEnabled(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        // Same 1/0 encoding as the AISV leaf.
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                boolean setTo = (elem.getEnumValue() == 1) ? true : false;
                neDefaultsModel.setDefDs1AisOnLofEnabled(type, subType, setTo);
                elem.makeClean();
            }
        }
        else
        {
            boolean val = neDefaultsModel.getDefDs1AisOnLofEnabled(type, subType);
            elem.initEnumValue((val ? 1 : 0));
        }
    }

    private void helpHandleLineSdBerLevel(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        // The line-level SD BER, used for the OTN lines of DWDM cards; the encoding is the same as
        // the other BER levels.
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                short val = (short)elem.getEnumValue();
                neDefaultsModel.setDefLineSdBerLevel(type, subType, val);
                elem.makeClean();
            }
        }
        else
        {
            int val = neDefaultsModel.getDefLineSdBerLevel(type, subType);
            elem.initEnumValue(val);
        }
    }

    private void helpHandleDs1Mapping(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe)throws Exception
    {
        // DS1 mapping is stored as the element's enum value.
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                int val = elem.getEnumValue();
                eDs1Mapping op = eDs1Mapping.from_int(val);
                neDefaultsModel.setDefDs1Mapping(type, subType, op);
                elem.makeClean();
            }
        }
        else
        {
            int val = neDefaultsModel.getDefDs1Mapping(type, subType).value();
            elem.initEnumValue(val);
        }
    }

    private void helpHandleE1SaBit(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe)throws Exception
    {
        // E1 SaBit is an enumerated element whose value goes straight to eSaBit.from_int, unlike
        // the BITS "Sa bit" text leaf.
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                int val = elem.getEnumValue();
                eSaBit op = eSaBit.from_int(val);
                neDefaultsModel.setDefE1SaBit(type, subType, op);
                elem.makeClean();
            }
        }
        else
        {
            int val = neDefaultsModel.getDefE1SaBit(type, subType).value();
            elem.initEnumValue(val);
        }
    }

    private void helpHandleLineLength(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        // The sign of the stored buildout carries a separate flag (see helpHandleRxEqualization),
        // so the new length keeps the old sign. For example, with an existing -225 and a chosen
        // 450, the stored value becomes -450.
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                int val = elem.getEnumValue();
                int existingVal = neDefaultsModel.getDefLineBuildout(type, subType);
                if (existingVal < 0)
                {
                    val = -val;
                }
                neDefaultsModel.setDefLineBuildout(type, subType, val);
                elem.makeClean();
            }
        }
        else
        {
            // On read only the magnitude counts: values strictly between -226 and 226 show 225,
            // and all others show 450.
            int val = neDefaultsModel.getDefLineBuildout(type, subType);
            int show = 450;
            if ((val > -226) && (val < 226))
                show = 225;
            elem.initEnumValue(show);
        }
    }

    private void helpHandlePJStsMon(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                // The monitored STS number is entered as short text; a value outside the short
                // range throws NumberFormatException.
                String strVal = elem.getValue();
                short val = Short.parseShort(strVal);
                // VC4 framing: the element shows VC4 numbers, the model keeps STS numbers
                if (nmd.getFramingType() == 1)
                {
                    val = (short)AbstractHoNum.Vc4Num2Sts(val);
                }
                neDefaultsModel.setDefPointerSts(type, subType, val);
                elem.makeClean();
            }
        }
        else
        {
            // Read applies the reverse conversion, so a VC4 number shown with framing type 1 is
            // converted back to the same stored STS value.
            short val = neDefaultsModel.getDefPointerSts(type, subType);
            if (nmd.getFramingType() == 1)
            {
                val = (short)AbstractHoNum.StsNum2Vc4(val);
            }
            elem.initValue(String.valueOf(val));
        }
    }

    private void helpHandleRxEqualization(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                // Flips the sign of the stored buildout only when the new TRUE/FALSE disagrees
                // with it: TRUE wants a non-negative value and FALSE a negative one. For example,
                // an existing -450 with TRUE becomes 450, and an existing 450 with TRUE stays 450.
                // A stored 0 reads as TRUE and FALSE does not change it.
                int fact = 1;
                int existingVal = neDefaultsModel.getDefLineBuildout(type, subType);
                String newRxEq = elem.getValue();
                // the sign of the line buildout carries the Rx equalization flag
                if ((newRxEq.equals("TRUE") && (existingVal < 0)) || (newRxEq.equals("FALSE") && (existingVal > 0)))
                {
                    fact = -1;
                }
                neDefaultsModel.setDefLineBuildout(type, subType, existingVal * fact);
                elem.makeClean();
            }
        }
        else
        {
            int val = neDefaultsModel.getDefLineBuildout(type, subType);
            // Read: a non-negative buildout shows TRUE.
            elem.initValue(boolToString(val >= 0));
        }
    }

    private void helpHandleIppmEnabled(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        // IPPM enablement is "TRUE"/"FALSE" text, keyed by card and port type.
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                String val = elem.getValue();
                boolean setTo = stringToBool(val);
                neDefaultsModel.setDefIPPMEnabled(type, subType, setTo);
                elem.makeClean();
            }
        }
        else
        {
            boolean val = neDefaultsModel.getDefIPPMEnabled(type, subType);
            String strVal = boolToString(val);
            elem.initValue(strVal);
        }
    }

    private void helpHandleDsnPm(eEqType type, eEqType subType, IDefaultsNode[] nodes, String groupName,
                                 boolean nearEnd, eThresholdType thrsType, eIntervalType intType,
                                 boolean setValsFromNe) throws Exception
    {
        // Routes one PM table by its group name. The DSn path kinds go through the
        // eThresholdType-keyed helpers, and vt/vclo and sts/vc4 through the interval-keyed ones.
        // sts/vc4 always use concatenation size 1 here.
        if (groupName.equals("line") ||
            groupName.equals("path") ||
            groupName.equals("pbitpath") ||
            groupName.equals("cpbitpath") ||
            groupName.equals("ds1path") ||
            groupName.equals("ds1network"))
        {
            if (setValsFromNe)
            {
                setDsnPmToNodeVals(type, subType, nodes, groupName, nearEnd, thrsType);
            }
            else
            {
                getDsnPmFromNodeVals(type, subType, nodes, groupName, nearEnd, thrsType);
            }
        }
        else if (groupName.equals("vt") ||
                 groupName.equals("vclo"))
        {
            if (setValsFromNe)
            {
                setVtPathPmToNodeVals(type, subType, nodes, nearEnd, intType);
            }
            else
            {
                getVtPathPmFromNodeVals(type, subType, nodes, nearEnd, intType);
            }
        }
        else if (groupName.equals("sts") ||
                 groupName.equals("vc4"))
        {
            if (setValsFromNe)
            {
                setStsPathPmToNodeVals(type, subType, (short)1, nodes, nearEnd, intType);
            }
            else
            {
                getStsPathPmFromNodeVals(type, subType, (short)1, nodes, nearEnd, intType);
            }
        }
        else    // shouldnt be here!
        {
            db.severe("helpHandleDSnPm: couldnt set/get node vals for " + groupName);
        }
    }

    private void handleDSnPm(eEqType type, eEqType subType, IDefaultsNode[] dsnPmNodes, boolean setValsFromNe) throws Exception
    {
        db.fine("handleDSnPm: dsnPmNodes size = " + dsnPmNodes.length + ", applying " + setValsFromNe);

        // Levels: group, then the end (nearend/farend), then the interval (15min/1day), then the
        // threshold table. Any name other than farend is near end and any other than 1day is 15
        // minutes. The threshold type and the interval type come from the same node, so both
        // helper families agree.
        for (int i = 0; i < dsnPmNodes.length; i++)
        {
            String groupName = dsnPmNodes[i].getName();
            IDefaultsNode[] farNearNodes = dsnPmNodes[i].getChildren();
            for (int j = 0; j < farNearNodes.length; j++)
            {
                boolean nearEnd = true;
                if (farNearNodes[j].getName().equals("farend"))
                {
                    nearEnd = false;
                }
                IDefaultsNode[] iterationNodes = farNearNodes[j].getChildren();
                for (int k = 0; k < iterationNodes.length; k++)
                {
                    eThresholdType thrsType = eThresholdType.THRESHOLD_15_MIN;
                    eIntervalType intType = eIntervalType.INTERVAL_15_MIN;
                    if (iterationNodes[k].getName().equals("1day"))
                    {
                        thrsType = eThresholdType.THRESHOLD_1_DAY;
                        intType = eIntervalType.INTERVAL_DAY;
                    }
                    IDefaultsNode[] tableNode = iterationNodes[k].getChildren();
                    helpHandleDsnPm(type, subType, tableNode, groupName, nearEnd, thrsType, intType, setValsFromNe);
                }
            }
        }
    }

    private void handleDSnConfig(eEqType type, eEqType subType, IDefaultsNode[] dsnNodes, boolean setValsFromNe) throws Exception
    {
        db.fine("handleDSnConfig: dsnNodes size = " + dsnNodes.length + ", applying " + setValsFromNe);
        //
        // these are handled separately..
        ArrayList otherNodes = new ArrayList();
        ArrayList punts = new ArrayList();
        ArrayList ordtValPunts = new ArrayList();
        for (int o = 0; o < dsnNodes.length; o++)
        {
            String objName = dsnNodes[o].getName();

            IDefaultsElement elem = (IDefaultsElement)dsnNodes[o];
            if (objName.equals("State") ||
                objName.equals("AdminState"))
            {
                punts.add(elem);
            }
            else if (objName.equals("AINSSoakTime"))
            {
                helpHandleSoakTime(type, subType, elem, setValsFromNe);
            }
            else if (objName.equals("FeInhibitLpbk"))
            {
                helpHandleInhibitLoopback(type, subType, elem, setValsFromNe);
            }
            else if (objName.equals("SFBER"))
            {
                helpHandleDsnSfBerLevel(type, subType, elem, setValsFromNe);
            }
            else if (objName.equals("SDBER"))
            {
                helpHandleDsnSdBerLevel(type, subType, elem, setValsFromNe);
            }
            else if (objName.equals("SyncMsgIn"))  // Line
            {
                // The sync leaves are only collected here, because handleLineSyncConfig reads and
                // writes them as one struct.
                ordtValPunts.add(elem);
            }
            else if (objName.equals("SendDoNotUse"))   // Line
            {
                ordtValPunts.add(elem);
            }
            else if (objName.equals("RetimingEnabled"))
            {
                helpHandleDs1RetimingEnabled(type, subType, elem, setValsFromNe);
            }
            else if (objName.equals("SendAISVOnDefects"))
            {
                helpHandleDs1AisvEnabled(type, subType, elem, setValsFromNe);
            }
            else if (objName.equals("TreatLOFAsDefect"))
            {
                helpHandleDs1AisOnLofEnabled(type, subType, elem, setValsFromNe);
            }
            else if (objName.equals("SendAISOnFacilityLoopback"))
            {
                helpHandleAisOnFacilityLoopback(type, subType, elem, setValsFromNe);
            }
            else if (objName.equals("SendAISOnTerminalLoopback"))
            {
                helpHandleAisOnTerminalLoopback(type, subType, elem, setValsFromNe);
            }
            else if (objName.equals("AdminSSMIn"))
            {
                ordtValPunts.add(elem);
            }
            else if (objName.equals("ProvidesSyncFromCard"))
            {
                ordtValPunts.add(elem);
            }
            else if (
              objName.equals("Ds1Mapping"))
            {
                punts.add(elem);
            }
            else if (objName.equals("SaBit"))
            {
                helpHandleE1SaBit(type, subType, elem, setValsFromNe);
            }
            else if (objName.equals("OperatingMode"))
            {
                helpHandleOperatingMode(type, elem, setValsFromNe);
            }
            else if (objName.equals("PortToVtMappingMode"))
            {
                punts.add(elem);
            }
            else
            {
                otherNodes.add(elem);
            }
        }
        db.fine("DsnConfig timing " + ordtValPunts.size());
        db.fine("DsnConfig remaining " + otherNodes.size());
        //
        // handle non-egregious normal defaults
        if (setValsFromNe)
        {
            // toArray with a zero-length typed array returns an IDefaultsNode[] of the list's
            // size, which the bulk helpers expect.
            setDsnConfigToNodeVals(type, subType, (IDefaultsNode[])otherNodes.toArray(new IDefaultsNode[0]));
        }
        else
        {
            getDsnConfigFromNodeVals(type, subType, (IDefaultsNode[])otherNodes.toArray(new IDefaultsNode[0]));
        }
        // The deferred leaves run after the bulk config struct has been written or loaded.
        for (int i = 0; i < punts.size(); i++)
        {
            IDefaultsElement elem = (IDefaultsElement)punts.get(i);
            String objName = elem.getName();
            if (objName.equals("State") || objName.equals("AdminState"))
            {
                helpHandleAdminState(type, subType, elem, setValsFromNe);
            }
            else if (objName.equals("Ds1Mapping"))
            {
                helpHandleDs1Mapping(type, subType, elem, setValsFromNe);
            }
            else if (objName.equals("PortToVtMappingMode"))
            {
                helpHandlePortToVtMappingMode(type, elem, setValsFromNe);
            }
            else
            {
                db.severe("handleDSnConfig: Shouldnt be here...." + objName);
            }
        }

        // Called even when the list is empty; in that case it only logs.
        handleLineSyncConfig(type, subType, (IDefaultsNode[])ordtValPunts.toArray(new IDefaultsNode[0]), setValsFromNe);
    }

    private void handleDSn(eEqType type, eEqType subType, IDefaultsNode[] dsnNodes, boolean setValsFromNe) throws Exception
    {
        // Levels under a DSn card: pmthresholds, config, and ds1config for the DS1 side of the
        // card.
        db.info("handleDSn: dsnNodes size = " + dsnNodes.length + ", applying " + setValsFromNe);
        for (int i = 0; i < dsnNodes.length; i++)
        {
            String objName = dsnNodes[i].getName();
            if (objName.equals("pmthresholds"))
            {
                handleDSnPm(type, subType, dsnNodes[i].getChildren(), setValsFromNe);
            }
            else if (objName.equals("config"))
            {
                handleDSnConfig(type, subType, dsnNodes[i].getChildren(), setValsFromNe);
            }
            else if (objName.equals("ds1config"))
            {
                // ds1config always uses DS1_VT_MAPPED as the port type, whatever port type the
                // card was given.
                handleDSnConfig(type,
                                eEqType.DS1_VT_MAPPED, dsnNodes[i].getChildren(), setValsFromNe);
            }
            else
            {
                db.severe("handleDSn: Shouldnt be here...." + objName);
            }
        }
    }

    private void helpHandleOCnAlarmPhysicalThresholds(eEqType type,
                                                      eEqType subType,
                                                      IDefaultsNode[] nodes,
                                                      eIntervalType interval,
                                                      boolean setValsFromNe) throws Exception
    {
        db.fine("helpHandleOCnAlarmPhysicalThresholds: ocnElems size = " + nodes.length + ", applying " + setValsFromNe);
        // interval null means alarm thresholds, and a non-null interval selects the 15-minute or
        // 1-day PM set. On write the struct starts zeroed, so fields without a leaf are written as
        // zero.
        sPhysicalThresholds obj = new sPhysicalThresholds(0, 0, 0, 0, 0, 0);
        if (setValsFromNe)
        {
            int gotSomethin = 0;
            for (int r = 0; r < nodes.length; r++)
            {
                String ruleName = nodes[r].getName();
                // Each value is parsed as an int before the dirty and name checks, so one
                // non-numeric value throws for the whole table.
                int val = Integer.parseInt(((IDefaultsElement)nodes[r]).getValue());
                if (nodes[r].isDirty())
                {
                    gotSomethin = 1;
                }
                if (ruleName.equals("OPT-HIGH"))
                {
                    obj.optHigh = val;
                }
                else if (ruleName.equals("OPR-HIGH"))
                {
                    obj.oprHigh = val;
                }
                else if (ruleName.equals("LBC-HIGH"))
                {
                    obj.lbcHigh = val;
                }
                else if (ruleName.equals("OPT-LOW"))
                {
                    obj.optLow = val;
                }
                else if (ruleName.equals("OPR-LOW"))
                {
                    obj.oprLow = val;
                }
                else if (ruleName.equals("LBC-LOW"))
                {
                    obj.lbcLow = val;
                }
                else
                {
                    db.severe("helpHandleOCnAlarmPhysicalThresholds: Unknown name " + ruleName);
                }
            }
            if (gotSomethin != 0)
            {
                // The same null/non-null interval choice picks the setter, mirroring the getter
                // choice on read.
                if (interval == null)
                {
                    neDefaultsModel.setDefPhysicalAlmThresholds(type, subType, obj);
                }
                else
                {
                    neDefaultsModel.setDefPhysicalPmThresholds(type, subType, interval, obj);
                }
                makeClean(nodes);
            }
        }
        else
        {
            if (interval == null)
            {
                obj = neDefaultsModel.getDefPhysicalAlmThresholds(type, subType);
            }
            else
            {
                obj = neDefaultsModel.getDefPhysicalPmThresholds(type, subType, interval);
            }
            for (int r = 0; r < nodes.length; r++)
            {
                String ruleName = nodes[r].getName();
                // On read, an unknown name is logged and shows 0.
                int val = 0;
                if (ruleName.equals("OPT-HIGH"))
                {
                    val = obj.optHigh;
                }
                else if (ruleName.equals("OPR-HIGH"))
                {
                    val = obj.oprHigh;
                }
                else if (ruleName.equals("LBC-HIGH"))
                {
                    val = obj.lbcHigh;
                }
                else if (ruleName.equals("OPT-LOW"))
                {
                    val = obj.optLow;
                }
                else if (ruleName.equals("OPR-LOW"))
                {
                    val = obj.oprLow;
                }
                else if (ruleName.equals("LBC-LOW"))
                {
                    val = obj.lbcLow;
                }
                else
                {
                    db.severe("helpHandleOCnAlarmPhysicalThresholds: Unknown name " + ruleName);
                }
                ((IDefaultsElement)nodes[r]).initValue(String.valueOf(val));
            }
        }
    }
    
    // Handle the OC-n PM nodes, logging an error for unexpected PM node names
    private void helpHandleOCnPm(String name, eEqType cardEqType, eEqType portEqType, IDefaultsNode[] ocnPmElems, boolean thr, eIntervalType intType, boolean bSet) throws Exception {
        // The path names pick a concatenation size: sts, sts1 and path use 1, names starting with
        // sts3c use 3, and names starting with sts12c use 12.
        db.fine("helpHandleOCnPm: ocnPmElems size = " + ocnPmElems.length + ", applying " + bSet);
        if( name.equals("line") || name.equals("ms") ) {
            if( bSet == true ) setLinePmToNodeVals(cardEqType, portEqType, ocnPmElems, thr, intType);
            else getLinePmFromNodeVals(cardEqType, portEqType, ocnPmElems, thr, intType);
        } else if( name.equals("section") || name.equals("rs") ) {
            if( bSet == true ) setSectionPmToNodeVals(cardEqType, portEqType, ocnPmElems, thr, intType);
            else getSectionPmFromNodeVals(cardEqType, portEqType, ocnPmElems, thr, intType);
        } else if( name.equals("sts") || name.equals("sts1") || name.equals("path") || name.startsWith("sts3c") || name.startsWith("sts12c")) {
            int sts_xc = 1;
            if( name.equals("sts1") || name.equals("sts") || name.equals("path") ) sts_xc = 1;
            else if( name.startsWith("sts3c") ) sts_xc = 3;
            else sts_xc = 12;
            if( bSet == true ) setStsPathPmToNodeVals(cardEqType, portEqType, (short)sts_xc, ocnPmElems, thr, intType);
            else getStsPathPmFromNodeVals(cardEqType, portEqType, (short)sts_xc, ocnPmElems, thr, intType);
        } else if( name.equals("vt") || name.equals("vclo") ) {
            if( bSet == true ) setVtPathPmToNodeVals(cardEqType, portEqType, ocnPmElems, thr, intType);
            else getVtPathPmFromNodeVals(cardEqType, portEqType, ocnPmElems, thr, intType);
        } else {
            db.severe("helpHandleOCnPm: unexpected name " + name);
        }
    }

    // Config nodes
    private void getDistExtensionConfigFromNodeVals(sFCLineAdminInfo fcLineAdmin, IDefaultsNode[] configElems) throws Exception {
        // Loads the distance-extension leaves from the FC struct read by the caller; unknown names
        // show UNKNOWN.
        for (int i = 0; i < configElems.length; i++) {
            String attrName = configElems[i].getName();
            IDefaultsElement e = (IDefaultsElement)configElems[i];
            String val = "";
            if( attrName.equals("Enabled") ) {
                val = boolToString(fcLineAdmin.portDistanceExtension);
                e.initValue(val);
            } else if( attrName.equals("AutoDetect") ) {
                val = boolToString(fcLineAdmin.creditAutoDetect);
                e.initValue(val);
            } else if( attrName.equals("NumCredits") ) {
                val = Short.toString(fcLineAdmin.numCredits);
                e.initValue(val);
            } else if( attrName.equals("AutoadjustGFPBufferThreshold") ) {
                val = boolToString(fcLineAdmin.gfpBufferAutoThreshold);
                e.initValue(val);
            } else if( attrName.equals("NumGFPBuffers") ) {
                val = Short.toString(fcLineAdmin.gfpNumBuffers);
                e.initValue(val);
            } else {
                db.severe("Unknown config value " + attrName);
                val = "UNKNOWN";
                e.initValue(val);
            }
            db.fine("name=" + attrName + " val is now: " + val);
        }
    }
    private void getEnhancedFcFiconConfigFromNodeVals(sFCLineAdminInfo fcLineAdmin, IDefaultsNode[] configElems) throws Exception {
        // Loads the enhanced FC/FICON leaves from the same struct; unknown names show UNKNOWN.
        for (int i = 0; i < configElems.length; i++) {
            String attrName = configElems[i].getName();
            IDefaultsElement e = (IDefaultsElement)configElems[i];
            String val = "";
            if( attrName.equals("IngressIdleFiltering") ) {
                val = boolToString(fcLineAdmin.ingressFiltering);
                e.initValue(val);
            } else if( attrName.equals("MaxFrameSize") ) {
                val = Short.toString(fcLineAdmin.maxFrameSize);
                e.initValue(val);
            } else {
                db.severe("Unknown config value " + attrName);
                val = "UNKNOWN";
                e.initValue(val);
            }
            db.fine("name=" + attrName + " val is now: " + val);
        }
    }
    private void getFcmrConfigFromNodeVals(eEqType cardEqType, eEqType fcmrPortEqType, IDefaultsNode[] configElems) throws Exception {
        sFCLineAdminInfo fcLineAdmin = null;
        // One struct read supplies the plain port leaves and both sub-levels.
        // DistanceExtensionVsLinkRecovery shows 1 when distance extension is set, otherwise 2 when
        // link recovery is set, otherwise 0.
        fcLineAdmin = neDefaultsModel.getDefFcmrConfig(cardEqType, fcmrPortEqType); 

        for (int i = 0; i < configElems.length; i++) {
            String name = configElems[i].getName();
            if( name.equals("distanceExtension") ) {
                getDistExtensionConfigFromNodeVals(fcLineAdmin, configElems[i].getChildren());
                continue;
            }
            if( name.equals("enhancedFibreChannelFicon")) {
                getEnhancedFcFiconConfigFromNodeVals(fcLineAdmin, configElems[i].getChildren());
                continue;
            }
            IDefaultsElement e = (IDefaultsElement)configElems[i];
            String val = "";
            if( name.equals("State") || name.equals("AdminState") ) e.initEnumValue(fcLineAdmin.portState.value());
            else if( name.equals("AINSSoakTime") ) helpHandleSoakTime(cardEqType, fcmrPortEqType, e, false);
            else if( name.equals("MediaType") ) e.initEnumValue(fcLineAdmin.portMediaType.value());
            else if( name.equals("DistanceExtensionVsLinkRecovery") ) {
                int mode = 0;
                if( fcLineAdmin.portDistanceExtension == true ) mode = 1;
                else if( fcLineAdmin.portLinkRecovery == true ) mode = 2;
                e.initEnumValue(mode);                
            } else {
                db.severe("getFcmrConfigFromNodeVals(): unknown  " + name);
            }
        }
    }

    // card and port nodes; when setting, the card and port nodes are collected first and applied together
    private void handleFcmr(eEqType cardEqType, IDefaultsNode[] portNodes, boolean bSet) throws Exception {
        // In write mode both the card and the port levels must be present under config, because
        // their children are passed together in one setFcmrConfigToNodeVals call after the loop.
        db.fine("handleFcmr: fcmrNodes size = " + portNodes.length);
        for (int i = 0; i < portNodes.length; i++) {
            if( portNodes[i].getName().equals("config") ) {
                IDefaultsNode[] fcmrConfigElems = portNodes[i].getChildren();
                IDefaultsNode fcmrCardElems = null;
                IDefaultsNode fcmrPortElems = null;
                for (int j = 0; j < fcmrConfigElems.length; j++) {
                    String name = fcmrConfigElems[j].getName();
                    if( name.equals("card") ) {
                        if( bSet == true ) fcmrCardElems = fcmrConfigElems[j];
                        else getCardMode(cardEqType, fcmrConfigElems[j].getChildren());
                    }
                    else if( name.equals("port") ) {
                        if( bSet == true ) fcmrPortElems = fcmrConfigElems[j];
                        else getFcmrConfigFromNodeVals(cardEqType, getPortTypeForCard(cardEqType), fcmrConfigElems[j].getChildren());
                    }
                    else db.severe("handleFcmr(): Unknown name " + name);
                }
                if( bSet == true ) {
                    setFcmrConfigToNodeVals(cardEqType, getPortTypeForCard(cardEqType), fcmrCardElems.getChildren(), fcmrPortElems.getChildren());
                }
            }
        }
    }
    
    // ios nodes
    private void helpHandleMlIos(eEqType cardEqType, IDefaultsNode[] iosElems, boolean bSet) throws Exception {
        // Both IOS flags are keyed by card type alone and entered as "TRUE"/"FALSE" text.
        for (int j = 0; j < iosElems.length; j++) {
            IDefaultsElement e = (IDefaultsElement)iosElems[j];
            String name = e.getName();
            if( name.equals("consolePortAccess") ) {
                if( bSet == true ) {
                    if( e.isDirty() == true ) {
                        neDefaultsModel.setDefIosConsolePortAccess(cardEqType, stringToBool(e.getValue()));
                        e.makeClean();
                    }
                } else {
                    e.initValue(boolToString(neDefaultsModel.getDefIosConsolePortAccess(cardEqType)));
                }
            } else if( name.equals("radiusServerAccess") ) {
                if( bSet == true ) {
                    if( e.isDirty() == true ) {
                        neDefaultsModel.setDefIosRadiusRelayAccess(cardEqType, stringToBool(e.getValue()));
                        e.makeClean();
                    }
                } else {
                    e.initValue(boolToString(neDefaultsModel.getDefIosRadiusRelayAccess(cardEqType)));
                }
            } else {
                db.severe("helpHandleMlIos(): unknown name " + name);
            }
        }
    }
    
    // RanSvc nodes
    private void handleRanSvc(eEqType cardEqType, IDefaultsNode[] ranSvcNodes, boolean bSet) throws Exception {
        // Only an ios child is recognised at this level.
        db.fine("handleRanSvc: ranSvcNodes size = " + ranSvcNodes.length);
        for (int i = 0; i < ranSvcNodes.length; i++) {
            String name = ranSvcNodes[i].getName();
            if( name.equals("ios") ) {
                helpHandleMlIos(cardEqType, ranSvcNodes[i].getChildren(), bSet);
            } else db.severe("handleRanSvc: unknown elem" + name);
        }
    }

    // card config and ios nodes
    private void handleMl(eEqType cardEqType, IDefaultsNode[] mrcNodes, boolean bSet) throws Exception {
        // Under config only a card level is recognised, and it carries the operating mode; ios
        // sits beside config.
        db.fine("handleMl: mlNodes size = " + mrcNodes.length);
        for (int i = 0; i < mrcNodes.length; i++) {
            String name = mrcNodes[i].getName();
            if( name.equals("config") ) {
                IDefaultsNode[] mrcConfigElems = mrcNodes[i].getChildren();
                for (int j = 0; j < mrcConfigElems.length; j++) {
                    String confName = mrcConfigElems[j].getName();
                    if( confName.equals("card") ) {
                        handleCardMode(cardEqType, mrcConfigElems[j], bSet);
                    } else db.severe("handleMl: unknown config" + confName);
                }
            } else if( name.equals("ios")) helpHandleMlIos(cardEqType, mrcNodes[i].getChildren(), bSet);
            else db.severe("handleMl: unknown elem" + name);
        }
    }
    
    // ML2 mapper nodes
    private void handleML2Mapper(eEqType cardEqType, IDefaultsNode[] mlxPNodes, boolean bSet) throws Exception {
        // Port levels: config holds admin state and soak time for the ether port, and
        // etherPortConfig holds the QoS thresholds, flow control, duplex and speed, which are
        // written as one struct.
        db.fine("handleML2Mapper: nodes size = " + mlxPNodes.length);
        for (int i = 0; i < mlxPNodes.length; i++) {
            String porttype = mlxPNodes[i].getName();
            eEqType portEqType = eEqType.L1P_ETHER_PORT;
            if( porttype.equals("config") ) {
                portEqType = eEqType.L1P_ETHER_PORT;
                IDefaultsNode[] mlxEtherNodes = mlxPNodes[i].getChildren();
                for (int m = 0; m < mlxEtherNodes.length; m++) {
                    IDefaultsElement e = (IDefaultsElement)mlxEtherNodes[m];
                    String name = e.getName();
                    if( name.equals("State") || name.equals("AdminState") ) helpHandleAdminState(cardEqType, portEqType, e, bSet);
                    else if( name.equals("AINSSoakTime") ) helpHandleSoakTime(cardEqType, portEqType, e, bSet);
                    else db.severe("unknown ml2 mapper elem " + name);
                }
            } else if( porttype.equals("posPortConfig") ) {
                portEqType = eEqType.L1P_POS_PORT;
                
            } else if( porttype.equals("etherPortConfig") ) {
                portEqType = eEqType.L1P_ETHER_PORT;
                // Starts from the current ether admin info, so fields without a leaf keep their
                // stored values.
                sML2MapperEtherLineAdminInfo etherPortConfig = neDefaultsModel.getDefML2MapperEtherLineAdminInfo(cardEqType, portEqType);
                boolean dirty = false;
                IDefaultsNode[] ports = mlxPNodes[i].getChildren();
                for( int k=0; k<ports.length; k++ ) {
                    IDefaultsElement e = (IDefaultsElement)ports[k];
                    String name = e.getName();
                    if( name.equals("802-1Q-VlanCoS") ) {
                        if( bSet == true ) {
                            dirty |= e.isDirty();
                            // The CoS and ToS thresholds are parsed as short.
                            etherPortConfig.vlanCosThreshold = (new Short(e.getValue())).shortValue();
                        } else {
                            e.initValue((new Short(etherPortConfig.vlanCosThreshold)).toString());
                        }
                    } else if( name.equals("IP-ToS") ) {
                        if( bSet == true ) {
                            dirty |= e.isDirty();
                            etherPortConfig.ipTosThreshold = (new Short(e.getValue())).shortValue();
                        } else {
                            e.initValue((new Short(etherPortConfig.ipTosThreshold)).toString());
                        }
                    } else if( name.equals("EnableFlowControl") ) {
                        if( bSet == true ) {
                            dirty |= e.isDirty();
                            etherPortConfig.flowControlEnabled = stringToBool(e.getValue());
                        } else {
                            e.initValue(boolToString(etherPortConfig.flowControlEnabled));
                        }
                    } else if( name.equals("LinkDuplex") ) {
                        if( bSet == true ) {
                            dirty |= e.isDirty();
                            etherPortConfig.linkDuplex = eEtherDuplex.from_int(e.getEnumValue());
                        } else {
                            e.initEnumValue(etherPortConfig.linkDuplex.value());
                        }
                    } else if( name.equals("LinkSpeed") ) {
                        if( bSet == true ) {
                            dirty |= e.isDirty();
                            etherPortConfig.linkSpeed = eEtherSpeed.from_int(e.getEnumValue());
                        } else {
                            e.initEnumValue(etherPortConfig.linkSpeed.value());
                        }
                    }
                    else {
                        db.severe("unknown ml2 config mapper name " + name);
                    }
                }
                // The struct is written only when one of its leaves was dirty, and the leaves are
                // cleaned after the write.
                if( bSet == true && dirty == true ) {
                    neDefaultsModel.setDefML2MapperEtherLineAdminInfo(cardEqType, portEqType, etherPortConfig);
                    int retries = 0;
                    makeClean(ports);
                }
                
            } else db.severe("unknown ml2 mapper port type " + porttype);
        }
    }    
    
    // ce 1000 nodes
    private void handleCE1000(eEqType cardEqType, IDefaultsNode[] nodes, boolean bSet) throws Exception {
        // Port levels: config for the ether port's admin state and soak time, posPortConfig for
        // the POS framing, and etherPortConfig for flow control, autonegotiation and MTU.
        db.fine("handleCE1000: nodes size = " + nodes.length);
        for (int i = 0; i < nodes.length; i++) {
            String porttype = nodes[i].getName();
            eEqType portEqType = eEqType.CE_1000_ETHER_PORT;
            if( porttype.equals("config") ) {
                portEqType = eEqType.CE_1000_ETHER_PORT;
                IDefaultsNode[] config = nodes[i].getChildren();
                for (int m = 0; m < config.length; m++) {
                    IDefaultsElement e = (IDefaultsElement)config[m];
                    String name = e.getName();
                    if( name.equals("State") ) helpHandleAdminState(cardEqType, portEqType, e, bSet);
                    else if( name.equals("AINSSoakTime") ) helpHandleSoakTime(cardEqType, portEqType, e, bSet);
                    else db.severe("unknown ml2 mapper elem " + name);
                }
                
            } else if( porttype.equals("posPortConfig") ) {
                portEqType = eEqType.CE_1000_POS_PORT;
                sML2PosPortAdminInfo posPortConfig = neDefaultsModel.getDefCE1000PosPortAdminInfo(cardEqType, portEqType);
                IDefaultsNode[] config = nodes[i].getChildren();
                for (int m = 0; m < config.length; m++) {
                    IDefaultsElement e = (IDefaultsElement)config[m];
                    String name = e.getName();
                    String value = e.getValue();
                    if( name.equals("FramingType") ) {
                        if( bSet == true ) {
                            // Framing text HDLC or GFP-F picks the enum, and other text falls back
                            // to HDLC. On write the config is stored and the level cleaned as soon
                            // as this leaf is seen.
                            if( value.equals("HDLC") ) posPortConfig.framingType = ePosFramingType.HDLC;
                            else if( value.equals("GFP-F") )  posPortConfig.framingType = ePosFramingType.GFP_F;
                            else {
                                db.severe("Unknown CE1000 POS framing type " + value);
                                posPortConfig.framingType = ePosFramingType.HDLC;
                            }
                            neDefaultsModel.setDefCE1000PosPortAdminInfo(cardEqType, portEqType, posPortConfig);
                            makeClean(config);
                        } else {
                            if( posPortConfig.framingType == ePosFramingType.HDLC ) 
                                e.initValue("HDLC");
                            else if( posPortConfig.framingType == ePosFramingType.GFP_F )
                                e.initValue("GFP-F");
                            else {
                                db.severe("Unknown CE1000 POS framing type " + value);
                                e.initValue("HDLC");
                            }
                        }
                    }
                }
            } else if( porttype.equals("etherPortConfig") ) {
                portEqType = eEqType.CE_1000_ETHER_PORT;
                sCE1000EtherLineAdminInfo etherPortConfig = neDefaultsModel.getDefCE1000EtherLineAdminInfo(cardEqType, portEqType);
                boolean dirty = false;
                IDefaultsNode[] config = nodes[i].getChildren();
                for (int m = 0; m < config.length; m++) {
                    IDefaultsElement e = (IDefaultsElement)config[m];
                    String name = e.getName();
                    String value = e.getValue();
                    if( name.equals("FlowControl") ) {
                        if( bSet == true ) {
                            // Flow control text: "Pass Through" and "Symmetric" pick their modes,
                            // and any other text means none. On read, none shows as "None".
                            if( value.equals("Pass Through") ) 
                                etherPortConfig.flowControl = eFlowControlNegotiated.PASS_THROUGH_FLOW_CONTROL;
                            else if( value.equals("Symmetric") )
                                etherPortConfig.flowControl = eFlowControlNegotiated.SYMMETRIC_FLOW_CONTROL;
                            else
                                etherPortConfig.flowControl = eFlowControlNegotiated.NO_FLOW_CONTROL;
                            dirty = true;
                        } else {
                            if( etherPortConfig.flowControl == eFlowControlNegotiated.PASS_THROUGH_FLOW_CONTROL )
                                e.initValue("Pass Through");
                            else if( etherPortConfig.flowControl == eFlowControlNegotiated.SYMMETRIC_FLOW_CONTROL )
                                e.initValue("Symmetric");
                            else
                                e.initValue("None");
                        }
                    } else if( name.equals("AutoNegotiation") ) {
                        if( bSet == true ) {
                            etherPortConfig.negotiation = stringToBool(value);
                            dirty = true;
                        } else {
                            e.initValue(boolToString(etherPortConfig.negotiation));
                        }
                    } else if(  name.equals("MTU") ) {
                        if( bSet == true ) {
                            // The MTU text is stored as the maximum frame size, parsed as an int.
                            etherPortConfig.maxFrameSize = Integer.parseInt(value);                    
                            dirty = true;
                        } else {
                            e.initValue(String.valueOf(etherPortConfig.maxFrameSize));
                        }
                    }
                }
                // The struct is written whenever any of the three names is present in write mode,
                // and then the level is cleaned.
                if( bSet == true && dirty == true ) {
                    neDefaultsModel.setDefCE1000EtherLineAdminInfo(cardEqType, portEqType, etherPortConfig);
                    int retries = 0;
                    makeClean(config);
                }
            } else db.severe("unknown CE1000 port type " + porttype);
        }
    }
    
    // MRC ether port nodes
    private void handleEtherConfig(eEqType cardEqType, eEqType etherPortEqType, IDefaultsNode[] config, boolean bSet) throws Exception {
        // MRC ether leaves: admin state and soak time only, keyed by the card and the ether port
        // type.
        for (int m = 0; m < config.length; m++) {
            IDefaultsElement e = (IDefaultsElement)config[m];
            String name = e.getName();
            db.fine("handleEtherConfig(): " + name);
            if( name.equals("State") || name.equals("AdminState") ) helpHandleAdminState(cardEqType, etherPortEqType, e, bSet);
            else if( name.equals("AINSSoakTime") ) helpHandleSoakTime(cardEqType, etherPortEqType, e, bSet);
            else db.severe("unknown MRC ETHER name " + name);
        }
    }

    // DWDM g1000 port nodes
    private void handleG1000(eEqType cardEqType, eEqType etherPortEqType, IDefaultsNode[] nodes, boolean bSet) throws Exception {
        // Every child level is handled the same way; its name is only logged, and all leaves use
        // the G1000 port type from getPortTypeForCard.
        for (int i = 0; i < nodes.length; i++) {
            IDefaultsNode n = nodes[i];
            String name = n.getName();
            db.fine("handleG1000(): " + name);
            IDefaultsNode[] ports = n.getChildren();
            for (int j = 0; j < ports.length; j++) {
                IDefaultsElement e = (IDefaultsElement)ports[j];
                String elemName = e.getName();
                db.fine("handleG1000(): " + name + "." + elemName);                
                if( elemName.equals("State") || elemName.equals("AdminState") ) helpHandleAdminState(cardEqType, etherPortEqType, e, bSet);
                else if( elemName.equals("AINSSoakTime") ) helpHandleSoakTime(cardEqType, etherPortEqType, e, bSet);
                else db.severe("unknown g1000 name " + elemName);
            }
        }
    }
    
    // ctx nodes
    private void handleCtx(eEqType cardEqType, IDefaultsNode[] ctxNodes, boolean bSet) throws Exception {
        // Child names pick the port family by prefix: DS, E1 and E3 go to DSn handling and OC, EC
        // and ST to OCn handling, with the port type looked up from the child name. Wideband,
        // Broadband and PPM are pluggable slot assignments, and config is DS1 VT-mapped config.
        for (int i = 0; i < ctxNodes.length; i++) {
            String name = ctxNodes[i].getName();
            db.fine("handleCtx() " + name + " " + (getEqTypeFromName(name) == null ? -1 : getEqTypeFromName(name).value()));
            if( name.startsWith("DS") || name.startsWith("E1") || name.startsWith("E3") )
                handleDSn(cardEqType, getEqTypeFromName(name), ctxNodes[i].getChildren(), bSet);
            else if( name.startsWith("OC") || name.startsWith("EC") || name.startsWith("ST") )
                handleOCn(cardEqType, getEqTypeFromName(name), ctxNodes[i].getChildren(), bSet);
            else if( name.equals("Wideband") || name.equals("Broadband") || name.equals("PPM") )
                handleMutablePorts(cardEqType, ctxNodes[i], bSet);
            else if( name.equals("config") )
                handleDSnConfig(cardEqType, eEqType.DS1_VT_MAPPED, ctxNodes[i].getChildren(), bSet);
            else db.severe("handleCtx(): Unknown name " + name);
        }
    }


    private void handleOCnPhysicalThresholds(eEqType eqType, eEqType portType, IDefaultsNode[] nodes, boolean apply) throws Exception {

        db.fine("handleOCnPhysicalThresholds: ocnNodes size = " + nodes.length + ", applying " + apply);

        for (int i = 0; i < nodes.length; i++) {
            String name = nodes[i].getName();

            // warning holds interval-keyed PM levels; alarm goes straight to the alarm thresholds
            // with a null interval.
            if (name.equals("warning")) {
                handleOCnWarningPhysicalThresholds(eqType, portType, nodes[i].getChildren(), apply);
            } else if (name.equals("alarm")) {
                helpHandleOCnAlarmPhysicalThresholds(eqType, portType, nodes[i].getChildren(), null, apply);
            } else {
                db.severe("Unexpected data: " + name);
            }
        }
    }

    private void handleOCnWarningPhysicalThresholds(eEqType eqType, eEqType portType, IDefaultsNode[] nodes, boolean apply) throws Exception {

        db.fine("handleOCnWaringPhysicalThresholds: ocnNodes size = " + nodes.length + ", applying " + apply);

        eIntervalType interval;

        for (int i = 0; i < nodes.length; i++) {
            // A child named alarm under warning leaves interval null, and so does an unknown name,
            // so both are handled as alarm thresholds.
            interval = null;
            String name = nodes[i].getName();

            if (name.equals("15min")) {
                interval = eIntervalType.INTERVAL_15_MIN;
            } else if (name.equals("1day")) {
                interval = eIntervalType.INTERVAL_DAY;
            } else if (name.equals("alarm")) {
                // if there is no interval, we got alarm thresholds
            } else {
                db.severe("Unexpected data: " + name);
            }

            helpHandleOCnAlarmPhysicalThresholds(eqType, portType, nodes[i].getChildren(), interval, apply);
        }
    }


    private void handleOCnPm(eEqType eqType, eEqType portType, IDefaultsNode[] nodes, boolean apply) throws Exception {

        db.fine("handleOCnPm: ocnPmNodes size = " + nodes.length + ", applying " + apply);

        eIntervalType interval;

        // Levels: the layer name, then the end, then the interval, then the table. The layer name
        // picks line, section or path handling in helpHandleOCnPm.
        for (int i = 0; i < nodes.length; i++) {
            String name = nodes[i].getName();
            boolean nearEnd;

            IDefaultsNode[] children = nodes[i].getChildren();
            for (int j = 0; j < children.length; j++) {
                nearEnd = true;
                if (children[j].getName().equals("farend")) nearEnd = false;

                IDefaultsNode[] grandchildren = children[j].getChildren();
                for (int k = 0; k < grandchildren.length; k++) {
                    interval = eIntervalType.INTERVAL_15_MIN;
                    if (grandchildren[k].getName().equals("1day")) interval = eIntervalType.INTERVAL_DAY;

                    helpHandleOCnPm(name, eqType, portType, grandchildren[k].getChildren(), nearEnd, interval, apply);
                }
            }
        }
    }


    private void handleOCnConfig(eEqType eqType, eEqType portType, IDefaultsNode[] nodes, boolean apply) throws Exception {

        db.fine("handleOCnConfig: ocnNodes size = " + nodes.length + " " + (eqType == null ? -1 : eqType.value()) + " " +
                 (portType == null ? -1 : portType.value()) + ", applying " + apply);

        List<IDefaultsElement> syncNodes = new ArrayList<>();   // special case!

        for (int i = 0; i < nodes.length; i++) {
            String name = nodes[i].getName();

            // Each line leaf has its own helper. The sync leaves are collected and handled
            // together after the loop.
            if (name.equals("line")) {

                IDefaultsNode[] children = nodes[i].getChildren();
                for (int j = 0; j < children.length; j++) {
                    String childName = children[j].getName();
                    IDefaultsElement element = (IDefaultsElement)children[j];

                    if (childName.equals("SFBER")) {
                        helpHandleSfBerLevel(eqType, portType, element, apply);
                    } else if (childName.equals("SDBER")) {
                        helpHandleSdBerLevel(eqType, portType, element, apply);
                    } else if (childName.equals("State") || childName.equals("AdminState")) {
                        helpHandleAdminState(eqType, portType, element, apply);
                    } else if (childName.equals("AINSSoakTime")) {
                        helpHandleSoakTime(eqType, portType, element, apply);

                    // Special case!  pull out the SSM and Sync stuff and save for later
                    } else if (childName.equals("SyncMsgIn")) {
                        syncNodes.add(element);
                    } else if (childName.equals("AdminSSMIn")) {
                        syncNodes.add(element);
                    } else if (childName.equals("Send<FF>DoNotUse")) {
                        syncNodes.add(element);
                    } else if (childName.equals("SendDoNotUse")) {
                        syncNodes.add(element);
                    }
                    // End special case

                    else if (childName.equals("LineLength")) {
                        helpHandleLineLength(eqType, portType, element, apply);
                    } else if (childName.equals("PJStsMon#") || childName.equals("PJVC4Mon#")) {
                        helpHandlePJStsMon(eqType, portType, element, apply);
                    } else if (childName.equals("RxEqualization")) {
                        helpHandleRxEqualization(eqType, portType, element, apply);
                    } else if (childName.equals("AlsMode")) {
                        helpHandleAlsMode(eqType, portType, element, apply);
                    } else if (childName.equals("AlsRecoveryPulseInterval")) {
                        helpHandleAlsRecoveryPulseInterval(eqType, portType, element, apply);
                    } else if (childName.equals("AlsRecoveryPulseDuration")) {
                        helpHandleAlsRecoveryPulseDuration(eqType, portType, element, apply);
                    } else if (childName.equals("SendAISOnFacilityLoopback")) {
                        helpHandleAisOnFacilityLoopback(eqType, portType, element, apply);
                    } else if (childName.equals("SendAISOnTerminalLoopback")) {
                        helpHandleAisOnTerminalLoopback(eqType, portType, element, apply);
                    } else {
                        db.severe("handleOCnConfig(): Unknown line config value " + childName);
                    }
                }

            } else if (name.equals("sts") || name.equals("vc4")) {

                IDefaultsNode[] children = nodes[i].getChildren();
                for (int j = 0; j < children.length; j++) {
                    String childName = children[j].getName();
                    IDefaultsElement element = (IDefaultsElement)children[j];

                    // The sts and vc4 levels only carry IPPM enablement.
                    if (childName.equals("IPPMEnabled")) {
                        helpHandleIppmEnabled(eqType, portType, element, apply);
                    } else {
                        db.severe("Unknown sts/vc4 config value " + childName);
                    }
                }

            } else if (name.equals("card")) {

                IDefaultsNode[] children = nodes[i].getChildren();
                // A card level switches portType to OSCM_PORT, and the new value stays in force
                // for every level after it and for the sync call at the end.
                portType = eEqType.OSCM_PORT;
                for (int j = 0; j < children.length; j++) {
                    String childName = children[j].getName();
                    IDefaultsElement element = (IDefaultsElement)children[j];

                    if (childName.equals("AlsMode")) {
                        helpHandleAlsMode(eqType, portType, element, apply);
                    } else {
                        db.severe("handleOCnConfig(): Unknown line config value >>" + childName + "<< on " +
                                                   element.getFullName());
                    }
                }
            } else {
                db.severe("Unknown config value " + name);
            }
        }

        // Special case!  Handle the sync stuff now
        handleLineSyncConfig(eqType, portType, syncNodes.toArray(new IDefaultsNode[0]), apply);
    }


    private void handleOCn(eEqType eqType, eEqType portType, IDefaultsNode[] nodes, boolean apply) throws Exception {

        db.fine("handleOCn: ocnNodes size = " + nodes.length + ", applying " + apply);

        // Levels under an OCn card: physicalthresholds, pmthresholds and config.
        for (int i = 0; i < nodes.length; i++) {

            String name = nodes[i].getName();

            if (name.equals("physicalthresholds")) {
                handleOCnPhysicalThresholds(eqType, portType, nodes[i].getChildren(), apply);
            } else if (name.equals("pmthresholds")) {
                handleOCnPm(eqType, portType, nodes[i].getChildren(), apply);
            } else if (name.equals("config")) {
                handleOCnConfig(eqType, portType, nodes[i].getChildren(), apply);
            } else {
                db.severe("handleOCn: Shouldnt be here...." + name);
            }
        }
    }


    private void helpHandleDwdmPmByDataRate(eEqType eqType, IDefaultsNode[] nodes, boolean apply) throws Exception {

        db.info("helpHandleDwdmPm: dwdmNodes size = " + nodes.length + ". appplying " + apply);

        eDataRate rate;
        eEqType portType;
        eIntervalType interval;

        // Routes PM by data rate for the card types that handleDwdmPm sends here. An unknown rate
        // name leaves rate null and is only logged.
        for (int i = 0; i < nodes.length; i++) {
            rate = null;
            portType = eEqType.DWDM_CLIENT_PORT;
            
            String name = nodes[i].getName();
            if (name.equals("oc3") || name.equals("stm1") ) {
                rate = eDataRate.OC3;
            } else if (name.equals("oc12") || name.equals("stm4") ) {
                rate = eDataRate.OC12;
            } else if (name.equals("oc48") || name.equals("stm16") ) {
                rate = eDataRate.OC48;
            } else if (name.equals("oc192") || name.equals("stm64") ) {
                rate = eDataRate.OC192;
            } else if (name.equals("1gethernet") ) {
                rate = eDataRate.ONE_GE;
            } else if (name.equals("1gfiberchannel") ) {
                rate = eDataRate.ONE_GFC;
            } else if (name.equals("1gficon") ) {
                rate = eDataRate.ONE_GFICON;
            } else if (name.equals("2gfiberchannel") ) {
                rate = eDataRate.TWO_GFC;
            } else if (name.equals("2gficon") ) {
                rate = eDataRate.TWO_GFICON;
            } else {
                db.severe("Unexpected data rate " + name);
            }

            db.fine("helpHandleDwdmPm: " + name);

            IDefaultsNode[] children = nodes[i].getChildren();
            for (int j = 0; j < children.length; j++) {
                String childName = children[j].getName();
                db.fine("helpHandleDwdmPm: child1 " + childName + " size = " + children.length);

                IDefaultsNode[] grandchildren = children[j].getChildren();
                for (int k = 0; k < grandchildren.length; k++) {
                    boolean nearEnd = true;
                    interval = eIntervalType.INTERVAL_15_MIN;

                    // Level 3 may be farend, 15min or 1day. Only the 8b10b layer takes its
                    // interval from this level; line and section read it one level deeper, into
                    // interval3.
                    if (grandchildren[k].getName().equals("farend")) nearEnd = false;
                    else if (grandchildren[k].getName().equals("15min")) interval = eIntervalType.INTERVAL_15_MIN;
                    else if (grandchildren[k].getName().equals("1day")) interval = eIntervalType.INTERVAL_DAY;

                    db.fine("helpHandleDwdmPm: child2 " + grandchildren[k].getName() + " size = " + grandchildren.length);

                    if (childName.equals("8b10b")) {
                        IDefaultsNode[] greatGrandchildren = grandchildren[k].getChildren();

                        if (apply) set8B10BPmToNodeVals(eqType, portType, rate, greatGrandchildren, interval);
                        else get8B10BPmFromNodeVals(eqType , portType, rate, greatGrandchildren, interval);

                    } else {
                        IDefaultsNode[] greatGrandchildren = grandchildren[k].getChildren();
                        for (int m = 0; m < greatGrandchildren.length; m++) {
                            eIntervalType interval3 = eIntervalType.INTERVAL_15_MIN;

                            if (greatGrandchildren[m].getName().equals("1day")) interval3 = eIntervalType.INTERVAL_DAY;
                            db.fine("helpHandleDwdmPm: child3 " + greatGrandchildren[m].getName() + " size = " + greatGrandchildren.length);

                            IDefaultsNode[] leafNodes = greatGrandchildren[m].getChildren();

                            // line and ms are written as line thresholds, and section and rs as
                            // section thresholds; other layer names are logged with their keys.
                            if (childName.equals("line") || childName.equals("ms")) {
                                db.fine("helpHandleDwdmPm: provisioning line");
                                if (apply) setLinePmToNodeVals(eqType, portType, rate, leafNodes, nearEnd, interval3);
                                else getLinePmFromNodeVals(eqType, portType, rate, leafNodes, nearEnd, interval3);
                            } else if (childName.equals("section") || childName.equals("rs")) {
                                db.fine("helpHandleDwdmPm: provisioning section");
                                if (apply) setSectionPmToNodeVals(eqType, portType, rate, leafNodes, nearEnd, interval3);
                                else getSectionPmFromNodeVals(eqType, portType, rate, leafNodes, nearEnd, interval3);
                            } else {
                                db.severe("helpHandleDwdmPm: couldn't set from node vals for " + rate + " " + childName +
                                           ": eq " + eqType.value() + " port type " + portType.value() + " buckets " +
                                           leafNodes.length + " end " + nearEnd + " int " + interval3.value());
                            }
                        }
                    }
                }
            }
        }
    }


    private void helpHandleDwdmPmByLineType(eEqType eqType, IDefaultsNode[] nodes, boolean apply) throws Exception {

        db.info("helpHandleDwdmPm: dwdmNodes size = " + nodes.length + ", applying " + apply);

        eDwdmLineType lineType;
        eEqType portType;
        eIntervalType interval;

        // trunk, sonet and sdh select the trunk line type and trunk port; every other name is
        // client.
        for (int i = 0; i < nodes.length; i++) {
            lineType = eDwdmLineType.DWDM_CLIENT;
            portType = eEqType.DWDM_CLIENT_PORT;

            String name = nodes[i].getName();

            if (name.equals("trunk") || name.equals("sonet") || name.equals("sdh")) {
                lineType = eDwdmLineType.DWDM_TRUNK;
                portType = eEqType.DWDM_TRUNK_PORT;
            }

            db.fine("helpHandleDwdmPm: " + name + " port type= " + portType.value());

            IDefaultsNode[] children = nodes[i].getChildren();
            for (int j = 0; j < children.length; j++) {
                String childName = children[j].getName();
                db.fine("helpHandleDwdmPm: child1 " + childName + " size = " + children.length);

                IDefaultsNode[] grandchildren = children[j].getChildren();
                for (int k = 0; k < grandchildren.length; k++) {
                    boolean nearEnd = true;

                    if (grandchildren[k].getName().equals("farend")) nearEnd = false;

                    db.fine("helpHandleDwdmPm: child2 " + grandchildren[k].getName() + " size = " + grandchildren.length);

                    IDefaultsNode[] greatGrandchildren = grandchildren[k].getChildren();
                    // The interval comes from the level-3 name: 1day is the day interval and
                    // anything else 15 minutes.
                    for (int m = 0; m < greatGrandchildren.length; m++) {
                        interval = eIntervalType.INTERVAL_15_MIN;

                        if (greatGrandchildren[m].getName().equals("1day")) interval = eIntervalType.INTERVAL_DAY;
                        db.fine("helpHandleDwdmPm: child3 " + greatGrandchildren[m].getName() + " size = " + greatGrandchildren.length);

                        IDefaultsNode[] leafNodes = greatGrandchildren[m].getChildren();

                        if (childName.equals("line") || childName.equals("ms")) {
                            db.fine("helpHandleDwdmPm: provisioning line");
                            if (apply) setLinePmToNodeVals(eqType, portType, lineType, leafNodes, nearEnd, interval);
                            else getLinePmFromNodeVals(eqType, portType, lineType, leafNodes, nearEnd, interval);
                        } else if (childName.equals("section") || childName.equals("rs")) {
                            db.fine("helpHandleDwdmPm: provisioning section");
                            if (apply) setSectionPmToNodeVals(eqType, portType, lineType, leafNodes, nearEnd, interval);
                            else getSectionPmFromNodeVals(eqType, portType, lineType, leafNodes, nearEnd, interval);
                        } else {
                            db.severe("helpHandleDwdmPm: couldn't set from node vals for " + name + " " + childName +
                                       ": eq " + eqType.value() + " port type " + portType.value() +
                                       " buckets " + leafNodes.length + " end " + nearEnd + " int " + interval.value());
                        }
                    }
                }
            }
        }
    }

    private void handleDwdmPm(eEqType eqType, IDefaultsNode[] nodes, boolean apply) throws Exception {

        // The card type decides the shape of the PM tree. Two card types are keyed by data rate;
        // the listed others are keyed by line type.
        if (eqType == eEqType.TXP_MR_2_5G_LINE_CARD  ||  eqType == eEqType.TXPP_MR_2_5G_LINE_CARD) {
            helpHandleDwdmPmByDataRate(eqType, nodes, apply);
        } else if ((eqType == eEqType.TXP_MR_10G_LINE_CARD)
                || (eqType == eEqType.MXP_2_5G_10G_LINE_CARD)
                || (eqType == eEqType.TXP_MR_10E_LINE_CARD)
                || (eqType == eEqType.MXP_2_5G_10E_LINE_CARD)
                || (eqType == eEqType.MXP_MR_10DME_LINE_CARD)
                || (eqType == eEqType.MXP_MR_2_5G_LINE_CARD)
                || (eqType == eEqType.MXPP_MR_2_5G_LINE_CARD)) {
            helpHandleDwdmPmByLineType(eqType, nodes, apply);
        } else {
            db.severe("Unexpected nXp card type " + getNameFromEqType(eqType));
        }
    }

    private void handleDwdmOtnThresholds(eEqType eqType, IDefaultsNode[] nodes, boolean apply) throws Exception {

        db.info("handleDwdmOtnThresholds: dwdmNodes size = " + nodes.length + ", applying " + apply);


        eIntervalType interval;
        eMonitorType monitorType;
        // OTN thresholds always use the trunk port.
        eEqType portType = eEqType.DWDM_TRUNK_PORT;

        for (int i = 0; i < nodes.length; i++) {

            // A level named pm uses path monitoring; any other name uses section monitoring.
            monitorType = eMonitorType.MON_SECTION;
            String name = nodes[i].getName();
            if (name.equals("pm")) monitorType = eMonitorType.MON_PATH;

            IDefaultsNode[] children = nodes[i].getChildren();
            for (int j = 0; j < children.length; j++) {
                boolean nearEnd = true;
                name = children[j].getName();
                if (name.equals("farend")) nearEnd = false;

                IDefaultsNode[] grandchildren = children[j].getChildren();
                for (int k = 0; k < grandchildren.length; k++) {
                    interval = eIntervalType.INTERVAL_15_MIN;
                    name = grandchildren[k].getName();
                    if (name.equals("1day")) interval = eIntervalType.INTERVAL_DAY;

                    IDefaultsNode[] greatGrandchildren = grandchildren[k].getChildren();

                    if (apply) setOtnPmToNodeVals(eqType, portType, greatGrandchildren, nearEnd, interval, monitorType);
                    else getOtnPmFromNodeVals(eqType, portType, greatGrandchildren, nearEnd, interval, monitorType);
                }
            }
        }
    }

    private void helpHandleDwdmFecThresholds(eEqType eqType, eEqType portType, eDwdmFecMode mode, IDefaultsNode[] nodes, boolean apply) throws Exception {
        eIntervalType interval;

        // Each child is an interval level: 1day is the day interval and anything else 15 minutes.
        for (int i = 0; i < nodes.length; i++) {

            String name = nodes[i].getName();
            db.fine("Getting FEC interval of " + name);
            interval = eIntervalType.INTERVAL_15_MIN;
            if (name.equals("1day")) interval = eIntervalType.INTERVAL_DAY;

            IDefaultsNode[] children = nodes[i].getChildren();

            if (apply) setFecPmToNodeVals(eqType, portType, interval, mode, children);
            else getFecPmFromNodeVals(eqType, portType, interval, mode, children);
        }
    }

    private void handleDwdmFecThresholds(eEqType eqType, IDefaultsNode[] nodes, boolean apply) throws Exception {

        db.info("handleDwdmFecThresholds: dwdmNodes size = " + nodes.length + ", applying " + apply);

        eDwdmFecMode mode;
        eEqType portType;

        // portType is declared outside the loop, so a later standard or enhanced sibling keeps the
        // port type of the last rate level seen.
        portType = eEqType.OC192_PORT;

        for (int i = 0; i < nodes.length; i++) {
            mode = eDwdmFecMode.STANDARD_FEC;
            String name = nodes[i].getName();

            // A name not listed below is passed as a one-node array, so the node itself is treated
            // as an interval level.
            IDefaultsNode[] nodesForFec = new IDefaultsNode[1];
            nodesForFec[0] = nodes[i];

            db.fine("handleDwdmFecThresholds: " + name);

            if (name.equals("oc3") || name.equals("stm1") ) {
                portType = eEqType.OC3_PORT;
                nodesForFec = nodes[i].getChildren();
            } else if (name.equals("oc12") || name.equals("stm4") ) {
                portType = eEqType.OC12_PORT;
                nodesForFec = nodes[i].getChildren();
            } else if (name.equals("oc48") || name.equals("stm16") ) {
                portType = eEqType.OC48_PORT;
                nodesForFec = nodes[i].getChildren();
            } else if (name.equals("1gethernet") ) {
                portType = eEqType.ONE_GE_PORT;
                nodesForFec = nodes[i].getChildren();
            } else if (name.equals("1gfiberchannel") ) {
                portType = eEqType.FC1G_PORT;
                nodesForFec = nodes[i].getChildren();
            } else if (name.equals("1gficon") ) {
                portType = eEqType.FICON1G_PORT;
                nodesForFec = nodes[i].getChildren();
            } else if (name.equals("2gfiberchannel") ) {
                portType = eEqType.FC2G_PORT;
                nodesForFec = nodes[i].getChildren();
            } else if (name.equals("2gficon") ) {
                portType = eEqType.FICON2G_PORT;
                nodesForFec = nodes[i].getChildren();
            } else if (name.equals("standard") ) {
                nodesForFec = nodes[i].getChildren();
            } else if (name.equals("enhanced") ) {
                mode = eDwdmFecMode.ENHANCED_FEC;
                nodesForFec = nodes[i].getChildren();
            }
            helpHandleDwdmFecThresholds(eqType, portType, mode, nodesForFec, apply);
        }
    }

    private void handleDwdmOtn(eEqType eqType, IDefaultsNode[] dwdmNodes, boolean isSet) throws Exception {
        db.info("handleDwdmOtn: dwdmNodes size = " + dwdmNodes.length + ", applying " + isSet);
        // OTN sub-levels: otnLines config, g709thresholds and fecthresholds.
        for (int i = 0; i < dwdmNodes.length; ++i) {
            String dwdmSection = dwdmNodes[i].getName();
            if (dwdmSection.equals("otnLines")) {
                helpHandleDwdmOtnLineConfig(eqType, dwdmSection, dwdmNodes[i].getChildren(), isSet);
            } else if (dwdmSection.equals("g709thresholds")) {
                handleDwdmOtnThresholds(eqType, dwdmNodes[i].getChildren(), isSet);
            } else if (dwdmSection.equals("fecthresholds")) {
                handleDwdmFecThresholds(eqType, dwdmNodes[i].getChildren(), isSet);
            } else {
                db.severe("handleDwdmOtn: unknown level " + dwdmSection);
            }
        }
    }

    private void handleDwdmOpticalThresholds(eEqType eqType, IDefaultsNode[] dwdmNodes, boolean isSet) throws Exception {
        db.info("handleDwdmOpticalThresholds: dwdmNodes size = " + dwdmNodes.length + ", applying " + isSet);
        // Children named warning hold 15min/1day interval thresholds; any other child is handled
        // as alarm thresholds.
        for (int i = 0; i < dwdmNodes.length; ++i) {
            eDwdmLineType lineType = eDwdmLineType.DWDM_CLIENT;
            eEqType portType = eEqType.DWDM_CLIENT_PORT;
            String dwdmSection = dwdmNodes[i].getName();
            if (dwdmSection.equals("trunk")) {
                lineType = eDwdmLineType.DWDM_TRUNK;
                portType = eEqType.DWDM_TRUNK_PORT;
            }
            db.fine("handleDwdmOpticalThresholds: " + dwdmSection);
            //thresholds
            IDefaultsNode[] nodes = dwdmNodes[i].getChildren();
            for (int t = 0; t < nodes.length; ++t) {
                if (nodes[t].getName().equals("warning")) {
                    IDefaultsNode[] opticalThresholdNodes = nodes[t].getChildren();
                    for (int j = 0; j < opticalThresholdNodes.length; ++j) {
                        eIntervalType intrType = eIntervalType.INTERVAL_15_MIN;
                        if (opticalThresholdNodes[j].getName().equals("1day")) {
                            intrType = eIntervalType.INTERVAL_DAY;
                        }
                        IDefaultsNode[] vals = opticalThresholdNodes[j].getChildren();
                        if (isSet) {
                            setOpticalThresholdsToNodeVals(eqType, portType, lineType, intrType, vals);
                        } else {
                            getOpticalThresholdsFromNodeVals(eqType, portType, lineType, intrType, vals);
                        }
                    }
                } else {
                    IDefaultsNode[] vals = nodes[t].getChildren();
                    if (isSet) {
                        setOpticalAlarmThresholdsToNodeVals(eqType, portType, lineType, vals);
                    } else {
                        getOpticalAlarmThresholdsFromNodeVals(eqType, portType, lineType, vals);
                    }
                }
            }
        }
    }

    private void helpGetTermMode(eEqType eqType, IDefaultsElement termElement) throws Exception {
        // Loads the termination mode, keyed by card type.
        eTermMode term = neDefaultsModel.getDefTermMode(eqType);
        termElement.initEnumValue(term.value());
    }

    private void helpGetAisSquelchMode(eEqType eqType, IDefaultsElement aisElement) throws Exception {
        // Loads the AIS squelch mode, keyed by card type.
        eAisSquelchMode ais = neDefaultsModel.getDefAisSquelchMode(eqType);
        aisElement.initEnumValue(ais.value());
    }

    private void helpSetTermModeAndAisSquelchMode(eEqType eqType, IDefaultsElement termElement, IDefaultsElement aisElement) throws
            Exception {
        // Both values go to the model in one call, so a missing element is replaced by a fixed
        // value: transparent termination or disabled AIS squelch. The write happens when either
        // element is dirty, and both are cleaned afterwards.
        eAisSquelchMode mode = eAisSquelchMode.MODE_DISABLE;
        eTermMode term = eTermMode.TERM_TRANSPARENT;
        boolean isDirty = false;
        if (termElement == null) {
            term = eTermMode.TERM_TRANSPARENT;
        } else {
            if (termElement.isDirty()) {
                isDirty = true;
            }
            term = eTermMode.from_int(termElement.getEnumValue());
        }
        if (aisElement == null) {
            mode = eAisSquelchMode.MODE_DISABLE;
        } else {
            if (aisElement.isDirty()) {
                isDirty = true;
            }
            mode = eAisSquelchMode.from_int(aisElement.getEnumValue());
        }
        if (isDirty) {
            db.fine("Setting  termMode " + term.value() + " aisSquelchMode " + mode.value());
            neDefaultsModel.setDefDwdmCardConfig(eqType, term, mode);
            if (termElement != null) {
                termElement.makeClean();
            }
            if (aisElement != null) {
                aisElement.makeClean();
            }
        }
    }

    private void helpHandleDwdmLineConfig(eEqType eqType, String lineType, IDefaultsNode[] nodes, boolean isSet) throws Exception {
        IDefaultsElement defElement;
        // The trunk level writes to the trunk port; every other line name writes to the client
        // port.
        eEqType portType = eEqType.DWDM_CLIENT_PORT;
        if (lineType.equals("trunk")) {
            portType = eEqType.DWDM_TRUNK_PORT;
        }
        ArrayList<IDefaultsElement> syncNodes = new ArrayList<IDefaultsElement>();
        for (int i = 0; i < nodes.length; ++i) {
            defElement = (IDefaultsElement) nodes[i];
            String nodeName = defElement.getName();
            db.info("helpHandleDwdmLineConfig: " + lineType + " " + nodeName);
            // Pluggable assignment leaves go to handleConfigurableDwdmPorts, which may also write
            // the G709OTN and FEC leaves of the otn subtree.
            if (nodeName.equals("ppmPortAssignment") || nodeName.equals("ppmSlotAssignment") || nodeName.equals("mrPortAssignment")) {
                handleConfigurableDwdmPorts(eqType, defElement, isSet);
            } else if (nodeName.equals("State") || nodeName.equals("AdminState")) {
                helpHandleAdminState(eqType, portType, defElement, isSet);
            } else if (nodeName.equals("AINSSoakTime")) {
                helpHandleSoakTime(eqType, portType, defElement, isSet);
            } else if (nodeName.equals("TerminationMode")) {
                if (!isSet) {
                    helpGetTermMode(eqType, defElement);
                } else {
                    // In write mode TerminationMode passes itself and no AIS element.
                    // AisSquelchMode sends itself together with its TerminationMode sibling.
                    helpSetTermModeAndAisSquelchMode(eqType, defElement.getSiblingElement("TerminationMode"), null);
                }
            } else if (nodeName.equals("AisSquelchMode")) {
                if (isSet) {
                    helpSetTermModeAndAisSquelchMode(eqType, defElement.getSiblingElement("TerminationMode"), defElement);
                } else {
                    helpGetAisSquelchMode(eqType, defElement);
                }
            } else if (nodeName.equals("SFBER")) {
                helpHandleSfBerLevel(eqType, portType, defElement, isSet);
            } else if (nodeName.equals("SDBER")) {
                helpHandleSdBerLevel(eqType, portType, defElement, isSet);
            } else if (nodeName.equals("AlsMode")) {
                helpHandleAlsMode(eqType, portType, defElement, isSet);
            } else if (nodeName.equals("AlsRecoveryPulseInterval")) {
                helpHandleAlsRecoveryPulseInterval(eqType, portType, defElement, isSet);
            } else if (nodeName.equals("AlsRecoveryPulseDuration")) {
                helpHandleAlsRecoveryPulseDuration(eqType, portType, defElement, isSet);
            } else if (nodeName.equals("SyncMsgIn")) {
                syncNodes.add(defElement);
            } else if (nodeName.equals("SendDoNotUse")) {
                syncNodes.add(defElement);
            } else {
                db.severe("helpHandleDwdmLineConfig(): Unknown line config value >>" + nodeName + "<< on " + defElement.getFullName());
            }
        }
        //handle sync here as we may have both SyncMsgIn and SendDoNotUse on a line
        handleLineSyncConfig(eqType, portType, syncNodes.toArray(new IDefaultsNode[0]), isSet);
    }

    private void helpHandleOptConfig(eEqType eqType, String portType, IDefaultsNode[] nodes, boolean isSet) throws Exception {
        IDefaultsElement defElement;
        // OPT card leaves use the amplifier port type; only AlsMode is recognised.
        eEqType optPortType = eEqType.AMP_PORT;
        for (int i = 0; i < nodes.length; ++i) {
            defElement = (IDefaultsElement) nodes[i];
            String nodeName = defElement.getName();
            db.info("helpHandleOptConfig: " + portType + " " + nodeName);
            if (nodeName.equals("AlsMode")) {
                helpHandleAlsMode(eqType, optPortType, defElement, isSet);
            } else {
                db.severe("helpHandleDwdmLineConfig(): Unknown line config value >>" + nodeName + "<< on " + defElement.getFullName());
            }
        }
    }

    private void helpHandleDwdmOtnLineConfig(eEqType eqType, String lineType, IDefaultsNode[] nodes, boolean isSet) throws Exception {
        IDefaultsElement defElement;
        eEqType portType = eEqType.DWDM_TRUNK_PORT; // OTN line settings apply to the trunk port
        for (int i = 0; i < nodes.length; ++i) {
            defElement = (IDefaultsElement) nodes[i];
            String nodeName = defElement.getName();
            db.info("helpHandleDwdmOtnLineConfig: " + nodeName);
            // G709OTN and FEC are only loaded here. On write they go out through
            // handleConfigurableDwdmPorts together with the port assignment.
            if (nodeName.equals("G709OTN")) {
                if (!isSet) {
                    defElement.initEnumValue(neDefaultsModel.getDefG709OTN(eqType) ? 1 : 0);
                }
            } else if (nodeName.equals("FEC")) {
                if (!isSet) {
                    defElement.initEnumValue(neDefaultsModel.getDefFecMode(eqType).value());
                }
            } else if (nodeName.equals("SDBER")) {
                helpHandleLineSdBerLevel(eqType, portType, defElement, isSet);
            } else if (nodeName.equals("AsynchSynchMapping")) {
                helpHandleMappingType(eqType, defElement, isSet);
            } else {
                db.severe("Unknown " + lineType + " otnLines config value " + nodeName);
            }
        }
    }

    private void handleDwdmConfig(eEqType eqType, IDefaultsNode[] dwdmNodes, boolean isSet) throws Exception {
        db.info("handleDwdmConfig: dwdmNodes size = " + dwdmNodes.length + ", applying " + isSet);
        IDefaultsElement defElement;
        ArrayList<IDefaultsElement> syncNodes = new ArrayList<IDefaultsElement>();
        eEqType portType = eEqType.DWDM_CLIENT_PORT;
        IDefaultsNode cardNode = null;
        IDefaultsNode fcNode = null;
        // In write mode fc and card are held until the loop ends and then written together through
        // setFcmrConfigToNodeVals, only when both are present.
        for (int i = 0; i < dwdmNodes.length; ++i) {
            String dwdmSection = dwdmNodes[i].getName();
            if (dwdmSection.equals("fc")) {
                if (isSet) {
                    fcNode = dwdmNodes[i];
                } else {
                    getFcmrConfigFromNodeVals(eqType, portType, dwdmNodes[i].getChildren());
                }
            } else if (dwdmSection.equals("card")) {
                if (isSet) {
                    cardNode = dwdmNodes[i];
                } else {
                    getCardMode(eqType, dwdmNodes[i].getChildren());
                }
            } else if (dwdmSection.equals("client") || dwdmSection.equals("trunk")) {
                helpHandleDwdmLineConfig(eqType, dwdmSection, dwdmNodes[i].getChildren(), isSet);
            } else if (dwdmSection.equals("payload") || dwdmSection.equals("sonet") || dwdmSection.equals("sdh")) {
                IDefaultsNode[] nodes = dwdmNodes[i].getChildren();
                for (int t = 0; t < nodes.length; ++t) {
                    IDefaultsNode node = nodes[t];
                    String nodeName = node.getName();
                    defElement = (IDefaultsElement) nodes[t];
                    if (nodeName.equals("SFBER")) {
                        helpHandleSfBerLevel(eqType, portType, defElement, isSet);
                    } else if (nodeName.equals("SDBER")) {
                        helpHandleSdBerLevel(eqType, portType, defElement, isSet);
                    } else if (nodeName.equals("SyncMsgIn")) {
                        syncNodes.add(defElement);
                    } else if (nodeName.equals("SendDoNotUse")) {
                        syncNodes.add(defElement);
                    } else {
                        db.severe("handleDwdmConfig(): Unknown payload/sonet/trunk config value " + dwdmSection + " " + nodeName);
                    }
                }
            } else {
                db.severe("Unknown dwdm config value " + dwdmSection);
            }
        }
        if (isSet && cardNode != null && fcNode != null) {
            setFcmrConfigToNodeVals(eqType, portType, cardNode.getChildren(), fcNode.getChildren());
        }
        //handle sync here as we may have both SyncMsgIn and SendDoNotUse on a line
        handleLineSyncConfig(eqType, portType, syncNodes.toArray(new IDefaultsNode[0]), isSet);
    }

    private void handleDwdm(eEqType eqType, IDefaultsNode[] dwdmNodes, boolean isSet) throws Exception {
        db.info("handleDwdm: dwdmNodes size = " + dwdmNodes.length + ", applying " + isSet);
        // DWDM card levels: pmthresholds, otn, opticalthresholds and config.
        for (int i = 0; i < dwdmNodes.length; ++i) {
            String dwdmSection = dwdmNodes[i].getName();
            db.info("handleDwdm: name = " + dwdmSection);
            if (dwdmSection.equals("pmthresholds")) {
                handleDwdmPm(eqType, dwdmNodes[i].getChildren(), isSet);
            } else if (dwdmSection.equals("otn")) {
                handleDwdmOtn(eqType, dwdmNodes[i].getChildren(), isSet);
            } else if (dwdmSection.equals("opticalthresholds")) {
                handleDwdmOpticalThresholds(eqType, dwdmNodes[i].getChildren(), isSet);
            } else if (dwdmSection.equals("config")) {
                handleDwdmConfig(eqType, dwdmNodes[i].getChildren(), isSet);
            } else {
                db.severe("handleDwdm: Shouldnt be here....");
            }
        }
    }

    private void handleOptConfig(eEqType eqType, IDefaultsNode[] optNodes, boolean isSet) throws Exception {
        db.info("handleOptConfig: dwdmNodes size = " + optNodes.length + ", applying " + isSet);
        // Only a card level is recognised under an OPT card's config.
        for (int i = 0; i < optNodes.length; ++i) {
            String optSection = optNodes[i].getName();
            if (optSection.equals("card")) {
                helpHandleOptConfig(eqType, optSection, optNodes[i].getChildren(), isSet);
            } else {
                db.severe("Unknown dwdm config value " + optSection);
            }
        }
    }

    private void handleOpt(eEqType eqType, IDefaultsNode[] optNodes, boolean isSet) throws Exception {
        db.info("handleOpt: dwdmNodes size = " + optNodes.length + ", applying " + isSet);
        // Only a config level is recognised under an OPT card.
        for (int i = 0; i < optNodes.length; ++i) {
            String optSection = optNodes[i].getName();
            db.info("handleOpt: name = " + optSection);
            if (optSection.equals("config")) {
                handleOptConfig(eqType, optNodes[i].getChildren(), isSet);
            } else {
                db.severe("handleOpt: Shouldnt be here....");
            }
        }
    }

    private void handleMrcPhysicalThresholds(eEqType eqType, IDefaultsNode[] mrcNodes, boolean isSet) throws Exception {
        db.fine("handleMrcPhysicalThresholds: mrcNodes size = " + mrcNodes.length + ", applying " + isSet);
        for (int i = 0; i < mrcNodes.length; ++i) {
            // The child name maps to a port type through getMrcPortTypeFromName. The switch
            // accepts a fixed set of port-type values and logs the rest.
            eEqType portType = getMrcPortTypeFromName(mrcNodes[i].getName());
            db.fine("handleMrcPhysicalThresholds: port eEqType= " + portType.value());
            switch (portType.value()) {
                case 28:
                case 29:
                case 30:
                case 61:
                    handleOCnPhysicalThresholds(eqType, portType, mrcNodes[i].getChildren(), isSet);
                    break;
                default:
                    db.severe("handleMrcPhysicalThresholds: unknown port eEqType= " + portType.value());
                    break;
            }
        }
    }

    private void handleMrcPm(eEqType eqType, IDefaultsNode[] mrcNodes, boolean isSet) throws Exception {
        db.fine("handleMrcPm: mrcNodes size = " + mrcNodes.length + ", applying " + isSet);
        for (int i = 0; i < mrcNodes.length; ++i) {
            // Same port-type filter as the physical thresholds, for PM.
            eEqType portType = getMrcPortTypeFromName(mrcNodes[i].getName());
            db.fine("handleMrcPm: port eEqType= " + portType.value());
            switch (portType.value()) {
                case 28:
                case 29:
                case 30:
                case 61:
                    handleOCnPm(eqType, portType, mrcNodes[i].getChildren(), isSet);
                    break;
                default:
                    db.severe("handleMrcPm: unknown port eEqType= " + portType.value());
                    break;
            }
        }
    }

    private void handleMrcConfig(eEqType eqType, IDefaultsNode[] mrcNodes, boolean isSet) throws Exception {
        db.fine("handleMrcConfig: mrcNodes size = " + mrcNodes.length + ", applying " + isSet);
        for (int i = 0; i < mrcNodes.length; ++i) {
            // Same filter, plus one more value that routes to the ether admin state and soak time
            // leaves.
            eEqType portType = getMrcPortTypeFromName(mrcNodes[i].getName());
            db.fine("handleMrcConfig: port eEqType= " + portType.value());
            switch (portType.value()) {
                case 28:
                case 29:
                case 30:
                case 61:
                    handleOCnConfig(eqType, portType, mrcNodes[i].getChildren(), isSet);
                    break;
                case 166:
                    handleEtherConfig(eqType, portType, mrcNodes[i].getChildren(), isSet);
                    break;
                default:
                    db.severe("handleMrcConfig: unknown port eEqType= " + portType.value());
                    break;
            }
        }
    }

    private void handleMrc(eEqType eqType, IDefaultsNode[] mrcNodes, boolean isSet) throws Exception {
        db.fine("handleMrc: mrcNodes size = " + mrcNodes.length + ", applying " + isSet);
        // MRC card levels: physicalthresholds, pmthresholds and config.
        for (int i = 0; i < mrcNodes.length; ++i) {
            String mrcSection = mrcNodes[i].getName();
            if (mrcSection.equals("physicalthresholds")) {
                handleMrcPhysicalThresholds(eqType, mrcNodes[i].getChildren(), isSet);
            } else if (mrcSection.equals("pmthresholds")) {
                handleMrcPm(eqType, mrcNodes[i].getChildren(), isSet);
            } else if (mrcSection.equals("config")) {
                handleMrcConfig(eqType, mrcNodes[i].getChildren(), isSet);
            } else {
                db.severe("handleMrc: Shouldnt be here....");
            }
        }
    }

    private void handleMutablePorts(eEqType eqType, IDefaultsNode node, boolean isSet) throws Exception {
        // The level name picks the slot id. Wideband, Broadband and MR have one slot id each,
        // while PPM tells slotAssignment and portAssignment apart. Values are shown and entered as
        // equipment type names, converted through the name maps.
        String portType = node.getName();
        db.fine("handleMutablePorts " + portType);
        IDefaultsNode[] dwdmNodes = node.getChildren();
        for (int i = 0; i < dwdmNodes.length; ++i) {

            IDefaultsElement defElement = (IDefaultsElement) dwdmNodes[i];
            String slotName = defElement.getName();
            String slotDec = defElement.getValue();
            eEqType slotId = eEqType.INVALID;

            if (portType.equals("PPM")) {
                if (slotName.equals("slotAssignment")) {
                    slotId = eEqType.PPM_SLOT;
                } else if (slotName.equals("portAssignment")) {
                    slotId = eEqType.PPM_1_PORT;
                } else {
                    db.severe("Unknown pluggable container name " + portType + " " + slotName);
                }

            } else if (portType.equals("Wideband")) {
                slotId = eEqType.WBE_SLOT;
            } else if (portType.equals("Broadband")) {
                slotId = eEqType.BBE_SLOT;
            } else if (portType.equals("MR")) {
                slotId = eEqType.MR_SLOT;
            } else {
                db.severe("Unknown pluggable container name " + portType + " " + slotName);
            }
            eEqType portAssignment = eEqType.INVALID;
            if (isSet) {
                // when we have new auto port assignment, update it if the value has changed
                if (defElement.isDirty()) {
                    // The equipment type name in the element value is converted through the name
                    // map before it is stored.
                    portAssignment = getEqTypeFromName(slotDec);
                    neDefaultsModel.setDefPluggableEqType(eqType, slotId, portAssignment);
                    defElement.makeClean();
                }
            } else {
                portAssignment = neDefaultsModel.getDefPluggableEqType(eqType, slotId);
                slotDec = getNameFromEqType(portAssignment);
                defElement.initValue(slotDec);
            }
            db.info("Mutable equipment type on " + getNameFromEqType(eqType) + " " + eqType.value() + " " + portType + " " + 
                    portAssignment.value() + " " + slotName + " is " + slotDec);
        }
    }
    
    private boolean isPPMPortContainer(eEqType cType) {
        // PPM port and MR containers are the ones whose assignment goes out together with the
        // G709/FEC settings.
        return (cType == eEqType.PPM_1_PORT || cType == eEqType.MR_SLOT);
    }

    /**
     * Get or set the PPM/MR card/port assignment default
     */
    private void handleConfigurableDwdmPorts(eEqType eqType, IDefaultsNode node, boolean isSet) throws Exception {
        DefaultsElement defElement = (DefaultsElement) node;
        String portType = defElement.getName();
        db.fine("handleConfigurableDwdmPorts " + portType);
        eEqType cType = eEqType.INVALID;
        if (portType.equals("ppmPortAssignment")) {
            cType = eEqType.PPM_1_PORT;
        } else if (portType.equals("ppmSlotAssignment")) {
            cType = eEqType.PPM_SLOT;
        } else if (portType.equals("mrPortAssignment")) {
            cType = eEqType.MR_SLOT;
        } else {
            db.severe("Unknown pluggable container name " + portType + " " + portType);
        }
        eEqType portAssignment = eEqType.INVALID;
        if (isSet) {
            // when we have new auto port assignment, update it if the value has changed
            portAssignment = eEqType.from_int(defElement.getEnumValue());
            // The otn leaves are found by a relative path from this element. For PPM port or MR
            // containers with both leaves present, the assignment, the G709 flag and the FEC mode
            // are written in one setDefG709OTN call when any of the three is dirty. In every other
            // case only the assignment is written.
            IDefaultsElement otnMappingElement = defElement.getCousinElement("//.//.otn.otnLines.G709OTN");
            IDefaultsElement otnFecElement = defElement.getCousinElement("//.//.otn.otnLines.FEC");
            if ((isPPMPortContainer(cType)) && (otnMappingElement != null) && (otnFecElement != null)) {
                if (defElement.isDirty() || otnMappingElement.isDirty() || otnFecElement.isDirty()) {
                    // The G709 leaf is enumerated: 1 means enabled.
                    boolean g709Enabled = otnMappingElement.getEnumValue() == 1;
                    eDwdmFecMode fecMode = eDwdmFecMode.from_int(otnFecElement.getEnumValue());
                    neDefaultsModel.setDefG709OTN(eqType, cType, portAssignment, g709Enabled, fecMode);
                    defElement.makeClean();
                    otnMappingElement.makeClean();
                    otnFecElement.makeClean();
                }
            } else {
                if (defElement.isDirty()) {
                    neDefaultsModel.setDefPluggableEqType(eqType, cType, portAssignment);
                    defElement.makeClean();
                }
            }
        } else {
            portAssignment = neDefaultsModel.getDefPluggableEqType(eqType, cType);
            defElement.initEnumValue(portAssignment.value());
        }
        db.info("Configurable equipment type on " + getNameFromEqType(eqType) + " " + 
                eqType.value() + portAssignment.value() + " " + portType + " is " + defElement.getEnumValue());
    }

	private void handleNodeCircuits( IDefaultsNode[] nodes ) throws Exception
	{
		// Read-only counterpart of applyToNodeCircuits. The BER levels use 2 for STS/HO and 1 for
		// VT/LO, matching the write path.
		for (int i=0; i<nodes.length; i++)
		{
			String val = "";
			String name = nodes[i].getName();
			if (name.equals("upsr") || name.equals("sncp"))
			{
				IDefaultsNode[] grandkids = nodes[i].getChildren();
				for (int j=0; j < grandkids.length; j++)
				{
					String grandkid = grandkids[j].getName();
					IDefaultsElement elem = (IDefaultsElement) grandkids[j];
					if (grandkid.equals("Revertive") || grandkid.equals("ReversionTime"))
					{
						// The UPSR reversion is converted back to a struct, and the time is shown
						// in minutes: 300 seconds gives "5.0".
						sRevertiveBehavior behavior = RevertiveBehaviorFactory.getRevertiveBehavior(nmd.getUpsrReversion());
						boolean revertive = behavior.reversionMode == eReversionMode.REVERTIVE_BEHAVIOR;
						double revertTime = behavior.reversionTime;
						if (grandkid.equals("Revertive"))
							val = boolToString(revertive);
						else if (grandkid.equals("ReversionTime"))
							val = String.valueOf(revertTime/60);
						else
							val = "UNKNOWN";
					}
					else if (grandkid.equals("STS_SFBER") || grandkid.equals("HO_SFBER"))
					{
						elem.initEnumValue(nmd.getUpsrSfBerLevel(2));
						continue;
					}
					else if (grandkid.equals("STS_SDBER") || grandkid.equals("HO_SDBER"))
					{
						elem.initEnumValue(nmd.getUpsrSdBerLevel(2));
						continue;
					}
					else if (grandkid.equals("VT_SFBER") || grandkid.equals("LO_SFBER"))
					{
						elem.initEnumValue(nmd.getUpsrSfBerLevel(1));
						continue;
					}
					else if (grandkid.equals("VT_SDBER") || grandkid.equals("LO_SDBER"))
					{
						elem.initEnumValue(nmd.getUpsrSdBerLevel(1));
						continue;
					}
					else if (grandkid.equals("SwitchOnPDIP"))
					{
						val = boolToString(nmd.getUpsrSwitchOnPdip());
					}
					else if (grandkid.equals("AllowUpsrOverOnePlusOne") ||
					         grandkid.equals("AllowSncpOverOnePlusOne"))
					{
						val = boolToString(neDefaultsModel.allowUpsrOverOnePlusOne());
					}
					else
					{
						db.severe("Unknown node circuit upsr/sncp " + grandkid);
						continue;
					}
					elem.initValue(val);
				}
			}
			else if (name.equals("State") || name.equals("AdminState"))
			{
				int state = neDefaultsModel.getDefaultCircuitAdminState().value();
				IDefaultsElement elem = (IDefaultsElement) nodes[i];
				elem.initEnumValue(state);
			}
			else if (name.equals("SendPDIP"))
			{
				boolean sendPDIP = nmd.getSendPDIP();
				val = boolToString(sendPDIP);
				IDefaultsElement elem = (IDefaultsElement) nodes[i];
				elem.initValue(val);
			}
			else
				db.severe("Unknown node circuit " + name);
		}
	}

	private void handleNodeProtection( IDefaultsNode[] nodes ) throws Exception
	{
		// Read-only counterpart of applyToNodeProtection. It throws when the model returns no
		// revertive struct for 1+1, blsr, splitter or ycable.
		for (int i=0; i<nodes.length; i++)
		{
			String val = "";
			String name = nodes[i].getName();
			IDefaultsNode[] grandkids = nodes[i].getChildren();
		
			if (name.equals("1+1") || name.equals("lmsp"))
			{
				boolean bidir = neDefaultsModel.getDefOnePlusOneBidir();
				sRevertiveBehavior revBehavior = neDefaultsModel.getDefOnePlusOneRev();

				if (revBehavior == null)
					throw new Exception("OnePlusOne Revertive Behavior is null");
	
				boolean reversion = revBehavior.reversionMode == eReversionMode.REVERTIVE_BEHAVIOR;
				double revTime = revBehavior.reversionTime;
	
				for (int j=0; j<grandkids.length; j++)
				{
					String grandkid = grandkids[j].getName();
					if (grandkid.equals("BidirectionalSwitching"))
						val = boolToString(bidir);
					else if (grandkid.equals("Revertive"))
						val = boolToString(reversion);
					else if (grandkid.equals("ReversionTime"))
						val = String.valueOf(revTime/60);
					else if (grandkid.equals("RecoveryGuardTimer"))
					{
						eRecoveryGuardTimer timer = neDefaultsModel.getDefRecoveryGuardTimer();
						// timer.value() indexes the table directly, the reverse of the findIndex
						// lookup used on apply; a value past the table end throws
						// ArrayIndexOutOfBoundsException.
						val = RECOVERY_GUARD_TIMERS[timer.value()];
					}
					else if (grandkid.equals("VerifyGuardTimer"))
					{
						eVerifyGuardTimer timer = neDefaultsModel.getDefVerifyGuardTimer();
						val = VERIFY_GUARD_TIMERS[timer.value()];
					}
					else if (grandkid.equals("DetectionGuardTimer"))
					{
						eDetectionGuardTimer timer = neDefaultsModel.getDefDetectionGuardTimer();
						val = DETECTION_GUARD_TIMERS[timer.value()];
					}
					else
						val = "UNKNOWN";
					((IDefaultsElement) grandkids[j]).initValue(val);
				}
			}
			else if (name.equals("blsr") || name.equals("msspr"))
			{
				sRevertiveBehavior ringRevBehavior = neDefaultsModel.getDefBlsrRingRev();
				sRevertiveBehavior spanRevBehavior = neDefaultsModel.getDefBlsrSpanRev();
				if (spanRevBehavior == null)
					throw new Exception("BLSR Span Revertive Behavior is null");
				if (ringRevBehavior == null)
					throw new Exception("BLSR Ring Revertive Behavior is null");
	
				for (int j=0; j<grandkids.length; j++)
				{
					String grandkid = grandkids[j].getName();
					if (grandkid.equals("SpanRevertive"))
						val = boolToString(spanRevBehavior.reversionMode == eReversionMode.REVERTIVE_BEHAVIOR);
					else if (grandkid.equals("SpanReversionTime"))
						val = String.valueOf(spanRevBehavior.reversionTime/60.0);
					else if (grandkid.equals("RingRevertive"))
						val = boolToString(ringRevBehavior.reversionMode == eReversionMode.REVERTIVE_BEHAVIOR);
					else if (grandkid.equals("RingReversionTime"))
						val = String.valueOf(ringRevBehavior.reversionTime/60.0);
					else
						val = "UNKNOWN";
					((IDefaultsElement) grandkids[j]).initValue(val);
				}
			}
			else if (name.startsWith("splitter"))
			{
				sRevertiveBehavior rev = neDefaultsModel.getDefSplittRev();

				if (rev == null)
					throw new Exception("Splitter RevertiveBehavior is null");

				boolean reversion = rev.reversionMode == eReversionMode.REVERTIVE_BEHAVIOR;
				double revTime = rev.reversionTime;
	
				for (int j=0; j<grandkids.length; j++)
				{
					String grandkid = grandkids[j].getName();
					if (grandkid.equals("Revertive"))
						val = boolToString(reversion);
					else if (grandkid.equals("ReversionTime"))
						val = String.valueOf(revTime/60);
					else
						val = "UNKNOWN";
					((IDefaultsElement) grandkids[j]).initValue(val);
				}
			}
			else if (name.startsWith("ycable"))
			{
				boolean bidir = neDefaultsModel.getDefYCableBidir();
				sRevertiveBehavior rev = neDefaultsModel.getDefYCableRev();

				if (rev == null)
					throw new Exception("YCable RevertiveBehavior is null");

				boolean reversion = rev.reversionMode == eReversionMode.REVERTIVE_BEHAVIOR;
				double revTime = rev.reversionTime;
	
				for (int j=0; j<grandkids.length; j++)
				{
					String grandkid = grandkids[j].getName();
					if (grandkid.equals("BidirectionalSwitching"))
						val = boolToString(bidir);
					else if (grandkid.equals("Revertive"))
						val = boolToString(reversion);
					else if (grandkid.equals("ReversionTime"))
						val = String.valueOf(revTime/60);
					else
						val = "UNKNOWN";
					((IDefaultsElement) grandkids[j]).initValue(val);
				}
			}
		}
	}

	private String getStringFromQualityLevel(eQualityLevel qualityLevel)
	{
		String retVal = "UNKNOWN";
		// Reverse of getQualityLevel by enum integer. The SDH variants share the text of their
		// base level, so both 1 and 11 show "STU". Values without a case show UNKNOWN.
		switch (qualityLevel.value())
		{
			case 0:  retVal = "PRS"; break;
			case 1:  retVal = "STU"; break;
			case 2:  retVal = "ST2"; break;
			case 3:  retVal = "TNC"; break;
			case 4:  retVal = "ST3E"; break;
			case 5:  retVal = "ST3"; break;
			case 6:  retVal = "SMC"; break;
			case 7:  retVal = "ST4"; break;
			case 8:  retVal = "DUS"; break;
			case 9:  retVal = "RES"; break;
			case 10: retVal = "G811"; break;
			case 11: retVal = "STU"; break;
			case 12: retVal = "G812T"; break;
			case 13: retVal = "G812L"; break;
			case 14: retVal = "SETS"; break;
			case 15: retVal = "DUS"; break;
			case 16: retVal = "RES"; break;
		}
		return retVal;
	}
	
	private String getStringFromSaBit(eSaBit saBit)
	{
		String retVal = "UNKNOWN";
		// Enum integers 0 through 4 show the digits "4" through "8"; other values show UNKNOWN.
		switch (saBit.value())
		{
			case 0: retVal = "4"; break;
			case 1: retVal = "5"; break;
			case 2: retVal = "6"; break;
			case 3: retVal = "7"; break;
			case 4: retVal = "8"; break;
		}
		return retVal;
	}

	private void handleNodeTiming( IDefaultsNode[] nodes, boolean apply ) throws Exception
	{
		IDefaultsNode bits1 = null;
		IDefaultsNode bits2 = null;
		IDefaultsNode general = null;
		
		// Collects general, bits-1 and bits-2 first, then handles them in that fixed order
		// whatever their order in the tree.
		for (int i=0; i<nodes.length; i++)
		{
			String name = nodes[i].getName();
			if (name.equals("bits-1"))
				bits1 = nodes[i];
			else if (name.equals("bits-2"))
				bits2 = nodes[i];
			else if (name.equals("general"))
				general = nodes[i];
			else
				db.severe("handleNodeTiming: unknown element= " + name);
		}

		if (general != null)
			helpHandleTimingGeneral(general.getChildren(), apply);

		if (bits1 != null)
			helpHandleBits(bits1.getChildren(), eBits.BITS_1, apply);

		if (bits2 != null)
			helpHandleBits(bits2.getChildren(), eBits.BITS_2, apply);
	}

	private void helpHandleAccessState( eAccessMechanism accessMech,
	                                    IDefaultsElement element, boolean apply) throws Exception
	{
		// The eAccessMechanism integer is converted to the model's AccessMechanism by value, and
		// the access state is stored as the element's enum value.
		SecurityModel sm = (SecurityModel) nmd.getSecurityModel();

		if (apply)
		{
			if (element.isDirty())
			{
				sm.setAccessState(AccessMechanism.from_int(accessMech.value()),
				                  AccessState.from_int(element.getEnumValue()));
				element.makeClean();
			}
		}
		else
		{
			int accessState = sm.getAccessState(AccessMechanism.from_int(accessMech.value())).intValue();
			element.initEnumValue(accessState);
		}
	}

	private void helpHandleNodeSecurity( IDefaultsNode element, boolean apply) throws Exception
	{
		SecurityModel sm = (SecurityModel) nmd.getSecurityModel();
		// Dispatches one security level by name. On apply, LANAccess and IIOPListenerPort are only
		// parked; applyPendingApplications writes them after the walk. tl1Access, snmpAccess and
		// legalDisclaimer handle only their first child.
		String path = element.getName();
		IDefaultsNode[] children = element.getChildren();

		if (path.equals("lanAccess"))
		{
			for (int i=0; i<children.length; i++)
			{
				IDefaultsElement elem = (IDefaultsElement) children[i];
				String name = elem.getName();
				String value = elem.getValue();
				db.fine("helpHandleNodeSecurity: " + path + " " + name);
				if (name.equals("LANAccess"))
				{
					if (apply)
					{
						// Parked, not cleaned, here; applyPendingApplications cleans it after
						// writing.
						if (elem.isDirty())
							pendingApplications.put(name, elem);
					}
					else
					{
						value = sm.getLANAccess().toString();
						elem.initValue(value);
					}
				}
				else if (name.equals("RestoreTimeout"))
				{
					if (apply)
					{
						if (elem.isDirty())
						{
							// The restore timeout is integer text.
							sm.setLANAccessTimeout(Integer.parseInt(value));
							elem.makeClean();
						}
					}
					else
					{
						value = String.valueOf(sm.getLANAccessTimeout());
						elem.initValue(value);
					}
				}
				else
					db.severe("Unknown security access " + name);
			}
		}
		else if (path.equals("serialCraftAccess"))
		{
			for (int i=0; i<children.length; i++)
			{
				IDefaultsElement elem = (IDefaultsElement) children[i];
				String name = elem.getName();
				String value = elem.getValue();
				db.fine("helpHandleNodeSecurity: " + path + " " + name);
				if (name.equals("EnableCraftPort") || name.equals("EnableCraftPortA"))
				{
					if (apply)
					{
						if (elem.isDirty())
						{
							// Craft port A also answers to the plain EnableCraftPort name.
							sm.setSerialPortAccess(eSerialPortId.CRAFT_PORT_A,
												   value.equals("TRUE"));
							elem.makeClean();
						}
					}
					else
					{
						value = boolToString(sm.getSerialPortAccess(eSerialPortId.CRAFT_PORT_A));
						elem.initValue(value);
					}
				}
				else if (name.equals("EnableCraftPortB"))
				{
					if (apply)
					{
						if (elem.isDirty())
						{
							sm.setSerialPortAccess(eSerialPortId.CRAFT_PORT_B,
												   value.equals("TRUE"));
							elem.makeClean();
						}
					}
					else
					{
						value = boolToString(sm.getSerialPortAccess(eSerialPortId.CRAFT_PORT_B));
						elem.initValue(value);
					}
				}
				else
					db.severe("helpHandleNodeSecurity(): unknown security access " + name);
			}
		}
		else if (path.equals("shellAccess"))
		{
			for (int i=0; i<children.length; i++)
			{
				IDefaultsElement elem = (IDefaultsElement) children[i];
				String name = elem.getName();
				String value = elem.getValue();
				db.fine("helpHandleNodeSecurity(): " + path + " " + name);
				if (name.equals("EnableShellPassword"))
				{
					if (apply)
					{
						if (elem.isDirty())
						{
							// Turning the shell password off passes the password stored by
							// setPassword; turning it on needs none.
							if (value.equals("TRUE"))
								sm.setEnforceShellPasswordOn();
							else
								sm.setEnforceShellPasswordOff(password);
							elem.makeClean();
						}
					}
					else
					{
						value = boolToString(sm.isEnforceShellPassword());
						elem.initValue(value);
					}
				}
				else if (name.equals("TelnetPort"))
				{
					if (apply)
					{
						if (elem.isDirty())
						{
							sm.setTelnetPort(Integer.parseInt(elem.getValue()));
							elem.makeClean();
						}
					}
					else
					{
						value = String.valueOf(sm.getTelnetPort());
						elem.initValue(value);
					}
				}
				else if (name.equals("AccessState"))
				{
					helpHandleAccessState(eAccessMechanism.SHELL_ACCESS, elem, apply);
				}
				else
					db.severe("helpHandleNodeSecurity(): unknown security shell access " + name);
			}
		}
		else if (path.equals("tl1Access"))
		{
			IDefaultsElement elem = (IDefaultsElement) children[0];
			String name = elem.getName();
			if (name.equals("AccessState"))
			{
				helpHandleAccessState(eAccessMechanism.TL1_ACCESS, elem, apply);
			}
			else
				db.severe("helpHandleNodeSecurity(): Unknown security tl1 access " + name);
		}
		else if (path.equals("emsAccess"))
		{
			for (int i=0; i<children.length; i++)
			{
				IDefaultsElement elem = (IDefaultsElement) children[i];
				String name = elem.getName();
				if (name.equals("AccessState"))
				{
					helpHandleAccessState(eAccessMechanism.EMS_ACCESS, elem, apply);
				}
				else if (name.equals("IIOPListenerPort"))
				{
					if (apply)
					{
						if (elem.isDirty())
						{
							// Parked with the secure-mode elements, because the port reaches the
							// node with the IP config sent in applyPendingApplications.
							pendingApplications.put(name, elem);
						}
					}
					else
					{
						int port = nmd.getIpConfig().getIiopPort();
						// map a negative value back into the unsigned port range
						if (port < 0)
							port += 65536;
						elem.initValue(String.valueOf(port));
					}
				}
				else
					db.severe("helpHandleNodeSecurity(): unknown security ems access " + name);
			}
		}
		else if (path.equals("snmpAccess"))
		{
			IDefaultsElement elem = (IDefaultsElement) children[0];
			String name = elem.getName();
			if (name.equals("AccessState"))
			{
				helpHandleAccessState(eAccessMechanism.SNMP_ACCESS, elem, apply);
			}
			else
				db.severe("helpHandleNodeSecurity(): unknown security snmp access " + name);
		}
		else if (path.equals("radiusServer"))
		{
			handleNodeNetworkSecurity(element.getChildren(), apply);
		}
		else if (path.equals("radiusServerList"))
		{
			handleNodeRadiusServerList(element.getChildren(), apply);
		}
		else if (path.equals("legalDisclaimer"))
		{
			IDefaultsElement elem = (IDefaultsElement) children[0];
			elem.getName();
			String disclaimer = elem.getValue();
			if (apply)
			{
				if (elem.isDirty())
				{
					((SecurityModel) nmd.getSecurityModel()).setLegalDisclaimer(disclaimer);
					elem.makeClean();
				}
			}
			else
				elem.initValue(((SecurityModel) nmd.getSecurityModel()).getLegalDisclaimer());
		}
		else if (path.equals("grantPermission"))
		{
			for (int i=0; i < children.length; i++)
			{
				IDefaultsElement elem = (IDefaultsElement) children[i];
				String name = elem.getName();
				db.fine("helpHandleNodeSecurity(): " + path + " " + name);
				Operation permission = null;
				// The leaf names map to fixed operations, and the value is the required security
				// level as an enum value. Unknown names are logged and passed over.
				if (name.equals("PMClearingPrivilege"))
					permission = Operation.CLEAR_PM;
				else if (name.equals("ActivateRevertSoftware"))
					permission = Operation.ACTIVATE_REVERT_SW;
				else if (name.equals("RetrieveAuditLog"))
					permission = Operation.RETRIEVE_AUDIT;
				else if (name.equals("RestoreDB"))
					permission = Operation.RESTORE_DB;
				else
				{
					db.severe("helpHandleNodeSecurity: unknown operation = " + name);
					continue;
				}
				if (apply)
				{
					if (elem.isDirty())
					{
						sm.setOperationPrivilege(permission, SecurityLevel.from_int(elem.getEnumValue()));
						elem.makeClean();
					}
				}
				else
				{
					SecurityLevel level = sm.getOperationPrivilege(permission);
					elem.initEnumValue(level.value());
				}
			}
		}
		else
			db.severe("helpHandleNodeSecurity(): unknown " + path);
	}
	
	private void helpHandleNodeSecureModeConfig( IDefaultsElement elem ) throws Exception
	{
		// Read-only: shows secure mode, the lock state and the backplane IP display settings. An
		// LCD setting index outside the table shows entry 0.
		ISecureIpConfig config = nmd.getSecureIpConfig();
		String name = elem.getName();
		String value = "";
		db.fine("helpHandleNodeSecureModeConfig(): " + name);
		
		if (name.equals("SecureModeOn"))
		{
			value = boolToString(config.isSecureMode());
		}
		else if (name.equals("SecureModeLocked"))
		{
			value = boolToString(config.isPermanentSecureMode());
		}
		else if (name.equals("CtcBackplaneIpDisplaySuppression"))
		{
			value = boolToString(nmd.getCtcIpDisplaySuppression(false));
		}
		else if (name.equals("LcdBackplaneIpSetting"))
		{
			int setting = nmd.getLcdIpSetting(false);
			if (setting < 0 || setting >= LcdIpSetting.LCD_IP_SETTING.length)
				setting = 0;
			value = LcdIpSetting.LCD_IP_SETTING[setting];
		}
		else
		{
			value = "UNKNOWN";
			db.severe("helpHandleNodeSecureModeConfig: unknown element= " + name);
		}
		elem.initValue(value);
	}

  /**
   * Initializes the defaults "Security->dataComm" subtree from the node.
   *
   * @param children - the dataComm subtrees
   * @throws Exception an unanticipated error has occured
   */
  private void handleNodeSecureModeConfig(IDefaultsNode[] children)
      throws Exception {
    // ctc sub-levels and elements flagged as displaced properties are client defaults stored by
    // full name. Other leaves are read from the node only when it supports secure mode; otherwise
    // they show the not-supported text.
    for (int i = 0; i < children.length; i++) {
      String n = children[i].getName();
      if (n.equals("ctc")) {
        handleTreelessDefaults(children[i], false);
        continue;
      }
      DefaultsElement element = (DefaultsElement) children[i];
      if (element.isDisplacedProperty()) {
        handleTreelessDefaults(element, false);
      }
      else {
        if (n.equals("isSecureModeSupportedOnControlCard")) {
          // This leaf shows 1 or 0 for whether the node supports secure mode.
          element.initEnumValue(nmd.supportsSecureMode() ? 1 : 0);
        }
        else {
          if (nmd.supportsSecureMode()) {
            helpHandleNodeSecureModeConfig(element);
          }
          else {
            db.severe(element.getFullName() + " is "
                      + "(NOT SUPPORTED)");
            element.initValue("(NOT SUPPORTED)");
          }
        }
      }
    }
  }

  /**
   * Applies the dirty elements of the defaults "Security->dataComm" subtree
   * to the node. Changing the secure mode itself is queued as a pending
   * application.
   *
   * @param children - the dataComm subtrees
   * @throws Exception if the secure mode cannot be changed or locked
   */
  private void applyNodeSecureModeConfig(IDefaultsNode[] children)
      throws Exception {

    if (nmd.supportsSecureMode()) {

      // process everything except turning on secure mode
      IDefaultsElement SecureModeOn     =null;
      IDefaultsElement SecureModeLocked =null;
      for (int i = 0; i < children.length; i++) {
        String n = children[i].getName();
        db.fine ("applyNodeSecureModeConfig(): " + n);
        if (n.equals("ctc")) {
          handleTreelessDefaults(children[i], true);
          continue;
        }
        // Displaced properties are applied as client defaults. SecureModeOn and SecureModeLocked
        // are only remembered here, to be decided after the loop.
        DefaultsElement element = (DefaultsElement) children[i];
        String v = element.getValue();
        if (element.isDisplacedProperty()) {
          handleTreelessDefaults(element, true);
        }
        else {
          if (n.equals("SecureModeOn")) {
            SecureModeOn = element;
          }
          else if (n.equals("SecureModeLocked")) {
            SecureModeLocked = element;
          }
          else if (n.equals("CtcBackplaneIpDisplaySuppression")) {
            if (element.isDirty()) {
              // false selects the backplane variant of the display suppression, matching the read
              // in helpHandleNodeSecureModeConfig.
              nmd.setCtcIpDisplaySuppression(false, stringToBool(v));
              element.makeClean();
            }
          }
          else if (n.equals("LcdBackplaneIpSetting")) {
            if (element.isDirty()) {
              nmd.setLcdIpSetting(element.getEnumValue(), false);
              element.makeClean();
            }
          }
          else {
            db.info("applyNodeSecureModeConfig: unknown or uneditable "
                    + element.getName());
          }
        }
      }

      // now try to turn on/off secure mode and then to lock it.
      ISecureIpConfig secureIpConfig=nmd.getSecureIpConfig();
      boolean secureOn         = secureIpConfig.isSecureMode();
      boolean secureLocked     = secureIpConfig.isPermanentSecureMode();

      // A change of secure mode is parked for applyPendingApplications, together with the lock
      // element, and that method moves the IP addresses. A dirty element equal to the current
      // state does not count as a change.
      if ((SecureModeOn != null) &&
          SecureModeOn.isDirty() &&
          (stringToBool(SecureModeOn.getValue()) != secureOn)) {
        // secure mode was enabled or disabled
        if (secureLocked) {
          throw new Exception(
              " The secure mode is locked and cannot be changed");
        }
        pendingApplications.put(SecureModeOn.getName(), SecureModeOn);
        if (SecureModeLocked != null) {
          pendingApplications.put(SecureModeLocked.getName(), SecureModeLocked);
        }
      }
      else if ( (SecureModeLocked != null) &&
          SecureModeLocked.isDirty() &&
          (stringToBool(SecureModeLocked.getValue()) != secureLocked) &&
          (stringToBool(SecureModeLocked.getValue()) != secureLocked) ) {
        // Without a mode change, locking is done right away through the delegate. It is refused
        // when the mode is already locked or when secure mode is off.
        if (secureLocked) {
          throw new Exception("Locked secure mode cannot be unlocked");
        }
        if (!secureOn) {
          throw new Exception(
              "Secure mode must be enabled before it can be locked");
        }
        nmd.makeSecurityPermanent();
        SecureModeLocked.makeClean();
      }
    }
    else {
      db.info(
          "applyNodeSecureModeConfig:  dataComm not supported on this TCC (" +
          nmd.supportsSecureMode() + ")");
    }
  }

  /**
   * Helper routine for Password aging
   *
   * @param secPolicy - the security policy working on
   * @param children - the array of childen being handled
   * @param update - apply the dirty children to the policy (true) or
   * initialize the children from the policy (false)
   * @return true if the policy was changed (only when applying)
   * @throws Exception in case of unexpected error
   */
  private boolean helpHandlePasswordAgingPolicy(SecurityPolicy secPolicy,
                                                IDefaultsNode[] children, boolean update)
      throws Exception {
    boolean isPolicyChanged = false;
    for (int i = 0; i < children.length; i++) {
      String n = children[i].getName();
      if (n.equals("EnforcePasswordAging")) {
        IDefaultsElement element = (IDefaultsElement) children[i];
        String v                 = element.getValue();
        // The aging flag is written only when dirty; on read it is loaded from the policy.
        if (update) {
          if (element.isDirty()) {
            secPolicy.setPasswordExprPolicyEnabled(stringToBool(v));
            isPolicyChanged = true;
          }
        }
        else {
          element.initValue(boolToString(secPolicy
                                         .isPasswordExprPolicyEnabled()));
        }
      }
      else {
        // this code assumes that all security levels support password aging
        for (int level = 0; level < SECURITY_LEVELS.length; level++) {
          if (n.equalsIgnoreCase(SECURITY_LEVELS[level])) {
            IDefaultsNode[] grandChildren = children[i].getChildren();
            // Aging and warning start from the current policy, so a change to one leaf keeps the
            // other at its stored value.
            int agingPd    = secPolicy.getPasswordExprPeriod(level);
            int warningPd = secPolicy.getPasswordExprWarningPeriod(level);
            for (int k = 0; k < grandChildren.length; k++) {

              IDefaultsElement element = (IDefaultsElement) grandChildren[k];
              String gn                = element.getName();
              if (update) {
                if (element.isDirty()) {
                  if (gn.equals("AgingPeriod")) {
                    agingPd = Integer.parseInt(element.getValue());
                  }
                  else if (gn.equals("WarningPeriod")) {
                    warningPd = Integer.parseInt(element.getValue());
                  }
                  isPolicyChanged = true;
                }
              }
              else {
                if (gn.equals("AgingPeriod")) {
                  element.initValue(String.valueOf(agingPd));
                }
                else if (gn.equals("WarningPeriod")) {
                  element.initValue(String.valueOf(warningPd));
                }
              }
            }
            // isPolicyChanged is shared by every level in this call, so once one level has
            // changed, each later level is also written back with its current or edited periods.
            if (update && isPolicyChanged) {
              // this method will not diddle isPolicyChanged
              secPolicy.setPasswordExprPolicy(level, agingPd, warningPd);
            }
          }
        }
      }
    }

    return isPolicyChanged;
  }

  /**
   * Helper routine for Password Change.
   *
   * @param secPolicy - the security policy working on
   * @param children - the array of childen being handled
   * @param update - apply the dirty children to the policy (true) or
   * initialize the children from the policy (false)
   * @return true if the policy was changed (only when applying)
   * @throws Exception in case of unexpected error
   */
  private boolean helpHandlePasswordChangePolicy(SecurityPolicy secPolicy,
                                                 IDefaultsNode[] children, boolean update)
      throws Exception {
    boolean isPolicyChanged = false;
    // Each leaf is written to the policy object only when dirty. Unknown names are passed over
    // without a log.
    for (int i = 0; i < children.length; i++) {
      IDefaultsElement element = (IDefaultsElement) children[i];
      String n                 = element.getName();
      String v                 = element.getValue();
      if (n.equals("CannotChangeNewPassword")) {
        if (update) {
          if (element.isDirty()) {
            secPolicy.setPasswordFlippingPolicyEnabled(stringToBool(v));
            isPolicyChanged = true;
          }     }
        else {
          element.initValue(boolToString(secPolicy
                                         .getPasswordFlippingPolicyEnabled()));
        }
      }
      else if (n.equals("CannotChangeNewPasswordForNDays")) {
        if (update) {
          if (element.isDirty()) {
            // Day counts and reuse counts are integer text; the changed-character count is parsed
            // as short.
            secPolicy.setPasswordFlippingPolicyThreshold(Integer.parseInt(v));
            isPolicyChanged = true;
          }     }
        else {
          element.initValue(String.valueOf(secPolicy
                                           .getPasswordFlippingPolicyThreshold()));
        }
      }
      else if (n.equals("PreventReusingLastNPasswords")) {
        if (update) {
          if (element.isDirty()) {
            secPolicy.setPasswordReuseThreshold(Integer.parseInt(v));
            isPolicyChanged = true;
          }     }
        else {
          element.initValue(String.valueOf(secPolicy
                                           .getPasswordReuseThreshold()));
        }
      }
      else if (n.equals("RequirePasswordChangeOnFirstLoginToNewAccount")) {
        if (update) {
          if (element.isDirty()) {
            secPolicy.setForcePasswordChange(stringToBool(v));
            isPolicyChanged = true;
          }     }
        else {
          element.initValue(boolToString(secPolicy
                                         .getForcePasswordChange()));
        }
      }
      else if (n.equals("NewPasswordMustDifferFromOldByNCharacters")) {
        if (update) {
          if (element.isDirty()) {
            secPolicy.setMinChangedCharsInPwd(Short.parseShort(v));
            isPolicyChanged = true;
          }     }
        else {
          element.initValue(String.valueOf(secPolicy
                                           .getMinChangedCharsInPwd()));
        }
      }

    }

    return isPolicyChanged;
  }

  /**
   * Helper routine for User Lockout.
   *
   * @param secPolicy - the security policy working on
   * @param children - the array of childen being handled
   * @param update - apply the dirty children to the policy (true) or
   * initialize the children from the policy (false)
   * @return true if the policy was changed (only when applying)
   * @throws Exception in case of unexpected error
   */
  private boolean helpHandleUserLockoutPolicy(SecurityPolicy secPolicy,
                                              IDefaultsNode[] children, boolean update)
      throws Exception {
    boolean isPolicyChanged = false;
    for (int i = 0; i < children.length; i++) {
      IDefaultsElement element = (IDefaultsElement) children[i];
      String n                 = element.getName();
      String v                 = element.getValue();
      // The lockout threshold is a count of failed logins entered as integer text.
      if (n.equals("FailedLoginsAllowedBeforeLockout")) {
        if (update) {
          if (element.isDirty()) {
            secPolicy.setLockoutThreshold(Integer.parseInt(v));
            isPolicyChanged = true;
          }     }
        else {
          element.initValue(String.valueOf(secPolicy.getLockoutThreshold()));
        }
      }
      else if (n.equals("LockoutDuration")) {
        if (update) {
          if (element.isDirty()) {
            // The lockout duration is MM:SS text stored in seconds: "02:05" gives 125.
            secPolicy.setLockoutDuration(stringToLockoutDuration(v));
            isPolicyChanged = true;
          }
        }
        else {
          element.initValue(lockoutDurationToString(secPolicy
              .getLockoutDuration()));
        }
      }
      else if (n.equals("ManualUnlockBySuperuser")) {
        if (update) {
          if (element.isDirty()) {
            secPolicy.setManualUnlock(stringToBool(v));
            isPolicyChanged = true;
          }
        }
        else {
          element.initValue(boolToString(secPolicy.isManualUnlock()));
        }
      }
    }

    return isPolicyChanged;
  }

  /** Handles the policy subtrees of the defaults security tree (idle user
   * timeout, password aging, password change, user lockout and other).
   *
   * @param children - the policy subtrees
   * @param update - apply the (dirty) nodes to the node (true) or initialize
   * the nodes with the current values (false)
   *
   * @throws Exception an unanticipated error has occured
   */
  private void helpHandleNodeSecurityPolicy(IDefaultsNode[] children,
                                            boolean update)
      throws Exception {
    // All policy leaves edit one SecurityPolicy object, which is committed to the model once at
    // the end when any leaf changed it.
    SecurityModel securityModel  = (SecurityModel) nmd.getSecurityModel();
    SecurityPolicy secPolicy     = (SecurityPolicy) securityModel.getSecurityPolicy();

    // indicates whether should send policy off to model
    boolean isPolicyChanged = false;

    for (int i = 0; i < children.length; i++) {

      String n = children[i].getName();
      db.fine("helpHandleNodeSecurityPolicy():" + n);
      if (n.equals("idleUserTimeout")) {
        IDefaultsNode[] grandChildren = children[i].getChildren();
        for (int k=0; k < grandChildren.length; k++) {
          IDefaultsElement element = (IDefaultsElement)grandChildren[k];
          String gn = grandChildren[k].getName();
          String v = element.getValue();
          // Level names match SECURITY_LEVELS without regard to case, and the array index is the
          // level number, so "Provisioning" is 2. Idle times are HH:MM text stored in minutes:
          // "01:30" is 90.
          for (int level=0; level < SECURITY_LEVELS.length; level++) {
            if (gn.equalsIgnoreCase(SECURITY_LEVELS[level])) {
              if (update) {
                if (element.isDirty()) {
                  secPolicy.setIdleTimeout(level, stringToIdleUserTimeout(v));
                  isPolicyChanged = true;
                }
              }
              else {
                element.initValue(idleUserTimeoutToString(
                    secPolicy.getIdleTimeout(level)));
              }
            }
          }
        }
      }
      else if (n.equals("passwordAging")) {
        isPolicyChanged |= helpHandlePasswordAgingPolicy(secPolicy,
                                                        children[i].getChildren(), update);
      }
      else if (n.equals("passwordChange")) {
        isPolicyChanged |= helpHandlePasswordChangePolicy(secPolicy,
                                                          children[i].getChildren(), update);
      }
      else if (n.equals("userLockout")) {
        isPolicyChanged |= helpHandleUserLockoutPolicy(secPolicy,
                                                       children[i].getChildren(), update);
      }
      else if (n.equals("other")) {
        IDefaultsNode[] grandChildren = children[i].getChildren();
        for (int k=0; k < grandChildren.length; k++) {
          IDefaultsElement element = (IDefaultsElement)grandChildren[k];
          String gn = element.getName();
          String v = element.getValue();
          if (gn.equals("DisableInactiveUser")) {
            if (update) {
              if (element.isDirty()) {
                // DisableInactiveUser is enumerated: 1 enables it.
                secPolicy.setDisableInactiveUserPolicyEnabled(element.getEnumValue()==1);
                isPolicyChanged = true;
              }
            }
            else {
              element.initEnumValue(secPolicy.getDisableInactiveUserPolicyEnabled() ? 1 : 0);
            }
          }
          else if (gn.equals("InactiveDuration")) {
            if (update) {
              if (element.isDirty()) {
                secPolicy.setMaxInactiveDaysBeforeDisable(
                    Integer.parseInt(element.getValue()));
                isPolicyChanged = true;
              }
            }
            else {
              element.initValue(
                  String.valueOf(secPolicy.getMaxInactiveDaysBeforeDisable()));
            }
          }
          else if (gn.equals("SingleSessionPerUser")) {
            if (update) {
              if (element.isDirty()) {
                secPolicy.setSingleSessionPerUser(stringToBool(v));
                isPolicyChanged = true;
              }
            }
            else {
              element.initValue(
                  boolToString(secPolicy.isSingleSessionPerUser()));
            }

          }
          // this is not the place to be handling "global" settings,
          // so hack in a handler helper.
          else {
            db.fine("Not a policy: passing off to node security");
            helpHandleNodeSecurity(element, update);
          }
        }
      }
    }
    // The policy is committed once for all policy subtrees, and only in apply mode.
    if (update && isPolicyChanged) {
      // commit the changed policy into the model
      securityModel.setSecurityPolicy(secPolicy);
      makeClean(children);
    }
  }

  /**
   * Handles the defaults "Network->Security" subtree
   * @param children - defaults subtrees
   * @param update - apply the (dirty) nodes to the node (true) or initialize
   * the nodes with the current values (false)
   * @throws Exception an unanticipated error has occured
   */
  private void handleNodeSecurity(IDefaultsNode[] children, boolean update) throws Exception {
    // Policy subtrees are gathered so that helpHandleNodeSecurityPolicy commits the shared policy
    // object once. dataComm uses separate apply and read methods.
    ArrayList policySubTree = new ArrayList();
    for (int i = 0; i < children.length; i++) {
      String n = children[i].getName();
      db.fine("handleNodeSecurity(): " + n);
      if (n.equals("dataComm")) {
        if (update) {
          applyNodeSecureModeConfig(children[i].getChildren());
        }
        else {
          handleNodeSecureModeConfig(children[i].getChildren());
        }
        continue;
      }
      else if (n.equals("idleUserTimeout") ||
               n.equals("passwordAging") ||
               n.equals("passwordChange") ||
               n.equals("userLockout") ||
               n.equals("other")) {
        policySubTree.add(children[i]);
      }
      else {
        // any other generic handling
        helpHandleNodeSecurity(children[i], update);
      }
    }
    if (policySubTree.size() >0) {
      helpHandleNodeSecurityPolicy( (IDefaultsNode[])
                               policySubTree.toArray(
        new IDefaultsNode[policySubTree.size()]), update);
    }
  }

  /**
   * Handles the defaults "General" subtree
   *
   * @param children - defaults subtrees
   */
  private void handleNodeGeneral(IDefaultsNode[] children) throws Exception {
    for (int i = 0; i < children.length; i++) {
      IDefaultsElement element = (IDefaultsElement) children[i];
      String n = element.getName();

      if (n.equals("RaiseConditionOnEmptySlot")) {
        // Each general leaf is loaded from the model or the delegate; unknown names show UNKNOWN.
        element.initValue(boolToString(
            neDefaultsModel.getRaiseConditionOnEmptySlot()));
      }
      else if (n.equals("ReportLoopbackConditionsOnUnlocked,MaintenancePorts") ||
               n.equals("ReportLoopbackConditionsOnOOS-MTPorts")) {
        // Both spellings of the loopback leaf load the same setting as 1 or 0.
        element.initEnumValue(neDefaultsModel.
                     getShowLoopbackAlarmsOnPortsUndergoingMaintenance() ? 1 : 0);
      }
      else if (n.equals("SDPBER")) {
        element.initEnumValue(neDefaultsModel.getAisvOnSdpBerLevel());
      }
      else {
        String v;
        if (n.equals("DefaultsDescription")) {
          v = neDefaultsModel.getDefDescription();
        }
        else if (n.equals("TimeZone")) {
          v = nmd.getCtcTimeZone().toString();
        }
        else if (n.equals("UseDST")) {
          // UseDST shows the inverse of the zone's DST-disabled flag.
          v = boolToString(!nmd.getCtcTimeZone().isDSTDisabled());
        }
        else if (n.equals("NtpSntpServer")) {
          v = InetUtil.makeDottedString(nmd.getSntpHost());
        }
        else if (n.equals("InsertAISVOnSDP")) {
          v = boolToString(neDefaultsModel.getAisvOnSdp());
        }
        else {
          v = "UNKNOWN";
          db.severe("handleNodeGeneral: unknown general element= " + n);
        }

        element.initValue(v);
      }
    }
  }

  /**
   * Handle a defaults subtree that has no corresponding node in the
   * node model.  Subtree may have arbitrarily many children.
   *
   * @param parent - defaults subtree treeless subtree
   * @param update - apply the (dirty) nodes to the node (true) or initialize
   * the nodes with the current values (false)
   * @throws Exception an unanticipated error has occured
   */
  private void handleTreelessDefaults(IDefaultsNode parent, boolean update) throws Exception {
    if (parent!=null) {
      IDefaultsNode[] children =parent.getChildren();
      if ((children == null) ||
          (children.length == 0)) {
        // not a parent: leaf node
        DefaultsElement element = (DefaultsElement) parent;
        // Displaced properties are client defaults keyed by full name; other leaves apply or load
        // themselves through handleChange.
        if (element.isDisplacedProperty()) {
          handleClientDefaults(element, update);
        }
        else {
          element.handleChange(update);
        }
      }
      else {
        // Recurses to any depth, so every leaf under the parent is visited.
        for (int i = 0; i < children.length; i++) {
          handleTreelessDefaults(children[i], update);
        }
      }
    }
  }

  /**
   * Handles the defaults "Network->General->IP Settings" subtree
   * @param element - defaults element
   */
  private void handleNodeIPSettings(IDefaultsElement element)
      throws Exception {
    String v      = "";
    String n      = element.getName();
    if (n.equals("CtcIpDisplaySuppression")) {
      v = boolToString(nmd.getCtcIpDisplaySuppression(true));
    }
    else if (n.equals("LcdSetting")) {
      int lcdValue = nmd.getLcdIpSetting(true);
      // An LCD index outside the table shows the first table entry.
      v = (0 > lcdValue ||
           lcdValue >= LcdIpSetting.LCD_IP_SETTING.length) ?
          LcdIpSetting.LCD_IP_SETTING[0] :
          LcdIpSetting.LCD_IP_SETTING[lcdValue];
    }
    else {
      v = "UNKNOWN";
      db.severe("handleNodeIPSettings: unknown general element= " + n);
    }
    element.initValue(v);
  }

/**
 * Handles the defaults "Network->General->Power Monitor Settings" subtree
 *
 * @param children the different defaults subtrees to be considered
 */
private void handleNodePowerMonitor(IDefaultsNode[] children, boolean init)
    throws Exception
{
  for (int i = 0; i < children.length; i++) {
    String v                        = "";
    String n                        = children[i].getName();
    // Both voltage structs are read again for each child. Stored thousandths with the flipped sign
    // show as volts: 40500 gives "-40.5".
    sPwrMonVoltage defPowerMonitor48 = neDefaultsModel
                                  .getDefPowerMonitor(eChassisVoltageType.V48);
    sPwrMonVoltage defPowerMonitor60 = neDefaultsModel
                                  .getDefPowerMonitor(eChassisVoltageType.V60);
    if (n.equals("ELWBATVG") ||
        n.equals("ELWBATVG_48V")) {
      v = convertVoltage(defPowerMonitor48.ex_low_voltage);
    }
    else if (n.equals("LWBATVG")) {
      v = convertVoltage(defPowerMonitor48.low_voltage);
    }
    else if (n.equals("HIBATVG")) {
      v = convertVoltage(defPowerMonitor48.high_voltage);
    }
    else if (n.equals("EHIBATVG") ||
             n.equals("EHIBATVG_48V")) {
      v = convertVoltage(defPowerMonitor48.ex_high_voltage);
    }
    else if (n.equals("ELWBATVG_60V")) {
      v = convertVoltage(defPowerMonitor60.ex_low_voltage);
    }
    else if (n.equals("EHIBATVG_60V")) {
      v = convertVoltage(defPowerMonitor60.ex_high_voltage);
    }
    else {
      v = "UNKNOWN";
      db.severe("unknown power monitor element");
    }
    ( (IDefaultsElement) children[i]).initValue(v);
  }
}

  /**
   * Handles the gateway (proxy) setting of the node.
   *
   * @param element - the gateway settings element
   * @param update - apply the (dirty) element to the node (true) or
   * initialize it with the current setting (false)
   *
   * @throws Exception an unexpected error has occured
   */
  private void helpHandleGatewaySettings(IDefaultsElement element,
                                         boolean update) throws Exception {
    if (update) {
      if (element.isDirty()) {
        String v = element.getValue();
        // LeaveAsIs changes nothing on the node, but the element is still cleaned.
        if (!v.equals("LeaveAsIs")) {
          // if node is in secure mode, it must be a GNE or an ENE
          if (nmd.isSecureMode() && (v.equals("ProxyOnlyNode") ||
                                     v.equals("None"))) {
            element.makeClean();
            throw new Exception(
                " When in secure mode, the node must be configured as a GNE or an ENE.");
          }
          ProxyXlator.setProxy(nmd, v);
          // After a change, the element comment shows the proxy setting the node now reports.
          String proxy = ProxyXlator.getProxyStringOrStatus(nmd);
          element.setComment("As is: " + proxy);
        }
        element.makeClean();
      }
    }
    else {
      // extract state of the world and stick it as a comment.
      String proxy = ProxyXlator.getProxyStringOrStatus(nmd);
      // On read the comment shows the live proxy state before the element value is chosen.
      element.setComment("As is: " + proxy);

      if (!proxy.equals("None") &&
          proxy.equals(ProxyXlator.getProxyStatus(nmd))) {
        // only a status is known, so leave the setting as is
        proxy = "LeaveAsIs";
      }
      element.initValue(proxy);
    }
  }

  /**
   * Helper routine for handing Alarm/report ON/OFF
   * or disabling of Missing Backplane Access Network (BAN) LAN
   * condition.
   *
   * @param element - the alarm element
   * @param update - apply the (dirty) element to the security model (true)
   * or initialize it with the current setting (false)
   *
   * @throws Exception an unexpected error has occured
   */
  private void helpHandleAlarmMissingBackplaneLAN(IDefaultsElement element,
                                                  boolean update) throws Exception {
    // The alarm on loss of the backplane LAN link is "TRUE"/"FALSE" text kept in the security
    // model.
    SecurityModel securityModel = (SecurityModel) nmd.getSecurityModel();
    if (update) {
      if (element.isDirty()) {
        securityModel.setAlarmOnLostBackLanLink(stringToBool(
            element.getValue()));
        element.makeClean();
      }
    }
    else {
      element.initValue(boolToString(securityModel.getAlarmOnLostBackLanLink())
          );
    }
  }

  /** Handles the node's network "General" defaults
   *
   * @param children -  the defaults subtrees
   *
   * @param update - if true, apply the "dirty" elements in the table.
   * Otherwise initialize the elements in the table with the current
   * configuration parameters.
   */
  private void handleNodeNetworkGeneral(IDefaultsNode[] children, boolean update) throws Exception {
    db.fine("handleNodeNetworkGeneral: children size = " + children.length);

    // GatewaySettings and AlarmMissingBackplaneLAN have their own helpers; every other child is
    // handled as an IP display setting.
    for (int i = 0; i < children.length; i++) {
      String n = children[i].getName();

      if (n.equals("GatewaySettings")) {
        helpHandleGatewaySettings( (IDefaultsElement) children[i], update);
      }
      else if (n.equals("AlarmMissingBackplaneLAN")) {
        helpHandleAlarmMissingBackplaneLAN( (IDefaultsElement) children[i],
                                           update);
      }
      else {
        // any other generic handling
        helpHandleNodeNetworkGeneralIPSettings( (IDefaultsElement) children[i],
                                               update);
      }
    }
  }

  /**
   * Helper routine for handling the Defaults => Node => Security ...
   *   where we try to enable/disable the AAA Radius server on the node
   *
   * @param element - a single leaf node that must be handled
   * @param update - apply the (dirty) element to the node (true) or
   * initialize it with the current value (false)
   *
   * @throws Exception an unanticipated error has occured
   */
  private void helpHandleAAAServerUseLocalDatabase(IDefaultsElement element, boolean update)
      throws Exception {

    // The leaf is enumerated: 1 makes the node use its local database.
    RadiusServerModel radiusServerModel=nmd.getRadiusServerModel();
    if (update) {
      // Apply changes
      if (element.isDirty()) {
        radiusServerModel.setUseLocalDatabase(element.getEnumValue() == 1);
        element.makeClean();
      }
    }
    else {
      element.initEnumValue(
          radiusServerModel.getUseLocalDatabase() ? 1 : 0);
    }
  }

  /**
   * Handles the node's network "Security" subtree
   * @param children - defaults subtrees
   * @param update - apply the (dirty) nodes to the node (true) or initialize
   * the nodes with the current values (false)
   *
   */
  private void handleNodeNetworkSecurity(IDefaultsNode[] children, boolean update)
      throws Exception {
    db.fine("handleNodeNetworkSecurity: children size = " + children.length);
    // ctc sub-levels and displaced properties are client defaults; only
    // EnableNodeAsFinalAuthenticator is handled as a node setting.
    for (int i = 0; i < children.length; i++) {
      String n = children[i].getName();
      if (n.equals("ctc")) {
        handleTreelessDefaults(children[i], update);
      }
      else {
        DefaultsElement element = (DefaultsElement) children[i];
        if (element.isDisplacedProperty()) {
          handleTreelessDefaults(element, update);
        }
        else {
          if (n.equals("EnableNodeAsFinalAuthenticator")) {
            helpHandleAAAServerUseLocalDatabase(element, update);
          }
          else {
            db.severe("Unknown network security " + n);
          }
        }
      }
    }
  }

	// Reads the RADIUS server list into the tree, or applies it from the tree.
	private void handleNodeRadiusServerList(IDefaultsNode[] child,
		boolean apply) throws Exception {
		// On read, child i shows configured server i, and children beyond the list keep the
		// defaults below: UNPROVISIONED, ports 1812/1813 and an empty secret. On apply, children
		// whose address is still UNPROVISIONED are passed over and the rest are packed, in order,
		// at the front of rsList.
		int rsIdx = 0;
		RadiusServer rsList[];
		if (apply) {
			rsList = new RadiusServer[child.length];
		} else {
			rsList = RadiusServerModel.getInstance(nmd)
				.getRadiusServerList();
		}

		String ip = "";
		String rec_auth_port = "";
		String rec_acct_port = "";
		String share_sec = "";

		for (int i = 0; i < child.length; i++) {
			IDefaultsNode[] ch = child[i].getChildren();
			db.info("handleNodeRadiusServerList(): " + i + " "
					+ child[i].getName());

			String INVALID_IP = "UNPROVISIONED";

			ip = INVALID_IP;
			rec_auth_port = "1812";
			rec_acct_port = "1813";
			share_sec = "";

			if (!apply && i < rsList.length) {
				RadiusServer rs = rsList[i];
				ip = InetUtil.makeDottedString(rs.getIpAddr());
				rec_auth_port = String.valueOf(rs.getAuthPort());
				rec_acct_port = String.valueOf(rs.getAcctPort());
				// The secret bytes become text with the platform's default charset, and getBytes
				// on apply uses the same charset.
				String secret = new String(rs.getSecret());
				share_sec = secret;
			}

			for (int j = 0; j < ch.length; j++) {
				IDefaultsElement child2 = (IDefaultsElement) ch[j];
				String childName = child2.getName();
				child2.getValue();

				db.info("handleNodeRadiusServerList(): "
						+ child2.getName());

				if (childName.equals("IPAddress")) {
					if (apply) {
						ip = child2.getValue();
					} else {
						child2.initValue(ip);
					}
				} else if (childName.equals("SharedSecret")) {
					if (apply) {
						share_sec = child2.getValue();
					} else {
						child2.initValue(share_sec);
					}
				} else if (childName.equals("AuthenticationPort")) {
					if (apply) {
						rec_auth_port = child2.getValue();
					} else {
						child2.initValue(rec_auth_port);
					}
				} else if (childName.equals("AccountingPort")) {
					if (apply) {
						rec_acct_port = child2.getValue();
					} else {
						child2.initValue(rec_acct_port);
					}
				}
			}

			// The ports are parsed as short, so port text above 32767 throws
			// NumberFormatException.
			if (apply && !ip.equals(INVALID_IP)) {
				rsList[rsIdx] =
					new RadiusServer(InetUtil.makeIpAddr(ip), Short
						.parseShort(rec_auth_port), Short
						.parseShort(rec_acct_port), share_sec.getBytes());
				rsIdx++;
			} else
				db.info("nothing to do with " + ip + " "
						+ rec_auth_port + " " + rec_acct_port);
		}

		// Finally apply it all
		if (apply) {
			db.info("applying");

			// send a list with only the real size
			RadiusServer sizedRsList[] = new RadiusServer[rsIdx];
			// Copies only the filled entries, so the list sent has exactly one entry per
			// provisioned server.
			System.arraycopy(rsList, 0, sizedRsList, 0, rsIdx);
			RadiusServerModel rsModel = RadiusServerModel.getInstance(nmd);

			// The node's list is deleted and then replaced with the new one.
			rsModel.deleteRadiusServerList();

			rsModel.setRadiusServerList(sizedRsList);
		}
	}

	private void handleNodeNetwork(IDefaultsNode[] chd, boolean apply)
		throws Exception {
		db.fine("handleNodeNetwork: children size = " + chd.length);

		// Only a general child is recognised under network.
		for (int i = 0; i < chd.length; i++) {
			String chdName = chd[i].getName();
			db.fine("handleNodeNetwork: " + chdName);

			if (chdName.equals("general")) {
				handleNodeNetworkGeneral(chd[i].getChildren(), apply);
			} else {
				db.severe("Unknown node network level " + chdName);
			}
		}
	}

	private void helpHandleNodeNetworkGeneralIPSettings(IDefaultsElement node,
		boolean apply) throws Exception {
		db.fine("handleNodeIPAddressSettings:");

		// Apply and read use separate methods for the IP display leaves.
		if (apply) {
			applyNodeIPSettings(node);
		} else {
			handleNodeIPSettings(node);
		}
	}

	private void handleNodeTop(IDefaultsNode[] child) throws Exception {
		// Read-side counterpart of applyToNodeTop. It visits every child, clean or not, and also
		// accepts XTCDS port levels, which it reads as DSn defaults of the XTC card.
		final boolean APPLY = false; // read only!
		db.info("handleNodeTop: children size = " + child.length);

		for (int i = 0; i < child.length; i++) {
			String chdName = child[i].getName();
			db.fine("handleNodeTop: " + chdName);

			if (chdName.equals("general")) {
				handleNodeGeneral(child[i].getChildren());
			} else if (chdName.equals("lmp")) {
				handleNodeLmp(child[i].getChildren(), APPLY);
			} else if (chdName.equals("osi")) {
				handleTreelessDefaults(child[i], APPLY);
			} else if (chdName.equals("powerMonitor")) {
				handleNodePowerMonitor(child[i].getChildren(), APPLY);
			}

			else if (chdName.equals("network")) {
				handleNodeNetwork(child[i].getChildren(), APPLY);
			} else if (chdName.equals("security")) {
				handleNodeSecurity(child[i].getChildren(), APPLY);
			} else if (chdName.equals("timing")) {
				handleNodeTiming(child[i].getChildren(), APPLY);
			} else if (chdName.equals("protection")) {
				handleNodeProtection(child[i].getChildren());
			} else if (chdName.equals("circuits")) {
				handleNodeCircuits(child[i].getChildren());
			} else if (chdName.startsWith("XTCDS")) {
				handleDSn(
					sellatix.cms.idl.Equipment.eEqType.XTC_CARD,
					getEqTypeFromName(chdName), child[i].getChildren(), APPLY);
			} else {
				db.severe("Unknown general level " + chdName);
			}
		}
	}

	private void handleClientDefaults(IDefaultsElement element, boolean apply)
		throws Exception {
		String v;
		String fname = element.getFullName();
		db.info("handleClientDefaults(): " + fname);

		// Client defaults are stored as strings keyed by the element's full name. Enumerated
		// elements store their integer as text, for example "2".
		if (apply) {
			if (element.isDirty()) {
				if (element.isNumericallyEnumerated()) {
					v = String.valueOf(element.getEnumValue());
				} else {
					v = element.getValue();
				}

				neDefaultsModel.setClientDefault(fname, v);

				// Names under CTC. may take effect at once through notifyCtcDefaultsObservers.
				if (element.getFullName().startsWith("CTC.")) {
					notifyCtcDefaultsObservers(element);
				}

				element.makeClean();
			}
		} else {
			String value;

			// A missing default resets the element to its own value; any other error is only
			// logged, so one bad default does not stop the read.
			try {
				value = neDefaultsModel.getClientDefault(fname);

				if (element.isNumericallyEnumerated()) {
					element.initEnumValue(Integer.parseInt(value));
				} else {
					element.initValue(value);
				}
			} catch (NoSuchDefault nsd) {
				element.resetValue();

				db.fine("No such default " + fname + " " + nsd);
			} catch (Exception e) {
				db.severe("Can't retrieve the default for " + fname + " " + e);
			}
		}
	} // handleClientDefaults

	/**
	 * Some CTC defaults, like the network map, take effect on the
	 * client right away once they are stored.
	 * @param node the stored default
	*/
	private void notifyCtcDefaultsObservers(IDefaultsNode node) {
		try {
			// Only CTC.network.Map has an effect right away; failures are logged and never reach
			// the caller.
			if (node.getFullName().equals("CTC.network.Map")) {
				// by now the default has been set in the data model
				String map = ((IDefaultsElement) node).getValue();
				NetworkMapUtil.changeNetworkMap(map);
			}
		} catch (Exception e) {
			db.severe("notifyCtcDefaultsObservers(): " + e.toString());
			db.printStackTrace(e);
		}
	}

	private void handleNode(IDefaultsNode n, boolean apply, ArrayList l)
		throws Exception {
		// l collects errors. When it is null, as on apply, the first failure propagates and stops
		// the walk. On reset each failing top-level child adds "name: exception" and the walk goes
		// on.
		IDefaultsNode[] child = n.getChildren();
		db.fine("Starting handleNode on "
				+ nmd.getName() + ", " + child.length + " children, applying? "
				+ apply);

		for (int i = 0; i < child.length; i++) {
			IDefaultsNode current_node = child[i];
			String nodeName = current_node.getName();

			// Clean children are passed over only on apply; reset reads everything.
			if (apply && !current_node.isDirty()) {
				db.info(
					nodeName + " is clean... continuing...");

				continue;
			}

			db.fine("Current name : " + nodeName);

			try {
				// Names starting with NODE hold node-wide defaults, and names starting with CTC
				// hold client defaults; every other child is a card, routed by its name.
				if (nodeName.startsWith("NODE")) {
					// We're at the level of the node
					// under NODE.Defaults
					if (apply) {
						applyToNodeTop(child[i].getChildren());
					} else {
						handleNodeTop(child[i].getChildren());
					}
				}
				else if (nodeName.startsWith("CTC")) { // CTC.

					handleTreelessDefaults(child[i], apply);
				} else {
					// Equipment defaults, dispatched by card name
					sellatix.cms.idl.Equipment.eEqType current_chd_eEqType =
						getEqTypeFromName(nodeName);

					// These exact names start with DS too, so they have to be tested before the DS
					// prefix branch, or they would be handled as plain DSn cards.
					if (nodeName.startsWith("CTX")
							|| nodeName.equals("DS3-EC1-48")
							|| nodeName.equals("DS1-E1-56")
							|| nodeName.equals("DS3-EC1-6")
							|| nodeName.equals("DS1-28-DS3-EC1-3")
							|| nodeName.equals("DS1-84-DS3-EC1-3")) {
						// A Ctx-like card
						handleCtx(current_chd_eEqType, child[i]
							.getChildren(), apply);
					}
					// A DSn-like card
					else if (nodeName.startsWith("DS")
							|| nodeName.startsWith("E1")
							|| nodeName.startsWith("E3")) {
						// DSn cards use getPortTypeForCard for the port type, so a card it does
						// not know gets INVALID.
						handleDSn(
							current_chd_eEqType, getPortTypeForCard(
							current_chd_eEqType), child[i].getChildren(), apply);
					} else if (nodeName.startsWith("XTCDS")) {
						// A Xtc DSn card
						handleDSn(
							sellatix.cms.idl.Equipment.eEqType.XTC_CARD,
							getEqTypeFromName(nodeName), child[i].getChildren(),
							apply);
					} else if (nodeName.startsWith("EC")
							|| nodeName.startsWith("OC")
							|| nodeName.startsWith("ST")
							|| nodeName.startsWith("OSC")) {
						// An OCn-like card
						handleOCn(
							current_chd_eEqType, getPortTypeForCard(
							current_chd_eEqType), child[i].getChildren(), apply);
					} else if (nodeName.startsWith("MXP")
							|| nodeName.startsWith("TXP")) {
						// A MXP or TXP card
						handleDwdm(
							current_chd_eEqType, child[i].getChildren(), apply);
					} else if (nodeName.startsWith("OPT")) {
						handleOpt(
							current_chd_eEqType, child[i].getChildren(), apply);
					} else if (nodeName.startsWith("ASAP")
							|| nodeName.startsWith("MRC")) {
						handleMrc(
							current_chd_eEqType, child[i].getChildren(), apply);
					} else if (nodeName.startsWith("FC-MR")) {
						handleFcmr(
							current_chd_eEqType, child[i].getChildren(), apply);
					} else if (nodeName.equals("RAN-SVC")) {
						handleRanSvc(
							current_chd_eEqType, child[i].getChildren(), apply);
					} else if (nodeName.startsWith("ML100")
							|| nodeName.startsWith("ML-100")) {
						handleMl(
							current_chd_eEqType, child[i].getChildren(), apply);
					} else if (nodeName.equals("CE-100T-8")) {
						handleML2Mapper(
							current_chd_eEqType, child[i].getChildren(), apply);
					} else if (nodeName.equals("CE-1000-4")) {
						handleCE1000(
							current_chd_eEqType, child[i].getChildren(), apply);
					} else if (nodeName.equals("G1000")) {
						handleG1000(
							current_chd_eEqType, getPortTypeForCard(
							current_chd_eEqType), child[i].getChildren(), apply);
					} else {
						db.severe(
							"Unknown card = " + nodeName);
						// An unknown card is logged and passed over, without adding to the error
						// list.
						continue;
					}
				}
			} catch (Exception e) {
				if (l == null) {
					throw e;
				}

				l.add(nodeName + ": " + e);

				if (db.isSevereEnabled()) {
					db.printStackTrace(e);
				}

				continue;
			}
		} // for
	} // end of handleNode();

	public void resetFromNode(IDefaultsNode nd) throws Exception {
		// All elements become clean before they are reloaded
		nd.resetDirty();

		// Any elements parked by an earlier apply that did not finish are dropped before reading.
		pendingApplications.clear();
		// Failures from all top-level children are gathered and thrown as one exception that names
		// each of them on its own line.
		ArrayList l = new ArrayList();

		handleNode(nd, false, l); // read only

		if (l.size() > 0) {
			StringBuffer sb =
				new StringBuffer("Failed to load the following:\n");
			Iterator it = l.iterator();

			while (it.hasNext()) {
				sb.append(it.next() + "\n");
			}

			throw new Exception(sb.toString());
		}
	}

	public void applyToNode(IDefaultsNode nd) throws Exception {
		// Visits only dirty branches and stops at the first exception. Elements that were applied
		// before it stay clean, and the rest stay dirty.
		handleNode(nd, true, null); // apply
	}

	// Maps a card's equipment type to the type of its ports
	private sellatix.cms.idl.Equipment.eEqType
		getPortTypeForCard(sellatix.cms.idl.Equipment.eEqType chd_eEqType) {
		// Give a default value
		sellatix.cms.idl.Equipment.eEqType retval =
			sellatix.cms.idl.Equipment.eEqType.INVALID;

		// A null card type returns INVALID at once. Cards with several port kinds map to INVALID,
		// a few map to UNKNOWN, and unlisted types are logged and return INVALID.
		if (chd_eEqType == null) {
			return retval;
		}

		switch (chd_eEqType.value()) {
			case eEqType._DS1_LINE_CARD:
				retval = eEqType.DS1_VT_MAPPED;
				break;

			case eEqType._DS3_LINE_CARD:
				retval = eEqType.DS3;
				break;

			case eEqType._DS3XM_LINE_CARD:
			case eEqType._DS3XM12_LINE_CARD:
				retval = eEqType.DS3_TRANS_MUX;
				break;

			case eEqType._OC3_LINE_CARD:
				retval = eEqType.OC3_PORT;
				break;

			case eEqType._OC12_LINE_CARD:
				retval = eEqType.OC12_PORT;
				break;

			case eEqType._OC48_LINE_CARD:
				retval = eEqType.OC48_PORT;
				break;

			case eEqType._EC1_LINE_CARD:
				retval = eEqType.EC1_PORT;
				break;

			case eEqType._EPOS_100_LINE_CARD:
				retval = eEqType.ETHER_10_100_T;
				break;

			case eEqType._EPOS_1000_LINE_CARD:
				retval = eEqType.ETHER_1000_F;
				break;

			case eEqType._AIC_CARD:
			case eEqType._VIC_DECODER_LINE_CARD:
			case eEqType._BBE_LINE_CARD:
				retval = eEqType.UNKNOWN;
				if (db.on()) {
					db.println(
						"getPortTypeForCard: port type unknown for eEqType= "
							+ chd_eEqType.value());
				}

				break;

			case eEqType._XTC_CARD:
				retval = eEqType.INVALID;
				break;

			case eEqType._VIC_ENCODER_LINE_CARD:
				retval = eEqType.VIC_ENCODER_PORT;
				break;

			case eEqType._DS3E_LINE_CARD:
				retval = eEqType.DS3;
				break;

			case eEqType._OC192_LINE_CARD:
			case eEqType._OC192_XFP_LINE_CARD:
				retval = eEqType.OC192_PORT;
				break;

			case eEqType._G1000_LINE_CARD:
				retval = eEqType.ETHER_1000_HDGE;
				break;

			case eEqType._E3_LINE_CARD:
				retval = eEqType.E3_PORT;
				break;

			case eEqType._DS3I_LINE_CARD:
				retval = eEqType.DS3I_PORT;
				break;

			case eEqType._E1_LINE_CARD:
				retval = eEqType.E1_PORT;
				break;

			case eEqType._OC12_4_LINE_CARD:
				retval = eEqType.OC12_PORT;
				break;

			case eEqType._OC192_4_LINE_CARD:
				retval = eEqType.OC192_PORT;
				break;

			case eEqType._OC48_16_LINE_CARD:
				retval = eEqType.OC48_PORT;
				break;

			case eEqType._L2SC_100_LINE_CARD:
			case eEqType._L2SC_GIG_LINE_CARD:
			case eEqType._ML_FX_100_LINE_CARD:
			case eEqType._MS_ISC_100T_CARD:
				retval = eEqType.L2SC_ETHER_PORT;
				break;

			case eEqType._OC3_8_LINE_CARD:
				retval = eEqType.OC3_PORT;
				break;

			case eEqType._E1_42_LINE_CARD:
				retval = eEqType.E1_PORT;
				break;

			case eEqType._STM1E_12_LINE_CARD:
				retval = eEqType.STM1E_PORT;
				break;

			case eEqType._TXP_MR_10G_LINE_CARD:
			case eEqType._MXP_2_5G_10G_LINE_CARD:
			case eEqType._TXP_MR_2_5G_LINE_CARD:
			case eEqType._TXPP_MR_2_5G_LINE_CARD:
			case eEqType._ASAP_4_LINE_CARD:
			case eEqType._CTX_CARD:
			case eEqType._MRC_12_LINE_CARD:
				retval = eEqType.INVALID;
				if (db.on()) {
					db.println(
						"getPortTypeForCard: port type ambiguous for eEqType= "
							+ chd_eEqType.value());
				}

				break;

			case eEqType._OC3_1_LINE_CARD:
				retval = eEqType.OC3_PORT;
				break;

			case eEqType._OC48_8_LINE_CARD:
				retval = eEqType.OC48_PORT;
				break;

			case eEqType._OSCM_CARD:
				retval = eEqType.OC3_PORT;
				break;

			case eEqType._OSC_CSM_CARD:
				retval = eEqType.OC3_PORT;
				break;

			case eEqType._FCMR_LINE_CARD:
				retval = eEqType.FCMR_PORT;
				break;

			case eEqType._DS3_EC1_48_LINE_CARD:
				retval = eEqType.DS3;
				break;

			case eEqType._DS1_E1_56_LINE_CARD:
				retval = eEqType.DS1_VT_MAPPED;
				break;

			default:

				if (db.on()) {
					db.severe(
						"getPortTypeForCard: unknown/unsupported eEqType = "
							+ chd_eEqType.value());
				}

				break;
		} // switch

		return retval;
	}

	private sellatix.cms.idl.Equipment.eEqType getMrcPortTypeFromName(
		String name) {
		// Give a default value
		sellatix.cms.idl.Equipment.eEqType retval =
			sellatix.cms.idl.Equipment.eEqType.INVALID;

		// The OC and STM names share port types, and ether maps to the L1P ether port. Unknown
		// names return INVALID after a log, and the caller's switch then logs again.
		if (name.equals("oc3") || name.equals("stm1")) {
			retval = sellatix.cms.idl.Equipment.eEqType.OC3_PORT;
		} else if (name.equals("oc12") || name.equals("stm4")) {
			retval = sellatix.cms.idl.Equipment.eEqType.OC12_PORT;
		} else if (name.equals("oc48") || name.equals("stm16")) {
			retval = sellatix.cms.idl.Equipment.eEqType.OC48_PORT;
		} else if (name.equals("oc192") || name.equals("stm64")) {
			retval = sellatix.cms.idl.Equipment.eEqType.OC192_PORT;
		} else if (name.equals("ether")) {
			retval =
				sellatix.cms.idl.Equipment.eEqType.L1P_ETHER_PORT;
		} else {
			db.severe(
				"getMrcPortTypeFromName: unexpected port eEqType= "
					+ retval.value());
		}

		return retval;
	}

	private void handleNodeLmpGeneral(IDefaultsNode chd[], boolean apply)
		throws Exception {
		db.fine("handleNodeLmpGeneral: children size = " + chd.length);

		LmpModel m = LmpModel.getInstance(nmd);

		// Starts from the live LMP model values and writes the struct once, only when Enabled,
		// LMP-WDM or Role was dirty. Allowed is a client default handled separately.
		sProductConfigAttrs s =
			new sProductConfigAttrs(
			m.isEnabled(), m.isWdm(), m.getWdmRole(), m.getLocalNodeId());

		boolean shouldBeStored = false;

		for (int i = 0; i < chd.length; i++) {
			IDefaultsElement child = (IDefaultsElement) chd[i];
			String chdName = child.getName();

			if (chdName.equals("Allowed")) {
				handleTreelessDefaults(child, apply);
			} else if (chdName.equals("Enabled")) {
				if (apply) {
					if (child.isDirty()) {
						shouldBeStored = true;
						// Enabled and LMP-WDM are enumerated: 1 means true.
						s.enabled = (child.getEnumValue() == 1);
					}
				} else {
					child.initEnumValue((s.enabled ? 1 : 0));
				}
			} else if (chdName.equals("LMP-WDM")) {
				if (apply) {
					if (child.isDirty()) {
						shouldBeStored = true;
						s.wdm = (child.getEnumValue() == 1);
					}
				} else {
					child.initEnumValue((s.wdm ? 1 : 0));
				}
			} else if (chdName.equals("Role")) {
				if (apply) {
					if (child.isDirty()) {
						shouldBeStored = true;
						s.wdm_role =
							sellatix.cms.idl.Lmp.eWdmRoleType
								.from_int(child.getEnumValue());
					}
				} else {
					child.initEnumValue(s.wdm_role.value());
				}
			}
		}

		if (apply && shouldBeStored) {
			m.set(s);
		}
	}

	private void handleNodeLmp(IDefaultsNode chd[], boolean apply)
		throws Exception {
		db.fine("handleNodeLmp: children size = " + chd.length);

		// general is handled against the LMP model; every other child is handled as client
		// defaults.
		for (int i = 0; i < chd.length; i++) {
			String chdName = chd[i].getName();
			db.fine("handleNodeLmp: " + chdName);

			if (chdName.equals("general")) {
				handleNodeLmpGeneral(chd[i].getChildren(), apply);
			} else {
				handleTreelessDefaults(chd[i], apply);
			}
		}
	}
}
