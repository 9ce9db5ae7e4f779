package com.google.android.apps.geo.briim.gnobu;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.AppResources;
import unnamed.ResourceIds;

/**
 * View that shows a message together with an optional action button.
 */
public class MoreResultsView extends FrameLayout {

    private TextView actionView;
    private TextView messageView;

    public MoreResultsView(Context context) {
        super(context);
        initViews();
    }

    public MoreResultsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MoreResultsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MoreResultsView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initViews();
    }

    private final void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is attached straight to this view, so the lookups below find its children;
        // every constructor has to call this before the setters are used.
        inflater.inflate(AppResources.moreResultsLayout, this, true);

        actionView = (TextView)findViewById(ResourceIds.moreResultsAction);
        messageView = (TextView)findViewById(ResourceIds.moreResultsMessage);
    }

    /**
     * Set the message and whether the action button should be shown or hidden.
     */
    public final void setMessage(CharSequence message, boolean showAction) {
        messageView.setText(message);

        // GONE rather than INVISIBLE, so a hidden action takes up no space.
        actionView.setVisibility(showAction ? VISIBLE : GONE);
    }

    /**
     * Set the string resource for the custom message and whether the action button should be shown
     * or hidden.
     *
     * This is a convenience method that maps to
     * {@link #setMessage(CharSequence, boolean)}.
     */
    public final void setMessageResId(int resId, boolean showAction) {
        setMessage(getContext().getString(resId), showAction);
    }

    /**
     * Set a listener for the action button.
     */
    public final void setActionListener(View.OnClickListener listener) {
        // The listener is attached only to the action button, not to the whole view.
        actionView.setOnClickListener(listener);
    }
}
