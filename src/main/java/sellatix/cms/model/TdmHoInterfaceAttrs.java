/*
 * Exposes the SONET STS high-order settings of one TDM interface as cached, persistable attribute
 * objects. The constructor builds one inner wrapper per setting, all sharing the interface's node
 * model, and then links this object to the interface model when one is given. Each wrapper's
 * getValue reads its setting from the CORBA General reference at this object's index, and setValue
 * writes it there. getObjectClass declares the Java type the cached value holds. The
 * package-private helpers reach the linked TdmHoModel through getModel() and return null instead
 * of throwing while no model is linked.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetMedia.General;
import sellatix.cms.idl.SonetMedia.eConsAction;
import sellatix.cms.idl.SonetMedia.ePathTraceFormat;
import sellatix.cms.idl.SonetMedia.ePathTraceMode;
import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.cms.idl.SonetMedia.tPathTraceArrayHolder;
import sellatix.cms.idl.SonetTopology.SonetFactory;

import org.omg.CORBA.StringHolder;
import org.omg.CORBA.UserException;

public class TdmHoInterfaceAttrs extends AbstractPersistableModelState {

	/**
	 * Returns the constant 2 whatever the instance state; being static, it can be read without
	 * constructing the attributes.
	 */
	public static int getCookie()
	{
		return 2;
	}

	/**
	 * Each wrapper field is assigned once in the constructor and never reassigned, so the getters
	 * below always hand out these same instances.
	 */
	private IPPMEnabled ippmEnabled;
	private SfBerLevel sfBerLevel;
	private SdBerLevel sdBerLevel;
	private StsTermExpectedPayloadCode stsTermExpectedPayloadCode;
     private StsTermSendPathTrace stsTermSendPathTrace;
	private StsExpectedPathTrace stsExpectedPathTrace;
	private StsPathTraceMode stsPathTraceMode;
	private StsPayloadMode stsPayloadMode;
	private StsPathTraceFormat stsPathTraceFormat;
	private HpMonitor hpMonitor;
	private AisInsertionPlm aisInsertionPlm;
	
	/**
	 * A null interface model is allowed: every wrapper then gets a null node model and _linkModel
	 * is skipped, leaving the object unlinked. A non-null node model must be a NodeModelDelegate,
	 * or the casts throw ClassCastException.
	 */
	public TdmHoInterfaceAttrs(InterfaceModel ifaceModel)
	{
		
		INodeModel nm = null;
		if (ifaceModel != null)
		{
			nm = ifaceModel.getNodeModel();
		}
		
		// Every wrapper receives the same node model plus its own context string, which is passed
		// to the superclass constructor with it.
		ippmEnabled = new IPPMEnabled((NodeModelDelegate) nm, "TdmHoModel::ippmEnabled");
		sfBerLevel = new SfBerLevel((NodeModelDelegate) nm, "TdmHoModel::sfBerLevel");
		sdBerLevel = new SdBerLevel((NodeModelDelegate) nm, "TdmHoModel::sdBerLeve");
		stsTermExpectedPayloadCode = new StsTermExpectedPayloadCode((NodeModelDelegate) nm, "TdmHoModel::stsTermExpectedPayloadCode");
		stsTermSendPathTrace = new StsTermSendPathTrace((NodeModelDelegate) nm, "TdmHoModel::stsTermSendPathTrace");
		stsExpectedPathTrace = new StsExpectedPathTrace((NodeModelDelegate) nm, "TdmHoModel::stsExpectedPathTrace");
		stsPathTraceMode = new StsPathTraceMode((NodeModelDelegate) nm, "TdmHoModel::stsPathTraceMode");
		stsPayloadMode = new StsPayloadMode((NodeModelDelegate) nm, "TdmHoModel::stsPayloadMode");
		stsPathTraceFormat = new StsPathTraceFormat((NodeModelDelegate) nm, "TdmHoModel::stsPathTraceFormat");
		hpMonitor = new HpMonitor((NodeModelDelegate) nm, "TdmHoModel.hpMonitor");
		aisInsertionPlm = new AisInsertionPlm((NodeModelDelegate) nm, "TdmHoModel.aisInsertionPlm");

		// Linking comes last, so every wrapper field is already set when the interface model
		// receives this object.
		if (ifaceModel != null)
		{
			_linkModel(ifaceModel.getModelType(this), ifaceModel);
		}
	}

	/**
	 * Builds an unlinked instance by delegating to the main constructor with null.
	 */
	public TdmHoInterfaceAttrs() {
		this(null);
	}

	/**
	 * Casts whatever getModel() returns: null passes through, and a model of another type throws
	 * ClassCastException.
	 */
	private TdmHoModel getTdmHoModel()
	{
		return (TdmHoModel)getModel();
	}

	/**
	 * This helper and the three below share one pattern: they forward to the linked TdmHoModel, or
	 * return null when none is linked.
	 */
	General getSonetRef() 
	{
		TdmHoModel tdmHoModel = getTdmHoModel();
		return (tdmHoModel == null) ? null : tdmHoModel.getSonetRef();
	}

	SonetFactory getSonetFactoryRef() 
	{
		TdmHoModel tdmHoModel = getTdmHoModel();
		return (tdmHoModel == null) ? null : tdmHoModel.getSonetFactoryRef();
	}


	HoPathDefModel getHoPathDefModel() {
		TdmHoModel tdmHoModel = getTdmHoModel();
		return (tdmHoModel == null) ? null : tdmHoModel.getHoPathDefModel();
	}

	/**
	 * Passes hoDef through unchanged; with no linked model the argument is ignored and null is
	 * returned.
	 */
	sStsPathDef getStsPathDefFor(HoPathDefModel hoDef) {
		TdmHoModel tdmHoModel = getTdmHoModel();
		return (tdmHoModel == null) ? null : tdmHoModel.getStsPathDefFor(hoDef);
	}


	IPPMEnabled getIPPMEnabled() {
		return ippmEnabled;
	}

	SfBerLevel getSfBerLevel() {
		return sfBerLevel;
	}

	SdBerLevel getSdBerLevel() {
	    return sdBerLevel;
	}

	StsTermExpectedPayloadCode getStsTermExpectedPayloadCode() {
	    return stsTermExpectedPayloadCode;
	}

	StsTermSendPathTrace getStsTermSendPathTrace() {
		return stsTermSendPathTrace;
	}

	StsExpectedPathTrace getStsExpectedPathTrace() {
		return stsExpectedPathTrace;
	}

	StsPathTraceMode getStsPathTraceMode() {
		return stsPathTraceMode;
	}

	StsPayloadMode getStsPayloadMode() {
		return stsPayloadMode;
	}

	StsPathTraceFormat getStsPathTraceFormat() {
		return stsPathTraceFormat;
	}

	HpMonitor getHpMonitor() {
		return hpMonitor;
	}

	AisInsertionPlm getAisInsertionPlm() {
		return aisInsertionPlm;
	}

	/**
	 * Every wrapper dereferences getSonetRef() directly, so reads and writes need a linked
	 * TdmHoModel. Here, setValue unboxes a Boolean, and any other value type throws
	 * ClassCastException.
	 */
	class IPPMEnabled extends AccessCountPersistableCachedValue {

		public IPPMEnabled(NodeModelDelegate nm, String context) {
			super(nm, context);
		}

		protected void setValue(Object value) throws UserException {
			TdmHoInterfaceAttrs.this.getSonetRef().setStsTermIPPMEnabled(
					TdmHoInterfaceAttrs.this.getIndex(), ((Boolean) value).booleanValue());
		}

		protected Object getValue() throws UserException {
			return new Boolean(TdmHoInterfaceAttrs.this.getSonetRef()
					.getStsTermIPPMEnabled(TdmHoInterfaceAttrs.this.getIndex()));
		}

		protected Class getObjectClass() {
			return Boolean.class;
		}

	}

	/**
	 * Stores the signal-fail BER level as a Short; setValue passes the primitive short to
	 * setStsTermDeclareSfBerLevel, and a non-Short value throws ClassCastException.
	 */
	class SfBerLevel extends AccessCountPersistableCachedValue {

		public SfBerLevel(NodeModelDelegate nm, String context) {
			super(nm, context);
		}

		protected void setValue(Object value) throws UserException {
			TdmHoInterfaceAttrs.this.getSonetRef().setStsTermDeclareSfBerLevel(
					TdmHoInterfaceAttrs.this.getIndex(), ((Short) value).shortValue());
		}

		protected Object getValue() throws UserException {
			return new Short(TdmHoInterfaceAttrs.this.getSonetRef()
					.getStsTermDeclareSfBerLevel(TdmHoInterfaceAttrs.this.getIndex()));
		}

		protected Class getObjectClass() {
			return Short.class;
		}

	}

	/**
	 * Same pattern as SfBerLevel but for the signal-degrade level, read and written through the
	 * StsTermDeclareSdBerLevel calls.
	 */
	class SdBerLevel extends AccessCountPersistableCachedValue {

		public SdBerLevel(NodeModelDelegate nm, String context) {
			super(nm, context);
		}

		protected void setValue(Object value) throws UserException {
			TdmHoInterfaceAttrs.this.getSonetRef().setStsTermDeclareSdBerLevel(
					TdmHoInterfaceAttrs.this.getIndex(), ((Short) value).shortValue());
		}

		protected Object getValue() throws UserException {
			return new Short(TdmHoInterfaceAttrs.this.getSonetRef()
					.getStsTermDeclareSdBerLevel(TdmHoInterfaceAttrs.this.getIndex()));
		}

		protected Class getObjectClass() {
			return Short.class;
		}

	}

	/**
	 * Caches the expected payload code as a Byte. The second constructor forwards an extra lock
	 * object to the superclass.
	 */
	class StsTermExpectedPayloadCode extends AccessCountPersistableCachedValue {

		public StsTermExpectedPayloadCode(NodeModelDelegate nm, String context) {
			super(nm, context);
		}

		public StsTermExpectedPayloadCode(NodeModelDelegate nm, String context,
			       Object lock) 
		{
			super(nm, context, lock);
		}

		protected Object getValue() throws UserException {
			return new Byte(TdmHoInterfaceAttrs.this.getSonetRef()
					.getStsTermExpectedPayloadCode(TdmHoInterfaceAttrs.this.getIndex()));
		}

		protected void setValue(Object value) throws UserException {
			TdmHoInterfaceAttrs.this.getSonetRef().setStsTermExpectedPayloadCode(
					TdmHoInterfaceAttrs.this.getIndex(), ((Byte) value).byteValue());
		}

		protected Class getObjectClass() {
			return Byte.class;
		}		
		
	}

	class StsTermSendPathTrace extends AccessCountPersistableCachedValue {

		public StsTermSendPathTrace(NodeModelDelegate nm, String context) {
			super(nm, context);
		}

		/**
		 * The trace comes back through a CORBA out parameter: the call fills the StringHolder's
		 * value field, which is then returned as a String.
		 */
		protected Object getValue() throws UserException {
			StringHolder value = new StringHolder();
			
			TdmHoInterfaceAttrs.this.getSonetRef().getStsSendPathTrace(
					TdmHoInterfaceAttrs.this.getIndex(), value);
			
			return value.value;
		}

		/**
		 * The value must be a String; passing null through the cast is allowed in Java, and any
		 * other type throws ClassCastException.
		 */
		protected void setValue(Object value) throws UserException {
			TdmHoInterfaceAttrs.this.getSonetRef().setStsTermSendPathTrace(
					TdmHoInterfaceAttrs.this.getIndex(), (String) value);
		}

		protected Class getObjectClass() {
			return String.class;
		}
	}

	class StsExpectedPathTrace extends AccessCountPersistableCachedValue {

		public StsExpectedPathTrace(NodeModelDelegate nm, String context) {
			super(nm, context);
		}

		/**
		 * Returns the holder's array as is, so the declared object class below is char[]; setValue
		 * turns a char[] value into a String before passing it on.
		 */
		protected Object getValue() throws UserException {
			tPathTraceArrayHolder value = new tPathTraceArrayHolder();
			
			TdmHoInterfaceAttrs.this.getSonetRef().getStsExpectedPathTrace(
					TdmHoInterfaceAttrs.this.getIndex(), value);
			
			return value.value;
		}

		/**
		 * A String passes through unchanged, and a char[] such as {'A','B'} is sent as "AB". Any
		 * other type throws ClassCastException.
		 */
		protected void setValue(Object value) throws UserException {
			TdmHoInterfaceAttrs.this.getSonetRef().setStsExpectedPathTrace(
					TdmHoInterfaceAttrs.this.getIndex(),
					value instanceof char[] ? new String((char[]) value) : (String) value);
		}

		protected Class getObjectClass() {
			return char[].class;
		}
	}

	/**
	 * The mode is an IDL enum object, so getValue and setValue pass it through without boxing or
	 * unboxing.
	 */
	class StsPathTraceMode extends AccessCountPersistableCachedValue {

		public StsPathTraceMode(NodeModelDelegate nm, String context) {
			super(nm, context);
		}

		protected Object getValue() throws UserException {
			return TdmHoInterfaceAttrs.this.getSonetRef().getStsPathTraceMode(
					TdmHoInterfaceAttrs.this.getIndex());
		}

		protected void setValue(Object value) throws UserException {
			TdmHoInterfaceAttrs.this.getSonetRef().setStsPathTraceMode(
					TdmHoInterfaceAttrs.this.getIndex(), (ePathTraceMode) value);
		}

		protected Class getObjectClass() {
			return ePathTraceMode.class;
		}

	}

	/**
	 * The payload mode is typed as eConsAction, both in the cast in setValue and in
	 * getObjectClass.
	 */
	class StsPayloadMode extends AccessCountPersistableCachedValue {

		public StsPayloadMode(NodeModelDelegate nm, String context) {
			super(nm, context);
		}

		protected Object getValue() throws UserException {
			return TdmHoInterfaceAttrs.this.getSonetRef().getStsPayloadMode(
					TdmHoInterfaceAttrs.this.getIndex());
		}

		protected void setValue(Object value) throws UserException {
			TdmHoInterfaceAttrs.this.getSonetRef().setStsPayloadMode(TdmHoInterfaceAttrs.this.getIndex(),
					(eConsAction) value);
		}

		protected Class getObjectClass() {
			return eConsAction.class;
		}

	}

	/**
	 * The trace format is passed through as an ePathTraceFormat object with no conversion.
	 */
	class StsPathTraceFormat extends AccessCountPersistableCachedValue {

		public StsPathTraceFormat(NodeModelDelegate nm, String context) {
			super(nm, context);
		}

		protected Object getValue() throws UserException {
			return TdmHoInterfaceAttrs.this.getSonetRef()
					.getStsPathTraceFormat(TdmHoInterfaceAttrs.this.getIndex());
		}

		protected void setValue(Object value) throws UserException {
			TdmHoInterfaceAttrs.this.getSonetRef().setStsPathTraceFormat(
					TdmHoInterfaceAttrs.this.getIndex(), (ePathTraceFormat) value);
		}

		protected Class getObjectClass() {
			return ePathTraceFormat.class;
		}

	}

	/**
	 * Caches the high-order path monitor flag as a Boolean. The three-argument constructor
	 * forwards a Boolean lock to the superclass.
	 */
	class HpMonitor extends AccessCountPersistableCachedValue {

		public HpMonitor(NodeModelDelegate nm, String context) {
			super(nm, context);
		}

		public HpMonitor(NodeModelDelegate nm, String context, Boolean lock) {
			super(nm, context, lock);
		}

		protected void setValue(Object value) throws UserException {
			TdmHoInterfaceAttrs.this.getSonetRef().setHpMonitor(
					TdmHoInterfaceAttrs.this.getIndex(), ((Boolean) value).booleanValue());
		}

		protected Object getValue() throws UserException {
			return new Boolean(TdmHoInterfaceAttrs.this.getSonetRef().getHpMonitor(TdmHoInterfaceAttrs.this.getIndex()));
		}

		protected Class getObjectClass() {
			return Boolean.class;
		}
	}

	/**
	 * Caches the AIS-insertion-on-PLM flag as a Boolean through getAisInsertionPlm and
	 * setAisInsertionPlm. Like HpMonitor, it has a Boolean-lock constructor overload.
	 */
	class AisInsertionPlm extends AccessCountPersistableCachedValue {

		public AisInsertionPlm(NodeModelDelegate nm, String context) {
			super(nm, context);
		}

		public AisInsertionPlm(NodeModelDelegate nm, String context, Boolean lock) {
			super(nm, context, lock);
		}

		protected void setValue(Object value) throws UserException {
			TdmHoInterfaceAttrs.this.getSonetRef().setAisInsertionPlm(
					TdmHoInterfaceAttrs.this.getIndex(), ((Boolean) value).booleanValue());
		}

		protected Object getValue() throws UserException {
			return new Boolean(TdmHoInterfaceAttrs.this.getSonetRef().getAisInsertionPlm(TdmHoInterfaceAttrs.this.getIndex()));
		}

		protected Class getObjectClass() {
			return Boolean.class;
		}

	}

}
