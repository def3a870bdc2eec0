/*
 * Holds six path-trace and payload attributes as cached values that read from and write to a
 * remote SONET interface. The constructor builds each cached value on the owning model's node
 * model under a fixed key, then links this state to that model. Each nested class's getValue and
 * setValue resolve the remote reference through getSonetRef and pass getIndex() to pick the entry.
 * getObjectClass gives the Java type each cached value holds.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetMedia.General;
import sellatix.cms.idl.SonetMedia.eConsAction;
import sellatix.cms.idl.SonetMedia.ePathTraceFormat;
import sellatix.cms.idl.SonetMedia.ePathTraceMode;
import sellatix.cms.idl.SonetMedia.tPathTraceArrayHolder;

import org.omg.CORBA.StringHolder;
import org.omg.CORBA.UserException;

public class HoPathTraceAttrs extends AbstractPersistableModelState {

	public static int getCookie() {
		return 6;
	}

	/**
	 * Passing null builds all six cached values with a null node model and links no model.
	 */
	public HoPathTraceAttrs() {
		this(null);
	}

	public HoPathTraceAttrs(HoPathTraceModel model) {
		// A null model gives a null node model to every cached value; otherwise the node model is
		// cast to NodeModelDelegate.
		NodeModelDelegate nm = model == null ? null : (NodeModelDelegate)
				model.getNodeModel();
		stsTermExpectedPayloadCode =
				new StsTermExpectedPayloadCode(nm,
						"HoPathTraceModel::stsTermExpectedPayloadCode");
		stsTermSendPathTrace = new StsTermSendPathTrace(nm,
				"HoPathTraceModel::stsTermSendPathTrace");
		stsExpectedPathTrace =
				new StsExpectedPathTrace(nm,
						"HoPathTraceModel::stsExpectedPathTrace");
		stsPathTraceMode = new StsPathTraceMode(nm,
				"HoPathTraceModel::stsPathTraceMode");
		stsPathTraceFormat = new StsPathTraceFormat(nm,
				"HoPathTraceModel::stsPathTraceFormat");
		stsPayloadMode = new StsPayloadMode(nm,
				"HoPathTraceModel::stsPayloadMode");

		// Linking runs only after all six fields are assigned, so every cached value exists once
		// the model is attached; a null model skips linking.
		if (model != null) {
			_linkModel(model.getModelType(this), model);
		}
	}

	private HoPathTraceModel getHoPathTraceModel() {
      return (HoPathTraceModel)getModel();
	}

	/**
	 * Returns null when no model is linked; the nested classes call methods on the result without
	 * a check, so their reads and writes need a linked model.
	 */
	General getSonetRef() {
		HoPathTraceModel m = getHoPathTraceModel();

		return m == null ? null : m.getSonetRef();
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

	StsPathTraceFormat getStsPathTraceFormat() {
		return stsPathTraceFormat;
	}

	StsPayloadMode getStsPayloadMode() {
		return stsPayloadMode;
	}

	private StsTermExpectedPayloadCode stsTermExpectedPayloadCode;
	private StsTermSendPathTrace stsTermSendPathTrace;
	private StsExpectedPathTrace  stsExpectedPathTrace;
	private StsPathTraceMode      stsPathTraceMode;
	private StsPathTraceFormat    stsPathTraceFormat;
	private StsPayloadMode        stsPayloadMode;

	//
	//AccessCountPersistableCachedValue subclasses
	//

	class StsTermExpectedPayloadCode
	extends AccessCountPersistableCachedValue {
		/**
		 * This form also passes an initial value to the superclass; the outer constructor uses the
		 * two-argument form.
		 */
		public StsTermExpectedPayloadCode(NodeModelDelegate nodeModel,
				String key,
				Object value) {
			super(nodeModel, key, value);
		}

		public StsTermExpectedPayloadCode(NodeModelDelegate nodeModel,
				String key) {
			super(nodeModel, key);
		}

		protected Object
		getValue() throws UserException {
			// The remote getter returns a primitive byte, which is boxed into a Byte to match
			// getObjectClass.
			return new Byte(HoPathTraceAttrs.this.getSonetRef().getStsTermExpectedPayloadCode(HoPathTraceAttrs.this.getIndex()));
		}

		protected void
		setValue(Object value) throws UserException {
			// The cast means any value other than a Byte fails with ClassCastException.
			HoPathTraceAttrs.this.getSonetRef().setStsTermExpectedPayloadCode(HoPathTraceAttrs.this.getIndex(), (Byte)value);
		}

		protected Class
		getObjectClass() {
         return Byte.class;
		}
	}

	class StsTermSendPathTrace
	extends AccessCountPersistableCachedValue {
		public StsTermSendPathTrace(NodeModelDelegate nodeModel,
				String key) {
			super(nodeModel, key);
		}

		protected Object
		getValue() throws UserException {
			// The remote getter fills an out-parameter holder instead of returning the value, so
			// the result is read from holder.value after the call.
			StringHolder holder = new StringHolder();
			HoPathTraceAttrs.this.getSonetRef().getStsSendPathTrace(HoPathTraceAttrs.this.getIndex(), holder);
			return holder.value;
		}

		protected void
		setValue(Object value) throws UserException {
			HoPathTraceAttrs.this.getSonetRef().setStsTermSendPathTrace(HoPathTraceAttrs.this.getIndex(), (String)value);
		}

		protected Class
		getObjectClass() {
         return String.class;
		}
	}

	class StsExpectedPathTrace
	extends AccessCountPersistableCachedValue {
		public StsExpectedPathTrace(NodeModelDelegate nodeModel,
				String key) {
			super(nodeModel, key);
		}

		protected Object
		getValue() throws UserException {
			// Same holder pattern as above, with the path trace array holder type; its value is
			// returned as-is.
			tPathTraceArrayHolder holder = new tPathTraceArrayHolder();
			HoPathTraceAttrs.this.getSonetRef().getStsExpectedPathTrace(HoPathTraceAttrs.this.getIndex(), holder);
			return holder.value;
		}

		protected void
		setValue(Object value) throws UserException {
			// Accepts either a char[], turned into a String, or a String; any other type fails the
			// String cast.
			HoPathTraceAttrs.this.getSonetRef().setStsExpectedPathTrace(HoPathTraceAttrs.this.getIndex(), (value instanceof char[]) ? new String((char[])value) : (String)value);
		}

		protected Class
		getObjectClass() {
         return char[].class;
		}
	}

	class StsPathTraceMode
	extends AccessCountPersistableCachedValue {
		public StsPathTraceMode(NodeModelDelegate nodeModel,
				String key) {
			super(nodeModel, key);
		}

		protected Object
		getValue() throws UserException {
			// The remote enum value is returned unchanged as the cached object.
			return HoPathTraceAttrs.this.getSonetRef().getStsPathTraceMode(HoPathTraceAttrs.this.getIndex());
		}

		protected void
		setValue(Object value) throws UserException {
			// The cast means only an ePathTraceMode is accepted; other types fail with
			// ClassCastException.
			HoPathTraceAttrs.this.getSonetRef().setStsPathTraceMode(HoPathTraceAttrs.this.getIndex(),
					(ePathTraceMode)value);
		}

		protected Class
		getObjectClass() {
         return ePathTraceMode.class;
		}
	}

	class StsPathTraceFormat
	extends AccessCountPersistableCachedValue {
		public StsPathTraceFormat(NodeModelDelegate nodeModel,
				String key) {
			super(nodeModel, key);
		}

		protected Object
		getValue() throws UserException {
			// Returned unchanged, as with path trace mode.
			return HoPathTraceAttrs.this.getSonetRef().getStsPathTraceFormat(HoPathTraceAttrs.this.getIndex());
		}

		protected void
		setValue(Object value) throws UserException {
			// Only an ePathTraceFormat is accepted by the cast.
			HoPathTraceAttrs.this.getSonetRef().setStsPathTraceFormat(HoPathTraceAttrs.this.getIndex(),
					(ePathTraceFormat)value);
		}

		protected Class
		getObjectClass() {
         return ePathTraceFormat.class;
		}
	}

	class StsPayloadMode
	extends AccessCountPersistableCachedValue {
		public StsPayloadMode(NodeModelDelegate nodeModel,
				String key) {
			super(nodeModel, key);
		}

		protected Object
		getValue() throws UserException {
			return HoPathTraceAttrs.this.getSonetRef().getStsPayloadMode(HoPathTraceAttrs.this.getIndex());
		}

		protected void
		setValue(Object value) throws UserException {
			// The payload mode is typed as eConsAction, which getObjectClass also reports, so
			// callers must pass that type.
			HoPathTraceAttrs.this.getSonetRef().setStsPayloadMode(HoPathTraceAttrs.this.getIndex(),
					(eConsAction)value);
		}

		protected Class
		getObjectClass() {
         return eConsAction.class;
		}
	}
}
