package sellatix.cms.ui;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The licence check refuses: the program's main window (MainPanel), whose constructor registers
 * the installation with the licence manager, is not built. It needs a display (.ci/run gives the
 * tests one with xvfb-run).
 */
public class MainPanelLicenceTest {

    @Test
    public void theMainWindowIsRefusedByTheLicenceCheck() {
        try {
            // Only an IllegalStateException whose message starts with "Licence refused" passes;
            // any other exception fails the test.
            new MainPanel(null);
            fail("the main window was built without a licence");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Licence refused"));
        }
    }
}
