package sellatix.util.antlr;

import antlr.collections.AST;

/**
 * Helpers for walking antlr trees.
 */
public final class ASTUtil {

    private ASTUtil() {
    }

    /** The child at the index (0 for the first), or null when there are fewer children. */
    public static AST getChild(AST ast, int index) {
        // A null node has no children and gives null.
        if (ast == null) return null;
        AST child = ast.getFirstChild();
        // A negative index gives the first child because the loop does not run; an index past the
        // end gives null.
        for (int i = 0; i < index && child != null; i++) child = child.getNextSibling();
        return child;
    }

    /** The number of children of the given token type. */
    public static int countChild(AST ast, int type) {
        int n = 0;
        // Counts direct children only, not deeper descendants; a null node gives 0.
        if (ast == null) return 0;
        for (AST child = ast.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getType() == type) n++;
        }
        return n;
    }
}
