package sellatix.cms.ui;

import sellatix.cms.ui.helper.ViewHelper;
import sellatix.util.ErrorMsg;
import sellatix.util.EventBus;
import sellatix.util.KDebug;
import sellatix.util.NEMC;
import sellatix.util.gui.ComponentPrinter;
import sellatix.util.gui.ExportTableDialog;
import sellatix.util.gui.TableContentPrinter;

import java.awt.Frame;
import java.awt.print.Book;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTabbedPane;

/**
 * A controller of one view of the navigation tree and of the controllers of the views below it,
 * which it makes on demand (createChildContainerVC). The controller of the network view is the
 * root: it keeps the current view and the Back/Forward history, runs every jump, and tells its
 * observers the panel to display.
 * <p>
 * A jump leaves the current view (localExitView, which a page may refuse), builds or reuses the
 * panel of the destination (createPanel), lets it select the requested tab
 * (localUpdateViewPanel), lets the root drop the panel left (cache), installs the panel and
 * enters the view (localEnterView).
 */
public abstract class AbstractViewController extends Observable implements IViewController {

    /** Bus service on which the object selected in a view is announced. */
    private static final String ACTIVE_OBJECT = "ACTIVE_OBJECT";

    /**
     * This is static: the frame title is read once and shared by all controllers, so a new label
     * replaces the previous one instead of piling up.
     */
    private static String baseTitle = null;

    protected IUiToolkit uiToolkit;
    protected KDebug db;

    /** The view this controller shows. */
    protected ViewName viewName;

    /** The controller above this one, null for the root. */
    protected IViewController parentVC;

    /** The view displayed; kept by the root. */
    protected ViewName currentView = null;

    /** The views visited, for Back and Forward; kept by the root. */
    protected List history = new ArrayList();

    /** Index in history of the view displayed. */
    protected int histCursor = -1;

    private final List children = new ArrayList();
    private JPanel viewPanel = null;

    /**
     * Creates the root controller, the one of the network view.
     */
    protected AbstractViewController(IUiToolkit uiToolkit, KDebug debug) {
        this(null, ViewName.ROOT_VIEW, uiToolkit, debug);
    }

    /**
     * @param parentController the controller that creates this one, or null
     * @param initialView the view this controller shows
     * @param uiToolkit the toolkit of the views
     * @param debug the debug object of this controller
     */
    protected AbstractViewController(IViewController parentController, ViewName initialView,
            IUiToolkit uiToolkit, KDebug debug) {
        this.parentVC = parentController;
        this.viewName = initialView;
        this.uiToolkit = uiToolkit;
        this.db = debug;
    }

    // ------------------------------------------------------------------ hooks

    /** @return the tabbed view of this controller's view */
    public abstract TabbedView getTabbedView();

    /** @return the vital statistics pane of this controller's view */
    public abstract IVitalStatsPane getVitalStatsPane();

    /** Builds the panel of the view. */
    protected abstract JPanel createPanel(ViewName destView) throws AbstractInvalidViewException;

    /** Shows what the destination asks for within the panel, e.g. its tab. */
    protected abstract void localUpdateViewPanel(ViewName destView)
            throws AbstractInvalidViewException, AbstractLeavePageException;

    /** Called after the panel of the view has been installed. */
    protected abstract void localEnterView(ViewName destView);

    /**
     * Called before another view is displayed.
     *
     * @throws AbstractLeavePageException if the displayed page refuses to be left
     */
    protected abstract void localExitView(ViewName srcView, ViewName destView)
            throws AbstractLeavePageException;

    /** Releases what belongs to the panel of the view; the panel will be built again. */
    protected abstract void localDispose();

    /** Releases everything of this controller. */
    protected abstract void localDestroy();

    /**
     * Implementations must throw, because callers go on to use the value as if it had been found.
     */
    protected abstract void throwInvalidViewException(String msg) throws AbstractInvalidViewException;

    /** @return the view of the object selected in the view, or null */
    protected ViewName localGetSelectedView(ViewName destView) {
        return null;
    }

