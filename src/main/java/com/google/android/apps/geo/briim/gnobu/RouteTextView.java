/*
 * Shows one route as a text badge: the route name padded with spaces on a coloured background, an
 * optional description in its own text style, and the route type's icon at the start.
 * setRouteSegment looks up the route information for a style and direction, setRouteLabel splits
 * that into a route and a headsign, and setRouteBadge builds the spanned text and sets the icon,
 * padding, gravity and base text style.
 */
package com.google.android.apps.geo.briim.gnobu;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import unnamed.RenderStyle;
import unnamed.AppResources;
import unnamed.RouteFormatter;
import unnamed.RouteDescription;
import unnamed.RouteDescriptionWithHeadsign;

public class RouteTextView extends TextView {
    public RouteTextView(Context context) {
        super(context);
    }

    public RouteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RouteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setRouteSegment(RenderStyle route, int direction) {
        RouteDescriptionWithHeadsign routeInfo = RouteFormatter.getRouteInfo(route, direction);
        this.setRouteLabel(routeInfo);
    }

    public final void setRouteLabel(RouteDescriptionWithHeadsign label) {
        this.setRouteBadge(label.getRoute(), label.getHeadsign());
    }

    public final void setRouteBadge(RouteDescription route, String routeDescription) {
        // The spaces pad the badge so its background colour extends one character past each side
        // of the name: a name "7" becomes " 7 ".
        String routeNumberPadded = " " + route.getName() + " ";
        SpannableStringBuilder routeNumberSpanStr = new SpannableStringBuilder(routeNumberPadded);
        int bgPaint = AppResources.getRouteColor(this.getContext(), route, 0);
        BackgroundColorSpan bgColor = new BackgroundColorSpan(bgPaint);
        int textColor;
        // Route type 3 always gets white text; otherwise the route's own text colour is used when
        // it is non-zero, and zero falls back to the app's default route text colour.
        if (route.getType() == 3) {
            textColor = this.getResources()
                    .getColor(android.R.color.white);
        } else if (route.getTextColor() != 0) {
            textColor = AppResources.resolveColor(route.getTextColor());
        } else {
            textColor = this.getContext()
                    .getResources()
                    .getColor(AppResources.routeTextColor);
        }

        ForegroundColorSpan fgColor = new ForegroundColorSpan(textColor);
        // Exclusive spans, so text appended later, such as the description,
        // does not take on the badge colours.
        routeNumberSpanStr.setSpan(fgColor, 0, routeNumberSpanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        routeNumberSpanStr.setSpan(bgColor, 0, routeNumberSpanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (routeDescription != null) {
            // The description starts where the padded name ends, so for " 7 " its span begins at
            // index 3 and covers the added space and the description.
            int oldIdx = routeNumberSpanStr.length();
            String routeDescWithSpace = " " + routeDescription;

            routeNumberSpanStr.append(routeDescWithSpace);
            TextAppearanceSpan textSpan = new TextAppearanceSpan(this.getContext(), AppResources.routeDescriptionStyle);
            CharacterStyle wrapTextSpan = CharacterStyle.wrap(textSpan);
            routeNumberSpanStr.setSpan(wrapTextSpan, oldIdx, routeNumberSpanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        this.setText(routeNumberSpanStr);
        this.setCompoundDrawablesWithIntrinsicBounds(this.getContext()
                .getResources()
                .getDrawable(AppResources.getRouteIcon(route.getType())), null, null, null);
        int routePadding = this.getResources()
                .getDimensionPixelSize(AppResources.routeIconPadding);
        this.setCompoundDrawablePadding(routePadding);
        // Centred vertically, which lines the text up with the route icon.
        this.setGravity(Gravity.CENTER_VERTICAL);
        // The base text appearance is set last; the colour spans on the badge still apply over it
        // because spans take precedence over the view's default text colour.
        this.setTextAppearance(this.getContext(), AppResources.routeTextStyle);
    }
}
