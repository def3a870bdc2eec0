/*
 * Abstract base for observable models that register themselves in the process-wide
 * GlobalCollection, keyed first by their node model and then by instance names of the form
 * SimpleClassName/eight-hex-digit index. The constructor draws an index from a synchronized static
 * counter, caches per-class ModelAttributes and, in remote mode, registers a type signature. init0
 * publishes the model in the transient or persistent collection and marks it inited; dispose and
 * destroy remove those entries and notify observers with DELETED; getInstance looks a model up by
 * key, transient collection first. On serialization writeReplace substitutes a ModelReplacement
 * that carries the class, node id, index, API version, signature and host address.
 */
package sellatix.cms.model;

import sellatix.launcher.CtcHttpRetriever;
import sellatix.util.AnnotatedException;
import sellatix.util.ConcurrentReaderMap;
import sellatix.util.GlobalCollection;
import sellatix.util.IMetrics;
import sellatix.util.InetUtil;
import sellatix.util.IntHolder;
import sellatix.util.KDebug;
import sellatix.util.LogLevel;
import sellatix.util.LongHolder;
import sellatix.util.PerformanceMetrics;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.id.AbstractModelIdentity;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.TreeMap;

public abstract class Model
    extends CmsObservable
    implements Observer, IModel, Serializable {
  public static final short UNINITIALIZED = 0;
  public static final short DIRTY = 1;
  public static final short CLEAN = 2;

  private static final String PROP_CTC = "ctc";
  private static final String PROP_CTC_MODE = "mode";

  protected SDebug db = null;
  /**
   * Static counter read and advanced only by allocateIndex; the first model constructed gets 0,
   * the next 1, and so on.
   */
  private static int serial = 0;

  public static final int SINGLETON_INDEX = 0;

  /**
   * Set once in the constructor; it forms the hex suffix of every instance name and is sent as the
   * model index in writeReplace.
   */
  protected int index;
  /**
   * Set by init0 once the model's names have been put in the node's instance map.
   */
  private boolean inInstanceMap;

  /**
   * Guarded by this object's monitor: init0 sets it true, and removeModelInstances sets it false
   * only when the named collection exists.
   */
  private boolean modelInited;

  /**
   * Cache of ModelAttributes keyed by Class, filled by addModelAttributes from every constructor,
   * so all instances of one class share a single entry.
   */
  protected static ConcurrentReaderMap attributeCollection = new ConcurrentReaderMap();

  /**
   * Evaluated once when the class is initialised; changing the preference afterwards has no effect
   * on signature registration.
   */
  protected static final boolean isRemoteMode = determineIsRemoteMode();

  protected static ModelTypeSignatureMap ifTypesSignatureMap =
      new ModelTypeSignatureMap();

  /**
   * this is for the global collection for Model objects of any 'type' for 'normal' (transient)
   * models
   */
  protected static final String transientModelInstancesName = "Model";

  /** this is for the global collection for Model objects of any 'type' for 'persistent' models */
  protected static final String persistentModelInstancesName = "PersistentModel";

  /**
   * When true, dispose also clears the persistent collection; destroy sets it only for the length
   * of its own dispose call.
   */
  protected boolean doCleanupPersistentInstances;

  /**
   * Static debug channel used by the static helpers, signature registration and the serialization
   * path.
   */
  protected static Debug sdb = new Debug("STATIC_MODEL");

  /**
   * Order matters: index and attributes are set before signature registration, and
   * doRegisterSignature is a virtual call made before subclass constructors run, so an override
   * sees subclass fields at their default values.
   */
  protected Model(SDebug db, boolean registerSignature) {
    this.db = db;
    this.index = allocateIndex();
    modelInited = false;
    doCleanupPersistentInstances = false;
    addModelAttributes(this);

    /* the signature is only registered in remote mode */
    if (registerSignature && isRemoteMode) {
      registerIfTypesSignature(this);
    }
  }

  /**
   * Registers the signature by default; it is still skipped outside remote mode.
   */
  protected Model(SDebug db) {
    this(db, true);
  }

  /**
   * Returns the cached attributes for the instance's runtime class, building and storing them on
   * the first instance of that class; later instances of that class get the same object.
   */
  protected static ModelAttributes addModelAttributes(Object inst) {
    Class cls = inst.getClass();
    ModelAttributes retAttr = (ModelAttributes) attributeCollection.get(cls);
    if (retAttr == null) {
      retAttr = new ModelAttributes(cls);
      attributeCollection.put(cls, retAttr);
    }
    return retAttr;
  }

  /**
   * Lookup only: returns null when no instance of this class has passed through
   * addModelAttributes.
   */
  protected static ModelAttributes getModelAttributes(Object inst) {
    ModelAttributes retAttr = null;
    Class cls = inst.getClass();
    if (attributeCollection != null) {
      retAttr = (ModelAttributes) attributeCollection.get(cls);
    }
    return retAttr;
  }

  /** Prints the attribute names registered for the given class. */
  public static final ModelAttributes dumpModelAttributes(Class cls, SDebug db) {
    ModelAttributes retAttr = (ModelAttributes) attributeCollection.get(cls);
    if (retAttr == null) {
      db.display("no model attributes for: " + cls.getName());
    } else {
      db.display(retAttr.size() + " model attributes for: " + cls.getName());
      Iterator it = retAttr.getAttributeNames();
      while (it.hasNext()) {
        String s = (String) it.next();
        db.display("\t" + s);
      }
    }
    return retAttr;
  }

  /**
   * A signature the map rejects with IllegalArgumentException is logged and swallowed so the
   * model's construction still completes.
   */
  private static void registerIfTypesSignature(Model inst) {
    try {
      if (inst.doRegisterSignature()) {
        ifTypesSignatureMap.register(inst.getClass());
      }
    } catch (IllegalArgumentException ex) {
      sdb.println("registerIfTypesSignature error: " + ex);
      Debug.printStackTrace(ex);
    }
  }

  /**
   * A duplicate class supplied by the signature itself takes precedence over the registered map; a
   * null signature yields null.
   */
  public static Class getModelTypeBySignature(IfModelTypeSignature sig) {
    Class cls = null;
    if (sig != null) {
      cls = sig.getDupClass(Model.class);
      if (cls == null) cls = ifTypesSignatureMap.get(sig);
    }
    return cls;
  }

  /**
   * Returns whatever the signature map holds for the class; constructors only add entries in
   * remote mode.
   */
  public static IfModelTypeSignature getSignature(Class cls) {
    return ifTypesSignatureMap.get(cls);
  }

  public IfModelTypeSignature getSignature() {
    return getSignature(this.getClass());
  }

  /**
   * Default is true. Subclasses who do not want to have their signature added to the map can
   * override and return false.
   */
  public boolean doRegisterSignature() {
    return true;
  }

  /**
   * dumps counts of models in the Global Collection, organized by type/class, together with the
   * number of attributes of each class; this is to help track down lingering models of
   * unexpected types
   */
  public static final void dumpCounts(INodeModel nodeModel, SDebug db) {
    // Identity set of models already counted: a model is stored once per class level under
    // different names, so without it a model of class B extends A would be counted twice.
    IdentityHashMap tempMap = new IdentityHashMap();

    // Sorted by fully qualified class name so the report lists types alphabetically.
    TreeMap map = new TreeMap(ClassByNameComparator.instance());
    // Reads only the transient collection and expects both it and the node's map to exist.
    Map typeMap = (Map) GlobalCollection.get("Model");
    Map modelMap = (Map) typeMap.get(nodeModel);
    Collection modelsC = modelMap.values();
    Iterator it = modelsC.iterator();
    while (it.hasNext()) {
      Object obj = it.next();
      if (tempMap.get(obj) == null) {
        tempMap.put(obj, obj);
        Class cls = obj.getClass();
        LongHolder hold = (LongHolder) map.get(cls);
        if (hold == null) {
          map.put(cls, new LongHolder(1));
        } else {
          long num = hold.longValue() + 1;
          hold.setValue(num);
        }
      }
    }
    it = map.keySet().iterator();
    long totalNumOfClsInstances = 0;
    while (it.hasNext()) {
      Class cls = (Class) it.next();
      LongHolder hold = (LongHolder) map.get(cls);
      ModelAttributes attr = (ModelAttributes) attributeCollection.get(cls);
      // Each counted class has an attributes entry because every Model constructor calls
      // addModelAttributes.
      int numAttrs = attr.size();
      totalNumOfClsInstances += hold.longValue();
      db.display(cls.getName() + " " + hold.longValue() + " " + numAttrs);
    }
    db.display("all " + totalNumOfClsInstances);
  }

  /**
   * Synchronized so concurrent constructors never receive the same index.
   */
  private static synchronized int allocateIndex() {
    return serial++;
  }

  public static void addNode(INodeModel node) {}

  public static synchronized void removeNode(INodeModel node) {}

  public abstract void update(Observable observ, Object obj);

  protected final void init0() {
    init0(false);
  }

  /**
   * Registers this model under each of its instance names in the global collection (the
   * persistent one if 'isPersistent' is set) and announces it to the ModelObserver.
   */
  protected void init0(boolean isPersistent) {
    // With no node model the GlobalCollection step is skipped, but the model is still announced to
    // ModelObserver and marked inited.
    INodeModel node = getNodeModel();
    if (node != null) {

      String collName =
          (isPersistent ? persistentModelInstancesName : Model.transientModelInstancesName);

      Map typeMap = (Map) GlobalCollection.get(collName);
      // The collection map is created on first use and keyed by node model, giving each node its
      // own instance map.
      if (typeMap == null) {
        typeMap = Collections.synchronizedMap(new HashMap());
        GlobalCollection.put(collName, typeMap);
      }

      Map instMap = (Map) typeMap.get(node);
      String[] nameA = getInstanceNames();

      if (instMap == null) {
        // TreeMap keeps a node's instance names sorted, which getInstanceIterator then returns in
        // that order.
        instMap = Collections.synchronizedMap(new TreeMap());
        // The node is cast to Model, so a node model that is not a Model fails here with
        // ClassCastException.
        typeMap.put((Model) node, instMap);
      }
      // Registers the same object under every name from getInstanceNames, so it can be found by
      // its concrete class or by any superclass below Model.
      for (int i = 0; i < nameA.length; i++) {
        instMap.put(nameA[i], this);
      }
      inInstanceMap = true;
    }

    // A CTCUserException from the observer is only logged; the model still becomes inited below.
    try {
      ModelObserver.getInstance(this.getNodeModel()).modelGettingInited(this);
    } catch (CTCUserException ex) {
      db.println("ERROR:" + ex.getMessage() + " in " + this.getClass().getName());
      db.println("This class not being added to ModelObserver. Please check super.init0()");
    }

    synchronized (this) {
      this.modelInited = true;
    }
  }

  /**
   * Always removes the transient entries; persistent entries go only when
   * doCleanupPersistentInstances is set. Exceptions are logged so that the DELETED notification
   * still reaches observers.
   */
  public void dispose() {
    /* prevent exception from killing updates */
    try {
      this.removeModelInstances(Model.transientModelInstancesName); // only for transient models
      if (this.doCleanupPersistentInstances) {
        this.removeModelInstances(Model.persistentModelInstancesName);
      }
    } catch (Exception ex) {
      db.println("Exception during dispose : " + ex);
    }
    this.setChanged();
    this.notifyObservers(ModelUpdateType.DELETED);
  }

  /**
   * Removes every instance name of this model from the node's map in the given collection; with no
   * node model nothing is removed and modelInited is left unchanged.
   */
  protected void removeModelInstances(String collName) {
    INodeModel node = getNodeModel();
    if (node != null) {
      String[] nameA = getInstanceNames();

      Map typeMap = (Map) GlobalCollection.get(collName);
      if (typeMap != null) {
        Map instMap = (Map) typeMap.get((Model) node);
        synchronized (this) {
          this.modelInited = false;
        }
        if (instMap != null) {
          for (int i = 0; i < nameA.length; i++) {
            instMap.remove(nameA[i]);
          }
        } else if (db.on())
          db.println("GlobalCollection[" + collName + "][" + node + "] is null for " + nameA[0]);
        // A node map left empty is dropped so later lookups and dumps do not see a stale per-node
        // entry.
        if (instMap != null && instMap.isEmpty()) typeMap.remove((Model) node);
      } else if (db.on()) db.println("GlobalCollection[" + collName + "] is null for " + nameA[0]);
    }
  }

  /**
   * Specializations of this class which want to participate in the destroy operation, should
   * override and call super, arranging to free any complex instance data that won't be handled GC.
   */
  public void destroy() {
    listObservers(this, getObservers());

    // The flag is set around dispose so both transient and persistent entries are removed, then
    // restored so a later plain dispose touches only transient ones.
    synchronized (this) {
      // temporarily set doCleanup to true so that this works with both persistent and transient
      // model types
      doCleanupPersistentInstances = true;
      dispose();
      doCleanupPersistentInstances = false;
    }
    // Observers are removed only after dispose has sent them DELETED.
    deleteObservers();
  }

  /** Default update behavior: notifies observers of a change. */
  protected void updateLocal() {
    if (db.on()) db.println("updateLocal called");
    notifyObservers(ModelUpdateType.CHANGED);
  }

  /**
   * Default null: such a model is never put in the GlobalCollection, and writeReplace sends node
   * index -1 and address 0.
   */
  public INodeModel getNodeModel() {
    return null;
  }

  /**
   * Leaves db null and index 0 without drawing from the counter.
   */
  private Model() {}

  public int getIndex() {
    return this.index;
  }

  public SDebug getDebug() {
    return this.db;
  }

  protected void setDebug(SDebug db) {
    // Only the first non-null debug is kept; later calls are ignored once db is set.
    if (this.db == null && db != null) this.db = db;
  }

  /** Returns true once init0 has run and the model's instances have not been removed since. */
  public synchronized boolean isInited() {
    return this.modelInited;
  }

  public boolean isLazyInited() {
    return true;
  }

  /**
   * Gives only the concrete class's name, which is also the first entry of getInstanceNames.
   */
  public String getInstanceName() {
    return createInstanceName(this.getClass(), this.getIndex());
  }

  /**
   * Creates instance names for this model.
   *
   * <p>Keys are created as <type-name>/<index-in-hex>, one for the class of this model and one for
   * each of its superclasses below Model, so that the model can be looked up by any of those
   * types.
   */
  public String[] getInstanceNames() {
    // Example: for a.B extends a.A extends Model with index 26 this returns {"B/0000001a",
    // "A/0000001a"}.
    Class type = this.getClass();
    int index = this.getIndex();
    LinkedList keys = new LinkedList();
    // The walk stops on the fully qualified name of Model, so Model itself never contributes a
    // name.
    for (; !type.getName().equals("sellatix.cms.model.Model"); type = type.getSuperclass()) {
      keys.add(createInstanceName(type, index));
    }
    return (String[]) keys.toArray(new String[0]);
  }

  /**
   * Creates an instance name of the form <simple-type-name>/<index-in-hex>, the index being padded
   * to eight hex digits.
   */
  public static String createInstanceName(Class cls, int index) {
    return createInstanceName(cls.getName(), index);
  }

  /**
   * Same as above, but does not depend on a Class object being in memory
   */
  public static String createInstanceName(String baseName, int index) {
    // Example: index 26 gives "1a", start 2, padding "000000", result "X/0000001a". A negative
    // index already has eight hex digits, so -1 gives "X/ffffffff". A base name without a dot is
    // used whole, since lastIndexOf returns -1.
    final String padStr = "00000000";

    String indexStr = Integer.toHexString(index);
    int start = indexStr.length();
    String nameToUse = baseName.substring(baseName.lastIndexOf(".") + 1);
    return nameToUse + "/" + padStr.substring(start) + indexStr;
  }

  public static Model getInstance(INodeModel node, AbstractModelIdentity id) {
    // Builds the same key getInstanceNames produces for that type and index, so the identity can
    // name the concrete class or any superclass.
    return getInstance(node, createInstanceName(id.getModelType(), id.getIndex()));
  }

  /**
   * Gets a registered model from the GlobalCollection by key. The call is made first to the
   * transient models collection, and, if the model is not found, the persistent collection is
   * checked.
   */
  public static Model getInstance(INodeModel node, String key) {

    // A key present in both collections resolves to the transient model.
    Model ret = null;

    ret = getInstance(node, key, transientModelInstancesName);
    if (ret == null) ret = getInstance(node, key, persistentModelInstancesName);

    return ret;
  }

  /**
   * Returns null when the collection, the node's map or the key is missing.
   */
  protected static Model getInstance(INodeModel node, String key, String collName) {
    Map typeMap = (Map) GlobalCollection.get(collName);
    if (typeMap == null) {
      return null;
    }
    Map instMap = null;
    Object obj = null;
    if (typeMap != null) {
      instMap = (Map) typeMap.get(node);
      if (instMap != null) {
        obj = instMap.get(key);
      }
    }
    return (Model) obj;
  }

  /**
   * Keys are instance names in sorted order, one per class level of each model; expects the
   * transient collection and the node's map to exist.
   */
  public static Iterator getInstanceIterator(INodeModel node) {
    Map instMap = (Map) ((Map) GlobalCollection.get(Model.transientModelInstancesName)).get(node);
    return instMap.keySet().iterator();
  }

  /**
   * Keys of the transient collection are node models, not instance names.
   */
  public static Iterator getModelsIterator() {
    return ((Map) GlobalCollection.get(Model.transientModelInstancesName)).keySet().iterator();
  }

  /**
   * Returns null rather than an empty iterator when no attributes are cached for this class.
   */
  public Iterator getAttributeNames() {
    Iterator it = null;
    ModelAttributes attr = getModelAttributes(this);
    if (attr == null) return null;
    else return attr.getAttributeNames();
  }

  public String getImplementationClassName() {
    return (this.getClass().getName());
  }

  public Object getAttributeByName(String name) {
    Object ret = null;
    ModelAttributes attr = getModelAttributes(this);
    if (attr != null) {
      ret = attr.getAttributeByName(this, name);
    }

    return ret;
  }

  /**
   * Returns an empty string when no attributes are cached for this class.
   */
  public String getFQAttributeName(String name) {
    String ret = "";
    ModelAttributes attr = getModelAttributes(this);
    if (attr != null) {
      ret = attr.getFQAttributeName(this, name);
    }
    return ret;
  }

  /**
   * Any failure, including a null node model, is rethrown as AnnotatedException with the cause
   * attached.
   */
  public static TDMTerminology getTDMTerminology(IModel m) throws AnnotatedException {
    TDMTerminology term = null;
    try {
      INodeModel node = m.getNodeModel();
      term = node.getTDMTerminology();
    } catch (Exception ex) {
      throw new AnnotatedException("Cannot determine TDMTerminology", ex);
    }
    return term;
  }

  /**
   * Resolves the framing type through node.getNodeModel(); any failure is wrapped in
   * AnnotatedException.
   */
  public static IFramingType getFramingType(INodeModel node) throws AnnotatedException {
    try {
      return node.getNodeModel().getFramingTypeObj();
    } catch (Exception ex) {
      throw new AnnotatedException("Cannot determine FramingType", ex);
    }
  }

  /** Returns the fields of the given class that ModelReflectionUtil matches for the STATIC mask. */
  public static Field[] getAttrFields(Class cls) {
    return ModelReflectionUtil.getMatchingFields(cls, Modifier.STATIC, 0, true);
  }

  /**
   * setAccessible lets private fields be read; an IllegalAccessException yields null, so null may
   * mean either a null value or an unreadable field.
   */
  public Object getAttrFieldValue(Field f) {
    Object val = null;
    f.setAccessible(true);
    try {
      val = f.get(this);
    } catch (IllegalAccessException ex) {
    }
    return val;
  }

  public void flushHint() {}

  /**
   * Returns the exception instead of throwing it, so a caller can destroy several children in turn
   * and still report failures; a null model is skipped.
   */
  protected Exception destroyModel(IModel model) {
    Exception ret = null;
    try {
      if (model != null)
      {
        model.destroy();
      }
    } catch (Exception ex) {
      db.println("Unexpected exception occurred while trying to destroy " + model);
      if (db.on()) SDebug.printStackTrace(ex);
      ret = ex;
    }
    return ret;
  }

  /**
   * Same pattern as destroyModel, calling dispose instead of destroy.
   */
  protected Exception disposeModel(IModel model) {
    Exception ret = null;
    try {
      if (model != null)
      {
        model.dispose();
      }
    } catch (Exception ex) {
      db.println("Unexpected exception occurred while trying to dispose " + model);
      if (db.on()) SDebug.printStackTrace(ex);
      ret = ex;
    }
    return ret;
  }

  /**
   * Updates a value, returning any exception instead of throwing; a null value is skipped.
   */
  protected Exception updateCV(IValue value) {
    Exception ret = null;
    try {
      if (value != null) {
        value.update();
      }
    } catch (Exception ex) {
      db.println("Unexpected exception occurred while trying to update " + value);
      if (db.on()) SDebug.printStackTrace(ex);
      ret = ex;
    }
    return ret;
  }

  /**
   * Disposes a value, returning any exception instead of throwing; a null value is skipped.
   */
  protected Exception disposeCV(IValue value) {
    Exception ret = null;
    try {
      if (value != null) {
        value.dispose();
      }
    } catch (Exception ex) {
      db.println("Unexpected exception occurred while trying to dispose " + value);
      if (db.on()) SDebug.printStackTrace(ex);
      ret = ex;
    }
    return ret;
  }

  /** Returns a child debug named after the simple name of the given class. */
  public SDebug getChildDebug(Class chld) {
    // Example: "a.b.Foo" becomes "Foo"; a nested class keeps its binary form such as
    // "Outer$Inner".
    String fqn = chld.getName();
    int indx = fqn.lastIndexOf('.');
    if (indx >= 0) {
      fqn = fqn.substring(indx + 1);
    }
    return db.getChildDebug(fqn);
  }

  /**
   * Returns the child debug named after the simple name of chld, made as an instance of debugClass
   * (an SDebug subclass with a (KDebug, String) constructor, inner to owner's class or static)
   * unless a child of that name and class already exists. Any other child of that name is
   * replaced. A debug class that cannot be made throws IllegalArgumentException.
   */
  public SDebug getChildDebug(Class chld, Class debugClass, Object owner) {
    String fqn = chld.getName();
    fqn = fqn.substring(fqn.lastIndexOf('.') + 1);
    KDebug old = db.getChild(fqn);
    // isInstance is false for null, so a missing child falls through to creation.
    if (debugClass.isInstance(old)) return (SDebug) old;
    try {
      // A non-static inner debug class has a hidden first constructor parameter for its enclosing
      // instance, which owner supplies.
      if (debugClass.getDeclaringClass() != null && !Modifier.isStatic(debugClass.getModifiers())) {
        return (SDebug) debugClass.getConstructor(new Class[] {debugClass.getDeclaringClass(), KDebug.class, String.class})
            .newInstance(new Object[] {owner, db, fqn});
      }
      return (SDebug) debugClass.getConstructor(new Class[] {KDebug.class, String.class})
          .newInstance(new Object[] {db, fqn});
    } catch (Exception ex) {
      throw new IllegalArgumentException("cannot make debug " + debugClass.getName() + ": " + ex);
    }
  }

  private void writeObject(ObjectOutputStream s) throws IOException {
    if (sdb.isFinerEnabled()) sdb.finer("entering writeObject()");
    s.defaultWriteObject();
    if (sdb.isFinerEnabled()) sdb.finer("exiting writeObject()");
  }

  /** Serializes this model as a ModelReplacement that identifies it by node, type and index. */
  public Object writeReplace() throws ObjectStreamException {

    if (sdb.isFinerEnabled())
      sdb.finer("entering writeReplace() for an instance of: " + this.getClass().getName());
    // Timer for this serialization step, stopped in the finally block whether or not the
    // replacement is built.
    IMetrics m =
        PerformanceMetrics.getInstance()
            .getMetrics(
                "Model.writeReplace", IMetrics.modelReplacementDb, LogLevel.FINER);
    ModelReplacement mr = null;
    try // finally
    {
      INodeModel n = this.getNodeModel();
      // Defaults sent when there is no node model: node index -1 and address 0.
      int index = -1;
      int ipAddr = 0;
      if (n != null) {
        String host = n.getHostName();
        index = n.getNodeId();
        try {
          // An address that cannot be derived from the host name is logged and sent as 0 instead
          // of failing serialization.
          ipAddr = this.hostToIpAddr(host);
        } catch (UnknownHostException ex) {
          if (sdb.on()) {
            sdb.println("UNABLE TO OBTAIN IP ADDRESS FOR: " + host);
            Debug.printStackTrace(ex);
          }
          ipAddr = 0;
        }
      } else if (sdb.on())
        this.db.println(
            "getNodeModel() returned null for instance of type: "
                + this.getClass().getName()
                + " (probably a bug)");
      int readResolveEnum = this.getReadResolveModelEnum();
      String apiVersion = null;
      // Asks CtcHttpRetriever for the host's API version on every serialization; a failure there
      // surfaces as CommonCmsCommFailException.
      apiVersion = this.getApiVersion(n);
      mr = new ModelReplacement();
      mr.setModelReplacement(
          this.getClass(),
          0,
          readResolveEnum,
          index,
          this.getIndex(),
          apiVersion,
          this.getSignature(),
          ipAddr);
      if (sdb.isFinestEnabled()) sdb.finest("created mr: " + mr);
      if (sdb.isFinerEnabled()) sdb.finer("exiting writeReplace()");
    } catch (RuntimeException ex) {
      if (sdb.on()) {
        sdb.println("Model.writeReplace got unexpected exception: " + ex);
        Debug.printStackTrace(ex);
      }
      throw ex;
    } finally {
      m.stop();
    }
    return mr;
  }

  /**
   * Any failure while retrieving or parsing the version is wrapped with the host name in the
   * message.
   */
  private String getApiVersion(INodeModel n) throws AbstractCmsIOException {
    String apiVersion;
    try {
      String httpstr = CtcHttpRetriever.getApiVersion(n.getHostName());
      apiVersion = CtcHttpRetriever.version(httpstr);
    } catch (Exception ex) {
      throw new CommonCmsCommFailException(n.getHostName() + " " + ex);
    }
    return apiVersion;
  }

  /**
   * Default 0; subclasses override to send a different value in the replacement.
   */
  protected int getReadResolveModelEnum() {
    return 0;
  }

  private int hostToIpAddr(String host) throws UnknownHostException {
    int ip = InetUtil.parseDottedString(host);
    return ip;
  }

  /**
   * True only for the two add-on modes; a missing property reads as "" and gives false.
   */
  protected static final boolean determineIsRemoteMode() {
    Preferences ctc = Preferences.instance();
    String mode = ctc.getProperty(PROP_CTC, PROP_CTC_MODE, "");
    return (mode.equals("REMOTE_ADDON") || mode.equals("INDEX_ADDON"));
  }

  /**
   * Looks up the collection entry keyed by this object, so it reports something only when called
   * on a node model. Each registered name is counted, so one model of B extends A counts as 2,
   * unlike dumpCounts.
   */
  private void dumpLingeringModels(String collName) {
    HashMap countMap = new HashMap();
    Map map = (Map) GlobalCollection.get(collName);
    if (map != null) {
      Map subMap = (Map) map.get(this);
      if (subMap != null) {
        Iterator it = subMap.entrySet().iterator();
        while (it.hasNext()) {
          Map.Entry ent = (Map.Entry) it.next();
          Object model = ent.getValue();
          Class cls = model.getClass();
          IntHolder count = (IntHolder) countMap.get(cls);
          if (count == null) {
            countMap.put(cls, new IntHolder(1));
          } else {
            count.setValue(count.intValue() + 1);
          }
        }
        // Counts come from a HashMap, so the per-class lines appear in no set order.
        it = countMap.entrySet().iterator();
        if (it.hasNext()) {
          StringBuffer msgBuf = new StringBuffer();
          msgBuf.append("lingering " + collName + "s:");
          for (; it.hasNext(); ) {
            Map.Entry ent = (Map.Entry) it.next();
            msgBuf.append("\n  ");
            msgBuf.append(((IntHolder) ent.getValue()).intValue());
            msgBuf.append('*');
            msgBuf.append(((Class) ent.getKey()).getName());
          }
          db.println(msgBuf.toString());
        } else {
          db.println("No lingering " + collName + "s");
        }
      } else {
        db.println("No " + collName + " entry for this model");
      }
    } else {
      db.println("No global collection for " + collName);
    }
  }

  /**
   * the following method checks the GCs for leftover Model instances and prints those it finds as
   * a log
   */
  void dumpLingeringModels() {
    dumpLingeringModels(Model.transientModelInstancesName);
    dumpLingeringModels(Model.persistentModelInstancesName);
  }

  /**
   * Debug channel with simple timing counters on top of SDebug.
   */
  public static class Debug
      extends SDebug {
    private boolean isTimingEnabled;
    private int numTimings = 0;
    private long cumTiming = 0;

    public Debug(String prefix) {
      super(prefix);
    }

    public final void dumpModelTypeSignatureMap() {
      Model.ifTypesSignatureMap.dump(this);
    }

    public boolean isTimingEnabled() {
      return isTimingEnabled;
    }

    /**
     * Counters are reset only when timing is switched on from off, so repeated calls keep the
     * running totals.
     */
    public final void enableTiming() {
      if (!isTimingEnabled) {
        numTimings = 0;
        cumTiming = 0;
      }
      isTimingEnabled = true;
    }

    public final void disableTiming() {
      isTimingEnabled = false;
    }

    /**
     * Counts and logs every call whether or not timing is enabled; callers are expected to check
     * isTimingEnabled first.
     */
    public void reportTiming(String methodName, long begTime, long endTime) {
      numTimings++;
      long msec = endTime - begTime;
      println(methodName + " in: " + msec + " msecs");
      cumTiming += msec;
    }

    public final void showTimingSummary() {
      println("" + numTimings + " events in " + cumTiming + " msec total elapsed time");
    }

    public final void loadMRClass() throws Exception {
      // Forces ModelReplacement to be loaded and initialised; the returned class is not kept.
      Class cls = Class.forName("sellatix.cms.model.ModelReplacement");
    }

    public final void showTiming() {
      println("" + isTimingEnabled);
    }

    public final void showCL() throws Exception {
      println("" + Model.class.getClassLoader());
    }
  }

  /**
   * Orders Class keys by fully qualified name for the sorted report in dumpCounts; one shared
   * instance.
   */
  static class ClassByNameComparator
      implements Comparator {

    private static ClassByNameComparator inst = new ClassByNameComparator();

    public static ClassByNameComparator instance() {
      return inst;
    }

    public int compare(Object o1, Object o2) {
      Class lhs = (Class) o1;
      Class rhs = (Class) o2;
      return lhs.getName().compareTo(rhs.getName());
    }

    /**
     * Equal only to itself, which fits a comparator that has a single instance.
     */
    public boolean equals(Object obj) {
      return (this == obj);
    }

    private ClassByNameComparator() {
    }
  }

  /**
   * Non-static inner class, so it can only be created with an enclosing Model, as getApiVersion
   * does.
   */
  public class CommonCmsCommFailException
      extends AbstractCmsCommFailException {
    public CommonCmsCommFailException(String reason) {
      super(reason);
    }
  }

}
