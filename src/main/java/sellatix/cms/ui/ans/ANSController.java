package sellatix.cms.ui.ans;

import sellatix.cms.idl.OpticsTopology.sParameterKey;
import sellatix.cms.model.ANS.ANSElement;
import sellatix.cms.model.ANS.ANSNode;
import sellatix.cms.model.ANS.IANSElement;
import sellatix.cms.model.ANS.IANSNode;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.DataSourceControl;
import sellatix.cms.ui.shelf.SppAnsNeUpdatePane;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.Preferences;
import sellatix.util.SDebug;

import java.awt.Component;
import java.util.Comparator;
import java.util.Observable;
import java.util.Observer;
import java.util.TreeMap;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 *
 * This is the controller class for the ANS Defaults panel. It is responsible
 * for managing the panel and responding to changes to the data model.
 *
 */
public class ANSController implements DataSourceControl, Observer, Runnable {

    private static final String PROP_PREF 	  = "ctc.defaults";
    private static final String PROP_SCOPE 	  = "scope";

    private IObservableManager om = 
        new ObservableManager(this, true);

    private static final ANSNode LOADING_DNODE = 
        new ANSNode("Loading defaults...");

    private static final DefaultMutableTreeNode LOADING_TREE_NODE = 
        new DefaultMutableTreeNode(LOADING_DNODE);

    static ANSNode ERROR_DNODE = new ANSNode("Error loading defaults");

    static DefaultMutableTreeNode ERROR_TREE_NODE = 
        new DefaultMutableTreeNode(ERROR_DNODE);

    private IANSNode 	     droot;
    private DefaultTreeModel treeModel;
    private ANSTableModel    tableModel;

    /**
	 * This flag is set when the control is notified that the data source is being
	 * disposed.
	 */
    private boolean disposed = false;

    private ANSHelper 		 dfh;

    private SDebug   		 dbg;

    private SppAnsNeUpdatePane  pane;

    private boolean 		 dirty;

    private NodeModelDelegate    nmd;

    private TableRefreshThread   tableRefreshThread;

    class TableRefreshThread extends Thread {
        public ANSController ansController;
        public TableRefreshThread(ANSController ansController){
            super();
            this.ansController = ansController;
        }

        public void run(){
            try {
                // Wait a bit between thread switches
                sleep(300);
                // Before the thread runs, save off the current selected tree node
                String treeNodeName = getTreeSelection();
                // The current selection is saved first so that run() can select the same node
                // again after the tree is rebuilt.
                Preferences.instance().setProperty(PROP_PREF, PROP_SCOPE, treeNodeName);

                // Show the loading message and then start the data loading.
                setEditorContent(LOADING_TREE_NODE);
                // Loading happens on a separate thread because fetching the defaults root can be
                // slow.
                Thread t = new Thread(ansController, 
                                      "ANS NE Update loader for " + nmd.getName());
                t.start();
            } catch (InterruptedException e) {
                if (dbg.on()) dbg.println("INTERRUPTED");
            }
            if (dbg.on()) dbg.println("EXIT");
        }

    }
    
    /**
     * Constructs an ANSController object which is the controller
     * for the ANS NE update pane.
     */
    public ANSController(SppAnsNeUpdatePane pane, 
                         NodeModelDelegate nmd, 
                         SDebug dbg) {
	super();

        this.nmd        = nmd;
	this.dfh 	= new ANSHelper(pane, this.nmd);
        this.dfh.addObserver(this);

	this.treeModel  = new DefaultTreeModel(LOADING_TREE_NODE);
	this.tableModel = new ANSTableModel(this);

	this.dbg 	 = dbg;

	this.pane 	 = pane;
    }

    public ANSTableModel getTableModel() {
	return this.tableModel;
    }

    public TreeModel getTreeModel() {
	return treeModel;
    }

