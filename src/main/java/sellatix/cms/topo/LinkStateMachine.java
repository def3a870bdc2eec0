package sellatix.cms.topo;

import sellatix.cms.model.ModelUpdateType;
import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.SDebug;

import java.util.Observable;
import java.util.Observer;

/**
 * LinkStateMachine is an observer to both ends of the link. It receives
 * DELETED update events from the ends of the link. It updates the model based
 * on received deletion events. Only after both ends of the link are disposed or
 * deleted therefore is the link finally disposed.
 * 
 */

public abstract class LinkStateMachine implements IObserver
{

    /**
     * State codes double as indexes into states, so the values must stay 0..4 in this order.
     */
    public final static int LINK_CREATION_STATE =    0;
    public final static int NE_OBS_STATE =           1;
    public final static int TERM_OBS_STATE =         2;
    public final static int NE_DISPOSED_STATE =      3;
    public final static int LINK_DISPOSED_STATE =    4;

    /**
     * Event codes double as indexes into events, so the values must stay 0..9 in this order.
     */
    public final static int SRC_NE_DISPOSE_EVENT = 0;
    public final static int SRC_TERM_DISPOSE_EVENT = 1;
    public final static int DST_NE_DISPOSE_EVENT = 2;
    public final static int DST_TERM_DISPOSE_EVENT = 3;
    public final static int LINK_DISPOSE_EVENT = 4; 
    public final static int LINK_INITED_EVENT = 5; 
    public final static int SRC_NE_UPDATE_EVENT = 6; 
    public final static int DST_NE_UPDATE_EVENT = 7; 
    public final static int LINK_DOWN_EVENT = 8; 
    public final static int LINK_UP_EVENT = 9; 

    /**
     * Entry i names the event whose code is i; an event outside 0..9 throws here when debug is on.
     */
    public final static String[] events = {
        "SRC_NE_DISPOSE_EVENT",
        "SRC_TERM_DISPOSE_EVENT",
        "DST_NE_DISPOSE_EVENT",
        "DST_TERMM_DISPOSE_EVENT",
        "LINK_DISPOSE_EVENT",
        "LINK_INITED_EVENT",
        "SRC_NE_UPDATE_EVENT",
        "DST_NE_UPDATE_EVENT",
        "LINK_DOWN_EVENT",
        "LINK_UP_EVENT"
    };        
    /**
     * Entry i names the state whose code is i.
     */
    public final static String[] states = {
        "LINK_CREATION_STATE",
        "NE_OBS_STATE",  
        "TERM_OBS_STATE",
        "NE_DISPOSED_STATE",
        "LINK_DISPOSED_STATE"
    };

  /**
   * True while some thread holds the state machine lock; other threads wait in getLinkSmLock until
   * it is cleared.
   */
  private boolean stateBeingUpdated;

  /**
   * An instance of the SDebug to use for debugging.
   */
  protected SDebug db;

  /**
   * The current state of the startNe observer.
   */
  protected int srcState;

  /**
   * The current state of the endNe observer.
   */ 
  protected int dstState;

  protected TermObserver srcTermObserver;

  protected TermObserver dstTermObserver;

  private Thread currentThread;

  /**
   * Depth of nested lock holds by currentThread; the lock is freed only when this drops back to 0.
   */
  private int lockCounter;

  protected Network net;

  protected INetLink link;

  /**
   * Shared by all instances and only incremented, so each debug name gets a distinct suffix, for
   * example "__3" for the third machine built.
   */
  private static int counter = 0;

  public LinkStateMachine(Network net, INetLink link, SDebug db) 
  {

    this.net = net;
    this.link = link;
    this.lockCounter = 0;

    this.srcState = LINK_CREATION_STATE;
    this.dstState = LINK_CREATION_STATE;
    stateBeingUpdated = false; 

    srcTermObserver = new TermObserver(SRC_TERM_DISPOSE_EVENT);
    dstTermObserver = new TermObserver(DST_TERM_DISPOSE_EVENT);

    // Bump the counter before building the debug name so this instance takes the new value.
    counter++;

    this.db = new LinkStateMachineDebug
      ("LSM_" + 
       AbstractNetLink.getDebugName(link.getSrc().getHostName()) +
       "(" + Integer.toHexString(link.getSrcEntityIndex()) + ")-" +
       AbstractNetLink.getDebugName(link.getDst().getHostName()) +
       "(" + Integer.toHexString(link.getDstEntityIndex()) + ")" + 
       "__" + counter);
    if (db.on())
      this.db.set(true);
  }


  protected abstract void registerSrcWithTerm();

  protected abstract void registerDstWithTerm();

  protected abstract void deregisterSrcWithTerm();

  protected abstract void deregisterDstWithTerm();

