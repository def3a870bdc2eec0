/*
 * Card view for a pluggable carrier that leaves all layout to AbstractMrcCardView, passing it this
 * class's own debug logger, and only logs the carrier's label and child count when debugging is
 * on.
 */
package sellatix.cms.ui.ctx;

import sellatix.cms.model.PluggableCarrierModel;
import sellatix.cms.ui.AbstractMrcCardView;
import sellatix.util.SDebug;

/**
 *  Displays the ctx2500 card
 */
public class Ctx2500CardView extends AbstractMrcCardView {

  //////////////////////////////////////////////////////////////////
  // CONSTANTS
  //////////////////////////////////////////////////////////////////
  private static final SDebug db = new SDebug("Ctx2500CardView");


  //////////////////////////////////////////////////////////////////
  // CONSTRUCTOR
  //////////////////////////////////////////////////////////////////

   public Ctx2500CardView(PluggableCarrierModel m){
     super(m, db);
     if(db.on()){
       db.println("Ctx2500CardView(): "+m.getEqLabel()+"\tNum of children: "+
                  m.getChildren().size());
     }
   }

}
