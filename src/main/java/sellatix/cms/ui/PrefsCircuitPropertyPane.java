/*
 * A preference pane for the active and standby span colours and for whether the detailed circuit
 * map is shown by default. The constructor builds the editors, notifies them of this pane and then
 * calls load. load fills a missing colour key with its default and writes it back to the
 * preferences. store saves the colours under "ctc.circuits" and the map flag under "ctc". The
 * reset button puts the default colours back into the editors and marks both editors dirty.
 */
package sellatix.cms.ui;

import sellatix.util.ColorUtil;
import sellatix.util.Preferences;
import sellatix.util.gui.AbstractPropertySheet;
import sellatix.util.gui.BooleanPropertyEditor;
import sellatix.util.gui.ColorPropertyEditor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** PropertyPane to set the preferences for how CTC displays circuits
 */

public class PrefsCircuitPropertyPane
   extends AbstractPrefsPropertyPane
   implements ActionListener {

   /**
    * Default colours used by the reset button and by load when no colour is stored yet.
    */
   private static Color ACTIVE = Color.green;
   private static Color STANDBY = new Color(128, 0, 192);

   // CTC String constants
   private static final String ACTIVE_SPAN = "Active:";
   private static final String STANDBY_SPAN = "Standby:";

   private static String PREFS_ACTIVE_SPAN  = "activespan";
   private static String PREFS_STANDBY_SPAN = "standbyspan";

   private ColorPropertyEditor actSpanEditor, stbySpanEditor;
   private JButton resetButton = new JButton("Reset to Defaults");
   private BooleanPropertyEditor useDetailedMapEdit;

   public PrefsCircuitPropertyPane(String title, AbstractPropertySheet sheet,
                                   Preferences prefs) {
      super(title, sheet, prefs);
      setLayout(new BorderLayout());
      setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
      add(makePanes(), BorderLayout.NORTH);
      // The editors are created inside makePanes, so this and load must follow the add call.
      notifyAllPropertyEditors(this);
      load();
   }

   private JPanel makePanes() {
      JPanel p = new JPanel(new BorderLayout());
      p.add(makeColorPane(), BorderLayout.NORTH);
      p.add(makeCircuitPrefsPane(), BorderLayout.SOUTH);
      return p;
   }

   private JPanel makeColorPane() {
      JPanel p = new JPanel(new BorderLayout());
      JPanel p1 = new JPanel();
      p1.setBorder(BorderFactory.createCompoundBorder(
                      BorderFactory.createTitledBorder("Span Colors"),
                      BorderFactory.createEmptyBorder(5,5,5,5)));
      p1.setLayout(new GridBagLayout());

      // These starting colours are replaced by load before the pane is used.
      actSpanEditor = new ColorPropertyEditor("", Color.red);
      stbySpanEditor = new ColorPropertyEditor("", Color.green);

      GridBagConstraints cc = new GridBagConstraints();
      GridBagConstraints cr = new GridBagConstraints();
      cc.gridwidth = 1;
      // REMAINDER ends the row, so each label and its editor share one row and the next pair
      // starts a new one.
      cr.gridwidth = GridBagConstraints.REMAINDER;
      cc.anchor = GridBagConstraints.WEST;
      cr.anchor = GridBagConstraints.WEST;
      p1.add(new JLabel(ACTIVE_SPAN),cc);
      p1.add(actSpanEditor,cr);

      p1.add(new JLabel(STANDBY_SPAN),cc);
      p1.add(stbySpanEditor,cr);

      GridBagConstraints cb = new GridBagConstraints();
      cb.gridwidth = GridBagConstraints.REMAINDER;
      cb.fill = GridBagConstraints.HORIZONTAL;
      cb.anchor = GridBagConstraints.WEST;
      p1.add(resetButton,cb);

      resetButton.addActionListener(this);

      p.add(p1, BorderLayout.WEST);
      return p;
   }

   private JPanel makeCircuitPrefsPane() {
      JPanel p = new JPanel(new BorderLayout());
      useDetailedMapEdit = new BooleanPropertyEditor("Show Detailed Circuit Map by default");
      p.add(Box.createVerticalStrut(15), BorderLayout.NORTH);
      p.add(useDetailedMapEdit, BorderLayout.WEST);
      return p;
   }

   public void actionPerformed(ActionEvent actionEvent) {
      Object o = actionEvent.getSource();
      if (o == resetButton) {
         // Colours are stored as RGB strings, so the defaults are converted before being placed in
         // the editors.
         actSpanEditor.setValue(ColorUtil.getRGBString(ACTIVE));
         stbySpanEditor.setValue(ColorUtil.getRGBString(STANDBY));
         // Both editors are marked dirty because their values were changed by code rather than by
         // the user.
         actSpanEditor.setDirty(true);
         stbySpanEditor.setDirty(true);
      }
   }

   public void store() {
      store("ctc.circuits", PREFS_ACTIVE_SPAN, actSpanEditor);
      store("ctc.circuits", PREFS_STANDBY_SPAN, stbySpanEditor);
      
      store("ctc", "map.usedetailed", useDetailedMapEdit);
   }

   public void load() {

      // A null default shows that the key is missing; the default colour is then saved right away,
      // so loading can itself change the preferences.
      String str = prefs.getProperty("ctc.circuits", PREFS_ACTIVE_SPAN, null);
      if (str == null) {
         str = ColorUtil.getRGBString(ACTIVE);
         prefs.setProperty("ctc.circuits", PREFS_ACTIVE_SPAN, str);
      }
      actSpanEditor.setValue(str);

      str = prefs.getProperty("ctc.circuits", PREFS_STANDBY_SPAN, null);
      if (str == null) {
         str = ColorUtil.getRGBString(STANDBY);
         prefs.setProperty("ctc.circuits", PREFS_STANDBY_SPAN, str);
      }
      stbySpanEditor.setValue(str);
      load("ctc", "map.usedetailed", useDetailedMapEdit);
      
   }

   public CSHelpID getHelpID() {
      return NetCSHelpConst.PrefsCircuitPropertyPane;
   }

}
