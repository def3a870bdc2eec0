/*
 * Turns a model into a small serializable record and, on deserialization, replaces that record
 * with a rebuilt IModel. setModelReplacement fills the record: category, read-resolve model enum,
 * node id, model index, packed IP address, strategy key and type signature. writeExternal and
 * readExternal move those fields in one fixed order. readResolve then picks a read-resolve
 * strategy by category, the enum's read counterpart and the strategy key, and returns the model
 * that strategy builds. All instances share one static Debug, which gates logging and keeps
 * per-operation timing totals.
 */
package sellatix.cms.model;

import sellatix.util.IReadResolveStrategy;
import sellatix.util.ReadResolveCategoryEnum;

/** Deser ModelReplacement Object class
 */
public class ModelReplacement implements IModelReplacement, java.io.Externalizable
{

    //-------------------------------------
    //--- begin private implementation ----
    //-------------------------------------

     private static final long serialVersionUID = -523531446979572252L;

     /**
      * Enum names are stored from the lowest enum int upward, and the lowest value is read from
      * element 0 of the range as an Integer, so any index is the enum int minus that low value.
      */
     private static final String[] catEnums =
       sellatix.util.EnumStrings.getStrings(sellatix.util.ReadResolveCategoryEnum.class);
     private static final Comparable[] catEnumRange =
       sellatix.util.EnumStrings.getRange(sellatix.util.ReadResolveCategoryEnum.class);
     private static final Integer _catEnumLowIndex = (Integer)catEnumRange[0];
     private static final int catEnumLowIndex = _catEnumLowIndex.intValue();

     private static final String[] modelEnums =
       sellatix.util.EnumStrings.getStrings(sellatix.cms.model.ReadResolveModelEnum.class);
     private static final Comparable[] modelEnumRange =
       sellatix.util.EnumStrings.getRange(sellatix.cms.model.ReadResolveModelEnum.class);
     private static final Integer _modelEnumLowIndex = (Integer)modelEnumRange[0];
     private static final int modelEnumLowIndex = _modelEnumLowIndex.intValue();

     public int getCategory() { return rrCat; }

     /**
      * For example, with a low index of 1, category 3 gives ndx 2 and returns catEnums[2]; a
      * category outside the table comes back as its number as text, such as "99".
      */
     public String getCategoryEnumName() {
       int cat = getCategory();
       int ndx = cat-catEnumLowIndex;
       if (ndx >= 0 && ndx < catEnums.length) {
         return catEnums[ndx];
       }
       return Integer.toString(cat);
     }

     public int getModelEnum() { return rrModelEnum; }

     /**
      * Same mapping as the category name, against the model enum table and its own low index.
      */
     public String getModelEnumName() {
       int modEnum = getModelEnum();
       int ndx = modEnum-modelEnumLowIndex;
       if (ndx >= 0 && ndx < modelEnums.length) {
         return modelEnums[ndx];
       }
       return Integer.toString(modEnum);
     }

     public int getNodeId() { return nodeId; }

     public int getModelIndex() { return modelIndex; }

     public int getIpAddr() { return ipAddr; }

     public String getStrategyKey() {
       return strategyKey;
     }

     public IfModelTypeSignature getSignature()
     {
       return signature;
     }

     /**
      * Each field is written by writeExternal and read by readExternal in this declaration order.
      */
     private int rrCat;
     private int rrModelEnum;
     private int nodeId;
     private int modelIndex;
     private int ipAddr;
     private String strategyKey;
     private IfModelTypeSignature signature;

     /**
      * Static, so every instance shares the timing counters and the timing flag.
      */
     protected static Debug db = new Debug("ModelReplacement");

    //------------------------------------
    //--- end private implementation ----
    //------------------------------------

    /** Don't use this constructor. It is for Externalizable support only.
     */
    public ModelReplacement() {}

