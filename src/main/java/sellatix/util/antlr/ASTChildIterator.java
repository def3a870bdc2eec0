package sellatix.util.antlr;

import java.util.Iterator;
import java.util.NoSuchElementException;

import antlr.collections.AST;

/**
 * Iterates over the children of an antlr tree node; a null node has no children.
 */
public class ASTChildIterator implements Iterator {

    private AST next;

    public ASTChildIterator(AST parent) {
        // The first child is taken at construction, so later changes to the parent's first child
        // are not seen.
        next = parent == null ? null : parent.getFirstChild();
    }

    public boolean hasNext() {
        return next != null;
    }

    public AST nextAST() {
        if (next == null) throw new NoSuchElementException();
        AST current = next;
        // The iterator moves to the sibling before returning, so hasNext is answered without
        // looking ahead again.
        next = next.getNextSibling();
        return current;
    }

    public Object next() {
        return nextAST();
    }

    /**
     * Removal is not supported because the iterator keeps no link to the previous sibling.
     */
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
