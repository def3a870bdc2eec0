package sellatix.cms.ui.ms;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.cms.ui.shelf.CardPanel;

import javax.swing.Icon;

/*
 * A pane, displays cards to be used in multishelf views.
 * The card graphics are created by the node's platform.
 *
 */
public class MsCardPanel extends CardPanel
{
  public MsCardPanel( Icon bkgnd, AbstractShelfLayout layout )
  {
    super( bkgnd, layout );
  }

  protected CardGraphic createCard( EntityModel model, AbstractShelfLayout layout )
  {
    // Which MsCardGraphic subclass a slot gets is decided by the node's platform, not by this
    // panel.
    return model.getNodeModelDelegate().getPlatform().createMsCard( model, layout );
  }

}// end class MsCardPanel
