package sellatix.cms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.cisco.ctc.CtcApplication;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Ds123Media.eLineCoding;
import sellatix.cms.idl.Ds123Media.sConfig;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NeStandInProcess;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.aic.AicEnvAlarmTableModel;
import sellatix.cms.ui.ds1.Ds1LineMaintenancePane;
import sellatix.cms.ui.sonet.SonetLinePmThresholdsTableModel;
import sellatix.util.orb.OngORB;
import sun.reflect.ReflectionFactory;

/**
 * The card views of each card family, after a login to a network element (the stand-in with its
 * shipped settings ne-cards.properties): the program's card view factory builds the view, whose
 * Provisioning tab builds its panes and lists the card's ports; a port's configuration applied is
 * kept by the element.
 */
public class CardViewJobTest {
    private static NeStandInProcess ne;

    @BeforeClass
    public static void startNe() throws Exception {
        OngORB.init(new String[0], new Properties());
        ne = NeStandInProcess.start("stubs/ne/ne-cards.properties", NeStandInProcess.HOST2);
        // The application object that the program's start sets before the licence check, which the
        // panes ask for the main window (there is none): its constructor's other steps are not run.
        application().set(null, ReflectionFactory.getReflectionFactory()
                .newConstructorForSerialization(CtcApplication.class, Object.class.getDeclaredConstructor()).newInstance());
    }

    @AfterClass
    public static void stopNe() throws Exception {
        application().set(null, null);
        ne.stop();
    }

    private static Field application() throws Exception {
        Field f = CtcApplication.class.getDeclaredField("instance");
        f.setAccessible(true);
        return f;
    }

    @After
    public void dropLoginNode() {
        NeStandInProcess.logout();
    }

