/*
 * POS variant of the ML2 port graphic that observes its module model and redraws when notified of
 * a change. On a CHANGED update it rebuilds the port label if RprHelper says the current text no
 * longer suits the module, then re-runs showState. addLabel names ports 0 and 1 East and West in
 * RPR mode, and otherwise uses the port number prefixed with "0".
 */
package sellatix.cms.ui.ml2;

import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.ui.RprHelper;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardView;
import sellatix.util.SDebug;

import java.awt.Font;
import java.awt.GridLayout;
import java.util.Observable;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class MLPosPortGraphic extends MLPortGraphic {

    private static final SDebug db = new SDebug("MLPosPortGraphic");

    public MLPosPortGraphic(CardView cf, EntityModel epm, int portind) {
        super(cf, epm, portind);

        // Registering on the module model is what makes update run when the module changes.
        model.getModuleModel().addObserver(this);
    }
    
    public void update(Observable ob, Object o){
        if(db.on())
            db.println("update ob: " + ob + " o: " + o);


        Integer ui = (Integer) o;
        // Updates with a null argument or any type other than CHANGED are ignored.
        if(null != o && ((Integer)o).equals(ModelUpdateType.CHANGED)){

	    // The old label is removed before addLabel adds its replacement, so the graphic holds only
	    // one label.
	    if(lbl1!=null && RprHelper.needsLabelChange(model.getModuleModel(), lbl1.getText())) 
	    {
	        this.remove(lbl1);
	        addLabel(portNo, model);
	    }

            showState();
        }
    }

    /**
     * Adds a label to the graphic component. In RPR mode port 0 is East and port 1 is West.
     */
    protected void addLabel(int port, EntityModel model) {
        Font myFont = new Font("Arial", Font.BOLD, 10);

	// Outside RPR mode, a "0" is prefixed to the number, so port 3 reads "03" and port 12 reads
	// "012".
	if( model.getModuleModel().isRPRMode() )
	{
		if(port==0)
			lbl1 = new JLabel("East");
		else if(port==1)
			lbl1 = new JLabel("West");
	}
	else
		lbl1 = new JLabel("0" + Integer.toString(port));

        lbl1.setFont(myFont);
        lbl1.setHorizontalAlignment(SwingConstants.CENTER);
        lbl1 = AbstractShelfLayout.formatLabel(lbl1);
        // Special ports brighten the foreground colour five times in a row for a much lighter
        // label.
        if (special) {
            for (int i = 0; i < 5; i++) {
                lbl1.setForeground(lbl1.getForeground().brighter());
            }
        }
        // A one-cell grid makes the label fill the whole graphic.
        setLayout(new GridLayout(1, 1));
        add(lbl1);
    }    
}
