/*
 * Renders each list entry as a protection entity's name with an icon and a tooltip for its type.
 * The entity's runtime type, plus one type field on it, picks both the icon and an integer code
 * that PgRowObject.getProtType turns into the tooltip. A null entry gets blank text, no icon and
 * code -1; any other unsupported type throws IllegalArgumentException.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Equipment.eProtectionType;
import sellatix.cms.idl.SonetTopology.eElementType;
import sellatix.cms.idl.SonetTopology.eOnePlusOneType;
import sellatix.cms.model.OnePlusOneModel;
import sellatix.cms.model.ProtectionGroupModel;
import sellatix.cms.model.YCableModel;
import sellatix.util.gui.ImageLoader;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JList;

/**
 * A ListCellRenderer for protection groups
 */
public class PgListCellRenderer extends DefaultListCellRenderer
{
        /**
         * Icons are loaded once when the class initializes and shared by every renderer instance.
         */
        static final ImageIcon ONE_FOR_ONE = 
		new ImageIcon(ImageLoader.loadImage("/images/1for1.gif"));

        static final ImageIcon ONE_FOR_N = 
		new ImageIcon(ImageLoader.loadImage("/images/1forN.gif"));

        static final ImageIcon ONE_PLUS_ONE = 
		new ImageIcon(ImageLoader.loadImage("/images/1plus1.gif"));

        static final ImageIcon ONE_PLUS_ONE_OPTIMIZED = 
		new ImageIcon(ImageLoader.loadImage("/images/1plus1_opt.gif"));

        static final ImageIcon Y_CABLE = 
		new ImageIcon(ImageLoader.loadImage("/images/YCable.gif"));

        static final ImageIcon SPLITTER = 
		new ImageIcon(ImageLoader.loadImage("/images/Splitter.gif"));

	/** Renders a protection group with its name, icon and type tooltip
         *
         * @see PgRowObject
         */
	public Component getListCellRendererComponent(JList list, Object value, int index,
		boolean isSelected, boolean hasFocus) {
		// The superclass call applies selection colors and focus state first; text, icon and
		// tooltip are then overwritten below.
		super.getListCellRendererComponent(list, value, index, isSelected, hasFocus);
	        
		// The codes run 0 to 5: one-for-one, other protection groups, standard 1+1, optimized 1+1,
		// Y-cable, splitter; -1 is left for a null entry.
		int protType = -1;
		ImageIcon icon = null;
		String name;
		if( value instanceof ProtectionGroupModel) {
			ProtectionGroupModel pgm = (ProtectionGroupModel)value;
			name = pgm.getName();
			// Every protection type other than one-for-one is drawn as one-for-N.
			if(pgm.getProtectType() == eProtectionType.ONE_FOR_ONE) {
				icon = ONE_FOR_ONE;
				protType = 0;
			} else {
				icon = ONE_FOR_N;
				protType = 1;
			}
		} else if(value instanceof OnePlusOneModel) {
			OnePlusOneModel opoModel = (OnePlusOneModel)value;
			name = opoModel.getName();
			// Any 1+1 type other than optimized is drawn as standard.
			if(opoModel.getOnePlusOneType() == eOnePlusOneType.ONEPLUSONE_OPTIMIZED) {
				icon = ONE_PLUS_ONE_OPTIMIZED;
				protType = 3;
			} else {
				icon = ONE_PLUS_ONE;
				protType = 2;
			}
		}  else if(value instanceof YCableModel) {
			YCableModel ycm = (YCableModel)value;
			name = ycm.getName();
			if(ycm.getType() == eElementType._Y_CABLE) {
				icon = Y_CABLE;
				protType = 4;
			} else {
				icon = SPLITTER;
				protType = 5;
			}
		} else if(value == null) {
			protType = -1;
			name = "";
		} else throw new IllegalArgumentException("Unknown protection: "+value.getClass().getName());
			
		setText(name);
		setIcon(icon);
		setToolTipText(PgRowObject.getProtType(protType));
		return this;
	}
}
