/*
 * Checks that the E1 card view of a second element process lists 14 lines with the expected line
 * column values. The test starts the process from its own properties file, sets CtcApplication's
 * static instance field through reflection, and logs in. It gets slot 2's card from the node's
 * entity table and builds its view with the platform's card view factory. It then polls the
 * Provisioning table on the event thread until it has 14 rows, compares one summary string, and in
 * the finally block clears the application field and drops the process.
 */
package sellatix.cms.ui.e1;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Field;
import java.util.Properties;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.cisco.ctc.CtcApplication;

import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NeStandInProcess;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.MainTabbedView;
import sellatix.cms.ui.UiToolkit;
import sellatix.util.orb.OngORB;
import sun.reflect.ReflectionFactory;

/** The E1-N-14 card view of a 15454SDH, after a login to the stand-in as a 15454SDH. */
public class E1CardViewJobTest {
    /** The card view opens; its Provisioning line table lists the 14 lines with their line columns. */
    @Test(timeout = 120000)
    public void e1CardViewListsItsLines() throws Exception {
        OngORB.init(new String[0], new Properties());
        // The element process runs on HOST2 with its own properties file rather than the shared
        // settings.
        NeStandInProcess ne = NeStandInProcess.start("stubs/ne/ne15454SDH.properties", NeStandInProcess.HOST2);
        // The application object that the program's start sets before the licence check, which the
        // panes ask for the main window (there is none), as CardViewJobTest sets it.
        Field application = CtcApplication.class.getDeclaredField("instance");
        application.setAccessible(true);
        // The serialization constructor builds a CtcApplication through Object's no-argument
        // constructor, so CtcApplication's own constructor body never runs.
        application.set(null, ReflectionFactory.getReflectionFactory()
                .newConstructorForSerialization(CtcApplication.class, Object.class.getDeclaredConstructor()).newInstance());
        try {
            NodeModelDelegate node = (NodeModelDelegate) ((NodeModel) NeStandInProcess.login(NeStandInProcess.HOST2,
                    NeStandInProcess.USER, NeStandInProcess.PASSWORD).getNodeModel()).getDelegate();
            // The first child of slot 2's entity is taken as the card.
            ModuleModel card = (ModuleModel) node.getEntityTable().getEntityModelBySlot(2).getChildren().get(0);
            // The view comes from the platform's card view factory, as the program builds it, with
            // null as the second argument.
            MainTabbedView view = node.getPlatform().getCardTabbedViewFactory().getCardView(card, null, UiToolkit.instance());
            String[] shown = {""};
            // Polls up to 50 times at 100 ms, about 5 s, until the summary starts with "14:"; each
            // pass reads the table on the event thread.
            for (int i = 0; i < 50 && !shown[0].startsWith("14:"); i++) {
                Thread.sleep(100);
                SwingUtilities.invokeAndWait(() -> {
                    // The first JTable found depth-first in the Provisioning tab is taken as the
                    // line table.
                    JTable table = firstTable(view.getComponentAt(view.indexOfTab("Provisioning")));
                    shown[0] = table.getRowCount() + ":";
                    // Row 0 is summarised from column 4 up to, but not including, the last column,
                    // for example "14: SF BER=1E-4 SD BER=1E-7 ...".
                    for (int c = 4; c < table.getColumnCount() - 1; c++)
                        shown[0] += " " + table.getColumnName(c) + "=" + table.getValueAt(0, c);
                });
            }
            // The view is destroyed on the event thread before the summary is compared.
            SwingUtilities.invokeAndWait(view::destroy);
            assertEquals("14: SF BER=1E-4 SD BER=1E-7 Clock Source=LOOP_TIMING Line Type=E1_CRC"
                    + " Detected Line Type=E1_CRC Line Coding=HDB3 Signal Mode=NO_SIGNALING", shown[0]);
        } finally {
            // The static application field is cleared so later tests do not see this instance.
            application.set(null, null);
            NeStandInProcess.dropSecondAndLogout(ne);
        }
    }

    /**
     * Searches depth-first and returns the first JTable found, or null when the tree has none.
     */
    private static JTable firstTable(Component c) {
        if (c instanceof JTable)
            return (JTable) c;
        if (c instanceof Container)
            for (Component k : ((Container) c).getComponents())
                if (firstTable(k) != null)
                    return firstTable(k);
        return null;
    }
}
