/*
 * Modal singleton dialog that makes the logged-in user change the password on nodes that require
 * it. It watches the network for new elements and each node's connection notifier. On each event
 * it re-checks the node on the Swing thread through Refresher, adding it to or dropping it from
 * nodesList, the pending set behind the node selection pane. OK applies the new password to the
 * selected nodes through NetSecurityModel and drops those that succeed. With the auto-apply box
 * ticked, newly found nodes are changed in the background, and the dialog appears only if that
 * fails. While the lock dialog is up, showing waits until it closes.
 */
package sellatix.cms.ui;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NetSecurityModel;
import sellatix.cms.model.NodeModel;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.NetElement;
import sellatix.cms.topo.Network;
import sellatix.util.SDebug;

import com.cisco.ctc.CtcApplication;
import com.cisco.ctc.CtcLockDialog;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class ForcePasswordChangeDialog extends JDialog implements ActionListener, Observer {

    private static final SDebug db = 
        new SDebug("ForcePasswordChangeDialog");

    private static final int MARGIN = 5;
    private static final String TITLE = "Change Password";

    private PasswordChangePanel changePane;
    private NodeSelectPane nodeSelPane; //list of node that needs password changes
    private JCheckBox autoApplyCB;
    private JButton okButton, exitButton;
    private String userName;
    /**
     * Node models that still need a password change. Because it is a set, a node reported twice is
     * held once.
     */
    private HashSet nodesList = new HashSet();
    /**
     * Set when a background change fails. While it is set, addNodeModel only adds nodes to the
     * pane and neither applies nor shows. A successful OK clears it.
     */
    private boolean autoApplyFail;

    /**
     * Registered on the lock dialog by addNodeModel. When that dialog closes, the listener
     * detaches itself and shows this dialog if nodes remain or a background change failed.
     */
    private WindowAdapter ctcLockListener = new WindowAdapter() {
        public void windowClosed(WindowEvent e) {
            CtcLockDialog d = CtcLockDialog.instance();
            if (d != null) {
                d.removeWindowListener(this);
            }
            if (nodesList.size() > 0 || autoApplyFail) {
                show();
            }
        }
    };
        

    private static ForcePasswordChangeDialog _instance;
    /**
     * Only the first call creates the dialog. Later calls return that dialog and ignore their
     * arguments, so the first user name stays in force.
     */
    public static ForcePasswordChangeDialog instance(Frame topFrame, String userName) {
        if (_instance == null) {
            _instance = new ForcePasswordChangeDialog(topFrame, userName);
        }
        return _instance;
    }

    private ForcePasswordChangeDialog(Frame topFrame, String userName) {
        super(topFrame, TITLE);
        this.userName = userName;

      	Container pane = getContentPane();
    	pane.setSize(new Dimension(400, 250));
    	pane.setLayout(new BorderLayout());

        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        
        //upper part: change password pane
        p.add(changePane = new PasswordChangePanel(this.userName, true));
        //middle part: auto apply to all nodes check box
        p.add(autoApplyCB = new JCheckBox("Change password on all other nodes in the background"));
        //lower part: node selection pane
        pane.add(p, BorderLayout.NORTH);
        pane.add(nodeSelPane = new NodeSelectPane(null, false), BorderLayout.CENTER);
        //bottom part: ok and exit buttons
        pane.add(getButtonPanel(), BorderLayout.SOUTH);
        
        autoApplyCB.addActionListener(this);

        setModal(true);
    	// Closing from the title bar is ignored, which leaves OK and Exit... as the ways out.
    	setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    	pack();
		setLocationRelativeTo(topFrame);
		// init handles nodes already in the network, and update handles elements created after
		// this subscription.
		init();
		Network.instance().getNetElementCreationNotifier().addObserver(this);
    }

    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();
        if (src == okButton) {
            // With nothing pending, OK just hides the dialog, but if auto-apply is ticked the
            // entered password must still validate first.
            if (nodesList.size() == 0) { //last node
                if (autoApplyCB.isSelected() == false ||
                    changePane.validatePassword() == true) {
                    autoApplyFail = false;
                    hide();
                }
            } else if (changePane.validatePassword() == true) {
                List selList = nodeSelPane.getSelectedList();
                // applyChange removes failed nodes from selList, so afterwards it holds only
                // successes. The dialog hides only if nothing failed and the selection covered
                // every pending node. For example, with 3 pending, 2 selected and both succeeding,
                // the dialog stays open with 1 node left.
                if (applyChange(selList) == true &&
                    nodesList.size() == selList.size()) {
                    autoApplyFail = false;
                    hide(); //hide itself
                    PasswordExprWarningDialog pewd =
                    PasswordExprWarningDialog.instance(CtcApplication.instance().getMainPanel(),userName);
                    if (pewd.isShowing()) {
                        pewd.refreshAll();
                    }
                }
                // Successful nodes leave the pending set even when other nodes failed or were not
                // selected.
                if (selList.size() != 0) {
                    //update its UI
                    nodesList.removeAll(selList);
                    nodeSelPane.updateNodesList(nodesList, true, !autoApplyCB.isSelected());
                }
            }
        } else if (src == autoApplyCB) {
            // As in every pane update in this class, the pane receives the inverse of the
            // auto-apply box.
            nodeSelPane.toggleSelectedEnabled(true, !autoApplyCB.isSelected());
        } else if (src == exitButton) { //exit the same way as CtcLockDialog does
            CtcLockDialog.exitCtc(this);
        }
    }

    public void update(Observable observable, Object arg) {
        INodeModel nodeModel = null;
        // A new element gets this dialog subscribed to its connection notifier. Both kinds of
        // event then lead to a re-check of the node below.
        if (observable instanceof Network.NetElementCreationNotifier) { //topology change
            if (arg instanceof NetElement) {
                nodeModel = ((NetElement)arg).getNodeModel();
                Observable connNotifier = nodeModel.getConnectionNotifier();
                if (connNotifier != null) {
                    connNotifier.addObserver(this);
                }
            }
        } else if (observable instanceof NodeModel.ConnectionNotifier) {
            NodeModel.ConnectionNotifier cn = (NodeModel.ConnectionNotifier)observable;
            // A deleted node stops being observed but is still re-checked once.
            if (arg == ModelUpdateType.DELETED) {
                cn.deleteObserver(this);
            }
            nodeModel = cn.getNodeModel();
        }

        if (nodeModel != null) {
            //re-query password status
            if (db.on()) {
                db.println("update: node= " + nodeModel);
            }
            // Deferred so that the check and any UI changes run on the event thread, whichever
            // thread sent the notification.
            SwingUtilities.invokeLater(new Refresher(nodeModel));
        }
    }

    private void init() {
        Iterator it = Network.instance().getElements().iterator();
        LinkedList newList = new LinkedList();

        while (it.hasNext()) {
            INetElement ne = (INetElement) it.next();
            // Only NetElement instances are watched, matching the check update makes on creation
            // events.
            if (ne instanceof NetElement) {
                INodeModel node = ne.getNodeModel();
                Observable connNotifier = node.getConnectionNotifier();
                if (connNotifier != null) {
                    connNotifier.addObserver(this);
                }
                if (isPasswordChangeRequired(node) == true) {
                    newList.add(node);
                }
            }
        }

        if (newList.size() != 0) {
            if (db.on()) {
                db.println("init: newList.size = " + newList.size());
            }
            // Nodes found at start-up are added as one batch on the Swing thread.
            SwingUtilities.invokeLater(new Refresher(newList));
        }
    }

    
    private void addNodeModel(List newList) {
        boolean autoApply = autoApplyCB.isSelected();        
        // The pane is refreshed only when the set actually grew.
        if (nodesList.addAll(newList)) {
            nodeSelPane.updateNodesList(nodesList, true, !autoApply);
        }
        // Nothing more happens while the dialog is already showing or after a background change
        // has failed; the nodes simply wait in the pane.
        if (isShowing() == false && autoApplyFail == false) {
            boolean show = true;
            if (autoApply) {
                // applyChange leaves only the successful nodes in newList. The removal below
                // therefore drops just those from the pending set, and failed nodes stay for the
                // user.
                if (applyChange(newList)) {
                    show = false;
                } else {
                    autoApplyFail = true;
                }
                //remove it from user selection list
                if (nodesList.removeAll(newList)) {
                    nodeSelPane.updateNodesList(nodesList, true, !autoApply);
                }
            }

            if (show) {
                //show self
                CtcLockDialog dialog = CtcLockDialog.instance();
                // If the lock dialog is visible, showing waits for ctcLockListener to fire when it
                // closes.
                if (dialog != null && dialog.isShowing()) {
                    dialog.addWindowListener(ctcLockListener);
                } else {
                    show();
                }
            }
        }
    }

    private void removeNodeModel(INodeModel node) {
        if (nodesList.remove(node)) {
            nodeSelPane.updateNodesList(nodesList, true, !autoApplyCB.isSelected());
        }
    }

    private void refresh(INodeModel node) {
        // A single node becomes a one-element batch, so it takes the same add, auto-apply and show
        // path as the start-up batch.
        if (isPasswordChangeRequired(node) == true) {
            List selList = new LinkedList();
            selList.add(node);
            addNodeModel(selList);
        } else {
            removeNodeModel(node);
        }
    }

    private boolean applyChange(List selList) {
        // The returned map is keyed by node, with a null value meaning success. The loop below
        // splits it so that failed keeps only the failures and selList keeps only the successes.
        Map failed = NetSecurityModel.instance().changePassword(userName, changePane.getOldPassword(),
                                                changePane.getNewPassword(),
                                                selList);
        Map.Entry me;
        Iterator it = failed.entrySet().iterator();
        while (it.hasNext()) {
            me = (Map.Entry)it.next();
            if (me.getValue() == null) { //this means password change succeeded
                it.remove();
            } else {
                selList.remove(me.getKey());
            }
        }

        if (db.on()) {
            db.println("applyChange: failed = " + failed.size() +
                       " success = " + selList.size());
        }

        // Any failure is formatted by NetSecurityModel and shown in a text dialog, and the call
        // returns false.
        if (failed.size() > 0) {
            StringBuffer text = new StringBuffer();
            NetSecurityModel.formatFailedMap(text, failed);
            new sellatix.util.gui.TextAreaDialog(JOptionPane.getFrameForComponent(this),
                                               "Password Change Failure",
                                               text.toString());
            return false;
        } else {
            return true;
        }
    }

    private boolean isPasswordChangeRequired(INodeModel node) {
        // Only nodes that are fully or lite initialised and support forced password change are
        // asked. Any exception, including an unknown user, counts as no change needed.
        if ((node.isInited() || node.isLiteInited()) &&
            sellatix.cms.model.Feature.provides(node, sellatix.cms.model.Feature.SEC_FORCE_PASSWD_CHANGE)) {
            try {
                return node.getSecurityModel().isPasswordChangeRequired(userName);
            } catch (sellatix.cms.model.SecurityUnknownUser e) {
            } catch (Exception e) {
            }
        }
        return false;
    }
    
    private JPanel getButtonPanel() {
        JPanel jp = new JPanel();
        jp.setLayout(new FlowLayout(FlowLayout.CENTER, MARGIN, MARGIN));
        jp.add(okButton = makeActionButton("OK"));
        jp.add(exitButton = makeActionButton("Exit..."));
        return jp;
    }

    private JButton makeActionButton(String name) {
        JButton jb = new JButton(name);
        jb.addActionListener(this);
        return jb;
    }

    private class Refresher implements Runnable {
        private INodeModel nm;
        private List newList;
        Refresher(INodeModel nm) {
            this.nm = nm;
        }
        Refresher(List newList) {
            this.newList = newList;
        }
        /**
         * Which field is set depends on the constructor used: a single node is re-checked, and a
         * list is added as a batch.
         */
        public void run() {
            if (nm != null) {
                refresh(nm);
            } else {
                addNodeModel(newList);
            }
        }
    }
}
