/*
 * Shows one of two wizard pages for converting a UPSR ring to a 2F-BLSR, picked by the step given
 * at construction. The force page describes the traffic switch and performs it in validatePage.
 * The convert page is rebuilt on each entry: it lists current service-affecting alarms when there
 * are any, otherwise it shows a plain description. The shared network event filter's enabled and
 * active flags are saved on entering and restored on leaving, because the alarm view changes that
 * filter.
 */
package sellatix.cms.ui.blsr;

import sellatix.cms.model.event.EventFilter;
import sellatix.cms.model.event.NetworkAlarmStore;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.event.EventPanel;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.MultiLineLabelUI;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class RcdUpsr2BlsrPane extends AbstractBlsrWizardPane {

  /**
   * Values for step; any other value gives an empty description, no help ID and no action in
   * validatePage.
   */
  public static final int FORCE_PAGE = 1;
  public static final int CONVERT_PAGE = 2;

  private final String UPSR_TERM, BLSR_TERM;

  private RingCreationDialog parent;

  private JPanel descPane;

  private int step;
  private NetworkAlarmStore nas;

  /**
   * Event filter flags captured in enteringPage so leavingPage can restore them.
   */
  private boolean isEnabled, isActive;

  public RcdUpsr2BlsrPane(String title, RingCreationDialog parent, int step) {
    super(title, parent);

    this.parent = parent;
    this.step = step;

    nas = NetworkAlarmStore.instance();
    TDMTerminology tdmTerm = RingCreationDialog.tdmTerm;

    UPSR_TERM = tdmTerm.getRingTerms(0);
    BLSR_TERM = tdmTerm.getRingTerms(1);

    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

    descPane = getDescPane();

    add(descPane);
  }

  public void enteringPage() {
    EventFilter ef = nas.getEventFilter();

    isEnabled = ef.isEnabled();
    isActive = ef.isActive();

    // Rebuilt on each entry because the set of raised service-affecting alarms can change between
    // visits.
    if(step == CONVERT_PAGE) {
      updatePane();
    }

    Dimension dim = parent.getSize();

    // Keeps the dialog's current width but fixes its height at 375.
    parent.setSize(new Dimension(dim.width, 375));

    revalidate();
    parent.validate();
  }

  public void leavingPage() {
    EventFilter ef = nas.getEventFilter();

    ef.setEnabled(isEnabled);
    ef.setActive(isActive);

    // Reapplies the filter after restoring its flags, undoing the matcher changes made in
    // buildSAPane.
    ef.refreshCriteria();
  }

  private void updatePane() {
    // Clears the page first so repeated entries do not stack panels.
    removeAll();

    if(hasSAAlarms()) {
      add(buildSAPane());
    } else {
      add(descPane);
    }
  }

  private boolean hasSAAlarms() {
    return nas.getAlarmByService(true).size() > 0;
  }

  /**
   * Produces the alarm view: the header text, an event panel filtered to service-affecting alarms,
   * and the conversion warning below it.
   */
  private JPanel buildSAPane() {
    JPanel panel = new JPanel();
    StringBuffer sbf = new StringBuffer("");

    sbf.append("Force has been applied to the shortest " + UPSR_TERM + " paths.\n");
    sbf.append("There are service affecting alarms currently raised:");

    StringBuffer bottomText = new StringBuffer("");

    bottomText.append("If the service affecting alarms shown above are not ");
    bottomText.append("related to this UPSR to\nBLSR conversion, then you may ");
    bottomText.append("proceed. Otherwise, it is recommended that you Cancel\n");
    bottomText.append("this upgrade and resolve the service affecting issues.\n\n");
    bottomText.append("The system is about to convert the circuit protection from ");
    bottomText.append(UPSR_TERM + " to 2F-" + BLSR_TERM + ".\n");
    bottomText.append("The longer of the " + UPSR_TERM);
    bottomText.append(" paths will be removed and a 2F-" + BLSR_TERM);
    bottomText.append(" ring will be created.\n");
    bottomText.append("Traffic will be unprotected for a brief moment during the ");
    bottomText.append(UPSR_TERM + " to 2F-" + BLSR_TERM + " conversion.\n\n");
    bottomText.append("When you are ready, click Finish.");

    // Changes the shared filter to service-affecting alarms while keeping the saved severity, time
    // and condition preferences; leavingPage restores the flags and refreshes the criteria.
    EventFilter ef = nas.getEventFilter();

    ef.setActive(true);

    ef.buildAndSetMatchers(ef.readSeverityFromPreferences(), ef.readTimeFromPreferences(),
        ef.readConditionFromPreferences(), ef.createSAMatcher(true));

    JLabel topLabel = createMultiLineLabel(sbf.toString());

    EventPanel ep = new EventPanel(nas, null, 193);
    JLabel bottomLabel = createMultiLineLabel(bottomText.toString());

    panel.setLayout(new BorderLayout());

    panel.add(topLabel, BorderLayout.NORTH);
    panel.add(ep, BorderLayout.CENTER);
    panel.add(bottomLabel, BorderLayout.SOUTH);

    return panel;
  }

  private JPanel getDescPane() {
    JPanel panel = new JPanel();
    JLabel label = createMultiLineLabel(getDesc());

    panel.add(label);

    return panel;
  }

  private String getDesc() {
    String desc = "";

    switch(step) {
    case FORCE_PAGE:
      desc = "The system is about to force traffic to the shortest " + UPSR_TERM + " paths.\n \n" +
          "When you are ready, click Next.";
      break;
    case CONVERT_PAGE:
      desc = "Force has been applied to the shortest " + UPSR_TERM + " paths.\n" +
          "There are no service affecting alarms currently raised.\n\n" +
          "The system is about to convert the circuit protection from " + UPSR_TERM + " to 2F-" + BLSR_TERM + ".\n" +
          "The longer of the " + UPSR_TERM + " paths will be removed and a 2F-" + BLSR_TERM + " ring will be created.\n" +
          "Traffic will be unprotected for a brief moment during the " + UPSR_TERM + " to 2F-" + BLSR_TERM + " conversion.\n \n" +
          "When you are ready, click Finish.";
      break;
    }
    return desc;
  }

  /**
   * Only the force page does work when the user moves forward; a thrown exception carries the
   * reason to the wizard.
   */
  public void validatePage() throws Exception {
    switch(step) {
    case FORCE_PAGE:
      performForceTraffic();
      break;
    case CONVERT_PAGE:
      break;
    }
  }

  private void performForceTraffic() throws Exception {
    parent.switchTrafficToShortestPath();

    // Checked after the switch; if the creation pane reports it cannot proceed, an exception stops
    // the wizard from advancing.
    boolean okToProceed = parent.rcdCreationPane.okToProceed();

    if (okToProceed == false) {
      throw new Exception("Unable to proceed until would-be PCA circuits are deleted.");
    }
    // Blocks the calling thread for five seconds before the page is accepted.
    Thread.sleep(5000);
  }

  protected boolean okToProceed() {
    return true;
  }

  /**
   * The convert page always enables Finish; the force page leaves the wizard buttons as they are.
   */
  public void refresh() {
    if(step == CONVERT_PAGE) {
      parent.setFinishEnabled(true);
    }
  }

  /**
   * Labels use a multi-line UI so the embedded newlines in the texts break lines.
   */
  private JLabel createMultiLineLabel(String text) {
    JLabel label = new JLabel(text);

    label.setUI(new MultiLineLabelUI());

    return label;
  }

  /**
   * Returns null for any step other than the two pages.
   */
  public CSHelpID getHelpID() {
    CSHelpID id = null;

    switch(step) {
    case FORCE_PAGE:
      id = NetCSHelpConst.UpsrToBlsrForceTrafficPane;
      break;
    case CONVERT_PAGE:
      id = NetCSHelpConst.UpsrToBlsrConversionPane;
      break;
    }
    return id;
  }

}