  /**
   * Reentrant lock: the owning thread may call again, for example driveSm reached from an observer
   * callback during driveSm, and only deepens lockCounter instead of waiting on itself.
   */
  private void getLinkSmLock() 
  {

    synchronized (this) 
    {

      Thread callingThread = Thread.currentThread();
      if (currentThread == callingThread) 
      {
	lockCounter++;
        if (db.on()) 
          db.println("getLinkSmLock: currentThread requesting lock");
      } 
      else 
      {
	// Loop rather than a single wait, because notifyAll wakes every waiter and only one may win;
	// an interrupt is logged and the wait resumes.
	while (stateBeingUpdated) 
        {
	  try 
          {
            if (db.on()) 
              db.println("getLinkSmLock: attempting to acquire SM lock");
	    wait();
            if (db.on())
	      db.println("getLinkSmLock: acquired SM lock");
	  } catch (InterruptedException ie) 
            { db.finest("InterruptedException in getLinkSmLock() " + ie); }
	}

	lockCounter++;
	stateBeingUpdated = true;
	currentThread = callingThread;

        if (db.on()) 
          db.println("getLinkSmLock: setting currentThread to " + 
                currentThread.getName() + ", counter = " + lockCounter);
      }// end else
    }// end synchronized block
  }

  /**
   * Every getLinkSmLock must be matched by exactly one call here; with a count of 2, one release
   * leaves the lock held.
   */
  private void releaseLinkSmLock() 
  {

    if (db.on())
      db.println("releaseLinkSmLock: stateBeingUpdate = " + 
                  stateBeingUpdated);
    synchronized (this) 
    {
      lockCounter--;
      // Only the outermost release clears ownership and wakes the threads waiting in
      // getLinkSmLock.
      if (lockCounter == 0) 
      {
	stateBeingUpdated = false;
	notifyAll();
	currentThread = null;
      }
    }
    if (db.on())
      db.println("releaseLinkSmLock: SM lock released, counter = " + 
         lockCounter);
  }


  /**
   * The startNe observer might be in one of the following states:              <br>
   * LINK_CREATION_STATE <br>
   * NE_OBS_STATE        <br>
   * TERM_OBS_STATE      <br>
   * NE_DISPOSED_STATE   <br>
   * LINK_DISPOSED_STATE <br>
   *
   * Each observer will go through a different state transition before reaching 
   * a LINK_DISPOSED_STATE.
   * @return An int representing the current state of the Source (A) side of the
   * link.
   */
  public int getCurrentSrcState() 
  {
    return srcState;
  }


  /**
   * The endNeObserver will go through the same state transition as the 
   * startNeObserver before it reaches the final LINK_DISPOSED_STATE.
   * @return An int representing the current state of the Destination (Z) side 
   * of the link.
   */
  public int getCurrentDstState() 
  {
    return dstState;
  }


  /**
   * Returns the current Source state as a string.
   * @return A string containing the current Source state.
   */
  public String getCurrentSrcStateAsString() 
  {
    return states[srcState];
  }


  /** 
   * Returns the current Destination state as a string.
   *@return A string containing the current Destination state.
   */
  public String getCurrentDstStateAsString() 
  {
    return states[dstState];
  }




  /**
   * Drives the State Machine to the next state.
   * @param event the current event.
   */
  public boolean driveSm(int event) 
  {
    if (db.on()) 
    {
      db.println("driveSm: current srcState = " + states[srcState]);
      db.println("driveSm: current dstState = " + states[dstState]);
      db.println("driveSm: Event = " + events[event]);
    }

    getLinkSmLock();

    // Saved to compute the return value once the event is handled.
    int oldSrcState = srcState;
    int oldDstState = dstState;

    boolean ret = 
      false;

    try 
    {
    switch(event) 
    { 

    // Each register call only acts from LINK_CREATION_STATE, so repeating this event adds no
    // second NE observer.
    case LINK_INITED_EVENT:    
    {
      // register to receive updates from the NEs
      registerSrcWithNe();
      registerDstWithNe();

      // register to receive updates from terminator
      registerSrcWithTerm();
      registerDstWithTerm();

      break;
    }

    case LINK_UP_EVENT:
    {
      registerSrcWithTerm();
      registerDstWithTerm();

      break;
    }

    case SRC_NE_UPDATE_EVENT:
    {
      registerSrcWithTerm();
      break;
    }

    case DST_NE_UPDATE_EVENT:
    {
      registerDstWithTerm();
      break;
    }

    case SRC_NE_DISPOSE_EVENT:
    {
      deregisterSrcWithTerm();
      deregisterSrcWithNe();
      break;
    }

    case LINK_DISPOSE_EVENT:
    {
      deregisterSrcWithTerm();
      deregisterSrcWithNe();
      deregisterDstWithTerm();
      deregisterDstWithNe();
      // Forced end state for both sides, whatever state each side held before.
      srcState = dstState = LINK_DISPOSED_STATE;
      break;
    }


    case DST_NE_DISPOSE_EVENT:
    {
      deregisterDstWithTerm();
      deregisterDstWithNe();
      break;
    }
    
    case DST_TERM_DISPOSE_EVENT:
    {
      deregisterDstWithTerm();
      break;
    }

    case SRC_TERM_DISPOSE_EVENT:
    {
      deregisterSrcWithTerm();
      break;
    }

    default:
    {
      break;
    }

    } // end switch statement


    int newSrcState = srcState;
    int newDstState = dstState;

    ret = ((oldSrcState != newSrcState) || (oldDstState != newDstState));

    // we deregister if both ends are ready
    if (!((newSrcState == TERM_OBS_STATE) || 
          (newDstState == TERM_OBS_STATE) ||
          (link.state() == 1) ||
          (event == LINK_DISPOSE_EVENT))) 
    {
      deregisterSrcWithNe();
      deregisterDstWithNe();
      srcState = dstState =  LINK_DISPOSED_STATE;
    }
    } // end try
    finally
    {
      // Released in finally so an exception from an observer call cannot leave other threads
      // waiting forever.
      releaseLinkSmLock();
    }

    if (db.on()) 
    {
      db.println("driveSm: new srcState = " + states[srcState]);
      db.println("driveSm: new dstState = " + states[dstState]);
    }

    // Cleanup
    if ((srcState == LINK_DISPOSED_STATE) &&
        (dstState == LINK_DISPOSED_STATE)
        ) 
    {

       ((AbstractNetLink)link).disposed();
       db.dispose();
    }

    return ret;
  }


