/*
 * Amplifier card with no behaviour of its own, passing the model, shelf layout and debug output
 * straight to AbstractAmplifierCard.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.util.SDebug;

public class AmplifierCard extends AbstractAmplifierCard {
  public AmplifierCard(EntityModel model, AbstractShelfLayout shelfLayout, SDebug db) {
    super(model,shelfLayout,db);
  }
}
