/*
 * Turns the numeric fields of node alarm events into display text: condition labels and
 * descriptions, object types, update kinds, TCA and RMON details, and circuit-down cause codes.
 * Each node delegate gets one decoder through getInstance. NE condition labels are fetched from
 * the node only when getNeConditionLabels is called; before that, lookups into them throw, and
 * getConditionCode and getConditionDescription fall back to "???" text. Codes of 1024 or more are
 * looked up in NetworkAlarmDecoder's shared CTC table, and lower codes in the per-node NE table.
 * getCondCode and getCondDesc take an EventInfo, resolve the plain label, then rebuild it for
 * PM-TCA, EXT, RMON-ALARM and CKTDOWNEV conditions.
 */
package sellatix.cms.model.event;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.Common.sNames;
import sellatix.cms.idl.Rmon.eStatsId;
import sellatix.cms.model.EnvAlarmTable;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.IFramingType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ModelSingletonCollection;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.NonCachedValue;
import sellatix.cms.ui.event.IAlarmDecoder;
import sellatix.util.SDebug;

import java.text.NumberFormat;
import java.util.ArrayList;

import org.omg.CORBA.UserException;

public class AlarmDecoder implements IAlarmDecoder
{
   /**
    * getValue fills this with column 0 of each fetched NE condition, and getAlarmConditionList
    * copies it first into its result; it stays empty until the labels are loaded.
    */
   private ArrayList neConditionCodeList = new ArrayList(); 
    
	/**
	 * The row index is the NE condition code; column 0 holds the label and column 1 the
	 * description.
	 */
	private String[][] NEconditionLabels;
	/**
	 * Indexed by update code: 0 Deleted, 1 Changed, 2 Added; any other code gives "???".
	 */
	private static final String[] updateType = {
			"Deleted",
			"Changed",
			"Added"
	};

	/**
	 * Indexed directly by the numeric object type code, so entries must stay in code order; an
	 * index past the end gives "???".
	 */
	private static final String[] objTypeNames =
	{
		"None",
		"EntityTable",
		"Entity",
		"Interface",
		"Ospf",
		"ProtectionGroup",
		"SdccTerm",
		"Sync",
		"Security",
		"TopologyElement",
		"TopologyElementList",
		"System",
		"ProtectionGroupList",
		"StsConnection",
		"StsConnectionList",
		"VtConnection",
		"VtConnectionList",
		"SonetPool",
		"SonetPoolList",
		"EtherBridge",
		"SpanningTree",
		"Vlan",
		"Circuit",
		"CircuitList",
		"NodeStatusList",
		"RmonAlarm",
		"AlarmManager",
		"Tap",
		"TapList",
		"EtherTrunkConnection",
		"OwireTunnelXcList",
		"OverheadTerm",
		"OverheadTermList",
		"OverheadXcon",
		"OverheadXconList",
		"UcpNode",
		"UcpNeighbor",
		"UcpNeighborList",
		"IpccList",
		"Ipcc",
		"UcpInterfaceList",
		"UcpInterface",
		"UcpOriginList",
		"UcpOrigin",
		"UcpTerminationList",
		"UcpTermination",
		"OverheadCircuit",
		"OverheadCircuitList",
		"VirtualTrunkConnection",
		"IosConfig",
		"LoggedOnUserList",
		"StsRoll",
		"RollList",
		"Loopback",
		"LoopbackList",
		"PmReptSched",
		"OpticalPatchCord",
		"OpticalPatchCordList",
		"DwdmOpticalSetup",
		"DwdmOpticalParam",
		"DwdmOpticalParamList",
		"OchncConnection",
		"OchncConnectionList",
		"OchTrailConnection",
		"OchTrailConnectionList",
		"StsVcatTerm",
		"StsVcatTermList",
		"VtVcatTerm",
		"VtVcatTermList",
		"FCTrunkConnection",
		"FCAlarm",
		"VirtualLink",
		"VirtualLinkList",
		"VtRoll",
		"LapdTermList",
		"TarpConfig",
		"OsiRouterList",
		"OsiSubnetList",
		"OsiConfig",
		"ChassisList",
		"OchTrailAdit",
		"OchTrailAditList",
		"StsTrailCTPList",
		"VtTrailCTPList"
	};

	/**
	 * Indexed by bits 6-7 of a TCA subtype; each non-empty entry starts with a space so it can be
	 * concatenated.
	 */
	private static final String[] locationText =
	{
			"", // N/A
			" FAR",
			" NEAR",
			" ??",
	};
	