    /** Resets the state of this object.
     */
    public void setModelReplacement(Class cls, int cat, int modEnum, int nId, int ndx, String key, IfModelTypeSignature sig, int ipAdr) {
      // The fields are assigned before the null check, so a rejected call still leaves this object
      // overwritten, and the error message shows the new state; cls is used only in that message.
      this.rrCat = cat;
      this.rrModelEnum = modEnum;
      this.nodeId = nId;
      this.modelIndex = ndx;
      this.strategyKey = key;
      this.signature = sig;
      this.ipAddr = ipAdr;
      // A signature is required; the message and stack trace are logged before the exception is
      // thrown.
      if (signature == null)
      {
        NullPointerException npe = new NullPointerException("ERROR: attempt to create/set an MR: "+this+
                                                            " w/ a null signature for class: "+cls+
                                                            "("+(cls == null ? "" : cls.getName())+")");
        db.logMessage(npe.getMessage(), sellatix.util.LogLevel.OFF);
        db.logMessage(printStackTrace2String(npe), sellatix.util.LogLevel.OFF);
        throw npe;
      }
    } // setModelReplacement


    //--- impl. of the Externalizable interface ----


    public void writeExternal(java.io.ObjectOutput s) throws java.io.IOException
    {
      if (db.isFinerEnabled()) db.finer("ModelReplacement writeExternal enter");
      long t = 0L;
      // Elapsed time is only measured when timing is on; otherwise t stays 0 and no timing is
      // reported.
      sellatix.util.IMetrics m = sellatix.util.PerformanceMetrics.getInstance().getMetrics("ModelReplacement.writeExternal", sellatix.util.IMetrics.modelReplacementDb, sellatix.util.LogLevel.FINER, true);
      if (db.isTimingEnabled())  t = System.currentTimeMillis();
      if (db.isFinestEnabled()) db.finest(this.toString());

      // The ints come first and then the two objects; readExternal must read them back in exactly
      // this order and with the same types.
      s.writeInt(rrCat);
      s.writeInt(rrModelEnum);
      s.writeInt(nodeId);
      s.writeInt(modelIndex);
      s.writeInt(ipAddr);
      s.writeObject(strategyKey);
      s.writeObject(signature);

      if (db.isFinerEnabled()) db.finer("ModelReplacement writeExternal exit");
      m.stop();
      if (db.isTimingEnabled())  db.reportTiming(0, "ModelReplacement writeExternal signature "+signature, t, System.currentTimeMillis());
    }

    public void readExternal(java.io.ObjectInput s) throws java.io.IOException, ClassNotFoundException {
      long t = 0L;
      sellatix.util.IMetrics m = null;
      try
      {
        if (db.isFinerEnabled()) db.finer("ModelReplacement readExternal enter");
        m = sellatix.util.PerformanceMetrics.getInstance().getMetrics("ModelReplacement.readExternal", sellatix.util.IMetrics.modelReplacementDb, sellatix.util.LogLevel.FINER, true);
        if (db.isTimingEnabled())  t = System.currentTimeMillis();

        // Mirrors the write order in writeExternal, so a change to one method must be made in the
        // other.
        rrCat = s.readInt();
        rrModelEnum = s.readInt();
        nodeId = s.readInt();
        modelIndex = s.readInt();
        ipAddr = s.readInt();
        strategyKey = (String)s.readObject();
        signature = (IfModelTypeSignature)s.readObject();
        if (db.isFinerEnabled()) db.finer("ModelReplacement readExternal exit");
      }
      catch (java.io.IOException ioe) {
         db.logMessage(printStackTrace2String(ioe), sellatix.util.LogLevel.OFF);
         throw ioe;
      }
      catch (ClassNotFoundException cnfe) {
        db.logMessage(printStackTrace2String(cnfe), sellatix.util.LogLevel.OFF);
        throw cnfe;
      }
      catch (RuntimeException rte) {
        logRuntimeException(rte, null);
        throw rte;
      }
      finally
      {
        // Metrics stop and timing slot 1 is reported whether or not reading succeeded.
        m.stop();
        if (db.isTimingEnabled())  db.reportTiming(1, "ModelReplacement readExternal signature "+signature, t, System.currentTimeMillis());
      }
    }

