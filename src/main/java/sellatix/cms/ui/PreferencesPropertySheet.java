/*
 * A property sheet that adds seven preference panes on construction, passing the shared
 * Preferences instance to all of them except the login node groups pane.
 */
package sellatix.cms.ui;

import sellatix.util.Preferences;
import sellatix.util.gui.AbstractPropertySheet;

import java.awt.Window;

/** A Property Sheet Class for setting preferences */
class PreferencesPropertySheet extends AbstractPropertySheet {

   public PreferencesPropertySheet(Window parent, boolean modal) {
      super(parent, modal);
      // Called after the base constructor so the panes are added once, as soon as the sheet
      // exists.
      onInitialUpdate();
   }

   public void onInitialUpdate() {
      Preferences prefs = Preferences.instance();

      addPane(new PrefsGeneralPropertyPane("General", this, prefs));
      addPane(new PrefsNodesPropertyPane("Login Node Groups", this));
      addPane(new PrefsMapPropertyPane("Map", this, prefs));
      addPane(new PrefsCircuitPropertyPane("Circuit", this, prefs));
      addPane(new PrefsFirewallPropertyPane("Firewall", this, prefs));
      addPane(new PrefsJrePropertyPane("JRE", this, prefs));
      addPane(new PrefsSocksPropertyPane("SOCKS", this, prefs));
   }
}
