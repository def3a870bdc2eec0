/*
 * Models one L2SC line on top of EtherLineModel and adds four per-line submodels: high and low
 * order path trace, and high and low order SF/SD. Each submodel is created on first request
 * through a synchronized getter, with this line passed as its owner. dispose() and destroy() reach
 * only the submodels that were actually created, then hand off to the superclass. Port statistics
 * come from the inner PortStats, which asks the Ethernet PM reference for all counters of this
 * line's index. Connections come from the node's pool model at the same index, and every accessor
 * in the deprecated section throws FeatureNotSupported.
 */
package sellatix.cms.model;

import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.Rmon.sIdStats;
import sellatix.cms.idl.SonetMedia.eConsAction;
import sellatix.cms.idl.SonetMedia.ePathTraceMode;
import sellatix.util.SDebug;

import java.util.LinkedList;
import java.util.List;

/**
* A generic L2SC line model.
* Holds the lazily created path trace and SF/SD models of this line.
* The concrete lines are L2scEtherLineModel and L2scPosLineModel.
*/
public class L2scLineModel extends EtherLineModel implements IL2scLineModel
{
    ///////////////////////////////////////////////////////////////////////////
    // attributes
    ///////////////////////////////////////////////////////////////////////////

    // These models are created lazily on first access
    // High order path trace interface
    private HoPathTraceModel hoPathTraceModel = null;
    // Low order path trace interface
    private LoPathTraceModel loPathTraceModel = null;

    // High order SF/SD interface
    private HoSfSdModel hoSfSdModel = null;
    // Low order SF/SD interface
    private LoSfSdModel loSfSdModel = null;
    /**
     * Built once per instance by init(), read only through getPortStats(), and set to null in
     * dispose().
     */
    private PortStats portStats;

    /**
    * Normal constructor.
    * @param delegate The node delegate to use.
    * @param index The line index of this port.
    */
    public L2scLineModel( NodeModelDelegate delegate, int index ) {
        // Takes a child SDebug from the delegate, keyed by this class, and otherwise runs the same
        // steps as the three-argument constructor.
        super( delegate, index, delegate.getChildDebug( L2scLineModel.class ) );
        // Assigns the inherited index field from the argument after super has run.
        this.index = index;
        // Runs after super() so that the delegate handed to PortStats is the same one the base
        // model was built with.
        init( delegate );
    }

    /**
     * Same as the two-argument constructor, except that the caller supplies the SDebug instead of
     * taking one from the delegate.
     */
    public L2scLineModel( NodeModelDelegate delegate, int index, SDebug db ) {
        super( delegate, index, db );
        this.index = index;
        init( delegate );
    }

    private void init( NodeModelDelegate delegate )
    {
      // The label string is passed with the delegate to NonCachedValue.
      portStats = new PortStats(delegate, "L2scLineModel.portStats");
    }

    ///////////////////////////////////////////////////////////////////////////
    // Accessors (other attributes and associations)
    ///////////////////////////////////////////////////////////////////////////

     /**
     *  Gets a List of ConnectionModel that are the connections currently associated with the port model.
     * @return List of ConnectionModel
     */
    public List getConnectionsList()
    {
        // Looks up the pool by this line's index in the node's pool models and casts the result to
        // PoolModel.
        PoolModel poolModel = (PoolModel) this.getNodeModelDelegate().getPoolModels().getPoolModel(this.getIndex());
        // When no pool exists for the index, the caller gets a new empty LinkedList rather than
        // null.
        if (poolModel != null)
        {
             // Hands back the pool's own list; whatever that list holds, this method passes it
             // through unchanged.
             return poolModel.getConnectionsList();
        }
        else
        {
              return new LinkedList();
        }
    }

    /**
    * Returns the loopback state as an int. 0==NONE
    */
    public int getLoopbackAsInt(){
        // Returns a constant 0 unless a subclass overrides it, so L2scPortModel.isInLoopback(),
        // which compares this value with 0, reports false for these lines.
        return 0;
    } // getLoopbackAsInt() 

    /**
    * Returns the high order path trace model for this line.
    * Lazy creation, if necessary.
    */
    public synchronized IPathTraceModel getHoPathTraceModel() {
        // Synchronized on the line, so two threads cannot both see null and build two models; the
        // first call creates the model and later calls return that same instance.
        if ( hoPathTraceModel == null ) {
            hoPathTraceModel = new HoPathTraceModel( this );
        }
        return hoPathTraceModel;
    }

    /**
    * Returns the low order path trace model for this line.
    * Lazy creation, if necessary.
    */
    public synchronized IPathTraceModel getLoPathTraceModel() {
        // Uses the same lazy, synchronized pattern as the high order getter, kept in its own
        // field.
        if ( loPathTraceModel == null ) {
            loPathTraceModel = new LoPathTraceModel( this );
        }
        return loPathTraceModel;
    }