    /**
     * Makes the controller of a view just below this one.
     *
     * @throws AbstractInvalidViewException if there is no such view
     */
    public AbstractViewController createChildContainerVC(ViewName childView)
            throws AbstractInvalidViewException {
        // The default refuses every view; controllers with views below them override it.
        throwInvalidViewException("No view " + childView + " below " + viewName);
        return null;
    }

    /**
     * Checks that a view below this one exists before its controller is made.
     *
     * @throws AbstractInvalidViewException if it does not
     */
    protected void checkForInvalidView(ViewName childView) throws AbstractInvalidViewException {
    }

    /**
     * Called by the root after a jump from <code>curView</code> to another controller's view; the
     * root may drop the panel left here.
     */
    protected void cache(ViewName curView, ViewName newView) {
    }

    /** @return a description of the view for messages, e.g. "the network view" */
    protected String getUserFriendlyViewName(ViewName view) {
        if (view == null || view.isRootView()) {
            return "the network view";
        }
        if (view.isDomainView()) {
            return "the domain view " + view.getLabel();
        }
        return "the view " + view;
    }

    // --------------------------------------------------------------- accessors

    public IViewController getParentVC() {
        return parentVC;
    }

    public ViewName getViewName() {
        return viewName;
    }

    public IUiToolkit getUiToolkit() {
        return uiToolkit;
    }

    /** @return the application frame, the parent of dialogs */
    public Frame getFrame() {
        return uiToolkit == null ? null : uiToolkit.getApplicationFrame();
    }

    public ViewName getCurrentView() {
        AbstractViewController root = getRoot();
        // Only the root keeps currentView, and other controllers ask it.
        return root == this ? currentView : root.getCurrentView();
    }

    public TabbedView getCurrentTabbedView() {
        AbstractViewController root = getRoot();
        if (root != this) {
            return root.getCurrentTabbedView();
        }
        if (currentView == null) {
            return null;
        }
        // The controller found is the one whose view holds the current view, which may be further
        // down.
        AbstractViewController vc = findChild(currentView);
        return vc == null ? null : vc.getTabbedView();
    }

    /**
     * @return the view of the object selected in the given view, e.g. the card selected in a
     *         shelf view, or null
     */
    public ViewName getSelectedView(ViewName view) throws AbstractInvalidViewException {
        AbstractViewController vc = getRoot().findChild(view);
        if (vc == null) {
            throwInvalidViewException("No controller for " + view);
        }
        return vc.localGetSelectedView(view);
    }

    /** Announces the object selected in a view (null for none) to the bus. */
    public static void setActiveObject(Object obj) {
        EventBus.instance().notifyEvent(ACTIVE_OBJECT, obj);
    }

    /** Shows the name of the displayed element in the application title. */
    protected void setTitleLabel(String label) {
        if (uiToolkit == null) {
            return;
        }
        Frame f = uiToolkit.getApplicationFrame();
        // The base title is read before any label is added; read later, it would already hold an
        // earlier label.
        if (baseTitle == null && f != null) {
            baseTitle = f.getTitle();
        }
        String base = baseTitle == null ? "" : baseTitle;
        // A null or empty label shows the base title alone. E.g. base "App" with label "Node 5"
        // gives "App - Node 5".
        uiToolkit.setApplicationTitle(label == null || label.length() == 0 ? base : base + " - " + label);
    }

    // --------------------------------------------------------------- children

    public synchronized void addChild(AbstractViewController child) {
        if (!children.contains(child)) {
            children.add(child);
        }
    }

    public void removeChild(IViewController child) {
        // Only the removal holds this controller's lock. The jump takes the root's lock and the
        // destroy calls into the child, and both run outside it.
        synchronized (this) {
            if (!children.remove(child)) {
                // A child not held here is left alone and is not destroyed.
                return;
            }
        }
        ViewName cur = getCurrentView();
        // If the child's view, or a view below it, is displayed, this view is displayed first, so
        // nothing shown belongs to the destroyed child.
        if (cur != null && child.getViewName().contains(cur)) {
            tryJumpView(viewName);
        }
        child.destroy();
    }