    /**
     * The user has clicked the import button to import a defaults file.
     */
    public void importDefaults() {
	String nodeOrShelf = dfh.importDefaults();

	if (nodeOrShelf != null) {
	    refreshPane(nodeOrShelf);

	    // If the root of the imported defaults is now dirty
	    // then set the dirty state.
	    if ( droot.isDirty() ) pane.setDirty(); 
	}

    }
    /**
     * Refreshes the tree and table content after model changes.
     * @param nodeOrShelf is the new root (node or shelf )
     */
    private void refreshPane(String nodeOrShelf) {
	tableModel.fireTableDataChanged();
	refreshTree((DefaultMutableTreeNode)treeModel.getRoot());
	pane.updateLabel(nodeOrShelf);
    }

    /**
     * Refreshes the entire tree.
     */
    private void refreshTree(TreeNode treeNode) {
	treeModel.nodeChanged(treeNode);

	for (int i = 0; i < treeNode.getChildCount(); i++) {
	    // nodeChanged is not recursive, so all children are visited here.
	    refreshTree(treeNode.getChildAt(i));
	}
    }

    /**
     * The user has clicked the export button to export a defaults
     * file.
     */
    public void exportDefaults() {
	dfh.exportDefaults();
    }

    /**
     * Returns the parent Component reference for use as the parent for
     * dialogs and popups.
     * 
     * @return 	the pane of this controller
     */
    final Component getParentComponent() {
	return pane;
    }

    /**
     * 
     * @see sellatix.cms.ui.DataSourceControl#validateData()
     */
    public boolean validateData() {
	return true;
    }

    /**
     * Applies all of the applicable (i.e., dirty) values to the
     * model.
     */	
    public void applyToModel() throws Exception {
        try {

            dfh.applyToNode();
            // Dirty flags are cleared only after the node apply succeeds; if it throws, they are
            // left set.
            droot.resetDirty();
            refreshPane("node"); // update all defaults
        } catch (Exception e) {
            // Pass the exception on to the caller
            throw e;
        }
    }

    /**
     * Returns the dirty flag indicating whether or not data is
     * modified.
     */
    public boolean isDirty() { 
        return dirty; 
    }

    /**
     * Sets the dirty flag.
     * @param dirty the new dirty state
     */	
    public void setDirty(boolean dirty) { 
        this.dirty = dirty; 
    }

    /**
     * 
     * @see sellatix.cms.ui.DataSourceControl#refreshFromModel()
     */
    public void refreshFromModel() throws Exception {
        // A new thread is only created when none exists or the last one has finished, since a
        // Thread can be started only once.
        if (tableRefreshThread == null || ! tableRefreshThread.isAlive()){
            tableRefreshThread = new TableRefreshThread(this);
        }
        // While a refresh is still in its 300 ms delay, it is interrupted and replaced, so a burst
        // of updates leads to a single load.
        if (tableRefreshThread.isAlive()){
            tableRefreshThread.interrupt();
            tableRefreshThread = new TableRefreshThread(this);
            tableRefreshThread.start();
        } else {
            tableRefreshThread.start();
        }
    }

    /**
     * 
     * @see sellatix.cms.ui.DataSourceControl#refreshFromModel(int)
     */
    public void refreshFromModel(int refreshCount) throws Exception {
        refreshFromModel();
    }
    /**
     * Cleans up and deallocates the data source control.
     */
    public void disposeDataSource() {
        disposed = true;
    }

    /**
     * 
     * @see sellatix.cms.ui.DataSourceControl#getObservableManager()
     */
    public IObservableManager getObservableManager() {
        return om;
    }


    /**
    * This is the observer update method called from any observable
    * object for which this controller has registered
    * interest.&nbsp;&nbsp;The API calls this method only if updates
    * have occurred following a call to the setChanged() method by a
    * controller object.
    * @param o the controller object that invoked the update() update method
    * @param arg the update context described by data that was passed to
    * the notifyObservers() method
    */
    public void update(Observable o, Object arg) {
	// We're notified when the data is ready. Refresh from model
	try {
	    // Exceptions are dropped here because the refresh runs on a background thread and reports
	    // its own errors.
	    refreshFromModel();
	} catch (Exception e) {
        }
    }

