/*
 * Shows a fixed notice that a tab does not apply to the current configuration, followed by two
 * lines of explanation. The static factory picks the explanation: one text when the hardware
 * cannot monitor, another when an unframed line is no longer monitored. getDisplayText builds the
 * label panel and creates the two explanation labels that setText later fills in.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.ui.ProtectPane;
import sellatix.cms.ui.TabbedView;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class NotApplicablePane extends ProtectPane
{
/**
 * Created by getDisplayText; setText writes to them, so it works only after that panel has been
 * built.
 */
JLabel line3, line4;

 public static final String THR_PROV_AND_PM_NA = "Therefore, thresholds provisioning and performance monitoring is not applicable.";

 /**
  * The flag selects the explanation: true gives the hardware message, false the unframed-line
  * message. Both options share the trailing sentence that provisioning and monitoring do not
  * apply.
  */
 public static NotApplicablePane createPane(TabbedView parent,
                                  boolean hardware)
  {
    NotApplicablePane retVal = new NotApplicablePane("NotApplicablePane",
                                                     parent);

    if (hardware)
    {
      retVal.setText("Hardware do not support this monitoring at this time.",
                                                           THR_PROV_AND_PM_NA);
    }
    else
    {
      retVal.setText("When Framing Type is UNFRAMED, the LINE is no longer monitored.",
                                                   "Therefore LINE thresholds provisioning and performance monitoring is not applicable.");
    }

    return retVal;
  }

  public NotApplicablePane(String name, TabbedView parent)
  {
    super(name, parent);
  }

  protected JPanel getDisplayText()
  {
    JPanel displayText = new JPanel();
    displayText.setLayout(new BoxLayout(displayText, BoxLayout.Y_AXIS));
    displayText.setBorder(BorderFactory.createEmptyBorder(15,15,10,10));
    displayText.setFont(displayText.getFont().deriveFont(Font.BOLD));

    displayText.add(new JLabel("This information is not applicable given " +
      "the current configuration."));
    // A single space keeps the blank spacer label at normal line height.
    displayText.add(new JLabel(" "));
    // Start as a space so the rows keep their height before setText runs.
    line3 = new JLabel(" ");
    line4 = new JLabel(" ");

    displayText.add(line3);
    displayText.add(line4);
    return displayText;
  }

  public void setText(String text3, String text4)
  {
    line3.setText(text3);
    line4.setText(text4);
  }
}
