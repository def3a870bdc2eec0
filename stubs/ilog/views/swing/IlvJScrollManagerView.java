/*
 * Stand-in for ilog.views.swing.IlvJScrollManagerView of the ILOG JViews graph-drawing library,
 * which no package registry here serves. Written from this project's callers only: a manager view
 * with scroll bars. The bars span the manager's content together with what is shown; moving them
 * scrolls the view's transformer, and they follow the transformer when it changes otherwise.
 */
package ilog.views.swing;

import ilog.views.IlvManagerView;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.event.TransformerChangedEvent;
import ilog.views.event.TransformerListener;

import java.awt.BorderLayout;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JPanel;
import javax.swing.JScrollBar;

public class IlvJScrollManagerView extends JPanel implements TransformerListener, AdjustmentListener {

    private final IlvManagerView view;
    private final JScrollBar horizontal = new JScrollBar(JScrollBar.HORIZONTAL);
    private final JScrollBar vertical = new JScrollBar(JScrollBar.VERTICAL);
    private boolean updating;

    public IlvJScrollManagerView(IlvManagerView view) {
        super(new BorderLayout());
        this.view = view;
        add(view, BorderLayout.CENTER);
        add(horizontal, BorderLayout.SOUTH);
        add(vertical, BorderLayout.EAST);
        horizontal.addAdjustmentListener(this);
        vertical.addAdjustmentListener(this);
        view.addTransformerListener(this);
        view.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                updateScrollBars();
            }
        });
        updateScrollBars();
    }

    public IlvManagerView getView() {
        return view;
    }

    public void transformerChanged(TransformerChangedEvent event) {
        updateScrollBars();
    }

    /** Sets the bars from the content and visible area, both in view coordinates. */
    public void updateScrollBars() {
        IlvRect content = view.getManager() == null ? new IlvRect() : view.getManager().computeBBox(view.getTransformer());
        IlvRect visible = new IlvRect(0, 0, view.getWidth(), view.getHeight());
        IlvRect all = new IlvRect(content);
        all.add(visible);
        updating = true;
        try {
            horizontal.setValues(0, Math.max(1, view.getWidth()), Math.round(all.x), Math.round(all.x + all.width));
            vertical.setValues(0, Math.max(1, view.getHeight()), Math.round(all.y), Math.round(all.y + all.height));
        } finally {
            updating = false;
        }
    }

    public void adjustmentValueChanged(AdjustmentEvent e) {
        if (updating)
            return;
        int dx = -horizontal.getValue(), dy = -vertical.getValue();
        if (dx != 0 || dy != 0)
            view.addTransformer(new IlvTransformer(1, 0, 0, 1, dx, dy));
    }
}
