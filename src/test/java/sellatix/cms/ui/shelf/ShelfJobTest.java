package sellatix.cms.ui.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.cisco.ctc.CtcApplication;

import sellatix.cms.idl.Epos.sSpanningTreeInfo;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NeStandInProcess;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SlotModel;
import sellatix.cms.model.event.AuditStore;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.MainTabbedView;
import sellatix.cms.ui.UiToolkit;
import sellatix.cms.ui.event.AuditPanel;
import sellatix.util.gui.row.ColumnRenderer;
import sun.reflect.ReflectionFactory;

/**
 * The shelf view's data after a login to the network element (the stand-in with its shipped
 * settings): the per-slot manufacturing names the card painters read, the inventory rows, and the
 * card view's ports.
 */
public class ShelfJobTest {
    @BeforeClass
    public static void startNe() throws Exception {
        NeStandInProcess.shared();
    }

    @After
    public void dropLoginNode() {
        NeStandInProcess.logout();
    }

    private static NodeModelDelegate login(String user, String password) throws Exception {
        NodeModel node = (NodeModel) NeStandInProcess.login(NeStandInProcess.HOST, user, password).getNodeModel();
        return (NodeModelDelegate) node.getDelegate();
    }

    @Test(timeout = 60000)
    public void shelfGivesEachSlotsCardNameAndTheInventoryRows() throws Exception {
        NodeModelDelegate node = login(NeStandInProcess.USER, NeStandInProcess.PASSWORD);
        int shelf = node.getEntityTable().getEntityModelBySlot(NeStandInProcess.TCC_SLOT).getShelfId();
        List<?> names = node.getMfgData(shelf);
        assertEquals(17, names.size());
        assertEquals("OC3 IR 4 1310", names.get(0));
        assertEquals("TCC2", names.get(NeStandInProcess.TCC_SLOT - 1));
        assertEquals("OC48 IR 1310", names.get(16));
        for (int slot = 1; slot <= 17; slot++) {
            boolean empty = node.getEntityTable().getEntityModelBySlot(slot).getChildren().isEmpty();
            assertEquals("slot " + slot, empty, "".equals(names.get(slot - 1)));
        }

        // A row for the backplane and one for each card, with its manufacturing name and states.
        ShelfInventoryDataSource inventory = new ShelfInventoryDataSource(node);
        inventory.refreshFromModel(-1);
        List<String> rows = new ArrayList<>();
        for (Object o : inventory.getAllObjects()) {
            ShelfInventoryRowObject row = (ShelfInventoryRowObject) o;
            rows.add(row.location + " " + row.mfgData.name + " " + row.getAdminStateString() + " "
                    + row.getServiceStateString());
        }
        assertTrue(rows.toString(), rows.get(0).contains("BACKPLANE-454"));
        for (int slot = 1; slot <= 17; slot++)
            if (!"".equals(names.get(slot - 1)))
                assertTrue(rows.toString(), rows.contains(slot + " " + names.get(slot - 1) + " IS IS-NR"));
    }

    /** The empty protect slot 3 offers the DS3I card with the other DS cards, after their N types. */
    @Test(timeout = 60000)
    public void theProtectSlotOffersTheDs3iCard() throws Exception {
        SlotModel slot = (SlotModel) login(NeStandInProcess.USER, NeStandInProcess.PASSWORD).getEntityTable()
                .getEntityModelBySlot(3);
        assertTrue(slot.getListOfValidModules().contains(eEqType.DS3I_LINE_CARD));
    }

    /** A user below superuser sees the node's address unless the element suppresses it. */
    @Test(timeout = 60000)
    public void retrieveUserIsToldWhetherTheAddressIsShown() throws Exception {
        NodeModelDelegate node = login("guest", "guest#1");
        assertTrue(node.allowIpDisplayed(true));
    }

    /**
     * A node whose initialisation fails (here the element cannot give its shelf's position) ends
     * the login with the failure instead of leaving it waiting.
     */
    @Test(timeout = 60000)
    public void failedInitialisationEndsTheLogin() throws Exception {
        NeStandInProcess ne = NeStandInProcess.start(NeStandInProcess.SETTINGS, NeStandInProcess.HOST2,
                "attr.entity.1.rackPosition=none");
        try {
            NeStandInProcess.login(NeStandInProcess.HOST2, NeStandInProcess.USER, NeStandInProcess.PASSWORD);
            fail("the login ended without the failure");
        } catch (org.omg.CORBA.UNKNOWN e) {
            // the element's failure
        } finally {
            ne.stop();
        }
    }

