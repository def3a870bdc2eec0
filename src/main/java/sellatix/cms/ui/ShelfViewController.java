/*
 * Controls the view of one shelf (chassis) in a node. It observes the chassis, the node model
 * delegate, its connection notifier and the security model. createPanel builds the shelf layout,
 * tabbed view and vital stats pane, but only while the node is initialised and connected. The
 * selected card is mapped to a child view name, and each valid slot gets a CardViewController.
 * localDispose removes and destroys the layout, and localDestroy detaches the chassis and
 * security-model observers. View names are node id plus shelf id, with the card position added for
 * children.
 */
package sellatix.cms.ui;

import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.EntityTableModel;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.ISecurityModel;
import sellatix.cms.model.SlotModel;
import sellatix.cms.ui.event.ShelfEventPanelController;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardPanel;
import sellatix.cms.ui.shelf.ShelfTabbedView;
import sellatix.cms.ui.shelf.ShelfViewPanel;
import sellatix.cms.ui.shelf.ShelfVitalStatsPane;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;

import java.util.List;

import javax.swing.JPanel;

public class ShelfViewController extends EleViewController
{
    public ShelfViewController(
        IViewController parent,
        IChassisModel chassis,
        IUiToolkit toolkit,
        boolean isMultishelf)
    {
        // The shelf id is 0 for a single-shelf node, so node 7 without multishelf gets the view
        // name {7, 0}.
        super(
            parent,
            new ViewName(
                new int[] { chassis.getNodeModel().getNodeId(), isMultishelf ? chassis.getShelfId(isMultishelf) : 0 }),
            toolkit,
            db,
            chassis.getNodeModelDelegate(),
            isMultishelf,
            chassis);

        db.fine("<init> " + getViewName());
        chassis.addObserver(this);
        nmd.addObserver(this);
        cn = nmd.getConnectionNotifier();
        cn.addObserver(this);
        nmd.getSecurityModel().addObserver(this);
    }

    /**
     * Returns null when no card is selected or the card's equipment type has no view. Otherwise it
     * returns {node, shelf, card position}, so a card at position 4 on shelf 2 of node 7 yields
     * {7, 2, 4}.
     */
    protected ViewName localGetSelectedView(ViewName parent)
    {
        CardPanel scp = ssl.getSelectedCard();

        db.fine(
            "localGetSelectedView destView is "
                + parent
                + " (selected card is "
                + scp
                + ")");

        if (scp != null)
        {
            IEntityModel child = scp.getEntityModel();

            int childEqType = (child != null) ? child.getEqType() : 0;

            // Equipment types that have no card view of their own
            if (child == null
                || childEqType == 2
                || childEqType == 48
                || childEqType == 3
                || childEqType == 43)
            {
                return null;
            }

            ViewName sView =
                new ViewName(
                    new int[] {
                        nmd.getNodeId(),
                        viewName.getShelfId(),
                        child.getPositionInParent()});

            db.fine("\t\tReturning " + sView);
            return sView;
        }
        return null;
    }

    protected void localDispose()
    {
        db.fine(getViewName() + " localDispose");

        // The layout is detached from the shelf panel before releaseShelfLayout destroys it.
        if (sv != null)
        {
            sv.remove(ssl);
        }
        releaseShelfLayout();

        super.localDispose();
    }

    protected void localDestroy()
    {
        try
        {
            // The null checks and the catch let super.localDestroy run even when observer removal
            // fails.
            if (chassis != null)
            {
                chassis.deleteObserver(this);
            }
            if (nmd != null)
            {
                ISecurityModel sm = nmd.getSecurityModel();
                if (sm != null)
                {
                    sm.deleteObserver(this);
                }
            }

        }
        catch (Exception e)
        {
            db.printStackTrace(e);
        }
        super.localDestroy();
    }

    protected JPanel createPanel(ViewName viewName)
        throws AbstractInvalidViewException
    {
        db.fine("createPanel destView is " + viewName);

        try
        {
            // Stores the layout in ssl. A node that is not initialised or is disconnected throws
            // here, and the catch turns that into an invalid-view exception with code 1.
            getShelfLayout();
            sv = new ShelfViewPanel(this);
            // The tabbed view is created once and reused when the panel is rebuilt.
            if (stv == null)
            {
                stv =
                    new ShelfTabbedView(
                        chassis,
                        new ShelfEventPanelController(this),
                        uiToolkit);
                stv.setPreferredSize(TabbedView.TABBED_VIEW_DIM);
            }

            nvsp = new ShelfVitalStatsPane(chassis);

            sv.add(ssl);
            JPanel vp = new JPanel();

            this.svcl = new DefaultViewControllerLayout(vp, "shelf");

            svcl.setComponents(new UScrollPane(sv), stv, nvsp);
            return vp;
        }
        catch (Exception e)
        {
            db.fine("createPanel failed: " + e);
            db.printStackTrace(e);

            // Clears any partly built panel before reporting the failure.
            localFlushViewPanel(null);
            throwInvalidViewException(e.getMessage(), 1);
        }
        return null;
    }

