package sellatix.cms.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.util.SDebug;

/**
 * OADM card is pretty complex. There is no clear division between
 * hardware and software components. It is not easy to delineate card
 * outline. OADM is more kind of circuits than card, with certain
 * software running of those circuits. Every stage of one line of OADM
 * consists of multiple components. For that reason it will have been
 * quite tough to model the Card with single-rectangle card body and
 * subcomponent approach. In this implementation, generated graphical
 * OADM card is just a list of ports.
 */
public class OadmCard extends AbstractOadmCard {

  /**
   * All construction is delegated to AbstractOadmCard.
   */
  public OadmCard(EntityModel model, AbstractShelfLayout pci, SDebug baseDb) {
    super(model, pci, baseDb);
  }

}