    /**
     * The rows of the first table of a card view's Provisioning tab, once it has them; an error
     * dialog of the panes fails the test.
     */
    private static int provisioningRows(NodeModelDelegate node, int slot, int rows) throws Exception {
        ModuleModel card = (ModuleModel) node.getEntityTable().getEntityModelBySlot(slot).getChildren().get(0);
        MainTabbedView view = node.getPlatform().getCardTabbedViewFactory().getCardView(card, null, UiToolkit.instance());
        SwingUtilities.invokeLater(() -> {
            view.setSelectedIndex(view.indexOfTab("Provisioning"));
            view.showAndCatchException();
        });
        int[] listed = {-1};
        for (int i = 0; i < 50 && listed[0] != rows; i++) {
            Thread.sleep(100);
            edt(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof Dialog && w.isShowing()) {
                        w.dispose();
                        throw new AssertionError("slot " + slot + ": error dialog " + texts(w));
                    }
                JTable table = firstTable(view.getSelectedComponent());
                listed[0] = table == null ? -1 : table.getRowCount();
            });
        }
        SwingUtilities.invokeAndWait(view::destroy);
        return listed[0];
    }

    /**
     * Cells from..to-1 of the first row of the first table of a card view's tab as shown
     * ("|"-separated), once they are the expected ones or after 5 s (its Refresh button clicked
     * first, if it has one); an error dialog of the panes fails the test.
     */
    private static String shownRow(NodeModelDelegate node, int slot, String tab, int from, int to, String expected) throws Exception {
        return shownRow(node, slot, tab, "Refresh", from, to, expected);
    }

    /** As above, with the named button of the tab (e.g. Baseline) clicked first instead of Refresh. */
    private static String shownRow(NodeModelDelegate node, int slot, String tab, String click, int from, int to, String expected) throws Exception {
        ModuleModel card = (ModuleModel) node.getEntityTable().getEntityModelBySlot(slot).getChildren().get(0);
        MainTabbedView view = node.getPlatform().getCardTabbedViewFactory().getCardView(card, null, UiToolkit.instance());
        SwingUtilities.invokeLater(() -> {
            view.setSelectedIndex(view.indexOfTab(tab));
            view.showAndCatchException();
        });
        String[] shown = {null};
        for (int i = 0; i < 50 && !expected.equals(shown[0]); i++) {
            Thread.sleep(100);
            edt(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof Dialog && w.isShowing()) {
                        w.dispose();
                        throw new AssertionError("slot " + slot + ": error dialog " + texts(w));
                    }
                javax.swing.AbstractButton refresh = button(view.getSelectedComponent(), click);
                if (refresh != null && shown[0] == null)
                    refresh.doClick();
                JTable table = firstTable(view.getSelectedComponent());
                shown[0] = "";
                for (int c = from; table != null && table.getRowCount() > 0 && c < to; c++) {
                    Component r = table.prepareRenderer(table.getCellRenderer(0, c), 0, c);
                    shown[0] += (c > from ? "|" : "") + (r instanceof JLabel ? ((JLabel) r).getText() : "");
                }
            });
        }
        SwingUtilities.invokeAndWait(view::destroy);
        return shown[0];
    }

    private static javax.swing.AbstractButton button(Component c, String text) {
        if (c instanceof javax.swing.AbstractButton && text.equals(((javax.swing.AbstractButton) c).getText()))
            return (javax.swing.AbstractButton) c;
        if (c instanceof Container)
            for (Component k : ((Container) c).getComponents()) {
                javax.swing.AbstractButton b = button(k, text);
                if (b != null)
                    return b;
            }
        return null;
    }

    /** Runs on the event thread, failing with what failed there. */
    private static void edt(Runnable r) throws Exception {
        try {
            SwingUtilities.invokeAndWait(r);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new AssertionError(e.getCause().getMessage(), e.getCause());
        }
    }

    private static String texts(Component c) {
        String s = c instanceof JLabel ? ((JLabel) c).getText() + " " : "";
        if (c instanceof Container)
            for (Component k : ((Container) c).getComponents())
                s += texts(k);
        return s;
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

    private static NodeModelDelegate login() throws Exception {
        NodeModel login = (NodeModel) NeStandInProcess.login(NeStandInProcess.HOST2, NeStandInProcess.USER,
                NeStandInProcess.PASSWORD).getNodeModel();
        return (NodeModelDelegate) login.getDelegate();
    }

    /** The line of port 1 of the DS1 card (slot 2). */
    private static Ds123LineModel ds1Line(NodeModelDelegate node) throws Exception {
        IEntityModel card = (IEntityModel) node.getEntityTable().getEntityModelBySlot(2).getChildren().get(0);
        return (Ds123LineModel) ((PortModel) card.getChildren().get(0)).getInterfaceModel();
    }

    @Test(timeout = 60000)
    public void aPortsConfigurationAppliedIsKept() throws Exception {
        Ds123LineModel line = ds1Line(login());
        sConfig config = line.getConfig();
        assertEquals(eLineCoding._B8ZS, config.lineCoding.value());
        config.lineCoding = eLineCoding.AMI;
        line.setConfig(config);
        dropLoginNode();
        assertEquals(eLineCoding._AMI, ds1Line(login()).getConfig().lineCoding.value());
    }

    /**
     * Provisioning > SONET Thresholds of the OC3 card (slot 1), without opening Defaults first:
     * an ES-L of 25 is applied and kept, a CV-L of 99999999 is refused with EID-2182.
     */
    @Test(timeout = 60000)
    public void aThresholdEditIsValidatedAppliedAndKept() throws Exception {
        NodeModelDelegate node = login();
        ModuleModel card = (ModuleModel) node.getEntityTable().getEntityModelBySlot(1).getChildren().get(0);
        TdmLineModel[] lines = {(TdmLineModel) ((PortModel) card.getChildren().get(0)).getInterfaceModel()};
        SonetLinePmThresholdsTableModel table = new SonetLinePmThresholdsTableModel(node, lines, eIntervalType.INTERVAL_15_MIN, true, card);
        assertEquals(20, table.getValueAt(0, 2));
        table.setValueAt("25", 0, 2);
        assertTrue(table.isRowDirty(0));
        lines[0].setLinePmThresholds(eIntervalType.INTERVAL_15_MIN, true, table.getThresholdsVal(0));
        SwingUtilities.invokeLater(() -> table.setValueAt("99999999", 0, 1));
        String shown = null;
        for (int i = 0; i < 50 && shown == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows())
                if (w instanceof Dialog && w.isShowing()) {
                    shown = texts(w);
                    w.dispose();
                }
        }
        assertTrue(shown, shown != null && shown.contains("EID-2182"));
        dropLoginNode();
        card = (ModuleModel) login().getEntityTable().getEntityModelBySlot(1).getChildren().get(0);
        TdmLineModel line = (TdmLineModel) ((PortModel) card.getChildren().get(0)).getInterfaceModel();
        assertEquals(25, line.getLinePmThresholds(eIntervalType.INTERVAL_15_MIN, true).es);
    }

    @Test(timeout = 60000)
    public void aPortsNameAndAdminStateAreShownBack() throws Exception {
        NodeModelDelegate node = login();
        Ds123LineModel line = ds1Line(node);
        line.setAlias("PortOne");
        line.setAdminState(eAdminState.ADMIN_OOS_MT);
        // Port, Port Name, Admin State, Service State: the service state as the element changed it
        assertEquals("1|PortOne|OOS,MT|OOS-MA,MT", shownRow(node, 2, "Provisioning", 0, 4, "1|PortOne|OOS,MT|OOS-MA,MT"));
        // an OC3 line fetched again with its new state still shows its SF and SD BER and admin SSM
        ModuleModel oc3 = (ModuleModel) node.getEntityTable().getEntityModelBySlot(1).getChildren().get(0);
        ((TdmLineModel) ((PortModel) oc3.getChildren().get(0)).getInterfaceModel()).setAdminState(eAdminState.ADMIN_OOS_MT);
        assertEquals("OOS,MT|OOS-MA,MT|1E-4|1E-7|||STU", shownRow(node, 1, "Provisioning", 2, 9, "OOS,MT|OOS-MA,MT|1E-4|1E-7|||STU"));
        dropLoginNode();
        assertEquals("PortOne|OOS,MT", shownRow(login(), 2, "Provisioning", 1, 3, "PortOne|OOS,MT"));
    }

    @Test(timeout = 60000)
    public void theDs1PerformanceShowsItsCounts() throws Exception {
        // DS1 CV-L of port 1 in the 15-minute registers Curr, Prev, Prev-1, Prev-2 (ne-cards.properties)
        assertEquals("25|4|0|11", shownRow(login(), 2, "Performance", 0, 4, "25|4|0|11"));
    }

    /**
     * Performance > Optics PM of the OPT-PRE (slot 12), its Baseline taken: the current minimum
     * optical power of port 1 (-18.2 dBm, ne-cards.properties) is its whole baseline, so it shows 0.
     */
    @Test(timeout = 60000)
    public void anOpticsBaselineSubtractsTheWholeReading() throws Exception {
        assertEquals("0", shownRow(login(), 12, "Performance", "Baseline", 0, 1, "0"));
    }

    /**
     * Maintenance > Loopback of the DS1 card: port 1 (already OOS,MT) put in Facility (Line)
     * loopback and port 2 taken out of service in the same apply: the confirmation warns of both.
     */
    @Test(timeout = 60000)
    public void aLineLoopbackAndAnOosChangeAreBothConfirmed() throws Exception {
        NodeModelDelegate node = login();
        ds1Line(node).setAdminState(eAdminState.ADMIN_OOS_MT);
        ModuleModel card = (ModuleModel) node.getEntityTable().getEntityModelBySlot(2).getChildren().get(0);
        MainTabbedView view = node.getPlatform().getCardTabbedViewFactory().getCardView(card, null, UiToolkit.instance());
        Ds123LineModel[] lines = new Ds123LineModel[2];
        for (int i = 0; i < lines.length; i++)
            lines[i] = (Ds123LineModel) ((PortModel) card.getChildren().get(i)).getInterfaceModel();
        Ds1LineMaintenancePane[] pane = {null};
        edt(() -> {
            pane[0] = new Ds1LineMaintenancePane("Loopback", view, lines);
            pane[0].getTable().getModel().setValueAt(new Attribute("Line", eLoopback._LINE_LOOPBACK), 0, 3);
            pane[0].getTable().getModel().setValueAt(AdminState.OOS_MT, 1, 1);
        });
        SwingUtilities.invokeLater(() -> {
            try {
                pane[0].applyChangesToModel();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        String shown = null;
        for (int i = 0; i < 50 && shown == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows())
                if (w instanceof Dialog && w.isShowing()) {
                    shown = texts(w);
                    w.dispose();
                }
        }
        SwingUtilities.invokeAndWait(view::destroy);
        assertTrue(shown, shown != null && shown.contains("timing loop")
                && (shown.contains("Some lines will go out of service.") || shown.contains("Some lines will be locked.")));
    }

    @Test(timeout = 120000)
    public void eachFamilysCardViewListsItsPorts() throws Exception {
        NodeModelDelegate node = login();
        assertTrue(node.isInited());
        // slot, rows: DS1 ports, G1000 ports, ML100T Ethernet ports (its card mode table), the
        // transponder's trunk (its termination modes), the muxponder's clients (in their pluggable
        // port modules), the AIC's alarm inputs, the optical line ports of OPT-PRE, 32MUX-O, AD-1C,
        // the OSCM's OC3 line
        int[][] cards = {{2, 14}, {3, 4}, {4, 12}, {5, 1}, {6, 8}, {9, 4}, {12, 1}, {13, 1}, {15, 1}, {16, 1}};
        StringBuilder expected = new StringBuilder();
        StringBuilder listed = new StringBuilder();
        for (int[] card : cards) {
            expected.append(card[0]).append(':').append(card[1]).append(' ');
            listed.append(card[0]).append(':').append(provisioningRows(node, card[0], card[1])).append(' ');
        }
        assertEquals("slot:ports", expected.toString(), listed.toString());
    }

    @Test(timeout = 120000)
    public void a15310CardViewListsThePortsOfItsSlots() throws Exception {
        // A 15310MA in place of the element with the card families (HOST is the shared element's).
        ne.stop();
        NeStandInProcess ma = NeStandInProcess.start("stubs/ne/ne15310MA.properties", NeStandInProcess.HOST2);
        try {
            NodeModelDelegate node = login();
            // slot, rows: the broadband ports of the DS1-28/DS3-EC1-3 and of the DS3-EC1-6, the
            // CTX2500's pluggable port modules
            assertEquals("1:3 6:6 3:3", "1:" + provisioningRows(node, 1, 3) + " 6:" + provisioningRows(node, 6, 6) + " 3:"
                    + provisioningRows(node, 3, 3));
        } finally {
            dropLoginNode();
            ma.stop();
            ne = NeStandInProcess.start("stubs/ne/ne-cards.properties", NeStandInProcess.HOST2);
        }
    }

    /** Security > Users, its User column hidden (header menu): a cell shows its own column's value. */
    @Test(timeout = 60000)
    public void theUsersTableWithAHiddenColumnShowsEachColumnsValue() throws Exception {
        NodeModel node = (NodeModel) NeStandInProcess.login(NeStandInProcess.HOST2, NeStandInProcess.USER,
                NeStandInProcess.PASSWORD).getNodeModel();
        SecurityUsersDataSource ds = new SecurityUsersDataSource(node);
        sellatix.util.gui.row.SortableRowTableModel tm = new sellatix.util.gui.row.SortableRowTableModel(ds,
                ds.getRenderers(), ds.getRowObjectClass());
        JTable[] table = {null};
        edt(() -> tm.initTable(table[0] = new sellatix.util.gui.UTable(tm)));
        ds.refreshFromModel(tm);
        String[] shown = {null, null};
        edt(() -> {
            table[0].removeColumn(table[0].getColumnModel().getColumn(0));
            int failedLogins = table[0].convertColumnIndexToView(4);
            shown[0] = String.valueOf(((SecurityUsersDataSource.UserInfo) tm.getValueAt(0, 0)).getValueAt(4));
            shown[1] = ((JLabel) table[0].prepareRenderer(table[0].getCellRenderer(0, failedLogins), 0, failedLogins)).getText();
        });
        assertEquals(shown[0], shown[1]);
    }

    /**
     * Provisioning > External Alarms of the AIC (slot 9): input 1 enabled, then applied once the
     * node's connection is gone: the apply fails and the input is still to be sent by the next one.
     */
    @Test(timeout = 60000)
    public void anAlarmInputWhoseApplyFailedIsStillToBeSent() throws Exception {
        NodeModelDelegate node = login();
        ModuleModel card = (ModuleModel) node.getEntityTable().getEntityModelBySlot(9).getChildren().get(0);
        EnvAlarmModel[] inputs = (EnvAlarmModel[]) card.getDescendantsOfType(eEqType.ENVIRONMENT_ALARM)
                .toArray(new EnvAlarmModel[0]);
        AicEnvAlarmTableModel table = new AicEnvAlarmTableModel(node, inputs);
        table.refreshFromModel();
        table.setValueAt(Boolean.TRUE, 0, AicEnvAlarmTableModel.ENABLED_INDEX);
        dropLoginNode();
        try {
            table.applyToModel();
            throw new AssertionError("applied without a connection");
        } catch (AbstractCmsIOException e) {
            assertTrue(table.isDirty());
        }
    }

    /** OSRI Off and Refresh on the amplifier's ALS tab that the element can't be told of: the error shows, the OSRI On pane stays. */
    @Test(timeout = 60000)
    public void anOsriStatusNotSetIsShownAndThePaneStays() throws Exception {
        NodeModelDelegate node = login();
        ModuleModel card = (ModuleModel) node.getEntityTable().getEntityModelBySlot(12).getChildren().get(0);
        MainTabbedView view = node.getPlatform().getCardTabbedViewFactory().getCardView(card, null, UiToolkit.instance());
        JTable[] onPane = new JTable[1];
        SwingUtilities.invokeLater(() -> {
            view.setSelectedIndex(view.indexOfTab("Maintenance"));
            view.showAndCatchException();
        });
        for (int i = 0; i < 50 && onPane[0] == null; i++) {
            Thread.sleep(100);
            edt(() -> onPane[0] = firstTable(view.getSelectedComponent()));
        }
        dropLoginNode();
        SwingUtilities.invokeLater(() -> {
            button(view.getSelectedComponent(), "Off").setSelected(true);
            button(view.getSelectedComponent(), "Refresh").doClick();
        });
        boolean[] shown = {false, true};
        for (int i = 0; i < 50 && !shown[0]; i++) {
            Thread.sleep(100);
            edt(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof Dialog && w.isShowing()) {
                        w.dispose();
                        shown[0] = true;
                    }
            });
        }
        edt(() -> {
            for (Component c = onPane[0]; c != view; c = c.getParent())
                shown[1] &= c.isVisible();
        });
        SwingUtilities.invokeAndWait(view::destroy);
        assertTrue(shown[0]);
        assertTrue(shown[1]);
    }
}
