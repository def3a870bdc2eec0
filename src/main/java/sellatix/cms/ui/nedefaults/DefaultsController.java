/*
 * Runs an editor for node default values. A background thread loads a defaults tree from the
 * node's defaults manager, copies its group nodes into a Swing tree model, and fills a table model
 * with the elements under whichever tree path is selected. refreshFromModel saves the selected
 * node's full name in preferences and starts a thread running run(), which rebuilds the tree and
 * selects that path again. When applying, dirty elements are counted by side effect, and the user
 * must confirm any reprovisioning, disconnect or reboot before the root goes to the manager.
 * Import and export go through a file chooser and the same manager, and droot is the shared root
 * that all of these paths read or replace.
 */
package sellatix.cms.ui.nedefaults;

import sellatix.cms.idl.Security.NotAuthenticated;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.nedefaults.DefaultsManager;
import sellatix.cms.model.nedefaults.DefaultsNode;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.IDefaultsNode;
import sellatix.cms.ui.DataSourceControl;
import sellatix.cms.ui.shelf.SppDefaultsEditorPane;
import sellatix.util.AnnotatedException;
import sellatix.util.DetailedLog;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.SortableProperties;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.DetailedLogDialog;
import sellatix.util.gui.PersistentFileChooserDialog;

import java.awt.Component;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Properties;
import java.util.TreeMap;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class DefaultsController implements DataSourceControl, Observer,
	Runnable {
    /**
     * Preference group and key under which the selected tree node's full name is kept between
     * reloads.
     */
    private static final String     PROP_PREF            = "ctc.defaults";
    private static final String     PROP_SCOPE           = "scope";
    private IObservableManager      om                   = new ObservableManager(
	    this, true);
    private static final String     NODE_DEFAULTS_SOURCE = "Node Defaults";
    private SppDefaultsEditorPane   pane;
    private DefaultsTableModel      tableModel;
    private DefaultTreeModel        treeModel;
    /**
     * The current root of the defaults hierarchy. It is replaced by getDefaultsRoot(true) during a
     * reload and by setEditorContent, so while loading or after an error it holds the loading or
     * error placeholder node.
     */
    private IDefaultsNode           droot;
    private NodeModelDelegate       nmd;
    private SDebug                  dbg;
    /**
     * This flag is only written and read through setDirty(boolean) and isDirty, apart from the
     * dirty state the elements carry.
     */
    private boolean                 dirty;
    /**
     * Checked only at the start of run, so a load that has already passed the check keeps going
     * after disposal.
     */
    private boolean                 disposed             = false;
    /**
     * The placeholder nodes are static, so every controller instance shares them.
     */
    private static final DefaultsNode       LOADING_DNODE        = new DefaultsNode(
															"Loading Defaults...");
    private static final DefaultMutableTreeNode LOADING_TREE_NODE    = new DefaultMutableTreeNode(
														 LOADING_DNODE);
    private static final DefaultsNode    ERROR_DNODE          = new DefaultsNode(
													"Error Loading Defaults");
    static DefaultMutableTreeNode ERROR_TREE_NODE      = new DefaultMutableTreeNode(
														 ERROR_DNODE);

    public DefaultsController(
	    SppDefaultsEditorPane pane,
	    NodeModelDelegate nmd, SDebug dbg) {
	this.pane = pane;
	this.nmd = nmd;
	this.dbg = dbg;
	// The tree shows the loading placeholder until run sets the real root.
	this.treeModel = new DefaultTreeModel(LOADING_TREE_NODE);
	this.tableModel = new DefaultsTableModel(this, new DefaultsDataSource());
    }

    public void init(JTable table) {
	// The table is wired up before the placeholder is selected, so the selection change finds a
	// ready table.
	this.tableModel.initTable(table);
	this.setEditorContent(LOADING_TREE_NODE);
    }

    /**
     * Fires a full table change and then walks the whole tree, so every cell and tree label
     * repaints after an apply or import.
     */
    private void refreshPane(String label) {
	this.tableModel.fireTableDataChanged();
	this.refreshTree((DefaultMutableTreeNode) this.treeModel.getRoot());
	this.pane.updateLabel(label);
    }

    /**
     * Depth-first: nodeChanged is fired on the node, then on each child in turn.
     */
    private void refreshTree(TreeNode node) {
	this.treeModel.nodeChanged(node);
	for (int i = 0; i < node.getChildCount(); i++) {
	    refreshTree(node.getChildAt(i));
	}
    }

    /**
     * The history key and the limit of 20 are passed to the chooser as they stand. Only the title,
     * description and mode byte differ between import and export.
     */
    private File getFile(boolean export) {

	String title,
	descr;
	int mode;
	if (export) {
	    title = "Export defaults to file";
	    descr = "Select the file where defaults should be exported to";
	    mode = 3;
	} else {
	    title = "Import defaults from file";
	    descr = "Select the file from where defaults should be imported";
	    mode = 1;
	}
	return PersistentFileChooserDialog.getFile(
		this.pane, title,
		descr, (byte) mode, "ctc", "defaults.history",
		20);
    }

    /**
     * A null file means the chooser was dismissed. On failure the error names the path and the
     * label stays unchanged; the label is updated only on success.
     */
    public void exportDefaults() {
	File file = this.getFile(true);
	if (file == null)
	    return;
	String label = file.getAbsolutePath();
	DefaultsManager dm = this.nmd.getDefaultsManager();
	try {
	    dm.exportDefaults(file);
	}
	catch (Exception e) {
	    if (this.dbg.isSevereEnabled()) {
		SDebug.printStackTrace(e);		
	    }
	    ErrorMsg.displayError(this.pane, EMC.EID_FAIL_SAVE_DEFAULTS_PARAM_1,
		    label);
	    return;
	}
	this.pane.updateLabel(label);
    }

    /**
     * The import is applied to the tree already loaded (no refresh), so imported values show up as
     * dirty elements of droot. ConfirmImport lets the user stop when some entries are invalid.
     */
    public void importDefaults() {
	File file = this.getFile(false);
	if (file == null)
	    return;
	String label = file.getAbsolutePath();
	DefaultsManager dm = this.nmd.getDefaultsManager();
	try {
	    // A false result is reported like a load failure on the file, with its path.
	    if (!dm.importDefaults(file, this.getDefaultsRoot(false),
		    new ConfirmImport())) {
		ErrorMsg
			.displayError(this.pane, EMC.EID_FILE_LOAD_PARAM_1,
				label);
		return;
	    }
	}
	catch (CTCUserException e) {
	    if (this.dbg.isSevereEnabled()) {
		SDebug.printStackTrace(e);		
	    }
	    ErrorMsg
		    .displayError(this.pane, EMC.EID_FILE_LOAD_PARAM_1,
			    label);
	    return;
	}
	catch (Exception e) {
	    if (this.dbg.isSevereEnabled()) {
		SDebug.printStackTrace(e);		
	    }
	    ErrorMsg.displayError(this.pane, EMC.EID_NODE_PROP_LOAD);
	    return;
	}
	this.dbg.info("Import successful, refreshing pane for " + label);
	// After a successful import, a dirty root labels the pane with the file path and marks it
	// dirty; otherwise the label goes back to the node defaults source.
	if (this.droot.isDirty()) {
	    this.dbg.info("Root shows something is dirty for " + label);
	    this.refreshPane(label);
	    this.pane.setDirty();
	} else {
	    this.refreshPane(NODE_DEFAULTS_SOURCE);
	}
    }

    protected final Component getParentComponent() {
	return this.pane;
    }

    public IObservableManager getObservableManager() {
	return this.om;
    }

    public DefaultsTableModel getTableModel() {
	return this.tableModel;
    }

    public TreeModel getTreeModel() {
	return this.treeModel;
    }

    /**
     * Lazy loader. It fetches a tree only when none is held or a refresh is asked for, and passes
     * the previous root (null on first use) to the manager.
     */
    private IDefaultsNode getDefaultsRoot(boolean refresh) throws Exception {
	if (this.droot == null || refresh) {
	    DefaultsManager manager = this.nmd.getDefaultsManager();
	    this.droot = manager.getDefaultsTree(this.droot);
	}
	return this.droot;
    }

    public boolean isDirty() {
	return this.dirty;
    }

    public void setDirty(boolean dirty) {
	this.dirty = dirty;
    }

    /**
     * Marks the pane dirty, then fires nodeChanged along the element's dotted name. For "a.b.c"
     * the root, its child "a" and then "a"'s child "b" are refreshed, and the walk stops at "c"
     * because it has no further dot.
     */
    public void setDirty(IDefaultsElement selectedValue) {
	this.pane.setDirty();
	this.updateTreeModel((DefaultMutableTreeNode) this.treeModel.getRoot(),
		selectedValue.getFullName());
    }

    public void setShellPassword(String password) {
	DefaultsManager defaultsManager = this.nmd.getDefaultsManager();
	defaultsManager.setPassword(password);
    }

    /**
     * No check is made here; confirmation happens in applyToNode instead.
     */
    public boolean validateData() {
	return true;
    }

    // these arrays, and the associated routines, ore used to detect
    // "side effects", and the consequential confirmation by the user
    // if thse side effects would occur when the apply happens.

    private void getSideEffects(IDefaultsNode node, SideEffects effects[]) {
	IDefaultsNode children[] = node.getChildren();
	for (int i = 0; i < children.length; i++) {
	    if (children[i] instanceof IDefaultsElement) {
		IDefaultsElement element = (IDefaultsElement) children[i];
		this.dbg.fine("Side effects check on  element "
			+ element.getFullName());
		if (element.isDirty()) {
		    if (element.causesReboot()) {
			this.dbg.fine("element " + element.getFullName()
				+ " reboots");
			int reboot =  4;
			effects[reboot].increment(element.getFullName());
		    } else if (element.disconnects()) {
			this.dbg.fine("element " + element.getFullName()
				+ " disconnects");
			int disconnects = 3;
			effects[disconnects].increment(element.getFullName());
		    } else if (element.reprovisions()) {
			this.dbg.fine("element " + element.getFullName()
				+ " reprovisions");
			effects[1].increment();
		    } else {
			effects[0].increment();
		    }
		}
	    } else {
		this.dbg.fine("Side effects check on  node "
			+ children[i].getName());
		this.getSideEffects(children[i], effects);
	    }
	}
    }

    /**
     * Fresh counters on every call, so each apply starts from zero; slots 0, 1, 3 and 4 are filled
     * by the recursive pass.
     */
    private SideEffects[] getSideEffects(IDefaultsNode node) {
	SideEffects[] result = new SideEffects[9];
	for (int i = 0; i < result.length; i++) {
	    result[i] = new SideEffects();
	}
	this.getSideEffects(node, result);
	return result;
    }

    /**
     * A null node is skipped. A reprovisioning change asks for confirmation without extra text,
     * while disconnects and reboots add a line that lists the element names.
     */
    private void applyToNode(IDefaultsNode node) throws Exception {
	if (node != null) {

	    SideEffects[] sideEffects = this.getSideEffects(node);
	    boolean doit = false;
	    // The platform's reprovisioning scope text is shown to the user as part of the first
	    // message line.
	    String currentPrimary = this.nmd.getPlatform()
		    .getReprovisioningScopeForDefaults();
	    String justification, msg1, msg2, suffix;
	    msg1 = "Changing default values for some node level attributes overrides the current provisioning. \n"
		    + currentPrimary + "\n";
	    msg2 = "";
	    justification = "";
	    suffix = "";

	    int nEffects = 0;
	    if (sideEffects[1].whether()) {
		// it will reprovision
		doit = true;
	    }
	    if (sideEffects[3].whether()) {
		// it will disconnect
		msg2 = "Changing default values for "
			+ sideEffects[3].effectors()
			+ " may cause CTC to disconnect.\n";
		nEffects += sideEffects[3].howMany();
		doit = true;
	    }
	    if (sideEffects[4].whether()) {
		// it will reboot
		justification = "Changing default values for "
			+ sideEffects[4].effectors()
			+ " will even cause the node to reboot.\n ";
		nEffects += sideEffects[4].howMany();
		doit = true;
	    }
	    // For example, one rebooting element plus one disconnecting element gives nEffects 2,
	    // which adds the warning that not every change may be applied.
	    if (nEffects > 1) {
		suffix = "Because more than one of the defaults changed may cause a loss of connection or a reboot, \n"
			+ "not all of the changes requested may be applied.\n";
	    }
	    // Plain value changes alone set neither doit nor a message, so they are applied without
	    // asking.
	    if (doit && !SellatixDialog.yesNoDialog(this.pane, msg1
		    + msg2 + justification + suffix
		    + "\nDo you want to continue?", "Apply Defaults to Node")) {
		// Throwing rather than returning stops applyToModel from clearing dirty flags and
		// refreshing after a refusal.
		throw new Exception("Apply cancelled by user");
	    }

	    DefaultsManager manager = this.nmd.getDefaultsManager();
	    manager.applyToNode(node);
	}
    }

    /**
     * On success the dirty flags under the root are reset and the pane is refreshed with the node
     * defaults label.
     */
    public void applyToModel() throws Exception {
	try {
	    this.applyToNode(this.droot);
	    this.droot.resetDirty();
	    this.refreshPane(NODE_DEFAULTS_SOURCE);
	}
	catch (NotAuthenticated e) {
	    throw new AnnotatedException(ErrorMsg
		    .getString(EMC.EID_AUTH_ERROR), e);
	}
	catch (Exception e) {
	    if(dbg.isSevereEnabled())
		SDebug.printStackTrace(e);
	    throw new Exception(ErrorMsg.getString(
		    EMC.EID_PROVISIONING_PARAM_1, e.getMessage()));
	}
    }

    /**
     * The selection is saved before the loader starts, so run can select the same path again after
     * the tree is rebuilt. With nothing selected, an empty name is stored. The load runs on a new
     * named thread and this call returns at once.
     */
    public void refreshFromModel() throws Exception {
	String selectedValue = this.getTreeSelection();
	Preferences.instance().setProperty(PROP_PREF, PROP_SCOPE, selectedValue);
	new Thread(this, "NE Defaults loader for " + this.nmd.getName()).start();
    }

    /**
     * The id is ignored.
     */
    public void refreshFromModel( int id ) throws Exception
    {
        refreshFromModel();
    }

    public void disposeDataSource() {
	this.disposed = true;
    }

    /**
     * Notifications are ignored.
     */
    public void update(Observable inModel, Object arg1) {
    }

    /**
     * Runs on the thread started by refreshFromModel. Buttons are disabled for the load and always
     * enabled again in finally, even after an error.
     */
    public void run() {
	if (this.disposed) {
	    return;
	}
	this.pane.clearLabel();
	this.pane.enableButtons(false);
	try {
	    this.droot = this.getDefaultsRoot(true);
	    DefaultMutableTreeNode root = this.createTree(this.droot);
	    this.treeModel.setRoot(root);
	    // The saved scope is resolved against the new tree; if no node matches, the root is
	    // selected instead.
	    String scope = Preferences.instance().getProperty(PROP_PREF,
		    PROP_SCOPE, null);
	    DefaultMutableTreeNode treeNode = null;
	    if (scope != null) {
		treeNode = this.getTreeRoot(root, scope);
	    }
	    if (treeNode == null) {
		treeNode = root;
	    }
	    TreeSelectionModel treeSM = this.pane.getTreeSelectionModel();
	    treeSM.setSelectionPath(new TreePath(treeNode.getPath()));
	    this.pane.updateLabel(NODE_DEFAULTS_SOURCE);
	}
	catch (Exception e) {
	    // The tree is replaced by the error placeholder. The reason is "No reason available" for a
	    // null message, otherwise toString, which also carries the exception class.
	    this.setEditorContent(DefaultsController.ERROR_TREE_NODE);
	    String reason = "No reason available";
	    if (e.getMessage() != null) {
		reason = e.toString();
	    }
	    if (this.dbg.isSevereEnabled()) {
		SDebug.printStackTrace(e);		
	    }
	    ErrorMsg.displayError(this.pane, EMC.EID_RTRV_DEFAULTS_PARAM_1,
		    reason);
	}
	finally {
	    this.pane.enableButtons(true);
	}
    }

    /**
     * Collects every element under the root, keyed by full name, into sorted properties holding
     * each element's value.
     */
    private Properties getDefaultsProperties() throws Exception {
	SortableProperties options = new SortableProperties(new Properties());
	Map map = new HashMap();
	IDefaultsNode root = this.getDefaultsRoot(false);
	this.fillMap(map, root);
	for (Iterator iter = map.keySet().iterator(); iter.hasNext();) {
	    String path = (String) iter.next();
	    IDefaultsElement option = (IDefaultsElement) map.get(path);
	    options.setProperty(path, option.getValue());
	}
	options.setSortedKeys(true);
	return options;
    }

    /**
     * Group nodes are searched recursively, and elements are stored under their full name. If two
     * elements share a full name, the one visited later wins.
     */
    private void fillMap(Map map, IDefaultsNode parent) {
	IDefaultsNode[] children = parent.getChildren();
	for (int i = 0; i < children.length; i++) {
	    IDefaultsNode option = children[i];
	    if (option instanceof IDefaultsElement) {
		map.put(((IDefaultsElement) option).getFullName(), option);
	    } else {
		this.fillMap(map, option);
	    }
	}
    }

    /**
     * A null path leaves the table unchanged. The TreeMap orders the table's rows by full name.
     */
    public void setTableContent(TreePath treePath) {
	if (treePath != null) {
	    TreeMap map = new TreeMap();
	    this.fillMap(map, this.getDefaultsNode(treePath));
	    this.tableModel.setScope(this.tableModel, map);
	}

    }

    /**
     * droot becomes the placeholder's own DefaultsNode. Clearing first means selecting the root
     * path is always a real selection change.
     */
    public void setEditorContent(DefaultMutableTreeNode rootNode) {
	this.droot = (DefaultsNode) rootNode.getUserObject();
	this.treeModel.setRoot(rootNode);
	TreeSelectionModel treeSM = this.pane.getTreeSelectionModel();
	treeSM.clearSelection();
	treeSM.setSelectionPath(new TreePath(rootNode));
    }

    private void updateTreeModel(DefaultMutableTreeNode node, String path) {
	this.treeModel.nodeChanged(node);
	int pos = path.indexOf('.');
	if (pos < 0) {
	    return;
	}
	String token = path.substring(0, pos);
	String rem = path.substring(pos + 1);
	DefaultMutableTreeNode childNode = null;
	for (int i = 0; i < node.getChildCount(); i++) {
	    DefaultMutableTreeNode child = (DefaultMutableTreeNode) node
		    .getChildAt(i);
	    if (((IDefaultsNode) child.getUserObject()).getName().equals(token)) {
		childNode = child;
		break;
	    }
	}
	if (childNode != null) {
	    this.updateTreeModel(childNode, rem);
	}
    }

    /**
     * Returns the selected node's full name, or an empty string when nothing is selected.
     */
    private String getTreeSelection() {
	TreeSelectionModel treeSM = this.pane.getTreeSelectionModel();
	TreePath selected = treeSM.getSelectionPath();
	String selectedValue = "";
	if (selected != null) {
	    selectedValue = ((IDefaultsNode) ((DefaultMutableTreeNode) selected
		    .getLastPathComponent()).getUserObject()).getFullName();
	}
	return selectedValue;
    }

    /**
     * Follows a dotted path down from parent's children. For "a.b" it finds child "a", then "b"
     * under it, and returns null as soon as a segment has no matching child.
     */
    private DefaultMutableTreeNode getTreeRoot(DefaultMutableTreeNode parent,
	    String path) {
	int pos = path.indexOf('.');
	String token, rem;
	if (pos < 0) {
	    token = path;
	    rem = null;
	} else {
	    token = path.substring(0, pos);
	    rem = path.substring(pos + 1);
	}
	DefaultMutableTreeNode theChild = null;
	for (int i = 0; i < parent.getChildCount(); i++) {
	    DefaultMutableTreeNode child = (DefaultMutableTreeNode) parent.getChildAt(i);
	    if (((IDefaultsNode) child.getUserObject()).getName().equals(token)) {
		theChild = child;
		break;
	    }
	}
	if (theChild != null && rem != null) {
	    return this.getTreeRoot(theChild, rem);
	}
	return theChild;
    }

    /**
     * Only superuser level counts as authorized.
     */
    boolean isAuthorized() {
	return this.nmd.isUserAuthorized(SecurityLevel.SUPERUSER);
    }

    /**
     * Mirrors group nodes only. At each level the scan stops at the first element child, and later
     * children are not added, so elements reach the table but not the tree.
     */
    private DefaultMutableTreeNode createTree(IDefaultsNode parent) {
	DefaultMutableTreeNode result = new DefaultMutableTreeNode(parent);
	IDefaultsNode[] children = parent.getChildren();
	for (int i = 0; i < children.length; i++) {
	    IDefaultsNode child = children[i];
	    if (child instanceof IDefaultsElement) {
		break;
	    }
	    DefaultMutableTreeNode treeChild = this.createTree(child);
	    result.add(treeChild);
	}
	return result;
    }

    private IDefaultsNode getDefaultsNode(TreePath path) {
	return (IDefaultsNode) ((DefaultMutableTreeNode) path
		.getLastPathComponent()).getUserObject();
    }

    /**
     * Called by the manager during import. Without a log the import is never cancelled; with one,
     * the accepted count and the log are shown, and the user's choice to cancel is returned.
     */
    private class ConfirmImport implements DefaultsManager.IValidity {
	public boolean doCancel(int nAccepted, DetailedLog log) {
	    boolean cancel = false;
	    if (log != null) {
		String message = "Accepted " + nAccepted
			+ " defaults with valid values\n" + log.getDesc()
			+ ".\n"
			+ "Continue importing this file anyway? (Invalid entries will be ignored)";
		DetailedLogDialog logDialog = new DetailedLogDialog(JOptionPane
			.getFrameForComponent(pane),
			"Import Defaults",
			SellatixDialog.FATAL_ICON, message, log, true, 
			3);
		logDialog.show();
		cancel = logDialog.isCancelled();
	    }
	    return cancel;
	}
    }

    /**
     * A side-effect counter with an optional comma-separated name list. For example,
     * increment("x") then increment("y") gives "x, y" and a count of 2. The no-argument increment
     * adds no name, so effectors() stays null for slots that use it.
     */
    private class SideEffects {
	private String concatenation = null;
	private int    count         = 0;

	SideEffects() {
	}

	private void increment(String effector) {
	    if (this.concatenation == null) {
		this.concatenation = effector;
	    } else {
		// The capacity allows for both strings plus the ", " separator.
		this.concatenation = new StringBuffer(this.concatenation.length()
			+ effector.length() + 5).append(this.concatenation)
			.append(", ").append(effector).toString();
	    }
	    this.count++;
	}

	private void increment() {
	    this.count++;
	}

	private boolean whether() {
	    return this.count > 0;
	}

	private int howMany() {
	    return count;
	}

	private String effectors() {
	    return concatenation;
	}
    }
}
