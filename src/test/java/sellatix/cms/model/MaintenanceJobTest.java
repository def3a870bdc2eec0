package sellatix.cms.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import sellatix.cms.ui.NodeVersionInfo;
import sellatix.cms.ui.SoftMaintDataSource;
import sellatix.cms.ui.ether.EtherStatsTableModel;
import sellatix.cms.ui.shelf.SmpEtherStatsPane;
import sellatix.util.gui.TransmitReceive;

/**
 * The node maintenance jobs behind the licence check, after a login to the element (the
 * stand-in): a database backup and its restore as the Database pane runs them, the software
 * versions of the Software pane's row, which a revert changes, and the Ether Bridge's trunk utilization and circuit end ports.
 */
public class MaintenanceJobTest {
    /** Transfer and reboot operations of the node model: backup, restore, activate, revert. */
    private static final int BACKUP = 1, RESTORE = 2, ACTIVATE = 4, REVERT = 5;
    /** Job status of a completed job. */
    private static final int COMPLETE = 4;

    @BeforeClass
    public static void startNe() throws Exception {
        NeStandInProcess.shared();
    }

    @After
    public void dropLoginNode() {
        NeStandInProcess.logout();
    }

    private static INodeModel login() throws Exception {
        return NeStandInProcess.login(NeStandInProcess.HOST, NeStandInProcess.USER, NeStandInProcess.PASSWORD)
                .getNodeModel();
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++)
            Thread.sleep(100);
        if (!done.getAsBoolean())
            throw new AssertionError("no " + what);
    }

    @Test(timeout = 60000)
    public void restoreOfABackupGivesTheElementItsValueBack() throws Exception {
        INodeModel node = login();
        File file = File.createTempFile("ne-backup", ".db");
        file.deleteOnExit();
        node.setProperty("maint.test", "before");
        try {
            assertEquals(COMPLETE, node.createDataTransferJob(file.getPath(), BACKUP, null).executeJob().value());
            assertEquals(true, DatabaseHeader.fileWithHeader(file.getPath()));
            node.setProperty("maint.test", "after");
            assertEquals(COMPLETE, node.createDataTransferJob(file.getPath(), RESTORE, null).executeJob().value());
            assertEquals("before", node.getProperty("maint.test"));
        } finally {
            node.removeProperty("maint.test");
        }
    }

    @Test(timeout = 60000)
    public void failedRestoreOfAHeaderOfAnotherVersionKeepsTheUsersFile() throws Exception {
        INodeModel node = login();
        File file = File.createTempFile("ne-backup", ".db");
        file.deleteOnExit();
        Files.write(file.toPath(), "OTBU02000000".getBytes("ISO-8859-1"));
        assertTrue(node.createDataTransferJob(file.getPath(), RESTORE, null).executeJob().value() != COMPLETE);
        assertTrue(file.exists());
    }

    @Test(timeout = 60000)
    public void softwareRowShowsTheVersionsThatARevertSwaps() throws Exception {
        INodeModel node = login();
        SoftMaintDataSource rows = SoftMaintDataSource.instance();
        rows.addNode(node);
        NodeVersionInfo row = rows.getNodeVerInfo(node);
        waitFor("versions", () -> row.getWorkingVersion().startsWith("05.00"));
        String working = row.getWorkingVersion(), protect = row.getProtectVersion();
        assertEquals("04.10-003A-12.08", protect);

        assertEquals(COMPLETE, node.createDataRebootJob(REVERT, null).executeJob().value());
        waitFor("reverted versions", () -> row.getWorkingVersion().equals(protect) && row.getProtectVersion().equals(working));
        // Undone: the newer version in the protect bank is activated again.
        waitFor("activation allowed", () -> node.getSwUpgradeModel().isOperationAllowed(ACTIVATE));
        assertEquals(COMPLETE, node.createDataRebootJob(ACTIVATE, null).executeJob().value());
        waitFor("activated versions", () -> row.getWorkingVersion().equals(working));
        rows.deleteNode(row);
    }

    /** A 15600 with an SSXC card refuses a revert only to a version below 5.0.0, not to one of 10.00. */
    @Test(timeout = 60000)
    public void revertToAVersionAboveFiveIsNotRefusedForTheSsxcCard() throws Exception {
        NeStandInProcess second = NeStandInProcess.start("stubs/ne/ne15600.properties", NeStandInProcess.HOST2,
                "attr.entity.24577.name=15600-SSXC", "attr.software.protectVersion=10.00-001A-01.01");
        try {
            INodeModel node = NeStandInProcess.login(NeStandInProcess.HOST2, NeStandInProcess.USER,
                    NeStandInProcess.PASSWORD).getNodeModel();
            SoftMaintDataSource rows = SoftMaintDataSource.instance();
            rows.addNode(node);
            NodeVersionInfo row = rows.getNodeVerInfo(node);
            waitFor("versions", () -> "10.00-001A-01.01".equals(row.getProtectVersion()));
            // as the Software pane's Revert button asks
            assertTrue(node.getSwUpgradeModel().getSpecialRevertDisallowedReason(row.getProtectVersion())
                    != SwUpgradeModel.SSXC_PRESENT);
            rows.deleteNode(row);
        } finally {
            NeStandInProcess.dropSecondAndLogout(second);
        }
    }

    @Test(timeout = 60000)
    public void trunkUtilizationShowsTheBridgeTrunksOfTheLatestIntervals() throws Exception {
        NodeModelDelegate node = (NodeModelDelegate) ((NodeModel) login()).getDelegate();
        IChassisModel chassis = ((EntityModel) node.getEntityTable().getEntityModelBySlot(1)).getChassis();
        SmpEtherStatsPane pane = new SmpEtherStatsPane("Trunk Utilization", null, chassis);
        pane.enteringPage();
        EtherStatsTableModel rows = (EtherStatsTableModel) pane.getTable().getModel();
        rows.refresh(((EtherBridgeModel) chassis.getEtherBridgeModel()).getEtherPmModel().getEtherPmStatsSeries()[0]);
        assertEquals(2, rows.getRowCount());
        int sts1 = "STS-1".equals(rows.getValueAt(0, 1)) ? 0 : 1;
        assertEquals("STS-1", rows.getValueAt(sts1, 1));
        // The E100T-12's trunk (an STS-1) sends what its ports receive: 14 of 51.84 Mb/s.
        assertEquals(27.0, ((TransmitReceive) rows.getValueAt(sts1, EtherStatsTableModel.FIXED_COLUMNS)).getTransmit(), 0.01);
        // The interval labeled "PREV" ended within the last 15 minutes, not in 1970.
        assertTrue(rows.getLastIntervalTimeStamp(),
                rows.getLastIntervalTimeStamp().contains(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
    }

    /** A circuit with an end on each Ethernet card: the bridge fills in the port info of both ends, their trunks (port 32). */
    @Test(timeout = 60000)
    public void circuitEndPortsGivesThePortInfoOfBothEnds() throws Exception {
        // circuit 1 (from the E100T-12 in slot 12) with a second cross-connect, from the E1000-2 in slot 13
        NeStandInProcess second = NeStandInProcess.start(NeStandInProcess.SETTINGS, NeStandInProcess.HOST2,
                "attr.circuit.1.1=E1000-OC48-STS1,SIZE_STS_1,13/1/4,17/1/7");
        try {
            EtherBridgeModel bridge = (EtherBridgeModel) NeStandInProcess.login(NeStandInProcess.HOST2,
                    NeStandInProcess.USER, NeStandInProcess.PASSWORD).getNodeModel().getEtherBridgeModel();
            BridgePortInfo end1 = new BridgePortInfo(), end2 = new BridgePortInfo();
            assertTrue(bridge.getCircuitEndPorts(new CircuitId(1, 1), end1, end2));
            assertEquals(32, end1.getPortId());
            assertEquals(32, end2.getPortId());
        } finally {
            NeStandInProcess.dropSecondAndLogout(second);
        }
    }

    /** Once the node's EMS access is made secure, a revert no longer posts the user's credentials over plain http. */
    @Test(timeout = 60000)
    public void revertOnANodeWithSecureEmsAccessIsNotSentOverPlainHttp() throws Exception {
        INodeModel node = login();
        SecurityModel security = (SecurityModel) node.getSecurityModel();
        security.setAccessState(AccessMechanism.EMS_ACCESS, AccessState.SECURE);
        try {
            // the stand-in serves plain http only, so the revert does not reach it
            assertTrue(node.createDataRebootJob(REVERT, null).executeJob().value() != COMPLETE);
        } finally {
            security.setAccessState(AccessMechanism.EMS_ACCESS, AccessState.NONSECURE);
        }
    }
}
