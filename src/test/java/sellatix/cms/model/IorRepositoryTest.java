package sellatix.cms.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import sellatix.cms.PlatformFactoryManager;
import sellatix.cms.idl.Node.Root;
import sellatix.cms.idl.Node.RootHelper;
import sellatix.cms.idl.Security.NotAuthenticated;
import sellatix.cms.idl.Security.eAuthStatus;
import sellatix.cms.idl.Security.eSecurityLevel;
import sellatix.cms.idl.Security.sAuthOutput;
import sellatix.launcher.CtcHttpRetriever;
import sellatix.util.SDebug;
import sellatix.util.orb.OngORB;

/**
 * The program's IorRepository fetches the node's Root reference from the running network element
 * (the stand-in) and narrows it and the node's top-level objects, and the program's SecurityModel
 * logs in to the element.
 */
public class IorRepositoryTest {
    private static NeStandInProcess ne;
    private static NodeModelDelegate node;

    @BeforeClass
    public static void connect() throws Exception {
        ne = NeStandInProcess.start();
        OngORB.init(new String[0], new Properties());
        // The node model is made here, not by enabling the node, which would also initialise it.
        System.setProperty("ctc.node.enabled", "false");
        try {
            INodeModel proxy = new NodeModel(NeStandInProcess.HOST, 1, NeStandInProcess.USER, NeStandInProcess.PASSWORD);
            node = PlatformFactoryManager.getPlatformFactory(NeStandInProcess.HOST,
                    CtcHttpRetriever.getNeType(NeStandInProcess.HOST))
                    .getPlatformNodeModel(proxy, new SDebug("IorRepositoryTest"), NeStandInProcess.HOST, 1);
        } finally {
            System.clearProperty("ctc.node.enabled");
        }
    }

    @AfterClass
    public static void disconnect() throws InterruptedException {
        if (ne != null)
            ne.stop();
    }

    @Test(timeout = 30000)
    public void rootReferenceIsFetchedAndTopLevelObjectsNarrowed() throws Exception {
        IorRepository iors = node.getIorRepository();
        Root root = iors.getNodeRootRef();
        assertTrue(root._is_a(RootHelper.id()));
        iors.init();
        assertEquals(NeStandInProcess.HOST, iors.getNodeRef().name());
        assertNotNull(iors.getEntityTableRef());
        assertNotNull(iors.getEventRef());
    }

    @Test(timeout = 30000)
    public void loginWithGoodPassword() throws Exception {
        sAuthOutput out = SecurityModel.getInstance(node).authenticate(NeStandInProcess.USER, NeStandInProcess.PASSWORD);
        assertEquals(eAuthStatus._AUTH_AUTH, out.status.value());
        assertEquals(eSecurityLevel._SUPERUSER, out.secLevel.value());
    }

    @Test(timeout = 30000, expected = NotAuthenticated.class)
    public void loginWithWrongPasswordIsRefused() throws Exception {
        SecurityModel.getInstance(node).authenticate(NeStandInProcess.USER, NeStandInProcess.PASSWORD + "x");
    }
}