    /**
     * The background thread is used to load the data when it changes.
     */
    public void run() {

        // The model is single-threaded. We need to lock out the
        // pane refreshing while we run so that things don't step
        // all over each other.
        synchronized( this )
        {
            // Once the data source has been disposed, no reload touches the pane.
            if ( disposed ) return;

            pane.clearLabel(); 

            try {
                // Note: fetching the defaults root could take some time.
                droot = dfh.getDefaultsRoot(true);

                DefaultMutableTreeNode newTreeRoot = createTree(droot);
                treeModel.setRoot(newTreeRoot);

                // After the tree materializes, we want the editor table to
                // properly get updated. The selection change will do this.
                String previousTreeNodeName = Preferences.instance().getProperty(PROP_PREF, 
                                                                                 PROP_SCOPE, 
                                                                                 null);
                DefaultMutableTreeNode selectedNode = null;

                if (previousTreeNodeName != null) {
                    selectedNode = getTreeRoot(newTreeRoot, previousTreeNodeName);
                }
                // If no name was saved, or the saved name no longer matches a node, the root is
                // selected instead.
                if (selectedNode == null) selectedNode = newTreeRoot;

                pane.getTreeSelectionModel()
                    .setSelectionPath(new TreePath(selectedNode.getPath()));

                pane.updateLabel("node");
            } catch (Exception e) {
                setEditorContent(ERROR_TREE_NODE);

                String reason = "No reason available";
                // toString() is used only when a message exists, so that the text shown to the
                // user is never just a class name.
                if (e.getMessage() != null) reason = e.toString();

                if (dbg.isSevereEnabled()) {
                    dbg.severe(reason);
                    SDebug.printStackTrace(e);
                }
                ErrorMsg.displayError(pane, 
                                      EMC.EID_ERROR_RETRIEVING_DEFAULTS_PARAM_1, 
                                      reason);
            } 
        } // sync model access
    }
    /**
     * The user has selected a new scope to examine and we now need
     * to set the correct values.
     * @param treePath the path of the element to be added to the table model.
     */
    public void setTableContent(TreePath treePath) {
	if (treePath != null) {
	    IANSNode dn = getANSNode(treePath);
	    TreeMap L =  new TreeMap(new ListComparator());
	    dfh.fillMap(L, dn);

	    tableModel.setScope(pane.getTable(), L);
	}
    }

    /**
     * This is used to sort the display 
     */

    class ListComparator implements Comparator {
	public int compare(Object o1, Object o2) {
	    if ((o1 instanceof ANSElement) && (o2 instanceof ANSElement)) {
		ANSElement df1 = (ANSElement) o1;
		sParameterKey k1 = (sParameterKey)df1.getKey();
		ANSElement df2 = (ANSElement) o2;
		sParameterKey k2 = (sParameterKey)df2.getKey();
		// Keys that both have a positive spectrumIndex sort by index. This never returns 0, so two
		// entries with the same index both stay in the TreeMap.
		if (k1.spectrumIndex > 0 && k2.spectrumIndex > 0) {
		    return (k1.spectrumIndex > k2.spectrumIndex) ? 1 : -1;
		} else {
		    return df1.getKeyStr().compareTo(df2.getKeyStr());
		}
	    } else {
		// Anything that is not an ANSElement always sorts as greater, and the ordering is not
		// symmetric.
		return 1;
	    }
	}
    }

    /**
    * Replaces the tree content with the given root node and selects it.
    * 
    * @param dlnRoot the new root of the tree.
    */
    public void setEditorContent(DefaultMutableTreeNode dlnRoot) {
        // The node's user object must be an ANSNode, as LOADING_TREE_NODE and ERROR_TREE_NODE are.
        droot = (ANSNode)dlnRoot.getUserObject();
        treeModel.setRoot(dlnRoot);
        pane.getTreeSelectionModel().clearSelection();
        pane.getTreeSelectionModel().setSelectionPath(new TreePath(dlnRoot));
    }

    /**
     * Mark (set) the given element dirty for the applying of defaults.
     * @param dn the modified element.
     * 
     */
    public void setDirty(IANSElement dn) {
	pane.setDirty();
	updateTreeModel((DefaultMutableTreeNode)treeModel.getRoot(),
	                dn.getFullName());
    }

    /**
     * Update the tree model to track modifications to the default
     * elements.
     *
     * @param root the dynamic reference for the root of the sub-tree
     * @param name the name of the node/elements to look for
     */

