/*
 * Turns a list of stops and a list of time rows into a flat grid of cells for a RecyclerView.
 * Positions run in order: one title cell per entry in items, then one time cell per column for
 * each row of timeRows, then a single footer cell. getItemViewType picks the kind from the
 * position alone, onBindViewHolder maps the position back to a column and row, and the fill
 * methods set text, style and colours from the sizes the constructor reads from resources.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;
import java.util.Set;

public class ScheduleAdapter extends RecyclerView.Adapter {
    /**
     * Count of entries in items, used as the grid width and as the divisor in position maths.
     */
    private final int columnCount;
    private final int rowCount;
    Context context;
    List items;
    List timeRows;
    Set selectedIds;
    boolean showDivider;
    int cellWidth;
    int cellPadding;
    int cellInset;

    /**
     * Fixes only the grid size; the other constructor fills the data and dimensions that binding
     * needs.
     */
    public ScheduleAdapter(int columns, int count) {
        this.columnCount = columns;
        this.rowCount = count;
    }

    public ScheduleAdapter(Context context, List items, List timeRows, Set selectedIds, boolean showDivider) {
        this(items.size(), timeRows.size());
        this.context = context;
        this.items = items;
        this.timeRows = timeRows;
        this.selectedIds = selectedIds;
        this.showDivider = showDivider;
        this.cellWidth = context.getResources().getDimensionPixelSize(AppResources.cellWidthDimen);
        // With a divider, each cell's padding grows by the divider padding, which also shrinks the
        // width handed to title holders.
        if (showDivider) {
            this.cellPadding = context.getResources().getDimensionPixelSize(AppResources.cellPaddingDimen) + context.getResources().getDimensionPixelSize(AppResources.dividerPaddingDimen);
        } else {
            this.cellPadding = context.getResources().getDimensionPixelSize(AppResources.cellPaddingDimen);
        }
        this.cellInset = context.getResources().getDimensionPixelOffset(AppResources.cellInsetDimen);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(int viewType) {
        if (viewType == 0) {
            // The route view gets the cell width less padding on both sides, e.g. width 120 with
            // padding 10 gives 100.
            return RouteHolder.create(this.context, this.cellWidth - 2 * this.cellPadding);
        }
        if (viewType == 1 || viewType == 2) {
            return TextHolder.create(this.context);
        }
        throw new RuntimeException("Unexpected viewType: " + viewType);
    }

    public void bindTitleRow(RecyclerView.ViewHolder holder, int position) {
        this.fillTitleRow((RouteHolder)holder, position);
    }

    public void bindTimeCell(RecyclerView.ViewHolder holder, int column, int row) {
        this.fillTimeCell((TextHolder)holder, column, row);
    }

    public void bindFooterRow(RecyclerView.ViewHolder holder) {
        this.fillFooterCell((TextHolder)holder);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = this.getItemViewType(position);
        switch (type) {
            default: {
                throw new RuntimeException("Unknown item type: " + type);
            }
            case 0: {
                this.bindTitleRow(holder, position);
                return;
            }
            case 1: {
                // Row 0 holds titles, so time rows start one row later; with 3 columns, position 7
                // gives column 1 and row (7-3)/3 = 1.
                int column = position % this.columnCount;
                int columns = this.columnCount;
                if (position >= columns) {
                    this.bindTimeCell(holder, column, (position - columns) / columns);
                    return;
                }
                throw new RuntimeException("Unexpected conversion to column for title row");
            }
            // The footer case falls out of the switch to the bind below it.
            case 2:
        }
        this.bindFooterRow(holder);
    }

    @Override
    public final int getItemCount() {
        // Title row, rowCount time rows and one footer: 3 columns and 2 rows give 3*3+1 = 10
        // positions, the last being the footer.
        return this.columnCount * (this.rowCount + 1) + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        if (position < this.columnCount) {
            return 0;
        }
        if (position == this.getItemCount() - 1) {
            return 2;
        }
        return 1;
    }

    public void fillTitleRow(RouteHolder routeHolder, int position) {
        // Each entry in items pairs a route index (first) with a stop id (second).
        int stopId = ((IntPair)this.items.get(position)).second;
        int routeIndex = ((IntPair)this.items.get(position)).first;
        routeHolder.titleView.setText(AppResources.getStrings()[AppResources.getStops()[stopId].nameIndex]);
        routeHolder.titleView.setTextAppearance(this.context, this.selectedIds.contains(stopId) ? AppResources.selectedTextStyle : AppResources.normalTextStyle);
        // The route segment shows only for selected stops when dividers are on, and never in the
        // last column.
        if (this.showDivider && this.selectedIds.contains(stopId) && position != this.items.size() - 1) {
            routeHolder.routeView.setVisibility(View.VISIBLE);
            routeHolder.routeView.setRouteSegment(AppResources.getRoutes()[routeIndex], -1);
            routeHolder.routeView.setPadding(0, this.context.getResources().getDimensionPixelSize(AppResources.routePaddingTopDimen), 0, 0);
        } else {
            routeHolder.routeView.setVisibility(View.GONE);
        }
        routeHolder.titleView.setMaxLines(3);
        routeHolder.titleView.setHorizontallyScrolling(false);
        routeHolder.layout.setPadding(this.cellPadding, this.cellPadding, this.cellPadding, this.cellPadding);
        routeHolder.layout.setBackgroundColor(this.context.getResources().getColor(AppResources.titleBackgroundColor));
        // The route colour and inset are attached to the layout under tag keys for code that reads
        // those tags.
        routeHolder.layout.setTag(ResourceIds.routeAttributeTag, AppResources.resolveColor(this.context, AppResources.getRoutes()[routeIndex].colorMask, 0));
        routeHolder.layout.setTag(ResourceIds.insetTag, this.cellInset);
    }

    public void fillTimeCell(TextHolder textHolder, int column, int row) {
        int stopId = ((IntPair)this.items.get(column)).second;
        int time = ((int[])this.timeRows.get(row))[column];
        // MAX_VALUE is rejected, and MIN_VALUE marks a stop with no time, shown as an empty cell.
        if (time == Integer.MAX_VALUE) {
            throw new RuntimeException("Unexpected time in (" + column + "," + row + ")");
        }
        if (time == Integer.MIN_VALUE) {
            textHolder.textView.setText("");
        } else {
            if (time < 0) {
                throw new RuntimeException("Stop time before midnight, not parseable");
            }
            // The time is given in seconds after midnight
            int totalMinutes = time / 60;
            // Example: 49500 s gives 825 minutes, so 45 minutes and hour 13, shown as 1:45pm; hour
            // 0 shows as 12am and hour 12 as 12pm.
            int minutes = totalMinutes % 60;
            int totalHours = totalMinutes / 60;
            StringBuilder stringBuilder = new StringBuilder();
            // Hours wrap at 24 for the text only, so 90000 s reads 1:00am.
            int hours = totalHours % 24;
            String suffix = hours < 12 ? "am" : "pm";
            if (hours > 12) {
                hours -= 12;
            } else if (hours == 0) {
                hours = 12;
            }
            stringBuilder.append(hours).append(':');
            if (minutes < 10) {
                stringBuilder.append('0');
            }
            stringBuilder.append(minutes).append(suffix);
            textHolder.textView.setText(stringBuilder.toString());
        }
        int style = this.selectedIds.contains(stopId) ? AppResources.selectedTextStyle : AppResources.normalTextStyle;
        this.applyCellStyle(textHolder, style);
        if (time == Integer.MIN_VALUE) {
            textHolder.textView.setBackgroundColor(this.context.getResources().getColor(AppResources.emptyCellColor));
        } else {
            if (time < 0) throw new RuntimeException("Stop time before midnight, not parseable");
            // Unlike the text, the colour uses the unwrapped hour, so only 12 to 23 count as
            // afternoon and hour 25 gets the morning colour.
            int hour = time / 60 / 60;
            boolean afternoon = hour >= 12 && hour < 24;
            if (afternoon) {
                textHolder.textView.setBackgroundColor(this.context.getResources().getColor(AppResources.afternoonCellColor));
            } else {
                textHolder.textView.setBackgroundColor(this.context.getResources().getColor(AppResources.morningCellColor));
            }
        }
    }

    public void fillFooterCell(TextHolder textHolder) {
        // Fixed sample text with the selected style, so the footer's size never depends on a time
        // value.
        textHolder.textView.setText("XX:XXpm");
        this.applyCellStyle(textHolder, AppResources.selectedTextStyle);
    }

    void applyCellStyle(TextHolder textHolder, int style) {
        textHolder.textView.setTextAppearance(this.context, style);
        // 17 is Gravity.CENTER, which centres the text in the cell.
        textHolder.textView.setGravity(17);
        textHolder.textView.setPadding(this.cellPadding, this.cellPadding, this.cellPadding, this.cellPadding);
    }
}
