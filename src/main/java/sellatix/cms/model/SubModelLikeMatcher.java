/*
 * Matches Class objects that ModelReflectionUtil accepts as model classes, except Model itself;
 * null and non-Class inputs never match, and the matcher has no criteria or metadata, so the
 * result depends only on the argument.
 */
package sellatix.cms.model;

import sellatix.util.matcher.AbstractMatcher;

    class SubModelLikeMatcher extends AbstractMatcher
    {
        SubModelLikeMatcher()
        {
            super("SubModelLikeMatcher", 0);
        }

        public boolean doesMatch(Object o)
        {
            boolean match = o != null && (o instanceof Class);
            if(match)
            {
                Class cl = (Class)o;
                match = ModelReflectionUtil.isModelClass(cl);
                // Model itself is not a sub-model
                if(match && cl.equals(Model.class))
                    match = false;
            }
            return match;
        }

        public Object getCriteria()
        {
            return null;
        }

        public Object[] getMetadata()
        {
            return null;
        }
    }
