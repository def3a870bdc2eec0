/*
 * Shows an optional label and a small square button whose background shows the chosen color;
 * clicking the button opens a modal color chooser dialog. The editor listens to both dialog
 * buttons, and only OK copies the chooser's color into selectedColor, which getValue and setValue
 * convert to and from a string through ColorUtil.
 */
package sellatix.util.gui;

import sellatix.util.ColorUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.colorchooser.AbstractColorChooserPanel;

/**
 * A property editor that allows the user to select a color
 */
public class ColorPropertyEditor extends AbstractPropertyEditor 
implements ActionListener {

	JButton colorButton = new JButton( "" );
	Color selectedColor = Color.blue;
	JColorChooser chooser = new JColorChooser();

	public ColorPropertyEditor( String name, Color color ) {
		colorButton.addActionListener( new ActionListener() {
			public void actionPerformed ( ActionEvent e ) { 
				AbstractColorChooserPanel[] panels = 
				new AbstractColorChooserPanel[1];
				// Only the first of the chooser's panels is kept, so the dialog offers a single
				// way of picking a color.
				panels[0] = chooser.getChooserPanels()[0];

				chooser.setChooserPanels(panels);
				chooser.setColor( selectedColor );
				
				JDialog dialog = JColorChooser.createDialog(
				   getTopLevelAncestor(),
				   "Pick a Color",
				   true, 
				   chooser,
				   ColorPropertyEditor.this,
				   ColorPropertyEditor.this);
				// The dialog is modal, so show blocks until it closes, and the button update below
				// sees any color that actionPerformed copied in.
				dialog.show(); 
				if ( selectedColor != null ) {
					colorButton.setBackground( selectedColor );
					setDirty( true );
				}
			}
		});
		colorButton.setPreferredSize( new Dimension( 20, 20 ) );
		colorButton.setBorder( BorderFactory.createLineBorder( Color.black ) );
		colorButton.setBackground( color );
		
		if ( name.length() > 0 )
			add( new JLabel( name ) );
		add( colorButton );
	}

	public void actionPerformed ( ActionEvent e ) { 
		JButton js = (JButton)e.getSource();
		String s = js.getText();
		// Both dialog buttons report here, and matching on the button text keeps any button other
		// than OK from changing selectedColor.
		if ( s.equals( "OK" ) ) {
			selectedColor = chooser.getColor();
		}
	}

	public Object getValue () {
		return ColorUtil.getRGBString( selectedColor );
	}

	public void setValue ( Object o ) {
		selectedColor = ColorUtil.getColor( ( String ) o, Color.blue );
		colorButton.setBackground( selectedColor );
	}

	public void setEnabled( boolean b ) {
		super.setEnabled( b );
		colorButton.setEnabled( b );
	}

}