  /**
   * Guarded by state so the NE gets this observer at most once until it is removed again.
   */
  private void registerSrcWithNe() 
  {
    if (srcState == LINK_CREATION_STATE) 
    {
      link.getSrc().addObserver(this);
      srcState = NE_OBS_STATE;
    }
  }


  private void registerDstWithNe() 
  {
    if (dstState == LINK_CREATION_STATE) 
    {
      link.getDst().addObserver(this);
      dstState = NE_OBS_STATE;
    }
  }


  /**
   * Only a side still in NE_OBS_STATE is detached; a side in any other state is left as it is.
   */
  private void deregisterSrcWithNe() 
  {
    if (srcState == NE_OBS_STATE) 
    {
      link.getSrc().deleteObserver(this);
      srcState = NE_DISPOSED_STATE;
    }
  }


  private void deregisterDstWithNe() 
  {
    if (dstState == NE_OBS_STATE)
    {
      link.getDst().deleteObserver(this);
      dstState = NE_DISPOSED_STATE;
    }
  }


  /**
   * Inner class that processes DELETED events coming from 
   * a terminator. This observer is used for both ends of the link.
   */
  private class TermObserver implements IObserver, Observer
  {

    int event;
    public TermObserver(int event) { this.event = event;}

    public void update(IObservable o, Object arg) { _update(o, arg); }

    public void update(Observable o, Object arg) { _update(o, arg); }

    private void _update(Object o, Object arg)
    {
      if (arg == ModelUpdateType.DELETED) 
      {
        if (db.on())
          db.println("update: received DELETED event from " + o.getClass().getName());

        driveSm(event);
      }
      else if (arg == ModelUpdateType.CHANGED) 
      {
        // there are no changes in the terminator
        // that are of interest to the SM
        db.info("update: received unexpected CHANGED event from " + o);
      }
      else if (arg == ModelUpdateType.ADDED) {
        if (db.on())
          db.println("update: received ADDED event from " + o);
        // An added terminator asks both ends to register, whichever end this observer serves; the
        // abstract register methods decide what that does.
        registerSrcWithTerm();
        registerDstWithTerm();
      }

    }
  }

  // IObserver
  public void update(IObservable o, Object arg)
  {
    if (o instanceof NetElement)
    {
      NetElement ne = (NetElement)o;

      if (arg == ModelUpdateType.CHANGED)
      {
        if (db.on())
          db.println("update: received CHANGED event for NE " + ne.getHostName());
        if (ne.equals(link.getSrc()))
        {
          driveSm(SRC_NE_UPDATE_EVENT);
        }
        else if (ne.equals(link.getDst()))
        {
          driveSm(DST_NE_UPDATE_EVENT);
        }
      }
      else if (arg == ModelUpdateType.DELETED) 
      {
        // A DELETED update from an NE that is neither end is logged but drives no event.
        if (ne.equals(link.getSrc()))
        {
          driveSm(SRC_NE_DISPOSE_EVENT);
        }
        else if (ne.equals(link.getDst()))
        {
          driveSm(DST_NE_DISPOSE_EVENT);
        }

        if (db.on())
          db.println("update: received DELETED event for NE " + ne.getHostName());
      }
    }
  }


  /**
   * General debug functionality.
   */
  public class LinkStateMachineDebug extends SDebug
  {
    public LinkStateMachineDebug(String name) { super(name); }
    public final void dumpObservers(){}
    public final void dump(){  db.println("--------------------------------");}
  }
}
