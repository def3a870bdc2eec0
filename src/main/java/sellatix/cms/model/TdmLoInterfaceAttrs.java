/*
 * Keeps the settings of one low-order TDM (VT) interface as persistable cached values, each read
 * from and written to the SONET reference of the linked model. The constructor builds all eight
 * value objects with the same node-model delegate and a "TdmLoModel::" id, then links this state
 * to the model when one is given. Each inner class maps its value onto one get/set pair of the
 * General reference from getSonetRef, keyed by getIndex, and reports the Java class of the value
 * it stores. Reads and writes therefore need a linked model, because each value class calls
 * through getSonetRef without a null check.
 */
package sellatix.cms.model;

import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.SonetMedia.General;
import sellatix.cms.idl.SonetMedia.eConsAction;
import sellatix.cms.idl.SonetMedia.ePathTraceFormat;
import sellatix.cms.idl.SonetMedia.ePathTraceMode;
import sellatix.cms.idl.SonetMedia.tPathTraceArrayHolder;

import org.omg.CORBA.StringHolder;
import org.omg.CORBA.UserException;

public class TdmLoInterfaceAttrs extends AbstractPersistableModelState
{
	private IppmEnabled ippmEnabled;
	private SfBerLevel sfBerLevel;
	private SdBerLevel sdBerLevel;

	private VtTermSendPathTrace vtTermSendPathTrace;
	private VtExpectedPathTrace vtExpectedPathTrace;
	private VtPathTraceMode vtPathTraceMode;
	private VtPayloadMode vtPayloadMode;
	private VtPathTraceFormat vtPathTraceFormat;

	/**
	 * Static and fixed, so callers can read it without building an instance or linking a model.
	 */
	public static int getCookie()
	{
		return 3;
	}

	public TdmLoInterfaceAttrs(InterfaceModel cms)
	{
		super();

		// With no model the delegate is null, and every cached value below is built with that null
		// delegate. A node model that is not a NodeModelDelegate throws ClassCastException here.
		NodeModelDelegate nodeModel = (NodeModelDelegate) (cms == null ? null : cms.getNodeModel());

		ippmEnabled = new IppmEnabled(nodeModel, "TdmLoModel::ippmEnabled");
		sfBerLevel = new SfBerLevel(nodeModel, "TdmLoModel::sfBerLevel");
		sdBerLevel = new SdBerLevel(nodeModel, "TdmLoModel::sdBerLevel");

		vtTermSendPathTrace = new VtTermSendPathTrace(nodeModel, "TdmLoModel::vtTermSendPathTrace");
		vtExpectedPathTrace = new VtExpectedPathTrace(nodeModel, "TdmLoModel::vtExpectedPathTrace");
		vtPathTraceMode = new VtPathTraceMode(nodeModel, "TdmLoModel::vtPathTraceMode");
		vtPayloadMode = new VtPayloadMode(nodeModel, "TdmLoModel::vtPayloadMode");
		vtPathTraceFormat = new VtPathTraceFormat(nodeModel, "TdmLoModel::vtPathTraceFormat");

		// The value objects are created first so that they already exist when linking runs; the
		// model type comes from the interface model, which is handed this instance.
		if (cms != null)
			_linkModel(cms.getModelType(this), cms);
	}

	/**
	 * Gives an unlinked instance: null delegate, and no call to _linkModel.
	 */
	public TdmLoInterfaceAttrs()
	{
		this(null);
	}

	/**
	 * Casts whatever model _linkModel attached; the cast fails if that model is not a TdmLoModel.
	 */
	private TdmLoModel getTdmLoModel()
	{
		return (TdmLoModel) getModel();
	}

	/**
	 * Returns null rather than throwing when no model is attached, but the value classes use the
	 * result directly.
	 */
	General getSonetRef()
	{
		TdmLoModel model = getTdmLoModel();
		return model == null ? null : model.getSonetRef();
	}

	SfBerLevel getSfBerLevel()
	{
		return sfBerLevel;
	}

	SdBerLevel getSdBerLevel()
	{
		return sdBerLevel;
	}

	VtTermSendPathTrace getVtTermSendPathTrace()
	{
		return vtTermSendPathTrace;
	}

