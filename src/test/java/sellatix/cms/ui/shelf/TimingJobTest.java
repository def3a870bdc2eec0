package sellatix.cms.ui.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.Properties;

import javax.swing.SwingUtilities;

import org.junit.Test;

import com.cisco.ctc.CtcApplication;
import com.cisco.ctc455.ui.shelf.SdhSppTimingBitsPane;

import sellatix.cms.idl.Synchronization.eTimingMode;
import sellatix.cms.idl.Synchronization.sSyncConfig;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.NeStandInProcess;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SynchronizationModel;
import sellatix.cms.ui.UiToolkit;
import sellatix.util.orb.OngORB;
import sun.reflect.ReflectionFactory;

/** The node's Provisioning > Timing tab, after a login to the stand-in. */
public class TimingJobTest {
    /**
     * An SDH node with an active TCC2P and a standby TCC: BITS Facilities offers the 64K facility
     * for BITS In, refuses it with an error, and goes back to E1 for In and Out.
     */
    @Test(timeout = 120000)
    public void sdhBitsInRefusedSixtyFourKGoesBackToE1() throws Exception {
        NeStandInProcess sdh = secondNode("stubs/ne/ne15454SDH.properties", "attr.entity.28673.extraInfo=SWTYPE=1");
        try {
            IChassisModel chassis = shelfBehindTheCheck(NeStandInProcess.HOST2);
            SdhSppTimingBitsPane[] pane = new SdhSppTimingBitsPane[1];
            SwingUtilities.invokeAndWait(() -> {
                pane[0] = new SdhSppTimingBitsPane("BITS Facilities",
                        new ShelfTabbedView(chassis, null, UiToolkit.instance()), chassis.getSyncModel());
                try {
                    pane[0].enteringPage();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            assertEquals(3, pane[0].facilityIn.getItemCount());
            SwingUtilities.invokeLater(() -> pane[0].facilityIn.setSelectedIndex(2));
            assertTrue(closesADialog());
            int[] shown = new int[2];
            SwingUtilities.invokeAndWait(() -> {
                shown[0] = pane[0].facilityIn.getSelectedIndex();
                shown[1] = pane[0].facilityOut.getSelectedIndex();
            });
            assertEquals(0, shown[0]);
            assertEquals(0, shown[1]);
        } finally {
            application().set(null, null);
            NeStandInProcess.dropSecondAndLogout(sdh);
        }
    }

    /**
     * A SONET node whose reversion time is 0: the user declines the confirmation that Apply on the
     * General timing pane asks, and the pane still shows the timing mode that the node takes later.
     */
    @Test(timeout = 120000)
    public void sonetGeneralTimingShowsTheNodeAfterADeclinedApply() throws Exception {
        NeStandInProcess sonet = secondNode(NeStandInProcess.SETTINGS, "attr.sync.reversionTime=0");
        try {
            IChassisModel chassis = shelfBehindTheCheck(NeStandInProcess.HOST2);
            SynchronizationModel sync = chassis.getSyncModel();
            SonetSppTimingPane[] pane = new SonetSppTimingPane[1];
            SwingUtilities.invokeAndWait(() -> {
                pane[0] = new SonetSppTimingPane("General", new ShelfTabbedView(chassis, null, UiToolkit.instance()),
                        sync, chassis.getElementModels());
                try {
                    pane[0].enteringPage();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            SwingUtilities.invokeLater(() -> {
                try {
                    pane[0].applyChangesToModel();
                } catch (Exception declined) {
                }
            });
            assertTrue(closesADialog());
            sSyncConfig config = sync.getConfig();
            config.timingMode = eTimingMode.LINE_TIME;
            sync.setConfig(config);
            int[] mode = new int[1];
            SwingUtilities.invokeAndWait(() -> {
                try {
                    pane[0].enteringPage();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                mode[0] = ((Attribute) pane[0].modeCB.getSelectedItem()).getIntValue();
            });
            assertEquals(eTimingMode._LINE_TIME, mode[0]);
        } finally {
            application().set(null, null);
            NeStandInProcess.dropSecondAndLogout(sonet);
        }
    }

    /** A SONET node with SSM generation 1 that interprets RES as aboveTNC: the General pane shows the ST3 row. */
    @Test(timeout = 120000)
    public void sonetGeneralTimingShowsAGenerationOneTncResAsSt3() throws Exception {
        NeStandInProcess sonet = secondNode(NeStandInProcess.SETTINGS, "attr.sync.interpretResAs=aboveTNC");
        try {
            IChassisModel chassis = shelfBehindTheCheck(NeStandInProcess.HOST2);
            Object[] shown = new Object[1];
            SwingUtilities.invokeAndWait(() -> {
                SonetSppTimingPane pane = new SonetSppTimingPane("General",
                        new ShelfTabbedView(chassis, null, UiToolkit.instance()), chassis.getSyncModel(), chassis.getElementModels());
                try {
                    pane.enteringPage();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                shown[0] = pane.resAsCB.getSelectedItem();
            });
            assertEquals("ST3 < RES < ST2", shown[0]);
        } finally {
            application().set(null, null);
            NeStandInProcess.dropSecondAndLogout(sonet);
        }
    }

    static Field application() throws NoSuchFieldException {
        Field application = CtcApplication.class.getDeclaredField("instance");
        application.setAccessible(true);
        return application;
    }

    /** Starts the second node, unlinked, from its settings with one setting more. */
    private static NeStandInProcess secondNode(String settings, String setting) throws Exception {
        OngORB.init(new String[0], new Properties());
        return NeStandInProcess.start(settings, NeStandInProcess.HOST2,
                NeStandInProcess.NEIGHBOUR + "=", NeStandInProcess.NEIGHBOUR2 + "=", setting);
    }

    /**
     * Sets the application object that the program's start sets before the licence check, which the
     * panes ask for the main window (there is none): its constructor's other steps are not run. Then
     * logs in to the host and gives its shelf.
     */
    static IChassisModel shelfBehindTheCheck(String host) throws Exception {
        application().set(null, ReflectionFactory.getReflectionFactory()
                .newConstructorForSerialization(CtcApplication.class, Object.class.getDeclaredConstructor()).newInstance());
        NodeModel node = (NodeModel) NeStandInProcess.login(host, NeStandInProcess.USER, NeStandInProcess.PASSWORD)
                .getNodeModel();
        return ((EntityModel) ((NodeModelDelegate) node.getDelegate()).getEntityTable().getEntityModelBySlot(1)).getChassis();
    }

    /** Waits up to 5 s for a dialog to show and closes it as its window's close box does; false if none showed. */
    static boolean closesADialog() throws Exception {
        boolean[] closed = {false};
        for (int i = 0; i < 50 && !closed[0]; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof Dialog && w.isShowing()) {
                        w.dispose();
                        closed[0] = true;
                    }
            });
        }
        return closed[0];
    }
}