    /**
     * Obtains the layout from the chassis platform on first use and caches it in ssl until
     * releaseShelfLayout. It throws whenever the node is not initialised or not connected, even if
     * a cached layout exists.
     */
    private AbstractShelfLayout getShelfLayout() throws Exception
    {
        if (nmd.isInited() && nmd.getConnectionState())
        {
            if (ssl == null)
            {
                ssl =
                    chassis.getPlatform().getShelfLayout(
                        chassis,
                        this);
            }
        }
        else
        {
            db.println(
                "NMD.isInited( ) -> "
                    + nmd.isInited()
                    + "\n\tNMD.getConnectionState( ) -> "
                    + nmd.getConnectionState());
            throw new Exception("Node is disconnected");
        }

        return ssl;
    }

    private void releaseShelfLayout()
    {
        if (ssl != null)
        {
            db.fine(getViewName() + " releaseShelfLayout");

            // The controller layout is disposed together with the shelf layout because it wraps
            // the panel that shows it.
            if (svcl != null)
            {
                svcl.dispose();
            }

            // The finally block clears ssl even if destroy throws, so the next getShelfLayout
            // builds a fresh layout while the exception still propagates.
            try
            {
                ssl.destroy();
            }
            finally
            {
                ssl = null;
            }
        }
    }

    /**
     * Slot ids are 1-based positions among the first backplane's children, so slot 3 reads index
     * 2. An out-of-range slot throws code 3, and a null entry throws code 1. Otherwise a
     * CardViewController is created for this node, shelf and slot.
     */
    public AbstractViewController createChildContainerVC(ViewName childView)
        throws AbstractInvalidViewException
    {

        int slot = childView.getSlotId();

        db.fine("Creating CVC for slot " + slot);

        if (!nmd.isInited())
        {
            throwInvalidViewException(
                "Node is not ready yet: " + childView,
                1);
        }

        List l =
            ((EntityModel) ((EntityModel) chassis)
                .getChildrenOfType(eClass.BACKPLANE).get(0))
                .getChildren();

        try
        {
            if ((EntityModel) l.get(slot - 1) == null)
            {
                throwInvalidViewException(
                    "Cannot find NodeModel for: " + childView,
                    1);
            }

            return new CardViewController(
                this,
                chassis,
                uiToolkit,
                this.viewName.getNodeId(),
                this.viewName.getShelfId(),
                slot,
                isMultishelf);
        }
        catch (IndexOutOfBoundsException ibe)
        {
            throwInvalidViewException(
                "Invalid slot for: " + childView,
                3);
        }
        return null;
    }

    /**
     * Slot 0 names the shelf itself and is accepted. Any other slot passes only if the entity
     * table maps it to a SlotModel whose slot policy reports a card view. A missing table, a
     * failed lookup or any other model ends in an invalid-view exception with code 3.
     */
    protected void checkForInvalidView(ViewName childView)
        throws AbstractInvalidViewException
    {
        int slot = childView.getSlotId();

        if (slot == 0)
            return;

        EntityTableModel etm = nmd.getEntityTableModel();

        if (etm != null)
        {
            IEntityModel model = null;

            try
            {
                model = (EntityModel) etm.getEntityModelBySlot(chassis, slot);
                if (model != null
                    && model instanceof SlotModel
                    && nmd.getSlotPolicy().slotHasCardView((SlotModel) model))
                {
                    return;
                }
            }
            catch (AbstractCmsNoSuchEntityException ce)
            {
                if (db.on())
                {
                    db.printStackTrace(ce);
                }
            }
        }

        throwInvalidViewException(
            childView + " does not exist.",
            3);
    }

    /**
     * The cached shelf layout. It is null before getShelfLayout and after releaseShelfLayout.
     */
    private AbstractShelfLayout ssl = null;

    private static final SDebug db = new SDebug("SVC");

    /**
     * A multishelf title combines the node name and shelf id, for example "Node Shelf 2", while a
     * single shelf uses the node name alone. If the lookup throws, the inherited name is kept.
     */
    protected String getName()
    {
        String title = name;
        try
        {
            if (isMultishelf)
            {
                title =
                    nmd.getName() + " Shelf " + chassis.getShelfId(isMultishelf);
            }
            else
            {
                title = nmd.getName();
            }
        }
        catch (Exception e)
        {
            db.println("Caught exception in getName");
            if (db.on())
            {
                db.printStackTrace(e);
            }
        }
        return title;
    }
}
