/*
 * Tab shown instead of VLAN provisioning for a card in Port-mapped mode. It displays only a padded
 * panel of three fixed labels, stacked vertically inside a single-cell grid.
 */
package sellatix.cms.ui.ether;

import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.TabbedView;

import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 *
 *This class is used to just present a display for a card provisioned for LinearVlan
 */
public class LinearVlanPane extends AbstractPane
{

  JPanel text = new JPanel();

  public LinearVlanPane(String tabLabel, TabbedView parent)
  {
    super(tabLabel, parent);

    setLayout(new GridLayout(1,1));

    add(getDisplayText());

  }

  private JPanel getDisplayText()
  {
    JPanel p = new JPanel();
    p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
    p.setBorder(BorderFactory.createEmptyBorder(15, 15, 10, 10));
    p.setFont(p.getFont().deriveFont(Font.BOLD));
    JLabel label = new JLabel("This card is in Port-mapped mode.");
    p.add(label);
    label = new JLabel("VLANs cannot be provisioned for this card while");
    p.add(label);
    label = new JLabel("in Port-mapped mode.");
    p.add(label);
    return p;

  }


  /**
   * No model data is shown, so refresh and the page entry and exit hooks have nothing to load or
   * save.
   */
  public void refresh()
  {
  }

  public void leavingPage()
        throws Exception
  {
  }

  public void enteringPage()
      throws Exception
  {
  }

}