	VtExpectedPathTrace getVtExpectedPathTrace()
	{
		return vtExpectedPathTrace;
	}

	VtPathTraceMode getVtPathTraceMode()
	{
		return vtPathTraceMode;
	}

	VtPayloadMode getVtPayloadMode()
	{
		return vtPayloadMode;
	}

	VtPathTraceFormat getVtPathTraceFormat()
	{
		return vtPathTraceFormat;
	}

	IppmEnabled getIppmEnabled()
	{
		return ippmEnabled;
	}

	/**
	 * Carries a Boolean; getValue boxes the boolean that the SONET reference returns, and setValue
	 * casts its argument to Boolean.
	 */
	class IppmEnabled extends AccessCountPersistableCachedValue
	{
		public IppmEnabled(NodeModelDelegate nodeModel, String id)
		{
			super(nodeModel, id);
		}

		/**
		 * A non-Boolean argument throws ClassCastException before the remote call is made.
		 */
		protected void setValue(Object obj) throws xNoSuchInterface, xWrongInterfaceType
		{
			TdmLoInterfaceAttrs.this.getSonetRef().setVtTermIPPMEnabled(TdmLoInterfaceAttrs.this.getIndex(), (Boolean) obj);
		}

		protected Object getValue() throws xNoSuchInterface, xWrongInterfaceType
		{
			return new Boolean(TdmLoInterfaceAttrs.this.getSonetRef().getVtTermIPPMEnabled(TdmLoInterfaceAttrs.this.getIndex()));
		}

		protected Class getObjectClass()
		{
			return Boolean.class;
		}
	}

	/**
	 * Carries the signal-fail BER level as a Short, unboxed to a short for the remote setter.
	 */
	class SfBerLevel extends AccessCountPersistableCachedValue
	{
		public SfBerLevel(NodeModelDelegate nodeModel, String id)
		{
			super(nodeModel, id);
		}

		protected void setValue(Object obj) throws UserException
		{
			TdmLoInterfaceAttrs.this.getSonetRef().setVtTermDeclareSfBerLevel(TdmLoInterfaceAttrs.this.getIndex(), ((Short) obj).shortValue());
		}

		protected Object getValue() throws UserException
		{
			return new Short(TdmLoInterfaceAttrs.this.getSonetRef().getVtTermDeclareSfBerLevel(TdmLoInterfaceAttrs.this.getIndex()));
		}

		protected Class getObjectClass()
		{
			return Short.class;
		}
	}

	/**
	 * Same shape as SfBerLevel, but bound to the signal-degrade BER level calls.
	 */
	class SdBerLevel extends AccessCountPersistableCachedValue
	{
		public SdBerLevel(NodeModelDelegate nodeModel, String id)
		{
			super(nodeModel, id);
		}

		protected void setValue(Object obj) throws UserException
		{
			TdmLoInterfaceAttrs.this.getSonetRef().setVtTermDeclareSdBerLevel(TdmLoInterfaceAttrs.this.getIndex(), ((Short) obj).shortValue());
		}

		protected Object getValue() throws UserException
		{
			return new Short(TdmLoInterfaceAttrs.this.getSonetRef().getVtTermDeclareSdBerLevel(TdmLoInterfaceAttrs.this.getIndex()));
		}

		protected Class getObjectClass()
		{
			return Short.class;
		}
	}

	/**
	 * Reports String; the remote getter fills an out-parameter instead of returning the trace.
	 */
	class VtTermSendPathTrace extends AccessCountPersistableCachedValue
	{
		public VtTermSendPathTrace(NodeModelDelegate nodeModel, String id)
		{
			super(nodeModel, id);
		}

		protected Object getValue() throws UserException
		{
			// CORBA out-parameter: the call stores the trace in ph.value, which is then returned
			// as is.
			StringHolder ph = new StringHolder();
			TdmLoInterfaceAttrs.this.getSonetRef().getVtSendPathTrace(TdmLoInterfaceAttrs.this.getIndex(), ph);
			return ph.value;
		}