    private AbstractViewController getRoot() {
        IViewController vc = this;
        while (vc.getParentVC() != null) {
            vc = vc.getParentVC();
        }
        return (AbstractViewController) vc;
    }

    /** @return the controller of the view among this one and those made below it, or null */
    private synchronized AbstractViewController findChild(ViewName view) {
        // Only the first child whose view contains the wanted one is searched.
        if (viewName.equals(view)) {
            return this;
        }
        for (Iterator it = children.iterator(); it.hasNext();) {
            AbstractViewController c = (AbstractViewController) it.next();
            if (c.viewName.contains(view)) {
                return c.findChild(view);
            }
        }
        return null;
    }

    /** @return the controller of the view, made with those above it if needed */
    private AbstractViewController findOrCreate(ViewName view) throws AbstractInvalidViewException {
        if (viewName.equals(view)) {
            return this;
        }
        AbstractViewController next = null;
        synchronized (this) {
            for (Iterator it = children.iterator(); it.hasNext() && next == null;) {
                AbstractViewController c = (AbstractViewController) it.next();
                if (c.viewName.contains(view)) {
                    next = c;
                }
            }
        }
        if (next == null) {
            // A domain view is never made on demand, and a view outside this one can not be
            // reached from here.
            if (!viewName.contains(view) || view.isDomainView()) {
                throwInvalidViewException("No view " + view + " below " + viewName);
            }
            // Controllers are made one level at a time, and each new one makes the next level on
            // the recursive call.
            ViewName childView = viewName.getChildViewTowards(view);
            checkForInvalidView(childView);
            next = createChildContainerVC(childView);
            if (next == null) {
                throwInvalidViewException("No controller for " + childView);
            }
            addChild(next);
        }
        return next.findOrCreate(view);
    }

    // ------------------------------------------------------------------ panels

    public JPanel getViewPanel(ViewName view) throws AbstractInvalidViewException {
        // The panel is built once and reused until it is flushed or destroyed. While a panel
        // exists, the view passed in is not used.
        if (viewPanel == null) {
            viewPanel = createPanel(view);
        }
        return viewPanel;
    }

    /** Drops the panel of the view of this controller, which is built again when next shown. */
    protected void localFlushViewPanel(ViewName destView) {
        viewPanel = null;
        localDispose();
    }

    /** Drops the panel of a view. */
    public void flushViewPanel(ViewName view) throws AbstractInvalidViewException {
        AbstractViewController vc = getRoot().findChild(view);
        if (vc == null) {
            throwInvalidViewException("No controller for " + view);
        }
        vc.localFlushViewPanel(view);
    }

    // ------------------------------------------------------------------- jumps

    public void jumpView(ViewName destView, boolean addToHistory)
            throws AbstractLeavePageException, AbstractInvalidViewException {
        AbstractViewController root = getRoot();
        // Every jump runs at the root, which holds the current view and the history.
        if (root != this) {
            root.jumpView(destView, addToHistory);
            return;
        }
        if (destView == null) {
            throwInvalidViewException("No view to go to");
        }
        synchronized (this) {
            // The tab part is dropped to find the controller and the history entry; the full view
            // still picks the tab.
            ViewName dest = destView.withoutTab();
            AbstractViewController destVC = findOrCreate(dest);
            AbstractViewController srcVC = (currentView == null) ? null : findChild(currentView);

            // For the same view again, only the tab changes. The view is not left or entered, and
            // observers are not told.
            if (srcVC == destVC && dest.equals(currentView)) {
                destVC.localUpdateViewPanel(destView);
                selectTabs(destVC, destView);
                if (addToHistory) {
                    addHistory(dest);
                }
                return;
            }

            ViewName src = currentView;
            if (srcVC != null) {
                // This may throw to refuse the jump; nothing has changed at that point.
                srcVC.localExitView(src, dest);
            }
            JPanel panel;
            try {
                panel = destVC.getViewPanel(dest);
                if (panel == null) {
                    throwInvalidViewException("No panel for " + dest);
                }
                destVC.localUpdateViewPanel(destView);
            } catch (AbstractInvalidViewException e) {
                // The source was already exited, so it is entered again before the failure is
                // passed on.
                reenter(srcVC, src);
                throw e;
            } catch (AbstractLeavePageException e) {
                reenter(srcVC, src);
                throw e;
            }

            // The root may drop the panel left, but only when the controller changes; a jump
            // within one controller keeps its panel.
            if (srcVC != null && srcVC != destVC) {
                cache(src, dest);
            }
            if (addToHistory) {
                // the view first entered without history (the login node's) is where Back leads
                if (history.isEmpty() && src != null) {
                    addHistory(src);
                }
                addHistory(dest);
            }
            setNewView(dest);
            // Observers get the panel only after the history and the current view are set.
            setChanged();
            notifyObservers(panel);
            // The view is entered after its panel is installed. Tabs are selected last, so a
            // missing tab throws code 6 after the view is already shown.
            destVC.localEnterView(dest);
            selectTabs(destVC, destView);
        }
    }

