/*
 * Attaches each end of a link to the GCC termination models of that end's node, and detaches them
 * again, as a LinkStateMachine subclass. An end registers only when its state is 1 and its element
 * reports it is connected. Registration fetches the node's GCC term connection model and observes
 * it through the shared ModelIndirectObservable. It then looks up the term model at the link's
 * entity index for that end and observes that too. Only then does the end reach state 2 and stop
 * observing its element. Deregistration removes both observers, clears the term reference,
 * observes the element again and resets the state to 1; the source and destination paths are
 * mirror images.
 */
package sellatix.cms.topo;

import sellatix.cms.model.AbstractCmsCommFailException;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.IOhTermModel;
import sellatix.cms.model.ITermConnectionModel;
import sellatix.cms.model.ModelIndirectObservable;
import sellatix.cms.model.NodeModel;
import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.SDebug;

public class GccLinkStateMachine extends LinkStateMachine
{
   /**
    * Term models found at the link's source and destination entity index; deregistration removes
    * the observer from them only when they are non-null.
    */
   private IOhTermModel srcObs, dstObs;
   /**
    * GCC term connection models of each end's node; deregistration only acts when the matching one
    * is non-null, and sets it back to null afterwards.
    */
   private ITermConnectionModel srcTerm, dstTerm;
   
   /**
    * Only hands the network, link and debug sink to LinkStateMachine; no registration happens
    * here.
    */
   public GccLinkStateMachine (Network network, INetLink link, SDebug db)
   {
      super (network, link, db);
   }
   