    /**
    * Returns this model's high order SD/SF object.
    */
    public synchronized ISfSdModel getHoSfSdModel() {
        // The SF/SD model is created with this line as its owner on the first call and reused on
        // every later call.
        if ( hoSfSdModel == null ) {
            hoSfSdModel = new HoSfSdModel( this );
        }
        return hoSfSdModel;
    }

    /**
    * Returns this model's low order SD/SF object.
    */
    public synchronized ISfSdModel getLoSfSdModel() {
        // Low order counterpart of the high order SF/SD getter, with the same locking and lazy
        // creation.
        if ( loSfSdModel == null ) {
            loSfSdModel = new LoSfSdModel( this );
        }
        return loSfSdModel;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Internal actions
    ///////////////////////////////////////////////////////////////////////////
    protected void updateLocal( long timeNow ) {
        // Adds nothing of its own and only passes the time through to the base update.
        super.updateLocal( timeNow );
    } // updateLocal()

    /**
     * Releases each created submodel, then drops the stats helper, then calls super.dispose() last
     * so the base line is torn down after its dependents.
     */
    public void dispose() {
        // The null checks are needed because a submodel that was never requested was never
        // created.
        if ( hoPathTraceModel != null ) {
            hoPathTraceModel.dispose();
        }
        if ( loPathTraceModel != null ) {
            loPathTraceModel.dispose();
        }
        if ( hoSfSdModel != null ) {
            hoSfSdModel.dispose();
        }
        if ( loSfSdModel != null ) {
            loSfSdModel.dispose();
        }
        // After this, getPortStats() has no helper to read from.
        portStats = null;
        super.dispose();
    }

    /**
     * Mirrors dispose() but calls destroy() on each created submodel and leaves portStats in
     * place.
     */
    public void destroy() {
        if ( hoPathTraceModel != null ) {
            hoPathTraceModel.destroy();
        }
        if ( loPathTraceModel != null ) {
            loPathTraceModel.destroy();
        }
        if ( hoSfSdModel != null ) {
            hoSfSdModel.destroy();
        }
        if ( loSfSdModel != null ) {
            loSfSdModel.destroy();
        }
        // The superclass destroy runs after all submodels are handled.
        super.destroy();
    }

    /**
     * Casts the Object returned by portStats.get() to sIdStats[]; the declared CORBA exceptions go
     * straight to the caller.
     */
    protected sIdStats[] getPortStats() 
    throws
        xNoSuchInterface ,
        xInternalCommError ,
        xWrongInterfaceType,
        org.omg.CORBA.UserException
    { 
        return (sIdStats[]) portStats.get();
    }

    /**
    * Port stats of this line, fetched for all counters on each request.
    */
    class PortStats extends NonCachedValue
    {
      /**
       * Passes the delegate and the label through to NonCachedValue unchanged.
       */
      public PortStats(NodeModelDelegate delegate, String from)
      { super(delegate, from); }

      /**
       * Fetches a fresh snapshot for all counters of the owning line; the result is returned as an
       * Object and cast by getPortStats().
       */
      protected Object getValue()
      throws org.omg.CORBA.UserException
      { 
          // The index is qualified with L2scLineModel.this so that the enclosing line's index is
          // the one sent with the request.
          return getEtherPmRef().getStatsSnapshotForAllCounters(L2scLineModel.this.getIndex());  
      }

      /**
      * Returns the owning line model.
      */
      public Object outer()
      {
          // Returns the enclosing line instance that created this helper.
          return L2scLineModel.this;
      }

    } // class PortStats
    ///////////////////////////////////////////////////////////////////////////
    // Deprecated accessors
    ///////////////////////////////////////////////////////////////////////////

    public int getPathTraceMode()
    throws
        NoSuchInterface,
        WrongInterfaceType,
        InternalCommError,
        UnsupportedOperation 
    {
        // From here to the end of the class, each accessor throws FeatureNotSupported whatever its
        // arguments are, with a message naming the operation.
        throw new FeatureNotSupported( "getPathTraceMode() deprecated" );
    }

    /**
     * The enum form of the high order mode read fails in the same way as the int form.
     */
    public ePathTraceMode getPathTraceModeEnum()
    throws
        NoSuchInterface,
        WrongInterfaceType,
        InternalCommError,
        UnsupportedOperation 
    {
        throw new FeatureNotSupported( "getPathTraceModeEnum() deprecated" );
    }

    /**
     * The low order mode read throws as well, so neither order gives a mode through this class.
     */
    public int getLoPathTraceMode()
    throws
        NoSuchInterface,
        WrongInterfaceType,
        InternalCommError,
        UnsupportedOperation
    {
        throw new FeatureNotSupported( "getLoPathTraceMode() deprecated" );
    }

    public ePathTraceMode getLoPathTraceModeEnum()
    throws
        NoSuchInterface,
        WrongInterfaceType,
        InternalCommError, 
        UnsupportedOperation 
    {
        throw new FeatureNotSupported( "getLoPathTraceModeEnum() deprecated" );
    }

    /**
     * No argument is checked before the throw, so any value, null included, ends the call the same
     * way.
     */
    public void setPathTraceMode( int pathTraceMode )
    throws
        NoSuchInterface,
        WrongInterfaceType,
        InternalCommError,
        UnsupportedOperation 
    {
        throw new FeatureNotSupported( "setPathTraceMode() deprecated" );
    }

    public void setPathTraceModeEnum( ePathTraceMode pathTraceMode )
    throws 
        NoSuchInterface, 
        WrongInterfaceType,
        InternalCommError,
        UnsupportedOperation 
    {
        throw new FeatureNotSupported( "setPathTraceModeEnum() deprecated" );
    }

    public void setLoPathTraceMode( int pathTraceMode )
    throws
        NoSuchInterface,
        WrongInterfaceType,
        InternalCommError, 
        UnsupportedOperation 
    {
        throw new FeatureNotSupported( "setLoPathTraceMode() deprecated" );
    }

    public void setLoPathTraceModeEnum( ePathTraceMode pathTraceMode )
    throws
        NoSuchInterface,
        WrongInterfaceType,
        InternalCommError, 
        UnsupportedOperation 
    {
        throw new FeatureNotSupported( "setLoPathTraceModeEnum() deprecated" );
    }

    /**
     * The payload label reads throw even though their throws clauses list only the interface and
     * communication exceptions.
     */
    public byte getCurrentPayloadLabel()
    throws
        NoSuchInterface,
        WrongInterfaceType,
        InternalCommError
    {
        throw new FeatureNotSupported( "getCurrentPayloadLabel() deprecated" );

    }

    public byte getLoTermCurrentPayloadLabel()
    throws
        NoSuchInterface,
        WrongInterfaceType,
        InternalCommError
    {
        throw new FeatureNotSupported( "getLoTermCurrentPayloadLabel() deprecated" );
    }

    /**
     * Send, expected and received trace text, high and low order, all fail before touching any
     * model.
     */
    public String getSendPathTrace() 
    throws
        NoSuchInterface, 
        WrongInterfaceType,
        InternalCommError,
        UnsupportedOperation 
    {
        throw new FeatureNotSupported( "getSendTraceModel() deprecated" );
    }

    public String getLoSendPathTrace()
    throws
        NoSuchInterface,
        WrongInterfaceType,
        InternalCommError,
        UnsupportedOperation
    {
        throw new FeatureNotSupported( "getLoSendPathTrace() deprecated" );
    }

    public void setSendPathTrace( String pathTrace )
    throws
        NoSuchInterface,
        WrongInterfaceType,
        InternalCommError, UnsupportedOperation 
    {
        throw new FeatureNotSupported( "setSendPathTrace() deprecated" );
    }

    public void setLoSendPathTrace( String pathTrace )
    throws
        NoSuchInterface,
        WrongInterfaceType,
        InternalCommError,
        UnsupportedOperation 
    {
        throw new FeatureNotSupported( "setLoSendPathTrace() deprecated" );
    }

    public char[] getExpectedPathTrace() 
    throws 
        NoSuchInterface, 
        WrongInterfaceType, 
        InternalCommError,
        UnsupportedOperation 
    {
        throw new FeatureNotSupported( "getExpectedPathTrace() deprecated" );
    }

    public char[] getLoExpectedPathTrace() 
    throws 
        NoSuchInterface, 
        WrongInterfaceType, 
        InternalCommError,
        UnsupportedOperation 
    {
        throw new FeatureNotSupported( "getLoExpectedPathTrace() deprecated" );
    }

    public void setExpectedPathTrace( String pathTrace ) 
    throws
        NoSuchInterface,
        WrongInterfaceType,
        InternalCommError,
        UnsupportedOperation 
    {
        throw new FeatureNotSupported( "setExpectedPathTrace() deprecated" );
    }

    public void setLoExpectedPathTrace( String pathTrace ) 
    throws
        NoSuchInterface,
        WrongInterfaceType,
        InternalCommError,
        UnsupportedOperation 
    {
        throw new FeatureNotSupported( "setLoExpectedPathTrace() deprecated" );
    }

    public char[] getReceivedPathTrace() 
    throws
        NoSuchInterface,
        WrongInterfaceType,
        InternalCommError,
        UnsupportedOperation 
    {
        throw new FeatureNotSupported( "getReceivedPathTrace() deprecated" );
    }

    public char[] getLoReceivedPathTrace() 
    throws
        NoSuchInterface,
        WrongInterfaceType,
        InternalCommError,
        UnsupportedOperation 
    {
        throw new FeatureNotSupported( "getLoReceivedPathTrace() deprecated" );
    }

    /**
     * These compile without a throws clause, so FeatureNotSupported must be an unchecked
     * exception; the checked exceptions declared on the other stubs are never thrown by this
     * class.
     */
    public int getPathTraceFormat()  
    {
        throw new FeatureNotSupported( "getPathTraceFormat() deprecated" );
    }

    public int getLoPathTraceFormat()
    {
        throw new FeatureNotSupported( "getLoPathTraceFormat() deprecated" );
    }

    public void setPathTraceFormat( int format ) 
    {
        throw new FeatureNotSupported( "setPathTraceFormat() deprecated" );
    }

    public void setLoPathTraceFormat( int format ) 
    {
        throw new FeatureNotSupported( "setLoPathTraceFormat() deprecated" );
    }
   /**
    * The payload mode accessors, in int and eConsAction forms and in both orders, throw
    * unconditionally.
    */
   public int getPayloadMode() throws NoSuchInterface,WrongInterfaceType,UnsupportedOperation
    {
        throw new FeatureNotSupported( "getPayloadMode() deprecated" );
    }
   public int getLoPayloadMode() throws NoSuchInterface,WrongInterfaceType,UnsupportedOperation
    {
        throw new FeatureNotSupported( "getLoPayloadMode() deprecated" );
    }
   public void setPayloadMode( int payloadMode ) throws NoSuchInterface,WrongInterfaceType,UnsupportedOperation
    {
        throw new FeatureNotSupported( "setPayloadMode() deprecated" );
    }
   public void setLoPayloadMode( int payloadMode ) throws NoSuchInterface,WrongInterfaceType,UnsupportedOperation
    {
        throw new FeatureNotSupported( "setLoPayLoadMode() deprecated" );
    }
   public eConsAction getPayloadModeEnum() throws NoSuchInterface,WrongInterfaceType,UnsupportedOperation
    {
        throw new FeatureNotSupported( "getPayloadModeEnum() deprecated" );
    }
   public eConsAction getLoPayloadModeEnum() throws NoSuchInterface,WrongInterfaceType,UnsupportedOperation
    {
        throw new FeatureNotSupported( "getLoPayloadModeEnum() deprecated" );
    }
   public void setPayloadModeEnum( eConsAction payloadMode ) throws NoSuchInterface,WrongInterfaceType,UnsupportedOperation
    {
        throw new FeatureNotSupported( "setPayloadModeEnum() deprecated" );
    }
   public void setLoPayloadModeEnum( eConsAction payloadMode ) throws NoSuchInterface,WrongInterfaceType,UnsupportedOperation
    {
        throw new FeatureNotSupported( "setLoPayloadModeEnum() deprecated" );
    }
    /**
     * The SF and SD BER level getters and setters below, high and low order, end the same way.
     */
    public short getSfBerLevel() throws NoSuchInterface,WrongInterfaceType
    {
        throw new FeatureNotSupported( "getSfBerLevel() deprecated" );
    }
    public short getLoSfBerLevel() throws NoSuchInterface,WrongInterfaceType
    {
        throw new FeatureNotSupported( "getLoSfBerLevel() deprecated" );
    }
    public void setSfBerLevel( short sfberLevel ) throws NoSuchInterface,WrongInterfaceType
    {
        throw new FeatureNotSupported( "setSfBerLevel() deprecated" );
    }
    public void setLoSfBerLevel( short sfberLevel ) throws NoSuchInterface,WrongInterfaceType
    {
        throw new FeatureNotSupported( "setLoSfBerLevel() deprecated" );
    }
    public short getSdBerLevel() throws NoSuchInterface,WrongInterfaceType
    {
        throw new FeatureNotSupported( "getSdBerLevel() deprecated" );
    }
    public short getLoSdBerLevel() throws NoSuchInterface,WrongInterfaceType
    {
        throw new FeatureNotSupported( "getLoSdBerLevel() deprecated" );
    }
    public void setSdBerLevel( short sdberLevel ) throws NoSuchInterface,WrongInterfaceType
    {
        throw new FeatureNotSupported( "setSdBerLevel() deprecated" );
    }
    public void setLoSdBerLevel( short sdberLevel ) throws NoSuchInterface,WrongInterfaceType
    {
        // The last of the BER setters; like the others, it changes no state before throwing.
        throw new FeatureNotSupported( "setLoSdBerLevel() deprecated" );
    }

} // class L2scLineModel
