package androidx.compose.ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusStateImpl.Active
import androidx.compose.ui.focus.FocusStateImpl.ActiveParent
import androidx.compose.ui.focus.FocusStateImpl.Captured
import androidx.compose.ui.focus.FocusStateImpl.Inactive
import androidx.compose.ui.modifier.ModifierLocalNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.node.visitAncestors

/**
 * The [Modifier.Node] that is created and kept in the tree when `Modifier.focusTarget` is
 * applied.
 */
class FocusTargetModifierNode :
    Modifier.Node(), ObserverModifierNode, ModifierLocalNode {

    var focusState: FocusStateImpl = Inactive

    override fun onReset() {
        when (focusState) {
            // A focused node cannot simply be dropped on reset, so focus is cleared through the
            // owner. force = true lets this happen even while the node is Captured.
            Active, Captured -> requireOwner().focusOwner.clearFocus(force = true)
            ActiveParent -> {
                // Ancestor focus event nodes are notified before the state drops to Inactive.
                notifyFocusChanged()
                focusState = Inactive
            }
            Inactive -> notifyFocusChanged()
        }
    }

    override fun onObservedReadsChanged() {
        // Saved before the refresh so that only a real state change invalidates the target.
        val previousState = focusState
        refreshFocusState()
        // Focus targets are only invalidated when the state actually changed.
        if (previousState != focusState) invalidateFocusTarget()
    }

    fun refreshFocusState() {
        // Only a focused node can lose focus because its properties no longer allow it.
        if (focusState == Active || focusState == Captured) {
            lateinit var focusProperties: FocusProperties
            // Reading the properties inside observeReads makes later changes to them trigger
            // onObservedReadsChanged again.
            observeReads { focusProperties = fetchFocusProperties() }
            if (!focusProperties.canFocus) {
                requireOwner().focusOwner.clearFocus(force = true)
            }
        }
    }

    fun fetchFocusProperties(): FocusPropertiesImpl {
        return FocusPropertiesImpl().apply {
            // Defaults are focusable, with every direction left to the default search, until an
            // ancestor properties node overrides them.
            canFocus = true
            next = FocusRequester.Default
            previous = FocusRequester.Default
            up = FocusRequester.Default
            down = FocusRequester.Default
            left = FocusRequester.Default
            right = FocusRequester.Default
            start = FocusRequester.Default
            end = FocusRequester.Default
            enter = { FocusRequester.Default }
            exit = { FocusRequester.Default }

            // Properties are collected from ancestors up to the nearest enclosing focus target.
            visitAncestors(Nodes.FocusProperties.mask or Nodes.FocusTarget.mask) {
                // The function returns at the first enclosing focus target, so properties above it
                // never apply to this node.
                if (it.kindSet and Nodes.FocusTarget.mask != 0) return this
                check(it is FocusPropertiesModifierNode)
                it.modifyFocusProperties(this)
            }
        }
    }

    /**
     * Schedules invalidation of the [FocusEventModifierNode]s among this node's ancestors,
     * skipping other focus targets.
     */
    fun notifyFocusChanged() {
        visitAncestors(Nodes.FocusEvent.mask or Nodes.FocusTarget.mask) {
            // Unlike fetchFocusProperties, this only skips the focus target and keeps walking to
            // farther ancestors.
            if (it.kindSet and Nodes.FocusTarget.mask != 0) return@visitAncestors
            check(it is FocusEventModifierNode)
            requireOwner().focusOwner.scheduleInvalidation(it)
        }
    }

    object FocusTargetModifierElement : ModifierNodeElement<FocusTargetModifierNode>() {
        override fun create(): FocusTargetModifierNode = FocusTargetModifierNode()

        /**
         * The element holds no state, so the existing node is reused unchanged.
         */
        override fun update(node: FocusTargetModifierNode): FocusTargetModifierNode = node

        // There is only instance of this element, so it always returns the same hashcode.
        override fun hashCode(): Int = "focusTarget".hashCode()

        // There is only instance of this element, so it can always return true.
        override fun equals(other: Any?): Boolean = other === this
    }
}
