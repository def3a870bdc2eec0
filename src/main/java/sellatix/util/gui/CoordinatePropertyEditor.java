/*
 * Edits a latitude or longitude as a direction combo (N/S or E/W) plus degree and minute spinners.
 * A value comes in either as a decimal number, which is first turned into a compact string, or
 * directly as that string: one direction letter, zero-padded degrees (two digits for latitude,
 * three for longitude) and two-digit minutes. getValue returns the signed decimal degrees and
 * getValueEx the compact form. The dirty state and change events of the two spinners are merged
 * into this editor's own.
 */
package sellatix.util.gui;

import sellatix.util.CoordinateElement;
import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** This property editor is used for coordinates.
 */
public class CoordinatePropertyEditor 
extends AbstractPropertyEditor 
implements PropertyChangeListener {
	
	/**
	 * Any value other than LATITUDE passed to the constructor builds a longitude editor.
	 */
	public static int LATITUDE = 0, LONGITUDE = 1;
	private static int LATITUDE_DEGREE_SIZE = 2;
	private static int LONGITUDE_DEGREE_SIZE = 3;
	private static int MINUTE_SIZE = 2;
	private static int SECOND_SIZE = 5;
	private SpinPropertyEditor degEdit;
	private SpinPropertyEditor minEdit;
	private int type;
	private JComboBox dirCombo = new JComboBox();
	private boolean fromSetValue = false;
	private int degreeSize;
	
	private static final SDebug db = new SDebug( "CoordinatePropertyEditor" );

/** Constructor
 *  @param t specifies if this is a latitude or longitude coordinate editor.
 */
public CoordinatePropertyEditor( String label, int t ) {
	JLabel l = new JLabel( label + " " );
	type = t;
	if ( t == LATITUDE )
		degreeSize = LATITUDE_DEGREE_SIZE;
	else
		degreeSize = LONGITUDE_DEGREE_SIZE;	
	setLayout( new BorderLayout() );
	if ( label != null && label.length() > 0 )
		add( l, BorderLayout.WEST );
	if ( t == LATITUDE ) {
		dirCombo.addItem( "N" );
		dirCombo.addItem( "S" );
		degEdit = new SpinPropertyEditor(" ", "deg.", 1, 0, 90);
	} else {
		dirCombo.addItem( "E" );
		dirCombo.addItem( "W" );
		degEdit = new SpinPropertyEditor(" ", "deg.", 1, 0, 180);
	}
	minEdit = new SpinPropertyEditor(" ", "min.", 1, 0, 59);
	degEdit.setEditorSize( 4 );
	minEdit.setEditorSize( 3 );
	JPanel p = new JPanel( new BorderLayout() );
	p.add( dirCombo, BorderLayout.NORTH );
	p.add( new JLabel(" "), BorderLayout.SOUTH );
	JPanel p2 = new JPanel( new BorderLayout() );
	p2.add( p, BorderLayout.WEST );
	p2.add( degEdit, BorderLayout.CENTER );
	p2.add( minEdit, BorderLayout.EAST );
	add( p2, BorderLayout.CENTER );
	
	dirCombo.addItemListener( new ItemListener() {
		public void itemStateChanged( ItemEvent e ) {
			// While setValue runs, fromSetValue is true, so loading a value does not mark the
			// editor dirty.
			if ( !fromSetValue )
				setDirty( true );
		}
	} );
}

public JPanel makePanel ( Component comp, String label ) {
	JPanel p = new JPanel ();
	p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS ) );
	p.add( new JLabel( label ) );
	p.add( comp );
	return p;
}

public boolean onValidate() { 
	// Reports valid only when both spinners validate.
	boolean b = degEdit.onValidate() && minEdit.onValidate();
	return b; 
}

/** Gets the coordinate as the String of its decimal degree value.
 */
public Object getValue () {
	return String.valueOf( toDoubleValue() );
}

/** Gets the coordinate as direction, zero-padded degrees and minutes and
 *  zero seconds.
 */
public Object getValueEx() { 
	String dir = (String)dirCombo.getSelectedItem();
	String result = dir;
	if ( type == LATITUDE )
		result += padZero( (String)degEdit.getValue(), LATITUDE_DEGREE_SIZE );
	else
		result += padZero( (String)degEdit.getValue(), LONGITUDE_DEGREE_SIZE );
	result += padZero( (String)minEdit.getValue(), MINUTE_SIZE );
	// Seconds are not edited, so five zeros are appended; for example N, 5 degrees and 7 minutes
	// give "N050700000".
	result += padZero( "", SECOND_SIZE );
	return result; 
}

