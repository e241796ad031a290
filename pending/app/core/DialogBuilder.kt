/*
 * Runs unrelated roles through one kind integer and one untyped payload, so each method casts
 * payload to the type its role needs and throws ClassCastException on an instance built for
 * another role. Built from a Context, it holds themed DialogParams and turns them into a
 * ThemedDialog. Built with a size, it is a growable int stack of records that can be sorted in
 * triples. Built from an observer or continuation, kind picks where completion signals go. The
 * constructor used therefore decides which methods may be called afterwards.
 */
package app.core

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.app.AlertController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.encoders.proto.Protobuf

public class DialogBuilder : ViewAction, CompletionObserver {

    /**
     * Means theme id, next free stack slot, dispatch mode or the value passed to
     * ProtobufFieldSpec, depending on the role; starts at 0.
     */
    public var kind: Int = 0
    public var payload: Any? = null

    public constructor()

    /**
     * Holds a LinkedHashMap when i is 6 and the default protobuf int encoding otherwise; kind
     * stays 0.
     */
    public constructor(i: Int, @Suppress("UNUSED_PARAMETER") unused: Int) {
        if (i != 6) {
            this.payload = Protobuf.IntEncoding.DEFAULT
        } else {
            this.payload = LinkedHashMap<Any, Any>()
        }
    }

    public constructor(kind: Int, payload: Array<Any?>) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * The theme is resolved twice: first from id 0, then that result again to wrap the context.
     * The first result is kept in kind and later handed to ThemedDialog.
     */
    public constructor(context: Context) {
        val themeId = ThemedDialog.resolveTheme(0, context)
        this.payload = DialogParams(
            ContextThemeWrapper(context, ThemedDialog.resolveTheme(themeId, context)))
        this.kind = themeId
    }

    public constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Starts an empty int stack with capacity i; kind is the index of the next free slot.
     */
    public constructor(i: Int) {
        this.payload = IntArray(i)
    }

    override fun perform(view: View): Boolean {
        (this.payload as BottomSheetBehavior<*>).L(kind)
        return true
    }

    /**
     * Mode 0 adds the handle to the observer's disposable set; any other kind gives it to the
     * continuation as a cancellation handler.
     */
    override fun onSubscribe(handle: SubscriptionHandle) {
        when (this.kind) {
            0 -> ((this.payload as DisposingObserver).disposables as DisposableSet).add(handle)
            else -> (this.payload as ResumableContinuation).onCancellation(DisposeHandler(handle))
        }
    }

    /**
     * Mode 0 disposes the set before it signals downstream; other kinds resume the continuation
     * with Unit.
     */
    override fun onComplete() {
        when (this.kind) {
            0 -> {
                val observer = this.payload as DisposingObserver
                (observer.disposables as DisposableSet).dispose()
                (observer.downstream as CompletionObserver).onComplete()
            }
            else -> {
                (this.payload as ResumableContinuation)
                    .resumeWith(kotlin.Result.success(Unit))
            }
        }
    }

    /**
     * Same dispatch as onComplete, with th passed on as the downstream error or as a failed
     * Result.
     */
    override fun onError(th: Throwable) {
        when (this.kind) {
            0 -> {
                val observer = this.payload as DisposingObserver
                (observer.disposables as DisposableSet).dispose()
                (observer.downstream as CompletionObserver).onError(th)
            }
            else -> {
                (this.payload as ResumableContinuation)
                    .resumeWith(kotlin.Result.failure(th))
            }
        }
    }

    companion object {
        // Creates an instance holding the default int encoding
        @JvmStatic
        public fun createCompleted(): DialogBuilder {
            // Kind stays 0 here, so createEncoder on this instance builds a spec from 0 and the
            // default encoding.
            val instance = DialogBuilder(4, 0)
            return instance
        }
    }

