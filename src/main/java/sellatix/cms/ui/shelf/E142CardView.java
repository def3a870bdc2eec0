package sellatix.cms.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModuleModel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * The <code>E142CardView</code> is the UI representation of an E142 card
 *
 */
public class E142CardView extends CardView
{

  /**
   * Constructor for E142 Card View
   * @param card container model ( module model)
   * @see CardView
   */
  public E142CardView(ModuleModel card)
  {
    super(card);
  }

  /**
   * Gets the card size.
   *
   * @return Dimension object, which defines the size of this card
   */
  protected Dimension getCardSize()
  {
    return new Dimension(100, 300);
  }

  /**
   * Knows how to add the ports
   *
   * @param holdOverExisting not used here
   */
  protected void addPorts(boolean holdOverExisting)
  {
    // Ports are placed fourteen per column, and each column takes equal weight.
    GridBagConstraints constraints = new GridBagConstraints();
    Insets portInsets = new Insets(2, 3, 2, 2);

    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.weightx    = 1.0;
    constraints.weighty    = 1.0;
    constraints.insets = portInsets;

    for (int i = 0; i < numPorts; i++)
    {
      // Children that are not EntityModel leave their ports slot null and get no grid cell.
      if (portModels.get(i) instanceof EntityModel)
      {
        EntityModel portModel = (EntityModel) portModels.get(i);
        ports[i] = new GenericPortGraphic(this, portModel, portModel.getPort());

        // The helper names are swapped. getGridX gives the row and getGridY the column, so port 15
        // goes to row 1 of column 1.
        constraints.gridy = getGridX(i);
        constraints.gridx = getGridY(i);

        add(ports[i], constraints);
      }
    }
    this.repaint();
  }

  /**
   * Returns the column for a port, fourteen ports per column
   * @param i Port index
   * @return column index
   */
  private int getGridY(int i)
  {
    return (i / 14);
  }

  /**
   * Returns the position of a port within its column of fourteen
   * @param i Port index
   * @return row index
   */
  private int getGridX(int i)
  {
    // This is the same as i % 14, for example port 20 gives row 6. The zero checks just return
    // that value early.
    if (i == 0 || i % 14 == 0)
      return 0;
    else
      return (i - ((i / 14) * 14));
  }

}
