package sellatix.util.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Editor of a label's HTML text: the source is edited in a text area and shown, as the label
 * will show it, in a preview below.
 */
public class HtmlLabelEditor extends JPanel implements DocumentListener
{
    private final JTextArea source = new JTextArea(6, 40);
    private final JLabel preview = new JLabel();

    public HtmlLabelEditor()
    {
        super(new BorderLayout(0, 5));
        source.setLineWrap(true);
        source.setWrapStyleWord(true);
        // The preview follows every change, setText included.
        source.getDocument().addDocumentListener(this);
        preview.setVerticalAlignment(SwingConstants.TOP);
        preview.setBorder(BorderFactory.createTitledBorder("Preview"));
        UScrollPane previewPane = new UScrollPane(preview);
        previewPane.setPreferredSize(new Dimension(300, 100));
        // The preview's own titled border frames it.
        previewPane.setBorder(null);
        // The source takes the extra height; the preview keeps its preferred 100 pixels.
        add(new UScrollPane(source), BorderLayout.CENTER);
        add(previewPane, BorderLayout.SOUTH);
    }

    public String getText()
    {
        return source.getText();
    }

    public void setText(String text)
    {
        source.setText(text);
        // The caret goes back to the start so long text is shown from its top.
        source.setCaretPosition(0);
    }

    public void setEditable(boolean editable)
    {
        source.setEditable(editable);
    }

    /**
     * The listener is told of each change of the source text.
     */
    public void addDocumentListener(DocumentListener l)
    {
        // Listeners share the source document, so they also hear setText.
        source.getDocument().addDocumentListener(l);
    }

    private void updatePreview()
    {
        String text = source.getText();
        // plain text is shown as HTML too, which is how the label shows it
        if (!text.regionMatches(true, 0, "<html>", 0, 6))
            text = "<html>" + text;
        preview.setText(text);
    }

    public void changedUpdate(DocumentEvent e)
    {
        updatePreview();
    }

    public void insertUpdate(DocumentEvent e)
    {
        updatePreview();
    }

    public void removeUpdate(DocumentEvent e)
    {
        updatePreview();
    }
}
