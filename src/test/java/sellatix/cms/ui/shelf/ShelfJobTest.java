package sellatix.cms.ui.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NeStandInProcess;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.util.orb.OngORB;

/**
 * The shelf view's data after a login to the network element (the stand-in with its shipped
 * settings): the per-slot manufacturing names the card painters read, the inventory rows, and the
 * card view's ports.
 */
public class ShelfJobTest {
    @BeforeClass
    public static void startNe() throws Exception {
        NeStandInProcess.shared();
        OngORB.init(new String[0], new Properties());
    }

    @After
    public void dropLoginNode() {
        INodeModel host = NetworkModel.instance().getCmsHostModel();
        if (host instanceof NodeModel)
            ((NodeModel) host).setEnabled(false);
        NetworkModel.instance().destroyCmsHost();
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
        assertEquals("", names.get(1));
        assertEquals("TCC2", names.get(NeStandInProcess.TCC_SLOT - 1));
        assertEquals("OC48 IR 1310", names.get(16));

        ShelfInventoryDataSource inventory = new ShelfInventoryDataSource(node);
        inventory.refreshFromModel(-1);
        List<String> rows = new ArrayList<>();
        for (Object o : inventory.getAllObjects()) {
            ShelfInventoryRowObject row = (ShelfInventoryRowObject) o;
            rows.add(row.location + " " + row.mfgData.name + " " + row.getAdminStateString() + " "
                    + row.getServiceStateString());
        }
        assertEquals(7, rows.size());
        assertTrue(rows.toString(), rows.get(0).contains("BACKPLANE-454"));
        assertTrue(rows.toString(), rows.contains("1 OC3 IR 4 1310 IS IS-NR"));
        assertTrue(rows.toString(), rows.contains("10 XC IS IS-NR"));
    }

    /** A user below superuser sees the node's address unless the element suppresses it. */
    @Test(timeout = 60000)
    public void retrieveUserIsToldWhetherTheAddressIsShown() throws Exception {
        NodeModelDelegate node = login("guest", "guest#1");
        assertTrue(node.allowIpDisplayed(true));
    }

    @Test(timeout = 60000)
    public void cardHoldsItsPortsAsChildren() throws Exception {
        NodeModelDelegate node = login(NeStandInProcess.USER, NeStandInProcess.PASSWORD);
        IEntityModel oc3 = (IEntityModel) node.getEntityTable().getEntityModelBySlot(1).getChildren().get(0);
        List<?> ports = oc3.getChildren();
        assertEquals(4, ports.size());
        for (int i = 0; i < ports.size(); i++)
            assertEquals(i + 1, ((IEntityModel) ports.get(i)).getPositionInParent());
    }
}