   /**
    * Every failure path leaves srcState at 1, so a later call can try again; only full success
    * moves it to 2.
    */
   @Override
    protected void registerSrcWithTerm ()
    {
        // The cast requires the source element's node model to be a NodeModel, because
        // getGccTermConnectionModel is called on that class.
        NodeModel srcModel =
            (NodeModel)link.getSrc ().getNodeModel ();
        
        // 1 = inited, 2 = registered with the term manager
        if (srcState == 1) {
            // kind of in a wierd state here.  It's possible to register with a termMan
            // although the src NE has not acked down yet.  This should be avoided.
            if (link.getSrc ().getConnectionState ()) {
                // A comm failure is only logged, and control falls through to the null check below
                // rather than returning.
                try {
                    srcTerm = srcModel.getGccTermConnectionModel ();
                }
                catch (AbstractCmsCommFailException ex) {
                    db.println ("registerSrcWithTerm: src caught Comm Fail exception");
                }
                if (srcTerm != null) {
                    // The source entity index selects which term model inside the GCC connection
                    // model belongs to this link.
                    int index = link.getSrcEntityIndex ();
                    ModelIndirectObservable obsMgr = ModelIndirectObservable.instance ();
                    
                    // The connection model is observed before the per-index lookup, so if the
                    // lookup returns null or throws, this observer stays attached while srcState
                    // is still 1.
                    obsMgr.addObserver ((IObservable)srcTerm, (IObserver)srcTermObserver);
                    try {
                        // getTermModel can throw AbstractCmsIOException, which is caught and
                        // logged below without changing state.
                        srcObs = srcTerm.getTermModel (index);
                        if (srcObs != null) {
                            obsMgr.addObserver ((IObservable)srcObs, (IObserver)srcTermObserver);
                            if (db.on ())
                                db.println ("registerSrcWithTerm: registered with NE " +
                                    link.getSrc ().getHostName () + " GCC on index "  +
                                    index);
                            
                            // The state advances only after both observers are attached; the
                            // machine then stops observing the source element until
                            // deregisterSrcWithTerm adds it back.
                            srcState = 2;
                            link.getSrc ().deleteObserver (this);
                        }
                        else {
                            if (db.on ())
                                db.println ("registerSrcWithTerm: cannot find OhTermModel with index " + index);                            
                        }
                    }
                    catch (AbstractCmsIOException ex) {
                        db.println ("registerSrcWithTerm: caught IO exception while adding GCC observer");
                    }
                }
                else {
                    if (db.on ())
                        db.println ("registerSrcWithTerm: failed to register with NE " +
                            link.getSrc ().getHostName () + " GCC, GCC = null");  
                }
                return;
            }
            else {
                if (db.on ())
                    db.println ("registerSrcWithTerm: failed to register with NE " +
                        link.getSrc ().getHostName () + " GCC, NE not ready");  
            }
        }
        else {
            // Reached for any state other than 1, for example 2 when already registered, so a
            // repeated call never attaches a second set of observers.
            if (db.on ())
                db.println ("registerSrcWithTerm: invalid srcState = " + srcState); 
        }
    }
    /**
     * Mirror of registerSrcWithTerm using the destination element, entity index, dstTerm, dstObs
     * and dstTermObserver, so a change to one path normally belongs in both.
     */
    protected void registerDstWithTerm ()
    {
        NodeModel dstModel =
            (NodeModel)link.getDst ().getNodeModel ();

        if (dstState == 1) {
            // kind of in a wierd state here.  It's possible to register with a termMan
            // although the dst NE has not acked down yet.  This should be avoided.
            if (link.getDst ().getConnectionState ()) {
                try {
                    dstTerm = dstModel.getGccTermConnectionModel ();
                }
                catch (AbstractCmsCommFailException ex) {
                    db.println ("registerDstWithTerm: dst caught Comm Fail exception");
                }
                if (dstTerm != null) {
                    // The destination entity index selects the term model that belongs to this
                    // link on the destination node.
                    int index = link.getDstEntityIndex ();
                    ModelIndirectObservable obsMgr = ModelIndirectObservable.instance ();
                    
                    // As on the source side, this observer stays attached if the per-index lookup
                    // below fails.
                    obsMgr.addObserver ((IObservable)dstTerm, (IObserver)dstTermObserver);
                    try {
                        dstObs = dstTerm.getTermModel (index);
                        if (dstObs != null) {
                            obsMgr.addObserver ((IObservable)dstObs, (IObserver)dstTermObserver);
                            if (db.on ())
                                db.println ("registerDstWithTerm: registered with NE " +
                                    link.getDst ().getHostName () + " GCC on index "  +
                                    index);
                            
                            // Reached only when both destination observers are attached; the
                            // machine then stops observing the destination element.
                            dstState = 2;
                            link.getDst ().deleteObserver (this);
                        }
                        else {
                            if (db.on ())
                                db.println ("registerDstWithTerm: cannot find OhTermModel with index " + index);                            
                        }
                    }
                    catch (AbstractCmsIOException ex) {
                        db.println ("registerDstWithTerm: caught IO exception while adding GCC observer");
                    }
                }
                else {
                    if (db.on ())
                        db.println ("registerDstWithTerm: failed to register with NE " +
                            link.getDst ().getHostName () + " GCC, GCC = null");  
                }
                return;
            }
            else {
                if (db.on ())
                    db.println ("registerDstWithTerm: failed to register with NE " +
                        link.getDst ().getHostName () + " GCC, NE not ready");  
            }
        }
        else {
            if (db.on ())
                db.println ("registerDstWithTerm: invalid dstState = " + dstState); 
        }
    }
    /**
     * Acts only in state 2 with a non-null srcTerm; otherwise the call does nothing and logs
     * nothing.
     */
    protected void deregisterSrcWithTerm ()
    {
        if (srcState == 2) {
            if (srcTerm != null) {
                int index = link.getSrcEntityIndex ();
                if (db != null && db.on ()) {
                    db.println ("deregisterSrcWithTerm: removing GCC observer on index " + index);
                }
                ModelIndirectObservable obsMgr = ModelIndirectObservable.instance ();
                try {
                    if (srcObs != null) {
                        // The per-index observer is removed before the connection-model observer,
                        // the reverse of the order used when registering.
                        obsMgr.deleteObserver ((IObservable)srcObs, (IObserver)srcTermObserver);
                    }
                    else {
                        if (db.on ())
                            db.println ("deregisterSrcWithTerm: cannot find OhTermModel with index " + index);                        
                    }
                    
                    obsMgr.deleteObserver ((IObservable)srcTerm, (IObserver)srcTermObserver);
                }
                catch (AbstractCmsIOException ex) {
                    // After an IO failure the cleanup below still runs, so the end returns to
                    // state 1 even if an observer could not be removed.
                    db.println ("deregisterSrcWithTerm: Comm Fail while deleting srcTerm observer");
                }
                srcTerm = null;
                // Observing the source element again restores the arrangement that existed before
                // registration, so the machine hears from that element once more.
                link.getSrc ().addObserver (this);
                srcState = 1;
            }
        }
    }
    /**
     * Mirror of deregisterSrcWithTerm for the destination end; it acts only in state 2 with a
     * non-null dstTerm.
     */
    protected void deregisterDstWithTerm ()
    {
        if (dstState == 2) {
            if (dstTerm != null) {
                int index = link.getDstEntityIndex ();
                if (db != null && db.on ()) {
                    db.println ("deregisterDstWithTerm: removing GCC observer on index " + index);
                }
                ModelIndirectObservable obsMgr = ModelIndirectObservable.instance ();
                try {
                    if (dstObs != null) {
                        obsMgr.deleteObserver ((IObservable)dstObs, (IObserver)dstTermObserver);
                    }
                    else {
                        if (db.on ())
                            db.println ("deregisterDstWithTerm: cannot find OhTermModel with index " + index);                        
                    }
                    
                    obsMgr.deleteObserver ((IObservable)dstTerm, (IObserver)dstTermObserver);
                }
                catch (AbstractCmsIOException ex) {
                    db.println ("deregisterDstWithTerm: Comm Fail while deleting dstTerm observer");
                }
                dstTerm = null;
                link.getDst ().addObserver (this);
                // The state is reset to 1 only after the element observer is restored, matching
                // the precondition registerDstWithTerm checks.
                dstState = 1;
            } 
        }
    }
    
}
