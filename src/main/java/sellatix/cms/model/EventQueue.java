/*
 * Extends a bounded queue and observes itself, so the queue's raise and clear notifications come
 * back into update as a string. That string is split into a command and a fill percentage, which
 * are turned into node alarms and passed to the node's event-queue handler. An optional action
 * client can be queued on the shared thread pool; swapping the client first removes the old one
 * from the pool's queue. The enqueue overloads just forward to the superclass.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Alarm.eSeverity;
import sellatix.cms.model.event.EventInfo;
import sellatix.cms.model.event.ObjectMessageInfo;
import sellatix.util.BoundedQueue;
import sellatix.util.threadpool.IActionClient;
import sellatix.util.threadpool.IThreadWorker;
import sellatix.util.threadpool.ThreadPool;

import java.util.Observable;
import java.util.Observer;

/**
 * Event queue; see BoundedQueue.
 */

public class EventQueue extends BoundedQueue implements Observer {
    private NodeModelDelegate theNode;
    private boolean theResetNodeAnswer = true;
    private IActionClient actionClient = null;
    private IThreadWorker tw = null;


    public EventQueue(NodeModelDelegate node, String name) {
        super(name);
        db = node.db.getChildDebug("EventQueue-" + name);
        if (db.on()) db.println("<init>");
        // Registering itself as observer is what routes the queue's threshold notifications into
        // update.
        addObserver(this);
        theNode = node;    
    }

    public EventQueue(NodeModelDelegate node, String name, IActionClient actionClient) {
        super(name);
        db = node.db.getChildDebug("EventQueue-" + name);
        if (db.on()) db.println("<init>");
        addObserver(this);
        theNode = node;    
        this.actionClient =  actionClient;
        
    }


    /**
     * Posts the queue fill level alarm for the given percentage.
     */
    private void raiseQueueAlarm(int alm, boolean aisf) {
        eSeverity sev;
        // A raise maps to state 0 and a clear to state 1; the value is passed as a char.
        int stat = (aisf) ? 0 : 1;
        
        // Exactly 90 posts the minor condition on both raise and clear. Any other percentage posts
        // the major condition only when raising, so a clear at, say, 100 posts no alarm.
        if (alm == 90) {
        	sev = eSeverity.MINOR;
         theNode.postNodeAlarm((short) 1027, sev, (char) stat);
        }
        else {
        	sev = eSeverity.MAJOR;
        	int condition = 1026;
        	if(stat == 0){
        		theNode.postNodeAlarm((short) condition, sev, (char) stat);
        	}
        }
            // This runs for every notification, whatever the percentage or state.
            theNode.handleEventQueue(alm,aisf);
        
        if (db.on)
            db.println("RAISED ALARMS, perc=" + alm + ", state:" + (aisf ? "R" : "C"));
    }

  
    /**
     * Handles raise/clear notifications from the bounded queue.
     */
    public void update(Observable obs, Object arg) {
        if (obs instanceof BoundedQueue) {

            StringBuffer sb = new StringBuffer();
            StringBuffer rp = new StringBuffer();

            // This fills sb with the command and rp with the percentage text. Any command other
            // than "raise" is treated as a clear, and non-numeric percentage text makes parseInt
            // throw.
            extractCmdAndPerct((String) arg, sb, rp);
            raiseQueueAlarm(Integer.parseInt(rp.toString()), sb.toString().equals("raise"));
          
        }
    }
    
    public void setActionClient(IActionClient client){
    	// The previous client is removed from the pool's queue so that the replaced client does
    	// not stay queued.
    	if(actionClient != null){
    		ThreadPool.instance().deleteClientFromQueue(actionClient);    	
    	}
    	this.actionClient = client;
    }
    
    public void enqueue(EventInfo ei, boolean old) {

        super.enqueue(ei, old);
      
    }


    public void enqueue(ObjectMessageInfo omi) {

        super.enqueue(omi);
       
    }
    
    public void enqueueActionClient(){
    	// This queues whatever client is current. With the two-argument constructor it stays null
    	// until setActionClient is called.
    	ThreadPool.instance().enqueueClient(actionClient);
 	}
 

}
