package sellatix.util.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 *  SpinPropertyEditor is a combination text box and spinner for editing integer properties.
 */

public class SpinPropertyEditor extends AbstractPropertyEditor
    implements DocumentListener, ActionListener, FocusListener {

    // the text box of the edit control
    protected JTextField        txtInput;

    // the label is not always created, so define it globally
    private JLabel              label;

    // buttons for incrementing and decrementing by the step size
    private SpinButton          upButton = new SpinButton(SpinButton.UP);
    private SpinButton          downButton = new SpinButton(SpinButton.DOWN);

    /**
     * Set while setValue writes the text, so that programmatic loads do not mark the editor dirty.
     */
    private boolean             fromSetValue = false;

    // timers used when holding the increment/decrement buttons
    private Timer				incTimer = new Timer(200, this);
    /**
     * Both timers share this as their listener; actionPerformed tells them apart by source and
     * repeats a step every 200 ms while a button is held.
     */
    private Timer 				decTimer = new Timer(200, this);

    // the description for the spinner controls
    private String				spinDesc = "";

    // the text in the label
    private String				lblText = "";

    // step size
    protected int				stepSize;

    // valid range of data values
    protected int				min;
    /**
     * The range bounds are not checked against each other or against stepSize; a stepSize of 0
     * makes validateData divide by zero.
     */
    protected int				max;
    protected static final int	STEP = 1;
    protected static final int	MIN = 0;
    /**
     * Defaults used by the shorter constructors: step 1, range 0 to 10000.
     */
    protected static final int	MAX = 10000;

    /**
     *  Default constructor - step size is 1, range is [0,10000].
     *  @param Name of the property
     */
    public SpinPropertyEditor(String lblText) {
        init(lblText, STEP, MIN, MAX);
    }
    /**
     *  Constructor to set step size, range is [0,10000].
     *  @param Name of the property
     *  @param Step size
     */
    public SpinPropertyEditor(String lblText, int step) {
        init(lblText, step, MIN, MAX);
    }
    /**
     *  Constructor to set step size and range.
     *  @param Name of the property
     *  @param Step size
     *  @param Min value
     *  @param Max value
     */
    public SpinPropertyEditor(String lblText, int step, int min, int max) {
        init(lblText, step, min, max);
    }
    /**
     *  Constructor to set description to the spinner controls.
     *  @param Name of the property
     *  @param Description shown below the spinner controls
     *  @param Step size
     *  @param Min value
     *  @param Max value
     */
    public SpinPropertyEditor(String lblText, String spinDesc,
                                    int step, int min, int max) {
        this.spinDesc = spinDesc;
        init(lblText, step, min, max);
    }
    private void init(String lblText, int step, int min, int max) {
        this.lblText = lblText;
        label = new JLabel(lblText);
        txtInput = new JTextField(3);
        // IntegerDocument must be installed before the listener is added, because listeners belong
        // to the document instance.
        txtInput.setDocument(new IntegerDocument());
        txtInput.getDocument().addDocumentListener(this);
        txtInput.addFocusListener( this );
        this.stepSize = step;
        this.min = min;
        this.max = max;

        setLayout(new BorderLayout());
        // The label is always created so setLabelText and setEnabled can use it, but it is only
        // shown when the text is non-empty.
        if (lblText.length() > 0) add(label, BorderLayout.WEST);
        add(makeSpinControls(), BorderLayout.CENTER);
    }
    /**
     *  Set the maximum of the property editor.
     *  @param New maximum
     */
    public void setMax(int max) {
        // Lowering max does not change the current text; it only limits later typing and the
        // spinner.
        this.max = max;
    }
    /**
     *  Get the maximum value.
     *  @return Maximum
     */
    public int getMax() { return max; }
    /**
     *  Set the visible size of the text edit field.
     *  @param Width in number of columns
     */
    public void setEditorSize(int moreColumns) {
        // Zero or a negative count leaves the current column width unchanged.
        if (moreColumns > 0)
            txtInput.setColumns(moreColumns);
    }
    /**
     *  Provide focus to the edit field.
     */
    public void requestEditorFocus() {
        txtInput.requestFocus();
    }
    /**
     *  Validate the data in the edit field.  Make sure the number is not too small.  Since it is an integer,
     *  make sure its modulus step size is 0.  If not, reduce the value down to a number that is
     *  evenly divisible by step size.
     */
    public void validateData() {
        if (!isEnabled()) return;
        // An empty or unparsable field is reset to min.
        int value;
        try {
            value = Integer.parseInt(txtInput.getText());
        } catch (NumberFormatException e) {
            txtInput.setText(Integer.toString(min));
            return;
        }
        // The lower bound is only enforced when min is non-zero, so a value under a min of 0 is
        // kept.
        if (min != 0 && value < min) {
            // uh-oh, number is too small
            txtInput.setText(Integer.toString(min));
        } else {
            if (value % stepSize != 0) {
                // back off number
                value = (value / stepSize) * stepSize;
                txtInput.setText(Integer.toString(value));
            }
        }
    }
    // ---------------------------------------------------------------
    //   Draw the GUI
    // ---------------------------------------------------------------

    /**
     *  Creates the spinner controls.
     *  @return 	the JPanel containing the text edit and spinner buttons
     */
    private JPanel makeSpinControls() {
        JPanel pnl = new JPanel(new BorderLayout(2, 2));
        JPanel pnlSpinButtons = new JPanel(new GridLayout(0,1));

        // The 15x7 size matches the fixed arrow coordinates in SpinButton.
        upButton.setPreferredSize(new Dimension(15, 7));
        downButton.setPreferredSize(new Dimension(15, 7));

        upButton.setBorder(BorderFactory.createRaisedBevelBorder());
        downButton.setBorder(BorderFactory.createRaisedBevelBorder());

        pnlSpinButtons.add(upButton);
        pnlSpinButtons.add(downButton);

        // Put listeners on the up and down buttons.  On mouse-press, increment the
        // counter, then start a timer.  Stop the timer on mouse-up.
        upButton.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                upButton.setBorder(BorderFactory.createLoweredBevelBorder());
                try {
                    // Steps once right away on press, and the timer then repeats while the button
                    // is held. Exceptions are ignored, so a failed step still leaves the button
                    // showing its lowered border.
                    countUp();
                    incTimer.start();
                } catch (Exception e) {
                }
            }
            public void mouseReleased(MouseEvent me) {
                // Stops the repeat even if the press was ignored because the editor was disabled.
                incTimer.stop();
                upButton.setBorder(BorderFactory.createRaisedBevelBorder());
            }
        });
        downButton.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                downButton.setBorder(BorderFactory.createLoweredBevelBorder());
                try {
                    countDown();
                    decTimer.start();
                } catch (Exception e) {}
            }

            public void mouseReleased(MouseEvent me) {
                decTimer.stop();
                downButton.setBorder(BorderFactory.createRaisedBevelBorder());
            }
        });


        // put a use label on the spinner controls
        if (spinDesc != null && spinDesc.length() > 0)
            pnl.add(new JLabel(spinDesc), BorderLayout.SOUTH);

        pnl.add(txtInput, BorderLayout.CENTER);
        pnl.add(pnlSpinButtons, BorderLayout.EAST);
        return pnl;
    }

    /**
     *  Helper method to decrement the counter
     */
    private void countDown() {
        if (!isEnabled()) return;
        // Moving focus off the button lets the text field's focusLost run validateData before the
        // value changes.
        upButton.transferFocus();

        int count;
        try {
            int value = Integer.parseInt(txtInput.getText());
            // Going below min wraps to max. With min 0, max 10, step 3: 1 becomes 10.
            if ((count = value - stepSize) < min) {
                count = max;
            }
        } catch (Exception e) {
            // Unparsable text, such as an empty field, restarts the count from max.
            count = max;
        }
        setEditorText(count);
    }
    /**
     *  Helper method to increment the counter.
     */
    private void countUp() {
        if (!isEnabled()) return;
        downButton.transferFocus();

        int count;
        try {
            int value = Integer.parseInt(txtInput.getText());
            // Going above max wraps to min. With min 0, max 10, step 3: 9 becomes 0.
            if ((count = value + stepSize) > max) {
                count = min;
            }
        } catch (Exception e) {
            count = min;
        }
        // Clamps up to a non-zero min, in case the current value plus the step is still below it.
        if (min != 0 && count < min) count = min;
        setEditorText(count);
    }
    private void setEditorText(int nval) {
         txtInput.setText(Integer.toString(nval));
         // Returning focus to the field means a later focus loss validates the stepped value.
         txtInput.requestFocus();
        setDirty();
    }
    /**
     *  Get the name of the property.
     *  @return Property name
     */
    public String getLabelText() {
        return lblText;
    }
    /**
     *  Set the name of the property.
     *  @param New name
     */
    public void setLabelText(String s) {
        lblText = s;
        label.setText(lblText);
    }
    // ---------------------------------------------------------------
    //   Implement DocumentListener interface for the text field
    // ---------------------------------------------------------------

    public void changedUpdate(DocumentEvent e) {
        setDirty();
    }
    public void removeUpdate(DocumentEvent e) {
        setDirty();
    }
    public void insertUpdate(DocumentEvent e) {
        setDirty();
    }

    private void setDirty() {
        // Ignores document events fired by setValue, so loading a value does not count as a user
        // edit.
        if (!fromSetValue) setDirty(true);
    }

    // ---------------------------------------------------------------
    //   Implement ActionListener interface for the timers
    // ---------------------------------------------------------------

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();

        // The timer fires every 200 ms while a button is held, stepping once per tick.
        if (source == incTimer) countUp();
        else if (source == decTimer) countDown();
    }

    // ---------------------------------------------------------------
    //   Implement FocusListener interface to support validation
    //   logic when the component loses focus.
    // ---------------------------------------------------------------

    public void focusGained(FocusEvent e) {
    }

    public void focusLost(FocusEvent e) {
        // Only the text field registers this listener, so in practice this check always passes.
        if (e.getComponent() == txtInput) {
            validateData();
        }
    }

    // ---------------------------------------------------------------
    //   Inner class for an integer document
    // ---------------------------------------------------------------

    /**
     *  IntegerDocument contains a legal integer string to be used in a JTextField.  It extends PlainDocument
     *  and will only accept text which converts to a valid integer not above the maximum.
     */
    class IntegerDocument extends PlainDocument {

        /**
         *  Override PlainDocument.insertString to accept only integer values.
         *  Convert the string to an integer.  If it fails, reject the insertion.
         *  If it was successful, add the string to the document and make sure
         *  it is below the maximum value.
         */
        public void insertString(int offset, String s, AttributeSet as)
                throws BadLocationException {

            boolean	ok = false;
            try {
                // Rejects input that is not an integer on its own, such as a lone "-".
                Integer.parseInt(s);

                String		existing = txtInput.getText();
                StringBuffer	curVal = new StringBuffer(existing);
                curVal.insert(offset, s);
                // Checks the text as it would look after insertion. With max 100, typing "0" after
                // "50" gives 500, which is refused.
                int nval = Integer.parseInt(curVal.toString());
                // Only the upper bound is checked here; min is left to validateData and the
                // spinner.
                if (nval <= max) ok = true;
            } catch (Exception e) {
                Toolkit.getDefaultToolkit().beep();
                // A parse failure, including overflow past the int range, beeps and drops the
                // insertion.
                return;
            }
            if (ok) {
                super.insertString(offset, s, as);
            } else {
                Toolkit.getDefaultToolkit().beep();
            }
        }
    }

    // ---------------------------------------------------------------
    //   PropertyEditor interface
    // ---------------------------------------------------------------

    /**
    *  Get the value from the editor (called by the PropertyDialog).
    *  @return The value as a String
    */
    public Object getValue() {
        // Returns the raw text as a String, which may be empty; callers must parse it themselves.
        return txtInput.getText();
    }

    public int getStepSize() {
        return stepSize;
    }
    /**
    *  Set the value in the editor
    *  @param Integer value to be shown
    */
    public void setValue(Object value) {
        if (value != null) {
            // The flag must be set before setText, because the document listener fires
            // synchronously inside setText.
            fromSetValue = true;
            try {
                String s = value.toString();
                // Non-integer input is dropped silently and the previous text is kept.
                Integer.parseInt(s);    // validate integer string
                txtInput.setText(s);
            } catch (NumberFormatException e) {
            }
            fromSetValue = false;
        }
    }
    /**
     *  Override the default JPanel enabling so we can support
     *  enabling/disabling the controls in this editor.
     */
    public void setEnabled(boolean flag) {
        super.setEnabled(flag);
        txtInput.setEnabled(flag);
        upButton.setEnabled(flag);
        downButton.setEnabled(flag);
        label.setEnabled(flag);
    }

}