    /** The OC3 card's view (the program's card view factory): its Provisioning > Line table lists the card's ports. */
    @Test(timeout = 60000)
    public void cardViewListsTheCardsPorts() throws Exception {
        NodeModelDelegate node = login(NeStandInProcess.USER, NeStandInProcess.PASSWORD);
        ModuleModel oc3 = (ModuleModel) node.getEntityTable().getEntityModelBySlot(1).getChildren().get(0);
        Field application = CtcApplication.class.getDeclaredField("instance");
        application.setAccessible(true);
        // The application object that the program's start sets before the licence check, which the
        // panes ask for the main window (there is none): its constructor's other steps are not run.
        application.set(null, ReflectionFactory.getReflectionFactory()
                .newConstructorForSerialization(CtcApplication.class, Object.class.getDeclaredConstructor()).newInstance());
        try {
            MainTabbedView view = node.getPlatform().getCardTabbedViewFactory().getCardView(oc3, null, UiToolkit.instance());
            JTable[] lines = new JTable[1];
            SwingUtilities.invokeAndWait(() -> {
                view.setSelectedIndex(view.indexOfTab("Provisioning"));
                try {
                    view.setShowing(true);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                lines[0] = firstTable(view.getSelectedComponent());
            });
            for (int i = 0; i < 50 && lines[0].getRowCount() != 4; i++)
                Thread.sleep(100);
            assertEquals(4, lines[0].getRowCount());
            for (int row = 0; row < 4; row++)
                assertEquals(String.valueOf(row + 1), String.valueOf(lines[0].getValueAt(row, 0)));
            SwingUtilities.invokeAndWait(view::destroy);
        } finally {
            application.set(null, null);
        }
    }

    /** Maintenance > Audit's table (the program's audit panel on its audit store): it shows the level and hides only P/F. */
    @Test(timeout = 60000)
    public void auditTableShowsTheLevelAndHidesPassFail() throws Exception {
        List<Object> headers = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            JTable table = new AuditPanel(new AuditStore("Audit")).getTable();
            for (int col = 0; col < table.getColumnCount(); col++)
                headers.add(table.getColumnModel().getColumn(col).getHeaderValue());
        });
        assertTrue(headers.toString(), headers.contains("Lvl"));
        assertFalse(headers.toString(), headers.contains("P/F"));
    }

    /** Provisioning > Protection: a protect card's name over 32 characters, shortened for the group's name. */
    @Test(timeout = 60000)
    public void aLongProtectCardNameIsShortenedToItsSlot() {
        assertEquals("s 3 (DS3XM-12 Transmux Line Card)",
                new EntityCellRenderer().getTruncatedString("slot  3 (DS3XM-12 Transmux Line Card)"));
    }

    /** Maintenance > Spanning Tree sorted by root cost with a row that has no info: that row sorts first. */
    @Test(timeout = 60000)
    public void spanningTreeRowWithoutInfoSortsFirst() throws Exception {
        ReflectionFactory rf = ReflectionFactory.getReflectionFactory();
        MaintSpTreeRowObject noInfo = (MaintSpTreeRowObject) rf.newConstructorForSerialization(
                MaintSpTreeRowObject.class, Object.class.getDeclaredConstructor()).newInstance();
        MaintSpTreeRowObject withInfo = (MaintSpTreeRowObject) rf.newConstructorForSerialization(
                MaintSpTreeRowObject.class, Object.class.getDeclaredConstructor()).newInstance();
        withInfo.info = new sSpanningTreeInfo();
        withInfo.info.rootCost = 4;
        ColumnRenderer cost = MaintSpTreeColumnRenderer.createColumnRenderer(MaintSpTreeColumnRenderer.ROOT_COST);
        assertTrue(cost.compareColumn(noInfo, withInfo, 0) < 0);
        assertTrue(cost.compareColumn(withInfo, noInfo, 0) > 0);
    }

    /**
     * The 15310MA shelf (its card factory): the CTX card's graphic, disposed as a rebuilt or closed
     * shelf view disposes it, leaves no observer on its pluggable port slots.
     */
    @Test(timeout = 120000)
    public void aDisposedCtxCardLeavesItsPortSlotsUnobserved() throws Exception {
        NeStandInProcess ma = NeStandInProcess.start("stubs/ne/ne15310MA.properties", NeStandInProcess.HOST2);
        try {
            NodeModel node = (NodeModel) NeStandInProcess.login(NeStandInProcess.HOST2, NeStandInProcess.USER,
                    NeStandInProcess.PASSWORD).getNodeModel();
            EntityModel slot = (EntityModel) ((NodeModelDelegate) node.getDelegate()).getEntityTable().getEntityModelBySlot(3);
            List<?> ppms = ((EntityModel) slot.getChildren().get(0)).getDescendantsOfEqType(eEqType._PPM_SLOT);
            assertFalse(ppms.isEmpty());
            List<Integer> before = new ArrayList<>();
            for (Object ppm : ppms)
                before.add(((EntityModel) ppm).countObservers());
            List<Integer> after = new ArrayList<>();
            SwingUtilities.invokeAndWait(() -> {
                CardGraphic card = com.cisco.ctc310ma.ui.shelf.CardFactory.createCard(slot, null);
                assertTrue(String.valueOf(card), card instanceof com.cisco.ctc310ma.ui.shelf.CTXMACard);
                card.dispose();
                for (Object ppm : ppms)
                    after.add(((EntityModel) ppm).countObservers());
            });
            assertEquals(before, after);
        } finally {
            NeStandInProcess.logout();
            ma.stop();
        }
    }

    private static JTable firstTable(Component c) {
        if (c instanceof JTable)
            return (JTable) c;
        if (c instanceof Container)
            for (Component k : ((Container) c).getComponents()) {
                JTable t = firstTable(k);
                if (t != null)
                    return t;
            }
        return null;
    }
}
