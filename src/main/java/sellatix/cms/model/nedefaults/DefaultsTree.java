package sellatix.cms.model.nedefaults;
import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Ds123Media.eLineCoding;
import sellatix.cms.idl.Ds123Media.eLineType;
import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.idl.Ds123Media.sConfig;
import sellatix.cms.idl.Ds123Media.sNetworkPmPathThresholds;
import sellatix.cms.idl.Ds123Media.sThresholds;
import sellatix.cms.idl.Dwdm.eDataRate;
import sellatix.cms.idl.Dwdm.eDwdmLineType;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.If.sLineSyncConfig;
import sellatix.cms.idl.SonetMedia.sLineThresholds;
import sellatix.cms.idl.SonetMedia.sSectionThresholds;
import sellatix.cms.idl.Synchronization.eTimingSystem;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.util.SDebug;
import java.util.HashMap;

/**
 * Walks the NE defaults tree and copies element values to and from the NeDefaultsModel. init()
 * must run before any other method, because db and neDefaultsModel are only set there.
 */
public class DefaultsTree
{
    private NodeModelDelegate nmd;
    private SDebug db;
    private String password = null;

    private NeDefaultsModel neDefaultsModel;

    private HashMap pendingApplications;

    private final HashMap eqTypeNameTypeMap;
    private final HashMap eqTypeTypeNameMap;