		protected void setValue(Object value) throws UserException
		{
			TdmLoInterfaceAttrs.this.getSonetRef().setVtSendPathTrace(TdmLoInterfaceAttrs.this.getIndex(), (String) value);
		}

		protected Class getObjectClass()
		{
			return String.class;
		}
	}

	/**
	 * Reads and writes go through different types: the getter fills a tPathTraceArrayHolder, while
	 * the setter takes a String.
	 */
	class VtExpectedPathTrace extends AccessCountPersistableCachedValue
	{
		public VtExpectedPathTrace(NodeModelDelegate nodeModel, String id)
		{
			super(nodeModel, id);
		}

		protected Object getValue() throws UserException
		{
			// The holder is filled by the remote call, and its value field is returned without
			// conversion.
			tPathTraceArrayHolder ph = new tPathTraceArrayHolder();
			TdmLoInterfaceAttrs.this.getSonetRef().getVtExpectedPathTrace(TdmLoInterfaceAttrs.this.getIndex(), ph);
			return ph.value;
		}

		protected void setValue(Object value) throws UserException
		{
			// A String is passed through unchanged; a value that is neither char[] nor String
			// throws ClassCastException.
			TdmLoInterfaceAttrs.this.getSonetRef().setVtExpectedPathTrace(TdmLoInterfaceAttrs.this.getIndex(),
					value instanceof char[] ? new String((char[]) value) : (String) value);
		}

		/**
		 * The class reported is char[]; setValue turns a char[] value into a String before passing
		 * it on.
		 */
		protected Class getObjectClass()
		{
			return char[].class;
		}
	}

	/**
	 * The enum object from the SONET reference is stored and returned directly, with no boxing
	 * step.
	 */
	class VtPathTraceMode extends AccessCountPersistableCachedValue
	{
		public VtPathTraceMode(NodeModelDelegate nodeModel, String id)
		{
			super(nodeModel, id);
		}

		protected Object getValue() throws UserException
		{
			return TdmLoInterfaceAttrs.this.getSonetRef().getVtPathTraceMode(TdmLoInterfaceAttrs.this.getIndex());
		}

		protected void setValue(Object value) throws UserException
		{
			TdmLoInterfaceAttrs.this.getSonetRef().setVtPathTraceMode(TdmLoInterfaceAttrs.this.getIndex(), (ePathTraceMode) value);
		}

		protected Class getObjectClass()
		{
			return ePathTraceMode.class;
		}
	}

	/**
	 * The payload mode is typed as eConsAction, both in the cast in setValue and in
	 * getObjectClass.
	 */
	class VtPayloadMode extends AccessCountPersistableCachedValue
	{
		public VtPayloadMode(NodeModelDelegate nodeModel, String id)
		{
			super(nodeModel, id);
		}

		protected Object getValue() throws UserException
		{
			return TdmLoInterfaceAttrs.this.getSonetRef().getVtPayloadMode(TdmLoInterfaceAttrs.this.getIndex());
		}

		protected void setValue(Object value) throws UserException
		{
			TdmLoInterfaceAttrs.this.getSonetRef().setVtPayloadMode(TdmLoInterfaceAttrs.this.getIndex(), (eConsAction) value);
		}

		protected Class getObjectClass()
		{
			return eConsAction.class;
		}
	}

	/**
	 * Follows the same enum pattern as VtPathTraceMode, using the trace-format calls and
	 * ePathTraceFormat.
	 */
	class VtPathTraceFormat extends AccessCountPersistableCachedValue
	{
		public VtPathTraceFormat(NodeModelDelegate nodeModel, String id)
		{
			super(nodeModel, id);
		}

		protected Object getValue() throws UserException
		{
			return TdmLoInterfaceAttrs.this.getSonetRef().getVtPathTraceFormat(TdmLoInterfaceAttrs.this.getIndex());
		}

		protected void setValue(Object value) throws UserException
		{
			TdmLoInterfaceAttrs.this.getSonetRef().setVtPathTraceFormat(TdmLoInterfaceAttrs.this.getIndex(), (ePathTraceFormat) value);
		}

		protected Class getObjectClass()
		{
			return ePathTraceFormat.class;
		}
	}

}