    /**
     * Needs the Context constructor. Copies the title or custom title, icon, list and key listener
     * from the params into the controller, and always leaves the dialog cancelable, including by
     * touching outside, with no cancel or dismiss listener.
     */
    public fun create(): ThemedDialog {
        val dialog = ThemedDialog(
            (this.payload as DialogParams).context, this.kind)
        val alertParams = this.payload as DialogParams
        val controller = dialog.controller

        // A custom title view replaces the title text and the icon
        if (alertParams.customTitleView != null) {
            controller.customTitleView = alertParams.customTitleView
        } else {
            if (alertParams.title != null) {
                controller.title = alertParams.title
                val dialogTitleView = controller.titleView
                if (dialogTitleView != null) {
                    dialogTitleView.setText(alertParams.title)
                }
            }
            if (alertParams.icon != null) {
                controller.icon = alertParams.icon
                controller.iconId = 0
                val dialogIconView = controller.iconView
                if (dialogIconView != null) {
                    dialogIconView.setVisibility(0)
                    dialogIconView.setImageDrawable(alertParams.icon)
                }
            }
        }

        // List items
        if (alertParams.adapter != null) {
            val recycleListView = alertParams.inflater.inflate(controller.listLayout, null) as AlertController.RecycleListView
            val itemLayout =
                if (alertParams.isSingleChoice) controller.singleChoiceItemLayout else controller.listItemLayout
            controller.adapter = alertParams.adapter ?: ItemListAdapter(alertParams.context, itemLayout,
                android.R.id.text1, null)
            controller.checkedItem = alertParams.checkedItem
            if (alertParams.onClickListener != null) {
                recycleListView.setOnItemClickListener(
                    ItemClickListener(0, alertParams, controller))
            }
            if (alertParams.isSingleChoice) {
                // Mode 1 is ListView's single-choice mode.
                recycleListView.setChoiceMode(1)
            }
            controller.listView = recycleListView
        }

        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(null)
        if (alertParams.onKeyListener != null) {
            dialog.setOnKeyListener(alertParams.onKeyListener)
        }
        return dialog
    }

    public fun createEncoder(): ProtobufFieldSpec {
        return ProtobufFieldSpec(this.kind, this.payload as Protobuf.IntEncoding)
    }

    /**
     * Writes i+i3, i2+i3 and i3 at the top, then advances kind by 3. For example, (2, 5, 10) on an
     * empty stack stores 12, 15, 10 at slots 0 to 2. The array doubles as soon as kind+3 reaches
     * its size.
     */
    public fun pushTriple(i: Int, i2: Int, i3: Int) {
        val i4 = this.kind + 3
        var iArr = this.payload as IntArray
        if (i4 >= iArr.size)
            iArr = iArr.copyOf(iArr.size * 2)
                .also { this.payload = it }
        iArr[this.kind] = i + i3
        iArr[this.kind + 1] = i2 + i3
        iArr[this.kind + 2] = i3
        this.kind += 3
    }

    /**
     * Same growth rule as pushTriple, but stores four values unchanged.
     */
    public fun pushQuad(i: Int, i2: Int, i3: Int, i4: Int) {
        val i5 = this.kind + 4
        var iArr = this.payload as IntArray
        if (i5 >= iArr.size)
            iArr = iArr.copyOf(iArr.size * 2)
                .also { this.payload = it }
        iArr[this.kind] = i
        iArr[this.kind + 1] = i2
        iArr[this.kind + 2] = i3
        iArr[this.kind + 3] = i4
        this.kind += 4
    }

    /**
     * Returns the last int written and lowers kind by one, so a triple comes back in reverse
     * order.
     */
    public fun pop(): Int {
        return (this.payload as IntArray)[--this.kind]
    }

    /**
     * Quicksort over triples whose offsets run from i to i2 inclusive, with the triple at i2 as
     * pivot. Triples order by first value, then by second. i3 tracks the last triple placed at or
     * below the pivot; the pivot then moves to i3+3, and both sides recurse. For example, i=0 and
     * i2=6 sorts three triples.
     */
    public fun sortRange(i: Int, i2: Int) {
        if (i < i2) {
            var i3 = i - 3
            for (i4 in i until i2 step 3) {
                val arrS = this.payload as IntArray
                val si = arrS[i4]
                val arrS2 = this.payload as IntArray
                val si2 = arrS2[i2]
                if (si < si2 ||
                    (si == si2 && arrS[i4 + 1] <= arrS2[i2 + 1])
                ) {
                    i3 += 3
                    swap(i3, i4)
                }
            }
            swap(i3 + 3, i2)
            sortRange(i, i3)
            sortRange(i3 + 6, i2)
        }
    }

    /**
     * Swaps all three ints of the triples that start at i and i2.
     */
    public fun swap(i: Int, i2: Int) {
        val arrS = this.payload as IntArray
        val tmp = arrS[i]
        arrS[i] = arrS[i2]
        arrS[i2] = tmp
        val arrS2 = this.payload as IntArray
        val tmp2 = arrS2[i + 1]
        arrS2[i + 1] = arrS2[i2 + 1]
        arrS2[i2 + 1] = tmp2
        val arrS3 = this.payload as IntArray
        val tmp3 = arrS3[i + 2]
        arrS3[i + 2] = arrS3[i2 + 2]
        arrS3[i2 + 2] = tmp3
    }
}