	/**
	 * Indexed by bits 8-9 of a TCA subtype.
	 */
	private static final String[] periodText =
	{
			"", // N/A
			" 15MIN",
			" 1DAY",
			" ??",
			" 1HOUR",
			" ??",	
			" ??",								
			" ??",	
	};
		
	/**
	 * Indexed by bits 16-17 of a TCA subtype; the value 3 has no entry, so the lookup fails and
	 * getTcaConditionDescription returns "???".
	 */
	private static final String[] directionText =
	{
			"", // N/A
			" RX",
			" TX",
	};

	/**
	 * EXT, PM-TCA, RMON-ALARM and CKTDOWNEV are compared against the label from getConditionCode
	 * to choose special handling in getCondCode and getCondDesc.
	 */
	public static final String COND_EXTERNAL         = "EXT";
	public static final String COND_PM_TCA           = "PM-TCA";
	public static final String COND_BRIDGE_RMON_ALARM= "RMON-ALARM";
	public static final String COND_INTSFT_UCP_CKT_DOWN = "CKTDOWN";
	public static final String COND_INTSFT_UCP_CKT_DOWN_EV = "CKTDOWNEV";

	
	/**
	 * The index is the UCP cause code carried in data1, valid from 1 to 19; entry 0 is the empty
	 * text returned for any code outside that range.
	 */
	public static final String[] ucpCauseCodes =
	{
			"", // N/A
			"RSVP Reservation message timeout",    			    	
			"Failed to send RSVP Path message",
			"RSVP Path Error message received",    			    
    		"RSVP Reservation Tear message received",
    		"RSVP Reservation (Admin A&R) message received",
    		"IPCC unavailable",
    		"RSVP Reservation (Admin D&R) message received",
    		"RSVP Path Ack timeout",
    		"RSVP Path state timeout",
    		"RSVP Path Tear received",
    		"RSVP Path (Admin D&R) message received",
    		"RSVP Path (Admin A&R) message received",
    		"RSVP Reservation Error message received",
    		"Reservation Confirm timer expiration",
    		"RSVP Reservation Ack timeout",
    		"RSVP Reservation state timeout",
    		"Neighbor does not support RSVP recovery procedure",
    		"RSVP recovery failed for circuit",
    		"Invalid Path message for Path State",    			    			    			    			    		    		    	
	};
	private AlarmCondList alarmCondList;
	private NodeModelDelegate nmd;
	private IFramingType fType;
	private SDebug db;

	private static ModelSingletonCollection alarmDecoderSingletons = null;
	
   /**
    * Keeps one decoder per NodeModelDelegate in the collection named "AlarmDecoder"; synchronized
    * so two threads asking for the same node at once cannot both create one.
    */
   public static synchronized AlarmDecoder getInstance(NodeModelDelegate nmd)
   {
      if(alarmDecoderSingletons == null)
      {
         alarmDecoderSingletons = ModelSingletonCollection.getMSCInstanceByName("AlarmDecoder");
      }

      AlarmDecoder adec = (AlarmDecoder)alarmDecoderSingletons.get(nmd);

      if(adec == null)
      {
         adec = new AlarmDecoder(nmd);
         alarmDecoderSingletons.add(nmd, adec);
      }

      return adec;
   }

	private AlarmDecoder(NodeModelDelegate nmd)
	{
	    // Do not obtain NEconditionLabels here;
		this.nmd = nmd;
		// The framing type is fixed here and decides whether SDH or SONET monitor names are used
		// for TCA conditions.
		this.fType = FramingType.getFramingType(this.nmd.getFramingType());
		this.db = nmd.getChildDebug(AlarmDecoder.class);
	}

	/**
	 * Loads the NE label table only while it is null; if the fetch throws a UserException, the
	 * error is logged, the table stays null and the next call retries with a new AlarmCondList.
	 */
	public void getNeConditionLabels()
	{
		if(this.NEconditionLabels == null)
		{
			alarmCondList = new AlarmCondList(nmd, "AlarmCondList");
   		try {
   		    NEconditionLabels = (String[][])alarmCondList.get();
   		} catch (UserException e) {
   		    db.printStackTrace(e);
   		}
		}
	}

	public String getObjectTypeName(int code)
	{
		try { return objTypeNames[code]; }
		catch(Exception e){ return "???"; }
	}

