/*
 * Keeps the views and themed layout ids an alert dialog is built from. The constructor reads the
 * AlertDialog style attributes from the context's theme once and stores them in final fields. The
 * public view, adapter and title fields start null, with 0 and -1 for the two ints. Two static
 * helpers handle view upkeep: one shows or hides scroll indicators from a view's scroll position,
 * and the other picks which of two candidate views becomes a container.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.R$attr;
import androidx.appcompat.R$styleable;
import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

public final class AlertDialogController {
    public CharSequence title;
    public AlertController$RecycleListView listView;
    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;
    public NestedScrollView scrollView;
    public Drawable icon;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public View customTitleView;
    public ListAdapter adapter;
    public int iconResId = 0;
    public int checkedItem = -1;
    public final ControllerCallback callback = new ControllerCallback(this, 0);
    public final Context context;
    public final BaseDialog dialog;
    public final Window window;
    public final DialogHandler dialogHandler;
    public final int layoutResId;
    public final int listLayoutResId;
    public final int singleChoiceItemLayoutResId;
    public final int listItemLayoutResId;
    public final boolean showTitle;

    public AlertDialogController(Context context, BaseDialog dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        this.dialogHandler = new DialogHandler(dialog);
        // No XML attribute set is passed, so values come from the theme through alertDialogStyle.
        // Each resource id read below is 0 when the theme does not provide it.
        TypedArray attributes = context.obtainStyledAttributes(null, R$styleable.AlertDialog, R$attr.alertDialogStyle, 0);
        this.layoutResId = attributes.getResourceId(R$styleable.AlertDialog_android_layout, 0);
        attributes.getResourceId(R$styleable.AlertDialog_buttonPanelSideLayout, 0);
        this.listLayoutResId = attributes.getResourceId(R$styleable.AlertDialog_listLayout, 0);
        attributes.getResourceId(R$styleable.AlertDialog_multiChoiceItemLayout, 0);
        this.singleChoiceItemLayoutResId = attributes.getResourceId(R$styleable.AlertDialog_singleChoiceItemLayout, 0);
        this.listItemLayoutResId = attributes.getResourceId(R$styleable.AlertDialog_listItemLayout, 0);
        this.showTitle = attributes.getBoolean(R$styleable.AlertDialog_showTitle, true);
        attributes.getDimensionPixelSize(R$styleable.AlertDialog_buttonIconDimen, 0);
        // Every read must come before this call, because a TypedArray used after recycle throws.
        attributes.recycle();
        dialog.delegate().requestFeature(1);
    }

    /**
     * Each indicator is handled on its own, and a null one is skipped. Visibility 0 (VISIBLE) is
     * set only when the view can still scroll that way: -1 checks upward and 1 checks downward.
     * Otherwise the indicator gets 4 (INVISIBLE). Example: a list at its very top with more rows
     * below gives top 4 and bottom 0.
     */
    public static void updateScrollIndicators(View view, View topIndicator, View bottomIndicator) {
        int i = 4;
        if (topIndicator != null) {
            topIndicator.setVisibility(view.canScrollVertically(-1) ? 0 : 4);
        }
        if (bottomIndicator != null) {
            if (view.canScrollVertically(1)) {
                i = 0;
            }
            bottomIndicator.setVisibility(i);
        }
    }

    /**
     * view is preferred. If view is null, fallback is used instead. Otherwise fallback is detached
     * from its parent so both do not stay in the layout. The chosen view is inflated first if it
     * is a ViewStub, and if both are null the result is null.
     */
    public static ViewGroup resolveContainer(View view, View fallback) {
        if (view == null) {
            return (ViewGroup) (fallback instanceof ViewStub ? ((ViewStub) fallback).inflate() : fallback);
        }
        if (fallback != null) {
            ViewParent parent = fallback.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(fallback);
            }
        }
        return (ViewGroup) (view instanceof ViewStub ? ((ViewStub) view).inflate() : view);
    }
}