    /**
     * Called by Java serialization after readExternal; the IModel returned here stands in for this
     * record in the deserialized graph.
     */
    public Object readResolve() throws java.io.ObjectStreamException {
      sellatix.util.IReadResolveStrategy rr = null;
      long t = 0L;
      sellatix.util.IMetrics m = null;
      try
      {
        if (db.on()) db.println("ModelReplacement readResolve enter");
        if (db.isFinerEnabled()) db.finer(this.toString());
        m = sellatix.util.PerformanceMetrics.getInstance().getMetrics("ModelReplacement.readResolve", sellatix.util.IMetrics.modelReplacementDb, sellatix.util.LogLevel.FINER, true);
        if (db.isTimingEnabled())  t = System.currentTimeMillis();

        // The stored enum is mapped to its read counterpart before the lookup, so strategies must
        // be registered under the counterpart and not under the enum that was written.
        ReadResolveModelEnum rreOriginal = ReadResolveModelEnum.from_int(rrModelEnum);
        ReadResolveModelEnum rreProvidedByProxy = ReadResolveModelEnum.getReadCounterpart(rreOriginal);

        rr = ReadResolveModelStrategyMap.getInstance().get(ReadResolveCategoryEnum.from_int(rrCat), rreProvidedByProxy, strategyKey);

        // A missing strategy becomes a NullPointerException; the catch below logs it without a
        // strategy line, because rr is still null.
        if (rr == null)
        {
          if (db.on())
          {
            db.println("*** NOTE: All NET models MUST USE the RR Model Enum of MODEL_PROXY");
            db.println("*** See the AbstractNodeModel.getReadResolveModelEnum() for details");
          }
          throw new NullPointerException("for rrModelEnum: "+rrModelEnum+", StrategyKey: "+strategyKey+
                                         " no read-resolve strategy could be found for MR: "+this.toString());
        }

        IModel model = (IModel)rr.readResolve(this); // invoke rr strategy
        // A strategy that returns null is also rejected; here rr is set, so the log names the
        // strategy.
        if (model == null)
        {
          throw new NullPointerException("using rrStrategy: "+rr+" it erroneously returned a null replacement object for MR: "+this.toString());
        }
        if (db.on()) db.println("ModelReplacement readResolve exit");
        return model;
      }
      catch (RuntimeException rte) {
        logRuntimeException(rte, rr);
        throw rte;
      }
      finally
      {
        m.stop();
        if (db.isTimingEnabled())  db.reportTiming(2, "ModelReplacement readResolve signature "+signature, t, System.currentTimeMillis());
      }
    } // readResolve

    /**
     * When a strategy is given, an extra line names it; the stack trace is logged in every case.
     */
    private void logRuntimeException(RuntimeException rte, IReadResolveStrategy rr) {
     if (rr != null)
     {
       db.logMessage("got readResolve() error on ModelReplacement: ("+this+") using strategy: "+rr+
                     " impl. needs to be fixed. There is NOT a problem w/ the model replacement serialization S/W!", sellatix.util.LogLevel.OFF);
     }
     db.logMessage(printStackTrace2String(rte), sellatix.util.LogLevel.OFF);
    } // logRuntimeException

   /**
    * Returns an empty string for a null throwable; otherwise it returns the full printed stack
    * trace, and the PrintWriter is closed in the finally block.
    */
   protected static String printStackTrace2String(Throwable t) {
     String s = "";
     if (t == null) return s;
     java.io.StringWriter sw = null;
     java.io.PrintWriter pw = null;
     try {
       sw = new java.io.StringWriter();
       pw = new java.io.PrintWriter(sw);
       t.printStackTrace(pw);
     } finally {
       if (pw != null) pw.close();
     }
     if (sw == null) return s;
     return sw.toString();
   } // printstackTrace2String

