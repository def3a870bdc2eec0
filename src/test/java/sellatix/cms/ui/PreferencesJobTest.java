/*
 * Drives the preferences property sheet on the event thread without showing the dialog, then
 * checks the results outside it. The first test edits one General-tab spinner, validates the sheet
 * with both tabs, applies and stores it, then reads the preferences file directly to see the new
 * value. The other two tests change a stored value after a pane is built, reload the pane and
 * expect its editor not to be dirty. Each test restores the original preference in a finally
 * block; only the first also stores the file again. All tests share one element process and log
 * out after each test.
 */
package sellatix.cms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import sellatix.cms.model.NeStandInProcess;
import sellatix.util.Preferences;
import sellatix.util.gui.AbstractPropertySheet;
import sellatix.util.gui.ChoicePropertyEditor;
import sellatix.util.gui.FilePropertyEditor;
import sellatix.util.gui.SpinPropertyEditor;

/**
 * Edit > Preferences: a value typed on the General tab passes the sheet's validation of every tab
 * (the untouched Firewall tab included) and OK keeps it in the preferences file a new start reads.
 */
public class PreferencesJobTest {
    /**
     * One element process is shared by every test in the class.
     */
    @BeforeClass
    public static void startNe() throws Exception {
        NeStandInProcess.shared();
    }

    /**
     * Each test logs in on its own, so the login is dropped after each one.
     */
    @After
    public void dropLoginNode() {
        NeStandInProcess.logout();
    }

    /**
     * Walks the component tree depth-first and adds every component of the given type, so list
     * order follows child order.
     */
    private static void collect(Component c, Class<?> type, List<Component> found) {
        if (type.isInstance(c))
            found.add(c);
        if (c instanceof Container)
            for (Component k : ((Container) c).getComponents())
                collect(k, type, found);
    }

    @Test(timeout = 60000)
    public void changedNodeHistorySizeIsKeptAfterOk() throws Exception {
        NeStandInProcess.login(NeStandInProcess.HOST, NeStandInProcess.USER, NeStandInProcess.PASSWORD);
        // An empty default means the key was absent, which the finally block relies on when
        // restoring it.
        String before = Preferences.instance().getProperty("ctc", "nodehistory.max", "");
        // The new value always differs from the stored one: "500" gives "600", and anything else,
        // including "", gives "500".
        String changed = "500".equals(before) ? "600" : "500";
        boolean[] valid = new boolean[1];
        SwingUtilities.invokeAndWait(() -> {
            // As PreferencesDialog builds it (its General and Firewall tabs), without showing it modally.
            JDialog dialog = new JDialog((Frame) null, "Preferences", true);
            AbstractPropertySheet sheet = new AbstractPropertySheet(dialog, true);
            sheet.addPane(new PrefsGeneralPropertyPane("General", sheet, Preferences.instance()));
            sheet.addPane(new PrefsFirewallPropertyPane("Firewall", sheet, Preferences.instance()));
            dialog.getContentPane().add(sheet);
            dialog.pack();
            List<Component> spins = new ArrayList<>();
            // The selected pane is General, the first one added; its spin editors are collected in
            // tree order.
            collect(sheet.getSelectedPane(), SpinPropertyEditor.class, spins);
            List<Component> fields = new ArrayList<>();
            // The first text field inside the second spin editor is the one edited, so this
            // depends on the order of the pane's editors.
            collect(spins.get(1), JTextField.class, fields);
            ((JTextField) fields.get(0)).setText(changed);
            // Validation covers every tab; only when it passes are the values applied and the file
            // written, otherwise the assertion below fails.
            valid[0] = sheet.onValidate();
            if (valid[0]) {
                sheet.onApply();
                // as the JRE tab's store does on OK
                Preferences.storeAllPreferences();
            }
            dialog.dispose();
        });
        try {
            assertTrue(valid[0]);
            Properties file = new Properties();
            // The file is read directly rather than through Preferences, and it stores the key
            // with its "ctc." prefix.
            try (InputStream in = new FileInputStream(Preferences.getDefaultCtcPrefsFileName())) {
                file.load(in);
            }
            assertEquals(changed, file.getProperty("ctc.nodehistory.max"));
        } finally {
            // A key that was absent is removed rather than set to an empty string, so it stays
            // absent afterwards.
            if (before.isEmpty())
                Preferences.instance().removeProperty("ctc", "nodehistory.max");
            else
                Preferences.instance().setProperty("ctc", "nodehistory.max", before);
            // The file is stored again so it no longer holds the test's value.
            Preferences.storeAllPreferences();
        }
    }

    /** Edit > Preferences > Firewall: loading another stored IIOP listener port choice is no user edit. */
    @Test(timeout = 60000)
    public void reloadingAnotherListenerPortChoiceLeavesTheFirewallTabClean() throws Exception {
        NeStandInProcess.login(NeStandInProcess.HOST, NeStandInProcess.USER, NeStandInProcess.PASSWORD);
        String before = Preferences.instance().getProperty("ong.orb", "iioplistenerport", "");
        boolean[] dirty = new boolean[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                Preferences.instance().setProperty("ong.orb", "iioplistenerport", "0");
                JDialog dialog = new JDialog((Frame) null, "Preferences", true);
                AbstractPropertySheet sheet = new AbstractPropertySheet(dialog, true);
                PrefsFirewallPropertyPane pane = new PrefsFirewallPropertyPane("Firewall", sheet, Preferences.instance());
                sheet.addPane(pane);
                Preferences.instance().setProperty("ong.orb", "iioplistenerport", "683");
                pane.load();
                List<Component> choices = new ArrayList<>();
                collect(pane, ChoicePropertyEditor.class, choices);
                // The first choice editor found is the one whose dirty flag must stay false after
                // the reload.
                dirty[0] = ((ChoicePropertyEditor) choices.get(0)).isDirty();
                dialog.dispose();
            });
            assertFalse(dirty[0]);
        } finally {
            // Only the in-memory value is restored here; nothing writes the file again.
            if (before.isEmpty())
                Preferences.instance().removeProperty("ong.orb", "iioplistenerport");
            else
                Preferences.instance().setProperty("ong.orb", "iioplistenerport", before);
        }
    }

    /** Edit > Preferences > General: loading another stored include file over the one shown is no user edit. */
    @Test(timeout = 60000)
    public void reloadingAnotherIncludeFileLeavesTheGeneralTabClean() throws Exception {
        NeStandInProcess.login(NeStandInProcess.HOST, NeStandInProcess.USER, NeStandInProcess.PASSWORD);
        String before = Preferences.instance().getProperty("ctc", "include", "");
        boolean[] dirty = new boolean[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                // As in the firewall test, the value is set before the pane exists and replaced by
                // "second.ini" before reloading.
                Preferences.instance().setProperty("ctc", "include", "first.ini");
                JDialog dialog = new JDialog((Frame) null, "Preferences", true);
                AbstractPropertySheet sheet = new AbstractPropertySheet(dialog, true);
                PrefsGeneralPropertyPane pane = new PrefsGeneralPropertyPane("General", sheet, Preferences.instance());
                sheet.addPane(pane);
                Preferences.instance().setProperty("ctc", "include", "second.ini");
                pane.load();
                List<Component> files = new ArrayList<>();
                collect(pane, FilePropertyEditor.class, files);
                dirty[0] = ((FilePropertyEditor) files.get(0)).isDirty();
                dialog.dispose();
            });
            assertFalse(dirty[0]);
        } finally {
            if (before.isEmpty())
                Preferences.instance().removeProperty("ctc", "include");
            else
                Preferences.instance().setProperty("ctc", "include", before);
        }
    }
}