	/** Get condition label for NE and CTC condition codes
	 *
	 * @param code to be mapped; if code is 1024 or more, it is in the range of CTC
	 * @return corresponding name
	 */
	public String getConditionCode(int code)
	{
		try {
			// Example: code 1030 reads row 6 of the CTC table, and code 12 reads row 12 of the NE
			// table; any exception, such as an out-of-range row or unloaded NE labels, gives "???
			// " plus the code.
			if (code >= 1024) {
				return getCTCconditionLabels(code - 1024, 0);
			} else {
				return getNEconditionLabels(code, 0);
			}
		}
		catch(Exception e){ return "??? " + code; }
	}

	/** Get condition description for NE and CTC condition codes
	 *
	 * @param code to be mapped;
	 */
	public String getConditionDescription(int code)
	{
		try {
			// Same split as getConditionCode, but reads column 1, the description.
			if (code >= 1024) {
				return getCTCconditionLabels(code - 1024, 1);
			} else {
				return getNEconditionLabels(code, 1);
			}
		}
		catch(Exception e){ return "??? " + code; }
	}

	/**
	 * Counts NE conditions only, not CTC ones, and throws if the NE labels are not loaded.
	 */
	public int getConditionCodeSize()
	{
		return getNEconditionLabelsSize();
	}

	public String getUpdateTypeText(int code)
	{
		try {return updateType[code]; }
		catch(Exception e){ return "???"; }
	}

	public String getTcaConditionCode(int subtype, long data1, long data2)
	{
		String condition;
		// Joins bits 0-5 with bits 10-13 shifted down to 6-9, skipping the location and period
		// bits. Example: subtype 0x0405 gives 0x05 | 0x40 = 0x45, index 69.
		int monData = (subtype & 0x003F) | ((subtype & 0x3C00) >> 4);
		String[] mons;

		if(fType.isSdh())
	  	mons = nmd.getPlatform().getSdhMonTypeNames();
	  else
	  	mons = nmd.getPlatform().getSonetMonTypeNames();

	 	// An index past the end of the platform's list gives "???" without the T- prefix.
	 	try {condition = MON_PREFIX + mons[monData];}
	 	catch(Exception e){ condition = "???"; }
   	return condition;
	}

	private static final String MON_PREFIX = "T-";

	// optical power values carry an offset and are scaled by ten
	private static final String TX_PWR_MIN = "TX-PWR-MIN";
	private static final String RX_PWR_MIN = "RX-PWR-MIN";
	private static final String LASER_BIAS_MAX = "LASER-BIAS-MAX";
	private static final String TX_PWR_MAX = "TX-PWR-MAX";
	private static final String RX_PWR_MAX = "RX-PWR-MAX";
	private static final String OPWR_MAX = "OPWRMAX";
	private static final String OPWR_MIN = "OPWRMIN";

	private static final int OPT_PWR_OFFSET = 400;
	private static final float OPT_SCALE_FACTOR = 10.0f;
	private static final float OPT_PWR_FACTOR = 10.0f;

	/**
	 * Returns the raw number on 310cl and 310ma platforms. Otherwise power thresholds become
	 * (value - 400) / 10, so 373 gives -2.7; laser bias and OPWR values are divided by ten, so 455
	 * gives 45.5; any other condition keeps the raw number.
	 */
	private String convertMonValueToDbm(String condition, long value)
	{
	    String printValue = String.valueOf(value);
	    IPlatform platform = nmd.getPlatform();
	    if (platform.is310cl() || platform.is310ma()) {
	        return printValue;
	    }

	    // Uses the default locale, so separators follow it, with at most one fraction digit.
	    NumberFormat nf = NumberFormat.getInstance();
	    nf.setMaximumFractionDigits(1);
	    if (condition.equals(MON_PREFIX + TX_PWR_MIN) ||
	            condition.equals(MON_PREFIX + TX_PWR_MAX) ||
	            condition.equals(MON_PREFIX + RX_PWR_MIN) ||
	            condition.equals(MON_PREFIX + RX_PWR_MAX)) {
	        printValue = String.valueOf(nf.format(((float)(value - OPT_PWR_OFFSET)) / OPT_PWR_FACTOR));
	    } else if (condition.equals(MON_PREFIX + LASER_BIAS_MAX)) {
	        printValue = String.valueOf(nf.format((float)value / OPT_SCALE_FACTOR));
	    } else if(condition.equals(MON_PREFIX + OPWR_MAX) ||
	            condition.equals(MON_PREFIX + OPWR_MIN)) {
	        printValue = String.valueOf(nf.format((float)value / OPT_SCALE_FACTOR));
	    }

	    return printValue;
	}