    private static final String SECURITY_LEVELS[] = { "Retrieve", "Maintenance", "Provisioning", "Superuser" };
    /**
     * The option lists are looked up by position through findIndex, so reordering an entry changes
     * the index it maps to.
     */
    private static final String RECOVERY_GUARD_TIMERS[] = { "0", "0.05", "0.1", "0.5", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10" };
    private static final String VERIFY_GUARD_TIMERS[] = { "0.5", "1" };
    private static final String DETECTION_GUARD_TIMERS[] = { "0", "0.05", "0.1", "0.5", "1", "2", "3", "4", "5" };
    private static final short DSN_STS_SIZE = 1;
    private static final double SCALE_FACTOR = -1000.0;

    public final static String NOT_SUPPORTED = "(NOT SUPPORTED)";

  public DefaultsTree( NodeModelDelegate nmd, HashMap eqTypeNameTypeMap, HashMap eqTypeTypeNameMap )
  {
    this.nmd = nmd;
    // Both maps are kept as the given references, so later changes by the caller show up here.
    this.eqTypeNameTypeMap = eqTypeNameTypeMap;
    this.eqTypeTypeNameMap = eqTypeTypeNameMap;
  }

  public void init()
  {
    db = nmd.getDefaultsManager().getDebug().getChildDebug("WalkTree");
    neDefaultsModel = nmd.getNeDefaultsModel();
    if ( db.isInfoEnabled()) {
       db.info("Effective NeDefaultsModel class is "+neDefaultsModel.getClass().getName()+" from "+nmd.getClass().getName());
    }
    // dispose() sets this back to null, so init() must run again before the map is used.
    pendingApplications = new HashMap();
  }

  public void dispose()
  {
    if ( pendingApplications != null )
    {
       pendingApplications.clear();
       pendingApplications = null;
    }

    neDefaultsModel = null;

    // After dispose() db is null, and any helper that logs will throw NullPointerException until
    // init() runs again.
    if ( db != null )
    {
      db.dispose();
      db = null;
    }
  }

    public NeDefaultsModel getNeDefaultsModel() {
      return neDefaultsModel;
    }

  /**
   * Matching ignores case and returns the first hit, or -1 when the name is not in the list.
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
        String[] outstr = new String[2];
        if ( ( str != null ) && ( str != "" ) ) {
            int colon = str.indexOf( ":" );
            if ( colon < 0 ) { // then we hit end of line or there was no colon
                db.fine( "firstlevel:Hit End of Line....str = " + str );
                outstr[0] = str;
                outstr[1] = null;
            }
            else {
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
        return ( getHoursMins( str ) );
    }

    private boolean stringToBool( String s ) {
        // Matching is case-sensitive, so anything other than exactly "TRUE" is false.
        return ( s.equals( "TRUE" ) );
    }

    private String boolToString( boolean b ) {
        String s = "FALSE";
        if ( b == true ) {
            s = "TRUE";
        }
        return ( s );
    }

    private short stringToSoakTime( String str ) {
         String[] st = getHoursMins( str );
         short st_short = 0;
         // The sum is cast to short, so counts beyond the short range wrap.
         st_short = (short) ( ( 4 * ( Integer.parseInt(st[0]) ) ) + ( Integer.parseInt(st[1]) / 15 ) );
         return ( st_short );
    }

    private String soakTimeToString( short st_short ) {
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

    /**
     * "02:05" gives 2*60 + 5 = 125 seconds. The seconds part is not range-checked, so "01:75"
     * gives 135.
     */
    private int stringToLockoutDuration( String str ) {
        String[] ms = getMinsSecs( str );
        return ( ( Integer.parseInt(ms[0]) * 60 ) + Integer.parseInt(ms[1]) );

    }

    /**
     * "01:30" gives 90 minutes. This is the reverse of idleUserTimeoutToString.
     */
    private int stringToIdleUserTimeout( String str ) {
        String[] hm = getHoursMins( str );
        return ( ( Integer.parseInt(hm[0]) * 60 ) + Integer.parseInt(hm[1]) );
    }

    private String idleUserTimeoutToString( int totalminutes ) {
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

    /**
     * Only IDefaultsElement siblings are reset. Other nodes and a null array are skipped.
     */
    private void makeClean( IDefaultsNode[] sibs ) {
        if (sibs != null) {
            for ( int i = 0; i < sibs.length; i++ ) {
                if ( sibs[ i ] instanceof IDefaultsElement )
                    ( (IDefaultsElement) sibs[ i ] ).makeClean();
            }
        }
    }

    private void handleLineSyncConfig( eEqType eqCard, eEqType eqLine,
            IDefaultsNode[] sibs, boolean modDefaults )
            throws Exception {
        // use 455 var to determine timing system
        eTimingSystem ts = eTimingSystem.SONET_TIMING;
        // On 455 platforms the SDH timing system is used instead of SONET.
        if ( nmd.getPlatform().is455() )
            ts = eTimingSystem.SDH_TIMING;

        if ( sibs != null && sibs.length > 0 ) {
        	db.fine("handleLineSyncConfig(): with "+sibs.length);
            sLineSyncConfig lsc = neDefaultsModel.getDefLineSyncConfig(eqCard, eqLine, ts);

            boolean dirty = false;
            for ( int i = 0; i < sibs.length; i++ ) {
                IDefaultsElement elem = (IDefaultsElement) sibs[i];
                String n = elem.getName();
                String v = elem.getValue();
                db.fine("handleLineSyncConfig: processing "+n);
                // Dirtiness is collected from every sibling, including ones with unknown names.
                dirty |= elem.isDirty();
                if ( n.equals("SyncMsgIn") ) {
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
            // The model is only written when at least one element changed. Loading into elements
            // never writes back.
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
        sConfig tempDSNConfig = neDefaultsModel.getDefConfig(eqCard, eqLine);
        boolean dirty = false;
        for (int i = 0; i < sibs.length; i++) {
            IDefaultsElement elem = (IDefaultsElement) sibs[i];
            String n = elem.getName();
            String v = elem.getValue();
            if (n.equals("LineType")) {
                dirty |= elem.isDirty();
                tempDSNConfig.lineType = eLineType.from_int(elem.getEnumValue());

            } else if (n.equals("LineCoding")) {
                dirty |= elem.isDirty();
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

        sThresholds ts = new sThresholds((short) 0, (short) 0, (short) 0,
                (short) 0, (short) 0, (short) 0, (short) 0, (short) 0,
                (short) 0, 0, 0, (short) 0, (short) 0);

        sNetworkPmPathThresholds np = new sNetworkPmPathThresholds(0, 0, 0, 0,
                0, 0);

        boolean dirty = false;
        for (int i = 0; i < sibs.length; i++) {
            IDefaultsElement elem = (IDefaultsElement) sibs[i];
            String n = elem.getName();
            // Every value is parsed before its name is checked. A non-numeric value throws
            // NumberFormatException even when the name is unknown.
            Integer I = new Integer(elem.getValue());
            int Intvalue = I.intValue();
            dirty |= elem.isDirty();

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
            // eqFile picks which model table receives the thresholds.
            if (eqFile.equals("line") || eqFile.equals("ms")) {
                neDefaultsModel.setDefPmThr (eqCard, eqLine, bln2Days, tt, ts);
            } else if (eqFile.equals("path")) {
                neDefaultsModel.setDefPmPathThr (eqCard, eqLine, bln2Days, tt, ts);
            } else if (eqFile.equals("pbitpath")) {
                if ((eqCard == eEqType.DS3E_LINE_CARD)
                        || (eqCard == eEqType.DS3I_LINE_CARD)
                        || (eqCard == eEqType.DS3_EC1_48_LINE_CARD)
                        || ( (eqCard == eEqType.CTX_CARD) && (eqLine == eEqType.DS3 ) )
                        || ( (eqCard == eEqType.DS1_28_DS3_EC1_3_LINE_CARD) && (eqLine == eEqType.DS3 ) )
                        || ( (eqCard == eEqType.DS1_84_DS3_EC1_3_LINE_CARD) && (eqLine == eEqType.DS3 ) )
                        || ( (eqCard == eEqType.DS3_EC1_6_LINE_CARD) && (eqLine == eEqType.DS3 ) ) ) {
                    neDefaultsModel.setDefPmPathThr (eqCard, eqLine, bln2Days, tt, ts);
                } else if ( (eqCard == eEqType.DS3XM_LINE_CARD) || (eqCard == eEqType.DS3XM12_LINE_CARD )) {
                    sThresholds[] stp = neDefaultsModel.getDefDs3xmPmPathThr(eqCard, eqLine, bln2Days, tt);
                    stp[1] = ts;
                    neDefaultsModel.setDefDs3xmPmPathThr(eqCard, eqLine, bln2Days, tt, stp[0], stp[1]);
                } else {
                    db.severe("setDsnPmToNodeVals(): unhandled card " + eqCard.value() );
                }
            } else if (eqFile.equals("cpbitpath")) {
                neDefaultsModel.setDefPmCPBitThr(eqCard, eqLine, bln2Days, tt, ts);
            } else if (eqFile.equals("ds1path")) {
                sThresholds[] stp = neDefaultsModel.getDefDs3xmPmPathThr (eqCard, eqLine, bln2Days, tt);
                stp[0] = ts;
                neDefaultsModel.setDefDs3xmPmPathThr (eqCard, eqLine, bln2Days, tt, stp[0], stp[1]);
            } else if (eqFile.equals("ds1network")) {
                neDefaultsModel.setDefNetworkPmPathThr (eqCard, tt, np);
            } else {
                db.severe("setDsnPmToNodeVals(): unknown name " + eqFile);
            }
            // The elements are cleaned even when eqFile or the card was not handled and nothing
            // was written.
            makeClean(sibs);
        }
    }

    /**
     * Returns null when no sibling is dirty, and callers treat null as "nothing to write". Fields
     * with no matching sibling stay at 0. Every value is parsed as an integer before its name is
     * checked.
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
        sLineThresholds lt = helpSetLinePmToNodeVals( sibs );
        if ( lt != null ) {
            neDefaultsModel.setDefLineThr(eqCard, eqLine, b, intType, lt);
            makeClean(sibs);
        }
    }

    private void setLinePmToNodeVals(eEqType eqCard, eEqType eqLine,
            eDataRate dataRate, IDefaultsNode[] sibs, boolean b,
            eIntervalType intType) throws Exception {
        sLineThresholds lt = helpSetLinePmToNodeVals( sibs );
        if ( lt != null )
            neDefaultsModel.setDefLineThr(eqCard, eqLine, dataRate, b, intType, lt);
    }

    private void setLinePmToNodeVals(eEqType eqCard, eEqType eqLine, eDwdmLineType ln_type,
	                    IDefaultsNode[] sibs, boolean b, eIntervalType intType) throws Exception {
        sLineThresholds lt = helpSetLinePmToNodeVals( sibs );
        if ( lt != null )
            neDefaultsModel.setDefLineThr(eqCard, eqLine, ln_type, b, intType, lt);
    }

    /**
     * Unlike the line helper, values are parsed only for known names, so an unknown name with a
     * non-numeric value is logged instead of throwing. Returns null when no sibling is dirty.
     */
    private sSectionThresholds helpSetSectionPmToNodeVals( IDefaultsNode[] sibs )
            throws Exception {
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
        sSectionThresholds st = helpSetSectionPmToNodeVals(sibs);
        if (st != null) {
            neDefaultsModel.setDefSectionThr(eqCard, eqLine, b, intType, st);
            makeClean(sibs);
        }
    }

    private void setSectionPmToNodeVals(eEqType eqCard, eEqType eqLine,
            eDataRate dataRate, IDefaultsNode[] sibs, boolean b,
            eIntervalType intType) throws Exception {
        sSectionThresholds st = helpSetSectionPmToNodeVals(sibs);
        if (st != null) {
            neDefaultsModel.setDefSectionThr(eqCard, eqLine, dataRate, b, intType, st);
            makeClean(sibs);
        }
    }

    private void setSectionPmToNodeVals(eEqType eqCard, eEqType eqLine,
            eDwdmLineType ln_type, IDefaultsNode[] sibs, boolean b,
            eIntervalType intType) throws Exception {
        sSectionThresholds st = helpSetSectionPmToNodeVals(sibs);
        if (st != null) {
            neDefaultsModel.setDefSectionThr(eqCard, eqLine, ln_type, b, intType, st);
            makeClean(sibs);
        }
    }

}
