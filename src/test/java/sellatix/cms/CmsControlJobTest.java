package sellatix.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import sellatix.cms.idl.CMS.General;
import sellatix.cms.idl.CMS.GeneralHelper;
import sellatix.cms.idl.CMS.sNetElement;
import sellatix.cms.idl.CMS.xLoginError;
import sellatix.cms.model.NeStandInProcess;
import sellatix.util.orb.OngORB;

/**
 * The control servant (ctc.corba.url): a client with its IOR logs in through it, as CtcApplication
 * hands the user and password on to the login and tells the servant the outcome; a refused login
 * is an xLoginError, and after a good one the servant lists the node.
 */
public class CmsControlJobTest {
    @BeforeClass
    public static void startNe() throws Exception {
        NeStandInProcess.shared();
    }

    @After
    public void dropLoginNode() {
        dropCmsHost();
    }

    /** As CtcApplication drops the login node after a failed attempt and at logout. */
    private static void dropCmsHost() {
        NeStandInProcess.logout();
    }

    /** One login attempt of CtcApplication's loop, driven by the servant. */
    private static void loginAttempt(CmsControlImpl control) {
        // The servant is told the outcome either way; null means the login succeeded.
        Exception failure = null;
        try {
            NeStandInProcess.login(NeStandInProcess.HOST, control.getUserName(), control.getPassword());
        } catch (Exception e) {
            failure = e;
            // Dropped before the servant hears of the failure, the same order the application's
            // loop uses.
            dropCmsHost();
        }
        control.loginCompleted(failure, null);
    }

    @Test(timeout = 60000)
    public void clientLogsInThroughTheServantAndGetsTheNodeList() throws Exception {
        CmsControlImpl control = new CmsControlImpl(null);
        General client = GeneralHelper.narrow(OngORB.instance().string_to_object(control.getIor()));
        // A single thread, so the two client calls run one after the other.
        ExecutorService pool = Executors.newSingleThreadExecutor();
        try {
            // The client's call runs on the pool because it waits for the outcome that
            // loginAttempt reports below.
            Future<?> refused = pool.submit((Callable<Void>) () -> {
                client.login(NeStandInProcess.USER, "wrong");
                return null;
            });
            loginAttempt(control);
            try {
                refused.get();
                fail("a wrong password was accepted");
            } catch (java.util.concurrent.ExecutionException e) {
                // The future wraps the remote call's exception; its cause must be the IDL login
                // error itself.
                assertEquals(xLoginError.class, e.getCause().getClass());
            }
            Future<?> good = pool.submit((Callable<Void>) () -> {
                client.login(NeStandInProcess.USER, NeStandInProcess.PASSWORD);
                return null;
            });
            loginAttempt(control);
            good.get();
            sNetElement[] elements = client.elements();
            assertEquals(1, elements.length);
            // The node by its name or its address, as an earlier login in this JVM named it.
            assertEquals(java.net.InetAddress.getByName(NeStandInProcess.HOST), java.net.InetAddress.getByName(elements[0].host));
        } finally {
            // shutdownNow interrupts a client call that is still waiting after a failed assertion.
            pool.shutdownNow();
        }
    }
}
