/*
 * Draws an OSC optics port whose state is fixed: it never reports a terminal or facility loopback,
 * always counts as currently active, and has an empty physical medium description. Both
 * constructors pass 1 as the superclass's last argument.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.OpticsLineModel;
import sellatix.cms.model.OpticsPortModel;

public class OSCPortGraphic extends OpticalPortGraphic {
  
  private OpticsLineModel opticsLineModel;

  public OSCPortGraphic(CardGraphic parent, int xPos, int yPos, OpticsPortModel pModel) {
    super(parent, xPos, yPos, pModel, 1);
  }
  
  public OSCPortGraphic(CardGraphic parentGraphic, int xPos, int yPos, int portWidth2, int portHeight2, OpticsPortModel portModel) {
    super(parentGraphic, xPos, yPos, portWidth2, portHeight2, portModel, 1);
  }

  
  /* (non-Javadoc)
   * @see sellatix.cms.ui.shelf.OpticalPortGraphic#isTerminalLoopback()
   */
  protected boolean isTerminalLoopback() {
    return false;
  }

  /* (non-Javadoc)
   * @see sellatix.cms.ui.shelf.OpticalPortGraphic#isFacilityLoopback()
   */
  protected boolean isFacilityLoopback() {
    return false;
  }

  /* (non-Javadoc)
   * @see sellatix.cms.ui.shelf.OpticalPortGraphic#isCurrentlyActive()
   */
  protected boolean isCurrentlyActive() {
    // Returns a constant, with no line model consulted.
    return true;
  }

  /* (non-Javadoc)
   * @see sellatix.cms.ui.shelf.OpticalPortGraphic#getPhysicalMediumDescription()
   */
  protected String getPhysicalMediumDescription() {
    // An empty string adds no medium suffix to the port's description.
    String mType = "";
    return mType;  // always blank
  }
}