private String padZero ( String s, int nrOfSpaces ) {
	String pad = "";
	// When s is already at least nrOfSpaces long, the count is zero or negative, the loop does
	// nothing and s is returned unchanged.
	int length = nrOfSpaces - s.length();
	for ( int i = 0; i<length; i++ )
		pad += "0";
	pad += s;
	return pad;
}

/** Sets a String representation of the coordinate
 *  @param o The String coordinate value
 */
public void setValue ( Object o ) {
	String value = (String) o;
	// An empty value zeroes both spinners but leaves the direction as it was.
	if ( value == null || value.length() == 0 ) {		
		degEdit.setValue( "0" );
		minEdit.setValue( "0" );
		return;
	} else {
		// convert a decimal value to the string form
		try {
			// Only strings that parse as a number are converted; a string like "N0507" fails the
			// parse and goes straight to the positional parsing below.
			if ( isDoubleValue(value) )
				value = toStringValue( Double.valueOf((String) o).doubleValue() );
		} catch ( Exception e ) {
			return;
		}
	}

	int length = value.length();
	// A string that is too short is ignored and leaves every control unchanged; latitude needs at
	// least 5 characters and longitude 6.
	if ( type == LATITUDE && length < 1 + LATITUDE_DEGREE_SIZE + MINUTE_SIZE )
		return;
	if ( type == LONGITUDE && length < 1 + LONGITUDE_DEGREE_SIZE + MINUTE_SIZE )
		return;
	fromSetValue = true;
	dirCombo.setSelectedItem( String.valueOf( value.charAt( 0 ) ) );
	// For the latitude string "S1230", this selects S, sets the degrees to "12" from positions 1
	// to 2 and the minutes to "30" from positions 3 to 4.
	degEdit.setValue( value.substring( 1, 1+degreeSize ) );
	minEdit.setValue( value.substring( 1+degreeSize, 1 + degreeSize + MINUTE_SIZE ) );
	fromSetValue = false;
}

private boolean isDoubleValue( String str ) {
	boolean b = true;
	try {
		Double.valueOf( str ).doubleValue();
	} catch ( Exception e ) { b = false; }
	return b;
} 
 
public boolean isDirty() {
	return super.isDirty() || degEdit.isDirty() || minEdit.isDirty();
}

public void setEnabled ( boolean b ) {
	super.setEnabled( b );
	dirCombo.setEnabled( b );
	degEdit.setEnabled( b );
	minEdit.setEnabled( b );
}

public double toDoubleValue () {
	double d = 0;
	int sign = 1;
	String dir = (String)dirCombo.getSelectedItem();
	// South and west are negative; for S, 12 degrees and 30 minutes the result is -(12 + 30/60) =
	// -12.5.
	if ( dir.equals( "S" ) || dir.equals( "W" ) )
		sign = -1;
	String degStr = ( String ) degEdit.getValue();
	String minStr = ( String ) minEdit.getValue();
	try {
		d = new Double( degStr ).doubleValue();
		d += new Double( minStr ).doubleValue() / 60.0;
	} catch ( Exception e ) { 
		db.println( "Exception in toDoubleValue(); degStr=" + degStr + ", minStr=" + minStr + " " + e ); 
	}
	d *= sign;
	return d;
}

public String toStringValue ( double value ) {
	return CoordinateElement.toStringValue( value, type );
}

// the default property change listener notification for when the spineditors
// are edited
public void addPropertyChangeListener ( PropertyChangeListener p ) {
	super.addPropertyChangeListener( p );
	// Registering this editor on the spinners lets propertyChange pass their edits on to this
	// editor's own listeners.
	degEdit.addPropertyChangeListener( this );
	minEdit.addPropertyChangeListener( this );
}
public void removePropertyChangeListener ( PropertyChangeListener p ) {
	degEdit.removePropertyChangeListener( this );
	minEdit.removePropertyChangeListener( this );
	super.removePropertyChangeListener( p );
}
public void propertyChange ( PropertyChangeEvent e ) {
	if ( e.getSource() instanceof AbstractPropertyEditor )	
		firePropertyChange();
}

} // end CoordinatePropertyEditor