    private void updateTreeModel(DefaultMutableTreeNode root, String name) {
	// mark the current node
	treeModel.nodeChanged(root);

	// A name such as "a.b.c" walks down child by child: "a", then "b". The last part is an
	// element, not a tree node.
	int firstDot = name.indexOf('.');

	// When no dot is left, the walk ends after marking the current node as changed.
	if ( firstDot < 0 ) return;

	String prefix = name.substring(0, firstDot);
	String postfix = name.substring(firstDot+1);

	DefaultMutableTreeNode child = null;

	for (int i = 0; i < root.getChildCount(); i++) {
	    DefaultMutableTreeNode dn = (DefaultMutableTreeNode) root.getChildAt(i);

	    IANSNode dln = (IANSNode)dn.getUserObject();

	    if (dln.getName().equals(prefix)) {
		child = dn;
		break;
	    }
	}

	if (child != null) {
	    updateTreeModel(child, postfix);
	}

    }

    /**
     * Returns the current selected tree node name.
     */
    private String getTreeSelection() {
	TreePath tp = pane.getTreeSelectionModel().getSelectionPath();

	if (tp != null) {
	    DefaultMutableTreeNode dn = 
               (DefaultMutableTreeNode) tp.getLastPathComponent();
	    IANSNode dln = (IANSNode)dn.getUserObject();
	    return dln.getFullName();
	} else {
	    // An empty name is saved when nothing is selected; getTreeRoot then finds no match, and
	    // the root gets selected.
	    return "";
	}
    }
    /*
     * Returns the tree node matching the fully qualified name in prefix.
     * If the node can't be found, null is returned.
     * 
     * @param rootNode the dynamic reference for the root of the sub-tree
     * @param prefix the fully qualified name of the node to look for
     * @return the matching tree node if found, or null
     */
    private DefaultMutableTreeNode getTreeRoot(DefaultMutableTreeNode rootNode, 
                                               String prefix) {
        // Split the name into the first component and the rest
        String postfix = null;
        int firstDot = prefix.indexOf('.');

        // With no dot, the whole name is matched against this level and the recursion stops there.
        if ( firstDot >= 0 ) {
            postfix = prefix.substring(firstDot+1);
            prefix = prefix.substring(0, firstDot);
        }

        DefaultMutableTreeNode child = null;

	for (int i = 0; i < rootNode.getChildCount(); i++) {
	    DefaultMutableTreeNode dn = (DefaultMutableTreeNode) rootNode.getChildAt(i);

	    IANSNode dln = (IANSNode)dn.getUserObject();

	    if (dln.getName().equals(prefix)) {
		child = dn;
		break;
	    }
	}

	if (child != null && postfix != null) {
	    return getTreeRoot(child, postfix);
	} else {
	    return child;
	}
    }

    /**
     * Describes authorization status for current user.
     */
    boolean isAuthorized() {
        // Evaluate the permissions of the user
        boolean isAuthorized = nmd.isUserAuthorized(SecurityLevel.SUPERUSER);

        return isAuthorized;
    }

    
    /**
     * Create a tree using dln as the root; child nodes are added until the
     * first element is reached.
     */
    private DefaultMutableTreeNode createTree(IANSNode dln) {
	DefaultMutableTreeNode dn = new DefaultMutableTreeNode(dln);
	IANSNode[] children = dln.getChildren();
	// The loop stops at the first element, which assumes a node's sub-nodes are listed before its
	// elements.
	for (int i = 0; i < children.length; i++) {
	    if (children[i] instanceof IANSElement) {
		break;
	    } else {
		DefaultMutableTreeNode child = createTree(children[i]);
		dn.add(child);
	    }
	}
	return dn;
    }

    /**
     * Returns the IANSNode object reference pointed to by
     * the specified pathway.
     *
     * @param treePath the path of the node to be retrieved from the tree model.
     * @return the IANSNode corresponding to the specified pathway.
     *
     */
    private IANSNode getANSNode(TreePath treePath) {
	IANSNode dn = null;
	DefaultMutableTreeNode dmtn = 
	    (DefaultMutableTreeNode) treePath.getLastPathComponent();
	dn = (IANSNode)dmtn.getUserObject();
	return dn;
    }


} // end controller class
