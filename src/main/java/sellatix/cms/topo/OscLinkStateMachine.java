/*
 * Attaches a link to the OSC termination models at each of its ends and detaches it again. For
 * each end, a register method and a deregister method share the term connection model and the
 * per-index term model kept in fields, and they move that end's state from 1 to 2 and back.
 * Registration runs only while the end's state is 1 and its network element reports a connection.
 * On success the link stops observing the element and observes the two term models through the
 * shared ModelIndirectObservable instead. Deregistration reverses this: it drops both term
 * observers, observes the element again and returns the state to 1.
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

/**
 * Link state machine that registers the link as an observer of the
 * OSC term models on its src and dst ends.
 */
public class OscLinkStateMachine extends LinkStateMachine
{
    //members
    private IOhTermModel srcObs, dstObs;
    /**
     * Registration sets these and deregistration reads them, so the observer is removed from the
     * same objects it was added to.
     */
    private ITermConnectionModel srcTerm, dstTerm;

    /**
     * nw is the reference to the network
     * link is the Link represented by this StateMachine
     */
    public OscLinkStateMachine(Network nw, INetLink link, SDebug db)
    {
        super(nw, link, db);
    }

    /**
     * register this link as a listener of the src OSC term model
     */
    protected void registerSrcWithTerm()
    {
        // The cast assumes the src node model is a NodeModel, which offers the OSC term connection
        // lookup; any other implementation throws ClassCastException here.
        NodeModel nm = (NodeModel)link.getSrc().getNodeModel();
        // Only state 1 may register; any other state just logs, so a repeated call after a
        // successful registration does nothing.
        if(srcState==1){
            if(link.getSrc().getConnectionState()){
                // A comm failure is logged and not rethrown; srcTerm then keeps whatever value it
                // held before this call, and the null check below decides whether to go on.
                try{
                    srcTerm = nm.getOscTermConnectionModel();
                }catch(AbstractCmsCommFailException f){
                    db.println("registerSrcWithTerm: src caught Comm Fail exception");
                }
                if(srcTerm != null){
                    int srcIndex = link.getSrcEntityIndex();
                    ModelIndirectObservable modelIndObs = ModelIndirectObservable.instance();
                    // The observer is attached first to the connection model and then to the term
                    // model for this link's entity index, both with the same srcTermObserver.
                    modelIndObs.addObserver((IObservable)srcTerm, (IObserver)srcTermObserver);
                    try{
                        // A null result or an IO exception returns early with srcState still 1, so
                        // a later call can try again.
                        srcObs = srcTerm.getTermModel(srcIndex);
                        if(srcObs != null){
                            modelIndObs.addObserver((IObservable)srcObs, (IObserver)srcTermObserver);
                        }else{
                            if(db.on())
                                db.println("registerSrcWithTerm: cannot find OhTermModel with index "+srcIndex);
                            return; // avoid changing link's state
                        }
                    }catch(AbstractCmsIOException m){
                        db.println("registerSrcWithTerm: caught IO exception while adding OSC observer");
                        return; // avoid changing link's state
                    }
                    if(db.on())
                        db.println("registerSrcWithTerm: registered with NE "+link.getSrc().getHostName()+" OSC on index "+link.getSrcEntityIndex());
                    // everything seemed to work so we can change state
                    srcState = 2;
                    // Once the OSC models are observed, the element is no longer observed;
                    // deregisterSrcWithTerm adds this link back as the element's observer.
                    link.getSrc().deleteObserver(this);
                    return; // change states
                }else{
                    if(db.on())
                        db.println("registerSrcWithTerm: failed to register with NE "+link.getSrc().getHostName()+" OSC, OSC = null");
                }
            }else{
                if(db.on())
                    db.println("registerSrcWithTerm: failed to register with NE "+link.getSrc().getHostName()+" OSC, NE not ready");
            }
        }else{
            if(db.on())
                db.println("registerSrcWithTerm: invalid srcState = "+srcState);
        }
    }

