package sellatix.cms.model;

import sellatix.util.KDebug;

/** Maps model type classes to their type signatures and signatures back to
  * their model type classes.
  */
public class ModelTypeSignatureMap {

  public ModelTypeSignatureMap() {}

  /** register the given class w/ this Map */
  public void register(Class cls) {
    if (cls == null) return;
    // Only concrete classes get signatures; an interface is rejected before any lookup.
    if (cls.isInterface()) throw new IllegalArgumentException("you can only register concrete classes. Not interfaces");
    // Registering a class twice is a no-op.
    if (type2Signature.get(cls) != null) return;
    Class[] intfs = IfModelReflectionUtil.superModels(cls);
    if (db.isFinestEnabled()) dbg("registering cls: ",cls, intfs);
    IfModelTypeSignature sign = IfModelTypeSignature.createSignature(intfs);
    register(cls, sign);
  } // register(Class)

    private void dbg(String s, Class cls, Class[] intfs) {
      db.print(s+cls.getName()+": ");
      boolean printed = false;
      int max = (intfs == null ? 0 : intfs.length);
      for (int ii=0; ii<max; ii++) {
        Class clz = intfs[ii];
        if (clz == null) continue;
        if (printed) db.print(", ");
        db.print(clz.getName());
        printed = true;
      }
      db.println("");
    } // dbg

  public void register(Class cls, IfModelTypeSignature sig) {
    putType2SignatureWithDupCheck(cls, sig);
  } // register

  /**
   * Synchronized so the check and the two-map update happen as one step; concurrent registrations
   * of the same class can't race.
   */
  private synchronized void putType2SignatureWithDupCheck(Class cls, IfModelTypeSignature sig) {
    if (type2Signature.get(cls) == null)
      putType2Signature(cls, registerWithDupCheck(cls, sig));
  }

  private void putType2Signature(Class cls, IfModelTypeSignature sig) {
    if (cls == null) return;
    if (sig != null) {
      type2Signature.put(cls, sig);
      if (db.isFinestEnabled()) {
        db.finest("type 2 sign registered: "+cls.getName()+" -> "+sig);
      }
    } else { // if a signature couldn't be provided just store the model class itself
      // When no signature can be made, such as for a null or abstract class or an empty signature,
      // the class maps to itself, so a later register skips it and get(Class) returns null.
      type2Signature.put(cls, cls);
    }
  } // putType2Signature

  private IfModelTypeSignature registerWithDupCheck(Class clz, IfModelTypeSignature sig) {
    if (db.isFinestEnabled()) db.finest("registerWithDupCheck("+(clz == null ? "null" : clz.getName())+", "+sig+")");
    if (clz == null) return null;
    if (sellatix.util.ReflectionUtil.isAbstractClass(clz)) return null;
    if (sig == null) {
      NullPointerException npe = new NullPointerException();
      if (db.on()) db.printStackTrace(npe);
      return null;
    }
    // An empty signature has no super models to tell classes apart, so it is never entered in
    // signature2Type.
    if (sig.getCardinality() == 0) return null;
    // put returns the class that held this signature before; a different earlier class means two
    // unrelated models share the same super-model set.
    Class cls = (Class)signature2Type.put(sig, clz);
    // cls is a Class and sig a signature, so this equals test is always false and any earlier
    // holder counts as a clash.
    if (cls != null && !cls.equals(sig)) {  // must be two models, which have the same set of super models
      IfModelTypeSignature sig2 = (IfModelTypeSignature)type2Signature.get(cls);
      String clzNm = clz.getName();
      if (db.on()) db.println("warning: found existing object: "+cls+" in map when registering: "+clzNm);
      signature2Type.put(sig, cls); // re-put so get() doesn't return the new class incorrectly
      // a signature that is already a dup can't be duped again
      if (sig.getDupClass() != null)
      {
        throw new IllegalArgumentException("neither "+clzNm+" nor "+cls.getName()+" are ancestors of each other. Duplicate signature ("+sig+"/"+sig2+") registration is rejected");
      }
      // The new class gets a derived signature tagged with itself, while the first class keeps the
      // plain one.
      sig = IfModelTypeSignature.dupSignature(sig, clz);
      if (db.isFinestEnabled()) db.finest("...duping signature: "+sig+" with dup class: "+clz.getName());
	  Class prev = (Class)signature2Type.put(sig, clz); // now the new signature is dupSignature and class is registered there
      if (db.on()) {
        if (prev != null) db.print("failed ");
        db.println("adding dup support for "+clzNm+" since "+cls.getName()+" aren't ancestors of each other. Duplicate signature ("+sig+"/"+sig2+") registration has been 'duped'");
      }
    }
    if (db.isFinestEnabled()) db.finest("registered: "+sig+" for cls: "+clz);
	return sig;
  } // registerWithDupCheck

  /* Find out which Class Definition is mapped to the given Signature. */
  public Class get(IfModelTypeSignature signature) {
    return (Class)signature2Type.get(signature);
  } // get

  /* Returns the IfModelTypeSignature for the provided
   model type class, if present otherwise returns null. */
   public IfModelTypeSignature get(Class cls) {
     Object obj = type2Signature.get(cls);
     if (obj instanceof IfModelTypeSignature) return (IfModelTypeSignature)obj;
     return null;
   } // get

  /**
   * Counts only entries with a real signature; classes stored as themselves are left out of the
   * second total.
   */
  public void dump(KDebug db) {
    int ii=0;
    java.util.Iterator keys = type2Signature.keySet().iterator();
    db.println("ModelTypeSignatureMap dump for: "+ModelTypeSignatureMap.class.getClassLoader());
    db.println("ModelTypeSignatureMap of total size: "+type2Signature.size());
    while (keys.hasNext()) {
      Class key = (Class)keys.next();
      Object sign = type2Signature.get(key);
      // classes registered without a signature are skipped
      if (!(sign instanceof Class))
      {
        db.println("  "+ii+" "+key.getName()+" : "+sign);
        ii++;
      }
    }
    db.println("ModelTypeSignatureMap of legit sign size: "+ii);
  } // dump

    private sellatix.util.ConcurrentReaderMap type2Signature   = new sellatix.util.ConcurrentReaderMap();
    private sellatix.util.ConcurrentReaderMap signature2Type   = new sellatix.util.ConcurrentReaderMap();

  protected static sellatix.util.SDebug db = new sellatix.util.SDebug("ModelTypeSignatureMap");
} // class ModelTypeSignatureMap
