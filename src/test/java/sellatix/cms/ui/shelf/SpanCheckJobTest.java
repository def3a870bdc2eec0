package sellatix.cms.ui.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.Test;

import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.NeStandInProcess;
import sellatix.cms.ui.UiToolkit;
import sellatix.cms.ui.ans.FloatNumberField;

/**
 * Span Check: the expected span loss field (0 to 80 dB, held in tenths of a dB, as the pane makes
 * it) takes back a value that it gave in tenths, and the pane over the stand-in after a login.
 */
public class SpanCheckJobTest {

    @Test
    public void spanLossFieldTakesBackItsOwnValue() {
        FloatNumberField field = new FloatNumberField(32, 0, 800);
        field.setText("50");
        int tenths = field.getIntValue();
        assertEquals(500, tenths);
        field.setValue(tenths);
        assertEquals("50.0", field.getText());
        assertEquals(500, field.getIntValue());
    }

    /**
     * Maintenance > DWDM > WDM Span Check with changes not applied: the user leaves the tab, closes
     * the "Apply changes?" question and so stays; the table still tells the pane of its changes, so
     * a Reset leaves nothing to apply.
     */
    @Test(timeout = 120000)
    public void pageKeptByCancelStillFollowsItsTable() throws Exception {
        NeStandInProcess.shared();
        try {
            IChassisModel chassis = TimingJobTest.shelfBehindTheCheck(NeStandInProcess.HOST);
            SpanCheckPane[] pane = new SpanCheckPane[1];
            SwingUtilities.invokeAndWait(() -> {
                pane[0] = new SpanCheckPane("WDM Span Check", new ShelfTabbedView(chassis, null, UiToolkit.instance()));
                try {
                    pane[0].enteringPage();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                pane[0].setDirty();
            });
            boolean[] stayed = {false};
            SwingUtilities.invokeLater(() -> {
                try {
                    pane[0].leavingPage();
                } catch (Exception e) {
                    stayed[0] = true;
                }
            });
            assertTrue(TimingJobTest.closesADialog());
            boolean[] dirty = new boolean[1];
            SwingUtilities.invokeAndWait(() -> {
                pane[0].getTableModel().refreshFromModel();
                dirty[0] = pane[0].isProvPaneDirty();
            });
            assertTrue(stayed[0]);
            assertFalse(dirty[0]);
        } finally {
            TimingJobTest.application().set(null, null);
            NeStandInProcess.logout();
        }
    }
}
