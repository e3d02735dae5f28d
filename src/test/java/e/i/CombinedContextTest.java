/*
 * Checks CombinedContext through the CoroutineContext interface with three named elements: lookup
 * by key, size, the order toString lists, removal by key, and equality that ignores how the
 * elements are nested.
 */
package e.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import org.junit.Test;

public class CombinedContextTest {
    private static final class Element extends AbstractCoroutineContextElement {
        private final String name;

        Element(String name) {
            // An anonymous Key per Element, so each element has its own key, equal only to itself.
            super(new CoroutineContext.Key<Element>() {
            });
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private final Element a = new Element("a");
    private final Element b = new Element("b");
    private final Element c = new Element("c");
    /**
     * Nested to the left: (a, b), then c.
     */
    private final CombinedContext abc = new CombinedContext(new CombinedContext(a, b), c);

    @Test
    public void chainOfThreeElements() {
        assertSame(a, abc.get(a.getKey()));
        assertSame(b, abc.get(b.getKey()));
        assertSame(c, abc.get(c.getKey()));
        assertEquals(3, abc.size());
        assertEquals("[a, b, c]", abc.toString());

        CombinedContext ac = (CombinedContext) abc.minusKey(b.getKey());
        assertNull(ac.get(b.getKey()));
        assertEquals("[a, c]", ac.toString());
        // Removing an absent key must return the very same instance.
        assertSame(abc, abc.minusKey(new Element("absent").getKey()));

        CombinedContext cba = new CombinedContext(new CombinedContext(c, b), a);
        // The same three elements in reverse nesting must compare equal and hash alike.
        assertEquals(abc, cba);
        assertEquals(abc.hashCode(), cba.hashCode());
        // Two of the three elements are not equal to all three.
        assertEquals(false, abc.equals(new CombinedContext(a, b)));
    }
}
