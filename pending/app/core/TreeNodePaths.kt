package app.core

fun TreeElement.findByPath(path: ArrayList<*>, keySelector: (Any?) -> Any?): TreeNode? {
  if (path.isEmpty()) {
    return null
  }
  // An empty path matches nothing, and the first key must match this node itself.
  if (path.first() != keySelector(value)) {
    return null
  }
  if (path.size == 1) {
    return this
  }
  var current: TreeNode = this
  for (key in path.asSequence().drop(1)) {
    // Descend into the child whose selected key matches the next path segment
    current = current.children().firstOrNull { keySelector(it.value) == key } ?: return null
  }
  return current
}
