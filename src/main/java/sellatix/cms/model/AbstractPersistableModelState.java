/*
 * Base for the persisted state of a PersistableModel, whose attributes live in
 * PersistableCachedValue fields found by reflection and cached per class, sorted by declaring
 * class name and then field name. read, write, update, dispose and destroy only look that cache
 * up, so getPcvFields must have been called for the concrete class first, and the fixed order
 * keeps stream reads aligned with writes. setPersistenceNeeded raises a needsPersisting flag
 * through the model's strategy, and save or batchSave clear it after the write. Linking to a
 * model, LRU touches and sequence numbers go through the PersistableModel. Equality is by
 * identity, and a compare helper reports field-level differences for debugging.
 */
package sellatix.cms.model;

import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.util.CORBAOutputStream;
import sellatix.util.ISequenceNumberConstants;
import sellatix.util.SDebug;
import sellatix.util.TimeLRUMap;
import sellatix.util.id.INetwideModelIdentity;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;

import org.omg.CORBA.UserException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Storable state for any properties
 */
public abstract class AbstractPersistableModelState implements IModelStatePersistedMarker,
                                                               ICORBAStreamable {
  /**
   * Gives the reflective field list a fixed order, by declaring class name and then field name,
   * which read and write rely on to visit fields in the same sequence.
   */
  private static class FieldNameComparator implements Comparator {
    public int compare(Object thisObj, Object otherObj) {
      Field thisField = (Field) thisObj;
      Field otherField = (Field) otherObj;
      int _cmp = 0;
      if ((_cmp =
           thisField.getDeclaringClass().getName().
           compareTo(otherField.getDeclaringClass().getName())) == 0) {
        _cmp = thisField.getName().compareTo(otherField.getName());
      }
      return _cmp;
    }
    /**
     * All instances are stateless, so any FieldNameComparator counts as equal to any other.
     */
    public boolean equals(Object obj) {
      return obj != null && obj instanceof FieldNameComparator;
    }
  }

  private static FieldNameComparator fieldNameComparator = new FieldNameComparator();
  /**
   * Shared empty result that getPcvFields returns for a null class.
   */
  private static final Field[] FieldArrayTemplate = new Field[0];
  /**
   * Owning model, null until linked. Most helpers here treat null as "not attached" and then do
   * nothing.
   */
  private PersistableModel model;
  /**
   * Set by setPersistenceNeeded and cleared by save, resetPersistenceNeeded and destroy; save
   * writes only while it is true.
   */
  private boolean needsPersisting;
  /**
   * Per-class cache of sorted persistable fields; it is filled only through getPcvFields, and every
   * access to the HashMap is synchronized on it.
   */
  private static HashMap persistableCVs = new HashMap();

  /**
   * Sentinel meaning "no sequence number". save tests it to choose the strategy overload without
   * one, and changeSequenceNumber maps it to the shared boxed constant.
   */
  public static final long UNINITIALIZED_SEQ_NUM = -1L;
  public static final Long UNINITIALIZED_SEQ_NUM_OBJ = ISequenceNumberConstants.UNINITIALIZED_SEQ_NUM_OBJ;

  /**
   * Boxed so that it can be handed to the LRU manager as the previous key in touchSeq.
   */
  private Long sequenceNumber = UNINITIALIZED_SEQ_NUM_OBJ;

  protected AbstractPersistableModelState() {
  }

  /**
   * Fills the cache on the first call for a class: asks ReflectionUtil for the fields, sorts that
   * array in place and stores it. Later calls return the same array instance, so callers share it
   * and must not reorder it.
   */
  static final Field[] getPcvFields(final Class itemClazz) {
    if (itemClazz == null) {
      return FieldArrayTemplate;
    }
    synchronized (persistableCVs) {
      Field[] _pcvs = (Field[]) persistableCVs.get(itemClazz);
      if (_pcvs == null) {
        Field[] _f = ReflectionUtil.getPersistableCVs(itemClazz); 
        Arrays.sort(_f, fieldNameComparator);
        _pcvs = _f;
        persistableCVs.put(itemClazz, _pcvs);
      }
      return _pcvs;
    }
  }

  static final Field[] getNcvFields(final Class itemClazz) {
    // Persistable fields come first and the extra NCV fields are appended. For example, 3 cached
    // fields and 2 extras give a 5-element array with the extras at indexes 3 and 4; with no
    // extras the shared cached array itself is returned.
    Field[] _ncvs = getPcvFields(itemClazz);
    Field[] _n = ReflectionUtil.getNCVNotPersistableCVs(itemClazz);
    // merge arrays into new
    Field[] combined = null;
    if (_n.length == 0) {
      combined = _ncvs;
    } 
    else {
      combined = new Field[_ncvs.length+_n.length];
      System.arraycopy(_ncvs, 0, combined, 0, _ncvs.length);
      System.arraycopy(_n, 0, combined, _ncvs.length, _n.length);
    }
    return combined;
  }

  protected void setAttrNode(Model model) {
    // The model's node must be a NodeModelDelegate, or the cast throws. A class whose fields are
    // not yet cached is skipped silently, and a field that cannot be read is skipped on its own.
    if (model != null) {
      NodeModelDelegate nmd = (NodeModelDelegate)model.getNodeModel();

      final Field[] _persistableCVs = getPersistableCVs();
      if (_persistableCVs == null) {
        return;
      }
      for (int i = 0; i < _persistableCVs.length; i++) {
          final Field field = _persistableCVs[i];
          field.setAccessible(true);
          try {
            final PersistableCachedValue pcv = (PersistableCachedValue)field.get(this);
            pcv.setNode(nmd);
          } catch (IllegalAccessException ex) {
          }
      }
    }
  }

  /**
   * Synchronized on the state like save, so clearing the flag cannot interleave with a save that
   * is testing it.
   */
  synchronized void resetPersistenceNeeded() {
    this.needsPersisting = false;
  }

  void setPersistenceNeeded() {
    setPersistenceNeeded(UNINITIALIZED_SEQ_NUM);
  }

  /**
   * The flag is recomputed on every call, even with no model. When there is no model or strategy,
   * ENABLE_PERSISTENCE decides; otherwise the strategy does. Write access is signalled only on a
   * change from not needed to needed, so a second call while the flag is already set signals
   * nothing more.
   */
  synchronized void setPersistenceNeeded(long sequenceNumber) {
    // remember whether persistence had already been requested
    boolean persistenceWasNotAlreadyRequesed = !this.needsPersisting;

    PersistableModel model = getModel();

    final IModelPersistenceStrategy strategy =
        (model == null)
        ? null
        : model.getPersistenceStrategy();

	this.needsPersisting = (strategy == null)
      ? IModelPersistenceConstants.ENABLE_PERSISTENCE
      : strategy.doesGetReallyPersisted(this);

    if (model != null) {// skip it if not yet assigned to a Model
      if (persistenceWasNotAlreadyRequesed && needsPersisting) {

        final SDebug db =
          (model == null)
          ? null
          : model.getDebug();

        // A state whose network element was deleted never reports write access and ends with the
        // flag cleared.
        if (model.wasNeDeleted()) {
          this.needsPersisting = false; // short-circuiting here
        } else {
          indicateWriteAccess(sequenceNumber);
        }

        if (db != null && db.on()) {
          db.display("model state persistence is needed for " + displayid() + " (" + modelDisplayId() + ")");
        }
      }
    }
  }

  public PersistableModel getModel() {
    return model;
  }
  
  /**
   * indicated the model into which this state is being placed
   * also ensures that the PersistableModelState.model relationship
   * is properly linked
   */
  protected final void _linkModel(int modelType, PersistableModel model) {
    // Re-linking the same model is a no-op. Otherwise the old model drops this state and, only
    // when it is being fully detached, removes it from its LRU manager. The new model links it
    // before the field is set. Unlike linkModel, this path never calls setAttrNode.
    if (model == this.model) {
      return;
    }
    if (this.model != null) {
      if (model == null) {
        this.model.removeFromLRUManager(this);
      }
      this.model.linkState(modelType, null);
    }
    if (model != null) {
      model.linkState(modelType, this);
    }
    setModel(model);
  }

  void setModel(PersistableModel model) {
    this.model = model;
  }

  /**
   * called when the state is first linked to the model
   */
  void linkModel(PersistableModel model) {
    // Sets the model field and hands the model's node to every cached value, but does not call
    // linkState on the model.
    this.model = model;
    setAttrNode(model);
  }

  protected int getIndex() {
    // Returns 0 while the state is unlinked.
    return (model == null) ? 0 : model.getIndex();
  }

  /**
   * Only looks the cache up and never fills it, so it returns null for a class that getPcvFields
   * has not yet seen.
   */
  private Field[] getPersistableCVs() {
    synchronized (persistableCVs) {
      return (Field[]) persistableCVs.get(getClass());
    }
  }

  /**
   * Reads each cached value from the stream in sorted field order, the same order write uses. Any
   * runtime failure stops the read and is rethrown as an IOException naming this state and its
   * model; an unreadable field is skipped.
   */
  public void read(InputStream in) throws IOException {
    final Field[] _persistableCVs = getPersistableCVs();
    for (int i = 0; i < _persistableCVs.length; i++) {
      final Field field = _persistableCVs[i];
      field.setAccessible(true);
      try {
        final PersistableCachedValue pcv = (PersistableCachedValue)field.get(this);
        pcv.read(in);
      } catch (IllegalAccessException ex) {

      } 
      catch (RuntimeException ex) {
        final Model model = getModel();
        final SDebug db = (model == null) ? null : model.getDebug();
        final String errormsg = "Error reading attribute: " + ex + " for "+displayid() + " (" + modelDisplayId() + ")";
        if (db != null) {
          db.println(errormsg);
          SDebug.printStackTrace(ex);
        }
        throw new IOException(errormsg);
      }
    }
  }

  /**
   * Writes each cached value in sorted field order. A field still holding null stops the write
   * with an IllegalStateException, because a gap would shift every later value in the stream.
   */
  public void write(OutputStream out) throws IOException, UserException {
    final Field[] _persistableCVs = getPersistableCVs();
    for (int i = 0; i < _persistableCVs.length; i++) {
      final Field field = _persistableCVs[i];
      field.setAccessible(true);
      try {
        final PersistableCachedValue pcv = (PersistableCachedValue)field.get(this);
        if (pcv == null) {
          throw new IllegalStateException("Field value for field: "+field.getName()+" could not be found. Encapsulating model state class must create this field instance when constructed");
        }
        pcv.write(out);
      } catch (IllegalAccessException ex) {
      }
    }
  }

  
  /** 	
   * Update all persistent attributes in this state, then indicate
   * write access for the given sequence number.
   */
  public void update(long sequenceNumber)  {
    // Updates each value that permitPcvUpdate allows, then signals a single write access for the
    // whole pass instead of one per field.
    Field[] _persistableCVs = getPersistableCVs();
    for (int i = 0; i < _persistableCVs.length; i++) { 
      final Field field = _persistableCVs[i];
      field.setAccessible(true);
      try {
        final PersistableCachedValue pcv = (PersistableCachedValue)field.get(this);
        if (permitPcvUpdate(pcv)) {
          pcv.update(); // convert it
        }
      } catch (IllegalAccessException ex) {
      }
    }
    // update for all these updates
    indicateWriteAccess(sequenceNumber);
  }

  /**
   * Hook for subclasses to hold back individual values from update; by default every value is
   * updated.
   */
  protected boolean permitPcvUpdate(PersistableCachedValue pcv) {
    return true;
  }

  void dispose() {
    // Disposes each cached value but keeps the fields set, unlike destroy.
    Field[] _persistableCVs = getPersistableCVs();
    for (int i = 0; i < _persistableCVs.length; i++) {
      final Field field = _persistableCVs[i];
      field.setAccessible(true);
      try {
        final PersistableCachedValue pcv = (PersistableCachedValue)field.get(this);
        pcv.dispose();
      } catch (IllegalAccessException ex) {
      }
    }
  }
  
  public void destroy()  {
    // Detaches from the model first, which also takes the state out of the LRU manager. It then
    // nulls every cached field, so later read or write calls on this object fail, and finally
    // clears the flag so that no later save writes it.
    PersistableModel model = getModel();
    if (model != null) {
      _linkModel(model.getModelType(this), null);
    }
    Field[] _persistableCVs = getPersistableCVs();
    for (int i = 0; i < _persistableCVs.length; i++) { 
      final Field field = _persistableCVs[i];
      field.setAccessible(true);
      try {
        field.set(this, null);
      } catch (IllegalAccessException ex) {
      }
    }
    resetPersistenceNeeded(); // short-circuit to avoid persistence
  }

  /**
   * Gives null when unlinked, so callers must check before logging.
   */
  protected SDebug getDb() {
    return (model == null) ? null : model.getDebug();  
  }

  final void indicateAccess(TimeLRUMap lruManager) {
    // Touches the LRU entry without changing the sequence number.
    indicateAccess(lruManager, UNINITIALIZED_SEQ_NUM);
  }

  protected final void indicateAccess(TimeLRUMap lruManager, long sequenceNumber) {
    indicateAccess(lruManager, sequenceNumber, false);
  }

  final void indicateAccess(TimeLRUMap lruManager, long sequenceNumber, boolean changeSequenceNumber) {
    // The sequence number is captured before any change so that touchSeq receives the old key. For
    // example, with the state at 5, a call with 9 and changeSequenceNumber true sets it to 9 and
    // calls touchSeq(this, 5). With no LRU manager nothing happens, not even the number change.
    if (lruManager != null) {
      final Long beforeTouch = this.sequenceNumber;
      if (changeSequenceNumber) {
        changeSequenceNumber(sequenceNumber);
      }
      PersistableModel model = getModel();
      final SDebug db = (model == null) ? null : model.getDebug();
      if (db != null && db.isFinestEnabled()) {
        db.finest("indicateAccess: "+getClass().getName()+" "+this.sequenceNumber+" "+changeSequenceNumber+" "+needsPersisting);
      }
      lruManager.touchSeq(this,beforeTouch);
    }
  }

  protected final void changeSequenceNumber(long sequenceNumber) {
    // Only acts on a real change. The sentinel maps to the shared constant instead of a new Long,
    // and at finest level every change is logged with a stack trace.
    if (this.sequenceNumber.longValue() != sequenceNumber) {
      this.sequenceNumber = 
        (sequenceNumber == UNINITIALIZED_SEQ_NUM)
        ? UNINITIALIZED_SEQ_NUM_OBJ
        : new Long(sequenceNumber);

        PersistableModel model = getModel();
        final SDebug db = (model == null) ? null : model.getDebug();
        if (db != null && db.isFinestEnabled()) {
          db.println(this + " - " + sequenceNumber );
        SDebug.printStackTrace(new Exception());
      }
    } 
  }
  
  protected final void indicateAccess(long sequenceNumber) {
    // Forwards read access to the model, or does nothing while the state is unlinked.
    PersistableModel model = getModel();
    if (model != null) {
      model.indicateAccess(this, sequenceNumber);
    }
  }

  /**
   * indicates write access for this state to its model
   */
  protected final void indicateWriteAccess(long sequenceNumber) {
    // Does nothing while unlinked; setPersistenceNeeded and update depend on this to be safe to
    // call before linking.
    PersistableModel model = getModel();
    if (model != null) {
      model.indicateWriteAccess(this, sequenceNumber);
    }
  }

  public Long getSequenceNumber() {
    return sequenceNumber;
  }

  /*
   * Compare two objects by identity and or class type
   * obeys general contract of Comparator interface
   */
  private static int compare(Object lhs, Object rhs) {
    // Returns 0 for the same object or two nulls. A null operand sorts after a non-null one;
    // states of different classes are ordered by class hash code, and states of the same class by
    // identity hash code.
    int _compareResult = 0;
    if (lhs != rhs) {
      if (lhs == null) {
        _compareResult = 1;
      } else if (rhs == null) {
        _compareResult = -1;
      } else {
        Class lclass = lhs.getClass();
        Class rclass = rhs.getClass();
        if (!lclass.equals(rclass)) {
          _compareResult = lclass.hashCode() - rclass.hashCode();
        } else {
          _compareResult = System.identityHashCode(lhs) - System.identityHashCode(rhs);
        }
      }
    }
    return _compareResult;
  }

  /**
   * States are compared by identity: two states are equal only if they
   * are the same object.
   */
  public boolean equals(final Object obj) {
    // Returns true at once for the same object; any other state goes through the static compare,
    // and non-states are never equal.
    boolean result = obj == this;
    if (!result && obj != null && obj instanceof AbstractPersistableModelState) {
      result = compare(obj, this) == 0;
    }
    return result;
  }

  public int hashCode() {
    // Combines the identity hash with the class hash, which keeps it consistent with the
    // identity-based equals.
    return System.identityHashCode(this) + 17 * this.getClass().hashCode();
  }

  /**
   * save the model state with immediate persistence 
   */
  synchronized boolean save(IModelPersistenceStrategy strategy, INetwideModelIdentity modelKey, long sequenceNumber) throws PersistenceException  {
    // Writes only while the flag is set, using the sequence-number overload unless the number is
    // -1, then clears the flag. If the strategy throws, the flag stays set. Every path that
    // returns gives true.
    boolean stateWrittenToRepository = true;
    if (needsPersisting) {
      if (sequenceNumber == -1L) {
        strategy.save(modelKey, this);
      } else {
        strategy.save(modelKey, this, sequenceNumber);
      }
      needsPersisting = false;
    }
    return stateWrittenToRepository;
  }

  /**
   * save the model states as a batch
   * 
   * @param stateBatchInfo the objects info to carry through the save mechanism
   */
  static boolean batchSave(StateBatchInfo[] stateBatchInfo) throws PersistenceException {
    // A null batch counts as a successful save and touches no strategy.
    if (stateBatchInfo == null) {
      return true; // bypass batch for nothing to do
    }

    return batchSaveWithLocking(stateBatchInfo, 0);
  }

  private static boolean batchSaveWithLocking(StateBatchInfo[] stateBatchInfo, int index) throws PersistenceException {
    // Locks each state in array order through nested synchronized blocks, so all of them stay
    // locked while the strategy's batchSave runs. For example, 3 items lock states 0, 1 and 2 and
    // then save. Items with a null state, or whose flag is already clear, are marked doSkip.
    StateBatchInfo item = stateBatchInfo[index];
    AbstractPersistableModelState state = (AbstractPersistableModelState) item.state;
    if (state == null) {
      item.doSkip = true;
      return _batchSaveWithLocking(stateBatchInfo, index);
    }

    synchronized (state) {
      // recheck under the state's lock
      if (!state.needsPersisting) {
        item.doSkip = true;
      }

      return _batchSaveWithLocking(stateBatchInfo, index);
    }
  }


  /**
   * locks the remaining states in turn, then saves the whole batch
   * 
   * @param stateBatchInfo the objects info to carry through the save mechanism
   */
  private static boolean _batchSaveWithLocking(StateBatchInfo[] stateBatchInfo, int index) throws PersistenceException {
    // At the last index, the strategy of the first item that has a model saves the whole batch,
    // and with no model at all the batch reports success. Otherwise the next item is locked;
    // recursion depth equals the batch length.
    StateBatchInfo objSave = stateBatchInfo[index];
    if (index == stateBatchInfo.length - 1) {
      IModelPersistenceStrategy existingStrategy = null;
      for (int i = 0; i < stateBatchInfo.length; i++) {
          StateBatchInfo item = stateBatchInfo[i];
          if (existingStrategy == null) {
            if (item.model != null) {
              existingStrategy = item.model.getPersistenceStrategy();
              break;
            }
          }
        } 
        return existingStrategy == null ? true : existingStrategy.batchSave(stateBatchInfo);        
    } else {
      return batchSaveWithLocking(stateBatchInfo, index + 1);
    }
  }

  static AbstractPersistableModelState _retrieve(IModelPersistenceStrategy strategy, INetwideModelIdentity netwideModelIdentity, PersistableModel model)
      throws PersistenceException {
    // The strategy's result must be an AbstractPersistableModelState, or the cast throws.
    final AbstractPersistableModelState retrievedState = (AbstractPersistableModelState)strategy.retrieve(netwideModelIdentity, model);
    return retrievedState;
  }

  /**
   * Used in log and error messages; subclasses change the label by overriding toString.
   */
  public String displayid() {
    return toString();
  }

  private String modelDisplayId() {
    return this.model == null ? "null" : modelDisplayId(this.model);
  }

  /**
   * Gives the simple class name and index; a model of class sellatix.cms.model.PortModel with
   * index 4 gives "PortModel 4".
   */
  private static String modelDisplayId(Model model) {
    String fullname = model.getClass().getName();
    return fullname.substring(fullname.lastIndexOf(".") + 1) + " " + model.getIndex();
  }

  /**
   * Fills the cache if needed, then lists only values with a nonzero access count, each on its own
   * line after the prefix and indented by two spaces.
   */
  public String prettyPrintAccessCounts(final String prefix) {
    final Class itemClazz = this.getClass();
    final Field[] _pcvs = getPcvFields(itemClazz);
    final StringBuffer sb = new StringBuffer();
    sb.append(prefix);
    for (int i = 0; i < _pcvs.length; i++) {
      final Field aField = _pcvs[i];
      aField.setAccessible(true);
      try {
        final PersistableCachedValue pcv = (PersistableCachedValue)aField.get(this);
        final String accessLabel = pcv.getAttributeName();
        final long accessCount = pcv.getAccessCount();
        if (accessCount != 0L) {
          sb.append("\n  ").append(accessLabel).append(": ").append(Long.toString(accessCount));
        }
      } catch (IllegalAccessException ex) {
        continue;
      }
    }
    return sb.toString();
  }

  /**
   * Returns null when no difference is found, otherwise a message for the first difference in
   * sorted field order. When flagErrorsOnly is true, differing cached-value states are ignored but
   * value differences are still reported. A field whose get throws one of the three CORBA
   * exceptions is skipped, and any other exception yields a summary with its stack trace.
   */
  public String compare(AbstractPersistableModelState rhs, boolean flagErrorsOnly) {
    String errorSummary = null;
    String currentFieldName = null;
    try {
      final Class itemClazz = this.getClass();
      if (rhs == null) {
        errorSummary = "rhs null";
      } else if (!rhs.getClass().equals(itemClazz)) {
        errorSummary = "rhs is a different class: " + rhs.getClass();
      }
      if (errorSummary != null) {
        return errorSummary;
      }
      final Field[] _pcvs = getPcvFields(itemClazz);
      final int pcvCount = _pcvs.length;
      for (int i = 0; i < pcvCount && errorSummary == null; i++) {
        final Field aField = _pcvs[i];
        currentFieldName = aField.getName();
        aField.setAccessible(true);

        final CachedValue lhsCv = (CachedValue)aField.get(this);
        final CachedValue rhsCv = (CachedValue)aField.get(rhs);

        // compare one for one deeper
        final int lhsCvState = lhsCv.getState();
        final int rhsCvState = rhsCv.getState();
        if (lhsCvState != rhsCvState) {

          if (!flagErrorsOnly)
            errorSummary = "rhs field: " + currentFieldName + " has a different state of " + rhsCvState;

        } 
        else {

          Object lhsValue = null;
          Object rhsValue = null;
          try {
            lhsValue = lhsCv.get();
            rhsValue = rhsCv.get();

            final int lhsNullness = (lhsValue == null) ? 1 : 0;
            final int rhsNullness = (rhsValue == null) ? 1 : 0;

            // The values are compatible only when both are null or both are non-null; XOR of the
            // two flags is 0 in exactly those cases.
            final boolean compatibleNullness = (lhsNullness ^ rhsNullness) == 0;
            if (!compatibleNullness) {
              errorSummary = "rhs field: " + currentFieldName + " value not same nullness";
            } 
            else {
              // can only compare populated fields
              if (lhsValue != null) {
                errorSummary = CORBAOutputStream.compare(lhsValue, rhsValue, currentFieldName, 0);
              }
            }
          } catch (xWrongInterfaceType ex) {
            continue;
          } catch (xUnsupportedOperation ex) {
            continue;
          } catch (xInternalCommError ex) {
            continue;
          }
        }
      }
    } catch (Exception ex2) {
      final String exSummary = "exception: " + ex2 + " detected. Current field is " + currentFieldName;
      errorSummary = exSummary + "\n" + getStackTrace(ex2);
    }
    return errorSummary;
  }
  
  /**
   * Prints the trace to standard error as well as returning it as text; a null argument gives an
   * empty string.
   */
  protected static String getStackTrace(final Exception aThrowable) {
    if (aThrowable == null) {
      return "";
    }
    final Throwable throwable = aThrowable;
    throwable.printStackTrace();
    final StringWriter result = new StringWriter();
    final PrintWriter printWriter = new PrintWriter(result);
    try {
      throwable.printStackTrace(printWriter);
    } finally {
      printWriter.close();
    }
    return result.toString();
  }
}