	/**
	 * The argument received is the event's equipment type. A false result means raw threshold and
	 * current values are shown.
	 */
	private boolean isOpticalTcaInDbm(int subtype)
	{
		boolean bOpticalTcaInDbm = true;
		if(nmd.getPlatform().is310cl()) {
			bOpticalTcaInDbm = false;
		} else if((nmd.getPlatform().is454() || nmd.getPlatform().is455())
				&& (subtype == 0x006a || subtype == 0x003c || subtype == 0x00dc || subtype == 0x00db)) {
			bOpticalTcaInDbm = false;
		}
		return bOpticalTcaInDbm;
	}

	public String getTcaConditionDescription(int subtype, long data1, long data2, int eqType)
	{
		String conditionDesc;
		// Example: subtype 0x10245 gives location 1 (" FAR"), period 2 (" 1DAY"), term 0 and
		// direction 1 (" RX"), producing "PM  FAR 1DAY RX TCA, threshold=...".
		int location = (subtype & 0x00C0) >> 6;
		int period = (subtype & 0x0300) >> 8;
		int term = (subtype & 0xC000) >> 14;
		int direction = (subtype & 0x30000) >> 16;
		String threshold;
		String currVal;
		String condStr = getTcaConditionCode(subtype, data1, data2);

		// data1 is the threshold and data2 the current value, and both get the conversion chosen
		// by the condition name.
		if(isOpticalTcaInDbm(eqType)) {
			threshold = convertMonValueToDbm(condStr, data1);
			currVal = convertMonValueToDbm(condStr, data2);
		} else {
			threshold = String.valueOf(data1);
			currVal = String.valueOf(data2);
		}

		String termStr="";
		if (term == 1) {
		    termStr = " (MON)";
		}
		else if (term == 2) {
		    termStr = " (TERM)";
		}

		try { conditionDesc = "PM " + locationText[location] + periodText[period] +
			directionText[direction] + " TCA" + termStr +
			", threshold=" + threshold +
			", current value= " + currVal; }

		catch(Exception e){ conditionDesc = "???"; }
		return conditionDesc;

	}

	public String getRmonConditionDescription(int subtype, long badge, long eventData)
	{
		// Low four bits equal to 1 mean falling, anything else rising; the higher bits hold the
		// statistics id. Example: 0x31 gives falling with stats id 3.
		boolean isFallingEvent = (eventData & 0x00F) == 1;
		String fallingString = isFallingEvent ? "falling" : "rising";
		String statsIdStr = "";
		int statsIdValue = (int)(eventData >> 4);

		if (statsIdValue != 0)
		{
		   statsIdStr = fallingString + " " + nmd.getRmonThresholdMgr().getStatsIdStr(eStatsId.from_int(statsIdValue));
		}
		else
		{
			statsIdStr = fallingString;
		}

		return "RMON Alarm # " + badge + " (" + statsIdStr + ") fired.";
	}

	/**
	 * For PM-TCA the label becomes the T- monitor name; for EXT it becomes the node's
	 * environmental alarm code chosen by the event subtype.
	 */
	public String getCondCode(INodeModel theNode, EventInfo ei)
	{
	    String condStr = null;
	    condStr = getConditionCode(ei.getCondition());

	    if (COND_PM_TCA.equals(condStr))
	    {
	        condStr = getTcaConditionCode(ei.getSubTypeInt(), ei.getData1(), ei.getData2());
	    }
	    else if(COND_EXTERNAL.equals(condStr))
	    {
	        condStr = theNode.getEnvAlarmCode(ei.getSubTypeInt());
	    }

	    return condStr;
	}

	public String getUcpCauseCodeDescription(long causeCode)
	{
		// Example: 6 gives " - IPCC unavailable"; 0, negatives and 20 or more give the empty
		// entry, so nothing visible is appended.
		if (causeCode <= 0 || causeCode >= ucpCauseCodes.length)
		{
			return ucpCauseCodes[0];
		}
		else
		{
			// cause codes starts at 1;
			return " - " + ucpCauseCodes[(int)causeCode];
		}
	}