    /** Shows the source view again after a jump failed. */
    private void reenter(AbstractViewController srcVC, ViewName src) {
        if (srcVC == null) {
            return;
        }
        try {
            JPanel panel = srcVC.getViewPanel(src);
            setChanged();
            notifyObservers(panel);
            srcVC.localEnterView(src);
        } catch (Exception e) {
            // A failure to re-enter is only logged, so the first error is the one thrown.
            KDebug.printStackTrace(e);
        }
    }

    /** Selects the tabs and sub-tabs named by the view's tab titles. */
    private void selectTabs(AbstractViewController vc, ViewName destView)
            throws AbstractInvalidViewException {
        String[] spec = destView.getTabSpec();
        if (spec == null) {
            return;
        }
        JTabbedPane tabs = vc.getTabbedView();
        for (int i = 0; i < spec.length; i++) {
            // Each title is looked up in the tabs chosen by the previous one, and a page without
            // sub-tabs ends the path, so a further title fails with code 6. E.g. {"Provisioning",
            // "Circuits"} selects Provisioning, then Circuits among its sub-tabs.
            int idx = (tabs == null) ? -1 : tabs.indexOfTab(spec[i]);
            if (idx < 0) {
                throw new InvalidViewException("No tab " + spec[i] + " in " + destView, 6);
            }
            tabs.setSelectedIndex(idx);
            Object c = tabs.getComponentAt(idx);
            tabs = (c instanceof Pane) ? ((Pane) c).getSubTabs() : null;
        }
    }

    public void tryJumpView(ViewName destView) {
        try {
            jumpView(destView, true);
        } catch (AbstractLeavePageException e) {
            // A page refusing to be left is expected, so it is only logged and no error is shown.
            db.finer("jump to " + destView + " refused: " + e.getMessage());
        } catch (Exception e) {
            KDebug.printStackTrace(e);
            ErrorMsg.displayError(getFrame(), NEMC.EID_FAIL_JUMP_TO_VIEW_PARAM_1,
                    getUserFriendlyViewName(destView));
        }
    }

    /**
     * Leaves a view whose element went away (disconnected, logged out or deleted): if it or a
     * view below it is displayed, the network view is displayed instead.
     */
    protected void disconnect(ViewName view) {
        ViewName cur = getCurrentView();
        // contains also matches views below the one gone.
        if (cur != null && view != null && view.contains(cur)) {
            tryJumpView(ViewName.ROOT_VIEW);
        }
    }

    /** Records the view displayed. */
    protected void setNewView(ViewName newView) {
        currentView = newView;
    }

    // ----------------------------------------------------------------- history

    private void addHistory(ViewName view) {
        // Adding the view already under the cursor changes nothing, so Back never leads to the
        // same view.
        if (histCursor >= 0 && histCursor < history.size() && history.get(histCursor).equals(view)) {
            return;
        }
        // A new view drops the views ahead of the cursor. E.g. [A, B, C] with the cursor on B,
        // adding D, gives [A, B, D] with the cursor at 2.
        while (history.size() > histCursor + 1) {
            history.remove(history.size() - 1);
        }
        history.add(view);
        histCursor = history.size() - 1;
    }

