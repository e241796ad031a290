/*
 * Shows agreement text inside a container view that provides a toolbar, and forwards link clicks
 * to a listener the caller supplies. The constructor inflates the text layout into the container
 * and hands its TextView to an AgreementTextPresenter. It then loads the content named by the
 * layout_gdpr_agreement_content_src attribute, if one is given. Content, whether from a resource
 * or a plain string, is handed to tasks that run on one executor held in a static field, so loads
 * from every instance run one at a time in the order they were submitted.
 */
package com.dorrarex.uikit2.components.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrarex.uikit2.R;
import com.dorrarex.uikit2.widget.container.ParentV2ContainerView;

import java.util.concurrent.Executors;

import app.core.AgreementTextPresenter;
import app.core.ContentResourceLoadTask;
import app.core.DispatchTask;
import app.core.ExecutorHolder;
import app.core.LinkClickListener;

public class AgreementTextView extends ParentV2ContainerView {

    public final AgreementTextPresenter contentPresenter;
    public LinkClickListener linkClickListener;

    public AgreementTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgreementTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int layoutId = R.layout.layout_agreement_text;

        if (contentView != null) {
            this.contentContainer.removeAllViews();
        }

        if (contentView == null) {
            contentView = LayoutInflater.from(getContext()).inflate(layoutId, this.contentContainer);
        }

        TextView textView = findViewById(R.id.tv_agreement);
        contentPresenter = new AgreementTextPresenter(textView);
        // The listener field is still null here, so the presenter starts without a listener until
        // setOnLinkClickedListener assigns one.
        contentPresenter.linkHandler.listener = linkClickListener;

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AgreementTextView);
        int contentRes = a.getResourceId(R.styleable.AgreementTextView_layout_gdpr_agreement_content_src, 0);
        // A resource id of 0 means the attribute was absent, so nothing is loaded.
        if (contentRes != 0) {
            setContentRes(contentRes);
        }
        a.recycle();
    }

    public void setTitle(int titleId) {
        getToolbar().setTitle(titleId);
    }

    public void setTitle(CharSequence title) {
        getToolbar().setTitle(title);
    }

    public void setContentRes(int contentRes) {
        ContentResourceLoadTask task = new ContentResourceLoadTask(contentRes, contentPresenter);
        // Lazily create the shared single-thread executor
        if (ExecutorHolder.executor == null) {
            synchronized (ExecutorHolder.class) {
                ExecutorHolder.executor = Executors.newSingleThreadExecutor();
            }
        }
        // The single thread runs tasks in submission order, so a later setContentRes or
        // setContentText call is handled after the earlier ones.
        ExecutorHolder.executor.execute(task);
    }

    public void setContentText(String text) {
        DispatchTask task = new DispatchTask(text, contentPresenter);
        if (ExecutorHolder.executor == null) {
            synchronized (ExecutorHolder.class) {
                ExecutorHolder.executor = Executors.newSingleThreadExecutor();
            }
        }
        ExecutorHolder.executor.execute(task);
    }

    public void setOnLinkClickedListener(LinkClickListener linkClickListener) {
        // The listener is kept in this field as well as passed to the presenter.
        this.linkClickListener = linkClickListener;

        if (contentPresenter != null) {
            contentPresenter.linkHandler.listener = this.linkClickListener;
        }
    }
}