    /**
     * Compares category, model enum, model index, IP address and strategy key; node id and
     * signature are ignored.
     */
    public boolean equals(Object o) {
      if (o instanceof ModelReplacement)
      {
        ModelReplacement that = (ModelReplacement)o;
        if (this.rrCat == that.rrCat &&
            this.rrModelEnum == that.rrModelEnum &&
            this.modelIndex == that.modelIndex &&
            this.ipAddr == that.ipAddr &&
            this.strategyKey.equals(that.strategyKey))
        {
          return true;
        }
      }
      return false;
    } // equals

    public int hashCode() {
      // Uses only fields that equals also compares, so equal objects hash alike; for example,
      // category 1, enum 2, index 3 and IP 0 give 17+17+34+51+0 = 119.
      return 17+(rrCat*17)+(rrModelEnum*17)+(modelIndex*17)+(ipAddr*17);
    } // hashCode

    public String toString() {
      // Shows the IP in dotted form and the enums by name; the error messages above embed this
      // text.
      return "ModelReplacement Object for: \n"+
             "\t Node Id: "+nodeId+"\n"+
             "\t IP Address: "+sellatix.util.InetUtil.makeDottedString(ipAddr)+"\n"+
             "\t Model Sign: "+signature+"\n"+
             "\t Model Index: "+modelIndex+"\n"+
             "\t Strategy Key: "+strategyKey+"\n"+
             "\t RR Model Enum: "+getModelEnumName()+"\n"+
             "\t RR Category Enum: "+getCategoryEnumName();
    } // toString

  /**
   * Keeps a count and a total elapsed time for three operations, in slots given by the constants
   * below: write, read and resolve.
   */
  public static class Debug extends sellatix.util.SDebug
{

  public static final int WRITE_EXTERNAL_TIMING = 0;
  public static final int READ_EXTERNAL_TIMING = 1;
  public static final int READ_RESOLVE_TIMING = 2;

  /**
   * The starting value comes from the preferences and defaults to off.
   */
  private boolean isTimingEnabled = sellatix.util.Preferences.instance().getBoolean("ctc", "modelreplacement.timing", false);

  private int[] numTimings = new int[3];
  private long[] cumTiming = new long[3];

  public Debug(String s)
   {
      super(s);
   }

  public boolean isTimingEnabled() { return isTimingEnabled; }

  /**
   * Counters are cleared only when timing goes from off to on, so enabling it again while it is on
   * keeps the totals.
   */
  public final void enableTiming() {
    if (!isTimingEnabled) {
      int len = numTimings.length;
      for (int i=0;i<len;i++) {
        numTimings[i] = 0;
        cumTiming[i] = 0L;
      }
    }
    isTimingEnabled = true;
  }

  public final void disableTiming() {
    isTimingEnabled = false;
  }

  public final void showTiming() {
    println(""+isTimingEnabled);
  }

  /**
   * n must be 0, 1 or 2 to fit the three slots; the elapsed milliseconds t2-t1 are printed and
   * added to that slot's total.
   */
  public void reportTiming(int n, String s, long t1, long t2) {
    numTimings[n]++;
    long t = t2-t1;
    println(s+" in: "+t+" msecs");
    cumTiming[n] += t;
  }

  /**
   * Prints one line per slot with its event count and total milliseconds.
   */
  public final void showTimingSummary() {
    int len = numTimings.length;
    for (int i=0;i<len;i++) {
      println(""+numTimings[i]+" - type "+i+" events in "+cumTiming[i]+" msec total elapsed time");
    }
  }

   public final void showCL() throws Exception
   {
    println(""+(ModelReplacement.class.getClassLoader()));
   }

  }

} // class ModelReplacement
