/*
 * Controls the node-level view of a multishelf node: it builds a panel that combines a scrollable
 * shelf view, a tabbed view and a vital-statistics pane, reports which shelf is selected, and
 * creates a ShelfViewController for a requested shelf. The constructor registers the controller as
 * an observer of the node delegate, of its NC chassis and of its connection notifier. Failures are
 * reported through InvalidViewException or throwInvalidViewException with codes 1 and 2.
 */
package sellatix.cms.ui;

import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.event.MultishelfEventPanelController;
import sellatix.cms.ui.ms.MultishelfTabbedView;
import sellatix.cms.ui.ms.MultishelfViewPanel;
import sellatix.cms.ui.ms.NodeVitalStatsPane;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;

import javax.swing.JPanel;

/**
 * Controls the view for the multishelf version of a node.
 */
public class MultishelfViewController extends EleViewController {
	public MultishelfViewController(IViewController parent, INodeModel nm, IUiToolkit toolkit) {
		// db is a static field, so it is already set when it is passed to the superclass, even
		// though it is declared at the end of the class.
		super(parent, new ViewName(nm.getNodeId()), toolkit, db, (NodeModelDelegate) nm.getDelegate(), true);
		db.fine("<init> " + getViewName());
		nmd.addObserver(this);
		nmd.getNcChassis().addObserver(this);
		cn = nmd.getConnectionNotifier();
		cn.addObserver(this);
	}

	/**
	 * Returns the ViewName of the currently selected shelf, or null if
	 * no shelf is selected.
	 *
	 * @param destView the destination ViewName
	 */
	protected ViewName localGetSelectedView(ViewName destView) {
		IChassisModel selectedShelf = ((MultishelfViewPanel)sv).getSelectedShelf();
		db.fine("localGetSelectedView destView is "+destView+" (selected shelf is "+selectedShelf+")");
		if (selectedShelf != null) {
			// The name lists the node first and then the shelf, so node 7 with shelf 2 selected
			// gives {7, 2}.
			ViewName vn = new ViewName(new int[] {nmd.getNodeId(), selectedShelf.getShelfId()});
			db.fine("\t\tReturning "+vn);
			return vn;
		} else
			return null;
	}

	protected JPanel createPanel(ViewName destView) throws AbstractInvalidViewException
	{
		db.fine("createPanel destView is "+destView);
	    try {
		    // A new shelf panel is built on every call, while the tabbed view is created only once
		    // and reused on later calls.
		    sv = new MultishelfViewPanel(this, nmd, uiToolkit);

		    if (stv==null) {
			    stv = new MultishelfTabbedView(nmd, new MultishelfEventPanelController(this), uiToolkit);
			    stv.setPreferredSize(TabbedView.TABBED_VIEW_DIM);
		    }
		    nvsp = new NodeVitalStatsPane(nmd);

			JPanel mySvPanel = new JPanel();
			svcl =  new DefaultViewControllerLayout(mySvPanel, "node");
		    svcl.setComponents(new UScrollPane(sv), stv, nvsp);

			return mySvPanel;
	    } catch (Exception e) {
			db.warning("createPanel failed: " + e);
			db.printStackTrace(e);
			localFlushViewPanel(null);
			throw new InvalidViewException(e.getMessage(), 1);
	    }
	}

	public AbstractViewController createChildContainerVC(ViewName destView)
			throws AbstractInvalidViewException {
		int sellatixShelfId = destView.getShelfId();
		db.fine("Creating SVC for shelf #"+sellatixShelfId);
		IChassisModel shelfModel;

		// A node that is not initialised yet is reported with code 1; a shelf id with no chassis
		// model, or one outside the lookup range, is reported with code 2.
		if (!nmd.isInited())
			throwInvalidViewException("Node is not ready yet: "+destView, 1);

		try
		{
			shelfModel = nmd.getChassisModelsInstance().getChassisByShelfId(sellatixShelfId);
			if (shelfModel == null) {
				throwInvalidViewException("Cannot find ChassisModel for: "+destView+" shelf "+sellatixShelfId, 2);
				return null;
			}
			return new ShelfViewController(this, shelfModel, uiToolkit, true);
		}
		catch (IndexOutOfBoundsException e)
		{
			throwInvalidViewException("Invalid shelfId for: "+destView, 2);
			return null;
		}
	}

	/**
	 * Gets the name for this node
	 *
	 * @return name for this node.
	 * @see NodeModelDelegate#getName
	 */
	protected String getName() {
		// falls back to the stored name if nmd.getName fails
		String name = this.name;
		try { name = nmd.getName(); }
		catch (Exception e) {
			db.println("Caught exception in getName()");
			// The stack trace is printed only when db.on() is true.
			if (db.on()) db.printStackTrace(e);
		}
		return name;
	}

	private static final SDebug db = new SDebug("MSVC");
}