    /**
     * register this link as a listener of the dst OSC term model
     */
    protected void registerDstWithTerm()
    {
        // Mirrors registerSrcWithTerm for the dst end, using dstState, dstTerm, dstObs and
        // dstTermObserver.
        NodeModel nm = (NodeModel)link.getDst().getNodeModel();
        if(dstState==1){
            if(link.getDst().getConnectionState()){
                try{
                    dstTerm = nm.getOscTermConnectionModel();
                }catch(AbstractCmsCommFailException e){
                    db.println("registerDstWithTerm: dst caught Comm Fail exception");
                }
                if(dstTerm != null){
                    int dstIndex = link.getDstEntityIndex();
                    ModelIndirectObservable modelIndObs = ModelIndirectObservable.instance();
                    modelIndObs.addObserver((IObservable)dstTerm, (IObserver)dstTermObserver);
                    try{
                        dstObs = dstTerm.getTermModel(dstIndex);
                        if(dstObs != null){
                            modelIndObs.addObserver((IObservable)dstObs, (IObserver)dstTermObserver);
                        }else{
                            if(db.on())
                                db.println("registerDstWithTerm: cannot find OhTermModel with index "+dstIndex);
                            return; // avoid changing link's state
                        }
                    }catch(AbstractCmsIOException m){
                        db.println("registerDstWithTerm: caught IO exception while adding OSC observer");
                        return; // avoid changing link's state
                    }
                    if(db.on())
                        db.println("registerDstWithTerm: registered with NE "+link.getDst().getHostName()+" OSC on index "+dstIndex);
                    // everything seemed to work so we can change state
                    dstState = 2;
                    link.getDst().deleteObserver(this);
                    return;
                }else{
                    if(db.on())
                        db.println("registerDstWithTerm: failed to register with NE "+link.getDst().getHostName()+" OSC, OSC = null");
                }
            }else{
                if(db.on())
                    db.println("registerDstWithTerm: failed to register with NE "+link.getDst().getHostName()+" OSC, NE not ready");
            }
        }else{
            if(db.on())
                db.println("registerDstWithTerm: invalid dstState = "+dstState);
        }
    }

    /**
     * deregister this link as a listener of the src OSC term model
     */
    protected void deregisterSrcWithTerm()
    {
        int srcIdx;
        //this case is invalid
        if(srcState!=2) return;
        // Reached only in state 2, the state that registerSrcWithTerm sets on success.
        srcIdx = link.getSrcEntityIndex();
        // With no srcTerm stored, nothing is undone and srcState stays 2.
        if(null != srcTerm){
            if(db != null && db.on()){
                db.println("deregisterSrcWithTerm: removing OSC observer on index "+srcIdx);
            }
            ModelIndirectObservable modelIndObs = ModelIndirectObservable.instance();
            try{
                // srcObs is removed before srcTerm, the reverse of the order in which registration
                // added them.
                if(null != srcObs){
                    modelIndObs.deleteObserver((IObservable)srcObs, (IObserver)srcTermObserver);
                }else{
                    if(db.on())
                        db.println("deregisterSrcWithTerm: cannot find OhTermModel with index "+srcIdx);
                }
                // If a removal throws, the failure is only logged and the steps below still run,
                // so the link ends in state 1 either way.
                modelIndObs.deleteObserver((IObservable)srcTerm, (IObserver)srcTermObserver);
            }catch(AbstractCmsIOException e){
                db.println("deregisterSrcWithTerm: Comm Fail while deleting srcTerm observer");
            }
            srcTerm = null;
            // Restores the element observation that registration dropped, leaving the src end as
            // it was before registerSrcWithTerm succeeded.
            link.getSrc().addObserver(this);
            srcState = 1;
        }
    }

    /**
     * deregister this link as a listener of the dst OSC term model
     */
    protected void deregisterDstWithTerm()
    {
        int dstIdx;
        //this case is invalid
        if(dstState!=2) return;
        // Mirrors deregisterSrcWithTerm for the dst end; if dstTerm is null, dstState stays 2 and
        // nothing is removed.
        dstIdx = link.getDstEntityIndex();
        if(null != dstTerm){
            if(db != null && db.on()){
                db.println("deregisterDstWithTerm: removing OSC observer on index "+dstIdx);
            }
            ModelIndirectObservable modelIndObs = ModelIndirectObservable.instance();
            try{
                if(null != dstObs){
                    modelIndObs.deleteObserver((IObservable)dstObs, (IObserver)dstTermObserver);
                }else{
                    if(db.on())
                        db.println("deregisterDstWithTerm: cannot find OhTermModel with index "+dstIdx);
                }
                modelIndObs.deleteObserver((IObservable)dstTerm, (IObserver)dstTermObserver);
            }catch(AbstractCmsIOException e){
                db.println("deregisterDstWithTerm: Comm Fail while deleting srcTerm observer");
            }
            // Clearing dstTerm before returning to state 1 means the next registration must fetch
            // the connection model again.
            dstTerm = null;
            link.getDst().addObserver(this);
            dstState = 1;
        }
    }
}
