/*
 * Locks the client after a period with no key, mouse or window input, using an idle timeout taken
 * from the CMS host node's security settings. A global AWT listener stamps lastActivity on each
 * such event. A Swing timer calls actionPerformed, which either locks through CtcLockDialog or
 * reschedules the next check from the remaining idle time. start registers this object with the
 * network creation notifier, the host's connection notifier and its security model so that
 * security changes can alter the timeout, and stop removes those registrations. start must receive
 * the main panel before a lock can show the dialog on it.
 */
package com.cisco.ctc;

import sellatix.cms.model.AbstractCmsCommFailException;
import sellatix.cms.model.Feature;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ISecurityModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NetSecurityModel;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.NodeModel;
import sellatix.cms.topo.NetElement;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.MainPanel;
import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.SDebug;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

// Monitors CTC user activity and locks the CTC on expiration of the idle
// timeout configured for the user's security level. CTC activity is sensed by
// capturing AWTEvents for key, mouse and window interactions.
//
// A Swing timer checks the time elapsed since the last activity. When the
// timeout has elapsed, the CTC is locked.
 
class CtcIdleTimer implements AWTEventListener,
    ActionListener, IObserver
{
    private SDebug db;
    /**
     * Null whenever no check is scheduled; start returns early while it is non-null, so stop or
     * destroyTimer must clear it before start can run again.
     */
    private Timer timer;
    /**
     * Read only by start; setting it false blocks later starts but leaves a running timer alone.
     */
    private boolean active;
    /**
     * Idle timeout in milliseconds; 0 turns locking off, in which case start creates no timer and
     * restart destroys any existing one.
     */
    private int timeout;
    /**
     * Wall-clock milliseconds of the last key, mouse or window event; it stays 0 until the first
     * event, so until then the measured idle time is the whole epoch time and exceeds any positive
     * timeout.
     */
    private long lastActivity;
    /**
     * Set by fire so the next tick counts as timed out whatever the idle time; isTimedOut clears
     * it when it reads it.
     */
    private boolean manualFire;
    private MainPanel mainPanel;
    private Network.NetElementCreationNotifier netNotifier;
    private INodeModel.AbstractConnectionNotifier nodeNotifier;
    /**
     * True only while lockCtc is inside the dialog's show call; it stops nested locks and tells
     * unlockCtc whether there is a dialog to hide.
     */
    private boolean locked;
    
    private static final int MS_PER_MINUTE = 60000;

    CtcIdleTimer(SDebug db)
    {
        this.db = db;
        timer = null;
        active = true;
        timeout = 0;
        lastActivity = 0;
        manualFire = false;
        mainPanel = null;
        netNotifier = null;
        nodeNotifier = null;
        locked = false;
        
        if (this.db.on())
            this.db.println("<init>: timeout=" + timeout);

        // Registered with the toolkit rather than one component, so input in any window of the
        // application resets the idle clock.
        Toolkit.getDefaultToolkit().addAWTEventListener(this,
            AWTEvent.KEY_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK | AWTEvent.WINDOW_EVENT_MASK);
    }

    void setActive(boolean active)
    {
        this.active = active;
    }

    void lockCtc()
    {
        // A second lock request during an active lock returns at once instead of opening another
        // dialog.
        if (locked)
            return;

        NetSecurityModel nsm = NetSecurityModel.instance();
        if (db.on())
            db.println("lockCtc: timeout=" + timeout);

        locked = true;
        // The dialog gets the user name, password and allowed unlock attempts from the security
        // model, plus the timeout in milliseconds.
        CtcLockDialog.
            instance(mainPanel,
                nsm.getUserName(), nsm.getPassword(),
                nsm.getAllowedUnlockAttempts(), timeout).show();
        locked = false;
    }

    boolean isLocked()
    {
        return locked;
    }

    void unlockCtc()
    {
        // Hides the singleton dialog only while a lock is in progress; otherwise this does
        // nothing.
        if (locked)
            CtcLockDialog.instance().hide();
    }

    private void unobserveNetNotifier()
    {
        if (netNotifier != null)
            netNotifier.deleteObserver(this);
    }

    private void observeNetNotifier()
    {
        // Drops the registration on the previously stored notifier before fetching the current
        // one, so a notifier replaced between starts no longer reports to this object.
        unobserveNetNotifier();
        netNotifier = Network.instance().getNetElementCreationNotifier();
        if (netNotifier != null)
            netNotifier.addObserver(this);
    }

    private void unobserveNodeNotifier()
    {
        if (nodeNotifier != null)
            nodeNotifier.deleteObserver(this);
    }

    private void observeNodeNotifier(NodeModel cmsHostModel)
    {
        unobserveNodeNotifier();
        nodeNotifier = cmsHostModel.getConnectionNotifier();
        if (nodeNotifier != null)
            nodeNotifier.addObserver(this);
    }

    private void destroyTimer()
    {
        if (timer != null)
        {
            timer.stop();
            timer = null;
        }
    }

    synchronized void start(MainPanel mainPanel)
    {
        // Extra calls while a timer exists, or while inactive, do nothing; actionPerformed relies
        // on stop clearing the timer so its following start rebuilds everything.
        if ((timer != null) || (!active))
            return;

        NetworkModel nm = NetworkModel.instance();
        NodeModel cmsHostModel = (NodeModel) nm.getCmsHostModel();

        observeNetNotifier();
        observeNodeNotifier(cmsHostModel);
        observeSecurity(cmsHostModel);

        this.mainPanel = mainPanel;
        
        // Read fresh on each start, so a lock cycle picks up policy changes. Example: security
        // level 2 without the policy feature gives 30 * 60000 = 1,800,000 ms.
        timeout = getIdleTimeout(cmsHostModel);
        if (db.on())
            db.println("<start>: timeout=" + timeout);
        if (timeout > 0)
        {
            // The timeout serves as both initial and repeat delay; each tick runs actionPerformed
            // on the event dispatch thread.
            timer = new Timer(timeout, this);
            timer.start();
        }
    }

    synchronized void restart()
    {
        if (timeout > 0)
        {
            // An existing timer is stopped and reused; a missing one is created so that a timeout
            // raised from 0 by a security change begins checking.
            if (timer == null)
                timer = new Timer(timeout, this);
            else
                timer.stop();

            long now = System.currentTimeMillis();
            long used = now - lastActivity;
            if (db.on())
            {
                db.println("<restart>:" +
                    " now=" + now +
                    " last=" + lastActivity +
                    " used=" + used +
                    " timeout=" + timeout +
                    " delay=" + (int)(timeout - used));
                db.println("<restart>: delay=" + timeout);
            }
            // After the first tick, checks repeat every full timeout.
            timer.setDelay(timeout);

            // Fire at once if the idle time already exceeds the timeout.
            if (used > timeout)
            {
                if (db.on())
                    db.println("<restart>: initial=0");
                timer.setInitialDelay(0);
            }
            else
            {
                if (db.on())
                    db.println("<restart>: initial=" + (int)(timeout - used));
                // Measures from lastActivity, not from now. Example: timeout 900,000 ms and last
                // input 600,000 ms ago give an initial delay of 300,000 ms, so the check falls
                // when idle time reaches 15 minutes.
                timer.setInitialDelay((int)(timeout - used));
            }
            
            // Applies the new initial delay and discards any pending tick.
            timer.restart();
        }
        else
        {
            destroyTimer();
            if (db.on())
                db.println("<restart>: timeout=" + timeout);
        }
    }

    synchronized void stop()
    {
        // The timer is cleared first so a later start passes its null check.
        destroyTimer();
        if (db.on())
            db.println("<stop>: timeout=" + timeout);

        unobserveNetNotifier();
        unobserveNodeNotifier();
        // The host model is fetched again from NetworkModel, so this unregisters from whichever
        // host is current at the time of the call.
        unobserveSecurity((NodeModel)
            NetworkModel.instance().getCmsHostModel());
    }

    synchronized void fire()
    {
        // Does nothing when no timer exists, such as before start or when the timeout is 0.
        if (timer != null)
        {
            timer.stop();
            // A zero initial delay makes the next tick come as soon as the event queue allows, and
            // manualFire makes isTimedOut report true for it.
            timer.setInitialDelay(0);
            manualFire = true;
            timer.start();
        }
    }

    private boolean isTimedOut()
    {
        long now = System.currentTimeMillis();        
        long idleTime = now - lastActivity;
        
        if (db.on()) {
            db.println("isTimedOut: timeout=" + timeout + " idleTime=" + idleTime + " manualFire=" + manualFire);
        }
        
        // A manual fire takes precedence over the idle comparison and is consumed, so only one
        // tick is forced.
        if (manualFire) {
            manualFire = false;
            return true;
        }
        
        // Strictly greater: with timeout 900,000 an idle time of exactly 900,000 is not yet timed
        // out; restart then computes an initial delay of 0 and the next tick normally finds the
        // limit passed.
        return timeout > 0 && idleTime > timeout;
    }

    ////////////////////////////////////////////////////////////////////////////
    // ActionListener methods

    public void actionPerformed(ActionEvent actionEvent)
    {
        if (db.on())
            db.println("actionPerformed");

        if (isTimedOut())
        {
            // Kept in a local so the same panel can be passed back to start after the lock.
            MainPanel mainPanel = this.mainPanel;
            // stop destroys the timer so no tick runs while the dialog is up; start afterwards
            // rebuilds the observers and rereads the timeout.
            stop();
            lockCtc();
            // If setActive(false) was called meanwhile, start returns without creating a timer and
            // checking stays off.
            start(mainPanel);
        }
        else
            restart();
    }

    ////////////////////////////////////////////////////////////////////////////
    // AWTEventListener methods

    public void eventDispatched(AWTEvent event)
    {
        // Any key, mouse or window event, including those on the lock dialog, counts as activity.
        lastActivity = System.currentTimeMillis();
    }

    ////////////////////////////////////////////////////////////////////////////
    // IObserver methods
    
    public void update(IObservable observable, Object argument)
    {
        // When a newly created element's node is a CMS host, its connection notifier and security
        // model start reporting here, so later host changes reach this method.
        if (observable instanceof Network.NetElementCreationNotifier && argument instanceof NetElement)
        {
            NetElement netElement = (NetElement) argument;
            NodeModel nodeModel = (NodeModel) netElement.getNodeModel();
            if (nodeModel.isCmsHost())
            {
                if (db.on())
                    db.println("update: from net cms-host=" + nodeModel.getName());
                INodeModel.AbstractConnectionNotifier notifier = nodeModel.getConnectionNotifier();
                notifier.addObserver(this);
                ISecurityModel model = nodeModel.getSecurityModel();
                model.addObserver(this);
            }
        }
        else if (observable instanceof NodeModel.ConnectionNotifier)
        {
            NodeModel.ConnectionNotifier notifier = (NodeModel.ConnectionNotifier) observable;
            NodeModel nodeModel = notifier.getNodeModel();
            
            // A deleted node stops notifying this object.
            if (argument == ModelUpdateType.DELETED)
            {
                if (db.on())
                    db.println("update: node deleted=" + nodeModel.getName());
                notifier.deleteObserver(this);
            }
            else if (argument == ModelUpdateType.CHANGED && nodeModel.isCmsHost())
            {
                // A changed node that is now the CMS host gets this object on its connection
                // notifier and security model; a failure fetching the security model is only
                // logged, leaving just the connection registration.
                if (db.on())
                    db.println("update: from cn new cms-host=" + nodeModel.getName());
                INodeModel.AbstractConnectionNotifier aConNot = nodeModel.getConnectionNotifier();
                aConNot.addObserver(this);

                try
                {
                    ISecurityModel model = nodeModel.getSecurityModel();
                    if (model != null)
                    {
                        model.addObserver(this);
                    }
                }
                catch (AbstractCmsCommFailException e)
                {
                    if (db.on())
                        db.println("update(): Caught " + e + ", The delegate is null.  " + e.getMessage());
                }
                catch (Exception e)
                {
                    if (db.on())
                        db.println("update(): Caught " + e + ", The delegate is null.  " + e.getMessage());
                }
            }
        }
        else if (observable instanceof ISecurityModel)
        {
            ISecurityModel model = (ISecurityModel) observable;
            INodeModel nodeModel = model.getNodeModel();
            
            if (argument == ModelUpdateType.DELETED)
            {
                if (db.on())
                    db.println("update: security deleted=" + nodeModel.getName());
                model.deleteObserver(this);
            }
            else if (argument == ModelUpdateType.CHANGED)
            {
                if (db.on())
                    db.println("update: security changed=" + nodeModel.getName());
                // The timeout is recomputed from the model's node and restart runs only on a real
                // change. Example: without the policy feature, a level change from 3 to 1 moves
                // 900,000 to 3,600,000 ms and reschedules from lastActivity.
                int value = getIdleTimeout(nodeModel);
                if (value != timeout)
                {
                    timeout = value;
                    restart();
                }
            }
        }
    }

    private void unobserveSecurity(NodeModel nodeModel)
    {
        // A null security model leaves nothing to remove.
        ISecurityModel model = nodeModel.getSecurityModel();
        if (model != null)
            model.deleteObserver(this);
    }

    private void observeSecurity(NodeModel nodeModel)
    {
        // Any earlier registration on the same model is removed before adding, so repeated starts
        // against one host do not stack this class's registrations.
        unobserveSecurity(nodeModel);
        ISecurityModel model = nodeModel.getSecurityModel();
        if (model != null)
            model.addObserver(this);
    }

    private int getIdleTimeout(INodeModel nodeModel)
    {
        // 15 minutes, 900,000 ms; this stays the result when anything in the lookup throws.
        int idleTimeout = 15 * MS_PER_MINUTE;
        try
        {
            int value = nodeModel.getSecurityLevel().value();
            // With the security-policy feature the policy maps the level to minutes; otherwise the
            // fixed table below is used.
            if (Feature.provides(nodeModel, Feature.SECURITY_POLICY))
                idleTimeout = nodeModel.getSecurityModel().getSecurityPolicy().
                    getIdleTimeout(value) * MS_PER_MINUTE;
            else switch (value)
            {
                // Level 1 gives 60 minutes (3,600,000 ms), 2 gives 30, 3 gives 15; any other level
                // yields 0, which turns locking off.
                case 1:
                    idleTimeout = 60 * MS_PER_MINUTE;
                    break;
                case 2:
                    idleTimeout = 30 * MS_PER_MINUTE;
                    break;
                case 3:
                    idleTimeout = 15 * MS_PER_MINUTE;
                    break;
                default:
                    idleTimeout = 0;
            }
        }
        catch (Exception e)
        {
            // This failure message is printed even when debug output is off; the stack trace only
            // when it is on.
            db.println(
                "Unable to obtain value for Idle Timeout, using " +
                idleTimeout);
            if (db.on())
                db.printStackTrace(e);
        }
        
        return idleTimeout;
    }
}
