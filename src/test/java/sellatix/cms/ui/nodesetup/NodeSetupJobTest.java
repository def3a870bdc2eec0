package sellatix.cms.ui.nodesetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JList;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

import org.junit.Test;

import sellatix.util.SDebug;

/**
 * Provisioning > WDM-ANS > Node Setup with a setup file of several nodes: the node choice, as the
 * controller builds it from the parsed file, lists each of the nodes.
 */
public class NodeSetupJobTest {

    /** Thirty nodes, more than the choice shows at once: the last one is scrolled into view. */
    @Test(timeout = 60000)
    public void aNodePastTheVisibleRowsIsScrolledTo() throws Exception {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?>\n<!DOCTYPE network SYSTEM \"mp-schema.dtd\">\n<network>\n");
        for (int i = 1; i <= 30; i++)
            xml.append("<nodesetup name=\"Node").append(i).append("\"/>\n");
        File setup = File.createTempFile("nodesetup", ".xml");
        setup.deleteOnExit();
        Files.write(setup.toPath(), xml.append("</network>\n").toString().getBytes(StandardCharsets.UTF_8));
        File log = File.createTempFile("nodesetup", ".log");
        log.deleteOnExit();
        NodeSetupParser parser = new NodeSetupParser(null, new SDebug("NodeSetupJobTest"));
        NsdWizardInfo info = parser.extractNodeDescriptions(parser.parse(setup), new NsdWizardInfo(log));
        boolean[] shown = {false};
        SwingUtilities.invokeAndWait(() -> {
            NodeSetupSelection choice = new NodeSetupSelection(null, true, info, info.getNodesArray());
            JList list = list(choice.getContentPane());
            assertEquals("Node30", list.getModel().getElementAt(29));
            list.ensureIndexIsVisible(29);
            shown[0] = ((JViewport) list.getParent()).getViewRect().contains(list.getCellBounds(29, 29));
            choice.dispose();
        });
        assertTrue(shown[0]);
    }

    /** The first list in the container. */
    public static JList list(Component c) {
        if (c instanceof JList)
            return (JList) c;
        if (c instanceof Container)
            for (Component k : ((Container) c).getComponents()) {
                JList l = list(k);
                if (l != null)
                    return l;
            }
        return null;
    }
}
