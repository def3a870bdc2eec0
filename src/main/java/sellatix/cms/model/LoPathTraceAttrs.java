/*
 * Holds the trace and payload settings of one indexed low-order path as six cached values. Each
 * value reads and writes one attribute through the General IDL reference taken from the linked
 * LoPathTraceModel. The constructor builds every cached value with the model's node delegate and
 * an id string, then links this state to the model when one is given. Each inner class supplies
 * getValue, setValue and getObjectClass for AccessCountPersistableCachedValue, and passes the base
 * class's getIndex() to the IDL call so that reads and writes reach a single path.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetMedia.General;
import sellatix.cms.idl.SonetMedia.eConsAction;
import sellatix.cms.idl.SonetMedia.ePathTraceFormat;
import sellatix.cms.idl.SonetMedia.ePathTraceMode;
import sellatix.cms.idl.SonetMedia.tPathTraceArrayHolder;

import org.omg.CORBA.StringHolder;
import org.omg.CORBA.UserException;

public class LoPathTraceAttrs extends AbstractPersistableModelState {
  private VtTermExpectedPayloadCode vtTermExpectedPayloadCode;
  private VtTermSendPathTrace vtTermSendPathTrace;
  private VtExpectedPathTrace vtExpectedPathTrace;
  private VtPathTraceMode vtPathTraceMode;
  private VtPathTraceFormat vtPathTraceFormat;
  private VtPayloadMode vtPayloadMode;

  /**
   * Returns the fixed value 7 on every call, with no field or argument feeding it.
   */
  public static int getCookie() {
    return 7;
  }
  
  public LoPathTraceAttrs(LoPathTraceModel model) {
    // A null model gives a null delegate, so the no-arg constructor builds all six values without
    // a node delegate.
    NodeModelDelegate delegate =  (NodeModelDelegate) ((model == null)? null :model.getNodeModel());
    // Each id string is "LoPathTraceModel::" followed by the field name, and it is handed to the
    // cached value's constructor.
    vtTermExpectedPayloadCode = new VtTermExpectedPayloadCode(delegate, "LoPathTraceModel::vtTermExpectedPayloadCode");
    vtTermSendPathTrace = new VtTermSendPathTrace(delegate, "LoPathTraceModel::vtTermSendPathTrace");
    vtExpectedPathTrace = new VtExpectedPathTrace(delegate, "LoPathTraceModel::vtExpectedPathTrace");
    vtPathTraceMode = new VtPathTraceMode(delegate, "LoPathTraceModel::vtPathTraceMode");
    vtPathTraceFormat = new VtPathTraceFormat(delegate, "LoPathTraceModel::vtPathTraceFormat");
    vtPayloadMode = new VtPayloadMode(delegate, "LoPathTraceModel::vtPayloadMode");

    // Linking runs only after all six fields exist, and it uses the type that the model reports
    // for this state.
    if (model != null)
      _linkModel(model.getModelType(this), model);
    
  }

  public LoPathTraceAttrs() {
    this(null);
  }
  /**
   * Casts whatever model the base class holds, so a model of another type throws
   * ClassCastException here.
   */
  private LoPathTraceModel getLoPathTraceModel() {
		  return (LoPathTraceModel) getModel();
  }

  /**
   * Returns null when no model is linked, as is the case after the no-arg constructor.
   */
  General getSonetRef() {
    LoPathTraceModel model = getLoPathTraceModel();
    return (model == null)? null : model.getSonetRef();
  }

  /**
   * These package-level accessors return the cached-value wrappers themselves, not the attribute
   * values they hold.
   */
  VtTermExpectedPayloadCode getVtTermExpectedPayloadCode() {
    return vtTermExpectedPayloadCode;
  }


  VtTermSendPathTrace getVtTermSendPathTrace() {
    return vtTermSendPathTrace;
  }


  VtExpectedPathTrace getVtExpectedPathTrace() {
    return vtExpectedPathTrace;
  }


  VtPathTraceMode getVtPathTraceMode() {
    return vtPathTraceMode;
  }


  VtPathTraceFormat getVtPathTraceFormat() {
    return vtPathTraceFormat;
  }


  VtPayloadMode getVtPayloadMode() {
    return vtPayloadMode;
  }


  class VtTermExpectedPayloadCode extends AccessCountPersistableCachedValue {
    public VtTermExpectedPayloadCode(NodeModelDelegate delegate, String idString) {
      super(delegate, idString);
    }

    /**
     * The IDL result is boxed as a Byte to match the class reported by getObjectClass.
     */
    protected Object getValue() throws UserException {
      return new Byte(LoPathTraceAttrs.this.getSonetRef().getVtTermExpectedPayloadCode(LoPathTraceAttrs.this.getIndex()));
    }

    protected void setValue(Object obj) throws UserException {
      // The byte is widened to short with sign extension, so a stored Byte of -1 reaches the
      // setter as -1, not 255.
      LoPathTraceAttrs.this.getSonetRef().setVtTermExpectedPayloadCode(LoPathTraceAttrs.this.getIndex(), (short)((Byte)obj).byteValue());
    }

    protected Class getObjectClass() {
      return Byte.class;
    }

  }


  class VtTermSendPathTrace extends AccessCountPersistableCachedValue {
    public VtTermSendPathTrace(NodeModelDelegate delegate, String idString) {
      super(delegate, idString);
    }

    /**
     * The IDL getter fills an out parameter, so each read makes a fresh StringHolder and returns
     * its value.
     */
    protected Object getValue() throws UserException {
      StringHolder holder = new StringHolder();
      LoPathTraceAttrs.this.getSonetRef().getVtSendPathTrace(LoPathTraceAttrs.this.getIndex(), holder);
      return holder.value;
    }

    protected void setValue(Object obj) throws UserException {
      LoPathTraceAttrs.this.getSonetRef().setVtSendPathTrace(LoPathTraceAttrs.this.getIndex(), (String)obj);
    }

    protected Class getObjectClass() {
      return String.class;
    }

  }


  class VtExpectedPathTrace extends AccessCountPersistableCachedValue {
    public VtExpectedPathTrace(NodeModelDelegate delegate, String idString) {
      super(delegate, idString);
    }

    protected Object getValue() throws UserException {
      tPathTraceArrayHolder holder = new tPathTraceArrayHolder();
      LoPathTraceAttrs.this.getSonetRef().getVtExpectedPathTrace(LoPathTraceAttrs.this.getIndex(), holder);
      // The getter returns the holder's array while the IDL setter takes a String, so setValue
      // turns a char[] into a String before the write.
      return holder.value;
    }

    protected void setValue(Object obj) throws UserException {
      LoPathTraceAttrs.this.getSonetRef().setVtExpectedPathTrace(LoPathTraceAttrs.this.getIndex(), (obj instanceof char[]) ? new String((char[])obj) : (String)obj);
    }

    protected Class getObjectClass() {
      // Reports char[] as the value class, matching what getValue returns, while setValue also
      // accepts a plain String.
      return char[].class;
    }

  }


  class VtPathTraceMode extends AccessCountPersistableCachedValue {
    public VtPathTraceMode(NodeModelDelegate delegate, String idString) {
      super(delegate, idString);
    }

    /**
     * Mode, format and payload mode pass the IDL enum objects through unchanged on read and only
     * cast them on write.
     */
    protected Object getValue() throws UserException {
      return LoPathTraceAttrs.this.getSonetRef().getVtPathTraceMode(LoPathTraceAttrs.this.getIndex());
    }

    protected void setValue(Object obj) throws UserException {
      LoPathTraceAttrs.this.getSonetRef().setVtPathTraceMode(LoPathTraceAttrs.this.getIndex(), (ePathTraceMode)obj);
    }

    protected Class getObjectClass() {
      return ePathTraceMode.class;
    }

  }


  class VtPathTraceFormat extends AccessCountPersistableCachedValue {
    public VtPathTraceFormat(NodeModelDelegate delegate, String idString) {
      super(delegate, idString);
    }

    protected Object getValue() throws UserException {
      return LoPathTraceAttrs.this.getSonetRef().getVtPathTraceFormat(LoPathTraceAttrs.this.getIndex());
    }

    protected void setValue(Object obj) throws UserException {
      LoPathTraceAttrs.this.getSonetRef().setVtPathTraceFormat(LoPathTraceAttrs.this.getIndex(), (ePathTraceFormat)obj);
    }

    protected Class getObjectClass() {
      return ePathTraceFormat.class;
    }

  }


  class VtPayloadMode extends AccessCountPersistableCachedValue {
    public VtPayloadMode(NodeModelDelegate delegate, String idString) {
      super(delegate, idString);
    }

    protected Object getValue() throws UserException {
      return LoPathTraceAttrs.this.getSonetRef().getVtPayloadMode(LoPathTraceAttrs.this.getIndex());
    }

    protected void setValue(Object obj) throws UserException {
      // The payload mode is typed as eConsAction, so any value stored here must be an eConsAction
      // or the cast throws.
      LoPathTraceAttrs.this.getSonetRef().setVtPayloadMode(LoPathTraceAttrs.this.getIndex(), (eConsAction)obj);
    }

    protected Class getObjectClass() {
      return eConsAction.class;
    }

  }


}