    public boolean hasBackView() {
        return getRoot().histCursor > 0;
    }

    public boolean hasForwardView() {
        AbstractViewController root = getRoot();
        return root.histCursor < root.history.size() - 1;
    }

    /** Moves the history one view back. @return that view, or null at the start */
    public ViewName getBackView() {
        AbstractViewController root = getRoot();
        if (root.histCursor <= 0) {
            return null;
        }
        // Only the root's cursor moves; the list itself is unchanged.
        root.histCursor--;
        return (ViewName) root.history.get(root.histCursor);
    }

    /** Moves the history one view forward. @return that view, or null at the end */
    public ViewName getForwardView() {
        AbstractViewController root = getRoot();
        if (root.histCursor >= root.history.size() - 1) {
            return null;
        }
        root.histCursor++;
        return (ViewName) root.history.get(root.histCursor);
    }

    /** Removes a view and the views below it from the history. */
    public void pruneHistory(ViewName view) {
        AbstractViewController root = getRoot();
        synchronized (root) {
            // The walk goes backward, so removals do not shift indexes still to visit. The network
            // view is always kept.
            for (int i = root.history.size() - 1; i >= 0; i--) {
                if (view.contains((ViewName) root.history.get(i)) && !((ViewName) root.history.get(i)).isRootView()) {
                    root.removeHistoryAt(i);
                }
            }
        }
    }

    /** Removes the views of a node from the history. */
    public void pruneHistory(int nodeId) {
        pruneHistory(new ViewName(nodeId));
    }

    private void removeHistoryAt(int i) {
        history.remove(i);
        // The cursor stays on its view: it moves down when an entry before it goes, or when it was
        // at the end and the end went. E.g. [A, B, C] with the cursor at 2, removing 0, gives [B,
        // C] with the cursor at 1.
        if (i < histCursor || histCursor >= history.size()) {
            histCursor--;
        }
        // neighbours that became equal are one step of Back or Forward
        if (i > 0 && i < history.size() && history.get(i - 1).equals(history.get(i))) {
            // The entry now at i is the duplicate, and removing it checks the new neighbours
            // again.
            removeHistoryAt(i);
        }
    }

    /** Replaces a view in the history, e.g. a renamed domain. */
    public void repairHistory(ViewName oldView, ViewName newView) {
        AbstractViewController root = getRoot();
        synchronized (root) {
            for (int i = 0; i < root.history.size(); i++) {
                if (oldView.equals(root.history.get(i))) {
                    root.history.set(i, newView);
                }
            }
        }
    }

    /** Gives the views of a node that got a new id its new id. */
    public void repairHistory(int oldNodeId, int newNodeId) {
        AbstractViewController root = getRoot();
        synchronized (root) {
            for (int i = 0; i < root.history.size(); i++) {
                ViewName v = (ViewName) root.history.get(i);
                // Domain and network views have no node id and are left as they are. Shelf and
                // slot are kept.
                if (!v.isDomainView() && !v.isRootView() && v.getNodeId() == oldNodeId) {
                    root.history.set(i, new ViewName(new int[] { newNodeId, v.getShelfId(), v.getSlotId() }));
                }
            }
        }
    }

    // ------------------------------------------------------- print and export

    /**
     * Prints a region of the displayed view: 0 the application frame, 1 the tabbed view, 2 the
     * displayed table or report.
     */
    public void printView(int region) throws Exception {
        PrinterJob job = PrinterJob.getPrinterJob();
        Book book = new Book();
        if (region == 0) {
            book.append(new ComponentPrinter(getFrame()), job.defaultPage());
        } else if (region == 1) {
            book.append(new ComponentPrinter(getCurrentTabbedView()), job.defaultPage());
        } else {
            JTable table = HandlerUtils.getDisplayedTable(this);
            if (table != null) {
                TableContentPrinter p = new TableContentPrinter(table, false, getTitle(), null);
                // A table can span several pages, and calcPages gives the count so every page is
                // printed.
                book.append(p, job.defaultPage(), p.calcPages());
            } else {
                String html = HandlerUtils.getDisplayedHtmlReport(this);
                if (html == null) {
                    throw new Exception("Nothing to print in " + currentViewOrRoot());
                }
                javax.swing.JEditorPane ep = new javax.swing.JEditorPane("text/html", html);
                // A pane that is not shown has no size, so it is given its preferred size to print
                // the whole report.
                ep.setSize(ep.getPreferredSize());
                book.append(new ComponentPrinter(ep), job.defaultPage());
            }
        }
        ViewHelper.instance().printBook(job, book);
    }

