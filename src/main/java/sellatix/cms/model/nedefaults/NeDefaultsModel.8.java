package sellatix.cms.model.nedefaults;
import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Ds123Media.General;
import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.idl.Ds123Media.sConfig;
import sellatix.cms.idl.Dwdm.Client;
import sellatix.cms.idl.Dwdm.Trunk;
import sellatix.cms.idl.Dwdm.eDataRate;
import sellatix.cms.idl.Dwdm.eDwdmFecMode;
import sellatix.cms.idl.Dwdm.eDwdmLineType;
import sellatix.cms.idl.Dwdm.eMonitorType;
import sellatix.cms.idl.Equipment.ChassisModule;
import sellatix.cms.idl.Equipment.ChassisModuleHelper;
import sellatix.cms.idl.Equipment.EntityTable;
import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.FCMedia.eFCMediaType;
import sellatix.cms.idl.FCMedia.sFCLineAdminInfo;
import sellatix.cms.idl.If.sLineSyncConfig;
import sellatix.cms.idl.Node.Defaults;
import sellatix.cms.idl.Node.eChassisVoltageType;
import sellatix.cms.idl.Node.sPwrMonVoltage;
import sellatix.cms.idl.SonetTopology.SonetFactory;
import sellatix.cms.model.EMCProvisionError;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.Model;
import sellatix.cms.model.NoSuchDefault;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.NonCachedValue;
import sellatix.cms.model.OsiModel;
import sellatix.cms.model.TarpModel;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class NeDefaultsModel extends Model
{
	/**
	 * Clears the caches and drops the peer models before the superclass dispose runs. db is kept
	 * until destroy, so it can still log.
	 */
	public void dispose()
	{
		if ( nonCachedValues != null )
			nonCachedValues.clear();
		nonCachedValues = null;

		if ( clientDefaultsCachedValues != null )
		{
			clientDefaultsCachedValues.clear();
			clientDefaultsCachedValues = null;
		}

		osiModel = null;
		tarpModel = null;

		super.dispose();
	}

	public void destroy()
	{
		// db is disposed only after the superclass destroy, so that logging during teardown still
		// works.
		super.destroy();

		if ( db != null ) {
			db.dispose();
			db = null;
		}
	}

// refs stuff --
	protected General getDs123Ref()
	{
		return nmd.getIorRepository().getDs123Ref();
	}

	protected sellatix.cms.idl.SonetMedia.General getSonetRef()
	{
		return nmd.getIorRepository().getSonetRef();
	}

	/**
	 * This fetches the Client reference for use as the Dwdm General reference, so both getters
	 * reach the same object.
	 */
	protected sellatix.cms.idl.Dwdm.General getDwdmGenRef()
	{
		return nmd.getIorRepository().getDwdmCliRef();
	}

	protected Client getDwdmCliRef()
	{
		return nmd.getIorRepository().getDwdmCliRef();
	}

	protected Trunk getDwdmTrkRef()
	{
		return nmd.getIorRepository().getDwdmTrkRef();
	}

	private SonetFactory getSonetFactoryRef()
	{
		return nmd.getIorRepository().getSonetFactoryRef();
	}

	private sellatix.cms.idl.Node.General getNodeRef()
	{
		return nmd.getIorRepository().getNodeRef();
	}

	private Defaults getNodeDefaultsRef()
	{
		return nmd.getIorRepository().getNodeDefaultsRef();
	}

	private sellatix.cms.idl.If.General getIfRef()
	{
		return nmd.getIorRepository().getIfRef();
	}

	private sellatix.cms.idl.FCMedia.General getFCMediaRef()
	{
		return nmd.getIorRepository().getFCMediaRef();
	}

	private EntityTable getEntityTableRef()
	{
		return nmd.getIorRepository().getEntityTableRef();
	}

	private sellatix.cms.idl.EtherMedia.General getEtherMediaRef()
	{
		return nmd.getIorRepository().getEtherMediaRef();
	}

	/**
	 * Narrowed from the chassis entity's reference on every call, not taken from the repository.
	 */
	private ChassisModule getChassisRef()
	{
		return ChassisModuleHelper.narrow( ((EntityModel)nmd.getNcChassis()).getEntityRef() );
	}

	public 	INodeModel getNodeModel()
	{
		return nmd;
	}

	/**
	 * Returns the TreeMap's values in key order, except that the "NodeDefaults", "CTC" and "shelf"
	 * entries are held back and appended last, in that fixed order. For keys {"CTC", "a", "shelf",
	 * "z"} the result is [a, z, CTC, shelf]. The array length equals the key count, so no slot is
	 * left null.
	 */
	public static Object [] orderDefaultsLists(TreeMap rawOrdered)
	{
		Set keys = rawOrdered.keySet();
		Object sorted [] = new Object[keys.size()];

		int insertAt = 0;
		Object ndLots = null;
		Object ctcLots = null;
		Object shelfLots = null;

		Iterator iter = keys.iterator();
		while ( iter.hasNext() )
		{
			Object name = iter.next();
			// Names are matched with == rather than equals, so only the identical String object
			// matches. Interned literals such as "NodeDefaults" match, while equal text built at
			// run time falls into the general branch.
			if ( name == "NodeDefaults" )
			{
				ndLots = rawOrdered.get(name);
			}
			else if ( name == "CTC" )
			{
				ctcLots = rawOrdered.get(name);
			}
			else if ( name == "shelf" )
			{
				shelfLots = rawOrdered.get(name);
			}
			else
			{
				sorted[insertAt++] = rawOrdered.get(name);
			}
		}

		// The three held-back groups are appended only if present, so an absent group leaves no
		// gap.
		if ( ndLots != null )
			sorted[insertAt++] = ndLots;

		if ( ctcLots != null )
			sorted[insertAt++] = ctcLots;

		if ( shelfLots != null )
			sorted[insertAt++] = shelfLots;

		return sorted;
	}

	private void doException(String debugInfo, Object [] infoObjs, Exception e) throws Exception
	{
		doException(debugInfo, infoObjs, e, "");
	}

	/**
	 * Always throws. It builds a message from debugInfo and the rendered infoObjs, then converts e
	 * into an Exception, NoSuchDefault or EMCProvisionError. compoundFaultMsg may be empty but not
	 * null, because its length() is called.
	 */
	private void doException(String debugInfo, Object [] infoObjs, Exception e, String compoundFaultMsg) throws Exception
	{
		StringBuffer buf = new StringBuffer(256);

// for now display the stack trace
		if ( db.isSevereEnabled() ) SDebug.printStackTrace(e);

		buf.append(debugInfo);
		if ( infoObjs != null )
			for ( int k = 0; k < infoObjs.length; k++ )
			{
				// The first object is set off from debugInfo with ": ", and later ones are
				// separated with ", ".
				if ( k > 0 )
					buf.append(", ");
				else
					buf.append(": ");
				// Equipment types are rendered through eqType2Name so that the node's terminology
				// is used. Other types go through obj2String.
				if ( infoObjs[k] instanceof eEqType )
					buf.append(eqType2Name((eEqType)infoObjs[k]));
				else
					buf.append(obj2String(infoObjs[k]));
			}

		// A non-empty detail is wrapped as ": detail " so it can be appended straight after the
		// fixed fault text.
		if ( compoundFaultMsg.length() > 0 )
		{
			compoundFaultMsg = ": " + compoundFaultMsg + " ";
		}

		// The caught exception is rethrown here so the catch clauses below can map it by type.
		// More specific types must stay ahead of UserException and Exception, or they would never
		// be reached.
		try
		{
			throw e;
		}
		catch (sellatix.cms.idl.Node.xConfigError xConfigErr1)
		{
			throw new Exception(buf + ": Invalid node configuration" + compoundFaultMsg);
		}
		catch (sellatix.cms.idl.If.xConfigError xConfigErr2)
		{
			throw new Exception(buf + ": Invalid interface configuration" + compoundFaultMsg);
		}
		catch (sellatix.cms.idl.Common.xInvalidUpperBound inval)
		{
			// This message and the power-monitor and unexpected-exception messages below do not
			// append compoundFaultMsg.
			throw new Exception(buf + ": Text cannot be longer than " + inval.upperBound + " characters");
		}
		catch (sellatix.cms.idl.Node.xNoSuchDefault xnsd)
		{
			throw new NoSuchDefault(buf + ": No such default" + compoundFaultMsg);
		}
		catch (sellatix.cms.idl.Equipment.xNoSuchEquipment xnse1)
		{
			throw new Exception(buf + ": Invalid equipment" + compoundFaultMsg);
		}
		catch (sellatix.cms.idl.Equipment.xNotSupportedOnEquipment xnse2)
		{
			throw new Exception(buf + ": Operation  not supported on equipment" + compoundFaultMsg);
		}
		catch (sellatix.cms.idl.OnsError.xProvisionError xmcpe)
		{
			// The provisioning error keeps the original exception and the platform, so it carries
			// more than just the text.
			throw new EMCProvisionError(xmcpe, buf + compoundFaultMsg, nmd.getPlatform());
		}
// power monitoring
		catch (sellatix.cms.idl.Node.xPwrMonOrderError xorder)
		{
			throw new Exception(buf + ": Power monitor ordering error." );
		}
		catch (sellatix.cms.idl.Node.xPwrMonInvalidHi xhi)
		{
			throw new Exception(buf + ": Change extremely high threshold instead of high threshold.");
		}
		catch (sellatix.cms.idl.Node.xPwrMonInvalidLo xlo)
		{
			throw new Exception(buf + ": Change extremely low threshold instead of low threshold.");
		}
		catch (sellatix.cms.idl.Node.xPwrMonInvalidInc xinc)
		{
			throw new Exception(buf + ": Invalid increment.");
		}
		catch (sellatix.cms.idl.Node.xPwrMonSavLimits xlimit)
		{
			throw new Exception(buf + ": Value out of range.");
		}
		catch (sellatix.cms.idl.Node.xInvalidOperation xerr1)
		{
			throw new Exception(buf + ": Unsupported node operation" + compoundFaultMsg);
		}
		catch (sellatix.cms.idl.If.xInvalidState xerr2)
		{
			throw new Exception(buf + "Invalid configuration" + compoundFaultMsg);
		}
		catch (sellatix.cms.idl.If.xUnsupportedOperation xerr3)
		{
			throw new Exception(buf + ": Unsupported interface operation" + compoundFaultMsg);
		}
		catch (sellatix.cms.idl.Equipment.xUnsupportedOperMode xerr4)
		{
			throw new Exception(buf + ": Unsupported card operating mode" + compoundFaultMsg);
		}
		catch (org.omg.CORBA.UserException xue)
		{
			throw new Exception(buf + ": Provision error: unexpected exception" + " (" + AnnotatedException.prettyString(xue) + ")");
		}
		catch (Exception e0)
		{
			throw new Exception(buf + ": Provision error: unexpected exception" + " (" + AnnotatedException.prettyString(e0) + ")");
		}
	}

	/**
	 * Values not listed here yield an empty string rather than an error text, unlike the line,
	 * media and mode formatters.
	 */
	private String obj2String(eIntervalType obj)
	{
		String str = "";

		switch (obj.value())
		{
			case 0:
				str = "15min";
				break;

			case 1:
				str = "1day";
				break;

			case 2:
				str = "1min";
				break;

			case 3:
				str = "1hour";
				break;
		}

		return str;
	}

	/**
	 * Only the two threshold periods are mapped. Any other value yields an empty string.
	 */
	private String objString(eThresholdType obj)
	{
		String str = "";

		switch (obj.value())
		{
			case 0:
				str = "15min";
				break;
			case 1:
				str = "1day";
				break;
		}

		return str;
	}

	private String obj2String(eMonitorType obj)
	{
		String str = "";

		switch ( obj.value() )
		{
			case 0:
				str = "section";
				break;
			case 1:
				str = "path";
				break;
			case 2:
				str = "tandemConnection1";
				break;
			case 3:
				str = "tandemConnection2";
				break;
		}

		return str;
	}

	private String obj2String(eDwdmFecMode obj)
	{
		String str = "";

		switch ( obj.value() )
		{
			case 0:
				str = "Disabled";
				break;
			case 1:
				str = "Standard";
				break;
			case 2:
				str = "Enhanced";
				break;
		}

		return str;
	}

	private String obj2String(eDwdmLineType obj)
	{
		String str = "Unknown line type";

		switch ( obj.value() )
		{
			case 0:
				str = "client";
				break;

			case 1:
				str = "trunk";
				break;
		}

		return str;
	}

	/**
	 * Value 4 and any other unlisted value fall through to "Unknown media type".
	 */
	private String obj2String(eFCMediaType obj)
	{
		String str = "Unknown media type";

		switch ( obj.value() )
		{
			case 0:
				str = "Fibre Channel - 1 Gbps ISL";
				break;

			case 1:
				str = "Fibre Channel - 2 Gbps ISL";
				break;

			case 2:
				str = "FICON - 1 Gbps ISL";
				break;

			case 3:
				str = "FICON - 2 Gbps ISL";
				break;

			case 5:
				str = "Undefined";
				break;

			default:
				break;
		}

		return str;
	}

	/**
	 * Prints the voltage type followed by the four thresholds, each tagged with its TL1-style name
	 * and "Vdc".
	 */
	private String obj2String(sPwrMonVoltage obj)
	{
		StringBuffer buf = new StringBuffer();

		buf.append(chassisVoltageType2String(obj.voltage_type)).append(" ");
		buf.append(new AnnotatedLong("LWBATVG", obj.low_voltage, "Vdc")).append(" ");
		buf.append(new AnnotatedLong("HIBATVG", obj.high_voltage, "Vdc")).append(" ");
		buf.append(new AnnotatedLong("ELWBATVG", obj.ex_low_voltage, "Vdc")).append(" ");
		buf.append(new AnnotatedLong("EHIBATVG", obj.ex_high_voltage, "Vdc"));

		return buf.toString();
	}

	/**
	 * Values 3 and 6 both render as "ESCON". Values 13 to 16 and anything above 17 keep the
	 * "Unknown operating mode" text.
	 */
	private String obj2String(eCardOperMode obj)
	{
		String str = "Unknown operating mode";

		switch (obj.value())
		{
			case 0:
				str = "UNDEFINED";
				break;
			case 1:
				str = "FC_GE";
				break;
			case 2:
				str = "MIXED";
				break;
			case 3:
				str = "ESCON";
				break;
			case 4:
				str = "Fibre Channel Line Rate";
				break;
			case 5:
				str = "Fibre Channel/FICON Enhanced";
				break;
			case 6:
				str = "ESCON";
				break;
			case 7:
				str = "HDLC";
				break;
			case 8:
				str = "GFP_F";
				break;
			case 9:
				str = "MAPPER";
				break;
			case 10:
				str = "L2L3";
				break;
			case 11:
				str = "DS1 Only";
				break;
			case 12:
				str = "E1 Only";
				break;
			case 17:
				str = "RPR 802.17";
				break;
		}

		return str;
	}

	/**
	 * Dispatches on the runtime type to the matching formatter. Unknown types are logged as severe
	 * and still return a placeholder rather than failing. A null obj would throw on getClass().
	 */
	private String obj2String(Object obj)
	{
		String str = null;

		if (obj instanceof eIntervalType) {
			str = obj2String((eIntervalType) obj);
		}
		else if (obj instanceof eThresholdType) {
			str = objString((eThresholdType) obj);
		}
		else if (obj instanceof eDataRate) {
			str = "PayloadDataType=" + ((eDataRate) obj).value();
		}
		else if (obj instanceof eMonitorType) {
			str = obj2String((eMonitorType) obj);
		}
		else if (obj instanceof eDwdmFecMode) {
			str = obj2String((eDwdmFecMode) obj);
		}
		else if (obj instanceof eCardOperMode) {
			str = obj2String((eCardOperMode) obj);
		}
		else if (obj instanceof sConfig) {
			str = obj2String((sConfig) obj);
		}
		else if (obj instanceof sLineSyncConfig) {
			str = obj2String((sLineSyncConfig) obj);
		}
		else if (obj instanceof sFCLineAdminInfo) {
			str = obj2String((sFCLineAdminInfo) obj);
		}
		else if (obj instanceof sPwrMonVoltage) {
			str = obj2String((sPwrMonVoltage) obj);
		}
		else if (obj instanceof AnnotatedBoolean || obj
				instanceof AnnotatedShort || obj instanceof AnnotatedInteger || obj instanceof Boolean || obj instanceof Short || obj
				instanceof Integer || obj instanceof String) {
			str = obj.toString();
		}
		else {
			db.severe("Unhandled " + obj.getClass().getName());
			str = "data for " + obj.getClass().getName();
		}

		return str;
	}

	private String obj2String(sConfig obj)
	{
		StringBuffer buf = new StringBuffer();

		buf.append(new AnnotatedInteger("Clock Source", obj.clockSource.value())).append(", ");
		buf.append(new AnnotatedInteger("Line Type", obj.lineType.value())).append(", ");
		buf.append(new AnnotatedInteger("Line Coding", obj.lineCoding.value())).append(", ");
		buf.append(new AnnotatedInteger("Signal Mode", obj.signalMode.value())).append(", ");
		buf.append(new AnnotatedInteger("Line Length", obj.lineLength)).append(", ");
		buf.append(new AnnotatedInteger("FDL Mode Mask", obj.fdlModeMask));

		return buf.toString();
	}

	private String obj2String(sFCLineAdminInfo obj)
	{
		StringBuffer buf = new StringBuffer();

		buf.append(obj2String(obj.portMediaType)).append(", ");
		buf.append(new AnnotatedBoolean("LinkRecovery", obj.portLinkRecovery)).append(", ");
		buf.append(new AnnotatedBoolean("DistanceExtension", obj.portDistanceExtension)).append(", ");
		buf.append(new AnnotatedBoolean("AutoDetect", obj.creditAutoDetect)).append(", ");
		buf.append(new AnnotatedShort("NumCredits", obj.numCredits)).append(", ");
		buf.append(new AnnotatedShort("MaxFrameSize", obj.maxFrameSize)).append(", ");
		buf.append(new AnnotatedBoolean("AutoadjustGFPBufferThreshold", obj.gfpBufferAutoThreshold)).append(", ");
		buf.append(new AnnotatedShort("NumGFPBuffers", obj.gfpNumBuffers)).append(", ");
		buf.append(new AnnotatedBoolean("IngressIdleFiltering", obj.ingressFiltering));

		return buf.toString();
	}

	private String obj2String(sLineSyncConfig obj)
	{
		StringBuffer buf = new StringBuffer();

		buf.append(new AnnotatedBoolean("Provides sync from card", obj.providesSyncFromCard)).append(", ");
		buf.append(new AnnotatedBoolean("Sync message In", obj.syncMessageIn)).append(", ");
		buf.append(new AnnotatedBoolean("Send Do Not Use", obj.sendDoNotUse)).append(", ");
		// An empty postfix is passed, which prints the same as omitting it.
		buf.append(new AnnotatedInteger("Quality Level", obj.adminSSM.value(), "")).append(", ");
		buf.append(new AnnotatedBoolean("Send Do Not Use FF", obj.sendDoNotUseFF));

		return buf.toString();
	}

	/**
	 * Only 1 and 2 are named. Every other value reads "Unknown Voltage".
	 */
	private String chassisVoltageType2String(eChassisVoltageType obj)
	{
		String str = "Unknown Voltage";

		switch (obj.value())
		{
			case 1:
				str = "48V";
				break;
			case 2:
				str = "60V";
				break;
		}
		return str;
	}

	/**
	 * Any failure of the terminology lookup is swallowed, and the raw numeric value is reported
	 * instead, for example "unknown equipment: 42".
	 */
	public String eqType2Name(eEqType type)
	{
		int value = type.value();

		try
		{
			return EntityModel.eqType2Name(nmd.getTDMTerminology(), value);
		}
		catch (Exception e)
		{}

		return "unknown equipment: " + String.valueOf(value);
	}

	/**
	 * Renders as "prefix: value postfix". An empty or null prefix or postfix is omitted together
	 * with its separator, so a bare value prints alone.
	 */
	private abstract class AnnotatedType
	{
		protected String prefix;
		protected Object value;
		protected String postfix;

		AnnotatedType(String prefix, Object value, String postfix)
		{
			// Nulls are normalised to "" so that toString only has to test for an empty string.
			this.prefix = prefix == null ? "" : prefix;
			this.value = value;
			this.postfix = postfix == null ? "" : postfix;
		}

		public String toString()
		{
			StringBuffer buf = new StringBuffer();

			buf.append( (prefix == null || prefix.length() == 0) ? "" : prefix + ": " );
			buf.append(value);
			buf.append( (postfix == null || postfix.length() == 0) ? "" : " " + postfix );

			return buf.toString();
		}
	}

	private class AnnotatedBoolean extends AnnotatedType
	{
		AnnotatedBoolean(String prefix, boolean value, String postfix)
		{
			super(prefix, new Boolean(value), postfix);
		}

		AnnotatedBoolean(String prefix, boolean value)
		{
			this(prefix, value, "");
		}

		public boolean booleanValue()
		{
			return ((Boolean)value).booleanValue();
		}
	}

	private class AnnotatedShort extends AnnotatedType
	{
		AnnotatedShort(String prefix, short value, String postfix)
		{
			super(prefix, new Short(value), postfix);
		}

		AnnotatedShort(String prefix, short value)
		{
			this(prefix, value, "");
		}

		public short shortValue()
		{
			return ((Short)value).shortValue();
		}
	}

	private class AnnotatedInteger extends AnnotatedType
	{
		AnnotatedInteger(String prefix, int value, String postfix)
		{
			super(prefix, new Integer(value), postfix);
		}

		AnnotatedInteger(String prefix, int value)
		{
			super(prefix, new Integer(value), "");
		}

		public int intValue()
		{
			return ((Integer)value).intValue();
		}
	}

	private class AnnotatedLong extends AnnotatedType
	{
		AnnotatedLong(String prefix, long value, String postfix)
		{
			super(prefix, new Long(value), postfix);
		}

		public long longValue()
		{
			return ((Long)value).longValue();
		}
	}
	
/*
 * nonCachedValues: maps attribute names to the NonCachedValue objects
 *                  that represent them, for lookup.
 */

	private Map nonCachedValues;

	/**
	 * Entries are keyed by attribute name, so adding a second value with the same name replaces
	 * the first. This call only logs and does nothing when the map is absent, for example after
	 * dispose, or when ncv is null.
	 */
	public void addNonCachedValue(NonCachedValue ncv)
	{
		if (nonCachedValues != null && ncv != null)
		{
			db.fine("Adding " + ncv.getAttributeName());
			nonCachedValues.put(ncv.getAttributeName(), ncv);
		}
		else
			db.severe("Unconstructed nonCachedValues map or value");
	}

	/**
	 * Returns null, and logs a severe message, when the name is unknown or the map has already
	 * been disposed. Callers must check for null.
	 */
	protected NonCachedValue getNonCachedValue(String nonCachedValueAttributeName)
	{
		NonCachedValue ncv = null;
		if (nonCachedValues != null)
		{
			ncv = (NonCachedValue) nonCachedValues.get(nonCachedValueAttributeName);
			if (ncv == null)
				db.severe("Unknown nonCachedValueAttributeName " + nonCachedValueAttributeName);
		}
		else
			db.severe("Unconstructed nonCachedValues map or value");
		return ncv;
	}

	/**
	 * Removal is by attribute name, so it removes whatever entry currently holds that name, which
	 * need not be this exact object.
	 */
	public void removeNonCachedValue(NonCachedValue ncv)
	{
		if (nonCachedValues != null && ncv != null)
		{
			db.fine("Removing " + ncv.getAttributeName());
			nonCachedValues.remove(ncv.getAttributeName());
		}
		else
			db.severe("Unconstructed nonCachedValues map or value");
	}

	private ClientDefaultsCachedValues clientDefaultsCachedValues;

	protected NodeModelDelegate nmd;
	protected OsiModel osiModel;
	protected TarpModel tarpModel;
}