	/**
	 * Both lookups use the condition code; PM-TCA, RMON-ALARM and EXT rebuild the description from
	 * event data, and CKTDOWNEV appends cause text. EXT selects the node's description by port,
	 * not by the subtype getCondCode uses.
	 */
	public String getCondDesc(INodeModel theNode, EventInfo ei)
	{
	    String condStr = null;
	    String condDesc = null;
	    condStr = getConditionCode(ei.getCondition());
	    condDesc= getConditionDescription(ei.getCondition());

	    if (COND_PM_TCA.equals(condStr))
	    {
	        condDesc = getTcaConditionDescription(ei.getSubTypeInt(), ei.getData1(), ei.getData2(), ei.getEqType());
	    }
	    else if (COND_BRIDGE_RMON_ALARM.equals(condStr))
	    {
	        condDesc = getRmonConditionDescription(ei.getSubTypeInt(), ei.getData1(), ei.getData2());
	    }
	    else if(COND_EXTERNAL.equals(condStr))
	    {
	        condDesc = theNode.getEnvAlarmDesc(ei.getPort());
	    }
	    else if(COND_INTSFT_UCP_CKT_DOWN_EV.equals(condStr))
	    {
	        condDesc += getUcpCauseCodeDescription(ei.getData1());
	    }

	    return condDesc;
	}

	/**
	 * Throws on an out-of-range code or unloaded labels; getConditionCode catches this, but direct
	 * callers must handle it.
	 */
	public String getNEconditionLabels(int code, int set)
	{
		return this.NEconditionLabels[code][set];
	}

	/**
	 * Linear search over the given column (0 label, 1 description); returns the first matching
	 * code or -1, and requires the labels to be loaded.
	 */
	public int getCondition(String conditionName, int column)
	{
		for(int i=0; i<this.NEconditionLabels.length; i++)
		{
			if(this.NEconditionLabels[i][column].equals(conditionName))
				return i;
		}
		return -1;
	}

    /**
     * Result order: NE labels, environmental alarm codes, CTC labels, then T- prefixed monitor
     * names for this node's framing.
     */
    public ArrayList getAlarmConditionList()
    {
        ArrayList retList = new ArrayList();

        String[] mons;
        if(this.fType.isSdh())
          mons = this.nmd.getPlatform().getSdhMonTypeNames();
        else
            mons = this.nmd.getPlatform().getSonetMonTypeNames();

        retList.addAll(this.neConditionCodeList);
        //get EnvAlarms
        int envAlarmCount = EnvAlarmTable.getEnvAlarmCodeSize();
        for(int i=0; i<envAlarmCount; i++)
            retList.add(EnvAlarmTable.getEnvAlarmCode(i));
        //get CtcCond
        for(int i=0; i<NetworkAlarmDecoder.CTCconditionLabels.length; i++)
        {
            retList.add(NetworkAlarmDecoder.CTCconditionLabels[i][0]);
        }
       //get PMCodes
      for(int i=0; i<mons.length; i++)
      {
          retList.add(MON_PREFIX + mons[i]);
      }
      return retList;
    }

	public String getCTCconditionLabels(int code, int set)
	{
		return NetworkAlarmDecoder.CTCconditionLabels[code][set];
	}

	public int getNEconditionLabelsSize()
	{
	    return this.NEconditionLabels.length;
	}

	public int getCTCconditionLabelsSize()
	{
		return NetworkAlarmDecoder.CTCconditionLabels.length;
	}

   /**
    * An inner class, so getValue can add each fetched label to the enclosing decoder's
    * neConditionCodeList; outer returns that decoder.
    */
   class AlarmCondList extends NonCachedValue
   {
       public AlarmCondList(NodeModelDelegate nmd,
                        String attributeName)
	   {
	       super(nmd, attributeName);
       }

       protected Object getValue() throws UserException
       {
           // A UserException from the node's alarm reference propagates up to
           // getNeConditionLabels.
           sNames[] alarmCond = nmd.getIorRepository().getAlarmRef().alarmCondList();
           String[][] tempNEconditionLabels = new String[alarmCond.length][2];

           for (int i = 0; i < alarmCond.length; i++) {
               tempNEconditionLabels[i][0] = alarmCond[i].first;
               tempNEconditionLabels[i][1] = alarmCond[i].second;
               neConditionCodeList.add(alarmCond[i].first);
           }

           return tempNEconditionLabels;
       }

       public Object outer()
       {
           return AlarmDecoder.this;
       }
   }
}
