/*
 * Lets a draw modifier node draw itself and then pass drawing down its chain, all through one
 * shared CanvasDrawScope. draw() points drawNode and the draw context at the given node, canvas,
 * size and layer, runs the node's draw, then restores the previous values. drawContent() is called
 * while a node is drawing; it draws the next draw node found before any layout node, or, if there
 * is none, has a coordinator draw through r1.
 */
package app.core

class DelegatingDrawScope(
    val canvasDrawScope: CanvasDrawScope = CanvasDrawScope(),
) : DrawScope by canvasDrawScope, ContentDrawScope {
    /**
     * drawContent() throws if this is null, so it must run while draw() has set it.
     */
    var drawNode: DrawModifierNode? = null

    override fun drawContent() {
        val canvasDrawScope = canvasDrawScope
        val canvas = canvasDrawScope.drawContext.canvas
        val drawNode = drawNode!!
        val modifierNode = drawNode as ModifierNode

        // Look for the next draw node (kind bit 4) before the next layout node (kind bit 2)
        val firstChild = modifierNode.node.child
        var next: ModifierNode? = null
        if (firstChild != null && (firstChild.aggregateChildKindSet and 4) != 0) {
            var candidate: ModifierNode? = firstChild
            while (candidate != null) {
                val kindSet = candidate.kindSet
                // Bit 2 is tested first, so a node with kindSet 6 (both bits) ends the search and
                // no next node is used.
                if ((kindSet and 2) != 0) {
                    break
                }
                if ((kindSet and 4) != 0) {
                    next = candidate
                    break
                }
                candidate = candidate.child
            }
        }

        // A DrawModifierNode is drawn straight away. A delegating node with the draw bit is
        // replaced by its draw delegates, which are followed directly when there is one and
        // through the stack when there are several.
        if (next != null) {
            var node: ModifierNode? = next
            var stack: MutableVector<ModifierNode>? = null
            while (node != null) {
                if (node is DrawModifierNode) {
                    val layer = canvasDrawScope.drawContext.graphicsLayer
                    val coordinator = requireCoordinator(node, 4)
                    val size = toSize(coordinator.c)
                    val layoutNode = coordinator.n_2
                    (requireOwner(layoutNode) as androidx.compose.ui.platform.c).sharedDrawScope
                        .draw(canvas, size, coordinator, node, layer)
                } else if ((node.kindSet and 4) != 0 && node is DelegatingNode) {
                    var delegate = node.delegate
                    var drawDelegates = 0
                    while (delegate != null) {
                        if ((delegate.kindSet and 4) != 0) {
                            drawDelegates++
                            if (drawDelegates == 1) {
                                node = delegate
                            } else {
                                if (stack == null) {
                                    stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                }
                                if (node != null) {
                                    stack.add(node)
                                    node = null
                                }
                                stack.add(delegate)
                            }
                        }
                        delegate = delegate.child
                    }
                    if (drawDelegates == 1) {
                        continue
                    }
                }
                node = popNode(stack)
            }
        } else {
            var coordinator = requireCoordinator(drawNode, 4)
            // If the coordinator's g1() is this very node, its p coordinator is used instead and
            // must not be null.
            if (coordinator.g1() === modifierNode.node) {
                coordinator = coordinator.p!!
            }
            coordinator.r1(canvas, canvasDrawScope.drawContext.graphicsLayer)
        }
    }

    fun draw(
        canvas: Canvas,
        size: Long,
        coordinator: androidx.compose.ui.node.n,
        drawNode: DrawModifierNode,
        layer: androidx.compose.ui.graphics.layer.a?,
    ) {
        // Saving the previous node and context lets a nested draw() on this same scope hand back
        // the outer state.
        val previousDrawNode = this.drawNode
        this.drawNode = drawNode
        val layoutDirection = coordinator.n_2.t
        val drawContext = canvasDrawScope.drawContext
        val previousDensity = drawContext.density
        val previousLayoutDirection = drawContext.layoutDirection
        val previousCanvas = drawContext.canvas
        val previousSize = drawContext.size
        val previousLayer = drawContext.graphicsLayer
        drawContext.density = coordinator
        drawContext.layoutDirection = layoutDirection
        drawContext.canvas = canvas
        drawContext.size = size
        drawContext.graphicsLayer = layer
        // save/restore keeps the node's canvas changes from leaking, and the finally block
        // restores the context even if draw throws.
        canvas.save()
        try {
            drawNode.draw(this)
        } finally {
            canvas.restore()
            drawContext.density = previousDensity
            drawContext.layoutDirection = previousLayoutDirection
            drawContext.canvas = previousCanvas
            drawContext.size = previousSize
            drawContext.graphicsLayer = previousLayer
        }
        this.drawNode = previousDrawNode
    }
}
