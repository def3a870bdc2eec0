/*
 * Optical port graphic for amplifier cards that passes 1 to each superclass constructor, reports
 * no loopbacks, is always active and has an empty physical medium description.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.OpticsLineModel;
import sellatix.cms.model.OpticsPortModel;

public class AmplifierPortGraphic extends OpticalPortGraphic {
  private OpticsLineModel opticsLineModel;

  public AmplifierPortGraphic(CardGraphic card, int x, int y, OpticsPortModel opticsPortModel) {
    super(card, x, y, opticsPortModel, 1);
  }

  public AmplifierPortGraphic(CardGraphic card, int x, int y, int width, int height,	OpticsPortModel opticsPortModel) {
    super(card, x, y, width, height, opticsPortModel, 1);
  }

  protected boolean isTerminalLoopback() { return false; }
  protected boolean isFacilityLoopback() { return false; }

  protected boolean isCurrentlyActive() { return true;}

  protected String getPhysicalMediumDescription() { return ""; }
}
