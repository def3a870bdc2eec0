package sellatix.util.gui;

import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.security.InvalidParameterException;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

/**
 * A property editor that allows choosing one of several alternatives
 * through a group of radio buttons.
 */
public class ChoicePropertyEditor extends AbstractPropertyEditor {

	/**
	 * Set while a value is being applied through setValue so the item listener can tell a
	 * programmatic selection from a user click and skip marking the editor dirty.
	 */
	private boolean fromSetValue_ = false;
	private JPanel[] subPanels_;
	private JRadioButton[] buttons_;
	private ButtonGroup group_;
	private String[] values_;
	/**
	 * -1 means no empty or variable choice; setEmptyValue and setVariableValue only act when the
	 * index is within values_.
	 */
	private int emptySelection_ = -1;
	private int variableSelection_ = -1;
	private int currentSelection_ = 0;

/** Constructor.
 * 
 *  @param title The title.
 *  @param choiceLabels The names of the radio buttons.
 *  @param choiceValues The values of the radio buttons
 *  @param emptySelection the index of the value that represents an empty value
 *  selection
 *  @param variableSelection the index of the value that can be set by the user
 */
public ChoicePropertyEditor ( String title, String[] choiceLabels, 
String[] choiceValues, int emptySelection, int variableSelection ) 
throws Exception {
	init( title, choiceLabels, choiceValues, emptySelection, variableSelection );
}

private void init ( String title, String[] choiceLabels, 
String[] choiceValues , int emptySelection, int variableSelection ) 
throws Exception {
	// Labels and values are paired by index, so both must be non-empty and of the same length.
	if ( choiceLabels == null || choiceValues == null || 
	choiceLabels.length == 0 || choiceValues.length == 0 ||
	choiceLabels.length != choiceValues.length )
		throw new Exception( "labels and values must be non-null" +
		"and of equal non-zero length" );
	
	variableSelection_ = variableSelection;
	emptySelection_ = emptySelection;

	// Create the radio buttons. 
	setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ) ); 
	if ( title != null )
		setBorder( new TitledBorder ( title ) );
	group_ = new ButtonGroup();
	subPanels_ = new JPanel [choiceLabels.length];
	buttons_ = new JRadioButton[choiceLabels.length]; 
	// The caller's array is kept, not copied; setVariableValue writes into it and getValues hands
	// the same array back.
	values_ = choiceValues;
	for ( int i = 0; i < choiceLabels.length; i++ ) {
		// _setValue calls equals on every entry, so a null value is refused up front.
		if ( choiceValues[i] == null )
			throw new Exception( "value[" + i + "] can't be null" );
		// Copy of the loop index that the listener can capture.
		final int j = i;
		JPanel subPanel = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
		subPanels_[i] = subPanel;
		JRadioButton cb = new JRadioButton( choiceLabels[i], false );
		buttons_[i] = cb;
		group_.add( cb );
		subPanel.add( cb );
		add( subPanel );
		
		cb.addItemListener( new ItemListener() { public void itemStateChanged( 
		ItemEvent e) { 
			// Only enabled buttons change the current selection; deselection events are ignored.
			if ( e.getStateChange() == ItemEvent.SELECTED &&
			((JRadioButton)e.getSource()).isEnabled() ) {
				currentSelection_ = j;
				if ( !fromSetValue_ )
					setDirty( true );
				// The flag is cleared after the first enabled selection event, so only that event is kept
				// from marking the editor dirty.
				fromSetValue_ = false;
			}
		}});
	}
}

public Object getValue () {
	return values_[currentSelection_];
}

public void setValue ( Object value ) {
	_setValue( ( String ) value );
}

/** Sets the value of the variable radiobutton so that it can be selected at
 *  a later time
 */
public boolean setVariableValue ( String value ) {
	boolean b = false;
	// Returns false and changes nothing when no variable choice was configured.
	if ( 0 <= variableSelection_ && variableSelection_ < values_.length ) {
		// Overwrites the stored value for the variable slot, so later lookups and getValue return
		// the new string.
		values_[variableSelection_] = value;
		buttons_[variableSelection_].setSelected( true );
		currentSelection_ = variableSelection_;
		b = true;
	}
	return b;
}

/** Sets the radiobutton empty if any is set
 */
public boolean setEmptyValue () {
	boolean b = false;
	if ( 0 <= emptySelection_ && emptySelection_ < values_.length ) {
		currentSelection_ = emptySelection_;
		buttons_[emptySelection_].setSelected( true );
		b = true;
	}
	return b;
}

private void _setValue( String value ) {
	// Raised before any button is selected so the listener does not treat this change as a user
	// edit.
	fromSetValue_ = true;
	
	// null or empty string checks for emptyselection
	boolean set = false;
	// Null or "" maps to the empty choice when there is one; otherwise it goes on to the normal
	// lookup below.
	if ( value == null || value.length() == 0 ) {
		set = setEmptyValue();
	}
	
	if ( !set ) {
		// search for a static value
		for ( int i=0; i<values_.length; i++ ) {
			// The first matching value wins when values repeat.
			if ( values_[i].equals(value) ) {
				set = true;
				currentSelection_ = i;
				buttons_[i].setSelected( true );
				break;
			}
		}

		// set the variable selection
		if ( !set && value != null )
			set = setVariableValue(value);
	
		// Thrown when the value is neither a listed choice nor accepted by the variable slot;
		// fromSetValue_ is not reset on this path.
		if ( !set )
			throw new InvalidParameterException( "value " + value + " could " +
			"not be mapped to any existing choices. Try a static " +
			"choice or enable variable selection" );
	}
	fromSetValue_ = false;
}

public Object[] getValues () {
	return values_;
}

public JPanel[] subPanels () {
	return subPanels_;
}

public JRadioButton[] getButtons () {
	return buttons_;
}

} // end ChoicePropertyEditor