    /**
     * Exports the displayed table, or report, to a file.
     *
     * @param type ExportTableDialog.EXPORT_HTML, EXPORT_CSV or EXPORT_TSV
     */
    public void exportView(int type) throws Exception {
        String label = "Exported Data - " + getTitle() + " - " + new java.util.Date();
        JTable table = HandlerUtils.getDisplayedTable(this);
        if (table != null) {
            ViewHelper.instance().exportTable(type, false, null, label, table);
            return;
        }
        String html = HandlerUtils.getDisplayedHtmlReport(this);
        // A report can only be exported as HTML; CSV or TSV of a report is refused.
        if (html == null || type != ExportTableDialog.EXPORT_HTML) {
            throw new Exception("Nothing to export in " + currentViewOrRoot());
        }
        ViewHelper.instance().exportHtml(html);
    }

    private ViewName currentViewOrRoot() {
        ViewName v = getCurrentView();
        return v == null ? ViewName.ROOT_VIEW : v;
    }

    private String getTitle() {
        AbstractViewController root = getRoot();
        // Only a NetworkViewController root gives a table title. Otherwise, or when that title is
        // empty, the description of the view is used.
        String title = (root instanceof NetworkViewController)
                ? HandlerUtils.getDisplayedTableTitle((NetworkViewController) root) : null;
        return title == null || title.length() == 0 ? getUserFriendlyViewName(getCurrentView()) : title;
    }

    /**
     * @return for each tab of the displayed tabbed view, the titles of the tabs and sub-tabs down
     *         to a page
     */
    public String[][] getCurTabHierarchy() {
        List paths = new ArrayList();
        TabbedView tv = getCurrentTabbedView();
        if (tv != null) {
            addTabPaths(tv, new ArrayList(), paths);
        }
        return (String[][]) paths.toArray(new String[paths.size()][]);
    }

    private static void addTabPaths(JTabbedPane tabs, List prefix, List paths) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            List path = new ArrayList(prefix);
            path.add(tabs.getTitleAt(i));
            Object c = tabs.getComponentAt(i);
            TabbedView sub = (c instanceof Pane) ? ((Pane) c).getSubTabs() : null;
            // A tab with sub-tabs adds one path per sub-tab. E.g. tab A with sub-tabs X and Y, and
            // tab B alone, give {A, X}, {A, Y}, {B}.
            if (sub != null && sub.getTabCount() > 0) {
                addTabPaths(sub, path, paths);
            } else {
                paths.add(path.toArray(new String[path.size()]));
            }
        }
    }

    /** Prints the tree of controllers to <code>out</code>. */
    public synchronized void dumpHierarchy(KDebug out, String indent) {
        String in = (indent == null) ? "" : indent;
        out.println(in + getClass().getName() + " " + viewName + (viewPanel != null ? " (panel)" : ""));
        for (Iterator it = children.iterator(); it.hasNext();) {
            ((AbstractViewController) it.next()).dumpHierarchy(out, in + "  ");
        }
    }

    // ----------------------------------------------------------------- destroy

    public void destroy() {
        List copy;
        synchronized (this) {
            // Children are copied and cleared under the lock, then destroyed outside it, so a
            // child that calls removeChild here finds nothing to remove.
            copy = new ArrayList(children);
            children.clear();
        }
        for (Iterator it = copy.iterator(); it.hasNext();) {
            ((AbstractViewController) it.next()).destroy();
        }
        viewPanel = null;
        try {
            localDestroy();
        } finally {
            deleteObservers();
        }
    }
}
