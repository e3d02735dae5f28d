/*
 * Stores a coroutine context as a chain of nodes, each holding one element and a left context that
 * ends in a plain element, with the newest element rightmost. Lookups and removals walk from the
 * rightmost element leftward, while fold and toString visit elements left to right.
 */
package e.i

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    @JvmField val left: CoroutineContext,
    @JvmField val element: Element) : CoroutineContext, Serializable {

  override fun <E : Element> get(key: Key<E>): E? {
    var cur = this
    while (true) {
      cur.element[key]?.let { return it }
      val next = cur.left
      if (next is CombinedContext) {
        cur = next
      } else {
        return next[key]
      }
    }
  }

  override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
      operation(left.fold(initial, operation), element)

  override fun minusKey(key: Key<*>): CoroutineContext {
    element[key]?.let { return left }
    // For (A, B) minus A's key, newLeft is empty, so B alone is returned.
    val newLeft = left.minusKey(key)
    return when {
      newLeft === left -> this
      newLeft === EmptyCoroutineContext -> element
      else -> CombinedContext(newLeft, element)
    }
  }

  /**
   * Counts elements: 2 covers this node's element and the final plain left, plus one per further
   * node, so ((A, B), C) gives 3.
   */
  fun size(): Int {
    var cur = this
    var size = 2
    while (true) {
      cur = cur.left as? CombinedContext ?: return size
      size++
    }
  }

  // Equal when both hold the same number of elements and every element of this context is found in the other.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CombinedContext || other.size() != size()) return false
    var cur = this
    while (true) {
      if (other[cur.element.key] != cur.element) return false
      val next = cur.left
      if (next is CombinedContext) {
        cur = next
      } else {
        val last = next as Element
        return other[last.key] == last
      }
    }
  }

  override fun hashCode(): Int = left.hashCode() + element.hashCode()

  override fun toString(): String =
      "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
      } + "]"
}
